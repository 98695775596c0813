/*
 * A single helper that opens the phone dialer for a contact.
 */
package com.braberel.manager.ui.addressbook.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.braberel.manager.uitls.UIHelper

/**
 * 通讯录的公共操作
 */
object AddressBookUtils {

    /** 打开拨号界面，填好联系人的号码 */
    fun makeCall(context: Context, mobileNum: String?) {
        // ACTION_DIAL only fills in the number; the user still places the call.
        UIHelper.jump(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobileNum")))
    }
}
