/*
 * Helpers used across screens: index bounds, an 800 ms double-click guard, the password rule,
 * fragment visibility, a clear button for search boxes, H5 parameters, and logout with local data
 * clearing. returnSign builds on clearInfo. clearDbs builds on clearDb and adds the tables that
 * hold unsubmitted work.
 */
package com.braberel.manager.uitls;

import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.braberel.manager.app.LMManagerSharePref;
import com.braberel.manager.app.LMmanagerApplicaotion;
import com.braberel.manager.ui.home.main.utils.ClassHistoryDaoUtils;
import com.braberel.manager.ui.home.main.utils.CommitDaoUtils;
import com.braberel.manager.ui.home.main.utils.OrderDetailsDaoUtils;
import com.braberel.manager.ui.home.main.utils.OrderHellDaoUtils;
import com.braberel.manager.ui.home.main.utils.RepairCommitDaoUtils;
import com.braberel.manager.ui.home.main.utils.WordsDaoUtils;
import com.braberel.manager.ui.home.workbench.util.CommonAuthManager;
import com.braberel.manager.ui.user.SignInCopyActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/**
 * 通用工具：登录态、本地数据、输入与点击
 */
public class Utils {

    private static final long DOUBLE_CLICK_INTERVAL = 800;
    /**
     * Starts at -800 so the first click is never fast; this timestamp is separate from
     * FastClickLimited's.
     */
    private static long lastClickTime = -DOUBLE_CLICK_INTERVAL;

    /** 位置不在 [0, size) 内 */
    public static boolean isIndexInvalid(int index, int size) {
        return index < 0 || index >= size;
    }

    public static boolean isIndexValid(int index, int size) {
        return !isIndexInvalid(index, size);
    }

    /** 距上次点击不到 800 毫秒算连点 */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < DOUBLE_CLICK_INTERVAL;
        // Only accepted clicks restart the window: clicks at 1000, 1500 and 1800 ms are accepted,
        // rejected and accepted.
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    /** 密码须同时含字母和数字，其余只能是可见的英文字符 */
    public static boolean isMatchPassword(String password) {
        // The lookaheads require at least one letter and one digit, and the class allows only
        // printable ASCII without space. abc123 passes; abcdef and abc 123 fail.
        return password != null && password.matches("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]+$");
    }

    public static boolean isFragmentShowed(Fragment fragment) {
        // A fragment counts as shown when it is added and not hidden.
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    /** 搜索框：有内容时显示清除按钮，点清除清空内容 */
    public static void editAction(final EditText input, final View clear) {
        // Sets the initial state, since the watcher only reacts to later changes.
        clear.setVisibility(TextUtils.isEmpty(input.getText()) ? View.GONE : View.VISIBLE);
        // Clearing fires afterTextChanged, which hides the button again.
        clear.setOnClickListener(v -> input.setText(""));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
    }

    /** H5 页面需要的公共参数 */
    public static Map<String, String> getCommonParams(String timestamp) {
        // LinkedHashMap keeps the keys in insertion order: token, userId, timestamp.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", LMManagerSharePref.getToken());
        params.put("userId", LMManagerSharePref.getUserId());
        params.put("timestamp", timestamp);
        return params;
    }

    /** 退出登录：清掉登录信息、解绑推送别名，回到登录页 */
    public static void returnSign(Context context) {
        // Local login state is cleared before the login page opens, so that page starts logged
        // out.
        clearInfo(context);
        JPushInterface.deleteAlias(context, 2);
        SignInCopyActivity.relogin(context);
    }

    /** 清掉登录信息，之后按未登录处理 */
    public static void clearInfo(Context context) {
        LMManagerSharePref.putToken("");
        ShortcutsUtils.Companion.addShortCutInfo("");
        CommonAuthManager.INSTANCE.clear();
    }

    /** 推送别名和注册 id 记为未上报，下次进首页重新上报 */
    public static void clearJPushLinkResult() {
        LMManagerSharePref.uploadJPushAlisaResult(false);
        LMManagerSharePref.putJpushRegisterId("");
    }

    /** 清除缓存的工单数据 */
    public static void clearDb(Context context) {
        // Each DAO is fetched by its database name; these four hold cached order data.
        OrderDetailsDaoUtils.getInstance(context, "OrderDetailsDB").deleteUsers();
        OrderHellDaoUtils.getInstance(context, "OHDB").deleteUser();
        WordsDaoUtils.getInstance(context, "WordsDB").deleteUsers();
        ClassHistoryDaoUtils.getInstance(context, "ClassDB").deleteUser();
    }

    /** 换了登录用户：上一个用户的缓存和未提交的数据都清掉 */
    public static void clearDbs() {
        // Uses the application context, so this can run without a screen.
        Context context = LMmanagerApplicaotion.context;
        clearDb(context);
        // Beyond clearDb, this also empties the commit and repair tables that hold unsubmitted
        // entries.
        CommitDaoUtils.getInstance(context, "CmDB").deleteAllUser();
        RepairCommitDaoUtils.getInstance(context, "RepairDB").deleteUsers();
    }
}
