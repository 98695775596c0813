/*
 * ButterKnife binding for the title bar of BaseTitleLoadViewActivity. The constructor looks up
 * each bar view by id and stores it in the activity's package-visible fields. It also attaches
 * debounced click listeners that call barRightOnclick or back. unbind reverses all of it. The
 * binding keeps its own references to the clickable views, so it can detach their listeners after
 * the activity fields are cleared.
 */
package com.braberel.manager.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braberel.manager.R;

/**
 * ButterKnife binding of the title bar of {@link BaseTitleLoadViewActivity}; subclasses' bindings
 * extend it.
 */
public class BaseTitleLoadViewActivity_ViewBinding implements Unbinder {

    private BaseTitleLoadViewActivity target;
    private View toolRightImgBtnView;
    private View toolRightTxtView;
    private View toolReturnBtnView;

    @UiThread
    public BaseTitleLoadViewActivity_ViewBinding(BaseTitleLoadViewActivity target) {
        // Binding an activity lands here, so every lookup searches the window's whole decor view,
        // including the subclass content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseTitleLoadViewActivity_ViewBinding(final BaseTitleLoadViewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.rlTitleMain = Utils.findRequiredViewAsType(source, R.id.rl_title_main, "field 'rlTitleMain'", RelativeLayout.class);
        target.toolTitle = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'toolTitle'", TextView.class);
        target.toolRightImg = Utils.findRequiredViewAsType(source, R.id.tool_right_img, "field 'toolRightImg'", ImageView.class);

        // The field is a plain View, so no cast is needed; the same view also receives the click
        // handler.
        View view = Utils.findRequiredView(source, R.id.tool_right_img_btn, "field 'toolRightImgBtn' and method 'barRightOnclick'");
        target.toolRightImgBtn = view;
        toolRightImgBtnView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
        // it. A fast double tap therefore runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.barRightOnclick();
            }
        });
        // Both right-side views share one handler, so tapping the icon or the text behaves the
        // same.
        view = Utils.findRequiredView(source, R.id.tool_right_txt, "field 'toolRightTxt' and method 'barRightOnclick'");
        target.toolRightTxt = Utils.castView(view, R.id.tool_right_txt, "field 'toolRightTxt'", TextView.class);
        toolRightTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.barRightOnclick();
            }
        });
        // The return button has no field, only the back handler, so it is looked up by id alone.
        view = Utils.findRequiredView(source, R.id.tool_return_btn, "method 'back'");
        toolReturnBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseTitleLoadViewActivity target = this.target;
        // target is cleared first, so a second unbind fails here instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitleMain = null;
        target.toolTitle = null;
        target.toolRightImgBtn = null;
        target.toolRightImg = null;
        target.toolRightTxt = null;

        // Listeners are detached through the references kept here, because the activity has no
        // field for the return button.
        toolRightImgBtnView.setOnClickListener(null);
        toolRightImgBtnView = null;
        toolRightTxtView.setOnClickListener(null);
        toolRightTxtView = null;
        toolReturnBtnView.setOnClickListener(null);
        toolReturnBtnView = null;
    }
}
