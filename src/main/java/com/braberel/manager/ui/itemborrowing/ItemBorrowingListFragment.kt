/*
 * Shows item-borrowing records for one status string in a paged, pull-to-refresh list, or as a
 * search result list when built with isSearch. The status from the arguments goes to the view
 * model on refresh and search and is matched against RxBus refresh events. The view model's
 * LiveData drive the adapter, the refresh spinner, a progress dialog and the load-more footer.
 * Tapping a record opens a lend, return or returned-detail screen based on its lend status, and a
 * RESULT_OK from the first two reloads the list.
 */
package com.braberel.manager.ui.itemborrowing

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.observe
import com.braberel.manager.core.extension.visible
import com.braberel.manager.ui.itemborrowing.adapter.ItemBorrowingListAdapter
import com.braberel.manager.ui.itemborrowing.bean.ItemBorrowingItemBean
import com.braberel.manager.ui.itemborrowing.bean.ItemBorrowingObjectBean
import com.braberel.manager.ui.itemborrowing.utils.ItemBorrowingRefreshListEvent
import com.braberel.manager.ui.itemborrowing.viewmodels.ItemBorrowingListViewModel
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.EmptyViewHelper
import com.braberel.manager.uitls.RxBus
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.item_borrowing_fragment_list.*
import java.util.ArrayList

class ItemBorrowingListFragment : BaseFragment() {

    companion object {
        /**
         * Shared by the lend and return screens; onActivityResult reloads only for this code
         * together with RESULT_OK.
         */
        private const val REQUEST_CODE_DETAIL = 1

        private const val EXTRA_STATUS = "status"
        private const val EXTRA_IS_SEARCH = "isSearch"

        /**
         * The status is kept as a string in the arguments and read back on every refresh, search
         * and event filter.
         */
        fun newInstance(status: String, isSearch: Boolean = false): ItemBorrowingListFragment {
            val fragment = ItemBorrowingListFragment()
            val args = Bundle()
            args.putString(EXTRA_STATUS, status)
            args.putBoolean(EXTRA_IS_SEARCH, isSearch)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId(): Int = R.layout.item_borrowing_fragment_list

    private var progressDialog: Dialog? = null

    /**
     * Created hidden; only onRefreshDataGet makes it visible.
     */
    private val myEmptyView by lazy {
        EmptyViewHelper.createDefaultEmptyView(mContext, recyclerView)
                .also { it.gone() }
    }

    private val adapter: ItemBorrowingListAdapter by lazy {
        ItemBorrowingListAdapter()
                .apply {
                    setEmptyView(myEmptyView)
                    openLoadMore(20)
                    // The lambda reads viewModel only when more is requested, so building the
                    // adapter does not create the view model.
                    setOnLoadMoreListener({ viewModel.loadMore() })
                    setOnDialBorrowerCallback(::dialBorrower)
                    setOnRemindOwnerCallback { recordId -> remindOwner(recordId) }
                    setOnItemClickListener(::onItemClick)
                }
    }

    /**
     * Observers are attached inside the lazy block, so they are registered once, on the first
     * access to viewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ItemBorrowingListViewModel::class.java)
                .apply {
                    this@ItemBorrowingListFragment.observe(refreshData) { onRefreshDataGet(it) }
                    this@ItemBorrowingListFragment.observe(moreData) { onMoreDataGet(it) }
                    this@ItemBorrowingListFragment.observe(errorMessage) { CustomToast.makeNetErrorToast(mContext, it) }
                    // A null value counts as not refreshing.
                    this@ItemBorrowingListFragment.observe(showRefreshLayout) { refreshLayout.isRefreshing = it == true }
                    this@ItemBorrowingListFragment.observe(showProgressDialog) { showProgress(it) }
                    // The emitted value is ignored; any emission just ends the adapter's loading
                    // state.
                    this@ItemBorrowingListFragment.observe(hasMoreData) { adapter.loadComplete() }
                    this@ItemBorrowingListFragment.observe(loadMoreError) { adapter.showLoadMoreFailedView() }
                }
    }

    /**
     * Missing arguments give false.
     */
    private val isSearch by lazy { arguments?.getBoolean(EXTRA_IS_SEARCH) ?: false }

    override fun setContent() {
        refreshLayout.setOnRefreshListener { refresh() }
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.margin_xsmall)
                .color(0)
                .showLastDivider()
                .build())
        recyclerView.adapter = adapter
        // Search lists cannot be pulled to refresh and, with refreshOnStart below, load nothing
        // until search is called.
        refreshLayout.isEnabled = !isSearch
    }

    override fun refreshOnStart(): Boolean {
        return !isSearch
    }

    fun search(paramName: String, keyword: String?) {
        // The status may be null when arguments are missing and is passed on as is.
        viewModel.search(arguments?.getString(EXTRA_STATUS), paramName, keyword)
    }

    override fun refresh() {
        viewModel.refresh(arguments?.getString(EXTRA_STATUS))
    }

    private fun showProgress(show: Boolean?) {
        if (show == true) {
            // Each show overwrites the stored dialog, so dismiss acts on the most recent one.
            progressDialog = DialogManager.showProgressDialog(mContext, null)
        } else {
            DialogManager.dismiss(progressDialog)
        }
    }

    private fun onRefreshDataGet(data: List<ItemBorrowingItemBean>?) {
        adapter.setNewData(data)
        // The adapter is given the data first, even when it is null, and only then is the empty
        // view shown.
        if (data.isNullOrEmpty()) {
            myEmptyView.visible()
        }
    }

    private fun onMoreDataGet(data: List<ItemBorrowingItemBean>?) {
        adapter.addData(data)
    }

    private fun dialBorrower(phoneNumber: String?) {
        DialogManager.sendCall(mContext, phoneNumber)
    }

    private fun remindOwner(recordId: String?) {
        // A null id shows no dialog; the view model is asked only after the user confirms.
        if (recordId != null) {
            AlertDialog.Builder(mContext)
                    .setMessage(R.string.item_borrowing_remind_dialog_message)
                    .setPositiveButton(R.string.confirm, { _, _ -> viewModel.remindOwner(recordId) })
                    .setNegativeButton(R.string.cancel, null)
                    .show()
        }
    }

    // The lend status decides which screen opens for the record
    private fun onItemClick(itemBean: ItemBorrowingItemBean) {
        // Statuses other than these three do nothing on tap.
        when (itemBean.lendStatus) {
            "0" -> {
                // Null fields become empty strings. Each goods line maps to an object bean with a
                // blank third field, and noReturnNum is parsed to an Int, with null or unparsable
                // text giving 0, so "3" gives 3 and "x" gives 0.
                ItemBorrowingLendActivity.startForResult(
                        this,
                        itemBean.orderId ?: "",
                        itemBean.lendUserName ?: "",
                        itemBean.lendUserRoomAddress ?: "",
                        ArrayList((itemBean.orderGoodsList ?: emptyList())
                                .map { ItemBorrowingObjectBean(
                                        it.goodsId,
                                        it.goodsName,
                                        "",
                                        it.lendNum,
                                        it.noReturnNum?.toIntOrNull() ?: 0
                                ) }),
                        itemBean.planReturnTime ?: "",
                        REQUEST_CODE_DETAIL)
            }
            "1" -> {
                ItemBorrowingReturnActivity.startForResult(
                        this,
                        itemBean.orderId ?: "",
                        REQUEST_CODE_DETAIL)
            }
            "2" -> {
                // Started without a result, so closing it never triggers a refresh.
                ItemBorrowingReturnedDetailActivity.start(
                        mContext,
                        itemBean.orderId ?: "")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept in compositeDisposable; the filter compares the event's status with this
        // fragment's, so only the list showing that status reloads.
        compositeDisposable.add(
                RxBus.getInstance().toObservable(ItemBorrowingRefreshListEvent::class.java)
                        .filter { it.status == arguments?.getString(EXTRA_STATUS) }
                        .subscribe { refresh() }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other results leave the list unchanged.
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == Activity.RESULT_OK) {
            refresh()
        }
    }

}
