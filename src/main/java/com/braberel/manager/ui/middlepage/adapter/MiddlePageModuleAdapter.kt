/*
 * Lists projects as checkable rows under sticky region headers, with an optional located project
 * pinned first and shown without a header. The located project lives in its own field and is also
 * stored at the front of the row list, so setData and setLocatedProject both keep it first. A row
 * click updates the selected id, redraws the list and reports the project plus whether it matches
 * the located one.
 */
package com.braberel.manager.ui.middlepage.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.braberel.manager.R
import com.braberel.manager.app.LMmanagerApplicaotion
import com.braberel.manager.core.extension.inflate
import com.braberel.manager.ui.middlepage.bean.MiddlePageProject
import com.braberel.manager.ui.switchaddress.adapter.SwitchAddressHeaderViewHolder
import com.braberel.manager.ui.switchaddress.adapter.SwitchAddressViewHolder
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

class MiddlePageModuleAdapter(private val showHeader: Boolean = true, var selectedProjectId: String = "") : RecyclerView.Adapter<SwitchAddressViewHolder>(),
        StickyRecyclerHeadersAdapter<SwitchAddressHeaderViewHolder> {

    /**
     * Row order: the located project at index 0 when set, then the list passed to setData.
     */
    private var data: MutableList<MiddlePageProject> = mutableListOf()
    private var locatedProject: MiddlePageProject? = null
    private var clickCallback: ((MiddlePageProject, isLocated: Boolean) -> Unit)? = null

    /**
     * Redraws only when the id changes, so clicking the already checked row does not rebind every
     * row.
     */
    fun select(id: String) {
        if (id != selectedProjectId) {
            selectedProjectId = id
            notifyDataSetChanged()
        }
    }

    fun setData(data: List<MiddlePageProject>) {
        this.data.clear()
        // Re-adding the located project first keeps it pinned when the list is replaced.
        locatedProject?.let { this.data.add(it) }
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun setLocatedProject(project: MiddlePageProject) {
        this.locatedProject = project
        this.data.add(0, project)
        notifyDataSetChanged()
    }

    fun setClickCallback(callback: (MiddlePageProject, isLocated: Boolean) -> Unit) {
        this.clickCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchAddressViewHolder {
        return SwitchAddressViewHolder(parent.inflate(R.layout.switch_address_recycler_item))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SwitchAddressViewHolder, position: Int) {
        val project = data[position]
        // Uses equals on the whole object, while the click callback compares only communityId, so
        // a plain row sharing the located id shows no locating label yet reports isLocated true.
        val isLocated = locatedProject == project
        with(holder.itemView as CheckedTextView) {
            if (isLocated) {
                text = getLocatedProjectText(project.communityName)
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.middle_page_locating_icon, 0, 0, 0)
            } else {
                text = project.communityName
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            // Checked by communityId, so the located row and a list row with the same id are both
            // checked.
            isChecked = selectedProjectId == project.communityId
            setOnClickListener {
                select(project.communityId)
                clickCallback?.invoke(project, locatedProject?.communityId == project.communityId)
            }
        }
    }

    /**
     * The span covers characters 0 to 5, exactly the five-character prefix, so in 当前定位：X only the
     * label is blue and the name keeps the default color.
     */
    private fun getLocatedProjectText(communityName: String) = SpannableString("当前定位：$communityName").apply { setSpan(ForegroundColorSpan(ContextCompat.getColor(LMmanagerApplicaotion.context, R.color.main_tint_blue)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); }

    /**
     * Rows whose header ids are equal share one header; -1 suppresses it for every row when
     * showHeader is off and for the pinned located row.
     */
    override fun getHeaderId(position: Int): Long {
        // id 为 -1 意味着无 header
        if (!showHeader || (locatedProject != null && position == 0)) {
            return -1
        }
        // Example: regionName "A" has hashCode 65, giving header id 65 for every row in region A.
        return Math.abs(data[position].regionName.hashCode()).toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): SwitchAddressHeaderViewHolder {
        return SwitchAddressHeaderViewHolder(parent.inflate(R.layout.switch_address_recycler_item_header))
    }

    override fun onBindHeaderViewHolder(holder: SwitchAddressHeaderViewHolder, position: Int) {
        val textView = holder.itemView as TextView
        textView.text = data[position].regionName
    }

    /**
     * True for the last row or when the next row's region differs; regions [A, A, B] give false,
     * true, true. Out-of-range positions give false.
     */
    fun isLastInGroup(position: Int) = if (position < 0 || position >= data.size) false else position == data.size - 1 || data[position].regionName != data[position + 1].regionName
}
