package com.braberel.manager.ui.notification

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.PagedBean
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.baseTrans
import com.braberel.manager.core.extension.ioThread
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.core.extension.pagedListTrans
import com.braberel.manager.ui.notification.adapter.NotificationListAdapter
import com.braberel.manager.ui.notification.api.NoticeApiService
import com.braberel.manager.ui.notification.bean.NoticeItemBean
import com.braberel.manager.uitls.BuriedPointUtils
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.EmptyViewHelper
import com.braberel.manager.uitls.UIHelper
import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer

class NotificationListActivity : BaseTitleLoadViewActivity(), BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private var isRefresh: Boolean = false
    private lateinit var noticeApiService: NoticeApiService
    private var curPage: Int = 1
    private val pageSize = 20
    private val resultList = ArrayList<NoticeItemBean>()
    private lateinit var emptyView: View
    private val notificationListAdapter: NotificationListAdapter by lazy {
        NotificationListAdapter()
    }

    private var isAllNoticeList = true

    override fun getLayoutResId(): Int {
        return R.layout.activity_notification
    }

    override fun getTitleString(): String {
        return getString(R.string.title_notification)
    }

    override fun getBarRightText(): String {
        return getString(R.string.notifications_type_unread)//只看未读
    }

    override fun barRightOnclick() {
        isAllNoticeList = !isAllNoticeList
        updateRightButtonText(getString(if (isAllNoticeList)
            R.string.notifications_type_unread//只看未读
        else
            R.string.notifications_type_all))//全部通知

        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = true
        onRefresh()

    }

    override fun setContent() {
        noticeApiService = RetrofitManager.createService(NoticeApiService::class.java)
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)
        setAdapter()
    }


    private fun setAdapter() {
        findViewById<RecyclerView>(R.id.notifyList).layoutManager = LinearLayoutManager(this)
        notificationListAdapter.openLoadMore(pageSize)
        notificationListAdapter.setNewData(resultList)
        notificationListAdapter.setOnLoadMoreListener(this)
        findViewById<RecyclerView>(R.id.notifyList).adapter = notificationListAdapter
        notificationListAdapter.emptyView = getEmptyView()
        notificationListAdapter.notifyDataSetChanged()
        setOnItemClick()
    }

    private fun buildParams(): Map<String, Any?> {
        val objectMap = LinkedHashMap<String, Any?>()
        objectMap["curPage"] = curPage.toString()
        objectMap["noticeType"] = !isAllNoticeList
        objectMap["pageSize"] = pageSize.toString()
        return objectMap
    }

    override fun onLoadMoreRequested() {
        getNoticeList()
    }

    override fun onRefresh() {
        isRefresh = true
        curPage = 1
        getNoticeList()
    }

    private fun setOnItemClick() {
        findViewById<RecyclerView>(R.id.notifyList).addOnItemTouchListener(object : OnItemClickListener() {
            override fun SimpleOnItemClick(adapter: BaseQuickAdapter<*>, view: View, position: Int) {
                val bean = adapter.getItem(position) as NoticeItemBean
                Logger.e("通知", Gson().toJson(bean))
                BuriedPointUtils.onEvent(this@NotificationListActivity,"workbench_mine_notice_card_click",mapOf("noticeId" to bean.noticeId.toString()))
                readNotice(bean)
                val intent = Intent(mContext, NoticeDetailActivity::class.java)
                intent.putExtra("noticedetail_bean", bean)
                Logger.e("通知", Gson().toJson(bean))
                UIHelper.jump(mContext, intent)
                notifyList(position)

            }

        })
    }

    private fun getNoticeList() {
        val observable = noticeApiService.getNoticeList(buildParams())
        observable.pagedListTrans().subscribeOn(ioThread)
                .observeOn(mainThread).subscribe(Consumer { bean ->
                    dealResult(bean)
                }, object : ErrorConsumer() {
            override fun onError(baseResp: BaseResp) {
                findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
                CustomToast.makeNetErrorToast(mContext, baseResp.msg)
            }

        })

    }

    private fun dealResult(bean: PagedBean<NoticeItemBean>) {
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
        if (isRefresh) {
            resultList.clear()
            notificationListAdapter.setNewData(resultList)
            isRefresh = false
        }
        notificationListAdapter.addData(bean.resultList)
        notificationListAdapter.notifyDataSetChanged()

        if (!bean.pageResult.isHasMore) {
            notificationListAdapter.loadComplete()
        }
        curPage++
        emptyView.visibility = if (resultList.size != 0) View.GONE else View.VISIBLE
    }

    private fun getEmptyView(): View {
        emptyView = EmptyViewHelper.createEmptyView(mContext, findViewById<RecyclerView>(R.id.notifyList), R.drawable.no_notice, "暂无通知")
        emptyView.visibility = View.INVISIBLE
        return emptyView
    }


    private fun readNotice(noticeBean: NoticeItemBean) {
        if (noticeBean.isRead == 1) {
            return
        }

        val objectMap = LinkedHashMap<String, Any?>()
        objectMap["noticeId"] = noticeBean.noticeId
        objectMap["noticeScope"] = noticeBean.noticeScope
        val observable = noticeApiService.readNotice(objectMap)
        observable.baseTrans().subscribeOn(ioThread)
                .observeOn(mainThread)
                .subscribe(Consumer { }, object : ErrorConsumer() {
                    override fun onError(baseResp: BaseResp) {
                        Logger.e("通知", baseResp.msg ?: "")
                    }
                })
    }

    private fun notifyList(position: Int) {
        if (resultList.size > 0 && position < resultList.size) {
            if (isAllNoticeList) {
                resultList[position].isRead = 1
            } else {
                resultList.removeAt(position)
            }
        }
        notificationListAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        isRefresh = true
        curPage = 1
        getNoticeList()
    }
}
