/*
 * Shows one device warning fetched by its id and lets the user deal with it while it is still
 * pending. setContent injects dependencies, builds the view model and subscribes to its detail and
 * error streams. refresh asks the view model for the detail, and handleDetail fills the views when
 * it arrives. Tapping the deal button opens DeviceWarningDealActivity. When that screen returns
 * RESULT_OK, this screen sets RESULT_OK for its own caller and reloads, so the view switches from
 * the deal button to the dealt-with layout.
 */
package com.braberel.manager.ui.devicewarning

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.observe
import com.braberel.manager.core.extension.visible
import com.braberel.manager.ui.devicewarning.bean.DeviceWarningDealStatus
import com.braberel.manager.ui.devicewarning.bean.DeviceWarningDetail
import com.braberel.manager.ui.devicewarning.bean.DeviceWarningLevel
import com.braberel.manager.ui.devicewarning.viewmodel.DeviceWarningDetailViewModel
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.UIHelper
import kotlinx.android.synthetic.main.device_warning_activity_detail.*

/**
 * 设备预警详情：待处理的预警可直接处理，处理后返回 RESULT_OK
 */
class DeviceWarningDetailActivity : BaseTitleLoadViewActivity() {

    companion object {
        private const val EXTRA_WARNING_INFO_ID = "warningInfoId"

        /**
         * Request code for the deal screen; onActivityResult matches on it, so it must differ from
         * any other code this activity starts for a result.
         */
        private const val REQUEST_CODE_DEAL = 1

        /**
         * Callers supply their own requestCode so they can recognise the RESULT_OK this screen
         * sets after a successful deal.
         */
        fun startForResult(context: Context, warningInfoId: String, requestCode: Int) {
            val intent = Intent(context, DeviceWarningDetailActivity::class.java)
            intent.putExtra(EXTRA_WARNING_INFO_ID, warningInfoId)
            UIHelper.jumpForResult(context, intent, requestCode)
        }
    }

    private lateinit var viewModel: DeviceWarningDetailViewModel

    // A missing extra becomes an empty string, so the detail request is still made instead of
    // failing on null.
    private val warningInfoId: String by lazy { intent.getStringExtra(EXTRA_WARNING_INFO_ID) ?: "" }

    override fun getLayoutResId(): Int = R.layout.device_warning_activity_detail

    override fun getTitleString(): String = getString(R.string.device_warning_detail_title)

    override fun setContent() {
        // Injection must come before the next line, because viewModelFactory is only filled in by
        // it.
        appComponent.deviceWarningConfirmComponent().build().inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(DeviceWarningDetailViewModel::class.java)
        observe(viewModel.detailData, ::handleDetail)
        observe(viewModel.defaultError) { CustomToast.makeNetErrorToast(mContext, it?.msg) }

        dealButton.setOnClickListener {
            DeviceWarningDealActivity.startForResult(this, warningInfoId, REQUEST_CODE_DEAL)
        }
    }

    override fun refresh() {
        viewModel.getWarningDetail(warningInfoId)
    }

    private fun handleDetail(detail: DeviceWarningDetail) {
        deviceNameView.text = detail.deviceName
        warningLevelView.text = DeviceWarningLevel.getText(detail.warningLevel)
        warningLevelView.setBackgroundResource(DeviceWarningLevel.getBackgroundDrawableRes(detail.warningLevel))
        deviceCodeView.text = "编号：${detail.deviceCode.orEmpty()}"
        productNameView.text = "型号：${detail.productName.orEmpty()}"
        typeView.text = "分类：${detail.deviceCategory.orEmpty()}"
        locationView.text = "位置：${detail.installSite.orEmpty()}"
        contentView.text = "内容：${detail.warningContent.orEmpty()}"
        warningTimeView.text = "告警时间：${detail.warningTime.orEmpty()}"
        lastUpdateTimeView.text = "上次告警：${detail.lastUpdateTime.orEmpty()}"
        warningStatusView.text = "告警状态：${detail.warningStatusStr.orEmpty()}"
        dealStatusView.text = detail.dealStatusStr.orEmpty()
        dealStatusView.setTextColor(DeviceWarningDealStatus.getTextColor(this, detail.dealStatus))

        // 待处理时可处理；已处理的显示处理情况
        if (detail.dealStatus == DeviceWarningDealStatus.TO_DEAL) {
            dealButton.visible()
            dealInfoLayout.gone()
        } else {
            dealButton.gone()
            dealInfoLayout.visible()
            sureContentView.text = "处理说明：${detail.sureContent.orEmpty()}"
            handleResultView.text = "处理结果：${detail.handleResult.orEmpty()}"
            dealTimeView.text = "处理时间：${detail.dealTime.orEmpty()}"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful deal is passed on; a cancelled deal screen leaves this screen's result
        // untouched and does not reload.
        if (requestCode == REQUEST_CODE_DEAL && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            refresh()
        }
    }
}
