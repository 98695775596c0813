/*
 * Builds and publishes the app's launcher shortcuts through ShortcutManager, chiefly one fixed
 * scan shortcut. addShortCutInfo creates an instance, whose init fetches the manager on API 25 and
 * above. It asks createShortcutInfo for a ShortcutInfo that opens the home or splash screen
 * depending on login state, then hands it to setupShortcutsForActivity, which replaces every
 * dynamic shortcut. Below API 25 the manager stays null, so each manager call on an instance does
 * nothing. getIconByUrl and onDistroey share the subscribe field, so starting a new icon download
 * disposes any earlier one.
 */
package com.braberel.manager.uitls

import android.app.Application
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.os.Bundle
import android.text.TextUtils
import com.braberel.manager.R
import com.braberel.manager.app.LMmanagerApplicaotion
import com.braberel.manager.core.util.LoginInfoManager
import com.braberel.manager.ui.SplashActivity
import com.braberel.manager.ui.home.HomeActivity
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.URL

class ShortcutsUtils() {

    companion object {
        /**
         * Captured once when the companion is first initialized, so the application context must
         * already be available before any member of this class is used.
         */
        val context: Application = LMmanagerApplicaotion.context
        /**
         * The fixed id means repeated calls publish the same shortcut again instead of adding new
         * ones.
         */
        const val Scan_Short_id = "scan_short_id_1"

        /**
         * 添加扫一扫快捷方式，shortId 固定不变
         */
        fun addShortCutInfo(disableMessage: String = "") {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
                val shortcutsUtils = ShortcutsUtils()
                val bundle = Bundle()
                // The extra travels in the shortcut's intent so the target screen can tell it was
                // opened from the scan shortcut.
                bundle.putBoolean("isFastScan", true)
                //已登录则直接进入首页，未登录则先进入启动页
                val shortcutInfo =
                    if (LoginInfoManager.hasLoggedIn()) {
                        shortcutsUtils.createShortcutInfo(HomeActivity::class.java, bundle, "扫一扫", "快捷扫一扫", R.drawable.ic_launcher, shortId = Scan_Short_id, disableMessage = disableMessage)
                    } else {
                        shortcutsUtils.createShortcutInfo(SplashActivity::class.java, bundle, "扫一扫", "快捷扫一扫", R.drawable.ic_launcher, shortId = Scan_Short_id, disableMessage = disableMessage)
                    }
                val shortcutInfoList = listOf<ShortcutInfo>(shortcutInfo)
                // Setup removes all dynamic shortcuts first, so after this call the scan shortcut
                // is the only dynamic one.
                shortcutsUtils.setupShortcutsForActivity(shortcutInfoList)
            }

        }
    }

    private var subscribe: Disposable? = null
    private var shortCutManager: ShortcutManager? = null

    init {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
            shortCutManager = context.getSystemService(ShortcutManager::class.java)
        }
    }

    fun createShortcutInfo(clazz: Class<*>, bundle: Bundle, shortTitle: String, longStr: String = "", resId: Int = 0, imgUrl: String = "", shortId: String = "", disableMessage: String = ""): ShortcutInfo {
        var id = shortId
        val shortcutInfoIntent = Intent(context, clazz)
        shortcutInfoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shortcutInfoIntent.putExtras(bundle)
        shortcutInfoIntent.action = Intent.ACTION_VIEW

        // A resId of 0 means no resource was given, so the icon is built from the bitmap that
        // getIconByUrl returns for imgUrl.
        val icon = if (resId == 0) Icon.createWithBitmap(getIconByUrl(imgUrl))
        else Icon.createWithResource(context, resId)
        // An empty id falls back to the current time in milliseconds as text, so two calls in the
        // same millisecond would get the same id.
        if (TextUtils.isEmpty(id)) {
            id = System.currentTimeMillis().toString()
        }
        val shortInfo = ShortcutInfo.Builder(context, id)
                .setShortLabel(shortTitle)
                .setLongLabel(longStr)
                .setDisabledMessage(disableMessage.run {
                    // An empty message is replaced with a fixed default text, so the disabled
                    // message is never empty.
                    if (TextUtils.isEmpty(disableMessage)){
                        "未开启快捷方式"
                    }else {
                        disableMessage
                    }
                })
                .setIcon(icon)
                .setIntent(shortcutInfoIntent)
                .build()
        return shortInfo
    }

    fun setupShortcutsForActivity(shortcutInfoList: List<ShortcutInfo>) {
        // Removing first means shortcuts from earlier calls that are missing from the new list
        // disappear.
        shortCutManager?.removeAllDynamicShortcuts()
        shortCutManager?.addDynamicShortcuts(shortcutInfoList)
    }

    fun updateShortCuts(shortcutInfoList: List<ShortcutInfo>) {
        // Only shortcuts already published under matching ids are changed; this does not add new
        // ones.
        this.shortCutManager?.updateShortcuts(shortcutInfoList)
    }

    fun getIconByUrl(url: String): Bitmap? {
        var bitmap: Bitmap? = null
        // Cancels any download still running from an earlier call before starting another.
        onDistroey()
        subscribe = Observable.create(ObservableOnSubscribe<Bitmap> {
                    try {
                        // Decoding runs on an IO thread; any failure is only printed and no value
                        // is emitted.
                        it.onNext(BitmapFactory.decodeStream(URL(url).openStream()))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            // Runs on the main thread when a bitmap arrives, writing into the
                            // local that the method returns.
                            bitmap = it
                        }) {
                            it.printStackTrace()
                        }
        // Returns whatever the local holds when execution reaches this line, which is null unless
        // the callback above has already run.
        return bitmap
    }

    fun onDistroey() {
        // The field is cleared after disposing, so a later call starts from null.
        if (subscribe != null && !subscribe!!.isDisposed) {
            subscribe?.dispose()
            subscribe = null
        }
    }

    /**
     * 移除快捷方式
     */
    fun removeShortcut(shortcut: ShortcutInfo) {
        val list = ArrayList<String>()
        list.add(shortcut.id)
        // The manager works with ids, so the single shortcut's id is wrapped in a list; disable
        // and enable below do the same.
        shortCutManager?.removeDynamicShortcuts(list)
    }

    /**
     * 禁用快捷方式
     */
    fun disableShortcut(shortcut: ShortcutInfo) {
        val list = ArrayList<String>()
        list.add(shortcut.id)
        shortCutManager?.disableShortcuts(list)
    }


    /**
     * 启用快捷方式
     */
    fun enableShortcut(shortcut: ShortcutInfo) {
        val list = ArrayList<String>()
        list.add(shortcut.id)
        shortCutManager?.enableShortcuts(list)
    }
}
