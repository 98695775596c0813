package com.braberel.manager.ui.notification.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.ui.notification.bean.NoticeItemBean

class NotificationListAdapter :
        BaseQuickAdapter<NoticeItemBean>(R.layout.activity_notification_list_item, null) {
    override fun convert(helper: BaseViewHolder?, bean: NoticeItemBean?) {
        helper?.setText(R.id.push_time_tv, bean?.passTimeStr ?: "")
        helper?.setText(R.id.notice_title_tv, bean?.noticeTitle ?: "")
        helper?.setText(R.id.notice_desc_tv, bean?.noticeSummary ?: "")

        val ivImage = helper?.getView<ImageView>(R.id.notice_img)
        val unreadImg = helper?.getView<ImageView>(R.id.unreadImg)
        unreadImg?.visibility = if (bean != null && bean.isRead == 0) View.VISIBLE else View.GONE
        ivImage?.visibility = if (TextUtils.isEmpty(bean?.imgUrl)) View.GONE else View.VISIBLE
        ivImage?.let {
            Glide.with(mContext).load(bean?.imgUrl ?: "").into(it)
        }

        when(bean!!.signStatus){
            0-> helper!!.getView<TextView>(R.id.read_status).visibility=View.INVISIBLE
            1->{
                helper!!.setVisible(R.id.read_status,true)
                helper.setText(R.id.read_status,"待签收")
                helper.setTextColor(R.id.read_status,ContextCompat.getColor(mContext,R.color.home_workbench_new_report));

            }
            2->{
                helper!!.setVisible(R.id.read_status,true)
                helper.setText(R.id.read_status,"已签收")
                helper.setTextColor(R.id.read_status,ContextCompat.getColor(mContext,R.color.text_hint));
            }


        }

    }


}
