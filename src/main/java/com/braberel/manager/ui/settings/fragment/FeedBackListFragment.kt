/*
 * Lists the user's past feedback entries and opens an entry's detail when it is tapped. The host
 * supplies a FeedBackListView; setContent then sets up the list, the adapter and an empty view,
 * and asks that view to load. The result comes back through fillData, or through erro on failure.
 */
package com.braberel.manager.ui.settings.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.uama.retrofitmanager.bean.SimpleListResp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.ui.settings.adapter.FeedBackListAdapter
import com.braberel.manager.ui.settings.bean.FeedBackListBean
import com.braberel.manager.ui.settings.interfaces.FeedBackListView
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.EmptyViewHelper

class FeedBackListFragment : BaseFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_feedback_list

    /**
     * Must be set through setFeedBackListView before setContent runs, because setContent calls
     * loadList on it.
     */
    private lateinit var feedBackListView: FeedBackListView

    private lateinit var emptyView: View

    lateinit var feedBackListAdapter: FeedBackListAdapter

    fun setFeedBackListView(feedBackListView: FeedBackListView) {
        this.feedBackListView = feedBackListView
    }

    override fun setContent() {
        view!!.findViewById<RecyclerView>(R.id.feedback_rv).layoutManager = LinearLayoutManager(mContext)
        // A tap passes the tapped item's adviceId to the host, which opens the detail.
        view!!.findViewById<RecyclerView>(R.id.feedback_rv).addOnItemTouchListener(object : OnItemClickListener() {
            override fun SimpleOnItemClick(adapter: BaseQuickAdapter<*>?, view: View?, position: Int) {
                val item: FeedBackListBean = adapter!!.getItem(position) as FeedBackListBean
                feedBackListView.toDetail(item.adviceId)
            }
        })
        feedBackListAdapter = FeedBackListAdapter()
        view!!.findViewById<RecyclerView>(R.id.feedback_rv).adapter = feedBackListAdapter
        emptyView = EmptyViewHelper.createEmptyView(mContext, view!!.findViewById<RecyclerView>(R.id.feedback_rv), R.drawable.feedback_none, "啊哦~你还没提交过反馈\n我们一直在期待")
        // The empty view starts invisible so it does not flash before the first load returns;
        // fillData shows it.
        emptyView.visibility = View.INVISIBLE
        feedBackListAdapter.setEmptyView(emptyView)

        // Loading is requested last, after the adapter and empty view exist, because fillData uses
        // both.
        feedBackListView.loadList()
    }

    fun fillData(it: SimpleListResp<FeedBackListBean>) {
        // A non-empty result replaces the adapter's data.
        if (it.data.size > 0) {
            feedBackListAdapter.setNewData(it.data)
        } else {
            if (!emptyView.isShown) {
                emptyView.visibility = View.VISIBLE
            }
            // An empty list with status "100" just shows the empty view; any other status also
            // shows the server message as a toast.
            if (it.status != "100") {
                CustomToast.makeToast(mContext, it.msg)
            }
        }
    }

    /**
     * Shows a failed load's message as a toast.
     */
    fun erro(it: String?) {
        CustomToast.makeToast(mContext, it)
    }
}
