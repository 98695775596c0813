/*
 * Shows a paged, pull-to-refresh list of sign-in records from ActivitySignService, optionally
 * narrowed to one activity picked in a dropdown filter. setContent wires the views, binds the
 * adapter to resultList, then starts both the first-page request and the filter-list request. A
 * SortSelectedEvent from RxBus stores the chosen filter and restarts from page 1. curPage,
 * isRefresh and sortBean are shared between buildParams and dealResult: dealResult clears the rows
 * only after a refresh and advances curPage after every successful response. Tapping a row opens
 * the check-in detail for its qrCode, and the search bar opens a separate search screen.
 */
package com.braberel.manager.ui.sign

import android.app.Dialog
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.PagedBean
import cn.com.uama.retrofitmanager.rx.ErrorConsumer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.ioThread
import com.braberel.manager.core.extension.listTrans
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.core.extension.pagedListTrans
import com.braberel.manager.ui.eventcheckin.EventCheckInDetailActivity
import com.braberel.manager.ui.sign.adapter.ActivityListAdapter
import com.braberel.manager.ui.sign.api.ActivitySignService
import com.braberel.manager.ui.sign.bean.ActivityBean
import com.braberel.manager.ui.sign.bean.ActivitySortBean
import com.braberel.manager.ui.sign.event.SortSelectedEvent
import com.braberel.manager.ui.sign.fragment.ActivityFilterPopupWindow
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.EmptyViewHelper
import com.braberel.manager.uitls.RxBus
import com.braberel.manager.uitls.UIHelper
import com.umeng.analytics.MobclickAgent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_activity_list.*

class ActivityListActivity : BaseTitleLoadViewActivity(), BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    // Loading dialog shown in initContent and dismissed by the first result or error.
    private var dialog : Dialog? = null
    private lateinit var activitySignService : ActivitySignService
    private lateinit var emptyView: View
    // Set by onRefresh so the next response replaces the rows instead of appending; dealResult
    // resets it.
    private var isRefresh = false
    private var sortBean : ActivitySortBean? = null
    // Position of the chosen filter in sortList, handed back to the popup; 0 is the "全部" entry
    // that getSortList puts first.
    private var sortSelected = 0
    // Next page to request: starts at 1, reset to 1 on refresh, and incremented by dealResult
    // after each response.
    private var curPage = 1
    private val pageSize = 20
    private val adapter : ActivityListAdapter by lazy { ActivityListAdapter() }
    // dealResult reads this list's size to decide whether the empty view is shown.
    private val resultList = ArrayList<ActivityBean>()
    // Filter options for the popup; it stays empty until getSortList succeeds.
    private val sortList = ArrayList<ActivitySortBean>()
    override fun getTitleString(): String {
        return getString(R.string.activity_sign_in)
    }

    override fun getBarRightResId(): Int {
        return R.mipmap.icon_filter_new
    }

    override fun barRightOnclick() {
        showSort()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_activity_list
    }

    // initContent must run first because it creates activitySignService and the dialog. setAdapter
    // must run before getSignList because dealResult uses the lateinit emptyView that getEmptyView
    // assigns.
    override fun setContent() {
        initContent()
        setAdapter()
        getSignList()
        getSortList()
        handleEvent()
    }

    private fun initContent(){
        MobclickAgent.onEvent(mContext, "ActivitySignIn")
        dialog = DialogManager.showDialog(mContext, "")
        activitySignService = RetrofitManager.createService(ActivitySignService::class.java)
        refresh_layout.setOnRefreshListener(this)
        active_sort_btn.setOnClickListener {
            showSort()
        }
        layout_search.setOnClickListener { UIHelper.jump(mContext, ActivitySearchActivity::class.java, false) }
    }

    private fun getSignList(){
        // On error the dialog and the refresh spinner are cleared and the server message is
        // toasted if resp is non-null. curPage is not advanced, so the next load-more asks for the
        // same page again.
        activitySignService.signList(buildParams())
                .pagedListTrans()
                .subscribeOn(ioThread)
                .observeOn(mainThread)
                .subscribe(Consumer {t : PagedBean<ActivityBean> ->
                    dealResult(t)
                }, object : ErrorConsumer(){
                    override fun onError(resp: BaseResp?) {
                        dialog?.let { DialogManager.dismiss(it) }
                        refresh_layout.isRefreshing = false
                        resp?.let { CustomToast.makeNetErrorToast(mContext, it.msg) }
                    }
                })
    }

    private fun setAdapter(){
        activity_list.layoutManager = LinearLayoutManager(this)
        // Enables load-more with the page size; onLoadMoreRequested then fetches whatever page
        // curPage holds.
        adapter.openLoadMore(pageSize)
        adapter.setNewData(resultList)
        adapter.setOnLoadMoreListener(this)
        activity_list.adapter = adapter
        // The empty view starts INVISIBLE (see getEmptyView) so it does not appear before the
        // first response arrives.
        adapter.setEmptyView(getEmptyView())
        adapter.notifyDataSetChanged()
        setOnItemClick()
    }

    // activityId is sent only when the chosen filter has a non-empty id, so the "全部" entry means
    // no filter. Example: default filter on page 3 gives {curPage=3, pageSize=20}.
    private fun buildParams() : MutableMap<String, Any>{
        val params = LinkedHashMap<String, Any>()
        sortBean?.let {
            if(it.activityId.isNotEmpty()){
                params.put("activityId", it.activityId)
            }
        }
        params.put("curPage", curPage)
        params.put("pageSize", pageSize)
        return params
    }

    override fun onLoadMoreRequested() {
        getSignList()
    }

    private fun setOnItemClick(){
        activity_list.addOnItemTouchListener(object : OnItemClickListener(){
            override fun SimpleOnItemClick(baseAdapter: BaseQuickAdapter<*>?, view: View?, position: Int) {
                // Taps whose position is outside resultList are ignored.
                if(position>=0 && position < resultList.size){
                    if(resultList.size>0){
                        val bean = resultList[position]
                        EventCheckInDetailActivity.start(mContext, bean.qrCode)
                    }
                }
            }
        })
    }

    // Also called from handleEvent after a filter change, so a new filter always starts from page
    // 1.
    override fun onRefresh() {
        isRefresh = true
        curPage=1
        getSignList()
    }

    private fun dealResult(bean: PagedBean<ActivityBean>){
        dialog?.let { DialogManager.dismiss(it) }
        refresh_layout.isRefreshing = false
        // After a refresh the old rows are dropped before the new first page is appended.
        if(isRefresh){
            resultList.clear()
            adapter.setNewData(resultList)
            isRefresh = false
        }
        adapter.addData(bean.resultList)
        adapter.notifyDataSetChanged()
        // With no more pages, loadComplete stops further load-more requests.
        if(!bean.pageResult.isHasMore){
            adapter.loadComplete()
        }
        // Advances even on the last page: after the first response curPage is 2.
        curPage++
        emptyView.visibility = if(resultList.size!=0) View.GONE else View.VISIBLE
    }

    private fun getEmptyView() : View{
        emptyView = EmptyViewHelper.createEmptyView(mContext, activity_list, R.drawable.no_activity_icon, "暂无相关签到信息")
        emptyView.visibility = View.INVISIBLE
        return emptyView
    }

    private fun handleEvent(){
        // Runs on the main thread because it touches views. It shows the spinner manually, since
        // onRefresh is called directly rather than through a swipe.
        compositeDisposable.add(RxBus.getInstance().toFlowable(SortSelectedEvent::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    sortSelected = event.position
                    sortBean = event.activitySortBean
                    refresh_layout.isRefreshing = true
                    onRefresh()
                })
    }

    private fun getSortList(){
        // On success sortList is rebuilt as the default "全部" entry followed by the server's items.
        // On error sortList is left as it was.
        activitySignService.getSortList()
                .listTrans()
                .subscribeOn(ioThread)
                .observeOn(mainThread)
                .subscribe(Consumer {t : MutableList<ActivitySortBean> ->
                    sortList.clear()
                    sortList.add(addDefaultBean())
                    sortList.addAll(t)
                }, object : ErrorConsumer(){
                    override fun onError(resp: BaseResp?) {
                        resp?.let { CustomToast.makeNetErrorToast(mContext, it.msg) }
                    }
                } )
    }

    // Entry at the top of the filter list that clears the activity filter
    private fun addDefaultBean() : ActivitySortBean{
        val bean = ActivitySortBean()
        bean.activityName = "全部"
        bean.activityId = ""
        return bean
    }

    private fun showSort(){
        MobclickAgent.onEvent(mContext, "ActivitySignIn_Screen")
        // The popup gets the current sortSelected so it can reflect the active choice. The list
        // changes only when a SortSelectedEvent reaches handleEvent.
        ActivityFilterPopupWindow(mContext, sortSelected, sortList).showAsDropDown(findViewById(R.id.rl_title_main))
    }
}
