/*
 * Hosts the address-switching screen: setContent reads the stored user type, then shows leaders a
 * tabbed SwitchAddressGroupFragment opened on the tab for the saved selection's type, and shows
 * other users a single SwitchAddressListFragment. The search button opens
 * SwitchAddressSearchActivity. An OK result from that search, like a pick in a hosted fragment,
 * ends in finishSuccess, so the caller of startForResult receives RESULT_OK.
 */
package com.braberel.manager.ui.switchaddress

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.model.bean.UserTypeEnum
import com.braberel.manager.ui.switchaddress.util.SwitchAddressUtils
import com.braberel.manager.uitls.BuriedPointUtils
import com.braberel.manager.uitls.UIHelper

/**
 * 切换项目，切换组，切换分公司
 *
 */
class SwitchAddressActivity : BaseTitleLoadViewActivity() {

    /**
     * barRightOnclick reads this, so it holds the stored type only after setContent has run.
     */
    private var loginType = UserTypeEnum.LEADER

    override fun getLayoutResId(): Int = R.layout.switch_address_activity

    override fun getTitleString(): String = getString(R.string.switch_address_title)

    override fun getBarRightResId(): Int = R.mipmap.icon_search_new

    companion object {
        private const val REQUEST_CODE_SEARCH = 1
        fun startForResult(fragment: BaseFragment, requestCode: Int) {
            val intent = Intent(fragment.context, SwitchAddressActivity::class.java)
            UIHelper.jumpForResult(fragment, intent, requestCode)
        }
    }

    override fun barRightOnclick() {
        BuriedPointUtils.onEvent(mContext,"workbench_address_change_search_click")
        // Leader users (type 100) search within the tab now showing; every other user type searches
        // subsidiaries.
        if (loginType == UserTypeEnum.LEADER) {
            SwitchAddressSearchActivity.startForGroupResult(this, groupFragment.getCurrentTab(), REQUEST_CODE_SEARCH)
        } else {
            SwitchAddressSearchActivity.startForSubsidiaryResult(this, REQUEST_CODE_SEARCH)
        }

    }

    /**
     * Assigned only in the leader branch of setContent, and barRightOnclick reads it only for
     * leaders.
     */
    private lateinit var groupFragment: SwitchAddressGroupFragment

    override fun setContent() {
        val uid = LMManagerSharePref.getUserType()

        // A stored value that is not a number becomes 0.
        loginType = uid.toIntOrNull() ?: 0
        Log.d("print--> loginType", loginType.toString())


        if (loginType == UserTypeEnum.LEADER) {
            val currentSelectedAddress = SwitchAddressUtils.get()

            // Turns the saved type into the index of the tab that lists that type. For example,
            // type 2 opens tab 1. No saved selection counts as type 3, and unknown types also open
            // tab 0.
            val currentPosition = when (currentSelectedAddress?.type ?: 3) {
                3 -> 0
                2 -> 1
                1 -> 2
                else -> 0
            }
            // Reuses a fragment already in the container, as after recreation, so a second copy is
            // not added.
            groupFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? SwitchAddressGroupFragment
                    ?: SwitchAddressGroupFragment.newInstance(currentPosition = currentPosition).also {
                        supportFragmentManager.beginTransaction().add(R.id.fragment_container, it).commit() }
        } else if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, SwitchAddressListFragment.newInstance(userType = loginType))
                    .commit()
        }

    }

    fun finishSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled search leaves this screen open.
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == Activity.RESULT_OK) {
            finishSuccess()
        }
    }
}
