package com.braberel.manager.uitls;

/**
 * 全局常量与状态
 */
public class Constant {

    /** 隐私政策页面 */
    public static final String PRIVACY_URL = "https://webhost.example//h5/community/hybridH5/#/privacy";

    /** 新版本安装包是否正在下载，下载中不再被动检查更新 */
    public static boolean DOWNLOADING = false;
}
