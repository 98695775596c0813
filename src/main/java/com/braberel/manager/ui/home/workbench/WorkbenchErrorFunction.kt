/*
 * Turns a WorkbenchFragment into a function of one BaseResp that calls its handleError, and
 * carries that method's name and signature as reference metadata.
 */
package com.braberel.manager.ui.home.workbench

import cn.com.uama.retrofitmanager.bean.BaseResp

import kotlin.jvm.internal.FunctionReferenceImpl

internal class WorkbenchErrorFunction(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, WorkbenchFragment::class.java, "handleError", "handleError(Lcn/com/uama/retrofitmanager/bean/BaseResp;)V", 0),
    Function1<BaseResp, Any?> {
    override fun invoke(p1: BaseResp) {
        (this.receiver as WorkbenchFragment).handleError(p1)
    }
}
