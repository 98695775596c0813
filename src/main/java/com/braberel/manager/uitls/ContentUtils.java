/*
 * Picks the chosen house: the room when one was chosen, else the building.
 */
package com.braberel.manager.uitls;

import android.text.TextUtils;

/**
 * 选择住址后的内容处理
 */
public class ContentUtils {

    /**
     * 选中的房屋 id：选到房间时是房间 id，只选到楼栋时是楼栋 id
     */
    public static String getHouseId(String buildingId, String roomId) {
        // A null or empty roomId gives buildingId. Any other roomId wins, even when buildingId is
        // also set.
        return TextUtils.isEmpty(roomId) ? buildingId : roomId;
    }
}
