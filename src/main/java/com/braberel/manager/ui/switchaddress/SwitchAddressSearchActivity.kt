/*
 * Runs a search screen that hosts either the group list fragment or the address list fragment,
 * chosen by the login type extra that one of the two companion launchers sets. Each change to the
 * search box sends the full current text to the hosted fragment's search method. The cancel button
 * closes the screen without setting a result. finishSuccess reports RESULT_OK to the caller and
 * closes the screen.
 */
package com.braberel.manager.ui.switchaddress

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import com.braberel.manager.R
import com.braberel.manager.app.BaseActivity
import com.braberel.manager.uitls.UIHelper
import kotlinx.android.synthetic.main.switch_address_activity_search.*

class SwitchAddressSearchActivity : BaseActivity() {

    companion object {
        private const val EXTRA_LOGIN_TYPE = "login_type"
        private const val EXTRA_CURRENT_POSITION = "current_position"
        private const val LOGIN_TYPE_GROUP = 1
        private const val LOGIN_TYPE_SUBSIDIARY = 2

        /**
         * currentPosition is forwarded to the group fragment. It has a default but comes before
         * requestCode, so callers that rely on the default must name requestCode.
         */
        fun startForGroupResult(context: Context, currentPosition: Int = 0, requestCode: Int) {
            with(Intent(context, SwitchAddressSearchActivity::class.java)) {
                putExtra(EXTRA_CURRENT_POSITION, currentPosition)
                putExtra(EXTRA_LOGIN_TYPE, LOGIN_TYPE_GROUP)
                UIHelper.jumpForResult(context, this, requestCode)
            }
        }

        /**
         * No position extra is set here, and the subsidiary branch of setContent never reads one.
         */
        fun startForSubsidiaryResult(context: Context, requestCode: Int) {
            with(Intent(context, SwitchAddressSearchActivity::class.java)) {
                putExtra(EXTRA_LOGIN_TYPE, LOGIN_TYPE_SUBSIDIARY)
                UIHelper.jumpForResult(context, this, requestCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.switch_address_activity_search)
        setContent()
    }

    private fun setContent() {
        // If the extra is missing, the screen falls back to group mode.
        val loginType = intent.getIntExtra(EXTRA_LOGIN_TYPE, LOGIN_TYPE_GROUP)
        val fragment: Fragment
        with(supportFragmentManager.beginTransaction()) {
            if (loginType == LOGIN_TYPE_GROUP) {
                val currentPosition = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0)
                // A fragment already in the container, for example after the activity is
                // recreated, is reused rather than stacked. Only a newly created instance is added
                // to the transaction. If the container holds the other fragment type, the safe
                // cast yields null and a new one is added.
                fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? SwitchAddressGroupFragment
                        ?: SwitchAddressGroupFragment.newInstance(true, currentPosition).also { add(R.id.fragment_container, it) }
                et_search.hint = getString(R.string.switch_address_group_search_hint)
                et_search.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // no-op
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // no-op
                    }

                    // The cast is to the type chosen in this branch, so it matches the captured
                    // fragment. Clearing the box sends an empty query too.
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        (fragment as SwitchAddressGroupFragment).search(s.toString())
                    }
                })
            } else {
                fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? SwitchAddressListFragment
                        ?: SwitchAddressListFragment.newInstance(isSearch = true, userType = loginType).also { add(R.id.fragment_container, it) }
                et_search.hint = getString(R.string.switch_address_subsidiary_search_hint)
                et_search.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // no-op
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // no-op
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        (fragment as SwitchAddressListFragment).search(s.toString())
                    }
                })
            }
            // Commit runs asynchronously. The listeners hold the fragment reference directly, so
            // they do not depend on looking it up later.
            commit()
        }
        tv_cancel.setOnClickListener {
            finish()
        }
    }

    // Without this call the activity finishes with Android's default RESULT_CANCELED, as the
    // cancel button does.
    fun finishSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
