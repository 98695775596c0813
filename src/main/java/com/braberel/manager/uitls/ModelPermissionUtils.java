/*
 * Stores the codes of the modules the user may use in private SharedPreferences and answers
 * permission checks from them. updateModels replaces the stored set wholesale. Each
 * has...Permission method checks one fixed code through hasPermissionFor, so results reflect the
 * last update until the next one.
 */
package com.braberel.manager.uitls;

import android.content.Context;
import android.content.SharedPreferences;

import com.braberel.manager.app.LMmanagerApplicaotion;
import com.braberel.manager.model.entity.MainModelEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 模块权限：工作台取到的应用模块编码存在本地，有某个编码就有对应模块的权限
 */
public class ModelPermissionUtils {

    private static final String SP_NAME = "model_permissions";
    private static final String KEY_CODES = "codes";

    /** 报事 */
    public static final String CODE_REPORT = "1000001";
    /** 寄存 */
    public static final String CODE_DEPOSIT = "1000002";
    /** 人员登记 */
    public static final String CODE_PEOPLE_REGISTRATION = "1000003";
    /** 车辆登记 */
    public static final String CODE_CAR_REGISTRATION = "1000004";
    /** 装修 */
    public static final String CODE_DECORATION = "1000005";
    /** 工单调度 */
    public static final String CODE_ORDER_SCHEDULING = "1000006";

    private static SharedPreferences sp() {
        // Uses the application-wide context, so callers need no Context argument.
        return LMmanagerApplicaotion.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** 用最新的模块列表整体替换本地保存的编码 */
    public static void updateModels(List<MainModelEntity> models) {
        // Null codes are skipped. An empty list stores an empty set, which revokes every module.
        Set<String> codes = new HashSet<>();
        for (MainModelEntity model : models) {
            if (model.getCode() != null) {
                codes.add(model.getCode());
            }
        }
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so a
        // following hasPermissionFor already sees the new codes.
        sp().edit().putStringSet(KEY_CODES, codes).apply();
    }

    public static boolean hasPermissionFor(String code) {
        // Before any update, the default empty set makes every check false. The returned set is
        // only read, as SharedPreferences requires.
        return sp().getStringSet(KEY_CODES, new HashSet<String>()).contains(code);
    }

    public static boolean hasReportPermission() {
        return hasPermissionFor(CODE_REPORT);
    }

    public static boolean hasOrderSchedulingPermission() {
        return hasPermissionFor(CODE_ORDER_SCHEDULING);
    }

    public static boolean hasDepositPermission() {
        return hasPermissionFor(CODE_DEPOSIT);
    }

    public static boolean hasPeopleRegistrationPermission() {
        return hasPermissionFor(CODE_PEOPLE_REGISTRATION);
    }

    public static boolean hasCarRegistrationPermission() {
        return hasPermissionFor(CODE_CAR_REGISTRATION);
    }

    public static boolean hasDecorationPermission() {
        return hasPermissionFor(CODE_DECORATION);
    }
}
