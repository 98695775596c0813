/*
 * Loads the categories of objects a user can choose from. It exposes the result, a loading flag,
 * an error message and an error flag as read-only LiveData, each backed by a private mutable copy.
 * getAllSelectableObjects sets loading before the request. On success it clears the flag and
 * publishes the categories; on failure it publishes the server message and sets the error flag.
 */
package com.braberel.manager.ui.itemborrowing.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.braberel.manager.core.extension.RetrofitManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer

import com.braberel.manager.core.extension.listTrans
import com.braberel.manager.ui.itemborrowing.api.ItemBorrowingService
import com.braberel.manager.ui.itemborrowing.bean.ItemBorrowingObjectCategoryBean

import io.reactivex.disposables.CompositeDisposable

class ItemBorrowingSelectObjectsViewModel: ViewModel() {
    // uamaApi
    private val apiService: ItemBorrowingService by lazy { RetrofitManager.createService(ItemBorrowingService::class.java) }

    // RxJava
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    // 回调
    val allObjects: LiveData<List<ItemBorrowingObjectCategoryBean>>
        get() = _allObjects
    /**
     * Each backing LiveData is created lazily on first access, which the public getter triggers
     * when a screen starts observing it.
     */
    private val _allObjects: MutableLiveData<List<ItemBorrowingObjectCategoryBean>> by lazy { MutableLiveData<List<ItemBorrowingObjectCategoryBean>>() }
    val errorMessage: LiveData<String>
        get() = _errorMessage
    private val _errorMessage: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val loading: LiveData<Boolean>
        get() = _loading
    private val _loading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val loadingError: LiveData<Boolean>
        get() = _loadingError
    private val _loadingError: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * 获取所有可以选择的对象
     */
    fun getAllSelectableObjects() {
        // Loading is set true before subscribing, and only the success branch sets it back to
        // false.
        _loading.value = true
        compositeDisposable.add(apiService.getObjectCategories().listTrans()
                .subscribe({
                    _loading.value = false
                    _allObjects.value = it
                }, object : ErrorConsumer() {
                    override fun onError(baseResp: BaseResp?) {
                        // baseResp can be null, in which case a null message is posted while the
                        // error flag is still set.
                        _errorMessage.value = baseResp?.msg
                        _loadingError.value = true
                    }
                }))
    }
}
