/*
 * A fragment that shows the notification reminder settings for one category and lets the user
 * switch each one on or off. The category is the status passed to newInstance. It is stored in the
 * arguments and sent as the request type when the list is loaded. Each toggle flips an item's
 * status between "1" and "0" and mirrors the change into the shared SettingTempRecord lists, which
 * hold the type and the typeName together. setContent must run first, because it creates the
 * service and binds the adapter before the request starts.
 */
package com.braberel.manager.ui.settings.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.core.extension.listTrans
import com.braberel.manager.ui.settings.adapter.NotificationSettingsListAdapter
import com.braberel.manager.ui.settings.api.SettingsApiService
import com.braberel.manager.ui.settings.bean.NotificationSettingsListBean
import com.braberel.manager.ui.settings.pres.SettingTempRecord
import com.braberel.manager.uitls.CustomToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotificationSettingsFragment : BaseFragment() {
    private lateinit var settingsApiService: SettingsApiService
    /**
     * The adapter receives this list through setNewData. The list is then changed in place and the
     * adapter notified, so the reference must never be replaced.
     */
    private val settingList = mutableListOf<NotificationSettingsListBean>()
    private val adapter: NotificationSettingsListAdapter by lazy {
        NotificationSettingsListAdapter()
    }
    companion object {
        private const val STATUS_KEY = "STATUS"
        /**
         * Callers pass these values to newInstance, and they are sent unchanged as the reminder
         * list type.
         */
        const val STATUS_UN_DO = 2
        const val STATUS_PLAN = 3
        const val STATUS_OVER_TIME = 1
        /**
         * These are the item status strings from the server. A click only toggles between these
         * two values.
         */
        private const val CHECK_STATUS_CHECKED="1"
        private const val CHECK_STATUS_UNCHECKED="0"
        fun newInstance(status: Int): NotificationSettingsFragment {
            return NotificationSettingsFragment().apply {
                arguments= Bundle().apply {
                    putInt(STATUS_KEY,status)
                }
            }
        }
    }
    override fun setContent() {
        settingsApiService = RetrofitManager.createService(SettingsApiService::class.java)
        setAdapter()
        getReminderList()
    }

    private fun setAdapter() {
        // Fails with an exception if the fragment's view has not been created yet.
        view!!.findViewById<RecyclerView>(R.id.setting_list).layoutManager = LinearLayoutManager(mContext)
        adapter.setNewData(settingList)
        view!!.findViewById<RecyclerView>(R.id.setting_list).adapter = adapter
        setOnItemClick()
    }
    private fun getReminderList(){
        // Without arguments no request is made. If the key is missing, getInt yields 0.
        arguments?.let{
            val status=it.getInt(STATUS_KEY)
            val disposable=settingsApiService.getReminderListByType(status)
                    .listTrans()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The contents are replaced rather than the list itself, so the adapter
                        // keeps seeing the same instance.
                        settingList.clear()
                        settingList.addAll(it)
                        adapter.notifyDataSetChanged()
                        // Only items the server reports as checked are added. Entries already in
                        // the shared record, for example from another category, are never removed
                        // here.
                        settingList.forEach { item ->
                            when(item.status){
                                CHECK_STATUS_CHECKED->if(!SettingTempRecord.list.contains(item.type)){
                                    SettingTempRecord.list.add(item.type)
                                    SettingTempRecord.nameList.add(item.typeName)
                                }
                            }
                        }
                    },object :ErrorConsumer(){
                        override fun onError(baseResp: BaseResp) {
                            CustomToast.makeNetErrorToast(mContext, baseResp.msg)
                        }

                    })
            // Kept in compositeDisposable so it can be disposed along with the fragment's other
            // subscriptions.
            compositeDisposable.addAll(disposable)
        }
    }

    private fun setOnItemClick() {
        view!!.findViewById<RecyclerView>(R.id.setting_list).addOnItemTouchListener(object : OnItemClickListener() {
            override fun SimpleOnItemClick(baseAdapter: BaseQuickAdapter<*>?, view: View?, position: Int) {
                // Ignores positions outside the list, such as -1.
                if (position < 0 || position >= settingList!!.size) {
                    return
                }
                settingList!![position].apply {
                    // An item with any other status is left unchanged, but the adapter is still
                    // refreshed.
                    when(status){
                        CHECK_STATUS_CHECKED->{
                            status=CHECK_STATUS_UNCHECKED
                            removeUnCheckedItem(settingList!![position])
                        }
                        CHECK_STATUS_UNCHECKED->{
                            status=CHECK_STATUS_CHECKED
                            saveCheckedItem(settingList!![position])
                        }
                    }

                }
                adapter.notifyDataSetChanged()

            }
        })
    }

    /**
     * Adds type and typeName together only when the type is absent, so the same type is never
     * recorded twice.
     */
    private fun saveCheckedItem(itemBean: NotificationSettingsListBean) {
        if(!SettingTempRecord.list.contains(itemBean.type)){
            SettingTempRecord.list.add(itemBean.type)
            SettingTempRecord.nameList.add(itemBean.typeName)

        }

    }
    /**
     * Removes the first matching entry from each list. nameList is matched by name, not by the
     * type's position.
     */
    private fun removeUnCheckedItem(itemBean: NotificationSettingsListBean) {
       if(SettingTempRecord.list.contains(itemBean.type)){
           SettingTempRecord.list.remove(itemBean.type)
           SettingTempRecord.nameList.remove(itemBean.typeName)
       }

    }

    override fun getLayoutResId() = R.layout.activity_notification_setting_list
     /**
      * Marks every loaded item checked. Items that are already recorded are skipped by the
      * contains check in saveCheckedItem.
      */
     fun checkAll(){
        settingList.forEach {
            it.status= CHECK_STATUS_CHECKED
            saveCheckedItem(it)
        }
         adapter.notifyDataSetChanged()
    }
}
