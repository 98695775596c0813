/*
 * Adapts the shared ID-QR scan screen to lending items to owners. A successful scan packs five
 * identity fields from the scanned bean into a map and opens the lend screen with it. The
 * manual-input button opens the same screen with no map. When the lend screen reports RESULT_OK,
 * this screen passes RESULT_OK on to its own caller and finishes. That chained result is what
 * makes the main screen refresh.
 */
package com.braberel.manager.ui.itemborrowing

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.braberel.manager.R
import com.braberel.manager.ui.common.ScanIdQRCodeActivity
import com.braberel.manager.ui.universalqrcode.bean.UQBusinessBean
import com.braberel.manager.uitls.UIHelper

class ItemBorrowingScanIdQrcodeActivity : ScanIdQRCodeActivity() {

    override fun onIdInfoGet(bean: UQBusinessBean) {
        // The keys are the names the lend screen receives; each value is taken from the scanned
        // bean as it is.
        val map = hashMapOf<String, Any>(
                "roomAddress" to bean.roomAddress,
                "roomId" to bean.roomId,
                "userName" to bean.userName,
                "userId" to bean.userId,
                "userToken" to bean.userToken
        )
        ItemBorrowingLendActivity.startForResult(this, map = map, requestCode = REQUEST_CODE_SCAN_RESULT)
    }

    override fun getTitleText(): String {
        return getString(R.string.item_borrowing_main_title)
    }

    override fun getScanHintText(): String {
        return getString(R.string.item_borrowing_scan_universal_qrcode_hint)
    }

    /**
     * Returning true makes the base scanner show the manual button, whose click is handled by
     * onManualInputButtonClick.
     */
    override fun showManualInputButton(): Boolean {
        return true
    }

    override fun onManualInputButtonClick() {
        ItemBorrowingLendActivity.startForResult(this, requestCode = REQUEST_CODE_MANUAL_INPUT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only success closes this screen; on any other result the scanner stays open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


    companion object {
        /**
         * Both codes lead to the same handling in onActivityResult.
         */
        private const val REQUEST_CODE_MANUAL_INPUT = 1
        private const val REQUEST_CODE_SCAN_RESULT = 2

        fun startForResult(context: Context, requestCode: Int) {
            UIHelper.jumpForResult(context, ItemBorrowingScanIdQrcodeActivity::class.java, requestCode)
        }
    }
}
