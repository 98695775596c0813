/*
 * Hosts the home screen: a bottom bar of three radio buttons, where the outer two switch fragments
 * in one container and the middle one opens QuickActivity for a result. onCreate wires the
 * buttons, shows the workbench fragment, and sets up location, the status bar, the device id and
 * the push alias. On resume, a connectivity receiver is registered once and given a callback that
 * submits orders on network changes and posts the current coordinates with the stored device id.
 * The class also carries a permission-check flow that ends in a dialog to exit or open the app's
 * settings page, and it turns the back key into a jump to the launcher.
 */
package com.braberel.manager.ui.home.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.device.DeviceManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleResp;
import cn.jpush.android.api.JPushInterface;

import com.braberel.manager.R;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.app.LMManagerSharePref;
import com.braberel.manager.app.LMmanagerApplicaotion;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.fragment.MeFragment;
import com.braberel.manager.ui.home.main.fragment.WorkBenchFragment;
import com.braberel.manager.ui.home.main.quality_testing.QualityFragment;
import com.braberel.manager.ui.home.main.utils.NetworkChangeReceiver;
import com.braberel.manager.uitls.CustomToast;
import com.braberel.manager.uitls.LogUtil;
import com.braberel.manager.uitls.UIHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Bottom buttons in bar order; radioButtonIsChecked indexes into this list, so the order
     * matters.
     */
    private List<RadioButton> radioButtonList;
    private FrameLayout homeFragment;
    private RadioButton homeRb1, homeRb2, homeRb3;
    private NetworkChangeReceiver networkChangeReceiver;

    MeFragment meFragment = new MeFragment();
    QualityFragment QualityFragment = new QualityFragment();

    private Fragment currentFragment;
    /**
     * Index 0 is the workbench and index 1 the Me page; the Me button's radio index is 2, not 1.
     */
    private Fragment[] fragments = {
            new WorkBenchFragment(), meFragment
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (currentFragment != meFragment && radioButtonList != null && radioButtonList.size() > 3) {
            radioButtonIsChecked(0);
        }
        if (null == networkChangeReceiver) {
            networkChangeReceiver = new NetworkChangeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registered on the first resume; onDestroy unregisters it.
            registerReceiver(networkChangeReceiver, filter);
        }
        // The receiver is created once, but this callback is replaced on every resume; network
        // changes go either to order submission or to coordinate saving.
        networkChangeReceiver.setCallBackNetWork(new NetworkChangeReceiver.CallBackNetWork() {
            @Override
            public void callBack(boolean isNetWork) {
                CommitOrder(isNetWork);
            }

            @Override
            public void saveLongitudeCallBack() {
                mLocationClient.startLocation();
                // Saves the coordinates held at this moment; a null value or the string 0.0 for
                // either one is treated as no fix, and nothing is stored or sent.
                if(latitude!=null && longitude!=null && !latitude.equals("0.0")&& !longitude.equals("0.0")){
                    LMManagerSharePref.putLatitude(latitude);
                    LMManagerSharePref.putLongitude(longitude);
                    saveLongitude(latitude, longitude);
                }

            }
        });

    }

    /**
     * Set to false once a permission request comes back with any denial.
     */
    private boolean isNeedCheck = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initView must run first because radioButtonIsChecked walks the list it fills.
        initView();
        fragmentChecked(0);
        initLocationClient();
        radioButtonIsChecked(0);
        QMUIStatusBarHelper.translucent(this);
        // From API 23, the status bar uses dark icons and the layout is drawn behind it.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        DeviceManager deviceManager = new DeviceManager();
        String deviceId = deviceManager.getDeviceId();
        Log.d("sn","onCreate: "+deviceId);
        // Stored so that saveLongitude can send it with each coordinate post.
        LMManagerSharePref.putDeviceId(deviceId);
        linkJPush();
    }
    /**
     * Runs only when an alias is stored: push is resumed if it was stopped, and the alias is set
     * again unless the stored result flag is true.
     */
    private void linkJPush(){
        if (!TextUtils.isEmpty(LMManagerSharePref.getAlisa())) {
            if (JPushInterface.isPushStopped(this)) {
                JPushInterface.resumePush(this);
            }
            if (!LMManagerSharePref.getJPushAlisaRult()) {
                JPushInterface.setAlias(LMmanagerApplicaotion.context, 1, LMManagerSharePref.getAlisa());
            }
        }
        LogUtil.e("demo", "registId--->" + JPushInterface.getRegistrationID(this));
    }
    private void initView() {
        radioButtonList = new ArrayList<>();
        homeFragment = findViewById(R.id.homeFragment);
        homeRb1 = findViewById(R.id.home_rb1);
        homeRb2 = findViewById(R.id.home_rb2);
        homeRb3 = findViewById(R.id.home_rb3);
        radioButtonList.add(homeRb1);
        radioButtonList.add(homeRb2);
        radioButtonList.add(homeRb3);
        homeRb1.setOnClickListener(this);
        homeRb2.setOnClickListener(this);
        homeRb3.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Example: tapping Me highlights button 2, shows fragment 1 and records 2 in lastFragment;
        // the middle button only highlights itself and opens QuickActivity with request code 100.
        switch (view.getId()) {
            case R.id.home_rb1:
                fragmentChecked(0);
                radioButtonIsChecked(0);
                lastFragment = 0;
                break;
            case R.id.home_rb2:
                radioButtonIsChecked(1);
                Intent intent = new Intent(getApplicationContext(), QuickActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.home_rb3:
                radioButtonIsChecked(2);
                fragmentChecked(1);
                lastFragment = 2;
                break;
        }
    }

    /**
     * Radio index, 0 or 2, of the last tab that showed a fragment; it restores the highlight after
     * QuickActivity returns.
     */
    private int lastFragment = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // The middle button has no fragment, so whatever resultCode is, the highlight moves
            // back to the tab still displayed.
            radioButtonIsChecked(lastFragment);
        }
    }

    /**
     * Swaps by hide and show rather than replace, and tags each added fragment with its simple
     * class name, so both tabs keep their views and state between switches.
     */
    private void fragmentChecked(int index) {
        Fragment nextFragment = fragments[index];
        if (currentFragment == nextFragment) {
            //如果相等就不处理了
            return;
        }
        //开始Fragment事物
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //隐藏当前显示的fragment
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        //判断nextFragment是否添加
        if (nextFragment.isAdded()) {
            //已经添加直接显示
            transaction.show(nextFragment).commit();
        } else {
            //未添加就添加进来
            transaction.add(R.id.homeFragment, nextFragment, nextFragment.getClass().getSimpleName()).commit();
        }
        //替换当前显示的fragment
        currentFragment = nextFragment;
    }

    /**
     * Colors and checks the button at index and resets the rest; an index beyond the list leaves
     * every button unchecked.
     */
    private void radioButtonIsChecked(int index) {
        for (int i = 0; i < radioButtonList.size(); i++) {
            if (i == index) {
                radioButtonList.get(i).setTextColor(mContext.getResources().getColor(R.color.color_3452D7));
                radioButtonList.get(i).setChecked(true);
            } else {
                radioButtonList.get(i).setTextColor(mContext.getResources().getColor(R.color.color_363748));
                radioButtonList.get(i).setChecked(false);
            }
        }
    }

    public static void start(Context context) {
        UIHelper.jump(context, new Intent(LMmanagerApplicaotion.context, MainActivity.class));
    }

    //保存维度、经度
    private void saveLongitude(String latitude, String longitude) {
        // Posts the coordinates with the device id stored in onCreate; success is silent, and
        // failure shows a network error toast.
        advanceEnqueue(RetrofitManager.createService(MainService.class).save_longitude(latitude, longitude, LMManagerSharePref.getDeviceId()), new SimpleRetrofitCallback<SimpleResp>() {
            @Override
            public void onSuccess(Call<SimpleResp> call, SimpleResp response) {
            }

            @Override
            public void onError(Call<SimpleResp> call, String errorCode, String errorMessage) {
                CustomToast.makeNetErrorToast(mContext, errorMessage);
            }
        });
    }


    // 权限检查
    private void checkPermissions(String... permissions) {
        // Requests only the permissions that findDeniedPermissions returns, under
        // PERMISSON_REQUESTCODE, so onRequestPermissionsResult can tell this request apart.
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    private static final int PERMISSON_REQUESTCODE = 0;

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // 判断是否拥有权限
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                // A permission is also listed when the system reports that a rationale should be
                // shown, even if it is not denied by the first test.
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        // An empty result array counts as all granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] paramArrayOfInt) {
        super.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt);
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(paramArrayOfInt)) {
                showMissingPermissionDialog();
                isNeedCheck = false;
            }
        }
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提升");
        builder.setMessage("当前缺少必要权限");

        // 拒绝, 退出应用
        builder.setNegativeButton(R.string.cancel,
                (dialog, which) -> finish());

        builder.setPositiveButton("设置",
                (dialog, which) -> startAppSettings());

        // Not cancelable, so the user must pick either exit or settings.
        builder.setCancelable(false);

        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI makes the settings screen open on this app's detail page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The receiver is null when the activity is destroyed before its first resume, and then
        // there is nothing to unregister.
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }
        super.onDestroy();
    }

    // 不保存状态
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the home launcher and consumes the key, so this activity goes to the
        // background instead of finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
