/*
 * Adds no behaviour to NormalUploadLayout; its only constructor takes an AttributeSet, the form
 * used when inflating from XML.
 */
package com.braberel.manager.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 设备预警处理页的选图控件：最多三张，与 NormalUploadLayout 相同（它加载的就是设备预警的布局）
 */
public class NormalUploadLayout4DeviceWarningDealWith extends NormalUploadLayout {

    public NormalUploadLayout4DeviceWarningDealWith(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
