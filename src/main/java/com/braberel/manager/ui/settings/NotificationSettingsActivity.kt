/*
 * Lets the user pick reminder settings across three tabs and send them to the server in one
 * request. setContent clears the shared SettingTempRecord lists, builds three
 * NotificationSettingsFragment pages and ties them to a ViewPager and a SlidingTabLayout. The
 * title bar's right button calls checkAll on the fragment of the current tab. The commit button
 * calls setReminderList, which serializes whatever SettingTempRecord.list holds, posts it, and on
 * success returns RESULT_OK to the caller and closes the screen.
 */
package com.braberel.manager.ui.settings

import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.flyco.tablayout.androidx.SlidingTabLayout
import com.google.gson.Gson
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.baseTrans
import com.braberel.manager.ui.settings.api.SettingsApiService
import com.braberel.manager.ui.settings.fragment.NotificationSettingsFragment
import com.braberel.manager.ui.settings.pres.SettingTempRecord
import com.braberel.manager.uitls.BuriedPointUtils
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.UIHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotificationSettingsActivity : BaseTitleLoadViewActivity() {
    /**
     * Created by createApiService on first access, so only when the user first submits.
     */
    private val apiService: SettingsApiService by lazy { createApiService() }

    private fun setReminderList() {
        // Only feeds the analytics event, e.g. names ["A", "B"] become "A,B"; the request body
        // comes from SettingTempRecord.list instead.
        val nameStr = SettingTempRecord.nameList.joinToString(separator = ",")
        BuriedPointUtils.onEvent(mContext, "mine_remind_setting_enable_click",
                mapOf("businessNames" to nameStr))

        val dialog = DialogManager.showProgressDialog(mContext, null)
        // Gson turns the whole record list into one JSON array string, which is sent as the
        // postTypes argument.
        val jsonArray = Gson().toJson(SettingTempRecord.list)
        compositeDisposable.add(apiService.postTypes(jsonArray)
                .baseTrans()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { DialogManager.dismiss(dialog) }
                .subscribe({
                    CustomToast.makeToast(mContext, "设置成功")
                    // Lets the caller that opened this screen through startForResult know the save
                    // went through; on error the screen stays open.
                    setResult(Activity.RESULT_OK)
                    finish()
                }, object : ErrorConsumer() {
                    override fun onError(baseResp: BaseResp?) {
                        CustomToast.showError(mContext, baseResp?.msg)
                    }
                }))
    }

    companion object {
        /**
         * Callers must handle requestCode in their own result callback to see RESULT_OK.
         */
        fun startForResult(context: Context, requestCode: Int) {
            UIHelper.jumpForResult(context, NotificationSettingsActivity::class.java, requestCode)
        }
    }

    override fun getTitleString(): String {
        return getString(R.string.home_drawer_reminder_setting)
    }

    override fun getBarRightText(): String {
        return getString(R.string.check_all)
    }

    override fun barRightOnclick() {
        // Indexing fragments by the tab position only works because fragments were added in the
        // same order as titles, which setViewPager binds to the tabs.
        this@NotificationSettingsActivity
                .fragments[findViewById<SlidingTabLayout>(R.id.settings_tab_layout).currentTab].checkAll()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_notification_settings
    }

    override fun setContent() {
        // These lists are shared static state, so they are emptied on every open to stop a
        // previous visit's choices from being posted.
        SettingTempRecord.list.clear()
        SettingTempRecord.nameList.clear()
        // The argument order 2, 1, 3 matches the title order in titles, position by position.
        fragments.add(NotificationSettingsFragment.newInstance(2))
        fragments.add(NotificationSettingsFragment.newInstance(1))
        fragments.add(NotificationSettingsFragment.newInstance(3))

        findViewById<ViewPager>(R.id.settings_view_pager)
                .offscreenPageLimit = fragments.size - 1
        findViewById<ViewPager>(R.id.settings_view_pager)
                .adapter = NotificationSettingsPagerAdapter(supportFragmentManager, fragments)
        findViewById<ViewPager>(R.id.settings_view_pager)
                .addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        // titles is filled when the activity is built, before setContent runs, so
                        // every page position has a name.
                        val tabName = titles[position]
                        BuriedPointUtils.onEvent(mContext, "mine_remind_setting_tab_click",
                                mapOf("tabName" to tabName))
                    }
                })
        findViewById<SlidingTabLayout>(R.id.settings_tab_layout)
                .setViewPager(findViewById(R.id.settings_view_pager), titles)

        findViewById<TextView>(R.id.settings_commit_btn).setOnClickListener { setReminderList() }
    }

    val titles = arrayOf("待办", "超时", "计划")
    private val fragments: MutableList<NotificationSettingsFragment> = ArrayList()
}
