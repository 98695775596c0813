/*
 * Runs the item-borrowing home screen: a three-tab pager of borrowing lists, a search button and
 * two lend buttons. The owner button goes through the ID QR scan screen, while the others button
 * opens the lend screen directly. Both are started for a result. Any RESULT_OK that comes back is
 * broadcast as an ItemBorrowingRefreshListEvent on RxBus, which lets the lists reload without this
 * activity holding references to them.
 */
package com.braberel.manager.ui.itemborrowing

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.ui.itemborrowing.utils.ItemBorrowingRefreshListEvent
import com.braberel.manager.uitls.RxBus
import com.braberel.manager.uitls.UIHelper
import kotlinx.android.synthetic.main.item_borrowing_activity_main.*
import kotlin.jvm.JvmStatic

class ItemBorrowingMainActivity : BaseTitleLoadViewActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.item_borrowing_activity_main
    }

    override fun getTitleString(): String {
        return getString(R.string.item_borrowing_main_title)
    }

    override fun getBarRightResId(): Int {
        return R.mipmap.icon_search_new
    }

    override fun barRightOnclick() {
        // Search receives the selected tab index as text, for example "1" for the middle tab,
        // which matches the "0"/"1"/"2" arguments the fragments are built with.
        ItemBorrowingSearchActivity.start(this, tabLayout.currentTab.toString())
    }

    override fun setContent() {
        tabLayout.setViewPager(viewPager, resources.getStringArray(R.array.item_borrowing_main_tab_names), this,
                arrayListOf<Fragment>(
                        ItemBorrowingListFragment.newInstance("0"),
                        ItemBorrowingListFragment.newInstance("1"),
                        ItemBorrowingListFragment.newInstance("2")
                )
        )
        // Opens on index 1, the fragment created with "1", instead of the first tab.
        tabLayout.setCurrentTab(1, false)

        ownersBorrowButton.setOnClickListener {
            lendToOwners()
        }
        othersBorrowButton.setOnClickListener {
            lendToOthers()
        }
    }

    private fun lendToOwners() {
        // The scan screen returns RESULT_OK only after the lend screen it opens has itself
        // returned RESULT_OK.
        ItemBorrowingScanIdQrcodeActivity.startForResult(this, REQUEST_CODE_SCAN_QRCODE)
    }

    private fun lendToOthers() {
        ItemBorrowingLendActivity.startForResult(this, true, requestCode = REQUEST_CODE_LEND_TO_OTHERS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes are not checked, so a successful result from either lend flow triggers the
        // same refresh, and a cancelled result from either is ignored.
        if (resultCode != Activity.RESULT_OK) return
        // Sent through the bus so that every subscriber to this event type can reload, not just
        // one fragment.
        RxBus.getInstance().send(ItemBorrowingRefreshListEvent())
    }

    companion object {
        /**
         * These codes only label the two launches; onActivityResult treats both alike.
         */
        private const val REQUEST_CODE_SCAN_QRCODE = 1
        private const val REQUEST_CODE_LEND_TO_OTHERS = 2

        @JvmStatic
        fun start(context: Context) {
            UIHelper.jump(context, ItemBorrowingMainActivity::class.java)
        }
    }
}
