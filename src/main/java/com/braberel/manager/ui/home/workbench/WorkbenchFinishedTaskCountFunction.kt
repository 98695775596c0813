/*
 * Exposes WorkbenchFragment.handleFinishedTaskCount on a given fragment as a one-argument
 * function, passing the nullable Int through unchanged, null included.
 */
package com.braberel.manager.ui.home.workbench

import kotlin.jvm.internal.FunctionReferenceImpl

internal class WorkbenchFinishedTaskCountFunction(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, WorkbenchFragment::class.java, "handleFinishedTaskCount", "handleFinishedTaskCount(Ljava/lang/Integer;)V", 0),
    Function1<Int?, Any?> {
    override fun invoke(p1: Int?) {
        (this.receiver as WorkbenchFragment).handleFinishedTaskCount(p1)
    }
}
