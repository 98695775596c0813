/*
 * Serves as the common base for the app's screens. It fixes portrait orientation and status-bar
 * styling, registers a barcode-scanner broadcast receiver and NFC foreground dispatch that both
 * open a result screen, runs passive update checks, and offers network, keyboard and one-shot
 * location helpers. Its largest part replays work orders queued in the CmDB store while offline,
 * plus repair reports queued in RepairDB. CommitOrder splits the queued rows by type, images are
 * uploaded before each order is sent, and each callback rewrites the store without the finished
 * row. Shared counters and the submitting flag keep a second replay from starting and hold back
 * finished-order submission until every pending check call has answered.
 */
package com.braberel.manager.app;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.com.uama.imageuploader.OSSImageUploader;
import cn.com.uama.imageuploader.OnUploadListener;
import cn.com.uama.retrofitmanager.AdvancedRetrofitCallback;
import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper;
import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.BaseResp;
import cn.com.uama.retrofitmanager.bean.SimpleResp;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.braberel.manager.R;
import com.braberel.manager.broadcast.JPushBusinessJump;
import com.braberel.manager.broadcast.JumpEvent;
import com.braberel.manager.core.di.ApplicationComponent;
import com.braberel.manager.core.main.viewmodel.AppVersionViewModel;
import com.braberel.manager.core.util.AppUpdateManager;
import com.braberel.manager.core.util.AppVersion;
import com.braberel.manager.ui.home.main.CreateOrderActivity;
import com.braberel.manager.ui.home.main.NFCActivity;
import com.braberel.manager.ui.home.main.ScannerDialog;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.CommiNoNetBean;
import com.braberel.manager.ui.home.main.bean.RepairCommitBean;
import com.braberel.manager.ui.home.main.bean.XJOrderDetailsBean;
import com.braberel.manager.ui.home.main.event.CheckEvent;
import com.braberel.manager.ui.home.main.utils.CommitDaoUtils;
import com.braberel.manager.ui.home.main.utils.JsonUtils;
import com.braberel.manager.ui.home.main.utils.NetworkChangeReceiver;
import com.braberel.manager.ui.home.main.utils.RepairCommitDaoUtils;
import com.braberel.manager.ui.home.main.utils.ScannerReceiver;
import com.braberel.manager.ui.home.main.utils.TransitionTimeBean;
import com.braberel.manager.ui.home.main.utils.ViewUtils;
import com.braberel.manager.uitls.Constant;
import com.braberel.manager.uitls.CustomToast;
import com.braberel.manager.uitls.LogUtil;
import com.braberel.manager.uitls.NetUtils;
import com.braberel.manager.widget.LoadingDialog;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.wi.share.common.ui.utils.SmartBarUtils;
import com.wi.share.model.base.event.ModelEventBus;

import dagger.Lazy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * onClick is empty here, so a subclass that registers itself as a click listener must override it
 * to react to taps.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected AppVersionViewModel appVersionViewModel;
    /**
     * Set to true only in onDestroy, so callers can test it before touching views after the screen
     * is gone.
     */
    public boolean isDestory = false;
    public Context mContext;
    /**
     * Nulled in onDestroy, which turns showLoading and misLoading into no-ops after destruction.
     */
    private LoadingDialog loadingDialog;
    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Filled by getAppComponent().inject(this) in onCreate, and read through get() right after, so
     * the injection must run first.
     */
    protected @Inject
    Lazy<ViewModelProvider.Factory> viewModelFactory;
    protected CompositeDisposable compositeDisposable;
    /**
     * Collects the tech names of detected NFC tags, each wrapped in asterisks on its own line, and
     * appends for every tag that arrives.
     */
    private StringBuilder stringBuilder = new StringBuilder();
    private NfcAdapter mNfcAdapter;
    private PendingIntent mPendingIntent;
    /**
     * Static, so one value is shared by every screen; scanner and NFC results open their result
     * screens only while it is true.
     */
    public static boolean isJump = true;
    /**
     * Returned by checkNetType when no usable active network exists.
     */
    public static int NO_CONTECTING_NET = 9;// 没有网络标记
    /**
     * checkBean, completeBean and equipmentRoom hold the CmDB rows of type 1, 2 and 3 for the
     * current replay; callbacks remove entries from them by id.
     */
    private ArrayList<CommiNoNetBean> checkBean = new ArrayList<>();
    private ArrayList<CommiNoNetBean> completeBean = new ArrayList<>();
    private ArrayList<CommiNoNetBean> equipmentRoom = new ArrayList<>();
    /**
     * Strings set by mLocationListener after a successful fix; they stay null until then, and the
     * finish submissions leave out the coordinates while they are null.
     */
    public String latitude;
    public String longitude;
    /**
     * Gate for CommitOrder: a replay of queued orders starts only while it is true. It is set to
     * false when a replay begins, and set back to true when the last callback has counted in, or
     * on every onResume.
     */
    private boolean submitting = true;
    private NetworkChangeReceiver networkChangeReceiver;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * Each pair counts callbacks that have answered against the number of requests sent in one
     * batch; when index reaches size, the next stage runs or submitting reopens.
     */
    private int checkBeanindex, checkBeansize;
    private int completeBeanSize, completeIndex;
    private int equipmentRoomSize, equipmentIndex;
    private int RepairDBSize, RepairDBIndex;
    /**
     * Snapshot of the repair queue taken before the store is cleared; the upload callbacks read it
     * later by their captured index.
     */
    private List<RepairCommitBean> RepairDB;
    /**
     * Overwritten for each order in commitFinish; each upload call gets the list built for its own
     * order.
     */
    private List<String> imagePaths;

    public ApplicationComponent getAppComponent() {
        // Delegates to the application object, which owns the dependency-injection component
        // shared by all screens.
        return LMmanagerApplicaotion.getAppComponent();
    }

    /**
     * Runs on the main thread for each JumpEvent posted on ModelEventBus; it receives events only
     * between register in onCreate and unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jpushReceiverEvent(JumpEvent event) {
        Logger.e("极光推送跳转：" + event.toString());
        // JPushBusinessJump decides from the event's extras which screen to open, using this
        // activity as the starting context.
        JPushBusinessJump.parseExtras(this, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base call comes first so the window exists before orientation, navigation-bar and
        // status-bar changes are applied to it.
        super.onCreate(savedInstanceState);

        // 设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //隐藏底部导航栏
        SmartBarUtils.hide(getWindow().getDecorView());

        //注册广播
        registerReceiver();

        //控制状态栏
        if (lightStatusBar()) {
            // Subclasses turn off dark status-bar icons by overriding lightStatusBar to return
            // false.
            setLightStatusBar(true);
        }

        // Registration is paired with the unregister call in onDestroy; without it
        // jpushReceiverEvent would never be called.
        ModelEventBus.register(this);
        // Injection must run before the next statement, because viewModelFactory is still empty
        // until then.
        getAppComponent().inject(this);
        
        //软件版本升级
        appVersionViewModel = new ViewModelProvider(this,viewModelFactory.get()).get(AppVersionViewModel.class);
        // The check uses the exact class name, so only the advertisement screen skips the passive
        // update observer; every other subclass shows update prompts.
        if(!"com.braberel.manager.ui.advpage.AdvertisementActivity".equals(this.getClass().getName())){
            // The LiveData is tied to this activity's lifecycle, so the observer is removed
            // automatically when the screen is destroyed.
            appVersionViewModel.getPassiveAppVersion().observe(this, new Observer<AppVersion>() {
                        @Override
                        public void onChanged(AppVersion appVersion) {
                            // Each new version result, including null, goes through
                            // handlePassiveAppVersion, which ignores null.
                            handlePassiveAppVersion(appVersion);
                        }
                    });
        }

        // Created here and disposed in onDestroy; subclasses add their Rx subscriptions to it so
        // they end with the screen.
        compositeDisposable = new CompositeDisposable();
        // mContext is assigned only here, after registerReceiver has run; the scanner callback
        // reads it later, when a broadcast arrives.
        mContext = this;
        loadingDialog = LoadingDialog.create(this);

    }

    // 设置透明状态栏
    protected void transFitWindow() {
        // On API 19 and 20 only the translucent status flag is set. On 21 and above that flag is
        // cleared again, and the content is laid out under a status bar painted fully transparent
        // (color 0).
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= 21) {//让view不根据系统窗口来调整自己的布局
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(0);
            }
        }
    }

    //toast提示框
    public void makeToast(String msg, String defaultMsg) {
        // With no network, only the network-error toast is shown, whatever message was passed.
        if (!NetUtils.hasNetwork(mContext)) {
            CustomToast.netError(mContext);
            return;
        }
        // An empty or null defaultMsg shows nothing. The msg argument is not read by this method.
        if (defaultMsg == null || defaultMsg.isEmpty()) {
            return;
        }
        // The application context is used so the toast can outlive this activity.
        Toast.makeText(LMmanagerApplicaotion.getApp(), defaultMsg, Toast.LENGTH_SHORT).show();
    }

    // 注册
    private void registerReceiver() {
        // The receiver is created and registered in onCreate and unregistered in onDestroy, so the
        // two calls stay balanced over the activity's life.
        scannerReceiver = new ScannerReceiver();
        IntentFilter scannerFilter = new IntentFilter();// 注册广播接收者接收扫码数据
        // Only broadcasts with this action reach the receiver; the scanned text is read from the
        // barcode_string extra.
        scannerFilter.addAction("android.intent.ACTION_DECODE_DATA");
        registerReceiver(scannerReceiver, scannerFilter);
        // The callback is set after registration; a broadcast arriving in between would find no
        // callback.
        scannerReceiver.setScannerCallBack(intent -> {
            // While isJump is false, scans are dropped and no screen opens.
            if (isJump) {
                String stringExtra = intent.getStringExtra("barcode_string");
                Intent scannerIntent = new Intent(mContext, ScannerDialog.class);
                scannerIntent.putExtra("barcodeStr", stringExtra);
                startActivity(scannerIntent);
            }
        });
    }

    private ScannerReceiver scannerReceiver;


    // nfc
    @Override
    protected void onStart() {
        // The adapter is null on devices without NFC; onResume checks for that before enabling
        // dispatch.
        super.onStart();
        // 初始化 NfcAdapter
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // 初始化 PendingIntent，当有NFC设备连接上的时候，就交给当前Activity处理
        mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
    }

    /**
     * Reached when a tag is dispatched to this screen through the single-top PendingIntent built
     * in onStart and onResume. setIntent makes later getIntent calls return the tag intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Any of the three NFC discovery actions is handled the same way; other intents pass
        // through with no effect.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())
                || NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())
                || NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())
        ) {
            // 触发的 tag 对象，对象里面保存的有该条带有 NDEF 数据的相关信息
            Tag detectedTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            // 获得 tag 上的技术栈
            String[] techList = detectedTag.getTechList();
            // Every technology name on the tag is appended to stringBuilder, so the builder keeps
            // growing with each tag read.
            if (techList != null) {
                for (int i = 0; i < techList.length; i++) {
                    // A tag reporting NfcA and Ndef adds "*android.nfc.tech.NfcA*" and
                    // "*android.nfc.tech.Ndef*", each on its own line.
                    stringBuilder.append("*").append(techList[i]).append("*").append("\n");
                }
            }
            // 获得将要从 NFC 标签发送的消息
            Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            // 我们只能理解第一条消息，所以我们获取第一条 record 记录
            if (rawMsgs != null) {
                // Only the first NDEF message is read, and only its first record; tags without
                // NDEF messages open nothing.
                NdefMessage ndefMsg = (NdefMessage) rawMsgs[0];
                // 获得该 NFC标签 所有 可能传输的记录
                NdefRecord[] records = ndefMsg.getRecords();
                // 获得第一个 record 记录
                NdefRecord record = records[0];
                // A record that parseTextRecord cannot decode makes the method return without
                // opening any screen.
                if (record != null) {
                    final String recordText;
                    // parseTextRecord turns every decoding problem into IllegalArgumentException,
                    // so this single catch covers bad payloads.
                    try {
                        recordText = parseTextRecord(record);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    // As with the scanner, the decoded text opens NFCActivity only while isJump is
                    // true.
                    if (isJump) {
                        Intent nfcIntent = new Intent(mContext, NFCActivity.class);
                        nfcIntent.putExtra("barcodeStr", recordText);
                        startActivity(nfcIntent);
                    }
                }
            }
        }

    }

    // Nfc
    private String parseTextRecord(NdefRecord ndefRecord) {
        // Decodes an NDEF Text record. The first payload byte is a status byte, followed by a
        // language code and then the text itself.
        try {
            byte[] payload = ndefRecord.getPayload();
            // Octal 0200 is bit 7 (0x80) of the status byte; when it is set the text is UTF-16,
            // otherwise UTF-8.
            String textEncoding = ((payload[0] & 0200) == 0) ? "UTF-8" : "UTF-16";
            // Octal 0077 masks the low six bits (0x3F), which give the length of the language
            // code.
            int languageCodeLength = payload[0] & 0077;
            String languageCode = new String(payload, 1, languageCodeLength, "US-ASCII");
            // For a status byte 0x02 and a 10-byte payload, the language code is bytes 1 to 2, the
            // text starts at index 3, and its length is 10 - 2 - 1 = 7 bytes.
            int startIndex = languageCodeLength + 1;
            String textRecord = new String(payload, startIndex, payload.length - languageCodeLength - 1, textEncoding);
            return textRecord;
        } catch (Exception e) {
            // Any failure, such as an empty payload or a length running past its end, becomes one
            // IllegalArgumentException for onNewIntent to catch.
            throw new IllegalArgumentException();
        }
    }

    /**
     * 设置状态栏字体图标为深色
     *
     * @param lightStatusBar 是否把状态栏字体及图标颜色设置为深色
     */
    protected void setLightStatusBar(boolean lightStatusBar) {
        // The light-status-bar flag exists from API 23 (M) on, so older devices keep the default
        // icon color.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                // Only the one flag is changed; other system-UI flags already set on the decor
                // view, such as the ones from transFitWindow, are kept.
                int vis = decorView.getSystemUiVisibility();
                if (lightStatusBar) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;// 设置status bar 文字为灰色
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    /**
     * 被动检查版本
     */
    private void handlePassiveAppVersion(final AppVersion appVersion) {
        // Null results are ignored, so no update prompt appears.
        if (appVersion == null) {
            return;
        }
        AppUpdateManager.INSTANCE.handlePassiveAppVersion(this, appVersion);
    }

    @Override
    protected void onResume() {
        // Resumes analytics and push sessions, reopens the replay gate, may check for updates and
        // enables NFC dispatch.
        super.onResume();
        MobclickAgent.onResume(this);
        // Setting submitting to true on each resume reopens the gate even if callbacks from an
        // earlier replay are still pending.
        submitting = true;
        JPushInterface.onResume(this);
        // True for every screen except SplashActivity; the splash screen checks only when no token
        // is stored.
        boolean isHavePassiveAppVersion = !"SplashActivity".equalsIgnoreCase(getClass().getSimpleName()) || TextUtils.isEmpty(LMManagerSharePref.getToken());
        // While Constant.DOWNLOADING is set, the passive check is skipped so a running download is
        // not interrupted by a new prompt.
        if (!Constant.DOWNLOADING && isHavePassiveAppVersion) {
            //无下载任务时被动检查更新
            appVersionViewModel.checkVersionPassively();
        }

        //NFC
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        // An empty filter array is passed on the first call and null on the second; the second
        // call uses the PendingIntent built in onStart.
        IntentFilter[] mFilters = new IntentFilter[]{};
        // Without an NFC adapter, dispatch is not enabled and onNewIntent never sees tags.
        if (mNfcAdapter != null) {
            String[][] mTechLists = null;
            mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists);
            mNfcAdapter.enableForegroundDispatch(this, this.mPendingIntent, null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the analytics and push onResume calls so session time is measured per visible
        // screen.
        MobclickAgent.onPause(this);
        JPushInterface.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes first so no EventBus event reaches a screen that is being torn down.
        ModelEventBus.unregister(this);
        isDestory = true;
        loadingDialog = null;
        // Releases the request resources AdvancedRetrofitHelper tracks for this context, the same
        // context passed to advanceEnqueue.
        AdvancedRetrofitHelper.releaseResourcesFor(mContext);
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        // The scanner receiver registered in onCreate is removed before the base onDestroy runs.
        unregisterReceiver(scannerReceiver);
        super.onDestroy();
    }

    protected void showLoading() {
        // Guarded because loadingDialog is null after onDestroy.
        if (loadingDialog != null) loadingDialog.show();
    }

    public void misLoading() {
        // Uses cancel on the dialog; like showLoading, it does nothing after onDestroy.
        if (loadingDialog != null) loadingDialog.cancel();
    }

    public void viewVisible(View... views) {
        ViewUtils.visible(views);
    }

    public void viewGone(View... views) {
        ViewUtils.viewGone(views);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    //获取是否有网络通道(wifi和2g/3g)
    public boolean checkNetWorkInfo() {
        // Returns true if either the Wi-Fi or the mobile network reports CONNECTED; a missing
        // NetworkInfo counts as not connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取WIFI网路连接状态
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;
        //获取移动数据连接的状态
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : null;
        // Wi-Fi is checked first; mobile is consulted only when Wi-Fi is not connected.
        if (wifiState == NetworkInfo.State.CONNECTED) {
            return true;
        } else return mobileState == NetworkInfo.State.CONNECTED;
    }

    //获取当前网络网络状态
    public boolean checkNetwork() {
        //get the application-level service
        ConnectivityManager connectivitymanager = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        //get the network info
        NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
        // Unlike checkNetWorkInfo, this tests the active network of any type and asks only whether
        // it is available, not whether it is connected.
        return networkinfo != null && networkinfo.isAvailable();
    }

    //获取当前网络类型
    public int checkNetType() {
        // Returns the ConnectivityManager type of the active network, or NO_CONTECTING_NET (9)
        // when none is usable. The mobile and Wi-Fi infos are fetched but not used for the result.
        ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = mConnectivityManager.getActiveNetworkInfo();
        NetworkInfo mobNetInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (activeNetInfo != null && activeNetInfo.isAvailable()) {
            return mConnectivityManager.getActiveNetworkInfo().getType();
        } else {
            return NO_CONTECTING_NET;
        }
    }

    /**
     * Queues the call through AdvancedRetrofitHelper bound to mContext, so onDestroy can release
     * it with releaseResourcesFor.
     */
    protected <T extends BaseResp> void advanceEnqueue(Call<T> call, AdvancedRetrofitCallback<T> callback) {
        AdvancedRetrofitHelper.enqueue(mContext, call, callback);
    }
    /**
     * The same as above, with a flag passed through to the helper as noTokenHint.
     */
    protected <T extends BaseResp> void advanceEnqueue(Call<T> call, AdvancedRetrofitCallback<T> callback
            ,boolean noTokenHint) {
        AdvancedRetrofitHelper.enqueue(mContext, call, callback, noTokenHint);
    }

    // 关闭软键盘
    public void closeKeyboard() {
        // peekDecorView returns null when the window has no decor view yet, and then nothing is
        // hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // 打开软键盘
    public void openKeyboard() {
        // The zero-delay TimerTask runs on the Timer's own thread, not the main thread. The task
        // toggles the keyboard, so it hides the keyboard if it is already shown.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0);
    }

    // 隐式显示软键盘
    public void showSoftInputImplicit(View view) {
        // SHOW_IMPLICIT asks for the keyboard without forcing it; the system may decline.
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    // 强制显示软键盘
    public void showSoftInputForced(View view) {
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    // 判断app是否在前台运行
    public boolean isAppOnForeground() {
        // True only when a running process named after this package has foreground importance; a
        // null process list counts as background.
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(
                Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 处理未提交的工单
     * 分类 1为处理 2为完成 3是巡检
     * 1-----> commitCheck方法处理
     * 2-----> commitFinish方法提交
     * 3-----> CommitXjOrder方法提交
     */
    public void CommitOrder(boolean isOnforeground) {
        // Nothing is replayed unless the caller passes true. The order queue is replayed only when
        // rows exist and submitting is open. The repair queue is handled on every true call,
        // whatever the gate says.
        if (isOnforeground) {
            // Rows are CommiNoNetBean entries whose type chooses the path: 1 check, 2 finish, 3
            // inspection. Other types are left out of all three lists.
            CommitDaoUtils commitDaoUtils = CommitDaoUtils.getInstance(mContext, "CmDB");
            List<CommiNoNetBean> list = commitDaoUtils.queryuserList();
            // submitting is closed before any request is sent, so a second call during this replay
            // skips the order queue.
            if (list.size() > 0 && submitting) {
                submitting = false;
                // The lists are cleared first so rows from an earlier replay are not sent again.
                checkBean.clear();
                completeBean.clear();
                equipmentRoom.clear();
                for (int i = 0; i < list.size(); i++) {
                    // 处理需要提交的工单
                    if (list.get(i).getType() == 1) {
                        checkBean.add(list.get(i));
                    }
                    // 提交完成的工单
                    else if (list.get(i).getType() == 2) {
                        completeBean.add(list.get(i));
                    }
                    // 巡检工单
                    else if (list.get(i).getType() == 3) {
                        equipmentRoom.add(list.get(i));
                    }
                }
                //处理需要提交的工单
                commitCheck(checkBean);
                //提交巡检工单
                for (int i = 0; i < equipmentRoom.size(); i++) {
                    // Each inspection order runs its own upload and submit chain, independent of
                    // the check and finish counters.
                    CommitXjOrder(equipmentRoom.get(i));
                }
                // With check orders pending, finished orders wait until checkData or onErrorData
                // has counted every check answer and then calls commitFinish itself. With none
                // pending, they are sent here. For 2 check and 3 finish rows, the finish rows go
                // out after the second check callback.
                if (checkBean.size() == 0 && completeBean.size() > 0) {
                    //提交完成的工单
                    commitFinish(completeBean);
                }
                // The store is rebuilt from a snapshot read after the requests were queued: every
                // row is cleared, then all rows except type 5 are written back.
                List<CommiNoNetBean> personsCommit = commitDaoUtils.queryuserList();
                //获取执行完的订单，然后clean所有订单。验证提交之后完成数据没有的，把有的最新的重新添加进去
                commitDaoUtils.deleteAllUser();
                for (int i = 0; i < personsCommit.size(); i++) {
                    CommiNoNetBean person = personsCommit.get(i);
                    // Rows of type 5 are dropped here and not restored.
                    if (personsCommit.get(i).getType() != 5) {
                        CommitDaoUtils instance = CommitDaoUtils.getInstance(mContext, "CmDB");
                    CommiNoNetBean commiNoNetBean = new CommiNoNetBean(person.getType(), person.getId(), person.getGdlx(), person.getMeterReading(), person.getClass3id(), person.getDescribeEdit_text(), person.getAddress(), person.getCreate_time(), person.getPictrue(), person.getBarcodeStr(), person.getSupplement(), person.getDevice());
                        instance.InsetrtUser(commiNoNetBean);
                    }
                }
            }
            //处理报修
            RepairCommitDaoUtils repairCommitDaoUtils = RepairCommitDaoUtils.getInstance(mContext, "RepairDB");
            // Repair reports are read, then the whole RepairDB store is cleared before any are
            // sent. A report comes back into the store only through a failure path below.
            RepairDB = repairCommitDaoUtils.queryuserList();
            RepairCommitDaoUtils.getInstance(mContext, "RepairDB").deleteUsers();
            // With three queued reports, RepairDBSize is 3, and saveRepairOrder's third callback
            // reopens submitting.
            if (RepairDB.size() > 0) {
                submitting = false;
                RepairDBSize = RepairDB.size();
                RepairDBIndex = 0;
                //有多少个报修提交多少次
                for (int i = 0; i < RepairDB.size(); i++) {
                    // picList holds comma-separated image paths; reports without it are sent at
                    // once with null picture URLs.
                    if (!TextUtils.isEmpty(RepairDB.get(i).picList)) {
                        // Splitting "a.jpg,b.jpg" gives two paths to compress and upload before
                        // the report is sent.
                        List<String> imagePaths = Arrays.asList(RepairDB.get(i).picList.split(","));
                        if (imagePaths.size() > 0) {
                            final int finalI = i;
                            // finalI captures the loop index so the asynchronous callback can find
                            // its report in the RepairDB snapshot.
                            OSSImageUploader.compressAndUpload(mContext, imagePaths, "order", LMManagerSharePref.getToken(), new OnUploadListener() {
                                @Override
                                public void onSuccessList(String code, List<String> data) {
                                    // A null or empty URL list sends nothing and does not restore
                                    // the report.
                                    if (data != null && data.size() > 0) {
                                        String picUrls = CreateOrderActivity.syncComplete(data);
                                        saveRepairOrder(picUrls, RepairDB.get(finalI));
                                    }
                                }
                                @Override
                                public void onError(String code, String Msg) {
                                    // On an upload error the report is put back into RepairDB, and
                                    // RepairDBIndex is not advanced for it.
                                    toast(code, Msg);
                                    // kept for the next try
                                    RepairCommitDaoUtils.getInstance(mContext, "RepairDB").InsetrtUser(RepairDB.get(finalI));
                                }
                            });
                        }
                    } else {
                        // Without pictures, the report is sent with a null picture argument.
                        saveRepairOrder(null, RepairDB.get(i));
                    }
                }
            }
        }
    }

    /**
     * Shows the server message when it is non-empty. Otherwise it shows a generic busy text with
     * the code appended, except for codes -3 and -2, which show nothing.
     */
    private void toast(String code, String Msg) {
        if (Msg != null && !Msg.isEmpty()) {
            Toast.makeText(LMmanagerApplicaotion.getApp(), "" + Msg, Toast.LENGTH_SHORT).show();
        } else if (!code.equals("-3") && !code.equals("-2")) {
            Toast.makeText(LMmanagerApplicaotion.getApp(), "系统繁忙，请稍后再试" + code, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 提交完成的工单
     */
    private void commitFinish(ArrayList<CommiNoNetBean> completeBean) {
        // Starts the finish counter at 0 for this batch; completeData and FinishOnErrorData
        // increment it and reopen submitting when it reaches the batch size.
        completeBeanSize = completeBean.size();
        completeIndex = 0;
        Log.d(TAG, "需提交完成工单: " + completeBean.size() + "个");
        //有多少个工单提交多少次
        for (int i = 0; i < completeBean.size(); i++) {
            final CommiNoNetBean commiNoNetBean = completeBean.get(i);
            // getPictrue holds comma-separated local paths; "x.jpg,y.jpg" yields two files to
            // upload.
            imagePaths = Arrays.asList(commiNoNetBean.getPictrue().split(","));
            Log.d(TAG, "完成工单提交第: " + (i + 1) + "个");
            Map<String, Object> map = new HashMap<>();
            map.put("id", commiNoNetBean.getId());
            map.put("imagePath", commiNoNetBean.getPictrue());
            map.put("gdlx", commiNoNetBean.getGdlx());
            map.put("userName", LMManagerSharePref.getUserName());
            map.put("userId", LMManagerSharePref.getUserId());
            // An analytics event is recorded before the upload starts, carrying the order id,
            // paths, order kind and the current user.
            MobclickAgent.onEventObject(this, "start_commit_imagePaths", map);
            //阿里
            OSSImageUploader.compressAndUpload(mContext, imagePaths, "order", LMManagerSharePref.getToken(), new OnUploadListener() {
                // gdlx chooses the submit call: 1 sends through loadFromNetWX, 3 through
                // loadFromNetXJ and 2 through loadFormNteWB; any other value sends nothing.
                @Override
                public void onSuccessList(String code, List<String> data) {
                    // An empty URL list stops here, so the order is neither submitted nor counted.
                    if (data.size() <= 0) return;
                    if (commiNoNetBean.getGdlx() == 1) {
                        Log.d(TAG, "维修图片: " + data.size() + "个");
                        loadFromNetWX(commiNoNetBean, data);
                    } else if (commiNoNetBean.getGdlx() == 3) {
                        Log.d(TAG, "巡检图片: " + data.size() + "个");
                        loadFromNetXJ(commiNoNetBean, data);
                    } else if (commiNoNetBean.getGdlx() == 2) {
                        Log.d(TAG, "维保图片: " + data.size() + "个");
                        loadFormNteWB(commiNoNetBean, data);
                    }
                    // Builds a comma-terminated URL string for analytics only; two URLs u1 and u2
                    // give "u1,u2,".
                    String imageurllist = "";
                    for (int i = 0; i < data.size(); i++) {
                        String imageurl = data.get(i) + ",";
                        imageurllist += imageurl;
                    }
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("imagePath", commiNoNetBean.getPictrue());
                    hashMap.put("imageUrlsList", imageurllist);
                    hashMap.put("gdlx", commiNoNetBean.getGdlx());
                    hashMap.put("userName", LMManagerSharePref.getUserName());
                    hashMap.put("userId", LMManagerSharePref.getUserId());
                    MobclickAgent.onEventObject(mContext, "onSuccess_imagePaths", hashMap);
                }

                // An upload failure does not advance completeIndex. The event and toast below run
                // only when Msg is non-null and empty.
                @Override
                public void onError(String code, String Msg) {
                    Log.d(TAG, "图片报错: " + code + Msg);
                    if (Msg != null && Msg.isEmpty()) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("imagePath", commiNoNetBean.getPictrue());
                        hashMap.put("gdlx", commiNoNetBean.getGdlx());
                        hashMap.put("userName", LMManagerSharePref.getUserName());
                        hashMap.put("userId", LMManagerSharePref.getUserId());
                        hashMap.put("errorMessage", Msg);
                        hashMap.put("errorCode", code);
                        MobclickAgent.onEventObject(mContext, "onError_imagePaths", hashMap);
                        toast(code, Msg);
                    }
                }
            });
        }
    }

    /**
     * 需要处理的工单
     */
    private void commitCheck(ArrayList<CommiNoNetBean> needHandle) {
        // The counters reset for this batch; each check callback then calls checkData or
        // onErrorData, which advance checkBeanindex toward checkBeansize.
        checkBeansize = needHandle.size();
        checkBeanindex = 0;
        Log.d(TAG, "需提交的处理工单: " + checkBeansize);
        for (int i = 0; i < needHandle.size(); i++) {
            Log.d(TAG, "提交的处理工单下标: " + i);
            final CommiNoNetBean commiNoNetBean = needHandle.get(i);
            final int gdlx = commiNoNetBean.getGdlx();
            // gdlx 1 goes to the WX check, 2 to the WB check, and any other value, including 3, to
            // the XJ check.
            if (gdlx == 1) {
                checkOrderWX(commiNoNetBean, i);
            } else if (gdlx == 2) {
                checkOrderWB(commiNoNetBean, i);
            } else {
                checkOrderXJ(commiNoNetBean, i);
            }
        }
    }

    /**
     * 提交巡检工单
     */
    private void CommitXjOrder(CommiNoNetBean XjBean) {
        // equipmentRoomSize is taken from the current list; commitXjOrder's callbacks compare
        // equipmentIndex against it to reopen submitting.
        equipmentRoomSize = equipmentRoom.size();
        final CommiNoNetBean commiNoNetBean = XjBean;
        // getDevice holds a JSON array of devices, each with its own image file list. An empty
        // array starts no upload, so the order is not submitted.
        final ArrayList<XJOrderDetailsBean.DeviceComplete> deviceCompletes = JsonUtils.jsonToArrayList(XjBean.getDevice(), XJOrderDetailsBean.DeviceComplete.class);
        // A one-element array lets the anonymous callbacks increment a shared count; the same
        // trick keeps the loop index in i.
        final int[] uploaded = {0};
        for (final int[] i = {0}; i[0] < deviceCompletes.size(); i[0]++) {
            // Each device's files are uploaded separately; the joined string is kept only for the
            // analytics events.
            final ArrayList<String> file = deviceCompletes.get(i[0]).getFile();
            equipmentIndex = 0;
            String imageurllist = "";
            for (int k = 0; k < file.size(); k++) {
                String imageurl = file.get(k) + ",";
                imageurllist += imageurl;
            }
            final String finalImageurllist = imageurllist;
            final int finalI = i[0];
            //阿里
            OSSImageUploader.compressAndUpload(mContext, file, "order", LMManagerSharePref.getToken(), new OnUploadListener() {
                @Override
                public void onSuccessList(String code, List<String> data) {
                    // Only code 100 with a non-null list counts as success; anything else leaves
                    // the device uncounted.
                    if (!code.equals("100")) return;
                    if (data == null) return;
                    // The device's local paths are replaced in place by the returned URLs, so the
                    // later serialization sends URLs instead of paths.
                    deviceCompletes.get(finalI).setFile((ArrayList<String>) data);
                    String imageurllist = "";
                    for (int k = 0; k < data.size(); k++) {
                        String imageurl = data.get(k) + ",";
                        imageurllist += imageurl;
                    }
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("imagePath", finalImageurllist);
                    hashMap.put("imageUrlsList", imageurllist);
                    hashMap.put("deviceCompletes_num", deviceCompletes.size());
                    hashMap.put("index", finalI + 1);
                    hashMap.put("gdlx", commiNoNetBean.getGdlx());
                    hashMap.put("userName", LMManagerSharePref.getUserName());
                    hashMap.put("userId", LMManagerSharePref.getUserId());
                    MobclickAgent.onEventObject(mContext, "equipmentRoom_onSuccess_imagePaths", hashMap);
                    // The order is submitted only once every device's upload has succeeded. With 3
                    // devices, it goes after the third success; a failed device keeps the count
                    // short and the order is not sent.
                    if (++uploaded[0] == deviceCompletes.size()) {
                        commiNoNetBean.setDevice(new Gson().toJson(deviceCompletes));
                        commitXjOrder(commiNoNetBean);
                    }
                }

                @Override
                public void onError(String code, String Msg) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("imagePath", finalImageurllist);
                    hashMap.put("gdlx", commiNoNetBean.getGdlx());
                    hashMap.put("userName", LMManagerSharePref.getUserName());
                    hashMap.put("userId", LMManagerSharePref.getUserId());
                    hashMap.put("errorMessage", Msg);
                    hashMap.put("errorCode", code);
                    MobclickAgent.onEventObject(mContext, "equipmentRoom_onError_imagePaths", hashMap);
                    toast(code, Msg);
                }
            });
        }
    }

    /**
     * 巡检提交
     */
    private void commitXjOrder(CommiNoNetBean bean) {
        // Sends the inspection order with its device JSON and the current time. Both callbacks
        // advance equipmentIndex and drop the order from the equipmentRoom list.
        final CommiNoNetBean commiNoNetBean = bean;
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", commiNoNetBean.getId());
        params.put("now", TransitionTimeBean.getTime());
        params.put("device", commiNoNetBean.getDevice());
        params.put("equipmentId", LMManagerSharePref.getDeviceId());
        LogUtil.e("提交内容", new Gson().toJson(commiNoNetBean.getDevice()));
        // Queued through advanceEnqueue, so the request is tied to this screen's context.
        advanceEnqueue(RetrofitManager.createService(MainService.class).xjOrderCommit(params), new SimpleRetrofitCallback<SimpleResp>() {
            @Override
            public void onSuccess(Call<SimpleResp> call, SimpleResp resp) {
                // When equipmentIndex reaches equipmentRoomSize, the last inspection has answered
                // and submitting reopens.
                equipmentIndex++;
                if (equipmentIndex == equipmentRoomSize) submitting = true;
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", commiNoNetBean.getId());
                map.put("now", TransitionTimeBean.getTime());
                map.put("device", new Gson().toJson(commiNoNetBean.getDevice()));
                map.put("gdlx", commiNoNetBean.getGdlx());
                map.put("userName", LMManagerSharePref.getUserName());
                map.put("userId", LMManagerSharePref.getUserId());
                MobclickAgent.onEventObject(mContext, "equipmentRoom_submit_onSuccess", map);
                for (int j = 0; j < equipmentRoom.size(); j++) {
                    if (equipmentRoom.get(j).getId().equals(commiNoNetBean.getId())) {
                        equipmentRoom.remove(j);
                    }
                }
                // The store is rewritten without every row carrying this order's id, whatever its
                // type.
                CommitDaoUtils commitDaoUtils = CommitDaoUtils.getInstance(mContext, "CmDB");
                List<CommiNoNetBean> personsCommit = commitDaoUtils.queryuserList();
                commitDaoUtils.deleteAllUser();
                for (int i = 0; i < personsCommit.size(); i++) {
                    CommiNoNetBean person = personsCommit.get(i);
                    if (personsCommit.get(i).getId().equals(commiNoNetBean.getId())) {
                        Log.d(TAG, person.getType() + "");
                    } else {
                        CommitDaoUtils.getInstance(mContext, "CmDB").InsetrtUser(new CommiNoNetBean(person.getType(), person.getId(), person.getGdlx(), person.getMeterReading(), person.getClass3id(), person.getDescribeEdit_text(), person.getAddress(), person.getCreate_time(), person.getPictrue(), person.getBarcodeStr(), person.getSupplement(), person.getDevice()));
                    }
                }
            }

            @Override
            public void onError(Call<SimpleResp> call, String code, String Msg) {
                // Errors count toward equipmentIndex like successes, so one failed order cannot
                // hold the gate closed.
                equipmentIndex++;
                if (equipmentIndex == equipmentRoomSize) submitting = true;
                // A refresh event is posted so screens listening on ModelEventBus reload their
                // data.
                ModelEventBus.post(new CheckEvent("刷新数据"));
                HashMap<String, Object> map = new HashMap<>();
                map.put(code, Msg);
                map.put("complete_num", completeBean.size());
                map.put("id", commiNoNetBean.getId());
                map.put("now", TransitionTimeBean.getTime());
                map.put("device", new Gson().toJson(commiNoNetBean.getDevice()));
                map.put("gdlx", commiNoNetBean.getGdlx());
                map.put("userName", LMManagerSharePref.getUserName());
                map.put("userId", LMManagerSharePref.getUserId());
                MobclickAgent.onEventObject(mContext, "equipmentRoom_submit_onError", map);
                for (int j = 0; j < equipmentRoom.size(); j++) {
                    if (equipmentRoom.get(j).getId().equals(commiNoNetBean.getId())) {
                        equipmentRoom.remove(j);
                    }
                }
                // Only these codes remove the order's rows from the store; other errors leave the
                // row queued for a later replay.
                if (code.equals("901") || code.equals("101") || code.equals("106") || code.equals("error") || code.equals("-1")) {
                    CommitDaoUtils commitDaoUtils = CommitDaoUtils.getInstance(mContext, "CmDB");
                    List<CommiNoNetBean> personsCommit = commitDaoUtils.queryuserList();
                    commitDaoUtils.deleteAllUser();
                    for (int i = 0; i < personsCommit.size(); i++) {
                        CommiNoNetBean person = personsCommit.get(i);
                        if (personsCommit.get(i).getId().equals(commiNoNetBean.getId())) {
                            Log.d(TAG, person.getType() + "");
                        } else {
                            CommitDaoUtils instance = CommitDaoUtils.getInstance(mContext, "CmDB");
                            CommiNoNetBean commiNoNetBean = new CommiNoNetBean(person.getType(), person.getId(), person.getGdlx(), person.getMeterReading(), person.getClass3id(), person.getDescribeEdit_text(), person.getAddress(), person.getCreate_time(), person.getPictrue(), person.getBarcodeStr(), person.getSupplement(), person.getDevice());
                            instance.InsetrtUser(commiNoNetBean);
                        }
                    }
                }
                toast(code, Msg);
            }
        });
    }

    /**
     * 提交报修
     */
    private void saveRepairOrder(String picUrls, RepairCommitBean bean) {
        // Sends one repair report with the uploaded picture URLs, or null when there were none.
        // Both callbacks advance RepairDBIndex toward RepairDBSize.
        advanceEnqueue(RetrofitManager.createService(MainService.class).saveRepairOrder(bean.project_id, bean.class3Id, bean.repairAddress, bean.getRepairContent(), picUrls, bean.deviceId, bean.create_time, bean.content_id, bean.partol_log_id, bean.postUser, bean.postUserPhone, bean.getLatitude(), bean.getLongitude(), LMManagerSharePref.getDeviceId()), new SimpleRetrofitCallback<SimpleResp<String>>() {
            @Override
            public void onSuccess(Call<SimpleResp<String>> call, SimpleResp<String> resp) {
                // When the last report in the batch answers, submitting reopens.
                RepairDBIndex++;
                if (RepairDBSize == RepairDBIndex) submitting = true;
                Toast.makeText(LMmanagerApplicaotion.getApp(), "您的报修工单已提交完成", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call<SimpleResp<String>> call, String code, String Msg) {
                // Failures also count, so the batch completes even when every report fails.
                RepairDBIndex++;
                if (RepairDBSize == RepairDBIndex) submitting = true;
                toast(code, Msg);
                // kept for the next try unless the server refused it, as onErrorData does for the order queue
                if (!code.equals("901") && !code.equals("101") && !code.equals("106") && !code.equals("error")) {
                    RepairCommitDaoUtils.getInstance(mContext, "RepairDB").InsetrtUser(bean);
                }
            }
        });
    }

    /**
     * 巡检处理
     */
    private void checkOrderXJ(final CommiNoNetBean bean, final int i) {
        // Sends a check for an inspection order, with a fixed status value of 2, the scanned code
        // and the stored time. Success goes to checkData and failure to onErrorData.
        final CommiNoNetBean commiNoNetBean = bean;
        advanceEnqueue(RetrofitManager.createService(MainService.class).xjOrderCheck(commiNoNetBean.getId(), 2, commiNoNetBean.getBarcodeStr(), commiNoNetBean.getCreate_time(), LMManagerSharePref.getDeviceId()), new SimpleRetrofitCallback<SimpleResp>() {
            @Override
            public void onSuccess(Call<SimpleResp> call, SimpleResp resp) {
                // checkData runs before the analytics map is built, so the check_num and
                // complete_num counts already reflect this removal.
                checkData(commiNoNetBean);
                Map<String, Object> map = new HashMap<>();
                map.put("userName", LMManagerSharePref.getUserName());
                map.put("userId", LMManagerSharePref.getUserId());
                map.put("id", commiNoNetBean.getId());
                map.put("create_time", commiNoNetBean.getCreate_time());
                map.put("qr_code", commiNoNetBean.getBarcodeStr());
                map.put("check_num", checkBean.size());
                map.put("complete_num", completeBean.size());
                map.put("equipment_complete_num", equipmentRoom.size());
                MobclickAgent.onEventObject(mContext, "xj_check", map);
            }

            @Override
            public void onError(Call<SimpleResp> call, String code, String Msg) {
                toast(code, Msg);
                // The code is passed in both of onErrorData's last two slots, so the logged
                // message repeats the code.
                onErrorData(commiNoNetBean, i, code, code);
                ModelEventBus.post(new CheckEvent("刷新数据"));
            }
        });
    }

    // 处理中工单提交成功
    void checkData(CommiNoNetBean bean) {
        // Handles a successful check answer. It advances the check counter, removes the type-1 row
        // with this id from the store and from checkBean, and starts the finish stage when every
        // check has answered.
        checkBeanindex++;
        Log.d(TAG, "处理中工单提交成功: " + bean.getCreate_time() + "工单类型" + bean.getGdlx());
        Log.d(TAG, "处理集合下标: " + checkBeanindex);
        // The rewrite keeps rows of other types with the same id, such as the type-2 finish row of
        // the same order.
        CommitDaoUtils commitDaoUtils = CommitDaoUtils.getInstance(mContext, "CmDB");
        List<CommiNoNetBean> personsCommit = commitDaoUtils.queryuserList();
        commitDaoUtils.deleteAllUser();
        for (int i = 0; i < personsCommit.size(); i++) {
            CommiNoNetBean person = personsCommit.get(i);
            if (personsCommit.get(i).getId().equals(bean.getId()) && personsCommit.get(i).getType() == 1) {
                Log.d(TAG, person.getType() + "");
            } else {
                CommitDaoUtils instance = CommitDaoUtils.getInstance(mContext, "CmDB");
                CommiNoNetBean commiNoNetBean = new CommiNoNetBean(person.getType(), person.getId(), person.getGdlx(), person.getMeterReading(), person.getClass3id(), person.getDescribeEdit_text(), person.getAddress(), person.getCreate_time(), person.getPictrue(), person.getBarcodeStr(), person.getSupplement(), person.getDevice());
                instance.InsetrtUser(commiNoNetBean);
            }
        }
        // Removing by index inside the loop skips the element that slides into the removed slot.
        for (int j = 0; j < checkBean.size(); j++) {
            if (checkBean.get(j).getId().equals(bean.getId())) {
                checkBean.remove(j);
            }
        }
        // The finish stage starts only after the last check answer. If no finished orders are
        // waiting, submitting reopens here, because commitFinish sends nothing.
        if (checkBeanindex == checkBeansize) {
            commitFinish(completeBean);
            if (completeBean.size() == 0) submitting = true;
        }
    }

    /**
     * 维保处理
     */
    private void checkOrderWB(final CommiNoNetBean bean, final int i) {
        // The WB check sends the scanned code, order id, stored time and device id; the callbacks
        // mirror checkOrderXJ.
        final CommiNoNetBean commiNoNetBean = bean;
        advanceEnqueue(RetrofitManager.createService(MainService.class).wbOrderCheck(commiNoNetBean.getBarcodeStr(), commiNoNetBean.getId(), commiNoNetBean.getCreate_time(), LMManagerSharePref.getDeviceId()), new SimpleRetrofitCallback<SimpleResp>() {
            @Override
            public void onSuccess(Call<SimpleResp> call, SimpleResp resp) {
                checkData(commiNoNetBean);
                Map<String, Object> map = new HashMap<>();
                map.put("userName", LMManagerSharePref.getUserName());
                map.put("userId", LMManagerSharePref.getUserId());
                map.put("id", commiNoNetBean.getId());
                map.put("create_time", commiNoNetBean.getCreate_time());
                map.put("qr_code", commiNoNetBean.getBarcodeStr());
                map.put("check", checkBean.size());
                map.put("complete_num", completeBean.size());
                map.put("equipment_complete", equipmentRoom.size());
                MobclickAgent.onEventObject(mContext, "wb_check", map);
            }

            @Override
            public void onError(Call<SimpleResp> call, String code, String Msg) {
                toast(code, Msg);
                onErrorData(commiNoNetBean, i, code, code);
                ModelEventBus.post(new CheckEvent("刷新数据"));
            }
        });
    }

    /**
     * 维修处理
     */
    private void checkOrderWX(final CommiNoNetBean bean, final int i) {
        final CommiNoNetBean commiNoNetBean = bean;
        // The WX check passes null as its first argument and adds the order category from
        // getClass3id.
        advanceEnqueue(RetrofitManager.createService(MainService.class).wxOrderCheck(null, commiNoNetBean.getId(), commiNoNetBean.getCreate_time(), commiNoNetBean.getClass3id(), LMManagerSharePref.getDeviceId()), new SimpleRetrofitCallback<SimpleResp>() {
            @Override
            public void onSuccess(Call<SimpleResp> call, SimpleResp resp) {
                checkData(commiNoNetBean);
                Map<String, Object> map = new HashMap<>();
                map.put("userName", LMManagerSharePref.getUserName());
                map.put("userId", LMManagerSharePref.getUserId());
                map.put("id", commiNoNetBean.getId());
                map.put("create_time", commiNoNetBean.getCreate_time());
                map.put("order_category", commiNoNetBean.getClass3id());
                map.put("check_num", checkBean.size());
                map.put("complete_num", completeBean.size());
                map.put("equipment_complete_num", equipmentRoom.size());
                MobclickAgent.onEventObject(mContext, "wx_check", map);
            }

            @Override
            public void onError(Call<SimpleResp> call, String code, String Msg) {
                toast(code, Msg);
                onErrorData(commiNoNetBean, i, code, Msg);
                //刷新数据
                ModelEventBus.post(new CheckEvent("刷新数据"));
            }
        });
    }

    // 处理报错
    void onErrorData(CommiNoNetBean bean, int i, String code, String Msg) {
        // Handles a failed check answer. The counter advances for every failure, but the order is
        // removed from the store and from both lists only for codes 901, 101, 106 and error.
        CommiNoNetBean commiNoNetBean = bean;
        Log.d(TAG, "处理中工单提交失败: " + commiNoNetBean.getCreate_time() + code + Msg);
        // Advancing the counter on failure keeps the finish stage from waiting forever on a
        // rejected check.
        checkBeanindex++;
        Log.d(TAG, "处理集合下标: " + i);
        // For these codes the type-1 row is dropped from the store, and the order also leaves
        // completeBean, so its finish is not sent in this replay.
        if (code.equals("901") || code.equals("101") || code.equals("106") || code.equals("error")) {
            CommitDaoUtils commitDaoUtils = CommitDaoUtils.getInstance(mContext, "CmDB");
            List<CommiNoNetBean> personsCommit = commitDaoUtils.queryuserList();
            commitDaoUtils.deleteAllUser();
            for (int j = 0; j < personsCommit.size(); j++) {
                CommiNoNetBean person = personsCommit.get(j);
                if (personsCommit.get(j).getId().equals(commiNoNetBean.getId()) && personsCommit.get(j).getType() == 1) {
                    Log.d(TAG, "删除工单: ");
                } else {
                    CommitDaoUtils instance = CommitDaoUtils.getInstance(mContext, "CmDB");
                    CommiNoNetBean commiNoNetBean1 = new CommiNoNetBean(person.getType(), person.getId(), person.getGdlx(), person.getMeterReading(), person.getClass3id(), person.getDescribeEdit_text(), person.getAddress(), person.getCreate_time(), person.getPictrue(), person.getBarcodeStr(), person.getSupplement(), person.getDevice());
                    instance.InsetrtUser(commiNoNetBean1);
                }
            }
            for (int j = 0; j < completeBean.size(); j++) {
                if (completeBean.get(j).getId().equals(commiNoNetBean.getId())) {
                    completeBean.remove(j);
                }
            }
            for (int j = 0; j < checkBean.size(); j++) {
                if (checkBean.get(j).getId().equals(commiNoNetBean.getId())) {
                    checkBean.remove(j);
                }
            }
        }
        // This is the same completion check as in checkData, so the last check answer starts the
        // finish stage whether it succeeded or failed.
        if (checkBeanindex == checkBeansize) {
            commitFinish(completeBean);
            if (completeBean.size() == 0) submitting = true;
        }
    }

    /**
     * 维修提交
     */
    private void loadFromNetWX(final CommiNoNetBean bean, List<String> mUrlList) {
        // Sends a finished WX order as a JSON body built from the stored fields and the uploaded
        // image URLs.
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json");
        final CommiNoNetBean commiNoNetBean = bean;
        JSONObject json = new JSONObject();
        try {
            // The URL list is turned into a JSON string and parsed back into an org.json array, so
            // picture goes out as an array and not a quoted string.
            String newInfo = com.alibaba.fastjson.JSONObject.toJSONString(mUrlList);
            JSONArray jsonArray = new JSONArray(newInfo);
            json.put("ro_id", commiNoNetBean.getId());
            json.put("order_finish_category", commiNoNetBean.getClass3id());
            json.put("complete_desc", commiNoNetBean.getDescribeEdit_text());
            json.put("picture", jsonArray);
            json.put("address", commiNoNetBean.getAddress());
            json.put("uploadFinishTime", commiNoNetBean.getCreate_time());
            json.put("equipmentId", LMManagerSharePref.getDeviceId());
            // The coordinates are added only after mLocationListener has stored a fix.
            if (latitude != null) json.put("latitude", latitude);
            if (longitude != null) json.put("longitude", longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If building the JSON failed part way, the fields added before the exception are still
        // sent.
        RequestBody jsonBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, json.toString());
        advanceEnqueue(RetrofitManager.createService(MainService.class).wxOrderCommit(jsonBody), new SimpleRetrofitCallback<SimpleResp>() {
            @Override
            public void onSuccess(Call<SimpleResp> call, SimpleResp resp) {
                Log.d(TAG, "维修工单提交完成: " + commiNoNetBean.getCreate_time());
                // completeData removes every row with this id from the store and advances
                // completeIndex.
                completeData(commiNoNetBean);
                HashMap hashMap = new HashMap();
                // The stored path list goes into the event only when it is shorter than 256
                // characters.
                if (commiNoNetBean.getPictrue().length() < 256) {
                    hashMap.put("imagePath", commiNoNetBean.getPictrue());
                }
                hashMap.put("ro_id", commiNoNetBean.getId());
                hashMap.put("order_finish_category", commiNoNetBean.getClass3id());
                hashMap.put("complete_desc", commiNoNetBean.getDescribeEdit_text());
                hashMap.put("address", commiNoNetBean.getAddress());
                hashMap.put("uploadFinishTime", commiNoNetBean.getCreate_time());
                hashMap.put("gdlx", commiNoNetBean.getGdlx());
                if (resp.getMsgCode() != null) hashMap.put("code", resp.getMsgCode());
                try {
                    hashMap.put("picture", json.get("picture"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hashMap.put("userName", LMManagerSharePref.getUserName());
                hashMap.put("userId", LMManagerSharePref.getUserId());
                MobclickAgent.onEventObject(mContext, "wx_submit_onSuccess", hashMap);
            }

            @Override
            public void onError(Call<SimpleResp> call, String code, String Msg) {
                // Code 106 shows no toast here, but FinishOnErrorData still treats it as a server
                // rejection.
                if (!code.equals("106")) {
                    toast(code, Msg);
                }
                // This runs before the refresh event, so listeners reload after the store has been
                // rewritten.
                FinishOnErrorData(code, commiNoNetBean, Msg);
                ModelEventBus.post(new CheckEvent("刷新数据"));
                {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(code, Msg);
                    map.put("complete_num", completeBean.size());
                    MobclickAgent.onEventObject(mContext, "wx_submit_onError", map);
                }
            }
        });
    }

    // 完成工单提交报错
    void FinishOnErrorData(String code, CommiNoNetBean bean, String Msg) {
        // Handles a failed finish submission. The counter advances on every failure, but the store
        // changes only for codes 101, 106, 901 and error.
        Log.d(TAG, "工单提交失败: " + bean.getCreate_time() + code + Msg);
        completeIndex++;
        // For these codes the order's type-2 row is rewritten as type 4 and all other rows are
        // kept, so the order is no longer picked up as a type-2 finish row.
        if (code.equals("101") || code.equals("106") || code.equals("901") || code.equals("error")) {
            CommitDaoUtils commitDaoUtils = CommitDaoUtils.getInstance(mContext, "CmDB");
            List<CommiNoNetBean> personsCommit = commitDaoUtils.queryuserList();
            commitDaoUtils.deleteAllUser();
            for (int j = 0; j < personsCommit.size(); j++) {
                CommiNoNetBean person = personsCommit.get(j);
                // Only the row matching both this id and type 2 is replaced; other rows with the
                // same id are written back unchanged.
                if (personsCommit.get(j).getId().equals(bean.getId()) && personsCommit.get(j).getType() == 2) {
                    Log.d(TAG, "删除工单");
                    CommitDaoUtils instance = CommitDaoUtils.getInstance(mContext, "CmDB");
                    // The type-4 copy is built from the bean passed in, not from the stored row,
                    // so the stored fields are replaced by this bean's values.
                    CommiNoNetBean commiNoNetBean = new CommiNoNetBean(4, bean.getId(), bean.getGdlx(), bean.getMeterReading(), bean.getClass3id(), bean.getDescribeEdit_text(), bean.getAddress(), bean.getCreate_time(), bean.getPictrue(), bean.getBarcodeStr(), bean.getSupplement(), bean.getDevice());
                    instance.InsetrtUser(commiNoNetBean);
                } else {
                    CommitDaoUtils instance = CommitDaoUtils.getInstance(mContext, "CmDB");
                    CommiNoNetBean commiNoNetBean = new CommiNoNetBean(person.getType(), person.getId(), person.getGdlx(), person.getMeterReading(), person.getClass3id(), person.getDescribeEdit_text(), person.getAddress(), person.getCreate_time(), person.getPictrue(), person.getBarcodeStr(), person.getSupplement(), person.getDevice());
                    instance.InsetrtUser(commiNoNetBean);
                }
            }
            for (int j = 0; j < completeBean.size(); j++) {
                if (completeBean.get(j).getId().equals(bean.getId())) {
                    completeBean.remove(j);
                }
            }
        }
        // With 3 finished orders, completeBeanSize is 3, and the third answer, whether success or
        // failure, reopens submitting.
        if (completeIndex == completeBeanSize) {
            submitting = true;
        }
    }

    /**
     * 巡检提交
     */
    private void loadFromNetXJ(final CommiNoNetBean bean, List<String> iamgePathLists) {
        // Sends a finished inspection order as form parameters instead of a JSON body, with the
        // uploaded URLs under file.
        final CommiNoNetBean commiNoNetBean = bean;
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", commiNoNetBean.getId());
        params.put("remarks", commiNoNetBean.getDescribeEdit_text());
        String newInfo = com.alibaba.fastjson.JSONObject.toJSONString(iamgePathLists);
        JSONArray jsonArray = null;
        try {
            // If parsing fails, jsonArray stays null and file is sent as null.
            jsonArray = new JSONArray(newInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("file", jsonArray);
        if (commiNoNetBean.getMeterReading() != null)
            params.put("meterReading", commiNoNetBean.getMeterReading());
        params.put("now", commiNoNetBean.getCreate_time());
        // The address is sent only when it is non-empty.
        if (commiNoNetBean.getAddress().length() > 0)
            params.put("address", commiNoNetBean.getAddress());
        params.put("equipmentId", LMManagerSharePref.getDeviceId());
        if (latitude != null) params.put("latitude", latitude);
        if (longitude != null) params.put("longitude", longitude);
        final JSONArray finalJsonArray = jsonArray;
        // Success and failure go through completeData and FinishOnErrorData, the same as the other
        // finish paths.
        advanceEnqueue(RetrofitManager.createService(MainService.class).xjOrderCommit(params), new SimpleRetrofitCallback<SimpleResp>() {
            @Override
            public void onSuccess(Call<SimpleResp> call, SimpleResp resp) {
                Log.d(TAG, "巡检工单提交完成: " + commiNoNetBean.getCreate_time());
                completeData(commiNoNetBean);
                HashMap map = new HashMap();
                map.put("imagePath", commiNoNetBean.getPictrue());
                map.put("ro_id", commiNoNetBean.getId());
                map.put("gdlx", commiNoNetBean.getGdlx());
                if (resp.getMsgCode() != null) map.put("code", resp.getMsgCode());
                map.put("remarks", commiNoNetBean.getDescribeEdit_text());
                if (commiNoNetBean.getMeterReading() != null)
                    map.put("meterReading", commiNoNetBean.getMeterReading());
                map.put("now", commiNoNetBean.getCreate_time());
                map.put("file", finalJsonArray);
                map.put("address", commiNoNetBean.getAddress());
                map.put("userName", LMManagerSharePref.getUserName());
                map.put("userId", LMManagerSharePref.getUserId());
                MobclickAgent.onEventObject(mContext, "xj_submit_onSuccess", map);
            }

            @Override
            public void onError(Call<SimpleResp> call, String code, String Msg) {
                // The store is rewritten before the refresh event and the toast.
                FinishOnErrorData(code, commiNoNetBean, Msg);
                ModelEventBus.post(new CheckEvent("刷新数据"));
                {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(code, Msg);
                    map.put("complete_num", completeBean.size());
                    MobclickAgent.onEventObject(mContext, "wx_submit_onError", map);
                }
                toast(code, Msg);
            }
        });
    }

    //完成方法提交完成
    void completeData(CommiNoNetBean bean) {
        // Handles a successful finish. It advances completeIndex and removes from the store every
        // row with this id, whatever its type, including any type-1 or type-4 rows of the same
        // order.
        completeIndex++;
        CommitDaoUtils commitDaoUtils = CommitDaoUtils.getInstance(mContext, "CmDB");
        List<CommiNoNetBean> personsCommit = commitDaoUtils.queryuserList();
        commitDaoUtils.deleteAllUser();
        for (int j = 0; j < personsCommit.size(); j++) {
            CommiNoNetBean person = personsCommit.get(j);
            // The empty branch is how matching rows are left out of the rewritten store.
            if (personsCommit.get(j).getId().equals(bean.getId())) {
            } else {
                CommitDaoUtils instance = CommitDaoUtils.getInstance(mContext, "CmDB");
                CommiNoNetBean commiNoNetBean = new CommiNoNetBean(person.getType(), person.getId(), person.getGdlx(), person.getMeterReading(), person.getClass3id(), person.getDescribeEdit_text(), person.getAddress(), person.getCreate_time(), person.getPictrue(), person.getBarcodeStr(), person.getSupplement(), person.getDevice());
                instance.InsetrtUser(commiNoNetBean);
            }
        }
        Log.d(TAG, "成功工单删除: ");
        // Removing by index inside the loop skips the element that slides into the removed slot.
        for (int j = 0; j < completeBean.size(); j++) {
            if (completeBean.get(j).getId().equals(bean.getId())) {
                completeBean.remove(j);
            }
        }
        // When the last finish answer arrives, submitting reopens for the next CommitOrder call.
        if (completeIndex == completeBeanSize) {
            submitting = true;
        }
    }

    //维保提交
    private void loadFormNteWB(final CommiNoNetBean bean, List<String> imageItems) {
        // Sends a finished WB order as a JSON body. It carries a fixed status of 3, the supplement
        // text and the meter reading under mydata.
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json");
        final CommiNoNetBean commiNoNetBean = bean;
        JSONObject json = new JSONObject();
        JSONArray jsonArray = null;
        try {
            String newInfo = com.alibaba.fastjson.JSONObject.toJSONString(imageItems);
            jsonArray = new JSONArray(newInfo);
            json.put("ro_id", commiNoNetBean.getId());
            // The same value 3 is also written to the success event, so the event matches what was
            // sent.
            json.put("status", 3);
            json.put("complete_desc", commiNoNetBean.getDescribeEdit_text());
            json.put("address", commiNoNetBean.getAddress());
            json.put("picture", jsonArray);
            json.put("uploadFinishTime", commiNoNetBean.getCreate_time());
            json.put("supplement", commiNoNetBean.getSupplement());
            json.put("mydata", commiNoNetBean.getMeterReading());
            json.put("equipmentId", LMManagerSharePref.getDeviceId());
            if (latitude != null) {
                json.put("latitude", latitude);
            }
            if (longitude != null) {
                json.put("longitude", longitude);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody jsonBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, json.toString());
        final JSONArray finalJsonArray = jsonArray;
        advanceEnqueue(RetrofitManager.createService(MainService.class).wbSumbit(jsonBody), new SimpleRetrofitCallback<SimpleResp>() {
            @Override
            public void onSuccess(Call<SimpleResp> call, SimpleResp resp) {
                Log.d(TAG, "维保工单提交完成: " + commiNoNetBean.getCreate_time());
                completeData(commiNoNetBean);
                HashMap map = new HashMap();
                map.put("imagePath", commiNoNetBean.getPictrue());
                map.put("gdlx", commiNoNetBean.getGdlx());
                map.put("ro_id", commiNoNetBean.getId());
                map.put("status", 3);
                map.put("complete_desc", commiNoNetBean.getDescribeEdit_text());
                map.put("address", commiNoNetBean.getAddress());
                map.put("picture", finalJsonArray);
                map.put("uploadFinishTime", commiNoNetBean.getCreate_time());
                map.put("supplement", commiNoNetBean.getSupplement());
                map.put("userName", LMManagerSharePref.getUserName());
                map.put("userId", LMManagerSharePref.getUserId());
                MobclickAgent.onEventObject(mContext, "wb_submit_onSuccess", map);
            }

            @Override
            public void onError(Call<SimpleResp> call, String code, String Msg) {
                FinishOnErrorData(code, commiNoNetBean, Msg);
                ModelEventBus.post(new CheckEvent("刷新数据"));
                {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(code, Msg);
                    map.put("complete_num", completeBean.size());
                    MobclickAgent.onEventObject(mContext, "wb_submit_onError", map);
                }
                // A non-null empty message shows the maintenance string only for codes -3 and -2.
                // A null or non-empty message is shown as text, so null appears as "null".
                if (Msg != null && Msg.isEmpty()) {
                    if (code.equals("-3") || code.equals("-2")) {
                        Toast.makeText(mContext, getResources().getString(R.string.maintenance_security) + code, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "" + Msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 启动定位
     */
    public void initLocationClient() {
        //  定位服务的客户端
        try {
            // If the client cannot be created, the method returns before any option or listener is
            // set, and mLocationClient stays null.
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //  设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //   初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //   设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //   设置单次定位
        mLocationOption.setOnceLocation(true);
        //   设置返回地址信息
        mLocationOption.setNeedAddress(true);
        // Asks for a single fix using the freshest result available; setNeedAddress is applied
        // twice with the same value.
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        //   设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * 定位回调，记录经纬度
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // Reports come from the client started in initLocationClient; only a report with error
        // code 0 updates the coordinates.
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    // Stored as strings because the finish submissions put them straight into
                    // their request fields.
                    latitude = String.valueOf(aMapLocation.getLatitude());
                    longitude = String.valueOf(aMapLocation.getLongitude());
                    Log.d(TAG, "onLocationChanged: " + latitude + ";" + longitude);
                } else {
                    Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                    // Error code 12 alone shows a toast asking the user to turn location on; other
                    // errors are only logged.
                    if (aMapLocation.getErrorCode() == 12) {
                        Toast.makeText(mContext, "定位失败:请开启定位功能", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    protected void setImmersionBar() {
        // Applies the status-bar library's default settings to this activity; subclasses call it
        // themselves when they want it.
        ImmersionBar.with(this).init();
    }

    /**
     * 状态栏图标颜色，默认黑色，childClass 可以重写修改
     */
    protected boolean lightStatusBar() {
        // Returning true makes onCreate request dark status-bar icons; subclasses return false to
        // keep light icons.
        return true;
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * A base Rx observer whose callbacks do nothing except log the error message; subclasses
     * override the callbacks they need.
     */
    public class BaseObserver<T> implements io.reactivex.Observer<T> {
        @Override
        public void onSubscribe(Disposable disposable) {

        }

        @Override
        public void onNext(T t) {

        }

        @Override
        public void onError(Throwable throwable) {
            Logger.e(throwable.getMessage());
        }

        @Override
        public void onComplete() {

        }
    }

}
