/*
 * Loads one order's detail and submits item returns, publishing every result to the UI through
 * LiveData. getDetail sets loading, then on success clears it and publishes the bean to
 * detailData, which remarks maps to its return records; on error it posts the message to
 * loadingError. returnObjects shows progress while the request runs and reports either
 * returnSuccess or errorMessage. Both requests share one CompositeDisposable that onCleared
 * clears.
 */
package com.braberel.manager.ui.itemborrowing.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.braberel.manager.core.extension.RetrofitManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer

import com.braberel.manager.core.extension.baseTrans
import com.braberel.manager.core.extension.trans
import com.braberel.manager.ui.itemborrowing.api.ItemBorrowingService
import com.braberel.manager.ui.itemborrowing.bean.ItemBorrowingItemBean
import com.braberel.manager.ui.itemborrowing.bean.ItemBorrowingReturnRecordBean

import io.reactivex.disposables.CompositeDisposable

class ItemBorrowingDetailViewModel : ViewModel() {
    /**
     * Built by RetrofitManager.createUnique only on first access, so no service is created until a
     * request is made.
     */
    private val apiService: ItemBorrowingService by lazy { RetrofitManager.createUnique(ItemBorrowingService::class.java) }
    private val compositeDisposable = CompositeDisposable()
    private val detailData by lazy { MutableLiveData<ItemBorrowingItemBean>() }
    val _detailData: LiveData<ItemBorrowingItemBean>
        get() = detailData
    /**
     * Recomputed whenever detailData changes; a null returnRecords becomes an empty list, so the
     * mapping never emits null.
     */
    val remarks: LiveData<List<ItemBorrowingReturnRecordBean>> by lazy { Transformations.map(detailData) { it.returnRecords ?: emptyList() } }
    val loadingError by lazy { MutableLiveData<String>() }
    val loading by lazy { MutableLiveData<Boolean>() }
    val showProgress by lazy { MutableLiveData<Boolean>() }
    val errorMessage by lazy { MutableLiveData<String>() }
    val returnSuccess by lazy { MutableLiveData<Boolean>() }


    fun getDetail(orderId: String) {
        loading.value = true
        compositeDisposable.add(
                apiService.getItemBorrowingDetail(orderId)
                        .trans()
                        .subscribe({
                            loading.value = false
                            // Setting detailData also makes remarks emit, so the detail and its
                            // record list update together.
                            detailData.value = it
                        }, object : ErrorConsumer() {
                    override fun onError(baseResp: BaseResp?) {
                        loadingError.value = baseResp?.msg
                    }
                })
        )
    }

    fun returnObjects(params: Map<String, String>) {
        // showProgress is reset in doOnTerminate, which runs on both success and error.
        showProgress.value = true
        compositeDisposable.add(
                apiService.returnObjects(params).baseTrans()
                        .doOnTerminate { showProgress.value = false }
                        .subscribe({
                            returnSuccess.value = true
                        }, object : ErrorConsumer() {
                    override fun onError(baseResp: BaseResp?) {
                        errorMessage.value = baseResp?.msg
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes pending requests so their callbacks no longer write to LiveData once
        // the ViewModel is cleared; the container itself stays usable.
        compositeDisposable.clear()
    }
}
