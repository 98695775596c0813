/*
 * Keeps the accounts as one JSON array in its own preferences file. Every read parses the array
 * afresh, and every write serializes the whole list again. saveAccount records the account being
 * left before a switch, and saveAccountFinal records the account just signed into. Both go through
 * put, which keeps one entry per login name.
 */
package com.braberel.manager.ui.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.braberel.manager.app.LMManagerSharePref;
import com.braberel.manager.app.LMmanagerApplicaotion;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机登录过的账号（切换账号用），按登录名各记一条
 */
public class AccountHistoryManager {

    private static final String SP_NAME = "account_history";
    private static final String KEY_ACCOUNTS = "accounts";

    private static AccountHistoryManager instance;

    public static synchronized AccountHistoryManager getInstance() {
        if (instance == null) {
            instance = new AccountHistoryManager();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return LMmanagerApplicaotion.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public List<AccountHistoryBean> getAccounts() {
        List<AccountHistoryBean> list = new Gson().fromJson(sp().getString(KEY_ACCOUNTS, "[]"),
                new TypeToken<List<AccountHistoryBean>>() {
                }.getType());
        // When parsing yields null, the caller still gets an empty mutable list.
        return list == null ? new ArrayList<AccountHistoryBean>() : list;
    }

    /**
     * 登录另一个账号之前：不能是当前登录的账号（返回 false）；把当前账号记下，以便切换回来
     */
    public boolean saveAccount(AccountHistoryBean account) {
        String current = LMManagerSharePref.getLoginUsername();
        // The parameter serves only this comparison; what gets saved is the current session.
        if (TextUtils.equals(current, account.getUserName())) {
            return false;
        }
        if (!TextUtils.isEmpty(current)) {
            // The password is kept only for password-mode logins; any other mode is saved with an
            // empty password.
            String password = "password".equals(LMManagerSharePref.getLoginMode()) ? LMManagerSharePref.getLoginPassword() : "";
            put(new AccountHistoryBean(current, password, LMManagerSharePref.getUserImgUrl()));
        }
        return true;
    }

    /**
     * 账号登录成功后记下（同一登录名替换旧的）
     */
    public void saveAccountFinal(AccountHistoryBean account) {
        put(account);
    }

    private void put(AccountHistoryBean account) {
        List<AccountHistoryBean> list = getAccounts();
        // Walks backwards so that removing index i never skips the next entry; e.g. [a, b] with a
        // new a becomes [b, a].
        for (int i = list.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(list.get(i).getUserName(), account.getUserName())) {
                list.remove(i);
            }
        }
        list.add(account);
        sp().edit().putString(KEY_ACCOUNTS, new Gson().toJson(list)).apply();
    }
}
