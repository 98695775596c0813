/*
 * Returns some or all of the still-unreturned items of one borrowing order. refresh() asks
 * ItemBorrowingDetailViewModel for the order detail, showDetail() turns goods with a positive
 * unreturned count into one selectable category, and returnObjects() posts the chosen counts with
 * the remark. Loading state drives the LoadView, and on success the activity broadcasts a list
 * refresh and finishes with RESULT_OK.
 */
package com.braberel.manager.ui.itemborrowing

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.observe
import com.braberel.manager.ui.itemborrowing.adapter.ItemBorrowingSelectObjectsAdapter
import com.braberel.manager.ui.itemborrowing.bean.ItemBorrowingItemBean
import com.braberel.manager.ui.itemborrowing.bean.ItemBorrowingObjectBean
import com.braberel.manager.ui.itemborrowing.bean.ItemBorrowingObjectCategoryBean
import com.braberel.manager.ui.itemborrowing.utils.ItemBorrowingRefreshListEvent
import com.braberel.manager.ui.itemborrowing.viewmodels.ItemBorrowingDetailViewModel
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.RxBus
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.widget.LoadView
import com.google.gson.Gson
import kotlinx.android.synthetic.main.item_borrowing_activity_return.*

/**
 * 归还：选择本次归还的物品数量（不超过未还数量），可填备注
 */
class ItemBorrowingReturnActivity : BaseTitleLoadViewActivity() {

    // Falls back to an empty string when the extra is missing, so requests never receive null.
    private val orderId by lazy { intent.getStringExtra(EXTRA_ORDER_ID) ?: "" }
    private val objectsAdapter by lazy { ItemBorrowingSelectObjectsAdapter() }
    private var progressDialog: Dialog? = null

    private val loadView: LoadView by lazy {
        // The reload action on the error view repeats refresh().
        LoadView.create(this).apply { setReloadListener { refresh() } }
    }

    // Observers are registered on first access, which is refresh(), because setContent() does not
    // touch the view model.
    private val viewModel by lazy {
        ViewModelProvider(this).get(ItemBorrowingDetailViewModel::class.java).apply {
            observe(_detailData, ::showDetail)
            observe(loading) {
                if (it == true) loadView.onLoad() else loadView.onloadFinish()
            }
            observe(loadingError) {
                CustomToast.makeNetErrorToast(mContext, it)
                loadView.onError()
            }
            observe(showProgress) {
                DialogManager.dismiss(progressDialog)
                progressDialog = if (it == true) DialogManager.showProgressDialog(mContext, null) else null
            }
            observe(errorMessage) { CustomToast.makeNetErrorToast(mContext, it) }
            observe(returnSuccess) {
                // 全部还完的借用单进入已归还列表
                RxBus.getInstance().send(ItemBorrowingRefreshListEvent("2"))
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.item_borrowing_activity_return

    override fun getTitleString(): String = getString(R.string.item_borrowing_return_title)

    override fun setContent() {
        objectsView.layoutManager = LinearLayoutManager(this)
        objectsView.adapter = objectsAdapter
        returnButton.setOnClickListener { returnObjects() }
    }

    override fun refresh() {
        viewModel.getDetail(orderId)
    }

    private fun showDetail(bean: ItemBorrowingItemBean) {
        borrowerNameView.text = bean.lendUserName
        // lendType 2 is an outside borrower, shown with their company; any other value shows the
        // owner's room address.
        borrowerRoomView.text = if (bean.lendType == "2") bean.lendUserCompany else bean.lendUserRoomAddress
        lendTimeView.text = bean.lendOutTime
        planReturnTimeView.text = bean.planReturnTime
        // 未还的物品，剩余数为未还数量
        val goods = (bean.orderGoodsList ?: emptyList())
                .filter { (it.noReturnNum?.toIntOrNull() ?: 0) > 0 }
                .map { ItemBorrowingObjectBean(it.goodsId, it.goodsName, it.goodsPicture, it.noReturnNum) }
        // Goods whose noReturnNum is missing, non-numeric or 0 were dropped above. The rest go
        // into one category with a null id, so the category-based select adapter can show them
        // under a single heading.
        objectsAdapter.setNewData(listOf(ItemBorrowingObjectCategoryBean(null, getString(R.string.item_borrowing_return_objects), goods)))
    }

    private fun returnObjects() {
        // Only goods with a positive chosen count are kept, across all categories. For example,
        // choosing 1 of g1 and 0 of g2 sends [{"goodsId":"g1","returnNum":1}].
        val goods = objectsAdapter.data.flatMap { it.goodsList ?: emptyList() }.filter { it.selectedNum > 0 }
        if (goods.isEmpty()) {
            CustomToast.makeToast(mContext, R.string.item_borrowing_select_return_objects_hint)
            return
        }
        // The remark is trimmed and may be empty.
        viewModel.returnObjects(mapOf(
                "orderId" to orderId,
                "returnGoods" to Gson().toJson(goods.map { mapOf("goodsId" to it.goodsId, "returnNum" to it.selectedNum) }),
                "remark" to remarkInput.text.trim().toString()
        ))
    }

    companion object {
        private const val EXTRA_ORDER_ID = "orderId"

        /**
         * Only the order id is passed; everything on the page is loaded from the server by
         * refresh().
         */
        fun startForResult(fragment: Fragment, orderId: String, requestCode: Int) {
            UIHelper.jumpForResult(fragment, Intent(fragment.context, ItemBorrowingReturnActivity::class.java)
                    .putExtra(EXTRA_ORDER_ID, orderId), requestCode)
        }
    }
}
