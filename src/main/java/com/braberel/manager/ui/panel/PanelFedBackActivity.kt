/*
 * Meter reading entry screen. It shows the PanelBean passed in, checks that the typed reading is a
 * number, and posts it for the meter's id. On success it returns the emitted record and the
 * caller's list position, then closes. On failure it dismisses the progress dialog and shows a
 * toast. PanelFedBackNewActivity reuses the same flow with its own launcher.
 */
package com.braberel.manager.ui.panel

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.throttleFirstClick
import com.braberel.manager.core.extension.trans
import com.braberel.manager.model.bean.PanelBean
import com.braberel.manager.ui.panel.api.PanelService
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.UIHelper
import kotlinx.android.synthetic.main.panel_activity_feedback.*

/**
 * 抄表：填写本次读数并提交
 */
open class PanelFedBackActivity : BaseTitleLoadViewActivity() {

    companion object {
        const val EXTRA_PANEL = "panelBean"
        const val EXTRA_POSITION = "position"

        @JvmStatic
        fun startForResult(fragment: Fragment, panel: PanelBean, position: Int, requestCode: Int) {
            UIHelper.jumpForResult(fragment, Intent(fragment.context, PanelFedBackActivity::class.java)
                .putExtra(EXTRA_PANEL, panel).putExtra(EXTRA_POSITION, position), requestCode)
        }
    }

    // Lazy, so the intent is read after creation; setContent and submit share the same instance.
    private val panel by lazy { intent.getSerializableExtra(EXTRA_PANEL) as PanelBean }

    override fun getTitleString(): String = getString(R.string.panel_feedback_title)

    override fun getLayoutResId() = R.layout.panel_activity_feedback

    override fun setContent() {
        locationView.text = panel.location ?: ""
        panelNumView.text = getString(R.string.panel_num_format, panel.panelSerialNum ?: "")
        serialNumView.text = getString(R.string.panel_serial_num_format, panel.serialNum ?: "")
        lastReadingView.text = getString(R.string.panel_last_reading_format, panel.lastReading ?: "")
        // Throttled, so a burst of taps triggers only the first submit.
        submitButton.throttleFirstClick { submit() }
    }

    private fun submit() {
        val reading = readingEditText.text.toString().trim()
        if (reading.toDoubleOrNull() == null) {
            CustomToast.makeToast(mContext, R.string.panel_reading_hint)
            return
        }
        val dialog = DialogManager.showProgressDialog(mContext, null)
        // Added to compositeDisposable, so the subscription belongs to the activity's disposables.
        compositeDisposable.add(RetrofitManager.createService(PanelService::class.java)
            .updateMeter(panel.meterID ?: "", mapOf("reading" to reading))
            .trans()
            .subscribe({
                DialogManager.dismiss(dialog)
                // Returns the emitted value under the panel key and echoes the launcher's
                // position, or -1 if none was given, so the caller knows which row to update.
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_PANEL, it)
                    .putExtra(EXTRA_POSITION, intent.getIntExtra(EXTRA_POSITION, -1)))
                finish()
            }, object : ErrorConsumer() {
                override fun onError(resp: BaseResp?) {
                    DialogManager.dismiss(dialog)
                    CustomToast.makeNetErrorToast(mContext, resp?.msg)
                }
            }))
    }
}
