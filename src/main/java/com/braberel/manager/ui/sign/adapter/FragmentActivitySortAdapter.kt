/*
 * Renders the sort choices of the activity filter as a list of labels. The row whose adapter
 * position equals selected is drawn in a highlight colour, and every other row is drawn in the
 * normal title colour.
 */
package com.braberel.manager.ui.sign.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.ui.sign.bean.ActivitySortBean

class FragmentActivitySortAdapter : BaseQuickAdapter<ActivitySortBean>(R.layout.layout_sort_activity_itme, null) {

    /**
     * Position of the highlighted row. Callers set it before the list is shown; a later change
     * only shows on rows that are bound again.
     */
    var selected = 0

    override fun convert(holder: BaseViewHolder, bean: ActivitySortBean) {
        with(holder.itemView) {
            findViewById<View>(R.id.sort_by_acp_time).let {
                val v = it as TextView
                v.text = bean.activityName ?: ""
            }

            if (selected == holder.adapterPosition) {
                findViewById<View>(R.id.sort_by_acp_time).let {
                    val v = it as TextView
                    v.setTextColor(ContextCompat.getColor(context, R.color.application_type_font))
                }
            } else {
                findViewById<View>(R.id.sort_by_acp_time).let {
                    val v = it as TextView
                    v.setTextColor(ContextCompat.getColor(context, R.color.item_title))
                }
            }
        }
    }

}
