/*
 * Handles the points-detail lookup for a scanned code: on success it opens a JfDetailDialog for
 * the returned detail, and on failure it shows the error message in a dialog. The dialog's confirm
 * listener checks the typed deduction, and only then closes the dialog and hands the raw input
 * text, the detail and the token to the fragment's confirmJf.
 */
package com.braberel.manager.ui.home.workbench

import com.braberel.manager.app.BaseFragment
import com.braberel.manager.ui.home.pop.Dialog
import com.braberel.manager.ui.home.pop.JfDetailDialog
import com.braberel.manager.ui.home.pop.Toastx
import com.wi.share.common.lang.Strings
import com.wi.share.xiang.yuan.entity.UserIntegralDetailDto

class WorkbenchIntegralObserver(private val fragment: WorkbenchFragment, private val token: String) : BaseFragment.BaseObserver<UserIntegralDetailDto>() {
    override fun onNext(t: UserIntegralDetailDto) {
        super.onNext(t)
        val jfDetailDialog = JfDetailDialog(fragment.context, t)
        jfDetailDialog.create()
        jfDetailDialog.show()
        jfDetailDialog.setOnClickListener {
            if (Strings.isBlank(it)) {
                Toastx.showCenteredToast(fragment.mContext, "请输入扣除积分")
                return@setOnClickListener
            }
            val fixedIntegral = t.fixedIntegral
            // Input that is not a plain integer, such as "1.5", is rejected like blank input.
            val amount = it!!.toIntOrNull()
            if (amount == null) {
                Toastx.showCenteredToast(fragment.mContext, "请输入扣除积分")
                return@setOnClickListener
            }
            // For example, with fixedIntegral 10, an input of 12 shows the insufficient-points
            // toast and leaves the dialog open, while 10 passes.
            if (amount > fixedIntegral) {
                Toastx.showCenteredToast(fragment.mContext, "剩余积分不足")
                return@setOnClickListener
            }
            jfDetailDialog.dismiss()
            fragment.confirmJf(it, t, token)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        Dialog.showMessage(fragment.mContext, "扫码无效", e.message)
    }
}
