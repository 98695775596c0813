/*
 * Records the result of one maintenance order. The order arrives as a Serializable extra and fills
 * the header, then submit posts maintId and the trimmed remark through
 * DeviceMaintApi.maintFeedback. On success the returned order gets the original communityId, is
 * saved to the local DBFlow table, and goes back under the same extra key with RESULT_OK before
 * the screen closes. On failure the progress dialog closes, a toast shows, and the form stays open
 * for another try.
 */
package com.braberel.manager.ui.maintain

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.db.AppDatabase
import com.braberel.manager.core.extension.throttleFirstClick
import com.braberel.manager.core.extension.trans
import com.braberel.manager.ui.maintain.api.DeviceMaintApi
import com.braberel.manager.ui.maintain.bean.MaintBean
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.UIHelper
import com.raizlabs.android.dbflow.config.FlowManager
import kotlinx.android.synthetic.main.maint_activity_start.*

/**
 * 执行保养：填写保养结果并提交，提交后把更新的保养单存入缓存并带回（"maintBean"）
 */
class MaintStartActivity : BaseTitleLoadViewActivity() {

    companion object {
        private const val EXTRA_MAINT = "maintBean"

        @JvmStatic
        fun startForResult(fragment: Fragment, maint: MaintBean, requestCode: Int) {
            UIHelper.jumpForResult(fragment, Intent(fragment.context, MaintStartActivity::class.java).putExtra(EXTRA_MAINT, maint), requestCode)
        }
    }

    // Precondition: the intent carries a MaintBean under EXTRA_MAINT, as startForResult puts it.
    // The value is read once, on first use.
    private val maint by lazy { intent.getSerializableExtra(EXTRA_MAINT) as MaintBean }

    override fun getTitleString() = getString(R.string.device_maint_start_title)

    override fun getLayoutResId() = R.layout.maint_activity_start

    override fun setContent() {
        nameView.text = maint.name ?: ""
        serialView.text = maint.maintSerialNumber ?: ""
        locationView.text = maint.location ?: ""
        dateView.text = getString(R.string.device_maint_plan_date_format, maint.maintDate ?: "")
        submitButton.throttleFirstClick { submit() }
    }

    private fun submit() {
        val remark = remarkEditText.text.toString().trim()
        // A blank or whitespace-only remark is refused before any request, and the hint text is
        // shown as the toast.
        if (remark.isEmpty()) {
            CustomToast.makeToast(mContext, R.string.device_maint_remark_hint)
            return
        }
        val dialog = DialogManager.showProgressDialog(mContext, null)
        compositeDisposable.add(DeviceMaintApi.maintFeedback(mapOf("maintId" to (maint.maintID ?: ""), "remark" to remark))
            .trans()
            .subscribe({ result ->
                DialogManager.dismiss(dialog)
                // The response's communityId is replaced by the order's own, so the cached row
                // stays under the community it was loaded for.
                result.communityId = maint.communityId
                // save writes the row keyed by maintID, so it replaces the cached copy of this
                // order instead of adding a second one.
                FlowManager.getDatabase(AppDatabase::class.java).executeTransaction {
                    FlowManager.getModelAdapter(MaintBean::class.java).save(result, it)
                }
                // The caller reads the updated order back from the same key it passed in.
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_MAINT, result))
                finish()
            }, object : ErrorConsumer() {
                override fun onError(resp: BaseResp?) {
                    DialogManager.dismiss(dialog)
                    CustomToast.makeNetErrorToast(mContext, resp?.msg)
                }
            }))
    }
}
