/*
 * Loads the current project's WiFi name and password once when the content is set up and writes
 * them into two text views. The request runs on the io thread, the views are set on the main
 * thread, and the disposable joins compositeDisposable so it can be cleared with the activity.
 */
package com.braberel.manager.ui.settings

import android.widget.TextView
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.ioThread
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.core.extension.trans
import com.braberel.manager.ui.settings.api.SettingsApiService
import com.braberel.manager.uitls.CustomToast

/**
 * 园区WiFi：当前项目的WiFi名称与密码
 */
class ParkWifiActivity : BaseTitleLoadViewActivity() {
    private val apiService: SettingsApiService by lazy { createApiService() }

    override fun getTitleString(): String = "园区WiFi"

    override fun getLayoutResId(): Int = R.layout.activity_park_wifi

    override fun setContent() {
        compositeDisposable.add(apiService.getParkWifi()
                .trans()
                .subscribeOn(ioThread)
                .observeOn(mainThread)
                .subscribe({
                    findViewById<TextView>(R.id.tv_wifi_name).text = it.wifiName
                    findViewById<TextView>(R.id.tv_wifi_password).text = it.password
                }, object : ErrorConsumer() {
                    // On failure the fields keep their layout defaults, and only a toast with the
                    // server message appears.
                    override fun onError(baseResp: BaseResp?) {
                        CustomToast.showError(mContext, baseResp?.msg)
                    }
                }))
    }
}
