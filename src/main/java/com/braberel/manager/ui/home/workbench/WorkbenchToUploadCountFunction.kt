/*
 * Binds handleToUploadCount of a given WorkbenchFragment as a one-argument function that forwards
 * the nullable Int unchanged.
 */
package com.braberel.manager.ui.home.workbench

import kotlin.jvm.internal.FunctionReferenceImpl

internal class WorkbenchToUploadCountFunction(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, WorkbenchFragment::class.java, "handleToUploadCount", "handleToUploadCount(Ljava/lang/Integer;)V", 0),
    Function1<Int?, Any?> {
    override fun invoke(p1: Int?) {
        (this.receiver as WorkbenchFragment).handleToUploadCount(p1)
    }
}
