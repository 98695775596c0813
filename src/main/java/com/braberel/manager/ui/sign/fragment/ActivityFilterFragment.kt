/*
 * Shows the sort choices in a full-screen dialog with a transparent background. newInstance packs
 * the highlighted position and the choice list into the arguments. Once the activity exists, the
 * window is styled and initView reads the arguments back, fills the list and wires the clicks.
 * Picking a row dismisses the dialog and posts a SortSelectedEvent with the position and chosen
 * item on RxBus. Tapping the root layout dismisses without posting an event.
 */
package com.braberel.manager.ui.sign.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.braberel.manager.R
import com.braberel.manager.ui.sign.adapter.FragmentActivitySortAdapter
import com.braberel.manager.ui.sign.bean.ActivitySortBean
import com.braberel.manager.ui.sign.event.SortSelectedEvent
import com.braberel.manager.uitls.RxBus

class ActivityFilterFragment : DialogFragment() {

    /**
     * Highlighted row, read from the arguments in initView and overwritten with the tapped
     * position.
     */
    private var selected: Int = -1

    companion object {
        private const val SELECTED = "SELECTED"
        private const val LIST = "LIST"

        /**
         * The list is stored as a Serializable, so every ActivitySortBean must be serializable for
         * the arguments to survive being saved and restored.
         */
        fun newInstance(selected: Int, list: ArrayList<ActivitySortBean>) =
                ActivityFilterFragment().apply {
                    arguments = Bundle().apply {
                        putInt(SELECTED, selected)
                        putSerializable(LIST, list)
                    }
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = android.view.View.inflate(context, R.layout.fragment_activity_sort, null)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The no-title feature is requested before super, because super sets the dialog's content
        // and a window rejects feature requests once content is added.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setWindowAnimations(R.style.popup_anim_filter)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Background and size are set after super so the dialog covers the whole screen with no
        // frame of its own.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        initView()
    }

    private fun initView() {
        requireView().findViewById<LinearLayout>(R.id.fragment_activity_view_root).setOnClickListener {
            dismiss()
        }
        arguments?.apply {
            selected = getInt(SELECTED)
            val list = getSerializable(LIST) as ArrayList<ActivitySortBean>
            // With an empty list no adapter is attached, so the dismiss tap on the root is the
            // only thing that works.
            if (list.size > 0) {
                val adapter = FragmentActivitySortAdapter()
                adapter.setNewData(list)
                adapter.selected = selected
                requireView().findViewById<RecyclerView>(R.id.fragment_activity_sort_list).apply {
                    layoutManager = LinearLayoutManager(this@ActivityFilterFragment.context)
                    setAdapter(adapter)
                    addOnItemTouchListener(object : OnItemClickListener() {
                        override fun SimpleOnItemClick(quickAdapter: BaseQuickAdapter<*>, view: View, position: Int) {
                            this@ActivityFilterFragment.selected = position
                            dismiss()
                            SortSelectedEvent().run {
                                this.position = position
                                activitySortBean = list[position]
                                RxBus.getInstance().send(this)
                            }
                        }
                    })
                }
            }
        }
    }


}
