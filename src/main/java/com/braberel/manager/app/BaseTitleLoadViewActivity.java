/*
 * Base screen with a shared title bar. It inflates the subclass layout into the container below
 * the bar and binds views with ButterKnife. It then configures the bar from the overridable
 * getters and finally calls setContent and refresh, in that order. Subclasses supply
 * getLayoutResId and setContent, and handle taps on the right side by overriding barRightOnclick.
 */
package com.braberel.manager.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.uama.retrofitmanager.RetrofitManager;

import com.braberel.manager.R;

/**
 * 带标题栏的页面：标题栏下放 getLayoutResId 的内容，先 setContent 再 refresh。
 */
public abstract class BaseTitleLoadViewActivity extends BaseActivity {

    @BindView(R.id.rl_title_main)
    RelativeLayout rlTitleMain;
    @BindView(R.id.tool_title)
    TextView toolTitle;
    @BindView(R.id.tool_right_img_btn)
    View toolRightImgBtn;
    @BindView(R.id.tool_right_img)
    ImageView toolRightImg;
    @BindView(R.id.tool_right_txt)
    TextView toolRightTxt;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_title_load_view);
        // The subclass layout must be attached before ButterKnife.bind, because bind looks views
        // up once, across the whole window.
        getLayoutInflater().inflate(getLayoutResId(), findViewById(R.id.base_content_container), true);
        unbinder = ButterKnife.bind(this);

        rlTitleMain.setVisibility(isTitleShow() ? View.VISIBLE : View.GONE);
        updateTitle(getTitleString());
        // The right icon and text are made visible only here, for a non-zero id or non-empty text.
        // Otherwise they keep whatever visibility the layout gives them.
        if (getBarRightResId() != 0) {
            toolRightImg.setImageResource(getBarRightResId());
            toolRightImgBtn.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(getBarRightText())) {
            toolRightTxt.setText(getBarRightText());
            toolRightTxt.setVisibility(View.VISIBLE);
        }

        setContent();
        refresh();
    }

    protected abstract int getLayoutResId();

    protected abstract void setContent();

    protected void refresh() {
    }

    protected String getTitleString() {
        return "";
    }

    protected boolean isTitleShow() {
        return true;
    }

    /** 标题栏右侧图标，0 为不显示 */
    protected int getBarRightResId() {
        return 0;
    }

    /** 标题栏右侧文字，空为不显示 */
    protected String getBarRightText() {
        return null;
    }

    @OnClick({R.id.tool_right_img_btn, R.id.tool_right_txt})
    protected void barRightOnclick() {
    }

    @OnClick(R.id.tool_return_btn)
    void back() {
        finish();
    }

    /**
     * Works only after onCreate has bound toolTitle.
     */
    protected void updateTitle(String title) {
        toolTitle.setText(title);
    }

    protected void updateRightButtonText(String text) {
        toolRightTxt.setText(text);
    }

    /** 调用处的接口类型的服务，如 {@code val api: XxxService by lazy { createApiService() }} */
    @SafeVarargs
    protected final <T> T createApiService(T... type) {
        // A call with no arguments still makes the compiler create an empty array of the inferred
        // T. The array's component type is therefore the service interface class, which is handed
        // to RetrofitManager. @SafeVarargs on an instance method requires it to be final.
        return RetrofitManager.createService((Class<T>) type.getClass().getComponentType());
    }

    @Override
    protected void onDestroy() {
        // unbinder is still null if onCreate failed before binding. Unbinding before super clears
        // the bound view fields while the activity is still being destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
