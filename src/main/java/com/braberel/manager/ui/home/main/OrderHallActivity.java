/*
 * Hosts two fragments in R.id.orderFragment and switches between them with a two-button radio
 * group, starting at the "index" intent extra (default 0). fragmentChecked is the one switching
 * path: it syncs the buttons, hides the current fragment, then shows the target or adds it, and
 * records it. The first fragment can also request a switch to the second through a callback.
 */
package com.braberel.manager.ui.home.main;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.braberel.manager.R;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.ui.home.main.fragment.MyOrderFragment;
import com.braberel.manager.ui.home.main.fragment.OrderHallFragment;

public class OrderHallActivity extends BaseActivity {

    private ImageView back;
    private RadioGroup rg;
    private RadioButton rb1, rb2;
    private Fragment currentFragment;
    private OrderHallFragment orderHallFragment = new OrderHallFragment();
    /**
     * Positions 0 and 1 match rb1 and rb2 and the "index" extra; these are the only valid
     * positions.
     */
    private Fragment[] fragments = new Fragment[]{orderHallFragment, new MyOrderFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_hall);
        int index = getIntent().getIntExtra("index",0);
        back = findViewById(R.id.back);
        rg = findViewById(R.id.rg);
        rb1 = findViewById(R.id.rb1);
        rb2 = findViewById(R.id.rb2);
        back.setOnClickListener(view -> {
            finish();
        });
        radioGroupMannger();
        fragmentChecked(index);
        orderHallFragment.setSetfragmentChecked(() -> {
            fragmentChecked(1);
        });
    }

    private void fragmentChecked(int position) {
        // When setChecked changes the checked button, the group listener calls fragmentChecked
        // again for the same position before currentFragment is updated. That nested call does the
        // transaction, and this outer call then returns at the equality check.
        radioButtonIsChecked(position);
        Fragment targetFragment = fragments[position];
        if (currentFragment == targetFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (targetFragment.isAdded()) {
            transaction.show(targetFragment).commit();
        } else {
            // A fragment is added once, tagged with its class's simple name; later switches only
            // hide and show it.
            transaction.add(R.id.orderFragment, targetFragment,
                    targetFragment.getClass().getSimpleName()).commit();
        }
        currentFragment = targetFragment;
    }

    private void radioGroupMannger() {
        rg.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb1:
                    fragmentChecked(0);
                    break;
                case R.id.rb2:
                    fragmentChecked(1);
                    break;
            }
        });
    }

    private void radioButtonIsChecked(int index) {
        switch (index) {
            case 0:
                rb1.setChecked(true);
                rb2.setChecked(false);
                rb1.setBackground(getResources().getDrawable(R.drawable.hl_bg2));
                rb2.setBackground(getResources().getDrawable(R.color.transparent));
                break;
            case 1:
                rb2.setBackground(getResources().getDrawable(R.drawable.hl_bg2));
                rb1.setBackground(getResources().getDrawable(R.color.transparent));
                rb2.setChecked(true);
                rb1.setChecked(false);
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
    }
}
