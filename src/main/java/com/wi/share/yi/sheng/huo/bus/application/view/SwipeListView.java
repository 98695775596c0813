/*
 * A ListView subclass with only the (Context, AttributeSet) constructor, the one layout inflation
 * calls.
 */
package com.wi.share.yi.sheng.huo.bus.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of preset phrases in the approval comments popup.
 */
public class SwipeListView extends ListView {

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
