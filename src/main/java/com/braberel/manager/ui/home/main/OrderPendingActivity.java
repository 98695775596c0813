/*
 * Shows a two-tab screen of pending and in-progress order fragments, switched by a radio group,
 * with a toolbar title chosen from the intent extras. When started with a "qr_scan_result" extra
 * it hides the fragment container behind a progress dialog, records the scan through DBUtils for
 * order types 2 and 3, and then shows the container again. fragmentChecked and
 * radioButtonIsChecked keep the selected tab, its background and the visible fragment in step.
 */
package com.braberel.manager.ui.home.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.braberel.manager.R;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.ui.home.main.fragment.OrderPendingFragment;
import com.braberel.manager.ui.home.main.fragment.OrderProgressFragment;
import com.braberel.manager.ui.home.main.utils.DBUtils;
import com.braberel.manager.uitls.DialogManager;
import com.braberel.manager.widget.Toolbar;

/**
 * 工单处理状态
 */

public class OrderPendingActivity extends BaseActivity {

    private Toolbar bar;

    // 待处理
    private OrderPendingFragment orderPendingFragment = new OrderPendingFragment();

    private RadioGroup orderRg;

    private RadioButton orderRb1;

    private RadioButton orderRb2;

    /**
     * Tab index 0 is the pending fragment and 1 the progress fragment; both are created with the
     * activity and reused on every switch.
     */
    private Fragment[] fragments = {orderPendingFragment, new OrderProgressFragment()};

    /**
     * Fragment now shown; null until the first fragmentChecked call.
     */
    private Fragment currentFragment;

    private FrameLayout fragmentLayout;

    /**
     * Order type from the "gdlx" extra, default 1; only 2 and 3 reach the DBUtils calls.
     */
    private int gdlx;
    private String id;

    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_pending);

        bar = Toolbar.create(this);
        bar.setTitle("处理状态");
        bar.tool_return_btn.setOnClickListener(v -> finish());

        bar.setRightImg(R.drawable.hd_icon_xx);
        bar.tool_right_img_btn.setOnClickListener(v -> {
            startActivity(new Intent(this, MessageActivity.class));
        });

        orderRg = findViewById(R.id.order_rg);
        orderRb1 = findViewById(R.id.order_rb1);
        orderRb2 = findViewById(R.id.order_rb2);

        fragmentLayout = findViewById(R.id.fragmentLayout);
        // The listener is registered before fragmentChecked(0), so the first tab is selected with
        // the listener already active.
        radioGroupMannger();
        fragmentChecked(0);
        Intent intent = getIntent();
        int index = intent.getIntExtra("index", 1);
        gdlx = intent.getIntExtra("gdlx", 1);
        id = intent.getStringExtra("id");
        String qr_scan_result = intent.getStringExtra("qr_scan_result");

        // A scan result means the screen was opened from a QR scan. The order is updated through
        // DBUtils, then the container is shown again. A gdlx other than 2 or 3 only closes the
        // dialog and shows the fragments again.
        if (qr_scan_result != null) {
            // The dialog and hidden container last only until NoNetWorkcheckOrder, which dismisses
            // the dialog right after its DBUtils calls return.
            dialog = DialogManager.showProgressDialog(mContext, null);
            initLocationClient();
            fragmentLayout.setVisibility(View.GONE);
            switch (gdlx) {
                case 2:
                    checkOrderWB(qr_scan_result);
                    break;
                case 3:
                    checkOrder(qr_scan_result);
                    break;
                default:
                    dialog.dismiss();
                    fragmentLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // The title set from index is overwritten when overtime_status is 101 or 102, because that
        // check runs last.
        int overtime_status = intent.getIntExtra("overtime_status", 0);
        // index defaults to 1; values with no case, such as 4 or 5, keep the "处理状态" title set
        // above, and 0 takes the title from the "order_status" extra.
        switch (index) {
            case 0:
                String order_status = intent.getStringExtra("order_status");
                bar.setTitle(order_status + "");
                break;
            case 1:
                bar.setTitle("待处理");
                break;
            case 2:
                bar.setTitle("处理中");
                break;
            case 3:
                bar.setTitle("已处理");
                break;
            case 6:
                bar.setTitle("已完成");
                break;
            case 7:
                bar.setTitle("已关闭");
                break;
        }

        if(overtime_status == 101){
            bar.setTitle("超时未处理");
        } else if(overtime_status == 102){
            bar.setTitle("超时处理中");
        }


    }

    // 不保存状态
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Types 2 and 3 get the same handling, as checkOrder and checkOrderWB both delegate to
     * NoNetWorkcheckOrder.
     */
    private void checkOrder(String qrResult) {
        NoNetWorkcheckOrder(qrResult);
    }


    private void NoNetWorkcheckOrder(String qrResult) {
        // The scan is recorded first and the details status changed second, both keyed by gdlx and
        // id.
        DBUtils.NoNetWorkcheckOrder(gdlx, id, qrResult, mContext);
        DBUtils.ChangeDetailsStatus(gdlx, id, mContext);
        dialog.dismiss();
        fragmentLayout.setVisibility(View.VISIBLE);
    }

    private void checkOrderWB(String qrResult) {
        NoNetWorkcheckOrder(qrResult);
    }

    private void fragmentChecked(int index) {
        // Radio state is set before the identity check, so the buttons update even when the
        // fragment is already shown; if setChecked fires the group listener, the nested call does
        // the switch and this call then returns at the check below.
        radioButtonIsChecked(index);
        Fragment fragment = fragments[index];
        if (currentFragment == fragment) {
            return;
        }
        FragmentTransaction ts = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            ts.hide(currentFragment);
        }
        // A fragment is added, tagged with its simple class name, only the first time; later
        // switches hide the current one and show it, keeping its state.
        if (fragment.isAdded()) {
            ts.show(fragment).commit();
        } else {
            ts.add(R.id.fragmentLayout, fragment, fragment.getClass().getSimpleName()).commit();
        }
        currentFragment = fragment;
    }

    private void radioGroupMannger() {
        orderRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.order_rb1:
                    fragmentChecked(0);
                    break;
                case R.id.order_rb2:
                    fragmentChecked(1);
                    break;

            }
        });
    }

    // 切换 radioButton 的选中状态和背景
    private void radioButtonIsChecked(int index) {

        // Checked state and background move together: the selected button gets hl_bg2 and the
        // other a transparent background; indexes other than 0 and 1 change nothing.
        switch (index) {
            case 0:
                orderRb1.setChecked(true);
                orderRb2.setChecked(false);
                orderRb1.setBackground(getResources().getDrawable(R.drawable.hl_bg2));
                orderRb2.setBackground(getResources().getDrawable(R.color.transparent));
                break;
            case 1:
                orderRb2.setBackground(getResources().getDrawable(R.drawable.hl_bg2));
                orderRb1.setBackground(getResources().getDrawable(R.color.transparent));
                orderRb2.setChecked(true);
                orderRb1.setChecked(false);
                break;

        }
    }
}
