/*
 * Loads the address list for one of three address types from the network, publishes it through
 * addressList and caches it in a local table chosen by that type. Each type has its own table and
 * converter: project, project group and subsidiary. search reads only the cached table for its
 * type, so it finds entries only after getAddressList has stored that type. Search results go to
 * searchResult, and an unknown type gives an empty list.
 */
package com.braberel.manager.ui.switchaddress.viewmodel

import androidx.lifecycle.MutableLiveData

import com.braberel.manager.core.db.AppDatabase
import com.braberel.manager.core.platform.BaseViewModel
import com.braberel.manager.ui.switchaddress.bean.ProjectAddressItem
import com.braberel.manager.ui.switchaddress.bean.ProjectAddressItem_Table
import com.braberel.manager.ui.switchaddress.bean.ProjectGroupAddressItem
import com.braberel.manager.ui.switchaddress.bean.ProjectGroupAddressItem_Table
import com.braberel.manager.ui.switchaddress.bean.SubsidiaryAddressItem
import com.braberel.manager.ui.switchaddress.bean.SubsidiaryAddressItem_Table
import com.braberel.manager.ui.switchaddress.bean.SwitchAddressItem
import com.braberel.manager.ui.switchaddress.usecase.GetSwitchAddressList
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.where
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class SwitchAddressViewModel @Inject constructor(private val getSwitchAddressList: GetSwitchAddressList) : BaseViewModel() {

    /**
     * These type codes are shared with SwitchAddressUtils and are sent to the server as strings
     * through GetSwitchAddressList.
     */
    companion object {
        const val ADDRESS_TYPE_PROJECT = 1
        const val ADDRESS_TYPE_PROJECT_GROUP = 2
        const val ADDRESS_TYPE_SUBSIDIARY = 3
    }

    /**
     * The latest network list for the most recently requested type.
     */
    val addressList = MutableLiveData<List<SwitchAddressItem>>()
    /**
     * Cached rows whose name matches the most recent search keyword.
     */
    val searchResult = MutableLiveData<List<SwitchAddressItem>>()

    /**
     * Returns the subscription so the caller can dispose of it. On success the list is published
     * first and then cached, and errors go to handleError.
     */
    fun getAddressList(type: Int = ADDRESS_TYPE_PROJECT): Disposable =
            getSwitchAddressList.execute(GetSwitchAddressList.Params(type)).subscribe({
                addressList.value = it
                saveAddressList(type, it)
            }, handleError())

    /**
     * Replaces the cached table for the type in one async transaction. The delete and the bulk
     * insert share the same wrapper, so old rows are cleared before the new ones go in. Unknown
     * types are not cached.
     */
    private fun saveAddressList(type: Int, list: List<SwitchAddressItem>) {
        when (type) {
            ADDRESS_TYPE_PROJECT -> {
                FlowManager.getDatabase(AppDatabase::class.java).beginTransactionAsync { wrapper ->
                    SQLite.delete(ProjectAddressItem::class.java).execute(wrapper)
                    FastStoreModelTransaction.insertBuilder(FlowManager.getModelAdapter(ProjectAddressItem::class.java))
                            .addAll(list.map { it.toProject() }).build().execute(wrapper)
                }.execute()
            }
            ADDRESS_TYPE_PROJECT_GROUP -> {
                FlowManager.getDatabase(AppDatabase::class.java).beginTransactionAsync { wrapper ->
                    SQLite.delete(ProjectGroupAddressItem::class.java).execute(wrapper)
                    FastStoreModelTransaction.insertBuilder(FlowManager.getModelAdapter(ProjectGroupAddressItem::class.java))
                            .addAll(list.map { it.toProjectGroup() }).build().execute(wrapper)
                }.execute()
            }
            ADDRESS_TYPE_SUBSIDIARY -> {
                FlowManager.getDatabase(AppDatabase::class.java).beginTransactionAsync { wrapper ->
                    SQLite.delete(SubsidiaryAddressItem::class.java).execute(wrapper)
                    FastStoreModelTransaction.insertBuilder(FlowManager.getModelAdapter(SubsidiaryAddressItem::class.java))
                            .addAll(list.map { it.toSubsidiary() }).build().execute(wrapper)
                }.execute()
            }
        }
    }

    /**
     * Matches the keyword anywhere in addressName through LIKE "%keyword%", so "park" finds "North
     * Park". An empty keyword becomes "%%" and matches every row.
     */
    fun search(keyword: String, type: Int = ADDRESS_TYPE_PROJECT) {
        when (type) {
            ADDRESS_TYPE_PROJECT -> {
                // The query runs asynchronously, and its callback converts each row back to a
                // SwitchAddressItem before posting the list.
                SQLite.select().from(ProjectAddressItem::class).where(ProjectAddressItem_Table.addressName.like("%$keyword%")).async().queryListResultCallback { _, result ->
                    searchResult.value = result.map { it.toCommon() }
                }.execute()
            }
            ADDRESS_TYPE_PROJECT_GROUP -> {
                SQLite.select().from(ProjectGroupAddressItem::class).where(ProjectGroupAddressItem_Table.addressName.like("%$keyword%")).async().queryListResultCallback { _, result ->
                    searchResult.value = result.map { it.toCommon() }
                }.execute()
            }
            ADDRESS_TYPE_SUBSIDIARY -> {
                SQLite.select().from(SubsidiaryAddressItem::class).where(SubsidiaryAddressItem_Table.addressName.like("%$keyword%")).async().queryListResultCallback { _, result ->
                    searchResult.value = result.map { it.toCommon() }
                }.execute()
            }
            else -> searchResult.value = listOf()
        }
    }
}
