/*
 * Binds each row of the user's feedback list: it shows the submission time, colours the content
 * from its first '#' through its last '#', and shows the reply block only when there is reply
 * text.
 */
package com.braberel.manager.ui.settings.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.ui.settings.bean.FeedBackListBean

class FeedBackListAdapter : BaseQuickAdapter<FeedBackListBean>(R.layout.item_myfeedback, null) {
    override fun convert(holder: BaseViewHolder?, bean: FeedBackListBean?) {
        holder!!.setText(R.id.feedbackLv_intime, bean!!.intime)

        //反馈内容展示
        val str = bean.content
        val strBuilder = SpannableString(str)
        //如果有#内容
        if (str.indexOf("#") >= 0 && str.indexOf("#") != str.lastIndexOf("#")) {
            strBuilder.setSpan(
                ForegroundColorSpan(-0xff0100),
                str.indexOf("#"),
                str.lastIndexOf("#") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.setText(R.id.feedback_content, strBuilder)

        //回复内容及时间
        if (TextUtils.isEmpty(bean.replyContent)) {
            // Both branches set visibility because recycled holders keep the state of the row they
            // last showed; TextUtils.isEmpty treats null and "" alike.
            holder.setVisible(R.id.feedback_answer_layout, false)
        } else {
            holder.setVisible(R.id.feedback_answer_layout, true)
            holder.setText(R.id.feedbackLv_replyContent, bean.replyContent)
            holder.setText(R.id.feedbacklv_replyTime, bean.replyTime)
        }

    }
}
