/*
 * Wraps a WorkbenchFragment as a one-argument callable that forwards each AllAppsBean to its
 * handleApplications, with the method's name and signature recorded for Kotlin reflection.
 */
package com.braberel.manager.ui.home.workbench

import com.braberel.manager.ui.allapps.bean.AllAppsBean

import kotlin.jvm.internal.FunctionReferenceImpl

internal class WorkbenchApplicationsFunction(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, WorkbenchFragment::class.java, "handleApplications", "handleApplications(Lcom/braberel/manager/ui/allapps/bean/AllAppsBean;)V", 0),
    Function1<AllAppsBean, Any?> {
    override fun invoke(p1: AllAppsBean) {
        (this.receiver as WorkbenchFragment).handleApplications(p1)
    }
}
