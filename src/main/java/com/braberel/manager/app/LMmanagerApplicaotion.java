/*
 * Application start-up. It stores static references to itself, the screen width and the Dagger
 * graph, then initialises DBFlow, the Retrofit client and the device scanner. Statics such as
 * context, dbUtils, mScanManager and isScan are read across the app, so they hold values only
 * after onCreate has run. Token expiry reported by the network layer comes back through
 * onTokenExpired.
 */
package com.braberel.manager.app;

import android.app.Application;
import android.content.Context;
import android.device.ScanManager;
import android.text.TextUtils;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.bean.BaseResp;

import com.braberel.manager.core.db.DbUtils;
import com.braberel.manager.core.di.ApplicationComponent;
import com.braberel.manager.core.di.DaggerApplicationComponent;
import com.braberel.manager.uitls.CustomToast;
import com.braberel.manager.uitls.ShortcutsUtils;
import com.braberel.manager.uitls.Utils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.wi.share.xiang.yuan.Server;

/**
 * 应用入口：创建依赖注入图，初始化数据库、网络请求与扫码头。
 */
public class LMmanagerApplicaotion extends Application {

    /** 接口地址：启动时读系统属性 api.base.url，没有则用默认地址 */
    public static final String BASE_URL_PROPERTY = "api.base.url";
    private static final String DEFAULT_BASE_URL = "https://server.example/";
    /** token 失效 */
    private static final String STATUS_TOKEN_EXPIRED = "102";

    public static Application context;
    public static DbUtils dbUtils;
    public static ScanManager mScanManager;
    /** 设备是否带扫码头 */
    public static boolean isScan;
    public static int displayWidth;

    private static LMmanagerApplicaotion app;
    private static ApplicationComponent appComponent;

    public static LMmanagerApplicaotion getApp() {
        return app;
    }

    public static ApplicationComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Set before everything below, because LMManagerSharePref opens its file through this
        // field and the token reads during init depend on it.
        context = this;
        displayWidth = getResources().getDisplayMetrics().widthPixels;
        appComponent = DaggerApplicationComponent.create();

        // DBFlow has to be initialised before DbUtils queries any table.
        FlowManager.init(this);
        dbUtils = new DbUtils();

        // The base URL comes from the system property when it is set, otherwise from the default.
        // The token is passed as a method reference, so each call reads whatever token is stored
        // at that moment. The expiry handler and its status code are passed together.
        RetrofitManager.init(this, System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL),
                LMManagerSharePref::getToken, LMmanagerApplicaotion::onTokenExpired, STATUS_TOKEN_EXPIRED);
        // Server receives the stored token only once, here; a token saved later is not passed to
        // it by this method.
        Server.I.setToken(LMManagerSharePref.getToken());

        mScanManager = new ScanManager();
        // The result of openScanner becomes isScan, so screens can check it before using
        // mScanManager.
        isScan = mScanManager.openScanner();
        // 扫一扫快捷方式：按已存的登录态指向首页或启动页
        ShortcutsUtils.Companion.addShortCutInfo("");
    }

    /**
     * token 失效：提示后回到登录页
     */
    static void onTokenExpired(Context context, BaseResp resp) {
        // The server's message is preferred; the fixed text appears only when that message is null
        // or empty.
        if (!TextUtils.isEmpty(resp.getMsg())) {
            CustomToast.makeLongToast(context, resp.getMsg());
        } else {
            CustomToast.makeLongToast(context, "账号已失效,请重新登录");
        }
        // The toast is shown first, then returnSign is called with the same context.
        Utils.returnSign(context);
    }
}
