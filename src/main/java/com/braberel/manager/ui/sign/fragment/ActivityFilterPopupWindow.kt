/*
 * Shows the same sort choices as a drop-down PopupWindow that is full width and only as tall as
 * its content. Everything is built in init: the layout is inflated, the list is filled with the
 * given highlighted position, and the taps are wired. A tapped row posts a SortSelectedEvent with
 * the position and chosen item on RxBus and then dismisses. A tap on the empty area, or outside
 * the popup, just dismisses.
 */
package com.braberel.manager.ui.sign.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.braberel.manager.R
import com.braberel.manager.ui.sign.adapter.FragmentActivitySortAdapter
import com.braberel.manager.ui.sign.bean.ActivitySortBean
import com.braberel.manager.ui.sign.event.SortSelectedEvent
import com.braberel.manager.uitls.RxBus

/**
 * 活动排序
 */
class ActivityFilterPopupWindow(
        context: Context, selected: Int, list: ArrayList<ActivitySortBean>) : PopupWindow() {

    /**
     * Starts at -1 and is only set when a row is tapped. The adapter's highlight comes from the
     * constructor parameter of the same name, which shadows this property inside init.
     */
    private var selected = -1

    var context: Context? = context

    var view: View? = null

    init {
        view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.fragment_activity_sort, null)
        contentView = view

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.Animation_AppCompat_DropDownUp
        isOutsideTouchable = true
        setBackgroundDrawable(null)

        val rv = view!!.findViewById<RecyclerView>(com.wishare.butlerforyuanyang.R.id.fragment_activity_sort_list)
        if (list.size > 0) {
            val adapter = FragmentActivitySortAdapter()
            adapter.setNewData(list)
            adapter.selected = selected
            rv.layoutManager = LinearLayoutManager(context)
            rv.adapter = adapter
            rv.addOnItemTouchListener(object : OnItemClickListener() {

                override fun SimpleOnItemClick(quickAdapter: BaseQuickAdapter<*>, view: View, position: Int) {
                    this@ActivityFilterPopupWindow.selected = position
                    SortSelectedEvent().run {
                        this.position = position
                        activitySortBean = list[position]
                        RxBus.getInstance().send(this)
                    }
                    dismiss()
                }
            })
        }
        view?.findViewById<View>(R.id.view_empty)!!.setOnClickListener {
            dismiss()
        }

    }

}
