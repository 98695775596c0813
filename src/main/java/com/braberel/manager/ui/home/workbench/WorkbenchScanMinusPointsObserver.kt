/*
 * Turns the result of a points-deduction request into feedback for the user: a true or false
 * result shows a success or failure toast, and an error shows its message in a dialog.
 */
package com.braberel.manager.ui.home.workbench

import com.braberel.manager.app.BaseFragment
import com.braberel.manager.ui.home.pop.Dialog
import com.braberel.manager.ui.home.pop.Toastx

/**
 * Reports the result of a points deduction.
 */
class WorkbenchScanMinusPointsObserver(private val fragment: WorkbenchFragment) : BaseFragment.BaseObserver<Boolean>() {
    override fun onNext(t: Boolean) {
        super.onNext(t)
        Toastx.showToast(fragment.mContext, if (t) "操作成功" else "操作失败")
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        Dialog.showMessage(fragment.mContext, "扫码无效", e.message)
    }
}
