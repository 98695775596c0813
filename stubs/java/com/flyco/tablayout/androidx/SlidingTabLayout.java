// Stand-in for FlycoTabLayout's AndroidX package (com.flyco.tablayout.androidx): the served com.flyco.tablayout.SlidingTabLayout under this name.
package com.flyco.tablayout.androidx;

import android.content.Context;
import android.util.AttributeSet;

public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
