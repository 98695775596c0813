/*
 * Drives a lend form: it fetches the owners of a room, lets the user pick one, submits the form or
 * confirms an order with a user token, and sends an SMS code. Each request sets progressDialogData
 * to a text when it starts and back to null when it ends, and failures post their message to
 * errorMessage. ownerListData feeds ownerNamePhoneArray for the picker, so setSelectedOwner has an
 * effect only after getOwnersFor has delivered a list. All subscriptions share one
 * CompositeDisposable that onCleared clears.
 */
package com.braberel.manager.ui.itemborrowing.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.braberel.manager.core.extension.RetrofitManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer

import com.braberel.manager.R
import com.braberel.manager.app.LMmanagerApplicaotion
import com.braberel.manager.core.extension.baseTrans
import com.braberel.manager.core.extension.listTrans
import com.braberel.manager.model.bean.UserInfoBean
import com.braberel.manager.retrofit.service.MainService
import com.braberel.manager.ui.itemborrowing.api.ItemBorrowingService

import io.reactivex.disposables.CompositeDisposable

class ItemBorrowingLendViewModel : ViewModel() {
    private val mainApiService: MainService by lazy { RetrofitManager.createCommon(MainService::class.java) }
    /**
     * Both services are built lazily on first request, MainService through createCommon and
     * ItemBorrowingService through createUnique.
     */
    private val itemBorrowingApiService: ItemBorrowingService by lazy { RetrofitManager.createUnique(ItemBorrowingService::class.java) }
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Raw owner list; the picker labels are mapped from it in the same order, so a picker position
     * is also an index into this list.
     */
    private val ownerListData by lazy { MutableLiveData<List<UserInfoBean>>() }
    // 用于弹出选择业主的对话框
    val ownerNamePhoneArray: LiveData<Array<String>> = Transformations.map(ownerListData) { it.map { info -> "${info.userName}（${info.userPhone}）" }.toTypedArray() }
    /**
     * Set to a text when a request starts and to null when it ends; the SMS request uses a string
     * resource as its text.
     */
    val progressDialogData by lazy { MutableLiveData<String>() }
    val errorMessage by lazy { MutableLiveData<String>() }
    // 选择的业主姓名
    val selectedOwnerName by lazy { MutableLiveData<String>() }
    // 选择的业主ID
    val selectedOwnerId by lazy { MutableLiveData<String>() }
    // 提交登记表单成功，返回的ResultCode
    private val _submitLendFormSuccess by lazy { MutableLiveData<Any>() }
    val submitLendFormSuccess: LiveData<Any>
    get() = _submitLendFormSuccess
    // 提交登记表单失败
    private val _submitLendFormFailure by lazy { MutableLiveData<BaseResp>() }
    val submitLendFormFailure: LiveData<BaseResp>
    get() = _submitLendFormFailure
    // 重发短信验证码成功之后
    private val _sendBorrowingCodeSuccess by lazy { MutableLiveData<Any>() }
    val sendBorrowingCodeSuccess: LiveData<Any>
    get() = _sendBorrowingCodeSuccess

    /**
     * -1 means no owner matches; getOwnersFor recomputes it from selectedOwnerId, and indexOfFirst
     * yields -1 when the earlier choice is absent from the new list.
     */
    var currentSelectedOwnerIndex = -1
    val userToken by lazy { MutableLiveData<String>() }


    // 请求业主列表
    fun getOwnersFor(roomId: String) {
        progressDialogData.value = ""
        compositeDisposable.add(mainApiService.getInviterListIncludeExpObservable(mapOf("roomId" to roomId))
                .listTrans()
                .doOnTerminate { progressDialogData.value = null }
                .subscribe({
                    // The index is computed before ownerListData is set, so anything reacting to
                    // the new list can already read the matching currentSelectedOwnerIndex.
                    currentSelectedOwnerIndex = it.indexOfFirst { info -> info.userId == selectedOwnerId.value }
                    ownerListData.value = it
                }, object : ErrorConsumer() {
            override fun onError(resp: BaseResp?) {
                errorMessage.value = resp?.msg
            }
        }))
    }

    // 选择业主
    fun setSelectedOwner(position: Int) {
        // Does nothing until the owner list has loaded; position must be a valid index, e.g. 0 to
        // 2 for three owners, or it[...] throws.
        ownerListData.value?.let {
            currentSelectedOwnerIndex = position
            val selectedOwner = it[currentSelectedOwnerIndex]
            selectedOwnerName.value = selectedOwner.userName
            selectedOwnerId.value = selectedOwner.userId
        }
    }

    // 提交登记表单
    fun submitLendForm(params: Map<String, String>) {
        progressDialogData.value = ""
        compositeDisposable.add(itemBorrowingApiService.submitLendForm(params).baseTrans()
                .doOnTerminate { progressDialogData.value = null }
                .subscribe({
                    _submitLendFormSuccess.value = it
                }, object : ErrorConsumer() {
            override fun onError(resp: BaseResp?) {
                errorMessage.value = resp?.msg
                // Failure is reported twice: errorMessage carries the text, and
                // submitLendFormFailure carries the whole response, so the screen can read its
                // other fields.
                _submitLendFormFailure.value = resp
            }
        }))
    }

    fun confirmOrderFromOwnerApp(userToken: String, orderId: String, planReturnTime: String) {
        progressDialogData.value = ""
        compositeDisposable.add(itemBorrowingApiService.confirmOrderFromOwnerApp(userToken, orderId, planReturnTime).baseTrans()
                .subscribe({
                    // Progress is cleared in each callback here rather than in doOnTerminate;
                    // success reuses _submitLendFormSuccess, so observers see the same event as
                    // for submitLendForm.
                    progressDialogData.value = null
                    _submitLendFormSuccess.value = it
                }, object : ErrorConsumer() {
            override fun onError(resp: BaseResp?) {
                progressDialogData.value = null
                errorMessage.value = resp?.msg
            }
        }))
    }

    fun sendBorrowingCode(params: Map<String, String>) {
        // The text comes from a string resource read through the application-wide context, so the
        // ViewModel holds no screen reference.
        progressDialogData.value = LMmanagerApplicaotion.context.getString(R.string.item_borrowing_progress_message_send_sms)
        compositeDisposable.add(
                itemBorrowingApiService.sendBorrowingCode(params).baseTrans().doOnTerminate { progressDialogData.value = null }
                        .subscribe({
                            // Only success gets its own LiveData; a failure goes to errorMessage
                            // alone.
                            _sendBorrowingCodeSuccess.value = it
                        }, object : ErrorConsumer() {
                    override fun onError(resp: BaseResp?) {
                        errorMessage.value = resp?.msg
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes outstanding requests so none of their callbacks write to LiveData after the
        // ViewModel is cleared.
        compositeDisposable.clear()
    }
}
