/*
 * Hosts the main signed-in screen: a bottom-navigation tab host over show/hide fragments, plus a
 * settings drawer. It also starts push, OCR, permission, advert and version-check work. onCreate
 * first asks the server for the skin type. Only when that succeeds does lateFaceDo build the tabs,
 * inflate the drawer, bind its views and install the navigation listener. As a result, every
 * lateinit view field and the shared fragment argument bundle depend on that success. Fragments
 * and other screens call the public setters and tab switchers back on this activity. onNewIntent
 * handles re-login, fast-scan and scanned integral-code intents that arrive while the activity
 * already exists.
 */
package com.braberel.manager.ui.home

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.core.view.updateLayoutParams
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.bean.SimpleListResp
import cn.com.uama.retrofitmanager.bean.SimpleResp
import cn.jpush.android.api.JPushInterface

import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.braberel.manager.R
import com.braberel.manager.app.BaseActivity
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.observe
import com.braberel.manager.core.extension.percentageScreenWidth
import com.braberel.manager.core.extension.setNotDoneCount
import com.braberel.manager.core.extension.visible
import com.braberel.manager.core.main.bean.FaceBean
import com.braberel.manager.core.main.repository.FaceApi
import com.braberel.manager.core.util.AppUpdateManager
import com.braberel.manager.core.util.AppVersion
import com.braberel.manager.core.util.CacheManager
import com.braberel.manager.core.util.LoginInfoManager
import com.braberel.manager.model.entity.MainModelEntity
import com.braberel.manager.ui.account.JpushNetService
import com.braberel.manager.ui.account.SwitchAccountActivity
import com.braberel.manager.ui.addressbook.AddressBookMainFragment
import com.braberel.manager.ui.advpage.AdvBean
import com.braberel.manager.ui.advpage.AdvServer
import com.braberel.manager.ui.advpage.AdvertisementActivity
import com.braberel.manager.ui.allapps.ApplicationListFragment
import com.braberel.manager.ui.core.AppItemClickUtils
import com.braberel.manager.ui.home.application.ApplicationFragment
import com.braberel.manager.ui.home.data.DataFragment
import com.braberel.manager.ui.home.mine.MineHomeFragment
import com.braberel.manager.ui.home.workbench.FunctionalGuidanceFragment
import com.braberel.manager.ui.home.workbench.WorkbenchFragment
import com.braberel.manager.ui.home.workbench.bean.WorkbenchUserInfo
import com.braberel.manager.ui.home.workbench.util.CommonAuthManager
import com.braberel.manager.ui.mine.MineActivity
import com.braberel.manager.ui.notification.NotificationListActivity
import com.braberel.manager.ui.settings.AboutActivity
import com.braberel.manager.ui.settings.MyInviteCodeActivity
import com.braberel.manager.ui.settings.NewFeedBackActivity
import com.braberel.manager.ui.settings.NotificationSettingsActivity
import com.braberel.manager.ui.settings.ParkWifiActivity
import com.braberel.manager.ui.settings.SettingsActivity
import com.braberel.manager.ui.settings.UploadListActivity
import com.braberel.manager.ui.user.SignInCopyActivity
import com.braberel.manager.uitls.AndroidUtils
import com.braberel.manager.uitls.BuriedPointUtils
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.LogUtil
import com.braberel.manager.uitls.ModelPermissionUtils
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.uitls.Utils
import com.braberel.manager.view.CircleImageView
import com.braberel.manager.view.MessageDialog
import com.orhanobut.logger.Logger
import com.blankj.utilcode.util.SPStaticUtils
import com.wi.share.common.ui.utils.StatusBarHelper
import com.wi.share.xiang.yuan.entity.PermissionDto
import com.wi.share.xiang.yuan.manager.PermissionManager

import retrofit2.Call

/**
 * Also receives the new-action dialog's choice through onNewActionClick, which maps the dialog's
 * type code onto one of the add* helpers.
 */
class HomeActivity : BaseActivity(), MessageDialog.OnNewActionClickEvent {

    /**
     * Nullable, so avatar loading and its click listener are skipped through safe calls if the
     * drawer layout has no such view.
     */
    private var iv_user_avatar: CircleImageView? = null
    private lateinit var tv_user_name: TextView
    private lateinit var tv_version_info: TextView
    private lateinit var tv_my_invite_code: TextView
    private lateinit var ll_new_notices: View
    private lateinit var ll_to_upload: View
    private lateinit var tv_reminder_setting: View
    private lateinit var ll_park_wifi: View
    private var tv_to_upload_count: TextView? = null
    private lateinit var ll_check_new_version: View
    private lateinit var tv_about: TextView
    private lateinit var tv_feedback: TextView
    private lateinit var tv_account: TextView
    private var tv_settings: TextView? = null
    private lateinit var tv_log_out: TextView
    private lateinit var tv_completed_task: TextView
    private lateinit var ll_clear_cache: View
    private lateinit var tv_unread_notice_count: TextView

    /**
     * Both counters are kept only to be sent as analytics parameters when the matching drawer row
     * is tapped; the badge text itself is drawn by setNotDoneCount.
     */
    private var unreadNoticeCount = 0
    private var touploadTaskCount = 0

    /**
     * Held between the tap on "check new version" and the view-model callback, so either the
     * result or the error handler can dismiss it.
     */
    private var checkVersionProgressDialog: Dialog? = null

    /**
     * Set once from the skin request; it selects the icon set, the drawer layout and width, and
     * which side the drawer opens from.
     */
    private var isChangeFace = false
    /**
     * The same Bundle is set as arguments on every tab fragment created here, so the skin flag
     * must be put into it before any fragment is built.
     */
    private val bundle = Bundle()

    private lateinit var iv_center: ImageView

    private var bitmapFromWorkBenchFragment : Bitmap? = null


    /**
     * Runs when the activity is reused by a new launch intent. A re-login request takes priority
     * and finishes this screen; otherwise the push flag is only logged.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // When the session expired in the common module, stored login info is cleared before the
        // sign-in screen opens; a plain relogin keeps it.
        if (intent != null && intent.getBooleanExtra("relogin", false)) {
            if (intent.getBooleanExtra("token_expired_from_wi_common", false)) {
                Utils.clearInfo(this)
            }
            SignInCopyActivity.relogin(this)
            UIHelper.finish(this)
        } else {
            checkIsFromPush(intent)
        }
        // The fast-scan and integral-code checks run after the re-login branch too, so an intent
        // carrying both flags would still try to act on them.
        if (intent?.getBooleanExtra("isFastScan", false) == true) {
            goScan()
        }
        // 扫一扫扫到的积分码：工作台查积分并扣除
        intent?.getStringExtra(EXTRA_INTEGRAL_CODE)?.let {
            (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_WORKBENCH) as? WorkbenchFragment)?.queryIntegral(it)
        }
    }

    /**
     * Builds a bare module entity whose only meaningful field is the scan code, and lets the
     * shared navigator decide which scan screen fits the user's identity.
     */
    private fun goScan() {
        BuriedPointUtils.onEvent(mContext, "workbench_scan_click")
        val entity = MainModelEntity()
        entity.code = AppItemClickUtils.CODE_SCAN
        entity.title = ""
        entity.imgUrl = ""
        entity.items = JsonObject()
        AppItemClickUtils.navigateBaseOnIdentity(mContext, entity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        println("->:onCreate")

        // Must precede setContentView so the layout is drawn under a translucent status bar.
        StatusBarHelper.translucent(this)

        setContentView(R.layout.home_activity)

        //极光推送
        val rid = JPushInterface.getRegistrationID(this)
        Logger.e("极光RegistrationID", rid)
        Log.d("print-->", rid)
        // Unlike onNewIntent, this relogin path does not return, so the rest of onCreate still
        // runs on an activity that is already finishing.
        val extras = intent
        if (extras != null) {
            if (extras.getBooleanExtra("relogin", false)) {
                SignInCopyActivity.relogin(this)
                UIHelper.finish(this)
            }
        }
        linkJPush()

        // Locking the drawer closed disables the edge swipe; openDrawer is the way this class
        // opens it.
        findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        //皮肤设置
        val faceApi = RetrofitManager.createService(FaceApi::class.java)
        // Everything that builds the visible screen waits for this response. On error,
        // Utils.returnSign is called and no tabs or drawer are created.
        AdvancedRetrofitHelper.enqueue(this, faceApi.getFaceType(), object : SimpleRetrofitCallback<SimpleListResp<FaceBean>>() {
            override fun onSuccess(call: Call<SimpleListResp<FaceBean>>, resp: SimpleListResp<FaceBean>?) {
                super.onSuccess(call, resp)
                val list = resp?.data ?: arrayListOf()
                // True only when the first FaceBean's list is non-empty and its first entry is
                // "2". For example, [{list:["2","1"]}] gives true, while [] or [{list:[]}] gives
                // false.
                isChangeFace = (list.isNotEmpty()).let {
                    if(it) {
                        list[0].list.isNotEmpty().let {
                            it && ("2" == list[0].list[0])
                        }
                    } else false
                }
                // Stored so other screens can read the skin choice without repeating the request.
                LMManagerSharePref.putSkin(isChangeFace)
                lateFaceDo(savedInstanceState)
            }

            override fun onError(call: Call<SimpleListResp<FaceBean>>, baseResp: BaseResp?) {
                super.onError(call, baseResp)

                Utils.returnSign(this@HomeActivity)
            }
        })

        // These three run right away and do not wait for the skin response.
        initAccessTokenWithAkSk()
        regionPermission()
        showFunctionGuide()
    }

    /**
     * Stores in SP the URL of the first permission entry whose perType is 1 and skipType is 2, or
     * "" when entries exist but none match. An empty list leaves the old value untouched.
     */
    fun regionPermission() {

        PermissionManager().regionPermission().subscribe(object : BaseObserver<List<PermissionDto>>() {
            override fun onNext(data: List<PermissionDto>) {
                super.onNext(data)
                if (data.isNotEmpty()) {
                    for (it in data) {
                        if (it.perType == 1 && it.skipType == 2) {
                            SPStaticUtils.put("PermissionDtoUrl", it.url)
                            break
                        }
                        // Runs for each non-matching entry before a match. A later match
                        // overwrites it because the break happens after the put of the URL.
                        SPStaticUtils.put("PermissionDtoUrl", "")
                    }
                }
                Logger.e("++++++++++" + SPStaticUtils.getString("PermissionDtoUrl", ""))

            }

            // Any failure clears the stored URL so no stale link survives.
            override fun onError(e: Throwable) {
                super.onError(e)
                SPStaticUtils.put("PermissionDtoUrl", "")
            }

        })
    }

    /**
     * Also runs right after onCreate, so the first launch sends the permission request twice;
     * later resumes refresh the stored URL.
     */
    override fun onResume() {
        super.onResume()
        regionPermission()
    }

    /**
     * 以AK/SK方式初始化
     */
    private fun initAccessTokenWithAkSk() {
        // The success callback only reads the token, so nothing is stored here. A failure arrives
        // off the main thread and is shown through runOnUiThread.
        OCR.getInstance(this).initAccessTokenWithAkSk(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken) {
                result.accessToken
            }

            override fun onError(error: OCRError) {
                error.printStackTrace()
                runOnUiThread {
                    CustomToast.makeToast(this@HomeActivity, "百度OCR初始化失败，请检查apiKey、secretKey是否正确！")
                }
            }
        }, applicationContext, "YOUR_BAIDU_OCR_API_KEY", "YOUR_BAIDU_OCR_SECRET_KEY")
    }

    /**
     * Re-binds the push alias when a previous attempt failed. It uploads the registration id only
     * when the last upload failed or the id changed, compared case-insensitively.
     */
    private fun linkJPush() {
        // Alias work needs a saved alias; push is resumed first so the alias call is made on an
        // active push service.
        if (!TextUtils.isEmpty(LMManagerSharePref.getAlisa())) {
            if (JPushInterface.isPushStopped(this)) {
                JPushInterface.resumePush(this)
            }
            if (!LMManagerSharePref.getJPushAlisaRult()) {//上次别名绑定失败 再尝试绑定一次
                JPushInterface.setAlias(applicationContext, 1, LMManagerSharePref.getAlisa())
            }
        }

        val resigId = JPushInterface.getRegistrationID(this)

        LogUtil.e("demo", "registId--->$resigId")

        // An empty id means push registration has not finished, so nothing is uploaded this time.
        if (TextUtils.isEmpty(resigId)) {
            return
        }

        if (!LMManagerSharePref.getJPushIdResult() || !resigId.equals(LMManagerSharePref.getJPushRegisterId(), true)) {//上次绑定失败或与之前绑定的id值不等 则进行绑定
            // The new id is saved before the request is sent. The next launch's comparison then
            // uses it, while the success flag decides whether to retry.
            LMManagerSharePref.putJpushRegisterId(resigId)
            val retrofit = RetrofitManager.createService(JpushNetService::class.java)

            val jpushRegistrationCallback = JpushRegistrationCallback()

            AdvancedRetrofitHelper.enqueue(this, retrofit.uploadJpushRegistrationID(resigId), jpushRegistrationCallback)
        }
    }

    /**
     * Second half of startup, reached only after the skin request succeeds. The order matters:
     * bundle flag, then icons, fragments, drawer views, observers and listeners.
     */
    private fun lateFaceDo(savedInstanceState: Bundle?) {
        // Done before initFragments so every fragment built from the shared bundle sees the skin
        // flag.
        bundle.putBoolean("isChangeFace", isChangeFace)
        // Both branches set four tab icons and the active text style. The application icon is the
        // same in both.
        if (isChangeFace) {
            findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.action_workbench).setIcon(R.drawable.home_workbench_icon_face)
            findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.action_application).setIcon(R.drawable.home_application_new_icon)
            findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.action_addressbook).setIcon(R.drawable.home_address_book_icon_face)
            findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.action_mine).setIcon(R.drawable.home_data_icon_face)
            findViewById<BottomNavigationView>(R.id.bottom_navigation).setItemTextAppearanceActive(R.style.HomeBottomNavigationTextActiveFace)

        } else {
            findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.action_workbench).setIcon(R.drawable.home_workbench_new_icon)
            findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.action_application).setIcon(R.drawable.home_application_new_icon)
            findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.action_addressbook).setIcon(R.drawable.home_address_book_new_icon)
            findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.action_mine).setIcon(R.drawable.home_mine_new_icon)
            findViewById<BottomNavigationView>(R.id.bottom_navigation).setItemTextAppearanceActive(R.style.HomeBottomNavigationTextActive)
        }

        val navigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The first child of BottomNavigationView holds the item views, so the menu ids can be
        // looked up on it to reach each tab view.
        val navigationMenuView = navigation.getChildAt(0)

        // 1.禁止长按底部导航
        navigationMenuView.findViewById<View>(R.id.action_workbench).setOnLongClickListener { true }
        navigationMenuView.findViewById<View>(R.id.action_application).setOnLongClickListener { true }
        navigationMenuView.findViewById<View>(R.id.action_addressbook).setOnLongClickListener { true }
        navigationMenuView.findViewById<View>(R.id.action_mine).setOnLongClickListener { true }


        // 2. 隐藏遮罩层
        val mFrameOver = findViewById<FrameLayout>(R.id.frame_over)
        mFrameOver.gone()

        // After a recreation the FragmentManager restores the tagged fragments itself, so adding
        // them again would stack duplicates.
        if (savedInstanceState == null) {
            initFragments()
        }

        findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        initViewById()

        // The advert is fetched only when a community is selected and the launcher asked for it
        // through start(showAd = true).
        if (!TextUtils.isEmpty(LoginInfoManager.getCurrentCommunityId())) {
            if (intent.getBooleanExtra(EXTRA_SHOW_AD, false)) load()
        }

        // Registered here rather than in onCreate, so version results are observed only after the
        // drawer views exist.
        appVersionViewModel.apply {
            observe(initiativeAppVersion) { handleInitiativeAppVersion(it) }
            observe(initiativeAppVersionError) { handleInitiativeAppVersionError(it) }
        }

        // A null tint list lets each tab draw its own drawable colours instead of one tint.
        findViewById<BottomNavigationView>(R.id.bottom_navigation).itemIconTintList = null

        // Installed last so no tab click can reach the fragment switchers before initFragments has
        // run.
        findViewById<BottomNavigationView>(R.id.bottom_navigation).setOnNavigationItemSelectedListener({ onTabSelected(it) })
        setupDrawer()
        checkIsFromPush(intent)
        val intentTemp = intent
        if (intentTemp?.getBooleanExtra("isFastScan", false) == true) {
            goScan()
        }
    }

    companion object {
        /**
         * showAd defaults to false; only callers that pass true cause the advert request in
         * lateFaceDo.
         */
        fun start(context: Context, showAd: Boolean = false) {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(EXTRA_SHOW_AD, showAd)
            UIHelper.jump(context, intent)
        }

        const val EXTRA_FROM_PUSH = "from_push"
        /** 扫一扫扫到的积分码（CaptureActivity 带回） */
        const val EXTRA_INTEGRAL_CODE = "integral_code"
        const val REQUEST_REMINDER_SETTING = 1

        private const val EXTRA_SHOW_AD = "showAdv"
        private const val FRAGMENT_TAG_WORKBENCH = "workbench"
        private const val FRAGMENT_TAG_NEW_ACTION = "new_action"
        private const val FRAGMENT_TAG_APPLICATION = "application"
        private const val FRAGMENT_TAG_ADDRESS_BOOK = "address_book"
        private const val FRAGMENT_TAG_DATA = "data"
        private const val FRAGMENT_TAG_MINE = "mine"
    }


    /**
     * Rebuilds the drawer content for the current skin. The skinned layout fills 100% of the
     * screen width from the END edge; the default layout takes 72% from the START edge.
     */
    private fun initViewById() {
        // Clears any earlier inflation so calling this twice would not stack two drawer layouts in
        // the container.
        findViewById<FrameLayout>(R.id.setting_layout).removeAllViews()

        if (isChangeFace) {
            LayoutInflater.from(this).inflate(R.layout.layout_settings_face, findViewById<FrameLayout>(R.id.setting_layout))
            // The width change is applied first, because the DrawerLayout params below are copied
            // from the container's current params and keep that width.
            findViewById<FrameLayout>(R.id.setting_layout).updateLayoutParams { width = percentageScreenWidth(100) }
            val params = DrawerLayout.LayoutParams(findViewById<FrameLayout>(R.id.setting_layout).layoutParams)
            params.gravity = Gravity.END
            findViewById<FrameLayout>(R.id.setting_layout).layoutParams = params
            // An empty listener makes the full-width panel consume taps so they do not fall
            // through to the content behind it.
            findViewById<FrameLayout>(R.id.setting_layout).setOnClickListener {  }
            findViewById<View>(R.id.img_close).setOnClickListener { findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers() }
        } else {
            LayoutInflater.from(this).inflate(R.layout.layout_settings, findViewById<FrameLayout>(R.id.setting_layout))

            findViewById<FrameLayout>(R.id.setting_layout).updateLayoutParams { width = percentageScreenWidth(72) }
            val params = DrawerLayout.LayoutParams(findViewById<FrameLayout>(R.id.setting_layout).layoutParams)
            params.gravity = Gravity.START
            findViewById<FrameLayout>(R.id.setting_layout).layoutParams = params
        }

        initViewId()
    }

    /**
     * Binds the drawer's views. It must run after the drawer layout is inflated, and every
     * lateinit field used by the public setters below is assigned only here.
     */
    private fun initViewId(){
        iv_user_avatar = findViewById(R.id.iv_user_avatar)
        tv_user_name = findViewById(R.id.tv_user_name)
        tv_version_info = findViewById(com.wishare.butlerforyuanyang.R.id.tv_version_info)

        ll_new_notices = findViewById(R.id.ll_new_notices)
        ll_to_upload = findViewById(R.id.ll_to_upload)
        tv_reminder_setting = findViewById(R.id.tv_reminder_setting)
        ll_park_wifi = findViewById(R.id.ll_park_wifi)
        ll_check_new_version = findViewById(com.wishare.butlerforyuanyang.R.id.ll_check_new_version)
        tv_about = findViewById(com.wishare.butlerforyuanyang.R.id.tv_about)
        tv_my_invite_code = findViewById(R.id.tv_my_invite_code)
        tv_cache_size = findViewById(com.wishare.butlerforyuanyang.R.id.tv_cache_size)
        tv_feedback = findViewById(com.wishare.butlerforyuanyang.R.id.tv_feedback)
        tv_account = findViewById(R.id.tv_account)
        tv_settings = findViewById(R.id.tv_settings)
        tv_log_out = findViewById(com.wishare.butlerforyuanyang.R.id.tv_log_out)
        tv_completed_task = findViewById(R.id.tv_completed_task)

        ll_clear_cache = findViewById(com.wishare.butlerforyuanyang.R.id.ll_clear_cache)
        tv_unread_notice_count = findViewById(R.id.tv_unread_notice_count)
        tv_to_upload_count = findViewById(R.id.tv_to_upload_count)

        iv_center = findViewById(R.id.iv_center)
        // The centre button snapshots the whole window into a bitmap for the dialog, and registers
        // this activity to receive the chosen action type.
        iv_center.setOnClickListener{
            val view: View = window.decorView
            val bitmap = transformView2Bitmap(view)
            MessageDialog.showNewActionDialog(mContext, bitmap, this)
        }
    }

    /**
     * Returns a copy of the view's drawing cache, or null if any step throws, for example when no
     * cache could be built.
     */
    private fun transformView2Bitmap(scaleView: View): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            scaleView.setDrawingCacheEnabled(true)
            scaleView.buildDrawingCache()
            // The bitmap is created before the cache is disabled and destroyed, so the returned
            // bitmap is not the cache that is released on the next lines.
            bitmap = Bitmap.createBitmap(scaleView.getDrawingCache())
            scaleView.setDrawingCacheEnabled(false)
            scaleView.destroyDrawingCache()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        return bitmap
    }


    /**
     * Created on first use, so no advert service is built unless load() runs.
     */
    private val apiServer by lazy {
        createApiServer<AdvServer>()
    }

    /**
     * Asks for an advert sized to the screen and opens the advert screen only when a small picture
     * URL comes back.
     */
    private fun load() {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // Sent as "width,height" in pixels; a 1080 by 2340 display gives "1080,2340".
        val size = dm.widthPixels.toString() + "," + dm.heightPixels
        advanceEnqueue(apiServer.getAdv(size), object : SimpleRetrofitCallback<SimpleResp<AdvBean>>() {
            override fun onSuccess(call: Call<SimpleResp<AdvBean>>, resp: SimpleResp<AdvBean>?) {
                super.onSuccess(call, resp)
                // A null body, null data or empty smallPic means there is no advert, and the
                // method returns silently.
                if (resp == null || resp.data == null || TextUtils.isEmpty(resp.data!!.smallPic)) {
                    return
                }
                val intent = Intent(mContext, AdvertisementActivity::class.java)
                intent.putExtra("bean", resp.data)
                startActivity(intent)
            }

            override fun onError(call: Call<SimpleResp<AdvBean>>, errorCode: String, msg: String?) {
                super.onError(call, errorCode, msg)
                CustomToast.showError(mContext, msg)
            }
        })
    }

    /**
     * Only logs whether the intent carries the from-push flag; a missing intent logs false.
     */
    private fun checkIsFromPush(intent: Intent?) {
        Logger.e("极光推送：" + (intent?.getBooleanExtra(EXTRA_FROM_PUSH, false) ?: false))
    }

    /**
     * The guide is shown once. The first-launch flag is cleared right after show, so a later
     * launch skips it even if the guide was dismissed early.
     */
    private fun showFunctionGuide() {
        if (LMManagerSharePref.isFirstLaunch(this)) {
            val guidanceFragment = FunctionalGuidanceFragment()
            guidanceFragment.show(supportFragmentManager, "functionalGuidanceFragment")
            LMManagerSharePref.putFirstLaunch(this)
        }
    }

    /**
     * Assigned in initViewId and refreshed only after a cache clear completes.
     */
    private var tv_cache_size: TextView? = null

    /**
     * Fills the drawer header from saved user data and wires every drawer row. It relies on
     * initViewId having bound the views first.
     */
    private fun setupDrawer() {
        val imageUrl = LMManagerSharePref.getUserImgUrl()
        // Glide shows the default head image while loading and also when the URL fails or is
        // empty.
        iv_user_avatar?.let {
            Glide.with(this)
                    .load(imageUrl)
                    .error(R.drawable.default_head_img)
                    .placeholder(R.drawable.default_head_img)
                    .dontAnimate()
                    .into(it)
        }

        tv_user_name.setText(LMManagerSharePref.getUserName())
        tv_version_info.setText("当前版本 1.0.5")

        // The invite-code row is shown or hidden by CommonAuthManager; fragments can call this
        // method again when that state changes.
        updateMyInviteCodeVisibility()

        iv_user_avatar?.setOnClickListener {
            BuriedPointUtils.onEvent(this, "workbench_menu_avatar_click")
            MineActivity.start(this)
        }
        ll_new_notices.setOnClickListener {
            // The counts sent here are the latest values pushed in through setUnreadNoticeCount
            // and setToUploadCount.
            BuriedPointUtils.onEvent(this, "workbench_menu_notice_click", mapOf("noticeCount" to unreadNoticeCount.toString()))
            UIHelper.jump(mContext, NotificationListActivity::class.java)
        }
        ll_to_upload.setOnClickListener {
            BuriedPointUtils.onEvent(this, "workbench_menu_toupload_click", mapOf("touploadCount" to touploadTaskCount.toString()))
            UIHelper.jump(mContext, UploadListActivity::class.java)
        }
        tv_reminder_setting.setOnClickListener {
            BuriedPointUtils.onEvent(this, "workbench_menu_reminder_setting_click")
            NotificationSettingsActivity.startForResult(mContext, REQUEST_REMINDER_SETTING)
        }
        ll_park_wifi.setOnClickListener {
            BuriedPointUtils.onEvent(this, "workbench_menu_park_wifi_click")
            UIHelper.jump(mContext, ParkWifiActivity::class.java)
        }

        tv_my_invite_code.setOnClickListener {
            MyInviteCodeActivity.start(mContext)
        }
        // Clearing happens only after confirmation. The size label and toast are updated in the
        // callback that clearCache invokes when it finishes.
        ll_clear_cache.setOnClickListener {
            BuriedPointUtils.onEvent(this, "workbench_menu_clear_cache_click")
            AlertDialog.Builder(mContext)
                    .setTitle(R.string.universal_alert_dialog_title)
                    .setMessage(R.string.home_drawer_clear_cache_dialog_message)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm) { _, _ ->
                        CacheManager.clearCache(mContext) {
                            tv_cache_size?.text = CacheManager.getCacheSize(mContext)
                            CustomToast.makeToast(mContext, "清除成功")
                        }
                    }
                    .show()
        }
        ll_check_new_version.setOnClickListener {
            BuriedPointUtils.onEvent(this, "workbench_menu_check_version_click")
            // The dialog is kept in a field and dismissed by handleInitiativeAppVersion or
            // handleInitiativeAppVersionError when the view model reports back.
            checkVersionProgressDialog = DialogManager.showProgressDialog(mContext, "正在检查更新")
            appVersionViewModel.checkVersionInitiatively()
        }
        tv_about.setOnClickListener {
            BuriedPointUtils.onEvent(this, "workbench_menu_about_click")
            UIHelper.jump(mContext, AboutActivity::class.java)
        }
        tv_feedback.setOnClickListener {
            BuriedPointUtils.onEvent(this, "workbench_menu_feedback_click")
            UIHelper.jump(mContext, NewFeedBackActivity::class.java)
        }

        tv_account.setOnClickListener {
            UIHelper.jump(mContext, SwitchAccountActivity::class.java)
        }
        tv_settings?.setOnClickListener {
            UIHelper.jump(mContext, SettingsActivity::class.java)
        }
        // Logout runs only after the user confirms in the dialog.
        tv_log_out.setOnClickListener {
            BuriedPointUtils.onEvent(this, "workbench_menu_logout_click")
            AlertDialog.Builder(this)
                    .setTitle(R.string.universal_alert_dialog_title)
                    .setMessage(R.string.home_drawer_logout_dialog_message)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm) { _, _ ->
                        com.braberel.manager.core.util.LoginInfoManager.logout(mContext)
                    }.show()
        }
    }

    //<editor-fold desc="检查更新">
    internal fun handleInitiativeAppVersion(appVersion: AppVersion?) {
        // A null version closes the progress dialog and does nothing else; otherwise
        // AppUpdateManager decides whether and how to offer the update.
        DialogManager.dismiss(checkVersionProgressDialog)
        if (appVersion != null) {
            AppUpdateManager.handleInitiativeAppVersion(mContext, appVersion)
        }
    }

    /**
     * Shows the server message, which may be null, after closing the progress dialog.
     */
    internal fun handleInitiativeAppVersionError(baseResp: BaseResp?) {
        DialogManager.dismiss(checkVersionProgressDialog)
        CustomToast.showError(this, baseResp?.msg)
    }
    //</editor-fold>

    private fun initFragments() {
        // Adds the workbench, the application list and the mine tab in one transaction, with only
        // the workbench visible. The other two stay attached but hidden.
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val workbenchFragment = WorkbenchFragment().apply { arguments = bundle }
        transaction.add(R.id.content_container, workbenchFragment, FRAGMENT_TAG_WORKBENCH)


        // Registered under the application tag, so the tab switchers later find this
        // ApplicationListFragment and build an ApplicationFragment only when nothing is attached
        // under that tag.
        val fragmentApplication = ApplicationListFragment().apply { arguments = bundle  }
        transaction.add(R.id.content_container, fragmentApplication, FRAGMENT_TAG_APPLICATION)

        val fragmentMine = MineHomeFragment().apply { arguments = bundle }
        transaction.add(R.id.content_container, fragmentMine, FRAGMENT_TAG_MINE)

        transaction.hide(fragmentApplication)
        transaction.hide(fragmentMine)
        transaction.show(workbenchFragment)
        transaction.commit()
    }

    /**
     * Returning true lets the bottom bar mark the item selected. Each handled tab re-locks the
     * drawer closed. An unknown id returns false and the selection stays as it was.
     */
    private fun onTabSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_workbench -> {
                BuriedPointUtils.onEvent(mContext, "workbench_bottom_tab_click", mapOf("tabName" to getString(R.string.home_workbench)))
                showWorkbenchFragment()
                findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                return true
            }

            R.id.action_application -> {
                showApplicationFragment()
                findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                return true
            }

            R.id.action_addressbook -> {
                // Only the workbench and address-book tabs send the tab-click event.
                BuriedPointUtils.onEvent(mContext, "workbench_bottom_tab_click", mapOf("tabName" to "通讯录"))
                showAddressBookFragment()
                findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                return true
            }
            R.id.action_mine -> {
                showMineFragment()
                findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                return true
            }
        }
        return false
    }

    /**
     * Every show* method follows one pattern. It reuses the fragment attached under the tag or
     * adds a new one, hides every attached fragment and shows the target. All steps go into one
     * commit, so the target ends up visible.
     */
    private fun showWorkbenchFragment() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        var fragment: Fragment? = fragmentManager.findFragmentByTag(FRAGMENT_TAG_WORKBENCH)
        if (fragment == null) {
            fragment = WorkbenchFragment().apply { arguments = bundle  }
            transaction.add(R.id.content_container, fragment!!, FRAGMENT_TAG_WORKBENCH)
        }
        // The hide list also covers the target itself; the show call after it in the same
        // transaction wins.
        fragmentManager.fragments.forEach {
            transaction.hide(it)
        }
        transaction.show(fragment)
        transaction.commit()
    }

    //<editor-fold desc="处理">
    fun showApplicationFragment() {
        // Called from onTabSelected and open to other callers; it switches the content but leaves
        // the bottom-bar selection alone.
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        var fragment: Fragment? = fragmentManager.findFragmentByTag(FRAGMENT_TAG_APPLICATION)
        if (fragment == null) {
            fragment = ApplicationFragment().apply { arguments = bundle  }
            transaction.add(R.id.content_container, fragment!!, FRAGMENT_TAG_APPLICATION)
        }
        fragmentManager.fragments.forEach {
            transaction.hide(it)
        }
        transaction.show(fragment)
        transaction.commit()
    }

    /**
     * Switches to the application content and then moves the bottom bar to its second item.
     * Setting selectedItemId acts like a tap, so onTabSelected runs and repeats the switch.
     */
    fun showApplicationTab() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        var fragment: Fragment? = fragmentManager.findFragmentByTag(FRAGMENT_TAG_APPLICATION)
        if (fragment == null) {
            fragment = ApplicationFragment().apply { arguments = bundle  }
            transaction.add(R.id.content_container, fragment!!, FRAGMENT_TAG_APPLICATION)
        }
        fragmentManager.fragments.forEach {
            transaction.hide(it)
        }
        transaction.show(fragment)
        transaction.commit()
        // Picks the item by position, so it relies on the application tab staying second in the
        // menu.
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.getItem(1).itemId
    }
    //</editor-fold>

    private fun showAddressBookFragment() {
        // Built lazily: the address book is not created in initFragments and is first added when
        // its tab is chosen.
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        var fragment: Fragment? = fragmentManager.findFragmentByTag(FRAGMENT_TAG_ADDRESS_BOOK)
        if (fragment == null) {
            fragment = AddressBookMainFragment().apply { arguments = bundle  }
            transaction.add(R.id.content_container, fragment!!, FRAGMENT_TAG_ADDRESS_BOOK)
        }
        fragmentManager.fragments.forEach {
            transaction.hide(it)
        }
        transaction.show(fragment)
        transaction.commit()
    }

    /**
     * MineHomeFragment is normally found here because initFragments added it under the mine tag.
     */
    private fun showMineFragment() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        var fragment: Fragment? = fragmentManager.findFragmentByTag(FRAGMENT_TAG_MINE)
        if (fragment == null) {
            fragment = MineHomeFragment().apply { arguments = bundle  }
            transaction.add(R.id.content_container, fragment!!, FRAGMENT_TAG_DATA)
        }
        fragmentManager.fragments.forEach {
            transaction.hide(it)
        }
        transaction.show(fragment)
        transaction.commit()
    }

    /**
     * Same show pattern for the DataFragment under the data tag; reloadDataPage may already have
     * attached a fresh hidden one.
     */
    private fun showDataFragment() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        var fragment: Fragment? = fragmentManager.findFragmentByTag(FRAGMENT_TAG_DATA)
        if (fragment == null) {
            fragment = DataFragment().apply { arguments = bundle  }
            transaction.add(R.id.content_container, fragment!!, FRAGMENT_TAG_DATA)
        }
        fragmentManager.fragments.forEach {
            transaction.hide(it)
        }
        transaction.show(fragment)
        transaction.commit()
    }

    /**
     * Each add* helper wraps one module code in a bare entity and lets AppItemClickUtils route by
     * the user's identity.
     */
    fun addReport() {
        AppItemClickUtils.navigateBaseOnIdentity(this, createCustomModule(ModelPermissionUtils.CODE_REPORT))
    }

    fun addDeposit() {
        AppItemClickUtils.navigateBaseOnIdentity(this, createCustomModule(ModelPermissionUtils.CODE_DEPOSIT))
    }

    fun addPeopleRegistration() {
        AppItemClickUtils.navigateBaseOnIdentity(this, createCustomModule(ModelPermissionUtils.CODE_PEOPLE_REGISTRATION))
    }

    fun addCarRegistration() {
        AppItemClickUtils.navigateBaseOnIdentity(this, createCustomModule(ModelPermissionUtils.CODE_CAR_REGISTRATION))
    }

    fun addDecoration() {
        AppItemClickUtils.navigateBaseOnIdentity(this, createCustomModule(ModelPermissionUtils.CODE_DECORATION))
    }

    /**
     * Title and image are empty and the items object has no entries, so only the code drives the
     * navigation.
     */
    private fun createCustomModule(code: String): MainModelEntity {
        val entity = MainModelEntity()
        entity.code = code
        entity.title = ""
        entity.imgUrl = ""
        entity.items = JsonObject()
        return entity
    }

    /**
     * Opens from the same edge that initViewById gave the drawer for the current skin.
     */
    fun openDrawer() {
        if (isChangeFace) findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.END)
        else findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
    }

    /**
     * Records the count for analytics and redraws the drawer badge. It needs initViewId to have
     * run first, because the badge view is lateinit.
     */
    fun setUnreadNoticeCount(count: Int) {
        unreadNoticeCount = count
        tv_unread_notice_count.setNotDoneCount(count)
    }

    /**
     * Safe-called because the upload-count view is nullable, unlike the notice badge.
     */
    fun setToUploadCount(count: Int) {
        touploadTaskCount = count
        tv_to_upload_count?.setNotDoneCount(count)
    }

    /**
     * Shows the park Wi-Fi row only when ModelPermissionUtils grants the listed permission code;
     * otherwise the row is hidden.
     */
    fun updateParkWifiVisibility() {
        if (ModelPermissionUtils.hasPermissionFor("3702008")) {
            ll_park_wifi.visible()
        } else {
            ll_park_wifi.gone()
        }
    }

    /**
     * Lets the workbench push fresh user info into the drawer header, replacing the values
     * setupDrawer read from saved preferences.
     */
    fun setBaseUserInfo(userInfo: WorkbenchUserInfo) {
        reloadUserAvatar(userInfo.headPicName)
        tv_user_name.setText(userInfo.userName)
    }

    fun reloadUserAvatar(userImgUrl: String) {
        iv_user_avatar?.let {
            Glide.with(this)
                    .load(userImgUrl)
                    .error(R.drawable.default_head_img)
                    .placeholder(R.drawable.default_head_img)
                    .dontAnimate()
                    .into(it)
        }
    }

    fun updateMyInviteCodeVisibility() {
        if (CommonAuthManager.hasInviteCode()) {
            tv_my_invite_code.visible()
        } else {
            tv_my_invite_code.gone()
        }
    }

    /**
     * The row is made visible on first use, so it appears only after some caller reports a count;
     * 3 shows "今日处理任务 3".
     */
    fun updateCompletedTaskNumber(count: Int) {
        tv_completed_task.visible()
        tv_completed_task.text = "今日处理任务 $count"
    }

    /**
     * Replaces any attached data page with a new hidden DataFragment, so the next time the data
     * page is shown it loads from scratch instead of reusing old state.
     */
    fun reloadDataPage() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.findFragmentByTag(FRAGMENT_TAG_DATA)?.let { transaction.remove(it) }
        val fragment = DataFragment().apply { arguments = bundle  }
        transaction.add(R.id.content_container, fragment, FRAGMENT_TAG_DATA)
        // Added hidden so the rebuild does not take over the screen from the current tab.
        transaction.hide(fragment)
        transaction.commit()
    }

    /**
     * Back closes whichever drawer edge is open first. Only with both closed does it exit through
     * AndroidUtils.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerVisible(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerVisible(GravityCompat.END)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.END)
        } else {
            AndroidUtils.exit(this)
        }
    }

    /**
     * After the reminder settings return OK, the drawer closes and the workbench refreshes 200 ms
     * later. The cast expects the workbench to be attached under its tag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_REMINDER_SETTING && resultCode == Activity.RESULT_OK) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
            val handler = Handler()
            handler.postDelayed({ (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_WORKBENCH) as WorkbenchFragment).autoRefresh() }, 200)
        }
    }

    /**
     * Type codes 1 to 5 map in order to report, deposit, people registration, car registration and
     * decoration; any other value is ignored.
     */
    override fun onNewActionClick(type: Int) {
        when (type) {
            1 -> addReport()
            2 -> addDeposit()
            3 -> addPeopleRegistration()
            4 -> addCarRegistration()
            5 -> addDecoration()
        }
    }
}
