/*
 * Checks three password fields locally, then sends the old and new passwords as MD5 digests so the
 * server can verify the old one. A progress dialog covers the request. On success the user is
 * logged out and must sign in with the new password, and on failure the server message is shown.
 * The request joins the base activity's compositeDisposable.
 */
package com.braberel.manager.ui.settings

import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.baseTrans
import com.braberel.manager.core.extension.ioThread
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.core.util.LoginInfoManager
import com.braberel.manager.ui.settings.api.SettingsApiService
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.SecureUtils
import com.braberel.manager.uitls.Utils

/**
 * 修改密码：原密码由服务端核对；改成功后重新登录
 */
class ChangePswActivity : BaseTitleLoadViewActivity() {
    /**
     * The service is created on the first valid submit, not when the activity starts.
     */
    private val apiService: SettingsApiService by lazy { createApiService() }

    override fun getTitleString(): String = "修改密码"

    override fun getLayoutResId(): Int = R.layout.activity_change_psw

    override fun setContent() {
        findViewById<Button>(R.id.change_psw_submit).setOnClickListener { submit() }
    }

    private fun submit() {
        val oldPwd = findViewById<EditText>(R.id.old_pwd_edit).text.toString()
        val newPwd = findViewById<EditText>(R.id.new_pwd_edit).text.toString()
        val confirmPwd = findViewById<EditText>(R.id.confirm_pwd_edit).text.toString()
        // The checks run in order, and only the first failure is shown. A seven-character new
        // password stops at the length message even when the confirmation also differs, and a
        // 13-character one fails the 8..12 range the same way.
        when {
            TextUtils.isEmpty(oldPwd) -> CustomToast.makeToast(mContext, "请输入原密码")
            newPwd.length !in 8..12 || !Utils.isMatchPassword(newPwd) ->
                CustomToast.makeToast(mContext, "请输入8-12位英文、字符、数字组合密码")
            newPwd != confirmPwd -> CustomToast.makeToast(mContext, "两次输入的新密码不一致")
            else -> {
                val dialog = DialogManager.showProgressDialog(mContext, null)
                // Only MD5 digests leave the device, which matches the API's note that both
                // passwords are MD5.
                compositeDisposable.add(apiService.changePassword(SecureUtils.getMD5(oldPwd), SecureUtils.getMD5(newPwd))
                        .baseTrans()
                        .subscribeOn(ioThread)
                        .observeOn(mainThread)
                        .doAfterTerminate { DialogManager.dismiss(dialog) }
                        .subscribe({
                            CustomToast.makeToast(mContext, "密码修改成功，请使用新密码登录")
                            // logout runs right after the toast, so the user leaves this screen
                            // for a fresh sign-in.
                            LoginInfoManager.logout(mContext)
                        }, object : ErrorConsumer() {
                            override fun onError(baseResp: BaseResp?) {
                                CustomToast.showError(mContext, baseResp?.msg)
                            }
                        }))
            }
        }
    }
}
