/*
 * Builds the settings screen by wiring one click handler per row, with most taps logged through
 * BuriedPointUtils first. The cache-size label is refreshed in onResume and again after a cache
 * clear. A manual version check shows a progress dialog and stores it in a field. Then it asks
 * appVersionViewModel to check, and the observers registered in checkUpdate close that dialog when
 * a result or an error arrives. Clearing the cache and logging out both wait for a confirmation
 * dialog first.
 */
package com.braberel.manager.ui.settings

import android.app.Dialog
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.com.uama.retrofitmanager.bean.BaseResp
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.observe
import com.braberel.manager.core.util.AppUpdateManager
import com.braberel.manager.core.util.AppVersion
import com.braberel.manager.core.util.CacheManager
import com.braberel.manager.core.util.LoginInfoManager
import com.braberel.manager.ui.user.CommonWebViewActivity
import com.braberel.manager.uitls.BuriedPointUtils
import com.braberel.manager.uitls.Constant
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.uitls.Utils

class SettingsActivity : BaseTitleLoadViewActivity() {

    override fun getTitleString(): String {
        return getString(R.string.home_drawer_switch_settings)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_home_settings
    }

    /**
     * Each helper only attaches listeners or observers, so the order of these calls does not
     * change behaviour.
     */
    override fun setContent() {
        clearCache()
        checkUpdate()
        feedback()
        about()
        logout()
        resetPwd()
        noticeSetting()

        findViewById<TextView>(R.id.tv_private_protocol).setOnClickListener {
            val intent = Intent(this, CommonWebViewActivity::class.java)
            intent.putExtra("title", "隐私政策")
            intent.putExtra("url", Constant.PRIVACY_URL)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.tv_user_protocol).setOnClickListener {
            // The timestamp is in whole seconds, e.g. 12345678 ms becomes "12345".
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            val commonParams = Utils.getCommonParams(timestamp)
            val sb = StringBuilder()
            // The literal has no "?", so this test always picks "?" and the parameters begin a new
            // query string.
            if (!"https://host.example//h5/community/hybridH5/#/protocol".contains("?")) {
                sb.append("?")
            } else {
                sb.append("&")
            }
            // A trailing "&" follows each pair, so the fixed pairs below join cleanly. For
            // example, params {a=1, b=2} give "?a=1&b=2&level=2&type=5", and empty params give
            // "?level=2&type=5".
            for (k in commonParams.keys) {
                sb.append(k).append("=").append(commonParams[k])
                    .append("&")
            }
            sb.append("level=2").append("&type=5")
            val intent = Intent(this, CommonWebViewActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("url", "https://host.example//h5/community/hybridH5/#/protocol" + sb)
            startActivity(intent)
        }
    }

    private fun noticeSetting() {
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen, so the size shown picks up changes made
        // elsewhere. The safe call leaves nothing to do if the view is missing from the layout.
        val textView = findViewById<TextView>(R.id.tv_cache_size)
        textView?.text = CacheManager.getCacheSize(this)
    }

    private fun clearCache() {
        findViewById<LinearLayout>(R.id.ll_clear_cache).setOnClickListener {
            BuriedPointUtils.onEvent(this, "workbench_menu_clear_cache_click")
            AlertDialog.Builder(mContext)
                .setTitle(R.string.universal_alert_dialog_title)
                .setMessage(R.string.home_drawer_clear_cache_dialog_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm) { _, _ ->
                    CacheManager.clearCache(mContext) {
                        // This runs in the clearCache completion callback, so the label shows the
                        // size measured after clearing rather than before.
                        findViewById<TextView>(R.id.tv_cache_size)?.text =
                            CacheManager.getCacheSize(mContext)
                        CustomToast.makeToast(mContext, "清除成功")
                    }
                }
                .show()
        }
    }

    private fun checkUpdate() {
        findViewById<TextView>(R.id.tv_version_info).text = "当前版本 " + "1.0.5"
        // Observers are registered once, when the screen is set up, before any click can start a
        // check, so no result can arrive without a handler.
        observe(appVersionViewModel.initiativeAppVersion, ::handleInitiativeAppVersion)

        observe(
            appVersionViewModel.initiativeAppVersionError,
            ::handleInitiativeAppVersionError
        )

        findViewById<LinearLayout>(R.id.ll_check_new_version).setOnClickListener {
            BuriedPointUtils.onEvent(this, "workbench_menu_check_version_click")
            // Each click replaces the stored dialog, and the handlers dismiss whichever one is
            // stored at the time the result arrives.
            checkVersionProgressDialog =
                DialogManager.showProgressDialog(mContext, "正在检查更新")
            appVersionViewModel.checkVersionInitiatively()
        }
    }

    /**
     * This is shared between the click listener that shows the dialog and both result handlers
     * that dismiss it.
     */
    private var checkVersionProgressDialog: Dialog? = null

    private fun handleInitiativeAppVersion(appVersion: AppVersion?) {
        DialogManager.dismiss(checkVersionProgressDialog)
        // A null version only closes the dialog; AppUpdateManager decides what to show for a real
        // one.
        appVersion?.let {
            AppUpdateManager.handleInitiativeAppVersion(mContext, it)
        }

    }

    private fun handleInitiativeAppVersionError(error: BaseResp?) {
        DialogManager.dismiss(checkVersionProgressDialog)
        // Shows the server's message from the error response; with a null error, null is passed to
        // showError.
        CustomToast.showError(this, error?.msg)
    }

    private fun about() {

        findViewById<TextView>(R.id.tv_about).setOnClickListener {
            BuriedPointUtils.onEvent(this, "workbench_menu_about_click")
            UIHelper.jump(mContext, AboutActivity::class.java)
        }
    }

    private fun feedback() {
        val etFeedback = findViewById<TextView>(R.id.tv_feedback)
        etFeedback.setOnClickListener {
            BuriedPointUtils.onEvent(this, "workbench_menu_feedback_click")
            UIHelper.jump(mContext, NewFeedBackActivity::class.java)
        }
    }

    private fun logout() {
        findViewById<TextView>(R.id.tv_log_out).setOnClickListener {
            BuriedPointUtils.onEvent(this, "workbench_menu_logout_click")
            // LoginInfoManager.logout runs only from the positive button, so cancelling leaves the
            // session as it was.
            AlertDialog.Builder(this)
                .setTitle(R.string.universal_alert_dialog_title)
                .setMessage(R.string.home_drawer_logout_dialog_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm) { _, _ ->
                    LoginInfoManager.logout(mContext)
                }
                .show()
        }
    }

    private fun resetPwd() {
        findViewById<TextView>(R.id.tv_reset_pwd).setOnClickListener {
            BuriedPointUtils.onEvent(mContext, "mine_personal_info_password_click")
            UIHelper.jump(mContext, ChangePswActivity::class.java)
        }
    }
}
