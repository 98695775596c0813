/*
 * Records completion of one device inside a patrol inspection order: a description, photos and a
 * location. The completion is saved into the locally cached order detail. Once every device in the
 * order is done, the order is sent to the server or queued for later upload. The intent supplies
 * the device, its order context and an index; index 6 with network shows a read-only finished
 * view, otherwise cached entries prefill the form or a location fix is requested. Submitting
 * offline goes straight to loadFromNetXJ; online, an image upload races a 5000 ms handler message,
 * so at most one of the two goes on to save. The fields address, dialog, setClickable and
 * upPiclist carry state between the click, the callbacks and the saves, which rebuild cache tables
 * by reading every row, clearing the table and inserting the rows back.
 */
package com.braberel.manager.ui.home.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.uama.imageuploader.OSSImageUploader;
import cn.com.uama.imageuploader.OnUploadListener;
import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.braberel.manager.R;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.app.LMManagerSharePref;
import com.braberel.manager.ui.home.main.adapter.ImagesAdapter;
import com.braberel.manager.ui.home.main.adapter.XJCententAdapter;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.CommiNoNetBean;
import com.braberel.manager.ui.home.main.bean.OrderDetailsBean;
import com.braberel.manager.ui.home.main.bean.OrderHellBean;
import com.braberel.manager.ui.home.main.bean.OrderHellNoNetBean;
import com.braberel.manager.ui.home.main.bean.XJOrderDetailsBean;
import com.braberel.manager.ui.home.main.utils.CommitDaoUtils;
import com.braberel.manager.ui.home.main.utils.JsonUtils;
import com.braberel.manager.ui.home.main.utils.OrderDetailsDaoUtils;
import com.braberel.manager.ui.home.main.utils.OrderHellDaoUtils;
import com.braberel.manager.ui.home.main.utils.TransitionTimeBean;
import com.braberel.manager.ui.home.pop.PositioningDialog;
import com.braberel.manager.uitls.CustomToast;
import com.braberel.manager.uitls.DialogManager;
import com.braberel.manager.uitls.LogUtil;
import com.braberel.manager.uitls.NetUtils;
import com.braberel.manager.widget.NormalUploadSixLayout;
import com.braberel.manager.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * 完成设备巡检
 */

public class CompleteDeviceInspectionActivity extends BaseActivity implements TextWatcher {

    /**
     * Log tag, used when the submitted completion JSON is logged in CommitXjOrder.
     */
    private static final String TAG = "CompleteDeviceInspectionActivity";
    private TextView device_name;
    private TextView device_code;
    private TextView work_num;
    private TextView describeEdit;
    private TextView refresh;
    private TextView addressText;
    private RecyclerView recyclerView;
    private RecyclerView recyclerImage;
    private ImageView delete;
    private Button commit;
    /**
     * Last resolved location text. It starts empty and is filled by a location fix, a cached
     * completion or the finished view, then copied into each saved completion; blank values are
     * stored as an empty string.
     */
    private String address = "";
    private NormalUploadSixLayout imageUploadLayout;
    /**
     * Latest text seen by onTextChanged, read by afterTextChanged to update the counter.
     */
    private CharSequence tmp;
    private TextView textNum;
    /**
     * Image paths captured at submit time, so the timeout fallback in handler saves the same list
     * the upload was started with.
     */
    private ArrayList<String> imagePaths;
    /**
     * Order rebuilt from the cache by loadFromNetXJ; while it is null because no cached order
     * matched, nothing is queued, committed or finished.
     */
    private XJOrderDetailsBean xjOrderDetailsBean;
    /**
     * Progress dialog shared by submit, location and refresh; each new show replaces the
     * reference, so later dismiss calls act on the most recent one.
     */
    private Dialog dialog;
    /**
     * Blocks a second submit: cleared when a submit starts and set again by the timeout fallback
     * and errorHiht; isSubmit refuses while it is false.
     */
    private boolean setClickable = true;
    /**
     * Remote URLs returned by the image upload. The list is cleared before each online submit and
     * used as the completion's files when saving with istag false.
     */
    private ArrayList<String> upPiclist = new ArrayList<>();
    /**
     * The delayed message 0 sent on submit lands here if the upload has not finished
     * within 5000 ms; it then saves the record locally as if offline, by calling loadFromNetXJ
     * with istag true.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            // Only message 0 is handled; the upload's success, errorHiht and CommitXjOrder's
            // success path remove it, so this fallback runs only when none came in time.
            if (msg.what == 0)
            {
                // A null or blank address is stored as an empty string.
                if (address == null || TextUtils.isEmpty(address.trim()))
                {
                    address = "";
                }
                Toast.makeText(mContext, "网络异常，提交数据将暂存本机，网络恢复后自动上传", Toast.LENGTH_SHORT).show();
                setClickable = true;
                commit.setBackground(getResources().getDrawable(R.drawable.button_cancal_blue23));
                dialog.dismiss();
                loadFromNetXJ(imagePaths,true);
            }
        }
    };
    /**
     * Adapter for the device's patrol content items; it is created only when the content list is
     * non-null and is redrawn after an exception is reported.
     */
    private XJCententAdapter xjCententAdapter;
    private AMapLocationClient mLocationClient;
    private RelativeLayout workLayout;
    /**
     * Device passed in the intent; its id, pid and patrol content drive every lookup in the cached
     * tables.
     */
    private XJOrderDetailsBean.PatrolDeviceList patrolDevice;
    private String communityName;
    private String project_id;
    /**
     * Read from the intent with a default of 6. Index 6 selects the read-only view and blocks
     * reporting exceptions; any other value keeps the form editable.
     */
    private int index;



    /**
     * getIntentData must run before initView, which reads patrolDevice and index. The text watcher
     * is added after initView sets the default text, so the counter set there stands until setData
     * or the user changes the text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complete_device_inspection_activity);
        getIntentData();
        initView();
        describeEdit.addTextChangedListener(this);
        setData();
    }

    /**
     * Binds the views, fills the device header and content list, and prefills the description.
     * Example: the default description has 11 characters, so the counter starts at 11/200, and a
     * content list of 4 items shows (共4项).
     */
    private void initView(){
        device_name = findViewById(R.id.device_name);
        device_code = findViewById(R.id.device_code);
        work_num = findViewById(R.id.work_num);
        describeEdit = findViewById(R.id.describe_edit);
        delete = findViewById(R.id.delete);
        addressText = findViewById(R.id.address_text);
        refresh = findViewById(R.id.refresh);
        commit = findViewById(R.id.commit);
        textNum = findViewById(R.id.text_num);
        recyclerView = findViewById(com.wishare.butlerforyuanyang.R.id.recycler_view);
        recyclerImage = findViewById(R.id.RecyclerImage);
        workLayout = findViewById(R.id.work_layout);
        imageUploadLayout = findViewById(R.id.image_upload_layout);
        Toolbar toolbar = Toolbar.create(this);
        toolbar.setTitle("设备巡检完成");
        toolbar.tool_return_btn.setOnClickListener(view -> finish());
        describeEdit.setText("巡检完成，设备无异常。");
        textNum.setText(describeEdit.getText().length() + "/200");
        commit.setOnClickListener(this);
        delete.setOnClickListener(this);
        refresh.setOnClickListener(this);
        workLayout.setOnClickListener(this);
        device_code.setText(patrolDevice.getSerialNum());
        device_name.setText(patrolDevice.getName());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (patrolDevice.getPatrolContent() != null) {
            xjCententAdapter = new XJCententAdapter(R.layout.xj_centent_item, patrolDevice.getPatrolContent(),index);
            recyclerView.setAdapter(xjCententAdapter);
            work_num.setText("(共" + patrolDevice.getPatrolContent().size() + "项)");
        }
        // Tapping a content row opens CreateOrderActivity with request code 3 to report an
        // exception for that item, and onActivityResult counts it. With index 6 taps do nothing.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                if (index != 6) {
                    Intent intent = new Intent(mContext, CreateOrderActivity.class);
                    intent.putExtra("deviceId", patrolDevice.getDeviceId());
                    intent.putExtra("project_id", project_id);
                    intent.putExtra("address", patrolDevice.getAddress());
                    intent.putExtra("name", patrolDevice.getName());
                    intent.putExtra("id", patrolDevice.getId());
                    intent.putExtra("content_id", patrolDevice.getPatrolContent().get(position).getId());
                    intent.putExtra("communityName", communityName);
                    startActivityForResult(intent, 3);
                }
            }

            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * The finished view is built from server file URLs only when online and index is 6; otherwise
     * the cached completion is used or a new location fix is requested.
     */
    private void setData() {
        if (NetUtils.hasNetwork(mContext) && index == 6) {
            ArrayList<String> file = new ArrayList<>();
            // Collects each server picture's URL, in order, for the image grid.
            for (int i = 0; i < patrolDevice.getCompletePicList().size(); i++) {
                file.add(patrolDevice.getCompletePicList().get(i).getFileUrl());
            }
            setFinish(file);
        } else {
            setCacheData();
        }
    }

    /**
     * Turns the form read-only by hiding the submit, editing, refresh and counter views. It shows
     * the remarks, the saved address and the given files in a four-column grid. A missing address
     * shows the not-located text and leaves address empty.
     */
    private void setFinish(ArrayList<String> file) {
        commit.setVisibility(View.GONE);
        describeEdit.setText(patrolDevice.getRemarks());
        textNum.setText(describeEdit.getText().length() + "/200");
        imageUploadLayout.setVisibility(View.GONE);
        refresh.setVisibility(View.GONE);
        recyclerImage.setVisibility(View.VISIBLE);
        delete.setVisibility(View.GONE);
        textNum.setVisibility(View.GONE);
        if (patrolDevice.getCommitAddress() != null) {
            addressText.setText(patrolDevice.getCommitAddress());
            address = patrolDevice.getCommitAddress();
        } else {
            addressText.setText("未获取到定位信息");
            address = "";
        }
        recyclerImage.setLayoutManager(new GridLayoutManager(mContext, 4));
        ImagesAdapter nImagesAdapter = new ImagesAdapter(R.layout.image_item, file);
        recyclerImage.setAdapter(nImagesAdapter);
    }

    /**
     * For a device already marked inspected, finds the cached type 3 row whose id equals the
     * device's pid, then the completion whose id equals the device id. Index 6 shows that
     * completion read-only; other indexes prefill the description, images and address for editing.
     * For a device not yet inspected, a location fix is requested instead.
     */
    private void setCacheData() {
        if (patrolDevice.getStatusName().equals("已巡检")) {
            List<OrderDetailsBean> list = OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").queryuserList();
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (3 == list.get(i).getType()) {
                        if (patrolDevice.getPid().equals(list.get(i).getId())) {
                            Gson gson = new Gson();
                            // The cached row holds the whole order as JSON; it is trimmed and
                            // parsed into XJOrderDetailsBean.
                            XJOrderDetailsBean orderDetail = gson.fromJson(String.valueOf(list.get(i).getOrderDetail()).trim(), XJOrderDetailsBean.class);
                            if (orderDetail.getDeviceComplete() != null) {
                                List<XJOrderDetailsBean.DeviceComplete> deviceComplete = orderDetail.getDeviceComplete();
                                for (int j = 0; j < deviceComplete.size(); j++) {
                                    if (deviceComplete.get(j).getId().equals(patrolDevice.getId())) {
                                        if (index == 6) {
                                            setFinish(deviceComplete.get(j).getFile());
                                        } else {
                                            describeEdit.setText(deviceComplete.get(j).getRemarks());
                                            textNum.setText(describeEdit.getText().length() + "/200");
                                            imageUploadLayout.setImages(deviceComplete.get(j).getFile());
                                            addressText.setText(deviceComplete.get(j).getAddress());
                                            address = deviceComplete.get(j).getAddress();
                                        }

                                    }
                                }
                            }
                            // Only the first row matching the pid is used.
                            break;
                        }
                    }
                }
            }
        } else {
            // Starts a single location request; its callback fills address and addressText.
            initLocationAddress();
        }
    }

    /**
     * Every result first goes to the upload layout, which handles its own photo requests. Request
     * code 3 with resultCode -1 (RESULT_OK) comes from CreateOrderActivity and carries the
     * content_id of the item an exception was reported for.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imageUploadLayout.onActvityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == -1) {
            String content_id = data.getStringExtra("content_id");
            // Each content item with that id gets one more exception, for example a count of 0
            // becomes 1. The list is then redrawn and the cache updated.
            for (int i = 0; i < patrolDevice.getPatrolContent().size(); i++) {
                if (patrolDevice.getPatrolContent().get(i).getId().equals(content_id)) {
                    patrolDevice.getPatrolContent().get(i).content_exceptions++;
                }
            }
            xjCententAdapter.notifyDataSetChanged();
            setXjorderDetails(content_id);
        }
    }

    /**
     * Copies the in-memory exception count into the cache. The order row whose id is the device's
     * pid is parsed, and the matching content item of the matching device is incremented. The
     * order is then stored again as JSON, while rows of other types or ids go back unchanged.
     */
    private void setXjorderDetails(String content_id) {
        List<OrderDetailsBean> list = OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").queryuserList();
        // Clearing after reading means every row read must be inserted again below, or it is gone
        // from the table.
        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").deleteUsers();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (3 == list.get(i).getType()) {
                    if (patrolDevice.getPid().equals(list.get(i).getId())) {
                        Gson gson = new Gson();
                        XJOrderDetailsBean orderDetail = gson.fromJson(String.valueOf(list.get(i).getOrderDetail()).trim(), XJOrderDetailsBean.class);
                        for (int j = 0; j < orderDetail.getPatrolDeviceList().size(); j++) {
                            if (orderDetail.getPatrolDeviceList().get(j).getId().equals(patrolDevice.getId())) {
                                for (int k = 0; k < orderDetail.getPatrolDeviceList().get(j).getPatrolContent().size(); k++) {
                                    if (orderDetail.getPatrolDeviceList().get(j).getPatrolContent().get(k).getId().equals(content_id)) {
                                        orderDetail.getPatrolDeviceList().get(j).getPatrolContent().get(k).content_exceptions++;
                                    }
                                }
                            }
                        }
                        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(new Gson().toJson(orderDetail), 3, patrolDevice.getPid()));
                    } else {
                        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(list.get(i));
                    }
                } else {
                    OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(list.get(i));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches the submit button, clearing the description, and refreshing the location.
        int id = view.getId();
        if (id == R.id.commit) {
            // isSubmit fails on an empty description, on no images, or while a submit is already
            // running.
            if (isSubmit()) {
                // The busy background and dialog stay until a save, an error or the timeout resets
                // them.
                commit.setBackground(getResources().getDrawable(R.drawable.blue_rectangle_20));
                dialog = DialogManager.showProgressDialog(mContext, null);
                setClickable = false;
                imagePaths = imageUploadLayout.getImagePaths();
                // Without network the completion is saved locally at once with the local image
                // paths, and neither an upload nor a timeout is started.
                if (!NetUtils.hasNetwork(mContext)) {
                    if (address == null || TextUtils.isEmpty(address.trim())) {
                        address = "";
                    }
                    loadFromNetXJ(imagePaths,true);
                } else {
                    if (upPiclist.size() > 0){
                        upPiclist.clear();
                    }
                    // Starts the 5000 ms timeout before uploading. A success, an error or a server
                    // commit removes message 0; otherwise handler saves locally.
                    handler.sendEmptyMessageDelayed(0,5000);
                    // Images are compressed and uploaded into the order folder with the stored
                    // token; results arrive in the OnUploadListener.
                    OSSImageUploader.compressAndUpload2(mContext, imagePaths, "order", LMManagerSharePref.getToken(), new OnUploadListener() {
                        @Override
                        public void onSuccessList(String result, List<String> urlList) {
                            // This callback may run off the main thread, which is why both paths
                            // post to the UI thread.
                            if (urlList != null && urlList.size() > 0){
                                runOnUiThread(()->{
                                    // Once the timeout message has run, the record is already stored locally.
                                    if (handler.hasMessages(0)) {
                                        handler.removeMessages(0);
                                        upPiclist.addAll(urlList);
                                        loadFromNetXJ(imagePaths, false);
                                    }
                                });
                            }else {
                                runOnUiThread(()->{
                                    errorHiht("",result);
                                });
                            }
                        }

                        @Override
                        public void onError(String result, String msg) {
                            // An upload failure only resets the button and dialog; nothing is
                            // saved.
                            errorHiht(msg,result);
                        }
                    });
                }
            } else if (setClickable) {
                commit.setBackground(getResources().getDrawable(R.drawable.button_cancal_blue23));
                setClickable = true;
            }
        } else if (id == R.id.delete) {
            describeEdit.setText("");
        } else if (id == R.id.refresh) {
            // The refresh reuses the client made in initLocationAddress, creating it first when
            // the device was already inspected.
            if (mLocationClient == null) {
                initLocationAddress();
            } else {
                dialog = DialogManager.showProgressDialog(mContext, null);
                mLocationClient.startLocation();
            }
        }
    }

    /**
     * Saves this device's completion into the cached order and decides what happens next. The
     * order whose id equals the device's pid is rewritten: the device is marked inspected, and its
     * completion (address, time, trimmed description, files) replaces any earlier one. If that
     * leaves as many completions as devices, the whole order is queued locally or committed;
     * otherwise the screen just returns RESULT_OK.
     */
    private void loadFromNetXJ(ArrayList<String> imagePaths,boolean istag) {
        String serverTime = TransitionTimeBean.getTime();
        List<CommiNoNetBean> list2 = CommitDaoUtils.getInstance(mContext, "CmDB").queryuserList();
        if (list2.size() > 0) {
            for (int j = 0; j < list2.size(); j++) {
                if (list2.get(j).getId().equals(patrolDevice.getPid()) && list2.get(j).getPictrue() == null) {
                    String create_time = list2.get(j).getCreate_time();
                    if (create_time != null) {
                        TransitionTimeBean.getTimeDifference(create_time, serverTime);
                    }
                }
            }
        }
        List<OrderDetailsBean> list = OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").queryuserList();
        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").deleteUsers();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (3 == list.get(i).getType()) {
                    if (patrolDevice.getPid().equals(list.get(i).getId())) {
                        Gson gson = new Gson();
                        xjOrderDetailsBean = gson.fromJson(String.valueOf(list.get(i).getOrderDetail()).trim(), XJOrderDetailsBean.class);
                        for (int j = 0; j < xjOrderDetailsBean.getPatrolDeviceList().size(); j++) {
                            if (xjOrderDetailsBean.getPatrolDeviceList().get(j).getId().equals(patrolDevice.getId())) {
                                // Marks this device inspected, the status setCacheData checks when
                                // the screen is reopened.
                                xjOrderDetailsBean.getPatrolDeviceList().get(j).setStatusName("已巡检");
                                // The completion record takes the local image paths when offline
                                // or stored locally (istag true) and the uploaded URLs from
                                // upPiclist otherwise, so upload must fill upPiclist before this
                                // runs with istag false.
                                XJOrderDetailsBean.DeviceComplete deviceComplete = new XJOrderDetailsBean.DeviceComplete(patrolDevice.getId(), address == null || TextUtils.isEmpty(address.trim()) ? "" : address
                                        , TransitionTimeBean.getTime(), describeEdit.getText().toString().trim(),
                                        !NetUtils.hasNetwork(mContext) || istag ? imagePaths
                                                : upPiclist);
                                // An earlier completion for this device is dropped and the new one
                                // appended; a null list is replaced by a new list holding only the
                                // new completion.
                                if (xjOrderDetailsBean.getDeviceComplete() != null) {
                                    List<XJOrderDetailsBean.DeviceComplete> deviceCompletes = xjOrderDetailsBean.getDeviceComplete();
                                    for (int k = 0; k < deviceCompletes.size(); k++) {
                                        if (deviceCompletes.get(k).getId().equals(patrolDevice.getId())) {
                                            deviceCompletes.remove(k);
                                        }

                                    }
                                    deviceCompletes.add(deviceComplete);
                                } else {
                                    ArrayList<XJOrderDetailsBean.DeviceComplete> dataList = new ArrayList<>();
                                    dataList.add(deviceComplete);
                                    xjOrderDetailsBean.setDeviceComplete(dataList);
                                }
                            }
                        }
                        // The rewritten order is stored under its existing id as type 3.
                        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(new Gson().toJson(xjOrderDetailsBean), 3, list.get(i).getId()));
                    } else {
                        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(list.get(i));
                    }
                } else {
                    OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(list.get(i));
                }
            }
        }
        // When the field is null because no cached order matched, only the button and dialog are
        // reset below.
        if (xjOrderDetailsBean != null) {
            //已经是最后一个设备
            if (xjOrderDetailsBean.getDeviceComplete().size() == xjOrderDetailsBean.getPatrolDeviceList().size()) {
                // Example: an order with 3 devices now has 3 completions. Offline, the completions
                // are queued as JSON in the commit table under the order id, and the order is
                // moved to status 5 in the cached lists. The screen then returns RESULT_OK with
                // yjsrDialog true.
                if (!NetUtils.hasNetwork(mContext)) {
                    CommitDaoUtils.getInstance(mContext, "CmDB").InsetrtUser(new CommiNoNetBean(3, xjOrderDetailsBean.getId(), 3, null, null, null, null, null, "", null, null, new Gson().toJson(xjOrderDetailsBean.getDeviceComplete())));
                    SetMyOrederList(xjOrderDetailsBean.getId());
                    Toast.makeText(mContext, "网络异常，提交数据将暂存本机，网络恢复后自动上传", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("yjsrDialog", true);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // istag true means the timeout fallback ran while online, so the order is
                    // queued just as it is offline instead of being committed.
                    if (istag){
                        CommitDaoUtils.getInstance(mContext, "CmDB").InsetrtUser(new CommiNoNetBean(3, xjOrderDetailsBean.getId(), 3, null, null, null, null, null, "", null, null, new Gson().toJson(xjOrderDetailsBean.getDeviceComplete())));
                        SetMyOrederList(xjOrderDetailsBean.getId());
                        Toast.makeText(mContext, "网络异常，提交数据将暂存本机，网络恢复后自动上传", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("yjsrDialog", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }else {
                        // Online after a finished upload, the order goes to the server; the screen
                        // finishes only when that call succeeds.
                        CommitXjOrder(xjOrderDetailsBean);
                    }
                }
            } else {
                // Example: 2 completions for 3 devices. The device is saved and the screen closes
                // with RESULT_OK, without a server call.
                setResult(RESULT_OK);
                finish();
            }
        }
        // Runs on every path, including after finish(), so the button and dialog are reset even
        // when no order matched.
        commit.setBackground(getResources().getDrawable(R.drawable.button_cancal_blue23));
        dialog.dismiss();
    }
    /**
     * Sends the finished order: its id, the current time, all completions as JSON and the stored
     * device id. On success the screen closes with RESULT_OK and yjsrDialog true, and every
     * pending handler message is cleared. On failure errorHiht resets the screen so the user can
     * retry.
     */
    private void CommitXjOrder(XJOrderDetailsBean xjOrderDetailsBean){
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", xjOrderDetailsBean.getId());
        map.put("now", TransitionTimeBean.getTime());
        map.put("device", new Gson().toJson(xjOrderDetailsBean.getDeviceComplete()));
        map.put("equipmentId", LMManagerSharePref.getDeviceId());
        LogUtil.e(TAG, new Gson().toJson(xjOrderDetailsBean.getDeviceComplete()));
        advanceEnqueue(RetrofitManager.createService(MainService.class).xjOrderCommit(map),
                new SimpleRetrofitCallback<SimpleResp>(){

                    @Override
                    public void onSuccess(Call<SimpleResp> call, SimpleResp resp) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("yjsrDialog", true);
                        setResult(RESULT_OK, intent);
                        finish();
                        handler.removeCallbacksAndMessages(null);
                    }

                    @Override
                    public void onError(Call<SimpleResp> call, String code, String msg) {
                        errorHiht(msg,code);
                    }
                });
    }
    /**
     * Reports an upload or commit failure and makes the screen usable again. A non-empty msg shows
     * the fixed busy text with code appended; otherwise the toast shows msg itself. Removing
     * message 0 keeps the timeout fallback from saving after the failure.
     */
    private void errorHiht(String msg,String code){
        if (!TextUtils.isEmpty(msg) && msg.length() > 0){
            Toast.makeText(mContext, "系统繁忙，请稍后再试"+code, Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(mContext, ""+msg, Toast.LENGTH_SHORT).show();
        }
        setClickable = true;
        handler.removeMessages(0);
        commit.setBackground(getResources().getDrawable(R.drawable.button_cancal_blue23));
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Runs three checks in order: a non-blank description, at least one image, then setClickable.
     * Each of the first two shows its own toast on failure, while a running submit returns false
     * silently.
     */
    private boolean isSubmit() {
        if (TextUtils.isEmpty(describeEdit.getText().toString().trim())) {
            ToastUtils.showShort("完成描述不能为空");
            return false;
        } else if (imageUploadLayout.getImagePaths().size() == 0) {
            ToastUtils.showShort("照片不能为空");
            return false;
        }
        if (!setClickable) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * One high-accuracy fix with an address is requested; if the client fails to construct,
     * nothing is requested.
     */
    private void initLocationAddress() {
        try {
            // Each call makes a new client and keeps it in mLocationClient, so the refresh button
            // can reuse it.
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位策略
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单次定位，并返回地址信息
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setOnceLocationLatest(true);
        option.setNeedAddress(true);
        //将配置好的AMapLocationClientOption对象，通过setLocationOption方法传递给AMapLocationClient对象使用
        mLocationClient.setLocationOption(option);
        // the location callback dismisses this dialog, as on the refresh path
        dialog = DialogManager.showProgressDialog(mContext, null);
        mLocationClient.startLocation();
    }

    /**
     * 保存定位坐标
     *
     * @param lat 纬度
     * @param lng 经度
     */
    private void saveLongitude(double lat, double lng) {
        // Sends the fix to the server with the stored device id; success is ignored, and a failure
        // only shows a network error toast.
        advanceEnqueue(RetrofitManager.createService(MainService.class).save_longitude(lat, lng, LMManagerSharePref.getDeviceId()),
                new SimpleRetrofitCallback<SimpleResp>() {
                    @Override
                    public void onError(Call<SimpleResp> call, String code, String msg) {
                        CustomToast.makeNetErrorToast(mContext, msg);
                    }
                });
    }

    /**
     * Handles the single fix from initLocationAddress, the refresh button or a retry. On success,
     * address and its text view are filled, and non-zero coordinates are sent through
     * saveLongitude. On error the dialog is dismissed, the error is logged, a prompt is shown and
     * the text is set to the failure message.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    address = aMapLocation.getAddress().toString();
                    latitude = String.valueOf(aMapLocation.getLatitude());
                    longitude = String.valueOf(aMapLocation.getLongitude());
                    addressText.setText(address);
                    // A coordinate of exactly 0 on either axis is not sent.
                    if (aMapLocation.getLatitude() != 0 && aMapLocation.getLongitude() != 0) {
                        saveLongitude(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    }
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    // Error code 12 gets a prompt that opens the system location settings with
                    // request code 887; any other code gets a retry prompt.
                    if (aMapLocation.getErrorCode() == 12) {
                        Toast.makeText(mContext, "定位失败:请开启定位功能", Toast.LENGTH_SHORT).show();
                        PositioningDialog dialog = new PositioningDialog(CompleteDeviceInspectionActivity.this.mContext, "定位失败，手机定位功能未开启。");
                        dialog.setDialogListener(new PositioningDialog.DialogListener() {
                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void commit() {
                                Intent settingsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(settingsIntent, 887);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        PositioningDialog dialog = new PositioningDialog(CompleteDeviceInspectionActivity.this.mContext, "获取定位失败，请重试。");
                        dialog.setDialogListener(new PositioningDialog.DialogListener() {
                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void commit() {
                                // Restarts the existing client, which keeps its single-fix
                                // options.
                                mLocationClient.startLocation();
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                    addressText.setText("定位失败");
                }
            }
        }
    };

    /**
     * Reads the device, community name, project id and index; a missing index falls back to 6, the
     * read-only mode.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        patrolDevice = (XJOrderDetailsBean.PatrolDeviceList) intent.getSerializableExtra("patrolDevice");
        communityName = intent.getStringExtra("communityName");
        project_id = intent.getStringExtra("project_id");
        index = intent.getIntExtra("index", 6);
    }

    /**
     * Moves the order with this id between the cached order lists. The table is read and cleared,
     * then each row is inserted back under its status. In rows with status 3, 101 or 2, the entry
     * with this id gets status 5 and is taken out, and the row with status 5 gets that entry
     * prepended. ChangeDetailsStatus then updates the cached order detail.
     */
    public void SetMyOrederList(String id) {
        List<OrderHellNoNetBean> orderHellList = OrderHellDaoUtils.getInstance(mContext, "OHDB").queryuserList();
        OrderHellDaoUtils.getInstance(mContext, "OHDB").deleteUser();
        OrderHellBean orderHellBean = null;
        if (orderHellList.size() > 0) {
            for (int j = 0; j < orderHellList.size(); j++) {
                if (3 == orderHellList.get(j).getStatus()) {
                    // Each row's list JSON is trimmed and parsed into OrderHellBean items before
                    // it is edited.
                    ArrayList<OrderHellBean> hellList = (ArrayList<OrderHellBean>) JsonUtils.jsonToArrayList(String.valueOf(orderHellList.get(j).getListJson()).trim(), OrderHellBean.class);
                    for (int i = 0; i < hellList.size(); i++) {
                        if (hellList.get(i).getId().equals(id)) {
                            hellList.get(i).setStatus(5);
                            orderHellBean = hellList.get(i);
                            hellList.remove(i);
                        }
                    }
                    String listJson = new Gson().toJson(hellList);
                    OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(new OrderHellNoNetBean(listJson, 3));
                }
                if (101 == orderHellList.get(j).getStatus()) {
                    ArrayList<OrderHellBean> hellList = (ArrayList<OrderHellBean>) JsonUtils.jsonToArrayList(String.valueOf(orderHellList.get(j).getListJson()).trim(), OrderHellBean.class);
                    for (int i = 0; i < hellList.size(); i++) {

                        if (hellList.get(i).getId().equals(id)) {
                            hellList.get(i).setStatus(5);
                            orderHellBean = hellList.get(i);
                            hellList.remove(i);
                        }
                    }
                    String listJson = new Gson().toJson(hellList);
                    OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(new OrderHellNoNetBean(listJson, 101));
                }
                // The status 5 list is only correct if it is read after the entry was taken from
                // an earlier row; if no entry was found, nothing is prepended.
                if (5 == orderHellList.get(j).getStatus()) {
                    ArrayList<OrderHellBean> hellList = (ArrayList<OrderHellBean>) JsonUtils.jsonToArrayList(String.valueOf(orderHellList.get(j).getListJson()).trim(), OrderHellBean.class);
                    if (orderHellBean != null) hellList.add(0, orderHellBean);
                    String listJson = new Gson().toJson(hellList);
                    OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(new OrderHellNoNetBean(listJson, 5));
                }
                if (2 == orderHellList.get(j).getStatus()) {
                    ArrayList<OrderHellBean> hellList = (ArrayList<OrderHellBean>) JsonUtils.jsonToArrayList(String.valueOf(orderHellList.get(j).getListJson()).trim(), OrderHellBean.class);
                    for (int i = 0; i < hellList.size(); i++) {
                        if (hellList.get(i).getId().equals(id)) {
                            hellList.get(i).setStatus(5);
                            orderHellBean = hellList.get(i);
                            hellList.remove(i);
                        }
                    }
                    String listJson = new Gson().toJson(hellList);
                    OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(new OrderHellNoNetBean(listJson, 2));
                }
            }
        }
        // Runs after the lists are rebuilt, so the detail row is marked status 5 as well.
        ChangeDetailsStatus(3, id);
    }

    /**
     * Sets the cached order detail's handle time and gives it status 5. The handle time runs from
     * the create_time of a queued commit row for this id that has no picture; if there is none, it
     * runs from the order's start_deal_time. Both are measured up to the current time t2. The
     * detail table is rebuilt by reading, clearing and reinserting, with other rows unchanged.
     */
    private void ChangeDetailsStatus(int status, String id) {
        String t2 = TransitionTimeBean.getTime();
        String timeDifference = null;
        List<CommiNoNetBean> list2 = CommitDaoUtils.getInstance(mContext, "CmDB").queryuserList();
        if (list2.size() > 0) {
            for (int j = 0; j < list2.size(); j++) {
                // When several queued rows match, the last one's time is used.
                if (list2.get(j).getId().equals(id) && list2.get(j).getPictrue() == null) {
                    String create_time = list2.get(j).getCreate_time();
                    timeDifference = TransitionTimeBean.getTimeDifference(create_time, t2);
                }
            }
        }
        List<OrderDetailsBean> list = OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").queryuserList();
        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").deleteUsers();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (status == list.get(i).getType()) {
                    if (id.equals(list.get(i).getId())) {//修改数据
                        if (status == 3) {
                            Gson gson = new Gson();
                            XJOrderDetailsBean xjOrderDetailsBean1 = gson.fromJson(String.valueOf(list.get(i).getOrderDetail()).trim(), XJOrderDetailsBean.class);
                            if (timeDifference != null) {
                                xjOrderDetailsBean1.setHandleTime(timeDifference);
                            } else {
                                timeDifference = TransitionTimeBean.getTimeDifference(xjOrderDetailsBean1.getStart_deal_time(), t2);
                                xjOrderDetailsBean1.setHandleTime(timeDifference);
                            }
                            xjOrderDetailsBean1.setStatus(5);
                            OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(new Gson().toJson(xjOrderDetailsBean1), status, id));
                        }
                    } else {
                        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(list.get(i));
                    }
                } else {
                    OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(list.get(i));
                }
            }
        }
    }

    /**
     * Back finishes the screen; with an editable index it also returns RESULT_OK, as a normal save
     * does.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (index != 6) {
                setResult(RESULT_OK);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Stores the current text so afterTextChanged can update the counter.
        tmp = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: after typing up to 15 characters the counter shows 15/200; it only shows the
        // length and does not cut the text.
        textNum.setText(tmp.length() + "/200");
    }


}
