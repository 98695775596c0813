/*
 * Drives the profile and settings screen. It fills in the user's name, phone, avatar and company,
 * and sends taps to messages, orders, profile editing, cache clearing, password change, feedback,
 * about, privacy pages and logout. The version check fetches the latest release from the server,
 * compares it with the built-in version and, if the server's is newer, shows an update dialog.
 * Confirming starts a system download. A content observer then drives a progress dialog through
 * the download id held in mId, and a broadcast receiver for the same id launches the package
 * installer.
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
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.bumptech.glide.Glide;
import com.braberel.manager.R;
import com.braberel.manager.app.BaseFragment;
import com.braberel.manager.app.LMManagerSharePref;
import com.braberel.manager.core.util.CacheManager;
import com.braberel.manager.ui.home.main.MeOrderListActivity;
import com.braberel.manager.ui.home.main.MessageActivity;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.AppVersionBean;
import com.braberel.manager.ui.home.main.bean.WorkerInBean;
import com.braberel.manager.ui.home.pop.UserVersionDialog;
import com.braberel.manager.ui.mine.MineActivity;
import com.braberel.manager.ui.settings.AboutActivity;
import com.braberel.manager.ui.settings.ChangePswActivity;
import com.braberel.manager.ui.settings.NewFeedBackActivity;
import com.braberel.manager.ui.user.CommonWebViewActivity;
import com.braberel.manager.uitls.BuriedPointUtils;
import com.braberel.manager.uitls.Constant;
import com.braberel.manager.uitls.CustomToast;
import com.braberel.manager.uitls.ToastUtils;
import com.braberel.manager.uitls.UIHelper;
import com.braberel.manager.uitls.Utils;
import com.wi.share.common.ui.utils.StatusBarUtil;

import java.io.File;
import java.text.NumberFormat;

import retrofit2.Call;

/**
 * Serves as the click listener for the views wired in initView; some views instead get their own
 * lambda listeners in setContent.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Static so that setVeule can store worker data before any instance exists; it is read when
     * the view is initialized and passed on to MineActivity.
     */
    private static WorkerInBean dataWorkerInBean;
    private TextView meName, mePhone;
    private ImageView icon_message;
    private TextView tvCacheSize;
    private LinearLayout llClearCache, llCheckNewVersion;
    private TextView tvFeedback, tvAbout, tvUserProtocol, tvResetPwd, tvLogOut,tv_private_protocol;
    private UserVersionDialog mUserVersionDialog;
    /**
     * Set by download when the request is enqueued, and read by MyContentObserver to query the
     * progress of that one download.
     */
    private long mId;//该任务的id值，唯一
    private Dialog mDialog;
    private ProgressBar mProgressBar;
    private TextView mPrecent;
    private View viewStatusBar;
    public static CacheManager cacheManager;
    private Button see;
    private  ImageView meHead;

    public MeFragment() {
    }

    private static TextView tvCompany;

    /**
     * Only stores the reference, so the company text on screen changes only when initView runs
     * after this call.
     */
    public static void setVeule(WorkerInBean workerInBean) {
        dataWorkerInBean = workerInBean;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_settings;
    }

    @Override
    protected void setContent() {
        // Must run first, because the status bar sizing, the avatar load and the listeners below
        // all use the views it looks up.
        initView();
        setStatusbarHeight();
        setHeaderImage();

        tvLogOut.setOnClickListener(view -> {
            BuriedPointUtils.onEvent(getContext(), "workbench_menu_logout_click");

            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.universal_alert_dialog_title)
                    .setMessage(R.string.home_drawer_logout_dialog_message)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, (di, i) -> {
                        // Signs out through Utils, then closes the host activity that holds this
                        // fragment.
                        Utils.returnSign(getContext());
                        getActivity().finish();
                    })
                    .show();
        });

        tvResetPwd.setOnClickListener(view -> {

            BuriedPointUtils.onEvent(getContext(), "mine_personal_info_password_click");
            UIHelper.jump(getContext(), new Intent(getContext(), ChangePswActivity.class));
        });

        // Set after initView registered the fragment as this view's listener, so this lambda
        // replaces it; both open the privacy page.
        tvUserProtocol.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("url", Constant.PRIVACY_URL);
            startActivity(intent);
        });

        tvFeedback.setOnClickListener(view -> {
            BuriedPointUtils.onEvent(getContext(), "workbench_menu_feedback_click");
            UIHelper.jump(getContext(), NewFeedBackActivity.class);
        });

        tvAbout.setOnClickListener(view -> {
            BuriedPointUtils.onEvent(getContext(), "workbench_menu_about_click");
            UIHelper.jump(mContext, AboutActivity.class);
        });
    }


    /**
     * Sizes the placeholder view to the status bar height so that the header content sits below
     * the system bar.
     */
    private void setStatusbarHeight() {
        ViewGroup.LayoutParams layoutParams = viewStatusBar.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(mContext);
        viewStatusBar.setLayoutParams(layoutParams);
    }

    /**
     * Loads the avatar URL saved in preferences, cropped to a circle, and shows the default head
     * drawable if loading fails. It runs again from onActivityResult after the profile screen
     * returns.
     */
    private void setHeaderImage() {
        Glide.with(mContext).load(LMManagerSharePref.getUserImgUrl()).centerCrop().circleCrop().error(R.drawable.icon_head).into(meHead);
    }


    @Override
    public void onClick(View view) {
        // Dispatches by view id. Ids come from both this app's R and the
        // com.wishare.butlerforyuanyang R class, so each case uses the same class that initView
        // used to find that view.
        switch (view.getId()) {
            case R.id.icon_message:
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case com.wishare.butlerforyuanyang.R.id.ll_clear_cache:
                BuriedPointUtils.onEvent(getActivity(), "workbench_menu_clear_cache_click");
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(R.string.universal_alert_dialog_title);
                builder.setMessage(R.string.home_drawer_clear_cache_dialog_message);
                builder.setNegativeButton(R.string.cancel, null);
                // Only the confirm button clears the data through Utils.clearDb and shows the
                // success toast; cancel just closes the dialog.
                builder.setPositiveButton("确定", (dialog, which) -> {
                    Utils.clearDb(mContext);
                    CustomToast.makeToast(mContext, "清除成功");
                });
                builder.show();
                break;
            case R.id.me_head:
            case R.id.me_name:
                Intent intent = new Intent(mContext, MineActivity.class);
                // Passes the static worker data, which stays null if setVeule was never called.
                // Request code 2 is matched in onActivityResult.
                intent.putExtra("WorkerInBean", dataWorkerInBean);
                startActivityForResult(intent,2);
                break;
            case com.wishare.butlerforyuanyang.R.id.ll_check_new_version://检查新版本
                GetAppVersion();
                break;
            case R.id.see:
                startActivity(new Intent(getContext(), MeOrderListActivity.class));
                break;
            case com.wishare.butlerforyuanyang.R.id.tv_private_protocol:
                Intent intent1 = new Intent(getActivity(), CommonWebViewActivity.class);
                intent1.putExtra("title", "隐私政策");
                intent1.putExtra("url", Constant.PRIVACY_URL);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Sends the request through the base class's advanceEnqueue. onError is empty, so a failed
     * request shows nothing to the user.
     */
    private void GetAppVersion() {
        MainService mainService = RetrofitManager.createService(MainService.class);
        advanceEnqueue(mainService.getAppVersion(), new SimpleRetrofitCallback<SimpleResp<AppVersionBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<AppVersionBean>> call, SimpleResp<AppVersionBean> response) {
                AppVersionBean data = response.getData();
                // Strips the dots and compares the results as integers. A server version "1.1.0"
                // becomes 110 and the built-in "1.0.5" becomes 105, so 110 > 105 opens the update
                // dialog. A server "1.0.5" gives 105, which is not greater, so the up-to-date
                // toast is shown.
                Integer version = Integer.parseInt(data.getVersion().replace(".", ""));
                Integer update_version = Integer.parseInt("1.0.5".replace(".", ""));
                if (version > update_version) {
                    versionDialog(data);
                } else {
                    ToastUtils.showTextToast(mContext, "已是最新版本！");
                }
            }

            @Override
            public void onError(Call<SimpleResp<AppVersionBean>> call, String errCode, String errMsg) {
            }
        });
    }

    private void versionDialog(AppVersionBean data) {
        // The dialog is built only on the first call, so its text and flags come from the first
        // response. The listener set below is replaced on every call with one that captures the
        // latest data.
        if (mUserVersionDialog == null) {
            mUserVersionDialog = new UserVersionDialog(mContext, data.getVerInfo(), data.getIsEnforceUPdate(), data.getVersion());
        }
        mUserVersionDialog.setSetVersion(new UserVersionDialog.setVersion() {
            @Override
            public void onSureVersionClick() {

                // From API 23 the storage permission is granted at run time. If it is missing, the
                // request with code 1 is shown and this tap starts no download; otherwise the
                // download begins at once. Below 23 the install-time grant is enough.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // 下面这个方法是系统提供的一个弹窗
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        download(data);
                    }
                } else {
                    download(data);
                }


            }

            @Override
            public void ondialog_no() {
                mUserVersionDialog.dismiss();
            }
        });
        // Back presses and outside taps cannot close the dialog, so it closes only through its own
        // buttons or when a download starts.
        mUserVersionDialog.setCanceledOnTouchOutside(false);
        mUserVersionDialog.setCancelable(false);
        mUserVersionDialog.show();
    }

    /**
     * Enqueues the APK with the system DownloadManager and starts two watchers keyed by the
     * returned id: a content observer for progress and a receiver for completion. It then swaps
     * the update dialog for a progress dialog that cannot be cancelled.
     */
    private void download(AppVersionBean bean) {
        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(bean.getAndroidURL()));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle("下载");
        request.setDescription("apk正在下载");
        // The file name is built from the version string; version 1.1.0 gives yijiaxiu1.1.0.apk in
        // the app's external Downloads directory.
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS,
                "yijiaxiu" + bean.getVersion() + ".apk");
        // The id is stored before the observer is registered because onChange filters its query by
        // mId.
        mId = dm.enqueue(request);

        //监听下载
        MyContentObserver mMyContentObserver = new MyContentObserver(null);
        // 注册内容观察者
        mContext.getContentResolver()
                .registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, mMyContentObserver);
        //监听广播
        listener(mId, bean);
        // The update dialog is closed here because the progress dialog built below takes its
        // place.
        mUserVersionDialog.dismiss();

        // The progress bar and percent text are kept in fields so that MyContentObserver can
        // update them and dismiss this dialog when the byte counts match.
        mDialog = new Dialog(mContext, R.style.Theme_AppCompat_Dialog_Alert);
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.download_apk_dialog, null);

        mProgressBar = (ProgressBar) inflate.findViewById(R.id.pb);
        mPrecent = (TextView) inflate.findViewById(R.id.tv_precent);
        mDialog.setContentView(inflate);

        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
    }

    //下载完成后打开安装界面
    private void listener(final long downloadId, final AppVersionBean data) {
        // The receiver gets every download-complete broadcast, so onReceive compares each
        // broadcast's id with the id it captured and ignores the others.
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing id extra falls back to -1.
                long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downloadId == reference) {

                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    File apkFile = mContext.getExternalFilesDir("DownLoad/yijiaxiu" + data.getVersion() + ".apk");
                    // From API 24, file URIs may not be exposed to other apps, so the APK is
                    // shared through the FileProvider authority with a read grant. Older versions
                    // pass the plain file URI.
                    if (Build.VERSION.SDK_INT >= 24) {
                        installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri apkUri = FileProvider.getUriForFile(context, "com.braberel.manager.fileprovider", apkFile);
                        installIntent.setDataAndType(apkUri,
                                "application/vnd.android.package-archive");

                    } else {
                        installIntent.setDataAndType(Uri.fromFile(apkFile),
                                "application/vnd.android.package-archive");
                    }
                    // addFlags keeps the read-permission flag set above. NEW_TASK is added so the
                    // installer opens in its own task.
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MeFragment.this.startActivity(installIntent);
                }
            }
        };
        //注册广播
        mContext.registerReceiver(broadcastReceiver, intentFilter);
    }

    //初始化view
    private void initView() {
        // getView() returns null until the fragment's view exists, so this method must run after
        // the layout is inflated.
        see = getView().findViewById(R.id.see);
        meHead = getView().findViewById(R.id.me_head);
        viewStatusBar = getView().findViewById(R.id.viewStatusBar);
        icon_message = getView().findViewById(R.id.icon_message);
        meName = getView().findViewById(R.id.me_name);
        mePhone = getView().findViewById(R.id.me_phone);
        tvCompany = getView().findViewById(R.id.company);

        llClearCache = getView().findViewById(com.wishare.butlerforyuanyang.R.id.ll_clear_cache);
        tvCacheSize = getView().findViewById(com.wishare.butlerforyuanyang.R.id.tv_cache_size);
        llCheckNewVersion = getView().findViewById(com.wishare.butlerforyuanyang.R.id.ll_check_new_version);
        tvFeedback = getView().findViewById(com.wishare.butlerforyuanyang.R.id.tv_feedback);
        tvAbout = getView().findViewById(com.wishare.butlerforyuanyang.R.id.tv_about);
        tvUserProtocol = getView().findViewById(com.wishare.butlerforyuanyang.R.id.tv_user_protocol);
        tv_private_protocol = getView().findViewById(com.wishare.butlerforyuanyang.R.id.tv_private_protocol);
        tvResetPwd = getView().findViewById(com.wishare.butlerforyuanyang.R.id.tv_reset_pwd);
        tvLogOut = getView().findViewById(com.wishare.butlerforyuanyang.R.id.tv_log_out);

        icon_message.setOnClickListener(this);
        llClearCache.setOnClickListener(this);
        tvUserProtocol.setOnClickListener(this);
        see.setOnClickListener(this);
        tv_private_protocol.setOnClickListener(this);
        meHead.setOnClickListener(this);
        meName.setOnClickListener(this);
        llCheckNewVersion.setOnClickListener(this);

        // Name and phone are read from preferences on every call. The company line is set only
        // when worker data was supplied; otherwise it keeps the layout's text.
        meName.setText(LMManagerSharePref.getUserName());
        mePhone.setText("手机号：" + LMManagerSharePref.getUserPhone());
        if (dataWorkerInBean != null) {
            tvCompany.setText("所属公司：" + dataWorkerInBean.company);
        }
    }

    /**
     * An inner class, so it reads the fragment's mId, mContext, progress views and mDialog
     * directly.
     */
    class MyContentObserver extends ContentObserver {
        public MyContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Queries DownloadManager by id on every change notification to read the current byte
            // counts.
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(mId);
            Cursor c = ((DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE))
                    .query(query);
            try {
                if (c != null && c.moveToFirst()) {
                    int columnTotalSize = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                    int columnDownloadSize = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                    int totalSize = c.getInt(columnTotalSize);
                    int downloadSize = c.getInt(columnDownloadSize);
                    // While bytes remain, progress is shown: 512000 of 2048000 bytes gives 25.0,
                    // displayed as "25" and set on the bar. When the two counts are equal, the
                    // progress dialog is dismissed. Any other combination leaves the display
                    // unchanged.
                    if (totalSize > 0 && totalSize > downloadSize) {
                        final NumberFormat numberFormat = NumberFormat.getInstance();
                        numberFormat.setMaximumFractionDigits(2);
                        // The divisor is cast to float, because integer division would give 0
                        // until the download completes.
                        final double progress = downloadSize / (float) totalSize * 100;
                        // The observer was created with a null handler, so onChange can arrive off
                        // the main thread; the view updates are therefore posted to the UI thread.
                        getActivity().runOnUiThread(() -> {
                            mPrecent.setText((int) progress + "");
                            mProgressBar.setProgress((int) progress);
                        });
                    } else if (totalSize == downloadSize) {
                        mDialog.dismiss();
                    }
                }
            } finally {
                // Closed in finally so that the cursor is released even when reading a column
                // throws.
                if (c != null) {
                    c.close();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and 2 is the request code used to open MineActivity, so the
        // avatar reloads only after the profile screen reports success.
        if (requestCode==2&&resultCode==-1){
            setHeaderImage();
        }
    }
}
