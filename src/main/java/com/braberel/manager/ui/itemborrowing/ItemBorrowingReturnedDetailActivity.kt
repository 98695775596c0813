/*
 * Shows the return records of one borrowing order, identified by the orderId extra. refresh()
 * reads that id and asks ItemBorrowingDetailViewModel for the detail. The observers registered
 * when the view model is first accessed feed the records into the adapter, switch the LoadView
 * between loading and finished, and show a network-error toast. The lazy properties depend on each
 * other in a chain: viewModel → adapter → emptyView → recyclerView. For that reason, none of them
 * may be touched before the layout is inflated.
 */
package com.braberel.manager.ui.itemborrowing

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.observe
import com.braberel.manager.core.extension.visible
import com.braberel.manager.ui.itemborrowing.adapter.ItemBorrowingReturnRecordAdapter
import com.braberel.manager.ui.itemborrowing.viewmodels.ItemBorrowingDetailViewModel
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.EmptyViewHelper
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.widget.LoadView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.item_borrowing_activity_returned_detail.*
import kotlin.jvm.JvmStatic

class ItemBorrowingReturnedDetailActivity : BaseTitleLoadViewActivity() {

    override fun getLayoutResId(): Int = R.layout.item_borrowing_activity_returned_detail

    override fun getTitleString(): String {
        return getString(R.string.item_borrowing_returned_detail_title)
    }

    /**
     * Built lazily because attaching the empty view requires recyclerView, which exists only after
     * the layout is set.
     */
    private val adapter: ItemBorrowingReturnRecordAdapter by lazy {
        val adapter = ItemBorrowingReturnRecordAdapter()
        adapter.setEmptyView(emptyView)
        adapter
    }

    /**
     * Created hidden so it does not appear before data arrives; the remarks observer makes it
     * visible when the result is null or empty.
     */
    private val emptyView by lazy {
        val view = EmptyViewHelper.createDefaultEmptyView(this, recyclerView)
        view.gone()
        view
    }

    /**
     * The first access, in refresh(), creates the view model and registers all three observers;
     * later refreshes reuse them.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ItemBorrowingDetailViewModel::class.java).apply {
            observe(this@ItemBorrowingReturnedDetailActivity, remarks) {
                adapter.setNewData(it)
                if (it.isNullOrEmpty()) {
                    emptyView.visible()
                }
            }
            observe(this@ItemBorrowingReturnedDetailActivity, loading) {
                // Comparing with true treats a null loading value the same as false.
                if (it == true) {
                    loadView.onLoad()
                } else {
                    loadView.onloadFinish()
                }
            }
            observe(this@ItemBorrowingReturnedDetailActivity, loadingError) {
                CustomToast.makeNetErrorToast(mContext, it)
                // The error state's reload listener calls refresh(), so a retry repeats the
                // request with the same order id.
                loadView.onError()
            }
        }
    }

    private val loadView: LoadView by lazy {
        val loadView = LoadView.create(this)
        loadView.setReloadListener { refresh() }
        loadView
    }

    override fun setContent() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Only the last row gets a divider, sized margin_xsmall; every other row gets 0. For
        // example, with 5 records only position 4 gets the gap.
        recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .sizeProvider { position, _ ->
                    if (position == adapter.data.size - 1) {
                        resources.getDimensionPixelSize(R.dimen.margin_xsmall)
                    } else {
                        0
                    }
                }
                .build())
        recyclerView.adapter = adapter
    }


    override fun refresh() {
        // If the extra is missing, an empty string is passed to getDetail unchanged.
        viewModel.getDetail(intent.getStringExtra(EXTRA_ORDER_ID) ?: "")
    }


    companion object {
        /**
         * The key is shared by start(), which writes the extra, and refresh(), which reads it.
         */
        private const val EXTRA_ORDER_ID = "orderId"

        @JvmStatic
        fun start(context: Context, orderId: String) {
            val intent = Intent(context, ItemBorrowingReturnedDetailActivity::class.java)
            intent.putExtra(EXTRA_ORDER_ID, orderId)
            UIHelper.jump(context, intent)
        }
    }

}
