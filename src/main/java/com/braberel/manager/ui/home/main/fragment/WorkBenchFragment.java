/*
 * Drives the technician's home workbench: it binds the dashboard views, sets up a one-shot AMap
 * location fix and, on setup, sends several independent network requests whose callbacks fill
 * counters or local caches. A version check can lead to a non-cancelable update dialog, a
 * DownloadManager download whose progress a content observer tracks, and an install intent that is
 * fired only when the downloaded APK's signatures match the installed app. The order list is
 * sorted into status buckets and stored in the OHDB database, and details for each bucketed order
 * are fetched and stored in OrderDetailsDB for offline use. Fields such as work_status,
 * isLocation, isTOrder_hall, mId and stringBuffer carry state between clicks, callbacks and these
 * requests.
 */
package com.braberel.manager.ui.home.main.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.RetrofitManager2;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleListResp;
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.braberel.manager.R;
import com.braberel.manager.app.BaseFragment;
import com.braberel.manager.app.LMManagerSharePref;
import com.braberel.manager.app.LMmanagerApplicaotion;
import com.braberel.manager.ui.home.main.MessageActivity;
import com.braberel.manager.ui.home.main.NFCActivity;
import com.braberel.manager.ui.home.main.OrderHallActivity;
import com.braberel.manager.ui.home.main.ScannerDialog;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.AppVersionBean;
import com.braberel.manager.ui.home.main.bean.CommonWords;
import com.braberel.manager.ui.home.main.bean.OrderDetailsBean;
import com.braberel.manager.ui.home.main.bean.OrderHellBean;
import com.braberel.manager.ui.home.main.bean.OrderHellNoNetBean;
import com.braberel.manager.ui.home.main.bean.ProjectBean;
import com.braberel.manager.ui.home.main.bean.TreeListBean;
import com.braberel.manager.ui.home.main.bean.WBOrderDetailBean;
import com.braberel.manager.ui.home.main.bean.WXOrderTableBean;
import com.braberel.manager.ui.home.main.bean.WorkBenchDataBean;
import com.braberel.manager.ui.home.main.bean.WorkerInBean;
import com.braberel.manager.ui.home.main.bean.XJOrderDetailsBean;
import com.braberel.manager.ui.home.main.utils.OrderDetailsDaoUtils;
import com.braberel.manager.ui.home.main.utils.OrderHellDaoUtils;
import com.braberel.manager.ui.home.main.utils.WordsDaoUtils;
import com.braberel.manager.ui.home.main.utils.zxing.activity.CaptureActivity;
import com.braberel.manager.ui.home.pop.PositioningDialog;
import com.braberel.manager.ui.home.pop.UserVersionDialog;
import com.braberel.manager.uitls.CustomToast;
import com.braberel.manager.uitls.DialogManager;
import com.braberel.manager.uitls.NetUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

/**
 * The fragment is the single click listener for every tappable view bound in initView, and onClick
 * dispatches on the view id.
 */
public class WorkBenchFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code for the bulk permission request; onRequestPermissionsResult acts only on this
     * code.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    private LinearLayout meOrder;
    private LinearLayout orderHall;
    private Button iconMessage;
    private Button iconSm;
    private Button iconNfc;
    private TextView addressText, switchText1;
    private TextView cumulativeOrder;
    private TextView completedToday;
    private TextView income;
    private ImageView iconQd;
    private TextView collectOrder;
    private ImageView iconPd;
    private TextView hairOrder;
    private TextView handleNum1;
    private TextView handleNum2;
    private TextView handleNum3;
    private LinearLayout ll_handle_num1, ll_handle_num2, ll_handle_num3;
    private Button addressButton;
    private TextView tv_workStatus, tv_off_duty, tv_on_duty;
    /**
     * Holds the state a status tap will send, which is the opposite of the state the server
     * reported: ChangeWorkStatus stores 1 when the server says 0 (working) and 0 otherwise.
     */
    private int work_status;
    /**
     * Progress dialog shared by the location paths; it is dismissed either by the location
     * callback or by the delayed handler message, whichever comes first.
     */
    private Dialog dialog;
    /**
     * Download progress dialog and its widgets, created in download() and updated by
     * MyContentObserver; they stay null until a download starts.
     */
    private Dialog mDialog;
    private ProgressBar mProgressBar;
    private TextView mPrecent;
    /**
     * Built only while null, so the text and flags from the first AppVersionBean stay in the
     * dialog even if a later check returns a different bean.
     */
    private UserVersionDialog mUserVersionDialog;
    /**
     * DownloadManager id of the current APK download; MyContentObserver filters its query by this
     * value.
     */
    private long mId;
    /**
     * Cleared after a denied permission result, so later setContent calls on API 24+ skip both the
     * permission check and the location start.
     */
    private boolean isflag = true;
    /**
     * Read by OrderDetails when an in-progress inspection order's id was already kept from the
     * local cache; loadAllData sets it to false whenever it keeps such a record.
     */
    private boolean Patrol_source_type;
    /**
     * Location, storage, phone-state and camera permissions, all requested together by
     * checkPermissions on API 24+.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA
    };


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_work_bench;

    }
    /**
     * Pull-to-refresh container; initData stops its spinner from both onSuccess and onError.
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * initView must run first because every callback below writes to the bound views, and
     * initLocationAddress must come before any startLocation call. The network requests then run
     * concurrently, and their callbacks can arrive in any order.
     */
    @Override
    protected void setContent() {
        initView();
        initLocationAddress();
        // On API 24+ location starts only after permissions are confirmed (directly in
        // checkPermissions or in onRequestPermissionsResult); below 24 it starts immediately.
        if(Build.VERSION.SDK_INT>=24) {
            if(isflag) {
                checkPermissions();
            }
        }else {//7.0以下直接定位
            mLocationClient.startLocation();
        }
        // A pull refresh reloads only the counters from initData; work status, orders and cached
        // lists are not reloaded.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        GetAppVersion();

        getWorkerIn();
        loadAllData();
        getCommunity();
        SaveRepairClass();
    }

    /**
     * Caches the project list in shared preferences as one JSON string and replaces any earlier
     * value; a null data list is serialized by Gson as the text "null".
     */
    private void getCommunity() {
        MainService service = RetrofitManager.createService(MainService.class);
        advanceEnqueue(service.queryProject(), new SimpleRetrofitCallback<SimpleListResp<ProjectBean>>() {
            @Override
            public void onSuccess(Call<SimpleListResp<ProjectBean>> call, SimpleListResp<ProjectBean> response) {
              List<ProjectBean> list=response.getData();
                String json = new Gson().toJson(list);
                LMManagerSharePref.putCommunity(mContext, json);
            }
        });
    }

    /**
     * Replaces the cached repair-category tree: the table is cleared first, then one CommonWords
     * row holding the whole list as JSON is inserted, so only the latest tree remains.
     */
    private void SaveRepairClass() {

        MainService service = RetrofitManager.createService(MainService.class);
        advanceEnqueue(service.getOrderType(), new SimpleRetrofitCallback<SimpleListResp<TreeListBean>>() {
            @Override
            public void onSuccess(Call<SimpleListResp<TreeListBean>> call, SimpleListResp<TreeListBean> response) {
                WordsDaoUtils.getInstance(mContext, "WordsDB").deleteUsers();
                List<TreeListBean> list = response.getData();
                String json = new Gson().toJson(list);
                WordsDaoUtils.getInstance(mContext, "WordsDB").InsetrtUser(new CommonWords(json));
            }
        });
    }

    /**
     * Compares versions by removing the dots and parsing the digits as an integer: a server
     * version of "1.0.6" becomes 106, which is greater than 105, so the update dialog opens;
     * "1.0.5" gives 105 and nothing happens.
     */
    private void GetAppVersion() {
        MainService service = RetrofitManager.createService(MainService.class);
        advanceEnqueue(service.getAppVersion(),new SimpleRetrofitCallback<SimpleResp<AppVersionBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<AppVersionBean>> call, SimpleResp<AppVersionBean> response) {
                final AppVersionBean bean=response.getData();
                Integer versionServer = Integer.parseInt(bean.getVersion().replace(".",""));
                // The local side is the literal 1.0.5 (105) and is not read from the installed
                // package info.
                Integer LocalServer = Integer.parseInt("1.0.5".replace(".",""));
                if(versionServer>LocalServer){
                    versionDialog(bean);
                }
            }
        });
    }

    /**
     * The dialog cannot be dismissed by touching outside it or pressing back, so the user must tap
     * one of its two buttons. On API 23+ without storage permission, the confirm button only
     * requests that permission with code 1 and starts no download on that tap.
     */
    private void versionDialog(final AppVersionBean bean) {
        if(mUserVersionDialog==null){
            mUserVersionDialog = new UserVersionDialog(mContext, bean.getVerInfo(),bean.getIsEnforceUPdate(),bean.getVersion());
        }
        mUserVersionDialog.setSetVersion(new UserVersionDialog.setVersion() {

            @Override
            public void onSureVersionClick() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //申请WRITE_EXTERNAL_STORAGE权限
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }else{
                        download(bean);
                    }
                }else{
                    download(bean);
                }
            }

            @Override
            public void ondialog_no() {
                mUserVersionDialog.dismiss();
            }
        });
        mUserVersionDialog.setCanceledOnTouchOutside(false);
        mUserVersionDialog.setCancelable(false);
        mUserVersionDialog.show();
    }

    /**
     * mId is assigned from enqueue before the observer and the completion receiver are registered,
     * because both identify this download by that id. The update dialog is then replaced by a
     * progress dialog that also cannot be cancelled.
     */
    private void download(final AppVersionBean bean) {
        DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(bean.getAndroidURL()));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle("下载");
        request.setDescription("apk正在下载");
        // The file is saved in the app-specific external Downloads folder, and its name includes
        // the server version; the completion receiver rebuilds the same path, so the two names
        // must stay identical.
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, "yijiaxiu"+bean.getVersion()+".apk");
        mId = manager.enqueue(request);
        // With a null handler, onChange runs on a binder thread rather than the main thread, which
        // is why the observer posts its UI updates through runOnUiThread.
        MyContentObserver mMyContentObserver = new MyContentObserver(null);
        // Registered with notifyForDescendants true so that changes to individual download rows
        // under this URI also reach the observer.
        mContext.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, mMyContentObserver);
        listener(mId,bean);
        mUserVersionDialog.dismiss();
        mDialog = new Dialog(mContext,R.style.Theme_AppCompat_Dialog_Alert);
        View view=getActivity().getLayoutInflater().inflate(R.layout.download_apk_dialog,null);
        mProgressBar = (ProgressBar)view.findViewById(R.id.pb);
        mPrecent = (TextView) view.findViewById(R.id.tv_precent);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
    }

    /**
     * Registers a receiver for DownloadManager's completion broadcast on mContext. Only the
     * broadcast whose id equals the enqueued id is handled, so other downloads finishing are
     * ignored.
     */
    private void listener(final long mId, final AppVersionBean bean) {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (mId == id) {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "yijiaxiu"+bean.getVersion()+".apk");
                    // If the APK's signatures cannot be read or differ from the installed app's,
                    // the file is deleted and no install screen is shown.
                    if (!hasSameSignature(context, file)) {
                        file.delete();
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
                        //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
                        intent1.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri apkUri = FileProvider.getUriForFile(context, "com.braberel.manager.fileprovider", file);
                        intent1.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    } else {
                        intent1.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    }
                    //由于没有在Activity环境下启动Activity,设置下面的标签
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                }
            }
        };
        mContext.registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Returns false if the archive has no readable signatures or the app's own package cannot be
     * found. Arrays.equals compares the two Signature arrays element by element, so both the count
     * and the order must match.
     */
    private boolean hasSameSignature(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return own.signatures != null && Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Reloads the counters each time the fragment resumes, so numbers changed in other screens
     * show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //订单大厅
            case R.id.order_hall:
                // Only the order hall requires a network connection; without one it shows a toast
                // and returns.
                if(!NetUtils.hasNetwork(mContext)){
                    CustomToast.makeToast(getActivity(), R.string.network_error);
                    return;
                }
                // isLocation stays 0 until the first successful fix. Setting isTOrder_hall to 1
                // makes the location callback open the hall once a fix arrives. The message sent
                // 6000 ms later only dismisses the spinner; it does not stop the location request.
                if (isLocation == 0) {//没有得到定位
                    isTOrder_hall=1;
                    dialog = DialogManager.showProgressDialog(mContext, null);
                    handler.sendEmptyMessageDelayed(0,6000);
                    mLocationClient.startLocation();
                } else {
                    // work_status holds the state a tap switches to; the hall takes the state shown (1 resting).
                    Intent orderIntent = new Intent(getActivity(), OrderHallActivity.class)
                            .putExtra("index", 0)
                            .putExtra("work_status", 1 - work_status);
                    startActivity(orderIntent);
                }
                break;
            //我的订单
            case R.id.me_order:
                // "My orders" opens the same activity on tab 1 and, unlike the hall, needs neither
                // a network check nor a location fix.
                Intent meOrderIntent = new Intent(getActivity(), OrderHallActivity.class)
                        .putExtra("index", 1)
                        .putExtra("work_status", 1 - work_status);
                startActivity(meOrderIntent);
                break;
            //消息
            case R.id.icon_message:
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            //扫码接单
            case R.id.icon_sm:
                // The static isScan flag chooses between the ScannerDialog screen and the camera
                // capture activity; the result code 11002 is not handled by this fragment's
                // onActivityResult.
                if(LMmanagerApplicaotion.isScan){
                    startActivity(new Intent(getActivity(), ScannerDialog.class));
                }else{
                    startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 11002);
                }
                break;
            //NFC打卡功能
            case R.id.icon_nfc:
                startActivity(new Intent(getActivity(), NFCActivity.class));
                break;
            //工作状态
            case R.id.tv_WorkStatus:
                // work_status already holds the target state, so it is sent as is; the UI changes
                // only after the server confirms with status "100".
                setWorkStatus(work_status);
                break;
            //点击定位信息
            case R.id.address_text://重新获取定位信息
                // isTOrder_hall is reset to 0 so that a successful fix from this tap only updates
                // the address text and does not open the order hall.
                dialog = DialogManager.showProgressDialog(mContext, null);
                isTOrder_hall=0;
                mLocationClient.startLocation();
                break;
            //待签到
            case R.id.ll_handle_num1:
                // The codes 2, 3 and 101 are the same status keys loadAllData uses for its index2,
                // index3 and index101 buckets.
                goTicketStatus(2);
                break;
            //签到中
            case R.id.ll_handle_num2:
                goTicketStatus(3);
                break;
            //超时单
            case R.id.ll_handle_num3:
                goTicketStatus(101);
                break;
        }
    }
    /**
     * Opens the my-orders tab preset to one ticket status; unlike the hall buttons it sends no
     * work_status extra.
     */
    private void goTicketStatus(int status){
        Intent Intent = new Intent(getActivity(), OrderHallActivity.class).putExtra("index", 1).putExtra("ticketStatusIndex",status);
        startActivity(Intent);
    }
    /**
     * Always returns true. Location starts right away only when nothing is missing; otherwise it
     * waits for onRequestPermissionsResult.
     */
    private boolean checkPermissions() {
        List<String> needRequestPermissionList = findDeniedPermissions(needPermissions);
        if (null != needRequestPermissionList && needRequestPermissionList.size() > 0) {
            String[] array = needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]);
            requestPermissions(array, PERMISSON_REQUESTCODE);
        } else {
            mLocationClient.startLocation();
        }
        return true;
    }
    /**
     * A permission counts as needed if it is not granted or if
     * shouldShowRequestPermissionRationale returns true for it.
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<String>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED
                    || shouldShowRequestPermissionRationale(perm)) {
                needRequestPermissionList.add(perm);
            }
        }
        return needRequestPermissionList;
    }
    /**
     * 检测是否所有的权限都已经授权
     * @param grantResults
     * @return
     */
    private boolean verifyPermissions(int[] grantResults) {
        // An empty results array, as delivered when a request is interrupted, passes this check
        // and is treated as fully granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
                // Clearing isflag prevents a later setContent from asking again; the dialog gives
                // the user the route to the settings screen instead.
                isflag = false;
            }else{
                mLocationClient.startLocation();
            }
        }
    }

    /**
     * The dialog cannot be cancelled: the negative button finishes the hosting activity, and the
     * positive button opens this app's system settings page.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提升");
        builder.setMessage("当前缺少必要权限");

        builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                    getActivity().finish();
                });

        builder.setPositiveButton("设置", (dialogInterface, i) -> {
                    startAppSettings();
                });

        builder.setCancelable(false);
        builder.show();
    }
    // 启动应用的设置
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" scheme URI makes the settings screen open on this app's details page
        // rather than the app list.
        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        startActivity(intent);
    }

    //判断当前工作状态
    private void ChangeWorkStatus(int id) {
        if (id == 0) {//工作中
            tv_workStatus.setBackground(getResources().getDrawable(R.mipmap.icon_off_duty));
            tv_off_duty.setVisibility(View.VISIBLE);
            tv_on_duty.setVisibility(View.GONE);
            switchText1.setText("适当休息才能更好地工作");
            work_status = 1;
        } else {//休息中
            tv_workStatus.setBackground(getResources().getDrawable(R.mipmap.icon_on_duty));
            tv_off_duty.setVisibility(View.GONE);
            tv_on_duty.setVisibility(View.VISIBLE);
            switchText1.setText("开启美好心情开始工作吧！");
            work_status = 0;
        }

    }
    /**
     * Set to 1 by a successful fix and to 0 by a failed one; onClick checks it before opening the
     * order hall.
     */
    private int isLocation=0;
    /**
     * Set to 1 only by the order-hall tap while there is no fix, and read by the location callback
     * to decide whether to open the hall after a fix.
     */
    private int isTOrder_hall=0;
    /**
     * Fills the eight counters from one response. Note that completedToday receives the month
     * count field. This request uses RetrofitManager2, while most other calls here use
     * RetrofitManager.
     */
    private void initData() {
        advanceEnqueue(RetrofitManager2.createService(MainService.class).getCountdata(LMManagerSharePref.getUserId()), new SimpleRetrofitCallback<SimpleResp<WorkBenchDataBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<WorkBenchDataBean>> call, SimpleResp<WorkBenchDataBean> response) {
                // With null data the callback returns before finishRefresh.
                if(response.getData()==null){
                    return;
                }
                WorkBenchDataBean dataBean = response.getData();
                cumulativeOrder.setText(String.valueOf(dataBean.getOrderNum().getAll_orders()));
                completedToday.setText(String.valueOf(dataBean.getOrderNum().getMonth_orders()));
                income.setText(String.valueOf(dataBean.getOrderNum().getService_money()));
                hairOrder.setText(String.valueOf(dataBean.getTodayOrder().getPush_orders()));
                collectOrder.setText(String.valueOf(dataBean.getTodayOrder().getIncept_orders()));
                handleNum1.setText(String.valueOf(dataBean.getOrderStatusNum().getWait_deal_orders()));
                handleNum2.setText(String.valueOf(dataBean.getOrderStatusNum().getNow_deal_orders()));
                handleNum3.setText(String.valueOf(dataBean.getOrderStatusNum().getOver_deal_orders()));

                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Call<SimpleResp<WorkBenchDataBean>> call, String errorCode, String errorMessage) {
                refreshLayout.finishRefresh();
                CustomToast.makeNetErrorToast(mContext, errorMessage);
            }
        });
    }

    //获取工作状态
    private void getWorkerIn() {
        MainService service = RetrofitManager.createService(MainService.class);
        advanceEnqueue(service.getWorkerIn(), new SimpleRetrofitCallback<SimpleListResp<WorkerInBean>>() {
            @Override
            public void onSuccess(Call<SimpleListResp<WorkerInBean>> call, SimpleListResp<WorkerInBean> response) {
               if(response.getData()==null){
                   return;
               }

                ChangeWorkStatus(response.getData().get(0).getWork_status());
                MeFragment.setVeule(response.getData().get(0));
            }

            @Override
            public void onError(Call<SimpleListResp<WorkerInBean>> call, String errorCode, String errorMessage) {
                CustomToast.makeNetErrorToast(mContext, errorMessage);
            }
        });
    }

    //设置工作状态
    public void setWorkStatus(final int type) {
        // The value sent to the server is the target state held in work_status. Any status other
        // than "100" leaves the display unchanged and shows no message.
        advanceEnqueue(RetrofitManager2.createService(MainService.class).getWorkingOrRest(type, LMManagerSharePref.getUserId()), new SimpleRetrofitCallback<SimpleListResp<String>>() {
            @Override
            public void onSuccess(Call<SimpleListResp<String>> call, SimpleListResp<String> response) {
                if (response.getStatus().equals("100")) {
                    ChangeWorkStatus(type);
                }
            }

            @Override
            public void onError(Call<SimpleListResp<String>> call, String errorCode, String errorMessage) {
                CustomToast.makeNetErrorToast(mContext, errorMessage);
            }
        });
    }

    //高德定位
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * If constructing the client throws, the method returns early and mLocationClient stays null.
     * Because the once-location option is set, each startLocation call produces a single callback,
     * so every retry path calls startLocation again.
     */
    public void initLocationAddress() {
        try{
            // 声明AMapLocationClient类对象
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        }catch (Exception e){
            e.printStackTrace();
            return;
        }

        // 设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        // 初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置为true表示只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        //获取最近3s内精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        // 设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

    }

    /**
     * Any message dismisses the shared progress dialog; the only message sent is what 0 with a
     * 6000 ms delay from the order-hall tap.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
           if(dialog!=null){
               dialog.dismiss();
           }

        }
    };

    /**
     * Static, so the result of the latest fix stays visible across instances: true after a
     * success, false after a failure.
     */
    public static boolean positioning = true;

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // The spinner is dismissed on every callback, whether the fix succeeded or failed.
            if (dialog != null) {
                dialog.dismiss();
            }
            if(aMapLocation != null) {
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (aMapLocation.getErrorCode() == 0) {
                    String address = aMapLocation.getAddress();
                    double latitude = aMapLocation.getLatitude();
                    double longitude = aMapLocation.getLongitude();
                    addressText.setText(address);
                    positioning = true;
                    isLocation=1;
                    // When the order hall is waiting for a fix, it opens here with the same extras
                    // the direct tap uses.
                    if(isTOrder_hall==1){
                        Intent orderIntent = new Intent(getActivity(), OrderHallActivity.class)
                                .putExtra("index", 0)
                                .putExtra("work_status", 1 - work_status);
                        startActivity(orderIntent);
                    }
                } else {
                    isLocation=0;
                    positioning = false;
                    //定位错误原因，跳转到手机定位设置界面
                    Log.e("AmapError","location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    // For error 12, the dialog's confirm button opens the system location settings
                    // with request code 887, and onActivityResult restarts location on return. For
                    // other errors, confirm retries the location request directly.
                    if(aMapLocation.getErrorCode()==12){//定位异常或打开GPS
                        PositioningDialog dialog = new PositioningDialog(mContext,"定位失败，手机定位功能未开启。");
                        dialog.setDialogListener(new PositioningDialog.DialogListener() {
                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void commit() {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);//打开系统设置界面
                                startActivityForResult(intent, 887);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }else{
                        PositioningDialog dialog = new PositioningDialog(mContext,"获取定位失败");
                        dialog.setDialogListener(new PositioningDialog.DialogListener() {
                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void commit() {
                                mLocationClient.startLocation();
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }

                    // The address line shows the failure text while the chosen dialog is open.
                    addressText.setText("定位失败");

                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Location restarts on return from settings regardless of resultCode, because the user's
        // change is only known by trying again.
        if(requestCode==887){
            mLocationClient.startLocation();
        }
    }

    /**
     * Uses getView(), so it must run after the fragment's view exists. Every view registered here
     * sends its clicks to onClick.
     */
    private void initView() {
        orderHall = (LinearLayout) getView().findViewById(R.id.order_hall);
        meOrder = (LinearLayout) getView().findViewById(R.id.me_order);
        iconMessage = (Button) getView().findViewById(R.id.icon_message);
        iconSm = (Button) getView().findViewById(R.id.icon_sm);
        iconNfc = (Button) getView().findViewById(R.id.icon_nfc);
        addressText = (TextView) getView().findViewById(R.id.address_text);
        switchText1 = (TextView) getView().findViewById(R.id.switch_text1);
        cumulativeOrder = (TextView) getView().findViewById(R.id.cumulative_order);
        completedToday = (TextView) getView().findViewById(R.id.completed_today);
        income = (TextView) getView().findViewById(R.id.income);
        iconQd = (ImageView) getView().findViewById(R.id.icon_qd);
        collectOrder = (TextView) getView().findViewById(R.id.collect_order);
        iconPd = (ImageView) getView().findViewById(R.id.icon_pd);
        hairOrder = (TextView) getView().findViewById(R.id.hair_order);
        handleNum1 = (TextView) getView().findViewById(R.id.handle_num1);
        handleNum2 = (TextView) getView().findViewById(R.id.handle_num2);
        handleNum3 = (TextView) getView().findViewById(R.id.handle_num3);
        ll_handle_num1 =(LinearLayout) getView().findViewById(R.id.ll_handle_num1);
        ll_handle_num2 =(LinearLayout) getView().findViewById(R.id.ll_handle_num2);
        ll_handle_num3 =(LinearLayout) getView().findViewById(R.id.ll_handle_num3);
        tv_workStatus = (TextView) getView().findViewById(R.id.tv_WorkStatus);
        tv_off_duty = (TextView) getView().findViewById(R.id.tv_off_duty);
        tv_on_duty = (TextView) getView().findViewById(R.id.tv_on_duty);
        refreshLayout = (SmartRefreshLayout)getView().findViewById(com.wishare.butlerforyuanyang.R.id.refreshLayout);
        iconSm.setOnClickListener(this);
        iconNfc.setOnClickListener(this);
        orderHall.setOnClickListener(this);
        meOrder.setOnClickListener(this);
        iconMessage.setOnClickListener(this);
        tv_workStatus.setOnClickListener(this);
        addressText.setOnClickListener(this);
        ll_handle_num1.setOnClickListener(this);
        ll_handle_num2.setOnClickListener(this);
        ll_handle_num3.setOnClickListener(this);
    }

    /**
     * Reusable status buckets, cleared at the start of each load: 2, 3, overtime 101, and up to
     * five orders with status 5.
     */
    private ArrayList<OrderHellBean> index2 = new ArrayList<>();
    private ArrayList<OrderHellBean> index3 = new ArrayList<>();
    private ArrayList<OrderHellBean> index5 = new ArrayList<>();
    private ArrayList<OrderHellBean> index101 = new ArrayList<>();
    /**
     * Requests page 1 with a page size of 1000000 so that all of the user's orders come back in
     * one response. The OHDB rows are replaced by exactly four rows keyed 2, 3, 101 and 5.
     * OrderDetailsDB is then rebuilt, and finally details are fetched for every bucketed order.
     */
    private void loadAllData() {
        advanceEnqueue(
                RetrofitManager.createService(MainService.class).getMyOrderBean(1, 1000000, LMManagerSharePref.getUserId(), 1),
                new SimpleRetrofitCallback<SimplePagedListResp<OrderHellBean>>() {

            @Override
            public void onSuccess(Call<SimplePagedListResp<OrderHellBean>> call, SimplePagedListResp<OrderHellBean> response) {

                List<OrderHellBean> orderBeans = response.getData().getResultList();

                OrderHellDaoUtils.getInstance(mContext, "OHDB").deleteUser();
                if (index2 != null) {
                    index2.clear();
                }
                if (index3 != null) {
                    index3.clear();
                }
                if (index5 != null) {
                    index5.clear();
                }
                if (index101 != null) {
                    index101.clear();
                }

                // An order with status 2 and overtime status 101 is added to both index2 and
                // index101, so its detail is fetched twice. Status 5 keeps only the first five
                // such orders in response order.
                for (int i = 0; i < orderBeans.size(); i++) {
                    if (orderBeans.get(i).getStatus() == 2) {
                        index2.add(orderBeans.get(i));
                    }
                    if (orderBeans.get(i).getStatus() == 3) {
                        index3.add(orderBeans.get(i));
                    }
                    // The null check comes first because getOvertime_status returns a boxed value
                    // that would throw when unboxed for the comparison.
                    if (orderBeans.get(i).getOvertime_status() != null) {
                        if (orderBeans.get(i).getOvertime_status() == 101 && orderBeans.get(i).getStatus() ==2) {
                            index101.add(orderBeans.get(i));
                        }
                    }

                    if(orderBeans.get(i).getStatus() == 5 ) {
                        if(index5.size()<5)
                            index5.add(orderBeans.get(i));
                    }

                }
                String index = new Gson().toJson(index2);
                OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(new OrderHellNoNetBean(index, 2));
                String index_5 = new Gson().toJson(index3);
                OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(new OrderHellNoNetBean(index_5, 3));
                String index_6 = new Gson().toJson(index101);
                OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(new OrderHellNoNetBean(index_6, 101));
                String index_7 = new Gson().toJson(index5);
                OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(new OrderHellNoNetBean(index_7, 5));
                // The existing details are read before the table is cleared, so that selected
                // records can be written back afterwards.
                List<OrderDetailsBean> detailsBeans = OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").queryuserList();
                OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").deleteUsers();
                stringBuffer = new StringBuffer();
                if (detailsBeans.size() > 0) {
                    for (int j = 0; j < detailsBeans.size(); j++) {
                        if (3 == detailsBeans.get(j).getType()) {
                            XJOrderDetailsBean json = new Gson().fromJson(String.valueOf(detailsBeans.get(j).getOrderDetail()).trim(), XJOrderDetailsBean.class);
                            // Only inspection records with source type 1 and status 3 survive the
                            // clear. Their ids are appended to stringBuffer with a trailing space
                            // for OrderDetails to search.
                            if (json.getPatrol_source_type()==1 && json.getStatus()==3) {
                                stringBuffer.append(json.getId() + " ");
                                Patrol_source_type = false;

                                String data = new Gson().toJson(json);
                                OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(data, 3, json.getId()));
                            }

                        }
                    }
                    detailsBeans.clear();
                }


                // The third argument is the stage passed to the detail loaders: 1 for waiting and
                // overtime orders, 2 for in-progress orders and 3 for finished ones.
                for (int i = 0; i < index2.size(); i++) {
                    OrderDetails(index2.get(i).getId(), index2.get(i).getGdlx(), 1, index2.get(i).getGdlx2());
                }
                for (int i = 0; i < index3.size(); i++) {
                    OrderDetails(index3.get(i).getId(), index3.get(i).getGdlx(), 2, index3.get(i).getGdlx2());
                }
                for (int i = 0; i < index101.size(); i++) {
                    OrderDetails(index101.get(i).getId(), index101.get(i).getGdlx(), 1, index101.get(i).getGdlx2());
                }
                for (int i = 0; i < index5.size(); i++) {
                    OrderDetails(index5.get(i).getId(), index5.get(i).getGdlx(), 3, index5.get(i).getGdlx2());
                }
            }
        });
    }

    private StringBuffer stringBuffer;

    /**
     * Dispatches on gdlx: 1 goes to the repair loader, 2 to the property loader and 3 to the
     * inspection loader; any other value fetches nothing.
     */
    private void OrderDetails(final String order_id, Integer gdlx, int work_status, int gdlx2) {
        if (gdlx == 1) {
            loadFromNetWX(order_id, work_status);
        } else if (gdlx == 2) {//物业单详情对象
            loadFromNetWB(order_id);
        } else if (gdlx == 3) {//巡检单详情对象
            // For an in-progress inspection order with gdlx2 4, an id already found in
            // stringBuffer is fetched again only if Patrol_source_type is true; an id not found
            // there is always fetched.
            if (gdlx2 ==4 && work_status==2) {
                int i = stringBuffer.indexOf(order_id);
                if (i != -1) {
                    if (Patrol_source_type) {
                        loadFromNetXJ(order_id);
                    }
                } else {
                    loadFromNetXJ(order_id);
                }
            } else {
                loadFromNetXJ(order_id);
            }
        }
    }

    /**
     * Stores the repair detail as JSON with type 1, keyed by the requested order_id. A null
     * payload is skipped, and this callback does not override onError.
     */
    private void loadFromNetWX(final String order_id, final int work_status) {
        advanceEnqueue(RetrofitManager.createService(MainService.class).reapair_wo_table(order_id, work_status), new SimpleRetrofitCallback<SimpleResp<WXOrderTableBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<WXOrderTableBean>> call, SimpleResp<WXOrderTableBean> response) {
                if(response.getData()!=null){
                    WXOrderTableBean wxOrderTableBean = response.getData();
                    String data = new Gson().toJson(wxOrderTableBean);
                    OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(data, 1, order_id));
                }
            }

        });
    }

    /**
     * Same pattern as the repair loader, but the row is stored with type 2 and the request carries
     * no stage argument.
     */
    private void loadFromNetWB(String order_id) {
        advanceEnqueue(RetrofitManager.createService(MainService.class).getWBOrderDetailBean(order_id), new SimpleRetrofitCallback<SimpleResp<WBOrderDetailBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<WBOrderDetailBean>> call, SimpleResp<WBOrderDetailBean> response) {
                if(response.getData()!=null){
                    WBOrderDetailBean wbOrderDetailBean = response.getData();
                    String data = new Gson().toJson(wbOrderDetailBean);
                    OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(data, 2, order_id));
                }
            }

        });
    }

    /**
     * Like the other loaders this skips null data, but the detail row is keyed by the id the
     * response carries rather than by order_id.
     */
    private void loadFromNetXJ(String order_id) {
        advanceEnqueue(RetrofitManager.createService(MainService.class).getXJOrderBeanAction(order_id), new SimpleRetrofitCallback<SimpleResp<XJOrderDetailsBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<XJOrderDetailsBean>> call, SimpleResp<XJOrderDetailsBean> response) {
                if(response.getData()!=null){
                    XJOrderDetailsBean wbOrderDetailBean = response.getData();
                    String data = new Gson().toJson(wbOrderDetailBean);
                    OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(data, 3, wbOrderDetailBean.getId()));
                }
            }

        });
    }
    /**
     * Runs on every change reported under the downloads URI and looks up only the row for mId, so
     * changes to other downloads just trigger a redundant query.
     */
    class MyContentObserver extends ContentObserver {
        public MyContentObserver(Handler handler) {
            super(handler);
        }
        @Override
        public void onChange(boolean selfChange) {
            int progress;
            // 通过下载的id查找
            DownloadManager.Query query = new DownloadManager.Query();
            // Filtering by mId means the cursor holds at most one row for this download.
            query.setFilterById(mId);
            Cursor c = ((DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE)).query(query);
            try {
                if (c != null && c.moveToFirst()) {// 下载进度：总大小:COLUMN_TOTAL_SIZE_BYTES 已下载大小：COLUMN_BYTES_DOWNLOADED_SO_FAR
                    int size = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    int downloadSofar = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    // The size > 0 check skips the phase in which the total size is still unknown.
                    // Example: 3,000,000 of 12,000,000 bytes gives 25.0, shown as 25.
                    if (size > 0 && size > downloadSofar) {
                        NumberFormat numberFormat = NumberFormat.getInstance();
                        numberFormat.setMaximumFractionDigits(2);//精确到2位小数
                        float result = (float) downloadSofar / size * 100;
                        // The cast truncates the value, so 33.9 percent is shown as 33.
                        progress = (int) result;
                        // Posted to the UI thread because this observer was created with a null
                        // handler.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPrecent.setText(progress+"");
                                mProgressBar.setProgress(progress);
                            }
                        });
                    }else if(size == downloadSofar) {
                        mDialog.dismiss();
                    }
                }
            } finally {
                // The cursor is closed in finally so that it is released even if reading a column
                // throws.
                if (c != null) {
                    c.close();
                }
            }
        }
    }
}
