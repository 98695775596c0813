/*
 * Drives a paged list of item-borrowing records for a screen. refresh and search fetch page one,
 * and loadMore fetches the page after the last one reported; results go through separate LiveData
 * for replacing the list (refreshData) and for appending to it (moreData). refresh and search
 * store the filter status, search parameter name and keyword as fields, so later loadMore calls
 * reuse them through buildParams. Each response's page info updates curPage and hasMoreData.
 * remindOwner sends a reminder, and all subscriptions join one CompositeDisposable that onCleared
 * clears.
 */
package com.braberel.manager.ui.itemborrowing.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.braberel.manager.core.extension.RetrofitManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.PageResult
import cn.com.uama.retrofitmanager.rx.ErrorConsumer

import com.braberel.manager.R
import com.braberel.manager.app.LMmanagerApplicaotion
import com.braberel.manager.core.extension.baseTrans
import com.braberel.manager.core.extension.pagedListTrans
import com.braberel.manager.ui.itemborrowing.api.ItemBorrowingService
import com.braberel.manager.ui.itemborrowing.bean.ItemBorrowingItemBean

import io.reactivex.disposables.CompositeDisposable

class ItemBorrowingListViewModel: ViewModel() {
    companion object {
        /**
         * Page size is kept as a string because request parameters are built as a String-to-String
         * map.
         */
        private const val PAGE_SIZE = "20"
    }

    // LiveData
    val refreshData: MutableLiveData<List<ItemBorrowingItemBean>> = MutableLiveData()
    /**
     * Carries only the rows of a next page, so the observer appends them instead of replacing the
     * list received from refreshData.
     */
    val moreData: MutableLiveData<List<ItemBorrowingItemBean>> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val showRefreshLayout: MutableLiveData<Boolean> = MutableLiveData()
    val showProgressDialog: MutableLiveData<Boolean> = MutableLiveData()
    val hasMoreData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set together with errorMessage when a next-page request fails, so the list can end its
     * load-more state apart from showing the general message.
     */
    val loadMoreError: MutableLiveData<String> = MutableLiveData()

    // uamaApi
    private val apiService: ItemBorrowingService by lazy { RetrofitManager.createService(ItemBorrowingService::class.java) }

    //RxJava
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Filter last passed to refresh; kept so that loadMore requests the same filter.
     */
    private var status: String? = null
    private var searchParamName = ""
    private var searchKeyword: String? = null              // 当前关键字
    /**
     * Last page number reported by the server; stays 0 until a response with page info arrives.
     */
    private var curPage = 0

    /**
     * 下拉刷新更新数据
     */
    fun refresh(status: String?, isSearch: Boolean = false) {
        this.status = status
        // A search shows a blocking progress dialog, while a pull-down refresh shows the refresh
        // layout's spinner.
        if (isSearch) {
            showProgressDialog.value = true
        } else {
            showRefreshLayout.value = true
        }
        compositeDisposable.add(apiService.getItemBorrowingList(buildParams(isRefresh = true)).pagedListTrans()
                .doOnTerminate {
                    showRefreshLayout.value = false
                    showProgressDialog.value = false
                }
                .subscribe({
                    dealPageInfo(it.pageResult)
                    // A null result list becomes an empty list, so observers receive a list on
                    // every success.
                    refreshData.value = it.resultList ?: listOf()
                }, object : ErrorConsumer() {
                    override fun onError(baseResp: BaseResp?) {
                        errorMessage.value = baseResp?.msg
                    }
                }))
    }

    /**
     * 上拉加载更多
     */
    fun loadMore() {
        compositeDisposable.add(apiService.getItemBorrowingList(buildParams(isRefresh = false)).pagedListTrans()
                .subscribe({
                    dealPageInfo(it.pageResult)
                    moreData.value = it.resultList ?: listOf()
                }, object : ErrorConsumer() {
                    override fun onError(baseResp: BaseResp?) {
                        // Both LiveData get the same message; baseResp can be null, in which case
                        // null is posted.
                        errorMessage.value = baseResp?.msg
                        loadMoreError.value = baseResp?.msg
                    }
                }))
    }

    /**
     *  处理页面数据
     */
    private fun dealPageInfo(pageResult: PageResult?) {
        // Without page info, curPage and hasMoreData keep their previous values.
        pageResult?.let {
            curPage = it.curPage
            hasMoreData.value = it.isHasMore
        }
    }

    /**
     * 搜索数据
     */
    fun search(status: String?, paramName: String, keyword: String?) {
        // An empty or null keyword posts null to refreshData without any request and leaves the
        // stored search fields unchanged.
        if (keyword.isNullOrEmpty()) {
            refreshData.value = null
        } else {
            searchParamName = paramName
            searchKeyword = keyword
            refresh(status, true)
        }
    }

    /**
     * 构造提交的参数
     */
    private fun buildParams(isRefresh: Boolean): Map<String, String> {
        val params = mutableMapOf<String, String>()
        // Refresh always asks for page 1, and load-more asks for the page after the last reported
        // one: after curPage 3 the request sends "4".
        params["curPage"] = if (isRefresh) "1" else (curPage + 1).toString()
        params["pageSize"] = PAGE_SIZE
        // lendStatus is added only for a non-empty status, so a null status leaves this filter out
        // of the request.
        if (!status.isNullOrEmpty()) {
            params["lendStatus"] = status!!
        }
        if (!searchKeyword.isNullOrEmpty()) {
            // The keyword is sent under whichever parameter name search stored, so different
            // search fields map to different request keys.
            params[searchParamName] = searchKeyword!!
        }
        return params
    }

    /**
     * 提醒业主归还物品
     */
    fun remindOwner(orderId: String) {
        showProgressDialog.value = true
        compositeDisposable.add(apiService.remind(orderId).baseTrans()
                .doOnTerminate { showProgressDialog.value = false }
                .subscribe({
                    // Success is reported through errorMessage using a string resource, so the
                    // same observer shows both outcomes.
                    errorMessage.value = LMmanagerApplicaotion.context.getString(R.string.item_borrowing_remind_success_hint)
                }, object : ErrorConsumer() {
                    override fun onError(baseResp: BaseResp?) {
                        errorMessage.value = baseResp?.msg
                    }
                }))
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes pending requests, so their callbacks no longer post to LiveData after
        // the ViewModel is cleared.
        compositeDisposable.clear()
    }
}
