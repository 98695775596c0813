/*
 * Shows and hides a bottom picker panel inside a RelativeLayout: a dimmed backdrop fades in while
 * the wheel container slides up from below by its full height, and both reverse on hide before the
 * panel is set GONE. Pixel sizes come from the screen density, read once through the application's
 * window manager and cached in a static field. Subclasses build their wheels lazily in init, which
 * runs on the first showWheelView call, and can hook onHidden, which runs at the start of each
 * hide. MyWheelView supplies the application as the Context that WheelView rows are inflated with.
 */
package com.braberel.manager.ui.home.pop;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.braberel.manager.R;
import com.braberel.manager.app.LMmanagerApplicaotion;

/**
 * 滚轮类
 *
 */
public class Wheel {


    private RelativeLayout wheelRl;
    private View blackShadowView;
    /**时间滚轮相关*/
    private View wheelViewLl;
    /**
     * Public and also settable through setInit; setting it back to false makes the next
     * showWheelView call init again.
     */
    public boolean isInit;
    /** 总显示多少个item(要保证奇数) */
    protected int showItemNum = 7;
    /**
     * 每个Item的高度(px)
     */
    protected int itemHeight;
    /**
     * 滚轮的总高度
     */
    private int totalWheelViewHeight;


    public Wheel(RelativeLayout wheelRl) {
        super();
        this.wheelRl = wheelRl;
        // Rows are 32dp; at density 2.0 that is 64px, so with seven rows totalWheelViewHeight is
        // 448px, the distance both slide animations travel.
        this.itemHeight = dpToPx(32);
        this.totalWheelViewHeight = itemHeight * showItemNum;

        blackShadowView = this.wheelRl.findViewById(R.id.blackShadowView);
        wheelViewLl = this.wheelRl.findViewById(R.id.wheelViewLl);
    }

    /** dp转像素 */
    public static int dpToPx(double dpValue) {
        double density = getDensity();
        // The cast truncates toward zero, so 32dp at density 1.5 gives 48px, but 10.5dp at density
        // 1.5 (15.75) gives 15.
        return (int)(dpValue * density);
    }

    /**
     * -1 marks the value as not yet read; real densities are positive, so the first getDensity
     * call fills it and later calls reuse it for the rest of the process.
     */
    private static float density = -1f;

    public static float getDensity() {
        if (density < 0) {
            density = getDisplayMetrics().density;
        }
        return density;
    }

    private static DisplayMetrics getDisplayMetrics() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(outMetrics);
        return outMetrics;
    }

    public static WindowManager getWindowManager() {
        return (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
    }

    private static Application getApplication() {
        return LMmanagerApplicaotion.getApp();
    }

    protected class MyWheelView extends WheelView{

        public MyWheelView(View rootView, boolean isCircle, int showItemNum, int itemHeight, String[] items, OnItemChangeListener listener) {
            super(rootView, isCircle, showItemNum, itemHeight, items, listener);
        }

        @Override
        public Context getContext() {
            // Rows are inflated with the application's context rather than an activity's.
            return getApplication();
        }
    }

    protected int getIntDimension(int resId){
        return (int) getApplication().getResources().getDimension(resId);
    }


    public void showWheelView(){
        // init runs once, before the first reveal, so subclasses build their wheels only when the
        // panel is first opened.
        if(!isInit){
            isInit = true;
            init();
        }


        wheelRl.setVisibility(View.VISIBLE);

        // The tag records that the backdrop's click listener is attached, so repeated shows do not
        // attach it again; tapping the backdrop hides the panel.
        if(blackShadowView.getTag() == null){
            blackShadowView.setTag(true);
            blackShadowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hiddenWheelView();
                }
            });
        }
        AlphaAnimation ap = new AlphaAnimation(0, 1);
        ap.setDuration(300);
        blackShadowView.startAnimation(ap);

        // The container starts totalWheelViewHeight pixels below its resting place and slides up
        // over 300ms while the backdrop fades in.
        TranslateAnimation ta = new TranslateAnimation(0,0,totalWheelViewHeight,0);
        ta.setDuration(300);
        wheelViewLl.startAnimation(ta);
    }

    public void hiddenWheelView(){
        // onHidden runs before the animations start, while the panel is still visible.
        onHidden();
        TranslateAnimation ta = new TranslateAnimation(0,0,0,totalWheelViewHeight);
        ta.setDuration(300);
        wheelViewLl.startAnimation(ta);
        AlphaAnimation ap = new AlphaAnimation(1, 0);
        ap.setDuration(300);
        blackShadowView.startAnimation(ap);
        // The panel becomes GONE only when the fade-out ends, so isShow still returns true during
        // the 300ms hide.
        ap.setAnimationListener(new AlphaAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                wheelRl.setVisibility(View.GONE);
            }
        });
    }

    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public boolean isShow(){
        return isVisible(wheelRl);
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    protected void init(){}
    protected void onHidden(){}
}
