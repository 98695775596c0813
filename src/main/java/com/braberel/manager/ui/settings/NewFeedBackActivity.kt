/*
 * Collects a feedback type and text, checks both locally and posts them. Success closes the
 * screen, and errors show the server message. The title bar's right action opens
 * MyFeedbackActivity, where earlier feedback is listed.
 */
package com.braberel.manager.ui.settings

import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.baseTrans
import com.braberel.manager.core.extension.ioThread
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.ui.settings.api.SettingsApiService
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.UIHelper

/**
 * 意见反馈：选类型、写内容后提交；右上角看我的反馈
 */
class NewFeedBackActivity : BaseTitleLoadViewActivity() {
    private val apiService: SettingsApiService by lazy { createApiService() }

    override fun getTitleString(): String = "意见反馈"

    override fun getBarRightText(): String = "我的反馈"

    override fun barRightOnclick() {
        UIHelper.jump(mContext, MyFeedbackActivity::class.java)
    }

    override fun getLayoutResId(): Int = R.layout.activity_new_feedback

    override fun setContent() {
        findViewById<Button>(R.id.feedback_submit_btn).setOnClickListener { submit() }
    }

    private fun submit() {
        // Maps the checked radio button to the adviceTypeDetail codes 1, 2 or 3. With no selection
        // this gives null, which the next check rejects.
        val type = when (findViewById<RadioGroup>(R.id.feedback_type_group).checkedRadioButtonId) {
            R.id.feedback_type_1 -> "1"
            R.id.feedback_type_2 -> "2"
            R.id.feedback_type_3 -> "3"
            else -> null
        }
        // The content is trimmed, so text made only of spaces counts as empty.
        val content = findViewById<EditText>(R.id.feedback_content_edit).text.toString().trim()
        if (type == null) {
            CustomToast.makeToast(mContext, "请选择反馈类型")
            return
        }
        if (TextUtils.isEmpty(content)) {
            CustomToast.makeToast(mContext, "请输入反馈内容")
            return
        }
        val dialog = DialogManager.showProgressDialog(mContext, null)
        // The first argument is always 2, which the API marks as this app's feedback type. A
        // progress dialog stays up until the call ends either way.
        compositeDisposable.add(apiService.addFeedback("2", type, content)
                .baseTrans()
                .subscribeOn(ioThread)
                .observeOn(mainThread)
                .doAfterTerminate { DialogManager.dismiss(dialog) }
                .subscribe({
                    CustomToast.makeToast(mContext, "提交成功，感谢您的反馈")
                    // The screen is finished only after a successful post, so a failed post keeps
                    // the typed text for another try.
                    finish()
                }, object : ErrorConsumer() {
                    override fun onError(baseResp: BaseResp?) {
                        CustomToast.showError(mContext, baseResp?.msg)
                    }
                }))
    }
}
