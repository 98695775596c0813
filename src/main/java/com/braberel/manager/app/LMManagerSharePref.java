/*
 * Keeps the app's login, user, push, location, address and cached list data in one private
 * SharedPreferences file, through static put and get pairs over fixed keys. Most accessors open
 * the file through the application's static context, and the overloads that take a Context open
 * the same file, so both kinds see each other's values. Writes go through apply(), so a read right
 * after a write in the same process already sees the new value. String reads through get() return
 * "" when a key is absent, while the JSON getters and getCurrentSelectedAddress return null, which
 * lets callers tell "never stored" apart from an empty value. putUserId keeps the previous id
 * under a second key, so that a change of signed-in user can be detected.
 */
package com.braberel.manager.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.braberel.manager.core.util.LoginInfoManager;

/**
 * 本地保存的登录、用户与缓存数据（SharedPreferences）。
 */
public class LMManagerSharePref {

    /**
     * Name of the preferences file. Renaming it would leave every value already stored on a device
     * behind under the old name.
     */
    private static final String SP_NAME = "lm_manager";

    /**
     * Each string below is the key under which its value is stored on disk. Changing one makes the
     * matching getter return its default until the value is written again.
     */
    private static final String TOKEN = "token";
    private static final String USER_ID = "user_id";
    private static final String OLD_USER_ID = "old_user_id";
    private static final String USER_NAME = "user_name";
    private static final String USER_TYPE = "user_type";
    private static final String USER_PHONE = "user_phone";
    private static final String USER_IMG_URL = "user_img_url";
    private static final String USER_GREETING = "user_greeting";
    private static final String USER_ACTOR = "user_actor";
    private static final String USER_GENDER = "user_gender";
    private static final String USER_BIRTHDAY = "user_birthday";
    private static final String USER_HAVE_AUTH_MODIFY_PHONE = "user_have_auth_modify_phone";
    private static final String USER_IS_SYSTEM_ADDED = "user_is_system_added";
    private static final String ORG_ID = "org_id";
    private static final String ORG_NAME = "org_name";
    private static final String DEF_COMMUNITY_ID = "def_community_id";
    private static final String WEB_REGION_ID = "web_region_id";
    private static final String LOGIN_MODE = "login_mode";
    private static final String LOGIN_USER_NAME = "login_user_name";
    private static final String LOGIN_PASSWORD = "login_password";
    private static final String LOGIN_PHONE_NUM = "login_phone_num";
    private static final String ALISA = "alisa";
    private static final String JPUSH_ALISA_RESULT = "jpush_alisa_result";
    private static final String JPUSH_ID_RESULT = "jpush_id_result";
    private static final String JPUSH_REGISTER_ID = "jpush_register_id";
    private static final String DEVICE_ID = "device_id";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String SKIN = "skin";
    private static final String FIRST_LAUNCH = "first_launch";
    private static final String COMMUNITY = "community";
    private static final String CURRENT_SELECTED_ADDRESS = "current_selected_address";
    private static final String ADDRESS = "address";
    private static final String BUILDING_ID = "building_id";
    private static final String ROOM_ID = "room_id";
    private static final String EXP_LOC = "exp_loc";
    private static final String MENU_GROUP = "menu_group";
    private static final String SERVICE_CENTER_NAME = "service_center_name";
    private static final String SERVICE_CENTER_ROOM_ID = "service_center_room_id";
    private static final String METER_READING_TYPES = "meter_reading_types";
    private static final String METER_READING_FREQUENCIES = "meter_reading_frequencies";
    private static final String DEVICE_CATEGORIES = "device_categories";
    private static final String DEVICE_WARNING_CATEGORIES = "device_warning_categories";

    /**
     * Relies on LMmanagerApplicaotion.context being set before any accessor without a Context
     * runs, because sp(Context) calls a method on it.
     */
    private static SharedPreferences sp() {
        return sp(LMmanagerApplicaotion.context);
    }

    private static SharedPreferences sp(Context context) {
        // Android returns the same SharedPreferences instance for a given name within a process,
        // so opening it on every call shares one in-memory copy.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        // apply() updates the in-memory map at once and writes to disk in the background, without
        // reporting failure. Passing a null value removes the key, so a later get() returns "".
        sp().edit().putString(key, value).apply();
    }

    private static String get(String key) {
        // The "" default means that a missing key and a stored empty string read the same.
        return sp().getString(key, "");
    }

    // 登录

    public static String getToken() {
        return get(TOKEN);
    }

    public static void putToken(String token) {
        put(TOKEN, token);
    }

    public static void putLoginMode(String mode) {
        put(LOGIN_MODE, mode);
    }

    public static String getLoginMode() {
        return get(LOGIN_MODE);
    }

    public static void putLoginUserName(String userName) {
        put(LOGIN_USER_NAME, userName);
    }

    public static String getLoginUsername() {
        return get(LOGIN_USER_NAME);
    }

    public static void putLoginPassword(String password) {
        put(LOGIN_PASSWORD, password);
    }

    public static String getLoginPassword() {
        return get(LOGIN_PASSWORD);
    }

    public static void putLoginPhoneNum(String phoneNum) {
        put(LOGIN_PHONE_NUM, phoneNum);
    }

    public static String getLoginPhoneNum() {
        return get(LOGIN_PHONE_NUM);
    }

    // 用户

    /**
     * 保存新的用户 id 前把上一个用户的 id 留作 oldUserId，用来判断登录用户是否改变
     */
    public static void putUserId(String userId) {
        // Read before the edit, so that current is still the previous user's id.
        String current = getUserId();
        SharedPreferences.Editor editor = sp().edit();
        // On the first login current is "", and OLD_USER_ID keeps whatever it held before. For
        // example, with "a" stored, putUserId("b") leaves old "a" and user "b". Storing "b" again
        // sets old to "b" as well, so the two ids then compare equal.
        if (!TextUtils.isEmpty(current)) {
            editor.putString(OLD_USER_ID, current);
        }
        // Both keys go out in one apply(), so no reader sees the new user id without the matching
        // old id.
        editor.putString(USER_ID, userId).apply();
    }

    public static String getUserId() {
        return get(USER_ID);
    }

    public static String getOldUserId() {
        return get(OLD_USER_ID);
    }

    public static void putUserName(String userName) {
        put(USER_NAME, userName);
    }

    public static String getUserName() {
        return get(USER_NAME);
    }

    public static void putUserType(String userType) {
        put(USER_TYPE, userType);
    }

    public static String getUserType() {
        return get(USER_TYPE);
    }

    public static void putUserPhone(String phone) {
        put(USER_PHONE, phone);
    }

    public static String getUserPhone() {
        return get(USER_PHONE);
    }

    public static void putUserImgUrl(String url) {
        put(USER_IMG_URL, url);
    }

    public static String getUserImgUrl() {
        return get(USER_IMG_URL);
    }

    public static void putUserGreeting(String greeting) {
        put(USER_GREETING, greeting);
    }

    public static void putUserActor(String actor) {
        put(USER_ACTOR, actor);
    }

    public static String getUserActor() {
        return get(USER_ACTOR);
    }

    public static void putUserGender(String gender) {
        put(USER_GENDER, gender);
    }

    public static String getUserGender() {
        return get(USER_GENDER);
    }

    public static void putUserBirthday(String birthday) {
        put(USER_BIRTHDAY, birthday);
    }

    public static String getUserBirthday() {
        return get(USER_BIRTHDAY);
    }

    public static void putUserHaveAuthModifyPhone(boolean haveAuth) {
        // Stored as a boolean. Reading this key with getString would throw ClassCastException, so
        // each key must keep a single value type.
        sp().edit().putBoolean(USER_HAVE_AUTH_MODIFY_PHONE, haveAuth).apply();
    }

    public static void putUserIsSystemAdded(String isSystemAdded) {
        put(USER_IS_SYSTEM_ADDED, isSystemAdded);
    }

    public static String getUserIsSystemAdded() {
        return get(USER_IS_SYSTEM_ADDED);
    }

    public static void putOrgId(String orgId) {
        put(ORG_ID, orgId);
    }

    public static void putOrgName(String orgName) {
        put(ORG_NAME, orgName);
    }

    public static String getOrgName() {
        return get(ORG_NAME);
    }

    public static void putDefCommunityId(String communityId) {
        put(DEF_COMMUNITY_ID, communityId);
    }

    public static String getDefCommunityId() {
        return get(DEF_COMMUNITY_ID);
    }

    /** 供 web 页面读取的区域 id */
    public static void putWebRegionid(Context context, String regionId) {
        // Writes to the same file as the context-free accessors, using the caller's Context.
        sp(context).edit().putString(WEB_REGION_ID, regionId).apply();
    }

    // 极光推送

    public static void putAlisa(String alisa) {
        put(ALISA, alisa);
    }

    public static String getAlisa() {
        return get(ALISA);
    }

    public static void uploadJPushAlisaResult(boolean success) {
        sp().edit().putBoolean(JPUSH_ALISA_RESULT, success).apply();
    }

    public static boolean getJPushAlisaRult() {
        // false until uploadJPushAlisaResult has stored a result.
        return sp().getBoolean(JPUSH_ALISA_RESULT, false);
    }

    public static boolean getJPushIdResult() {
        return sp().getBoolean(JPUSH_ID_RESULT, false);
    }

    public static void putJPushIdResult(boolean success) {
        sp().edit().putBoolean(JPUSH_ID_RESULT, success).apply();
    }

    public static void putJpushRegisterId(String registerId) {
        put(JPUSH_REGISTER_ID, registerId);
    }

    public static String getJPushRegisterId() {
        return get(JPUSH_REGISTER_ID);
    }

    // 设备与位置

    public static void putDeviceId(String deviceId) {
        put(DEVICE_ID, deviceId);
    }

    public static String getDeviceId() {
        return get(DEVICE_ID);
    }

    public static void putLatitude(String latitude) {
        put(LATITUDE, latitude);
    }

    public static void putLongitude(String longitude) {
        put(LONGITUDE, longitude);
    }

    // 界面

    public static void putSkin(boolean changeFace) {
        sp().edit().putBoolean(SKIN, changeFace).apply();
    }

    public static boolean isFirstLaunch(Context context) {
        // Defaults to true, so a fresh install counts as a first launch. putFirstLaunch only ever
        // writes false, so the flag stays false until the app's data is cleared.
        return sp(context).getBoolean(FIRST_LAUNCH, true);
    }

    public static void putFirstLaunch(Context context) {
        sp(context).edit().putBoolean(FIRST_LAUNCH, false).apply();
    }

    // 项目与地址

    /** 项目列表（JSON） */
    public static void putCommunity(Context context, String json) {
        sp(context).edit().putString(COMMUNITY, json).apply();
    }

    /** The selected community, as LoginInfoManager works it out from the user and the chosen address. */
    public static String getCurrentCommunityId(Context context) {
        return LoginInfoManager.INSTANCE.getCurrentCommunityId();
    }

    public static void putCurrentSelectedAddress(String json) {
        put(CURRENT_SELECTED_ADDRESS, json);
    }

    public static String getCurrentSelectedAddress() {
        // The null default, unlike get()'s "", lets a caller tell that no address has been
        // selected yet.
        return sp().getString(CURRENT_SELECTED_ADDRESS, null);
    }

    /** 选择的房屋地址 */
    public static String getAddress(Context context) {
        return sp(context).getString(ADDRESS, "");
    }

    public static String getBuildingId(Context context) {
        return sp(context).getString(BUILDING_ID, "");
    }

    public static String getRoomId(Context context) {
        return sp(context).getString(ROOM_ID, "");
    }

    /** 选择的房屋：地址、楼栋 id、房间 id */
    public static void putBuildRoom(Context context, String address, String buildingId, String roomId) {
        // All three keys are written in one edit, so the address, building and room always change
        // together.
        sp(context).edit().putString(ADDRESS, address).putString(BUILDING_ID, buildingId).putString(ROOM_ID, roomId).apply();
    }

    /** 清除楼栋房屋缓存 */
    public static void clearBuildRoomCache() {
        // Removes the same three keys that putBuildRoom writes. Afterwards their getters return
        // "".
        sp().edit().remove(ADDRESS).remove(BUILDING_ID).remove(ROOM_ID).apply();
    }

    public static void putExpLoc(Context context, String expLoc) {
        sp(context).edit().putString(EXP_LOC, expLoc).apply();
    }

    public static void removeExpLoc(Context context) {
        sp(context).edit().remove(EXP_LOC).apply();
    }

    public static void putMenuGroup(Context context, String json) {
        sp(context).edit().putString(MENU_GROUP, json).apply();
    }

    public static void removeMenuGroup(Context context) {
        sp(context).edit().remove(MENU_GROUP).apply();
    }

    public static void putServiceCenterName(Context context, String name) {
        sp(context).edit().putString(SERVICE_CENTER_NAME, name).apply();
    }

    public static void putServiceCenterRoomId(Context context, String roomId) {
        sp(context).edit().putString(SERVICE_CENTER_ROOM_ID, roomId).apply();
    }

    // 基础数据（JSON）

    public static void putMeterReadingTypes(String json) {
        put(METER_READING_TYPES, json);
    }

    public static String getMeterReadingTypes() {
        // Returns null rather than "" when nothing is cached, so callers can tell a missing cache
        // from an empty one.
        return sp().getString(METER_READING_TYPES, null);
    }

    public static void putMeterReadingFrequencies(String json) {
        put(METER_READING_FREQUENCIES, json);
    }

    public static String getMeterReadingFrequencies() {
        return sp().getString(METER_READING_FREQUENCIES, null);
    }

    public static void putDeviceCategories(String json) {
        put(DEVICE_CATEGORIES, json);
    }

    public static void putDeviceWarningCategories(String json) {
        put(DEVICE_WARNING_CATEGORIES, json);
    }

    public static String getDeviceWarningCategories() {
        return sp().getString(DEVICE_WARNING_CATEGORIES, null);
    }

    /** 清除设备管理缓存 */
    public static void clearDeviceManager(Context context) {
        // Clears both device category caches in one edit. The meter reading caches are left in
        // place.
        sp(context).edit().remove(DEVICE_CATEGORIES).remove(DEVICE_WARNING_CATEGORIES).apply();
    }
}
