/*
 * Wraps a single JPush Huawei platform service, created with each instance.
 */
package com.braberel.manager.broadcast;

import cn.jpush.android.service.PluginHuaweiPlatformsService;

public class MyHWPushService {

    final PluginHuaweiPlatformsService service =new PluginHuaweiPlatformsService();

}
