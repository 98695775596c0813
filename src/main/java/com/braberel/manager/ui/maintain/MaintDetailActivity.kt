/*
 * Shows a maintenance order. setContent fills the views from the MaintBean passed in the intent.
 * refresh asks DeviceMaintApi for the latest copy by maintID and redraws the same views with it.
 * Both paths go through show, which puts empty text in place of any null field. A failed request
 * leaves the intent's copy on screen and only shows a toast.
 */
package com.braberel.manager.ui.maintain

import android.content.Intent
import androidx.fragment.app.Fragment
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.trans
import com.braberel.manager.ui.maintain.api.DeviceMaintApi
import com.braberel.manager.ui.maintain.bean.MaintBean
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.UIHelper
import kotlinx.android.synthetic.main.maint_activity_detail.*

/**
 * 已完成保养单的详情（按 id 从服务器取）
 */
class MaintDetailActivity : BaseTitleLoadViewActivity() {

    companion object {
        private const val EXTRA_MAINT = "maintBean"

        @JvmStatic
        fun start(fragment: Fragment, maint: MaintBean) {
            // The order travels whole as a Serializable extra; both setContent and refresh read it
            // back under EXTRA_MAINT.
            UIHelper.jump(fragment.requireContext(), Intent(fragment.context, MaintDetailActivity::class.java).putExtra(EXTRA_MAINT, maint))
        }
    }

    override fun getTitleString() = getString(R.string.device_maint_detail_title)

    override fun getLayoutResId() = R.layout.maint_activity_detail

    override fun setContent() {
        show(intent.getSerializableExtra(EXTRA_MAINT) as MaintBean)
    }

    override fun refresh() {
        val maint = intent.getSerializableExtra(EXTRA_MAINT) as MaintBean
        // A null maintID is sent as an empty string instead of skipping the request.
        compositeDisposable.add(DeviceMaintApi.getMaintDetail(maint.maintID ?: "")
            .trans()
            .subscribe({ show(it) }, object : ErrorConsumer() {
                override fun onError(resp: BaseResp?) {
                    CustomToast.makeNetErrorToast(mContext, resp?.msg)
                }
            }))
    }

    private fun show(maint: MaintBean) {
        nameView.text = maint.name ?: ""
        serialView.text = maint.maintSerialNumber ?: ""
        locationView.text = maint.location ?: ""
        // The format strings wrap the raw value in a label, so a missing date still shows the
        // label with an empty value.
        dateView.text = getString(R.string.device_maint_plan_date_format, maint.maintDate ?: "")
        executorView.text = getString(R.string.device_maint_executor_format, maint.executorUserName ?: "")
        finishTimeView.text = getString(R.string.device_maint_finish_time_format, maint.finishTime ?: "")
        remarkView.text = maint.remark ?: ""
    }
}
