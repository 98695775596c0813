/*
 * Lists projects with their task count text and a check mark, grouped under sticky region headers.
 * Unlike the module adapter it has no pinned located row, and its list stays null until setData is
 * called. A row click updates the selected id, redraws and passes the project to the callback.
 */
package com.braberel.manager.ui.middlepage.adapter

import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braberel.manager.R
import com.braberel.manager.core.extension.inflate
import com.braberel.manager.ui.middlepage.bean.MiddlePageProject
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

class MiddlePageTaskAdapter(private val showHeader: Boolean = true, var selectedProjectId: String = "") : RecyclerView.Adapter<MiddlePageTaskViewHolder>(),
        StickyRecyclerHeadersAdapter<MiddlePageHeaderViewHolder> {

    /**
     * While null, getItemCount returns 0, so no row binding happens before setData.
     */
    private var data: List<MiddlePageProject>? = null
    private var clickCallback: ((MiddlePageProject) -> Unit)? = null

    fun select(id: String) {
        if (id != selectedProjectId) {
            selectedProjectId = id
            notifyDataSetChanged()
        }
    }

    fun setData(data: List<MiddlePageProject>) {
        // Keeps the caller's list reference rather than copying it.
        this.data = data
        notifyDataSetChanged()
    }

    fun setClickCallback(callback: (MiddlePageProject) -> Unit) {
        this.clickCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiddlePageTaskViewHolder {
        return MiddlePageTaskViewHolder(parent.inflate(R.layout.middle_page_recycler_item_task))
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: MiddlePageTaskViewHolder, position: Int) {
        val project = data!![position]
        with(holder.itemView) {
            findViewById<TextView>(R.id.tv_project_name).text = project.communityName
            findViewById<TextView>(R.id.tv_timed_out).text = project.taskCountStr
            val ctvCheckMark = findViewById<CheckedTextView>(R.id.ctv_check_mark)
            ctvCheckMark.isChecked = selectedProjectId == project.communityId
            // Selection is updated before the callback runs, so the callback sees the new
            // selectedProjectId.
            setOnClickListener {
                select(project.communityId)
                clickCallback?.invoke(project)
            }
        }
    }

    override fun getHeaderId(position: Int): Long {
        // -1 tells the sticky header library to draw no header; otherwise rows in the same region
        // share the hash-based id.
        return if (!showHeader) -1 else Math.abs(data!![position].regionName.hashCode()).toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): MiddlePageHeaderViewHolder {
        return MiddlePageHeaderViewHolder(parent.inflate(R.layout.switch_address_recycler_item_header))
    }

    override fun onBindHeaderViewHolder(holder: MiddlePageHeaderViewHolder, position: Int) {
        val textView = holder.itemView as TextView
        textView.text = data!![position].regionName
    }

    /**
     * Same grouping rule as in the module adapter, and also false while no data has been set.
     */
    fun isLastInGroup(position: Int) = if (data == null || position < 0 || position >= data!!.size) false else position == data!!.size - 1 || data!![position].regionName != data!![position + 1].regionName
}
