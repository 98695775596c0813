/*
 * Gives every screen a shared frame. onCreate reads the intent's extras, inflates the subclass's
 * layout into the frame's content area and wires the back button and title, then lets the subclass
 * set up its views. A lazily made, non-cancelable progress dialog is shared by showLoading and
 * BaseObserver and is closed in onDestroy.
 */
package com.wi.share.common.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.braberel.manager.R;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Screen with a title bar (back, title, right text and icon) above the layout the subclass names.
 * The intent's extras go to getBundleExtras before the views are set up; setTitle shows in the
 * bar.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Context mContext;
    private TextView titleView;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs before any view exists, so overrides may only read extras. getExtras() gives null
        // when the intent carries none.
        getBundleExtras(getIntent().getExtras());
        setContentView(R.layout.share_activity_base);
        titleView = findViewById(R.id.title_text);
        // Shows the title as it stands at this point, including one set with setTitle in
        // getBundleExtras, which onTitleChanged could not show yet.
        titleView.setText(getTitle());
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        ViewGroup content = findViewById(R.id.base_content);
        // Attached straight into base_content, so initViewsAndEvents can find the subclass's views
        // by id.
        LayoutInflater.from(this).inflate(getContentViewLayoutID(), content, true);
        initViewsAndEvents(savedInstanceState);
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(Bundle savedInstanceState);

    /**
     * Receives the intent's extras, null when it has none.
     */
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // titleView is null until onCreate sets it. A title change before that is skipped here and
        // shown later by onCreate.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Shows the given image as the title bar's right icon.
     */
    protected void initTitleRightImg(int resId) {
        ImageView icon = findViewById(R.id.title_right_icon);
        icon.setImageResource(resId);
        icon.setVisibility(View.VISIBLE);
    }

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void showLoading(boolean show) {
        showLoading(show, null);
    }

    public void showLoading(boolean show, String message) {
        if (show) {
            // Created once and reused; calling show again while it is showing only changes its
            // message.
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(this);
                loadingDialog.setCancelable(false);
            }
            loadingDialog.setMessage(message != null ? message : getString(R.string.share_loading));
            loadingDialog.show();
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a still-open dialog from outliving its activity window.
        showLoading(false);
        super.onDestroy();
    }

    /**
     * Observer of a request of this screen: closes the loading dialog when the request ends and
     * logs errors; override what the screen needs.
     */
    public class BaseObserver<T> implements Observer<T> {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(T t) {
        }

        @Override
        public void onError(Throwable e) {
            showLoading(false);
            // e.getMessage() may be null; String.valueOf turns that into "null" so Logger gets a
            // string.
            Logger.e(String.valueOf(e.getMessage()));
        }

        @Override
        public void onComplete() {
            showLoading(false);
        }
    }
}
