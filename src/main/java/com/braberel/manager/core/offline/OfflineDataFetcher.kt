/*
 * Syncs one kind of offline data in a single Rx chain. fetch reads the community and start time,
 * then fetchPage requests pages from 1 upward. Each page's records are saved in one transaction on
 * the io thread before the next request goes out. Only after the last page is stored is the server
 * time saved and onSuccess called. A failure on any page ends the chain without moving the saved
 * time, so the next run asks again from the old time, while pages already stored stay in the
 * database.
 */
package com.braberel.manager.core.offline

import android.content.Context
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.braberel.manager.core.db.AppDatabase
import com.braberel.manager.core.extension.baseTrans
import com.braberel.manager.core.extension.ioThread
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.core.util.LoginInfoManager
import com.braberel.manager.model.bean.NonNetDbBean
import com.braberel.manager.uitls.CustomToast
import com.raizlabs.android.dbflow.config.FlowManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * 离线缓存：从服务器按页取 type 上次更新之后变化的记录存入本地库（当前小区），全部存好后记下服务器的更新时间
 */
object OfflineDataFetcher {

    /**
     * The caller supplies the per-page request and the community setter, so one routine serves
     * every record type. The returned Disposable cancels the chain, including a page request in
     * flight.
     */
    fun <T : Any> fetch(context: Context, type: OfflineDataType, model: Class<T>,
                        setCommunityId: (T, String) -> Unit,
                        page: (lastModifiedTime: String, curPage: Int) -> Observable<SimpleResp<NonNetDbBean<T>>>,
                        onSuccess: () -> Unit, onError: () -> Unit): Disposable {
        // Read once before the first request, so every page of this run uses the same community
        // and start time even if the current community changes meanwhile.
        val communityId = LoginInfoManager.getCurrentCommunityId()
        val lastModifiedTime = OfflineDataExtraInfoManager.getLastModifiedTimeFor(type)
        return fetchPage(model, communityId, setCommunityId, 1) { page(lastModifiedTime, it) }
                .observeOn(mainThread)
                .subscribe({ newModifiedTime ->
                    OfflineDataExtraInfoManager.saveLastModifiedTime(type, newModifiedTime)
                    // Runs on the main thread, after the new time has been saved.
                    onSuccess()
                }, object : ErrorConsumer() {
                    override fun onError(resp: BaseResp?) {
                        // resp may be null, and then null is passed as the message. The toast
                        // always comes before the caller's onError.
                        CustomToast.makeNetErrorToast(context, resp?.msg)
                        onError()
                    }
                })
    }

    /** 存好这一页再取下一页；最后一页给出服务器的更新时间 */
    private fun <T : Any> fetchPage(model: Class<T>, communityId: String, setCommunityId: (T, String) -> Unit, page: Int,
                                    request: (Int) -> Observable<SimpleResp<NonNetDbBean<T>>>): Observable<String> {
        // baseTrans sends results to the main thread, so observeOn(ioThread) below is needed to
        // keep the database writes off it.
        return request(page)
                .baseTrans()
                .observeOn(ioThread)
                .flatMap { resp ->
                    val data = resp.data
                    // A page without a list stores nothing, but its has-more flag is still
                    // honoured.
                    val list = data.resultList ?: emptyList()
                    val adapter = FlowManager.getModelAdapter(model)
                    // All records of a page go through one transaction, so a page is written
                    // together rather than row by row.
                    FlowManager.getDatabase(AppDatabase::class.java).executeTransaction { db ->
                        list.forEach {
                            // The current community is stamped on each record before save, so
                            // stored rows can be filtered by community.
                            setCommunityId(it, communityId)
                            adapter.save(it, db)
                        }
                    }
                    // Each page with more adds one nested Observable, so pages run strictly in
                    // order. A missing pageResult counts as the last page.
                    if (data.pageResult?.isHasMore == true) {
                        fetchPage(model, communityId, setCommunityId, page + 1, request)
                    } else {
                        // A missing server time becomes an empty string, and that is what fetch
                        // saves for the type.
                        Observable.just(data.lastModifiedTime ?: "")
                    }
                }
    }
}
