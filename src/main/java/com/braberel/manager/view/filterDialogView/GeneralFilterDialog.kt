/*
 * Each section keeps two ids: the adapter's selectedId, which taps and reset change, and
 * Section.confirmedId, which only the confirm button sets from it. show copies the confirmed id
 * back into the adapter, so a choice left unconfirmed is dropped the next time the dialog opens.
 * Confirm then dismisses and calls onConfirm, whose handler reads the results by section title
 * through getOptionFor. The window sits at the end edge, full height and 80% of the screen width.
 */
package com.braberel.manager.view.filterDialogView

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.braberel.manager.R
import com.braberel.manager.model.bean.MenuTypeBean
import com.braberel.manager.widget.ScrollGridview

/**
 * 通用筛选弹窗：按标题分组的单选项，每组第一个是"全部"（id 为空串）；点确定后保存选择并回调 onConfirm
 */
class GeneralFilterDialog(context: Context, private val onConfirm: () -> Unit) :
        Dialog(context, R.style.FilterDialogStyle) {

    private class Section(val adapter: OptionAdapter) {
        /** 确定后的选择 */
        var confirmedId = ""
    }

    /**
     * Keyed by title in insertion order; adding a title twice replaces the map entry while both
     * section views stay in the container.
     */
    private val sections = LinkedHashMap<String, Section>()
    private val sectionContainer: LinearLayout

    init {
        setContentView(R.layout.dialog_general_filter)
        sectionContainer = findViewById(R.id.filter_sections)!!
        findViewById<View>(R.id.filter_reset)!!.setOnClickListener {
            // Only the pending choices go back to the empty "all" id; nothing is committed until
            // confirm.
            sections.values.forEach { it.adapter.selectedId = "" }
        }
        findViewById<View>(R.id.filter_confirm)!!.setOnClickListener {
            // Copied before dismiss and onConfirm, so getOptionFor called inside the callback
            // already returns the new choices.
            sections.values.forEach { it.confirmedId = it.adapter.selectedId }
            dismiss()
            onConfirm()
        }
        window?.setGravity(Gravity.END)
        // For example, a 1080 px wide screen gives 1080 × 0.8 = 864 px.
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun addSection(title: String, options: List<MenuTypeBean>) {
        val all = MenuTypeBean(context.getString(R.string.filter_option_all), "")
        val view = LayoutInflater.from(context).inflate(R.layout.general_filter_section, sectionContainer, false)
        view.findViewById<TextView>(R.id.filter_section_title)!!.text = title
        // The "all" entry goes first, and its empty id equals the starting selectedId and
        // confirmedId, so a new section starts on it.
        val adapter = OptionAdapter(listOf(all) + options)
        view.findViewById<ScrollGridview>(R.id.filter_section_options)!!.adapter = adapter
        sectionContainer.addView(view)
        sections[title] = Section(adapter)
    }

    /** 该组确定后的选项 id；选"全部"为空串，没有这一组为 null */
    fun getOptionFor(title: String): String? = sections[title]?.confirmedId

    /** 打开时各组回到上次确定的选择 */
    override fun show() {
        sections.values.forEach { it.adapter.selectedId = it.confirmedId }
        super.show()
    }

    private class OptionAdapter(private val options: List<MenuTypeBean>) : BaseAdapter() {
        var selectedId = ""
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getCount() = options.size

        override fun getItem(position: Int) = options[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = (convertView ?: LayoutInflater.from(parent.context)
                    .inflate(R.layout.general_filter_option_item, parent, false)) as TextView
            val option = options[position]
            // A null caseTypeId counts as empty, so that option is highlighted together with
            // "all", and tapping it selects "all".
            val id = option.caseTypeId ?: ""
            val selected = id == selectedId
            view.text = option.caseTypeName
            view.setTextColor(ContextCompat.getColor(parent.context,
                    if (selected) R.color.filter_option_text_selected else R.color.filter_option_text))
            view.setBackgroundResource(if (selected) R.drawable.filter_option_bg_selected else R.drawable.filter_option_bg)
            // Set on every bind so a recycled view carries its current option's id.
            view.setOnClickListener { selectedId = id }
            return view
        }
    }
}
