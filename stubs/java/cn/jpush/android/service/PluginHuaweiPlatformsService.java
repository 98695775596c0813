// Stand-in for the JPush Huawei push plugin (needs Huawei's push service and a device): holds nothing, never calls out.
package cn.jpush.android.service;

public class PluginHuaweiPlatformsService {
}
