/*
 * Lists work orders and repair reports that were saved offline in two local stores, and lets the
 * user upload them all. load merges both queries into one mixed list for UploadListAdapter and
 * hides the upload button when nothing is waiting. It runs on every onResume and again right after
 * an upload is started.
 */
package com.braberel.manager.ui.settings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.ui.home.main.utils.CommitDaoUtils
import com.braberel.manager.ui.home.main.utils.RepairCommitDaoUtils
import com.braberel.manager.ui.settings.adapter.UploadListAdapter
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.EmptyViewHelper
import com.braberel.manager.uitls.NetUtils

/**
 * 待上传：离线时保存的工单与报修；有网时点上传，交给 CommitOrder 提交
 */
class UploadListActivity : BaseTitleLoadViewActivity() {
    private val adapter = UploadListAdapter()

    override fun getTitleString(): String = "待上传"

    override fun getLayoutResId(): Int = R.layout.activity_upload_list

    override fun setContent() {
        val list = findViewById<RecyclerView>(R.id.upload_list)
        list.layoutManager = LinearLayoutManager(mContext)
        list.adapter = adapter
        adapter.setEmptyView(EmptyViewHelper.createEmptyView(mContext, list, R.drawable.empty_view_default_icon, "暂无待上传的内容"))
        findViewById<TextView>(R.id.upload_all_btn).setOnClickListener {
            // Without a network the upload is refused at once, and neither CommitOrder nor load
            // runs.
            if (!NetUtils.hasNetwork(mContext)) {
                CustomToast.makeToast(mContext, "当前没有网络，请联网后上传")
                return@setOnClickListener
            }
            CommitOrder(true)
            // The list is read again straight after CommitOrder(true) returns, so it shows
            // whatever the stores hold at that moment.
            load()
        }
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        val items = ArrayList<Any>()
        // Work orders come first, then repair reports, following the order of the two queries.
        items.addAll(CommitDaoUtils.getInstance(mContext, "CmDB").queryuserList())
        items.addAll(RepairCommitDaoUtils.getInstance(mContext, "RepairDB").queryuserList())
        adapter.setNewData(items)
        // An empty merged list hides the button, so nothing can be uploaded from an empty screen.
        findViewById<TextView>(R.id.upload_all_btn).visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }
}
