/*
 * Fragment that inflates its layout and finds the title bar in setContent. From API 21 up it pads
 * the title bar's top by the status bar height, so the bar's content sits below the status bar.
 */
package com.braberel.manager.ui.home.application;

import android.os.Build;
import android.util.Log;
import android.widget.RelativeLayout;

import com.braberel.manager.app.BaseFragment;
import com.wishare.butlerforyuanyang.R;

public class ApplicationFragment extends BaseFragment {

    private RelativeLayout rl_title_main;

    @Override
    protected void setContent() {
        Log.d("print-->", "ApplicationFragment setContent: ");
        rl_title_main = (RelativeLayout) rootView.findViewById(R.id.rl_title_main);
        if (Build.VERSION.SDK_INT >= 21) {
            // Only the top padding changes; the left, right and bottom padding are set to zero.
            rl_title_main.setPadding(0, mContext.getResources().getDimensionPixelSize(com.braberel.manager.R.dimen.status_bar_height), 0, 0);
        }
    }


    @Override
    protected int getLayoutResId() {
        return com.braberel.manager.R.layout.fragment_home_mine;
    }

}
