/*
 * Binds each activity sign-in record to a list row. The activity name, participant name and
 * sign-in time go into three text views, and the participant's picture is loaded into a round
 * image view. The adapter keeps no state of its own; its data comes from whoever owns it.
 */
package com.braberel.manager.ui.sign.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.ui.sign.bean.ActivityBean

class ActivityListAdapter : BaseQuickAdapter<ActivityBean>(R.layout.layout_sign_list_item, null) {

    override fun convert(holder: BaseViewHolder, bean: ActivityBean) {
        with(holder.itemView) {

            findViewById<View>(R.id.active_name).let {
                val v = it as TextView
                // A null field is shown as an empty string so that a recycled row never keeps the
                // text of the record it showed before.
                v.text = bean.activityName ?: ""
            }

            findViewById<View>(R.id.pater).let {
                val v = it as TextView
                v.text = bean.joinUserName ?: ""
            }

            findViewById<View>(R.id.last_sign_time).let {
                val v = it as TextView
                v.text = bean.signInTime ?: ""
            }

            Glide.with(context)
                    .load(bean.joinUserImgUrl)
                    .error(R.drawable.setting_icon)
                    .placeholder(R.drawable.setting_icon)
                    .transform(CircleCrop())
                    .into(findViewById<ImageView>(R.id.pater_img))

        }
    }

}
