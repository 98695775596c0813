/*
 * Shows the panels waiting to be read, paging them from the local DBFlow database and refreshing
 * that database from the server through MeterOfflineHelper. setContent wires pull-to-refresh,
 * load-more and item clicks, then loads page 0 from cache and starts a remote fetch. A successful
 * fetch reloads page 0 so the list shows the new cache. loadDataFromCache runs getDataFromCache on
 * the io thread and updates the adapter on the main thread. The query is built from the
 * filterStatus argument plus the inherited filterGroup, filterFrequency, filterType and keyword
 * fields.
 */
package com.braberel.manager.ui.panel.newui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.braberel.manager.R
import com.braberel.manager.core.extension.ioThread
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.core.util.LoginInfoManager
import com.braberel.manager.model.bean.PanelBean
import com.braberel.manager.model.bean.PanelBean_Table
import com.braberel.manager.ui.allapps.utils.CommonUtils
import com.braberel.manager.ui.panel.PanelSearchActivity
import com.braberel.manager.ui.panel.newui.PanelFedBackNewActivity
import com.braberel.manager.ui.panel.newui.PanelMainNewActivity
import com.braberel.manager.ui.panel.utils.MeterOfflineHelper
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DateUtils
import com.braberel.manager.uitls.NetUtils
import com.braberel.manager.uitls.Utils
import com.orhanobut.logger.Logger
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.sql.language.Method
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import io.reactivex.Single

/**
 * 待抄表
 */
class ToReadPanelListNewFragment : PanelListNewFragment() {


	/**
	 * Index of the last cache page shown; page n covers rows n*20 to n*20+19.
	 */
	private var curCachePage = 0

	/**
	 * Lazy, so mContext is only read on first use.
	 */
	private val offlineHelper by lazy {
		MeterOfflineHelper.getInstance(mContext)
	}
	//在线获取数据的回调
	private val onlineDataFetchListener = object : MeterOfflineHelper.DataFetchListener {
		// Once server data is stored, stops the spinner, lets the host activity update its
		// uncompleted data when not searching, and reloads the list from page 0; the cast requires
		// the host to be PanelMainNewActivity.
		override fun onSuccess() {
			requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
			if (!isSearch) {
				activity?.let {
					(it as PanelMainNewActivity).updateUnCompleteData()
				}
			}
			loadDataFromCache(true)
		}

		override fun onError() {
			requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
		}

		override fun onCancel() {
			requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
		}

	}


	/**
	 * Numeric status code from the arguments; an empty or non-numeric value means no status
	 * filter.
	 */
	private var filterStatus: String? = ""

	override fun setContent() {
		super.setContent()
		arguments?.run {
			filterStatus = getString(EXTRA_FILTER_STATUS)
		}
		// In search mode pull-to-refresh is disabled and nothing is loaded here; search() triggers
		// the load.
		if (isSearch) {
			requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = false
		} else {
			requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = true
			requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { getDataFromRemote() }
			// Page size 20 matches the limit used in getDataFromCache.
			adapter.openLoadMore(20)
			adapter.setOnLoadMoreListener {
				loadDataFromCache(false)
			}
			loadDataFromCache(true)

			getDataFromRemote()
		}
		// The position is checked against the adapter's data size before the feedback screen is
		// opened for a result.
		adapter.setToReadClickListener { position, panel ->
			if (!Utils.isIndexInvalid(position, adapter.data.size)) {
				Logger.e("点击事件："+Gson().toJson(panel))
				PanelFedBackNewActivity.startForResult(this, panel, position, REQUEST_CODE_FEED_BACK)
			}

		}
	}

	//从在线接口获取数据
	private fun getDataFromRemote() {
		// Without a network the spinner is cleared and a toast shown; the cached list stays as it
		// is.
		if (NetUtils.hasNetwork(mContext)) {
			requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
			offlineHelper.fetchDataOnline(onlineDataFetchListener)
		} else {
			requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
			CustomToast.noNetOrNetError(mContext)
		}
	}

	override fun onRefresh() {
		loadDataFromCache(true)
	}

	//从缓存（本地数据库）加载数据
	private fun loadDataFromCache(isRefresh: Boolean) {
		// Refresh restarts at page 0, load-more asks for the next page: after pages 0 and 1,
		// curCachePage is 1, so page 2 is read at offset 40.
		val nextPage = if (isRefresh) {
			0
		} else {
			curCachePage + 1
		}
		val disposable = Single.fromCallable {
			getDataFromCache(nextPage)
		}.subscribeOn(ioThread)
			.observeOn(mainThread)
			.doOnSuccess {
				// Advanced only on success, so a failed load-more retries the same page.
				curCachePage = nextPage
			}
			.subscribe({ data ->
				if (isRefresh) {
					adapter.setNewData(data)
					if (data.isEmpty()) {
						showEmptyView()
					} else {
						requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
					}
				} else {
					adapter.addData(data)
				}
				// Fewer than 20 rows means the last page was reached, so load-more stops.
				if (data.size < 20) {
					adapter.loadComplete()
				}
			}, { e ->
				e.printStackTrace()
				// A failed refresh shows a toast and the empty view; a failed load-more shows the
				// adapter's load-more failed view.
				if (isRefresh) {
					CustomToast.makeToast(mContext, "加载数据失败")
					showEmptyView()
				} else {
					adapter.showLoadMoreFailedView()
				}
			})
		compositeDisposable.add(disposable)
	}

	//从数据库获取数据
	private fun getDataFromCache(curPage: Int): List<PanelBean> {
		val communityId = LoginInfoManager.getCurrentCommunityId()
		val select = (select from PanelBean::class)
			.where(PanelBean_Table.communityId.eq(communityId))

		// Code 10 means overdue (meterStatus 1 or 2, plan date before today), 11 due today, 12
		// planned tomorrow, any other number matches meterStatus directly; with no code,
		// meterStatus 3 and 4 are excluded.
		val status = filterStatus?.toIntOrNull() ?: -1
		if (status != -1) {
			// SQLite date() keeps only the date part of planDate for comparison with the DateUtils
			// values.
			val dateMethod = Method("date", PanelBean_Table.planDate)
			val today = DateUtils.getNowDate()
			when (status) {
				STATUS_TODO_OVERTIME -> {
					select.and(PanelBean_Table.meterStatus.`in`(1, 2))
						.and(dateMethod.lessThan(today))
				}
				STATUS_TODO_TODAY -> {
					select.and(PanelBean_Table.meterStatus.eq(1))
						.and(dateMethod.eq(today))
				}
				STATUS_PLAN_TOMORROW -> {
					val tomorrow = DateUtils.getBeforeAndAfterDate(1)
					select.and(PanelBean_Table.meterStatus.eq(1))
						.and(dateMethod.eq(tomorrow))
				}
				else -> {
					select.and(PanelBean_Table.meterStatus.eq(status))
				}
			}
		} else {
			select.and(PanelBean_Table.meterStatus.notIn(3, 4))
		}

		// Rows sort by plan datetime, then panel serial number, with meterStatus added as the last
		// key further down.
		select.orderBy(
			Method("datetime", PanelBean_Table.planDate),
			true
		)
			.orderBy(PanelBean_Table.panelSerialNum, true)

		// Each optional filter is added with AND only when it is non-empty.
		if (!filterGroup.isNullOrEmpty()) {
			select.and(PanelBean_Table.groupID.eq(filterGroup))
		}
		if (!filterFrequency.isNullOrEmpty()) {
			select.and(PanelBean_Table.period.eq(filterFrequency))
		}
		if (!filterType.isNullOrEmpty()) {
			select.and(PanelBean_Table.typeID.eq(filterType))
		}
		// Substring match on location, serial number or panel serial number, grouped so the ORs do
		// not escape the other conditions.
		if (!keyword.isNullOrEmpty()) {
			select.and(
				OperatorGroup.clause()
					.or(PanelBean_Table.location.like("%$keyword%"))
					.or(PanelBean_Table.serialNum.like("%$keyword%"))
					.or(PanelBean_Table.panelSerialNum.like("%$keyword%"))
			)

		}
		select.orderBy(PanelBean_Table.meterStatus, true)

		// Search returns every match at once; otherwise 20 rows per page, e.g. page 2 reads offset
		// 40.
		if (!isSearch) {
			select.limit(20)
				.offset(curPage * 20)
		}

		return select.queryList()
	}

	override fun goSearch() {
		PanelSearchActivity.startForResult(this, false, REQUEST_CODE_SEARCH)
	}


	/**
	 * Reloads page 0 from cache only, without contacting the server.
	 */
	fun filterData(filterType: String, filterFrequency: String) {
		this.filterType = filterType
		this.filterFrequency = filterFrequency
		onRefresh()
	}

	/**
	 * An empty keyword leaves search mode and restores the refresh and paging handlers set in
	 * setContent.
	 */
	fun search(keyword: String) {
		this.keyword = keyword
		isSearch = !CommonUtils.isEmpty(keyword)
		if (isSearch) {
			requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = false
		} else {
			requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = true
			requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { getDataFromRemote() }
			adapter.openLoadMore(20)
			adapter.setOnLoadMoreListener {
				loadDataFromCache(false)
			}
		}

		onRefresh()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (resultCode != Activity.RESULT_OK) {
			return
		}
		// A search result reloads the cache; a feedback result refetches from the server, which
		// reloads the cache on success.
		when (requestCode) {
			REQUEST_CODE_SEARCH -> {
				loadDataFromCache(true)
			}
			REQUEST_CODE_FEED_BACK -> {
				getDataFromRemote()
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Releases the helper's resources when the view goes away.
		offlineHelper.releaseRes()
	}

	companion object {
		private const val EXTRA_FILTER_STATUS = "filterStatus"
		private const val REQUEST_CODE_FEED_BACK = 1
		private const val REQUEST_CODE_SEARCH = 2

		private const val STATUS_TODO_OVERTIME = 10
		private const val STATUS_TODO_TODAY = 11
		private const val STATUS_PLAN_TOMORROW = 12

		/**
		 * isSearch goes under the base class key EXTRA_IS_SEARCH; filterStatus is stored as a
		 * string and read back in setContent.
		 */
		fun getInstance(isSearch: Boolean = false, filterStatus: String = ""): ToReadPanelListNewFragment {
			val fragment = ToReadPanelListNewFragment()
			fragment.arguments = Bundle().apply {
				putBoolean(EXTRA_IS_SEARCH, isSearch)
				putString(EXTRA_FILTER_STATUS, filterStatus)
			}
			return fragment
		}
	}
}
