/*
 * Binds each workbench task to a row showing its title, its remaining and finished counts, and a
 * strip of tags. The strip is rebuilt on every bind by emptying it and then inflating one TextView
 * for each label with non-empty text.
 */
package com.braberel.manager.ui.home.workbench.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.core.extension.dimensionPixel
import com.braberel.manager.core.extension.inflate
import com.braberel.manager.ui.home.workbench.bean.WorkbenchTask

class WorkbenchTasksAdapter(data: MutableList<WorkbenchTask>? = null) : BaseQuickAdapter<WorkbenchTask>(R.layout.home_recycle_item_workbench_task, data) {

    override fun convert(holder: BaseViewHolder, task: WorkbenchTask) {
        holder.itemView.let { itemView ->
            itemView.findViewById<TextView>(R.id.tv_task_name).text = task.title
            itemView.findViewById<TextView>(R.id.tv_remainder).text = task.surplusCount
            itemView.findViewById<TextView>(R.id.tv_finished).text = task.finishCount
            // Clearing first keeps a recycled row from stacking the previous task's tags onto this
            // one.
            itemView.findViewById<LinearLayout>(R.id.ll_tags).removeAllViews()
            // A null label list leaves the strip empty; styleType "1" picks the alert layout, and
            // any other value picks the normal one.
            task.label?.let { tagList ->
                tagList.filter { it.text.isNotEmpty() }.forEachIndexed { index, tag ->
                    val tagView = itemView.findViewById<LinearLayout>(R.id.ll_tags)
                            .inflate<TextView>(if (tag.styleType == "1") R.layout.home_layout_workbench_task_alert_tag else R.layout.home_layout_workbench_task_normal_tag)
                            .apply { text = tag.text }
                    // index counts only the tags kept by the filter, so the first visible tag sits
                    // flush and each later one gets a margin_small left gap.
                    if (index > 0) {
                        (tagView.layoutParams as LinearLayout.LayoutParams).apply {
                            setMargins(itemView.context.dimensionPixel(R.dimen.margin_small), topMargin, rightMargin, bottomMargin)
                        }
                    }
                    itemView.findViewById<LinearLayout>(R.id.ll_tags).addView(tagView)
                }
            }
        }
    }
}
