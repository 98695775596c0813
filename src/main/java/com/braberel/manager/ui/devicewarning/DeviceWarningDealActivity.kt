/*
 * Lets the user record how a device warning was handled with required text and optional images.
 * submit either posts the form at once or first compresses and uploads the images, then posts
 * their URLs with the text. The view model answers through successData and defaultError, observed
 * in setContent. These handlers close the shared progressDialog, then either finish with RESULT_OK
 * or toast the error.
 */
package com.braberel.manager.ui.devicewarning

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.com.uama.imageuploader.LMImageUploader
import cn.com.uama.imageuploader.UploadListener
import cn.com.uama.retrofitmanager.bean.BaseResp

import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.observe
import com.braberel.manager.ui.devicewarning.viewmodel.DeviceWarningConfirmViewModel
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.EditTextUtils
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.widget.NormalUploadLayout4DeviceWarningDealWith

class DeviceWarningDealActivity : BaseTitleLoadViewActivity() {
    private lateinit var viewModel: DeviceWarningConfirmViewModel

    override fun getLayoutResId(): Int {
        return R.layout.device_warning_activity_deal_new
    }

    override fun getTitleString(): String = getString(R.string.device_warning_deal_title)

    override fun setContent() {
        // Injection has to come first because the next line reads viewModelFactory.
        getAppComponent().deviceWarningConfirmComponent().build().inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory.get() as ViewModelProvider.Factory).get(
            DeviceWarningConfirmViewModel::class.java
        )
        observe(this, viewModel.successData, ::handleSuccessData)
        observe(this, viewModel.defaultError, ::handleErrorData)

        //限制内容长度
        EditTextUtils.limit(findViewById(R.id.editText), 500)

        //提交
        findViewById<TextView>(R.id.submitButton).setOnClickListener { view -> this.submit(view) }
    }

    /**
     * Opened in submit and closed by whichever path ends the request: success, server error or
     * image-upload error.
     */
    private var progressDialog: Dialog? = null
    fun handleSuccessData(data: BaseResp?) {
        DialogManager.dismiss(progressDialog)

        CustomToast.makeToast(this, "提交成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun handleErrorData(data: BaseResp?) {
        DialogManager.dismiss(progressDialog)
        CustomToast.makeNetErrorToast(mContext, data?.msg, "提交失败")
    }

    private fun submit(view: View) {

        val content = findViewById<EditText>(R.id.editText).text.toString().trim()
        // The text is trimmed first, so input of only spaces counts as empty, and neither a dialog
        // nor a request is started.
        if (content.isEmpty()) {
            CustomToast.makeToast(this, R.string.device_warning_confirm_edit_hint)
            return
        }

        progressDialog = DialogManager.showProgressDialog(this, null)
        // With no images picked, the upload is skipped and imageUrls stays null, so postFormData
        // leaves out the imageUrls key.
        if (findViewById<NormalUploadLayout4DeviceWarningDealWith>(R.id.uploadLayout).imagePaths.isEmpty()) {
            postFormData(content)
        } else {
            LMImageUploader.compressAndUpload(
                this,
                findViewById<NormalUploadLayout4DeviceWarningDealWith>(R.id.uploadLayout).imagePaths,
                "device",
                object : UploadListener {
                    override fun onSuccess(imageUrls: String?) {
                        postFormData(content, imageUrls)
                    }

                    // On upload failure the form is not posted, and the dialog is closed so the
                    // user can submit again.
                    override fun onError(errorCode: String?, errorMessage: String?) {
                        CustomToast.makeNetErrorToast(mContext, errorMessage, "提交失败")
                        DialogManager.dismiss(progressDialog)
                    }
                }
            )
        }

    }

    private fun postFormData(content: String, imageUrls: String? = null) {
        // The warning id is null here if the activity was launched without the extra that
        // startForResult adds.
        val param = mutableMapOf<String, String?>(
            EXTRA_WARNING_INFO_ID to intent.getStringExtra(EXTRA_WARNING_INFO_ID),
            "sureContent" to content
        )
        if (!imageUrls.isNullOrEmpty()) {
            param["imageUrls"] = imageUrls
        }

        // mapValues turns any null value, such as a missing warning id, into an empty string, so
        // the view model receives only non-null strings.
        viewModel.submit(param.mapValues { it.value.orEmpty() })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is also passed to the upload layout, whose imagePaths list submit
        // reads later.
        findViewById<NormalUploadLayout4DeviceWarningDealWith>(R.id.uploadLayout).onActvityResult(
            requestCode,
            resultCode,
            data
        )
    }

    companion object {
        private const val EXTRA_WARNING_INFO_ID = "warningInfoId"

        /**
         * The caller matches requestCode in its own onActivityResult, where RESULT_OK means the
         * handling was submitted.
         */
        fun startForResult(context: Context, warningInfoId: String, requestCode: Int) {
            val intent = Intent(context, DeviceWarningDealActivity::class.java)
            intent.putExtra(EXTRA_WARNING_INFO_ID, warningInfoId)
            UIHelper.jumpForResult(context, intent, requestCode)
        }

    }
}
