/*
 * Lists meter panels for the current community from the local database, 20 rows per page. The rows
 * are filtered by an optional status argument and by the group, frequency, type and keyword
 * filters held in the parent class. Pull-to-refresh fetches fresh data through MeterOfflineHelper,
 * and its success callback reloads the list from the cache starting at page 0. Scrolling to the
 * end loads the next cache page, and curCachePage records the last page that loaded. Search mode
 * turns off refresh and paging and queries without a row limit.
 */
package com.braberel.manager.ui.panel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.braberel.manager.R
import com.braberel.manager.core.extension.ioThread
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.core.util.LoginInfoManager
import com.braberel.manager.model.bean.PanelBean
import com.braberel.manager.model.bean.PanelBean_Table
import com.braberel.manager.ui.panel.utils.MeterOfflineHelper
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DateUtils
import com.braberel.manager.uitls.NetUtils
import com.braberel.manager.uitls.Utils
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.sql.language.Method
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.Single

class ToReadPanelListFragment : PanelListFragment() {
    companion object {
        /**
         * getDataFromCache turns these three codes into compound conditions, while any other
         * integer filter is compared directly with meterStatus.
         */
        private const val STATUS_TODO_OVERTIME = 10 //待办超时
        private const val STATUS_TODO_TODAY = 11    //今日待办
        private const val STATUS_PLAN_TOMORROW = 12 //明日计划

        private const val REQUEST_CODE_FEED_BACK = 1
        private const val REQUEST_CODE_SEARCH = 2
        private const val EXTRA_FILTER_STATUS = "filterStatus"

        /**
         * An empty, null or non-numeric filterStatus gives the default query, which excludes
         * meterStatus 3 and 4.
         */
        fun getInstance(isSearch: Boolean = false, filterStatus: String? = ""): ToReadPanelListFragment {
            val fragment = ToReadPanelListFragment()
            val args = Bundle()
            args.putBoolean("isSearch", isSearch)
            args.putString(EXTRA_FILTER_STATUS, filterStatus)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Index of the last page loaded from the cache; it goes back to 0 on refresh and moves forward
     * only after a page loads.
     */
    private var curCachePage = 0
    private val offlineHelper:MeterOfflineHelper by lazy { MeterOfflineHelper.getInstance(mContext) }
    /**
     * All three callbacks stop the refresh spinner, but only success reloads the cache from page 0
     * and, outside search mode, tells the host activity to update its uncompleted data.
     */
    private val onlineDataFetchListener = object : MeterOfflineHelper.DataFetchListener{
        override fun onSuccess() {
            requireView()?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
            if (!isSearch){
                (activity as PanelMainActivity?)?.updateUnCompleteData()
            }
            loadDataFromCache(true)
        }

        override fun onError() {
            requireView()?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
        }

        override fun onCancel() {
            requireView()?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
        }

    }

    private var filterStatus:String? = ""//电表或仪表状态

    override fun setContent() {
        super.setContent()
        // filterStatus must be set before the first cache load below, because getDataFromCache
        // reads it.
        arguments?.let { args -> filterStatus = args.getString(EXTRA_FILTER_STATUS) }
        if (isSearch){
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = false
        }else{
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = true
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { getDataFromRemote() }
            // The threshold of 20 matches the page size used by the query's limit and by the
            // data.size < 20 end check.
            adapter.openLoadMore(20)
            adapter.setOnLoadMoreListener { loadDataFromCache(false) }
            loadDataFromCache(true)
            // The cached rows show at once while the remote fetch runs; on success the listener
            // replaces them.
            getDataFromRemote()//onRefresh，调用getDataFromRemote而不是getDataFromCache
        }
        adapter.setToReadClickListener { position, bean ->
            if (!Utils.isIndexInvalid(position, adapter.data.size)) {
                PanelFedBackActivity.startForResult(this@ToReadPanelListFragment, bean, position, REQUEST_CODE_FEED_BACK)
            }
        }
    }

    /**
     * When there is no network, only a toast is shown and the list keeps its current cache data.
     */
    private fun getDataFromRemote(){
        if (NetUtils.hasNetwork(mContext)) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
            offlineHelper.fetchDataOnline(onlineDataFetchListener)
        }else{
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
            CustomToast.noNetOrNetError(mContext)
        }
    }

    override fun onRefresh() {
        loadDataFromCache(true)
    }

    private fun loadDataFromCache(isRefresh:Boolean) {
        // A refresh always asks for page 0. A load-more after page 2 asks for page 3, which is
        // offset 60. Because curCachePage changes only in doOnSuccess, a failed load-more asks for
        // the same page again on retry.
        val curPage = if (isRefresh) 0 else curCachePage + 1
        val subscriber = Single.fromCallable { getDataFromCache(curPage) }.subscribeOn(ioThread).observeOn(mainThread)
                .doOnSuccess{ curCachePage = curPage }
                .subscribe({ data ->
                    if (isRefresh){
                        adapter.setNewData(data)
                        if (data.isEmpty()) {
                            showEmptyView()
                        } else {
                            requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
                        }
                    }else{
                        adapter.addData(data)
                    }
                    // A page with fewer than 20 rows is taken as the last one, and loadComplete
                    // stops further load-more calls.
                    if (data.size < 20) adapter.loadComplete()
                }, {e ->
                    e.printStackTrace()
                    // A failed refresh shows the empty view, but a failed load-more keeps the rows
                    // already shown and only marks the footer as failed.
                    if (isRefresh){
                        CustomToast.makeToast(mContext, "加载数据失败")
                        showEmptyView()
                    }else{
                        adapter.showLoadMoreFailedView()
                    }
                })
        compositeDisposable.add(subscriber)
    }

    private fun getDataFromCache(curPage:Int) : List<PanelBean>{
        val communityId = LoginInfoManager.getCurrentCommunityId()
        val queryCondition = (SQLite.select() from PanelBean::class).where(PanelBean_Table.communityId.eq(communityId))
        //当filterStatus不为空时，查询时不筛选“停用”和“暂停”的项，其余情况排除掉“停用”和“暂停”的项
        val filterStatusI = filterStatus?.toIntOrNull() ?: -1
        if (filterStatusI != -1){
            // SQLite date() cuts planDate down to its calendar day. Equality then matches any time
            // on that day, and lessThan matches only earlier days.
            val datetime = Method("date", PanelBean_Table.planDate);//获取指定的表字段的日期时间值
            val todoCon_nowDate = DateUtils.getNowDate()
            when(filterStatusI){
                STATUS_TODO_TODAY -> {
                    queryCondition.and(PanelBean_Table.meterStatus.eq(1))
                            .and(datetime.eq(todoCon_nowDate))
                }
                STATUS_PLAN_TOMORROW -> {
                    val tomorrow = DateUtils.getBeforeAndAfterDate(1)
                    queryCondition.and(PanelBean_Table.meterStatus.eq(1))
                            .and(datetime.eq(tomorrow))
                }
                STATUS_TODO_OVERTIME -> {
                    // Overtime means status 1 or 2 with a plan day before today, while the today
                    // and tomorrow filters match status 1 only.
                    queryCondition.and(PanelBean_Table.meterStatus.`in`(1, 2))
                            .and(datetime.lessThan(todoCon_nowDate))
                }
                else -> {
                    queryCondition.and(PanelBean_Table.meterStatus.eq(filterStatusI))
                }
            }
        }else{
            queryCondition.and(PanelBean_Table.meterStatus.notIn(3,4))
        }

        // date first, then serialNum
        val datetime2 = Method("datetime", PanelBean_Table.planDate);//获取指定的表字段的日期时间值
        // DBFlow keeps order terms in sequence, so rows sort by full plan datetime, then
        // panelSerialNum, and then meterStatus, which is added further down.
        queryCondition.orderBy(datetime2, true).orderBy(PanelBean_Table.panelSerialNum, true)
        if (!filterGroup.isNullOrEmpty()) {
            queryCondition.and(PanelBean_Table.groupID.eq(filterGroup))
        }
        if (!filterFrequency.isNullOrEmpty()) {
            queryCondition.and(PanelBean_Table.period.eq(filterFrequency))
        }
        if (!filterType.isNullOrEmpty()) {
            queryCondition.and(PanelBean_Table.typeID.eq(filterType))
        }
        if (!keyword.isNullOrEmpty()) {
            // searchItemIndex 0 searches location, 1 searches panelSerialNum, and any other value
            // searches serialNum. Wrapping the keyword in % makes it a substring match.
            val itCol = when(searchItemIndex){
                0 -> PanelBean_Table.location
                1 -> PanelBean_Table.panelSerialNum
                else -> PanelBean_Table.serialNum
            }
            queryCondition.and(itCol.like("%" + keyword + "%"))
        }

        queryCondition.orderBy(PanelBean_Table.meterStatus, true)
        if (!isSearch) {
            // Page 2 gives offset 40, which returns rows 41 to 60 of the sorted result.
            queryCondition.limit(20).offset(curPage * 20)
        }
        return queryCondition.queryList()
    }

    /*开始搜索*/
    override fun goSearch() {
        PanelSearchActivity.startForResult(this, false, REQUEST_CODE_SEARCH)
    }


    /**
     * 表单“已完成”之后，返回要求刷新数据或根据filter查询
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed child screens leave the list as it is.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // After feedback the server data is fetched again, while a search result only reloads
            // the cache from page 0.
            REQUEST_CODE_FEED_BACK ->       getDataFromRemote()
            REQUEST_CODE_SEARCH ->  loadDataFromCache(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The helper is released together with the view, because its callbacks look up views
        // through requireView.
        offlineHelper.releaseRes()
    }


}
