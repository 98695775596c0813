/*
 * Lists popUpView.choices and colours the row at selectedPosition as selected. A tap calls select,
 * which sets both the shown and the confirmed position. It then reports the index to
 * popUpView.listener and dismisses the panel. resetToLastState copies the confirmed position back
 * for redisplay.
 */
package com.braberel.manager.view.newFilterDialogView

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.braberel.manager.R

/**
 * 排序面板的选项列表：点一项即选中、回调并关闭面板
 */
class SortAdapter(private val popUpView: NewSortPopUpView) : RecyclerView.Adapter<SortAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * Starts at 0, so the first choice shows as selected before any tap.
     */
    var selectedPosition = 0
        private set

    /** 上次点选确定的位置 */
    private var confirmedPosition = 0

    fun select(position: Int) {
        selectedPosition = position
        confirmedPosition = position
        notifyDataSetChanged()
    }

    /** 回到上次确定的选择 */
    fun resetToLastState() {
        selectedPosition = confirmedPosition
        notifyDataSetChanged()
    }

    /**
     * A null choices list shows no rows.
     */
    override fun getItemCount() = popUpView.choices?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.new_sort_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.textView.text = popUpView.choices?.get(position)
        holder.textView.setTextColor(ContextCompat.getColor(holder.textView.context,
                if (position == selectedPosition) R.color.filter_option_text_selected else R.color.filter_option_text))
        holder.textView.setOnClickListener {
            // Read at click time rather than taken from the bound position, so the index stays
            // current if rows moved after binding.
            val clicked = holder.adapterPosition
            select(clicked)
            popUpView.listener?.confirmCallback(clicked)
            popUpView.dismiss()
        }
    }
}
