package com.braberel.manager.ui.home.main.bean;

import java.io.Serializable;

/**
 * One row of the device category management list (categoryManageList); no screen reads its
 * fields yet.
 */
public class DeviceListBean implements Serializable {
}
