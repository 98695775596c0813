/*
 * Binds a WorkbenchFragment's handleNoticeCount as a one-argument function that forwards each
 * nullable Int, null included, to that fragment.
 */
package com.braberel.manager.ui.home.workbench

import kotlin.jvm.internal.FunctionReferenceImpl

internal class WorkbenchNoticeCountFunction(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, WorkbenchFragment::class.java, "handleNoticeCount", "handleNoticeCount(Ljava/lang/Integer;)V", 0),
    Function1<Int?, Any?> {
    override fun invoke(p1: Int?) {
        (this.receiver as WorkbenchFragment).handleNoticeCount(p1)
    }
}
