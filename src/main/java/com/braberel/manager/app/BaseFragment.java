/*
 * Base for the app's fragments, tying the view lifecycle to shared helpers: a loading dialog, a
 * CompositeDisposable for RxJava subscriptions, Retrofit calls through AdvancedRetrofitHelper, a
 * one-shot AMap location that stores coordinates as strings, and a helper for drawing under a
 * transparent status bar. Setup runs in onCreateView and onActivityCreated. Teardown mirrors it:
 * onDestroyView drops the dialog, releases Retrofit resources for the host activity and disposes
 * subscriptions, while onDestroy unregisters the network receiver if one was set. Subclasses
 * supply the layout and setContent, and may override refresh and refreshOnStart.
 */
package com.braberel.manager.app;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import cn.com.uama.retrofitmanager.AdvancedRetrofitCallback;
import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper;
import cn.com.uama.retrofitmanager.bean.BaseResp;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.braberel.manager.core.di.ApplicationComponent;
import com.braberel.manager.ui.home.main.bean.CommiNoNetBean;
import com.braberel.manager.ui.home.main.utils.NetworkChangeReceiver;
import com.braberel.manager.ui.home.main.utils.ViewUtils;
import com.braberel.manager.uitls.CustomToast;
import com.braberel.manager.uitls.NetUtils;
import com.braberel.manager.widget.LoadingDialog;
import com.orhanobut.logger.Logger;

import dagger.Lazy;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;

/**
 * Base fragment: inflates getLayoutResId and creates the disposables, then in onActivityCreated
 * creates the context and loading dialog before calling setContent and, by default, refresh.
 */
public abstract class BaseFragment extends Fragment {
    private static final String TAG="BaseFragment";
    /**
     * Static, so one value is shared by every fragment instance in the process.
     */
    public static  boolean isJump=true;//记录是否需要跳转
    private  int completeIndex;
    /**
     * latitude and longitude stay null until mLocationListener receives a fix with error code 0.
     */
    public String latitude;//记录获取的经纬度
    public String longitude;//记录获取的经纬度
    protected  View rootView;

    public Context mContext;
    private int checkBeanindex;
    private int checkBeansize;//已检查总数
    private ArrayList<CommiNoNetBean> checkBean=new ArrayList<>();//保存离线的项
    private ArrayList<CommiNoNetBean> completeBean=new ArrayList<>();//保存离线的项
    private ArrayList<CommiNoNetBean> equipmentRoom=new ArrayList<>();//设备间离线的项
    private List<String> imagePaths;
    private List<String> repairDbImagePaths;//保存在库里的图片
    private LoadingDialog loadingDialog;
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Created in onCreateView and disposed in onDestroyView; protected so subclasses can add their
     * subscriptions.
     */
    protected CompositeDisposable compositeDisposable;

        /**
         * mLocationOption and mLocationClient stay null until initLocation runs.
         */
        public AMapLocationClientOption mLocationOption = null;
        // 声明mLocationClient对象
        public AMapLocationClient mLocationClient = null;
        // 声明定位监听
        public AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null result is ignored. Error code 0 stores the coordinates; any other code is
                // logged, and only code 12 also shows a toast. The toast uses mContext, so it
                // relies on onActivityCreated having run.
                if (null != aMapLocation) {
                    if (aMapLocation.getErrorCode() == 0) {
                        latitude = String.valueOf(aMapLocation.getLatitude());
                        longitude = String.valueOf(aMapLocation.getLongitude());
                    } else {
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        if (aMapLocation.getErrorCode() == 12) {
                            Toast.makeText(mContext, "定位失败:请开启定位功能", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        };

    /**
     * With no network only the net error toast is shown; otherwise msg2 is shown through the
     * application context when it is non-null and non-empty.
     */
    public void makeToast(String msg1, String msg2) {
        if (!NetUtils.hasNetwork(mContext)) {
            CustomToast.netError(mContext);

        } else {
            if (msg2 != null && !msg2.isEmpty()) {
                Toast.makeText(LMmanagerApplicaotion.getApp(), msg2, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Observer that does nothing except log the error message; being static, it holds no reference
     * to a fragment.
     */
    public static class BaseObserver<T> implements Observer<T> {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(T t) {

        }

        @Override
        public void onError(Throwable e) {
            Logger.e(e.getMessage());
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Dagger Lazy defers creating the factory until get() is first called.
     */
    protected @Inject
    Lazy<ViewModelProvider.Factory> viewModelFactory;

    /**
     * Return false to skip the automatic refresh call in onActivityCreated.
     */
    protected boolean refreshOnStart() {
        return true;
    }

    public ApplicationComponent getAppComponent() {
        return LMmanagerApplicaotion.getAppComponent();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding before returning makes the ButterKnife view fields usable from setContent, which
        // runs later in onActivityCreated.
        ButterKnife.bind(this, view);
        rootView=view;
        compositeDisposable = new CompositeDisposable();
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext and loadingDialog are null until this point, so they must
        // not be used from onCreateView.
        mContext=getContext();
        loadingDialog = LoadingDialog.create(mContext);//实例化
        setContent();
        if (refreshOnStart()) {
            refresh();
        }
    }

    protected abstract int getLayoutResId();

    protected abstract void setContent();

    protected void refresh() {
    }

    protected void showLoading() {
        // The null check makes this a no-op before onActivityCreated and after onDestroyView.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    protected void misLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    public void viewVisible(View... views){
        ViewUtils.visible(views);
    }

    public void viewGone(View... views){
        ViewUtils.viewGone(views);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the dialog turns later showLoading and misLoading calls into no-ops instead of
        // using a dialog from the destroyed view.
        loadingDialog = null;
        AdvancedRetrofitHelper.releaseResourcesFor(getActivity());
        // A disposed CompositeDisposable cannot be reused; onCreateView builds a new one if
        // the view is created again.
        if(compositeDisposable != null && !compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, hence the null check.
        if (networkChangeReceiver != null) {
            getActivity().unregisterReceiver(networkChangeReceiver);
        }

    }

    protected <T extends BaseResp> void advanceEnqueue(Call<T> call, AdvancedRetrofitCallback<T> callback) {
        // Passes mContext, so calls made before onActivityCreated hand the helper a null context.
        AdvancedRetrofitHelper.enqueue(mContext, call, callback);
    }


    //高德定位
    public void initLocation(){
        //初始化client
        try {
            // If the client constructor throws, the method returns and the stored coordinates stay
            // as they were.
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Single-shot mode, so the client reports one location per startLocation call rather than
        // a stream.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    protected void transFitWindow() {
        // On KitKat the status bar is made translucent. From Lollipop that flag is cleared again,
        // and the window instead draws its own transparent bar background, with content laid out
        // underneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);
            }

        }

    }

}
