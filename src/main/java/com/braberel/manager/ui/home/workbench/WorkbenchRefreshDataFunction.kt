/*
 * Wraps a WorkbenchFragment as a function of one WorkbenchRefreshData that forwards to its
 * handleRefreshData; the cast in invoke requires the receiver to be a WorkbenchFragment, otherwise
 * it throws ClassCastException.
 */
package com.braberel.manager.ui.home.workbench

import com.braberel.manager.ui.home.workbench.bean.WorkbenchRefreshData

import kotlin.jvm.internal.FunctionReferenceImpl

internal class WorkbenchRefreshDataFunction(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, WorkbenchFragment::class.java, "handleRefreshData", "handleRefreshData(Lcom/braberel/manager/ui/home/workbench/bean/WorkbenchRefreshData;)V", 0),
    Function1<WorkbenchRefreshData, Any?> {
    override fun invoke(p1: WorkbenchRefreshData) {
        (this.receiver as WorkbenchFragment).handleRefreshData(p1)
    }
}
