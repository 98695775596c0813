/*
 * Feeds a title (tab) list in which the row at the stored index is drawn as selected. The selected
 * row gets a transparent background, white text and a visible indicator bar. The other rows get a
 * translucent background, the unselected text colour and a hidden bar. Calling changeIndex stores
 * a new selected position and makes the list redraw every row against it.
 */
package com.braberel.manager.ui.allapps.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.braberel.manager.R

class AllAppsBottomTitleListAdapter(private val titleList: List<String>, private val context: Context) : BaseAdapter() {
    /**
     * 主要点击item时就用这个index来进行区分界面状态的改变
     */
    private var index = 0
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A fresh view is inflated on every call and convertView is not reused, so each
        // notifyDataSetChanged rebuilds every row.
        val view: View = LayoutInflater.from(context).inflate(R.layout.activity_all_apps_title_listitem, null)
        // Any exception while binding is printed and the inflated view is still returned, possibly
        // only partly bound.
        try {
            val title_text = view.findViewById<View>(R.id.all_apps_title_list_item_text) as TextView
            val indicatorBar = view.findViewById<View>(R.id.indicator_bar)
            //获取list数据中的值
            val item = titleList[position]
            //将title_text绑定值
            title_text.text = item ?: ""
            //实现点击item的效果
            if (index == position) {
                view.setBackgroundColor(Color.TRANSPARENT)
                title_text.setTextColor(Color.WHITE)
                indicatorBar.visibility = View.VISIBLE
            } else {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white_transparent))
                title_text.setTextColor(ContextCompat.getColor(context, R.color.color_all_apps_tab_unselect))
                indicatorBar.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return view
    }

    override fun getItem(position: Int): String {
        return titleList[position]
    }

    override fun getItemId(position: Int): Long {
        // Row ids are simply the positions.
        return position.toLong()
    }

    override fun getCount(): Int {
        return titleList.size
    }

    /**
     * 更改界面
     *
     * @param changeIndex
     */
    fun changeIndex(changeIndex: Int) {
        index = changeIndex
        notifyDataSetChanged()
    }

}
