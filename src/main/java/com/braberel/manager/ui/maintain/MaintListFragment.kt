/*
 * Shows a paged list of maintenance tasks read from the local DBFlow cache for one community,
 * filtered by status, group, category and an optional column/keyword search. refresh() asks
 * MaintOfflineHelper for online data when a network is present and always reloads page 0 from the
 * cache; a successful online fetch triggers another cache reload. The filter view, search() and
 * onActivityResult change the shared filter fields and then reload from the cache, while curPage
 * carries the paging position between a refresh and later load-more calls. Selected tasks can be
 * assigned to an executor picked in another activity: the server call runs first, then the local
 * rows are updated and the list is reloaded. The host activity gets selection, assignment and
 * refresh-size events only if it implements AssignTaskListener or DataListener.
 */
package com.braberel.manager.ui.maintain

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.PageResult
import cn.com.uama.retrofitmanager.bean.PagedBean
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.core.db.AppDatabase
import com.braberel.manager.core.extension.baseTrans
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.ioThread
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.core.extension.visible
import com.braberel.manager.ui.maintain.adapter.MaintMainAdapter
import com.braberel.manager.ui.maintain.api.DeviceMaintApi
import com.braberel.manager.ui.maintain.bean.DeviceMaintAssignExecutorBean
import com.braberel.manager.ui.maintain.bean.DeviceMaintExecutorBean
import com.braberel.manager.ui.maintain.bean.MaintBean
import com.braberel.manager.ui.maintain.bean.MaintBean_Table
import com.braberel.manager.ui.maintain.utils.MaintOfflineHelper
import com.braberel.manager.ui.maintain.widget.DeviceMaintFilterView
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DateUtils
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.DividerItemDecoration
import com.braberel.manager.uitls.EmptyViewHelper
import com.braberel.manager.uitls.NetUtils
import com.braberel.manager.uitls.Utils
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.and
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.`in`
import com.raizlabs.android.dbflow.kotlinextensions.like
import com.raizlabs.android.dbflow.kotlinextensions.lessThan
import com.raizlabs.android.dbflow.kotlinextensions.limit
import com.raizlabs.android.dbflow.kotlinextensions.notEq
import com.raizlabs.android.dbflow.kotlinextensions.offset
import com.raizlabs.android.dbflow.sql.language.Method
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.property.Property
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction
import io.reactivex.Observable
import kotlinx.android.synthetic.main.maint_fragment_list.view.*

class MaintListFragment : BaseFragment() {

    companion object {

        /**
         * onActivityResult dispatches on these request codes to tell apart the three activities
         * launched for a result.
         */
        private const val REQUEST_CODE_START_MAINT = 1
        private const val REQUEST_CODE_SEARCH = 2
        private const val REQUEST_CODE_CHOOSE_EXECUTOR = 3

        private const val EXTRA_IS_SEARCH = "isSearch"
        private const val EXTRA_STATUS = "status"


        /**
         * Pseudo-statuses that createCachedDataObservable turns into a status set plus a date
         * condition; any other numeric status is compared directly with maintStatus.
         */
        private const val STATUS_TODO_OVERTIME = 10 // 未完成的逾期任务
        private const val STATUS_TODO_TODAY = 11 // 未完成的今日任务
        private const val STATUS_PLAN_TOMORROW = 12 // 计划表明天任务

        @JvmStatic
        fun newInstance(isSearch: Boolean = false, status: String? = null): MaintListFragment {
            return with(MaintListFragment()) {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_IS_SEARCH, isSearch)
                    putString(EXTRA_STATUS, status)
                }
                this
            }
        }
    }

    // Holds the next page index: it is set to page + 1 after every query, so a refresh of page 0
    // leaves 1 and the next load-more reads offset 20.
    private var curPage = 0
    private val pageSize = 20
    // An empty string means no filter for each of these fields; all of them are read when the
    // cache query runs, not when it is built.
    private var filterStatus = ""
    private var filterCategory = ""
    private var filterGroup = ""
    private var searchParamName = ""
    private var searchKeyword = ""
    private var filterView: DeviceMaintFilterView? = null
    // Evaluated once on first use and then kept for the life of this fragment instance.
    private val currentCommunityId: String by lazy {
        loadCurrentCommunityId()
    }
    private var offlineHelper: MaintOfflineHelper? = null

    private val isSearch: Boolean by lazy {
        arguments?.run {
            getBoolean(EXTRA_IS_SEARCH)
        } ?: false
    }

    // Index of the row opened from onItemClick; onActivityResult replaces that row with the
    // returned bean, and -1 means none.
    internal var inDetailPosition = -1

    // Needs the fragment view to exist; it starts hidden and is shown when a refresh returns no
    // rows or a search has an empty keyword.
    private val emptyView: View by lazy {
        EmptyViewHelper.createDefaultEmptyView(mContext, view!!.recyclerView as ViewGroup)
                .also { it.gone() }
    }

    // Created on first access in setContent; the load-more listener is registered only outside
    // search mode, because search queries are not paged.
    internal val adapter: MaintMainAdapter by lazy {
        MaintMainAdapter().apply {
            openLoadMore(pageSize)
            if (!isSearch) {
                setOnLoadMoreListener {
                    loadMoreFromCache()
                }
            }
            setEmptyView(emptyView)
            listener = object : MaintMainAdapter.Listener {
                override fun onSelectedItemsChange(selectedTasks: List<MaintBean>, isAllSelected: Boolean) {
                    assignTaskListener?.onSelectedTaskListChange(selectedTasks, isAllSelected)
                }

                override fun onItemClick(position: Int) {
                    // Ignores click positions that are outside the current data.
                    if (Utils.isIndexInvalid(position, adapter.data.size)) {
                        return
                    }

                    inDetailPosition = position

                    val item = adapter.getItem(position) as MaintBean

                    // Values up to 3 open the start screen for a result, 4 opens the detail screen
                    // and 6 shows a toast; 5 and any other value do nothing.
                    val maintStatus = item.getMaintStatus()
                    when {
                        maintStatus <= 3 -> {
                            MaintStartActivity.startForResult(this@MaintListFragment, item, REQUEST_CODE_START_MAINT)
                        }
                        maintStatus == 4 -> {
                            MaintDetailActivity.start(this@MaintListFragment, item)
                        }

                        maintStatus == 6 -> {
                            CustomToast.makeToast(mContext, R.string.device_is_maint_plz_upload_soon)
                        }
                    }
                }

            }
        }
    }

    // as? yields null when the host activity does not implement the interface, and then the
    // callback is skipped.
    private val assignTaskListener
        get() = activity as? AssignTaskListener

    interface AssignTaskListener {
        fun onSelectedTaskListChange(selectedTaskList: List<MaintBean>, isAllSelected: Boolean)
        fun onAssignSuccess()
    }

    private val dataListener
        get() = activity as? DataListener

    interface DataListener {
        fun onRefreshDataGet(dataSize: Int)
    }


    override fun setContent() {
        // This is the initial status only; the filter view callback overwrites it later.
        filterStatus = arguments?.getString(EXTRA_STATUS) ?: ""

        view!!.recyclerView.layoutManager = LinearLayoutManager(mContext)
        view!!.recyclerView.addItemDecoration(DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, R.drawable.normal_divider))
        view!!.recyclerView.adapter = adapter
        if (isSearch) {
            view!!.refreshLayout.isEnabled = false
        } else {
            view!!.refreshLayout.isEnabled = true

            view!!.refreshLayout.setOnRefreshListener { refresh() }
        }
    }

    // Search lists stay empty until search() runs.
    override fun refreshOnStart(): Boolean {
        return !isSearch
    }

    override fun refresh() {
        // The cache reload clears this spinner when it terminates; the online fetch also clears it
        // on error or cancel.
        view!!.refreshLayout.isRefreshing = true

        // The helper is created once, reused on later refreshes and released in onDestroyView.
        if (NetUtils.hasNetwork(mContext)) {
            if (this.offlineHelper == null) {
                this.offlineHelper = MaintOfflineHelper.getInstance(mContext)
            }

            this.offlineHelper?.fetchDataOnline(object : MaintOfflineHelper.DataFetchListener {
                override fun onSuccess() {
                    // Queries the cache again after the online fetch succeeds, so the list is
                    // built twice in one refresh.
                    refreshFromCache()
                }

                override fun onError() {
                    view!!.refreshLayout.isRefreshing = false
                }

                override fun onCancel() {
                    view!!.refreshLayout.isRefreshing = false
                }
            })
        } else {
            // 无网络
            CustomToast.noNetOrNetError(mContext)
        }

        //          都加载缓存数据
        this.refreshFromCache()
    }

    private fun refreshFromCache() {
        // Always reads page 0 and replaces the adapter data; doAfterTerminate clears the spinner
        // and loading state on both completion and error.
        val disposable = createCachedDataObservable(true)
                .doAfterTerminate {
                    view!!.refreshLayout.isRefreshing = false
                    misLoading()
                }
                .subscribe({ result ->
                    if (result.isEmpty()) {
                        emptyView.visible()
                    }

                    adapter.setNewData(result)
                    // Reports only the size of the first page, at most pageSize rows outside
                    // search mode, not a total count.
                    dataListener?.onRefreshDataGet(result.size)
                })
        compositeDisposable.add(disposable)
    }

    private fun loadMoreFromCache() {
        // Appends the page stored in curPage; a failure shows the adapter's load-more failure
        // view.
        val disposable = createCachedDataObservable(false)
                .subscribe({ result ->
                    adapter.addData(result)
                }, {
                    adapter.showLoadMoreFailedView()
                })
        compositeDisposable.add(disposable)
    }

    private fun createCachedDataObservable(isRefresh: Boolean): Observable<List<MaintBean>> {
        val page = if (isRefresh) {
            0
        } else {
            curPage
        }
        // The query is built and run inside fromCallable on ioThread, so it uses the filter values
        // current at subscription time.
        return Observable.fromCallable {
            val queryResult = SQLite.select().from(MaintBean::class)
                    .where(MaintBean_Table.communityId eq currentCommunityId)

            // An empty or non-numeric status becomes -1, which takes the branch that only hides
            // status 5.
            val status = filterStatus.toIntOrNull() ?: -1
            if (status != -1) {
                val todayDateStr = DateUtils.getNowDate()
                // The comparison is against the string that SQLite's date() returns for maintDate,
                // so the DateUtils strings match only if they use that same format.
                val dateMethod = Method("date", MaintBean_Table.maintDate)

                when (status) {
                    STATUS_TODO_OVERTIME -> {
                        // Overdue covers statuses 1, 2 and 3 dated before today; the today and
                        // tomorrow cases cover only statuses 2 and 3.
                        queryResult and (MaintBean_Table.maintStatus `in` listOf(2, 3, 1)) and (dateMethod lessThan todayDateStr)
                    }
                    STATUS_TODO_TODAY -> {
                        queryResult and (MaintBean_Table.maintStatus `in` listOf(2, 3)) and (dateMethod eq todayDateStr)
                    }
                    STATUS_PLAN_TOMORROW -> {
                        val tomorrowDateStr = DateUtils.getBeforeAndAfterDate(1)
                        queryResult and (MaintBean_Table.maintStatus `in` listOf(2, 3)) and (dateMethod eq tomorrowDateStr)
                    }

                    else -> {
                        // For example, status "4" lists only rows whose maintStatus is 4.
                        queryResult and (MaintBean_Table.maintStatus eq status)
                    }
                }
            } else {
                // With no status filter, rows with status 5 are hidden.
                queryResult.and(MaintBean_Table.maintStatus notEq 5)
            }

            if (filterGroup.isNotEmpty()) {
                queryResult and (MaintBean_Table.groupID eq filterGroup)
            }

            if (filterCategory.isNotEmpty()) {
                queryResult and (MaintBean_Table.typeID eq filterCategory)
            }

            if (searchParamName.isNotEmpty() && searchKeyword.isNotEmpty()) {
                // searchParamName is used as a raw column name, and the keyword becomes a
                // substring pattern, so "pump" matches "%pump%".
                queryResult and (Property<String>(MaintBean::class.java, searchParamName) like "%$searchKeyword%")
            }

            // Paging applies only outside search: page 2 becomes limit 20 offset 40, while a
            // search returns every matching row.
            if (!isSearch) {
                queryResult limit pageSize offset pageSize * page
            }


            val queryResultList = queryResult.queryList()

            PagedBean<MaintBean>().apply {
                resultList = queryResultList
                pageResult = PageResult().also {
                    it.curPage = page + 1
                    // A full page counts as "has more", so when the row count is an exact multiple
                    // of 20 one extra load-more returns an empty page.
                    it.isHasMore = !isSearch && queryResultList.size >= pageSize
                }
            }
        }.subscribeOn(ioThread
        ).observeOn(mainThread
        ).map { result ->
            curPage = result.pageResult.curPage

            // Runs on the main thread after every query, including a refresh, and stops load-more
            // once a page comes back short.
            if (!result.pageResult.isHasMore) {
                adapter.loadComplete()
            }

            result.resultList
        }
    }

    // The filter view is built on the first call with this container; later calls ignore the
    // container and only toggle the view.
    fun toggleFilterDialog(filterViewContainer: ViewGroup) {
        if (filterView == null) {
            setupFilterView(filterViewContainer)
        }

        filterView?.toggle()
    }

    fun dismissFilterView() {
        if (filterView?.isShown == true) {
            filterView?.dismiss()
        }
    }

    private fun setupFilterView(filterViewContainer: ViewGroup) {
        // The callback replaces all three filters together and reloads from page 0.
        filterView = DeviceMaintFilterView(filterViewContainer) { newCategoryId, newStatusId, newGroupId ->
            filterCategory = newCategoryId
            filterStatus = newStatusId
            filterGroup = newGroupId

            refreshFromCache()
        }

        // Preselects the status passed in the arguments so the filter view matches the list.
        if (filterStatus.isNotEmpty()) {
            filterView?.setSelectedStatusId(filterStatus)
        }
    }

    fun goSearch() {
        MaintNewSearchActivity.startForResult(this, REQUEST_CODE_SEARCH)
    }

    // 按 paramName 对应的列模糊搜索缓存数据
    fun search(paramName: String, keyword: String) {
        // An empty keyword clears the list but keeps the earlier searchParamName and
        // searchKeyword.
        if (keyword.isEmpty()) {
            adapter.setNewData(null)
            emptyView.visible()
            return
        }

        // Kept in fields so later reloads, such as after an assignment, apply the same search
        // again.
        searchParamName = paramName
        searchKeyword = keyword

        showLoading()

        refreshFromCache()
    }

    fun goChooseExecutor() {
        DeviceMaintChooseExecutorActivity.startForResult(this, REQUEST_CODE_CHOOSE_EXECUTOR)
    }

    fun setInEditMode(inEditMode: Boolean) {
        adapter.setInEditMode(inEditMode)

        if (!isSearch) {
            view!!.refreshLayout.isEnabled = !inEditMode
        }
    }

    fun toggleAll() {
        adapter.toggleAll()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            REQUEST_CODE_START_MAINT -> {
                // The row is replaced only if inDetailPosition is still inside the current data.
                if (data != null) {
                    (data.getSerializableExtra("maintBean") as MaintBean?)?.also { newMaint ->
                        if (Utils.isIndexValid(inDetailPosition, adapter.data.size)) {
                            adapter.data[inDetailPosition] = newMaint
                            adapter.notifyDataSetChanged()
                        }
                    }
                }

                // Passes an OK result on to the host activity even when no bean came back.
                activity?.setResult(Activity.RESULT_OK)
            }
            // Reloads from the cache with the current filters and search fields.
            REQUEST_CODE_SEARCH -> {
                // 基于缓存的搜索
                refreshFromCache()
            }
            REQUEST_CODE_CHOOSE_EXECUTOR -> {
                // The executor may be null; confirmExecutorForSelectedTasks then returns without
                // doing anything.
                val executor = DeviceMaintChooseExecutorActivity.getExecutor(data)

                confirmExecutorForSelectedTasks(executor)
            }
        }
    }

    // Returns without any feedback for a null executor, an empty executor id or an empty
    // selection. Otherwise it sends the selected maintIDs to the server. After success it updates
    // the beans and the database on ioThread, reloads the list, then dismisses the dialog and
    // notifies the host.
    private fun confirmExecutorForSelectedTasks(executor: DeviceMaintExecutorBean?) {
        if (executor == null) {
            return
        }

        val executorUserId = executor.id
        if (executorUserId.isNullOrEmpty()) {
            return
        }

        val selectedTasks = adapter.getSelectedTasks()
        if (selectedTasks.isEmpty()) {
            return
        }

        val maintIdList = selectedTasks.map {
            it.maintID
        }

        val assignBean = DeviceMaintAssignExecutorBean(maintIdList, executorUserId)

        val dialog = DialogManager.showProgressDialog(mContext, null)

        val disposable = DeviceMaintApi.assignTasks(assignBean)
                .baseTrans()
                .subscribeOn(ioThread)
                .doOnNext {

                    // Runs only for an item emitted after the server call, so the local rows
                    // change only when the assignment succeeded.
                    for (item in selectedTasks) {
                        item.executorId = executorUserId
                        item.executorUserName = executor.userName
                        item.executorUserMobile = executor.mobileNum
                    }

                    // Writes the changed executor fields of the selected rows in one DBFlow update
                    // transaction.
                    val transaction = FastStoreModelTransaction
                            .updateBuilder(FlowManager.getModelAdapter(MaintBean::class.java))
                            .addAll(selectedTasks)
                            .build()
                    FlowManager.getDatabase(AppDatabase::class.java).executeTransaction(transaction)
                }
                .observeOn(mainThread)
                .doAfterNext {
                    // Search mode reloads only the cache; the normal list does a full refresh that
                    // includes the online fetch.
                    if (isSearch) {
                        refreshFromCache()
                    } else {
                        refresh()
                    }
                }
                .subscribe({
                    DialogManager.dismiss(dialog)

                    assignTaskListener?.onAssignSuccess()
                }, object : ErrorConsumer() {
                    // Also reached if the database write in doOnNext throws; the toast uses
                    // resp?.msg, which may be null.
                    override fun onError(resp: BaseResp?) {
                        DialogManager.dismiss(dialog)

                        CustomToast.makeNetErrorToast(mContext, resp?.msg)
                    }
                })

        compositeDisposable.add(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the helper that refresh() created, if one was created.
        offlineHelper?.releaseRes()
    }


    override fun getLayoutResId(): Int = R.layout.maint_fragment_list
}
