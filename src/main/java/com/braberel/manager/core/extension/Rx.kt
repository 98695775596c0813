/*
 * RxJava helpers for Retrofit calls. They give scheduler shortcuts, transformers that check a
 * response's status and unwrap its data, and creation of API services by interface type, as in
 * createApiService<MainApi>().
 */
package com.braberel.manager.core.extension

import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.PagedBean
import cn.com.uama.retrofitmanager.bean.SimpleListResp
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp
import cn.com.uama.retrofitmanager.bean.SimpleResp

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

typealias RetrofitManager = cn.com.uama.retrofitmanager.RetrofitManager

/** 耗时操作线程 */
val ioThread: Scheduler
    get() = Schedulers.io()

/** 主线程 */
val mainThread: Scheduler
    get() = AndroidSchedulers.mainThread()

/**
 * 接口结果：请求在 io 线程、结果回到主线程；状态不是成功时以错误结束（交给 ErrorConsumer）。
 * 以下各方法再取出 data。
 */
fun <T : BaseResp> Observable<T>.baseTrans(): Observable<T> =
        compose(AdvancedRetrofitHelper.rxObservableTransformer<T>(null))

/**
 * Runs only for responses that passed the status check in baseTrans, and emits just their data
 * field.
 */
fun <T> Observable<SimpleResp<T>>.trans(): Observable<T> =
        baseTrans().map { it.data }

/** data 为空时给空列表 */
fun <T> Observable<SimpleListResp<T>>.listTrans() =
        baseTrans().map { it.data ?: ArrayList() }

/**
 * Emits the whole PagedBean rather than a bare list, so callers keep the paging information.
 */
fun <T> Observable<SimplePagedListResp<T>>.pagedListTrans(): Observable<PagedBean<T>> =
        baseTrans().map { it.data }

/** 按接口类型取 Retrofit 服务 */
inline fun <reified T> createApiService(): T = RetrofitManager.createService(T::class.java)
