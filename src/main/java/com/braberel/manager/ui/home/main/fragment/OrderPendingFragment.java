/*
 * Shows one work order's details and drives its next step, for the three order kinds set by the
 * gdlx extra (1, 2 or 3) and the screen states set by the index extra. initData reads the intent,
 * shapes the layout, then loads the order from the server through RetrofitManager2, or from the
 * local DB helpers when fromMyOrderList is 1 or there is no network. Depending on gdlx,
 * wxViewInit, wbViewInit or xjViewInit then fills the views and keeps the parsed data in fields.
 * Each server load posts a delayed handler message, so after 3 seconds without an answer the
 * cached copy is shown, and a success removes that message. The commit click, set per state,
 * either calls the server or rewrites the local OrderDetailsDB rows, then opens another activity
 * and finishes this one.
 */
package com.braberel.manager.ui.home.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.RetrofitManager2;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braberel.manager.R;
import com.braberel.manager.app.BaseFragment;
import com.braberel.manager.app.LMManagerSharePref;
import com.braberel.manager.app.LMmanagerApplicaotion;
import com.braberel.manager.ui.home.main.CompleteDeviceInspectionActivity;
import com.braberel.manager.ui.home.main.CompleteOrderActivity;
import com.braberel.manager.ui.home.main.CreateOrderActivity;
import com.braberel.manager.ui.home.main.NFCActivity;
import com.braberel.manager.ui.home.main.OrderPendingActivity;
import com.braberel.manager.ui.home.main.OrderTypeActivity;
import com.braberel.manager.ui.home.main.RepairTimeSelectActivity;
import com.braberel.manager.ui.home.main.ScannerDialog;
import com.braberel.manager.ui.home.main.adapter.JobCenteentAdapter;
import com.braberel.manager.ui.home.main.adapter.MeterReadingDTOAdapter;
import com.braberel.manager.ui.home.main.adapter.PatrolDeviceAdapter;
import com.braberel.manager.ui.home.main.adapter.XJCententAdapter;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.CommiNoNetBean;
import com.braberel.manager.ui.home.main.bean.MaintBean;
import com.braberel.manager.ui.home.main.bean.OrderDetailsBean;
import com.braberel.manager.ui.home.main.bean.WBOrderDetailBean;
import com.braberel.manager.ui.home.main.bean.WXOrderTableBean;
import com.braberel.manager.ui.home.main.bean.XJOrderDetailsBean;
import com.braberel.manager.ui.home.main.utils.CommitDaoUtils;
import com.braberel.manager.ui.home.main.utils.DBUtils;
import com.braberel.manager.ui.home.main.utils.OrderDetailsDaoUtils;
import com.braberel.manager.ui.home.main.utils.TransitionTimeBean;
import com.braberel.manager.ui.home.main.utils.zxing.activity.CaptureActivity;
import com.braberel.manager.ui.home.pop.RevenueDialog;
import com.braberel.manager.ui.home.pop.TwoItemsDialog;
import com.braberel.manager.uitls.CustomToast;
import com.braberel.manager.uitls.DialogManager;
import com.braberel.manager.uitls.NetUtils;
import com.braberel.manager.widget.NormalImageShowLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Hosts all three order kinds in one layout. Views are shown or hidden per gdlx and index, and
 * data parsed from the order stays in fields so click handlers and onActivityResult can reuse it
 * after rendering.
 */
public class OrderPendingFragment extends BaseFragment {
    /**
     * Copied from the inspection order in xjViewInit. The start click opens NFCActivity only when
     * this is 1 and workType is 3.
     */
    private int patrol_source_type;
    /**
     * gdlx picks the order kind (1, 2 or 3) and index picks the screen state used by initData's
     * switch. fromMyOrderList is also forced to 1 when there is no network at start or when the
     * 3-second fallback fires; after that, saves go to the local DB instead of the server.
     */
    private int gdlx, fromMyOrderList,index;//fromMyOrderList 0 表示不是从本地加载 1 本地化
    /**
     * Executor and device ids taken from the first detail entry in wbViewInit and sent by
     * loadFromNetTB. Both stay null until that render has run.
     */
    private String uid, did;
    /**
     * Order id from the intent. Every request, DB lookup and outgoing intent is keyed on it.
     */
    private String id;
    /**
     * Set only when saveSubscribeTime's request succeeds. They are then passed to
     * DBUtils.NoNetWXWorkcheckOrder by each start path, and are null before that.
     */
    private String subscribe_time_start,subscribe_time_end;//开始、结束时间
    /**
     * Filled from OrderTypeActivity's result (request 5). It is null until then and is sent as-is
     * to wxOrderCheck.
     */
    private String classid;//选择的分类id
    private NormalImageShowLayout imgShowLayout;
    /**
     * Null until wxViewInit runs. While it is null, the start click returns early and goFinish
     * skips the classification and payment extras.
     */
    private WXOrderTableBean wxOrderBean;
    /**
     * Inspection method code from the order. On the start click, 2 opens the scanner and 3 (with
     * patrol_source_type 1) opens NFC; any other value only re-enables the button.
     */
    private int workType;
    /**
     * Read from the intent. Together with index 6 it makes the view init methods show a
     * RevenueDialog with the service money.
     */
    private boolean yjsrDialog;
    /**
     * Parsed from the detail's maint_content JSON in wbViewInit. Checkbox clicks set each item's
     * flag to "1" or "2", and the list is serialized back into maint_content when finishing.
     */
    private List<MaintBean> maintList = new ArrayList<>();
    /**
     * Inspection content items from xjViewInit. Result code 1 increments an item's
     * content_exceptions, and NoNetWorkXJ writes the list back into the cached order.
     */
    private List<XJOrderDetailsBean.PatrolContentBean> patrolContent;
    /**
     * Replaced in XjList2 by the order's meter_reading, which may be null. When
     * need_measure_device is 1, the finish click requires each entry's number to be non-empty.
     */
    private List<XJOrderDetailsBean.MeterReadingBean> meter_reading = new ArrayList<>();

    private TextView statusTitle;
    private LinearLayout orderType1Layout;
    private RelativeLayout orderType2Layout;
    private LinearLayout layoutCommit;
    private LinearLayout onRepairs;
    private TextView textType1;
    private TextView eqTextTitle;
    private TextView onRepairsTime;
    private TextView timeDown, timeDown1, timeDown2;
    private TextView income, distance;
    private TextView orderNo;
    private RelativeLayout typeLayout, wcTypeLayout;
    private TextView typeText, modeText, type_wc, type_wc_detail;
    private TextView address, meterTitle;
    private TextView equipment;
    private LinearLayout equipmentNoLayout, methodLayout, workLayout, equipmentLayout, maintenanceEquipmentLayout;
    private TextView equipmentNo;
    private TextView dispatchPhoneText;
    private RelativeLayout problemLayout;
    private TextView problemText;
    private RelativeLayout photoLayout;
    private TextView phone2;
    private TextView phone1;
    private TextView name;
    private TextView inspectionMethod;
    private Button commit;
    private TextView dataTitle;
    private TextView date;
    private RecyclerView recyclerView;
    private LinearLayout editLayout, cbLayout;
    private EditText describeEdit;
    private TextView name22;
    private RelativeLayout phoneLayout2, phoneLayout1;
    private TextView tips1, typeTextDetail, addressTitle, deviceCode_title, mainteanceTitle, maintenanceEquipmentText, workNum, workText, cbNum, meterReading;
    private View line2;
    private XJCententAdapter xjCententAdapter;
    private PatrolDeviceAdapter patrolDeviceAdapter;//设备集合适配器
    private RecyclerView cbRecyView;

    /**
     * Devices of an inspection with patrol_source_type 1, set in XjList2. Request code 2
     * increments the matching device's content_exceptions.
     */
    private List<XJOrderDetailsBean.PatrolDeviceList> patrolDeviceList;
    /**
     * Stays 0 unless XjList2 reads it from an inspection whose patrol_source_type is not 1. A
     * value of 1 turns on the meter checks and meter saving in the finish click.
     */
    private int need_measure_device = 0;
    /**
     * Reset to true on each finish click and cleared by any empty meter number, so a single
     * missing value keeps the user on this screen.
     */
    private boolean iscommit = true;

    /**
     * initView must run first, because initData writes intent-driven state straight into the views
     * it finds.
     */
    protected void initViewsAndEvents() {
        initView();
        initData();
        initLocation();
    }

    /**
     * Shared progress dialog. Each server load assigns its own, and the handler dismisses
     * whichever is current after any message.
     */
    private Dialog dialog;

    /**
     * Handles three messages. 0 is the 3-second fallback of a detail load, 1 is a timer tick
     * carrying the seconds as a Long, and 2 is the 3-second fallback of the start request.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message message) {
            int re = message.what;
            switch (re) {
                case 0:
                    // The server did not answer in time, so the order is rendered from the local
                    // DB, and from here on saves go there too.
                    fromMyOrderList = 1;
                    if (gdlx == 1) {//维修
                        noNetWxDetails();
                    } else if (gdlx == 2) {//维保工单
                        WBOrderDetailBean wbDetail = DBUtils.wbOrderDetail(mContext, id);
                        wbViewInit(wbDetail);
                    } else {//巡检工单
                        xjCacheData();
                    }
                    break;
                case 1:
                    // isLong is false once the timer thread has seen a negative remaining time. In
                    // that case the overtime text is shown and the value counts the seconds past
                    // the deadline.
                    if (isLong) {
                        timeDown.setText(TransitionTimeBean.
                                timeConversionDS((Long) message.obj));
                    } else {
                        timeDown1.setText("工单已超时");
                        timeDown2.setText("，请尽快处理");
                        timeDown.setText(TransitionTimeBean.
                                timeConversionDS((Long) message.obj));
                    }
                    break;
                case 2:
                    // Records the start offline, updates the cached order's status and reopens in
                    // state 2, the same as loadFromNetToWX does without network.
                    DBUtils.NoNetWXWorkcheckOrder(mContext, gdlx, id, classid,subscribe_time_start,subscribe_time_end);
                    DBUtils.ChangeDetailsStatus(gdlx, id, mContext);
                    jump(OrderPendingActivity.class, 2);
                    break;
            }

            // Runs after every message, including each one-second tick, so the progress dialog
            // does not outlive the first message handled.
            if (null != dialog) {
                dialog.dismiss();
            }


        }
    };


    // 初始化数据
    private void initData() {
        // Missing extras default to gdlx 1 and state 1. When isChange is false, the action bar is
        // hidden whatever the state.
        Intent intent = getActivity().getIntent();
        id = intent.getStringExtra("id");
        gdlx = intent.getIntExtra("gdlx", 1);
        fromMyOrderList = intent.getIntExtra("fromMyOrderList", 0);

        index = intent.getIntExtra("index", 1);
        boolean isChange = intent.getBooleanExtra("isChange", true);
        yjsrDialog = intent.getBooleanExtra("yjsrDialog", false);
        if (!isChange) {
            layoutCommit.setVisibility(View.GONE);
        }
        // Without network the cached copy is used, even if the caller asked for a server load.
        if (!NetUtils.hasNetwork(mContext)) {
            fromMyOrderList = 1;
        }

        if (gdlx == 1) {
            statusTitle.setText("维修工单");
            viewVisible(typeLayout, maintenanceEquipmentLayout, problemLayout, photoLayout, phoneLayout1, phoneLayout2);
            viewGone(line2, cbLayout, equipmentLayout, methodLayout, workLayout, recyclerView, editLayout);
            addressTitle.setText("报修地址");
            dataTitle.setText("报修时间");
            // State 6 fetches the server's state 3 data. The field index stays 6, so the view code
            // still renders the state 6 layout.
            if (fromMyOrderList == 0) {
                if (index == 6) {
                    loadFromNetWXTB(3);
                } else {
                    loadFromNetWXTB(index);
                }

            } else {
                noNetWxDetails();
            }
        } else if (gdlx == 2) {//维保
            viewGone(cbLayout, photoLayout, typeLayout, problemLayout, equipmentLayout);
            viewVisible(maintenanceEquipmentLayout);
            statusTitle.setText("维保工单");
            mainteanceTitle.setText("设备位置");
            addressTitle.setText("维保设备");
            modeText.setText("维保方式");
            dataTitle.setText("计划维保日期");
            // Only states 1, 2 and 6 change these views here; wbViewInit adjusts them again once
            // the data arrives.
            if (index == 1) {
                workText.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                tips1.setVisibility(View.GONE);
            } else if (index == 2) {
                recyclerView.setVisibility(View.VISIBLE);
                tips1.setVisibility(View.VISIBLE);
            } else if (index == 6) {
                recyclerView.setVisibility(View.VISIBLE);
                tips1.setVisibility(View.GONE);
            }

            if (fromMyOrderList == 0) {
                loadFromNetWB(id);
            } else {
                WBOrderDetailBean wbOrderDetailBean = DBUtils.wbOrderDetail(mContext, id);
                wbViewInit(wbOrderDetailBean);
            }
        } else if (gdlx == 3) {//巡检
            viewGone(photoLayout, typeLayout, problemLayout, recyclerView, tips1);
            viewVisible(cbLayout, workLayout, meterReading, workText);
            addressTitle.setText("设备位置");
            eqTextTitle.setText("巡检设备");
            dataTitle.setText("计划巡检日期");
            statusTitle.setText("巡检工单");
            // In state 2 the device or meter list gets the interactive RecyclerView. XjList2 later
            // reads cbRecyView's visibility to choose the editable meter adapter.
            if (index == 2) {
                cbRecyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                meterReading.setVisibility(View.GONE);
            }

            if (fromMyOrderList == 0) {
                loadFromNetXJ();
            } else {//从本地加载数据
                xjCacheData();
            }

        }
        // Per-state layout. States 1 and 2 attach a commit action; 0, 3, 4, 6 and 7 hide or strip
        // controls; 5 only relabels the button.
        switch (index) {
            case 0:
                orderType2Layout.setVisibility(View.GONE);
                layoutCommit.setVisibility(View.GONE);
                dispatchPhoneText.setVisibility(View.GONE);
                cbLayout.setVisibility(View.GONE);
                break;
            case 1://待接单
                orderType2Layout.setVisibility(View.GONE);
                orderType1Layout.setVisibility(View.VISIBLE);
                commit.setText("开始处理");
                commit.setOnClickListener(v -> {
                    // The button is disabled during the click and re-enabled on every branch that
                    // stays on this screen, so a second tap cannot start the order twice.
                    commit.setEnabled(false);
                    mLocationClient.startLocation();
                    if (gdlx == 1) {//维修
                        if (wxOrderBean == null) {
                            commit.setEnabled(true);
                            return;
                        }
                        // An in-home repair cannot start until a visit time is chosen.
                        // onRepairsTime keeps its placeholder text until saveSubscribeTime
                        // succeeds.
                        if ("入户维修".equals(wxOrderBean.getRepair_type_value()) && onRepairsTime.getText().toString().equals("请选择")) {
                            commit.setEnabled(true);
                            Toast.makeText(mContext, "请选择上门维修时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Orders with source_type "4" first pick a classification in
                        // OrderTypeActivity. Its result, request 5 in onActivityResult, completes
                        // the start.
                        if (wxOrderBean.getSource_type().equals("4")) {
                            Intent intent1 = new Intent(getActivity(), OrderTypeActivity.class);
                            intent1.putExtra("communityId", wxOrderBean.getCommunity_id());
                            intent1.putExtra("source_type", wxOrderBean.getSource_type());
                            startActivityForResult(intent1, 5);
                        } else {
                            if (fromMyOrderList == 0) {
                                loadFromNetToWX(id);
                            } else {
                                // Offline start of an in-home repair. With network it only updates
                                // the cached status and reopens in state 2; without network it
                                // stops with an error toast.
                                if ("入户维修".equals(wxOrderBean.getRepair_type_value())) {//入户维修
                                    if (NetUtils.hasNetwork(mContext)) {
                                        DBUtils.ChangeDetailsStatus(gdlx, id, mContext);
                                        jump(OrderPendingActivity.class, 2);
                                    } else {
                                        CustomToast.makeNetErrorToast(mContext, "");
                                    }

                                } else {
                                    DBUtils.NoNetWXWorkcheckOrder(mContext, gdlx, id, classid,subscribe_time_start,subscribe_time_end);
                                    DBUtils.ChangeDetailsStatus(gdlx, id, mContext);
                                    jump(OrderPendingActivity.class, 2);
                                }
                            }
                        }
                        commit.setEnabled(true);
                    } else if (gdlx == 3) {//巡检 NFC
                        // isJump is cleared before the scanner or NFC screen opens; both of those
                        // paths finish the host activity.
                        isJump = false;
                        if (workType == 2) {//二维码
                            ScannerCode();
                        } else if (workType == 3 && patrol_source_type == 1) {
                            Intent intent1 = new Intent(getContext(), NFCActivity.class);
                            intent1.putExtra("type", 2);
                            intent1.putExtra("gdlx", gdlx);
                            intent1.putExtra("id", id);
                            startActivity(intent1);
                            getActivity().finish();
                        }
                        commit.setEnabled(true);
                    } else {//维保
                        isJump = false;
                        ScannerCode();
                        commit.setEnabled(true);
                    }
                });
                break;
            case 2://待完成
                commit.setText("去完成");
                commit.setOnClickListener(v -> {
                    Intent intent1 = new Intent(getContext(), CompleteOrderActivity.class);
                    intent1.putExtra("id", id);
                    intent1.putExtra("gdlx", gdlx);
                    // For repairs online, loadFromNetWXTB is called with -1. It loads a fresh copy
                    // as state 2 and then calls goFinish. Offline, goFinish runs directly on the
                    // cached order.
                    if (gdlx == 1) {
                        if (fromMyOrderList == 0) {
                            loadFromNetWXTB(-1);
                        } else {
                            goFinish();
                        }
                    } else if (gdlx == 3) {//巡检

                        iscommit = true;//判断是否可以提交抄表
                        // Example: with three meter entries whose numbers are "5", "" and null,
                        // iscommit ends false and two toasts appear, so nothing is saved and the
                        // screen stays open.
                        if (need_measure_device == 1) {//需要抄表
                            if (meter_reading != null && meter_reading.size() > 0) {
                                for (int i = 0; i < meter_reading.size(); i++) {
                                    if (meter_reading.get(i).getNumber() == null || meter_reading.get(i).getNumber().isEmpty()) {
                                        iscommit = false;
                                        Toast.makeText(mContext, "请填写抄表内容", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }

                        if (iscommit) {

                            // The meter list goes to CompleteOrderActivity as JSON and is also
                            // saved: to the server when online, or into the cached order offline.
                            // The finish screen starts right away without waiting for the save.
                            if (need_measure_device == 1) {
                                if (meter_reading != null && meter_reading.size() > 0) {
                                    String s = JSON.toJSONString(meter_reading);
                                    intent1.putExtra("list", s);
                                    if (fromMyOrderList == 0) {
                                        updateOrderMeterReading(s);
                                    } else {
                                        NoNetWorkXJ();
                                    }
                                }
                            }
                            startActivity(intent1);
                            getActivity().finish();

                        }


                    } else if (gdlx == 2) {//维保
                        // Online, the finish screen opens only after toHandle succeeds. Offline,
                        // NoNetWorkWB saves locally and then opens it directly.
                        if (fromMyOrderList == 0) {
                            loadFromNetTB(id, uid, did);
                        } else {
                            NoNetWorkWB();
                        }
                    }
                });
                break;
            case 3:
                layoutCommit.setVisibility(View.GONE);
                orderType2Layout.setVisibility(View.GONE);
                dispatchPhoneText.setVisibility(View.GONE);
                orderType1Layout.setVisibility(View.VISIBLE);
                break;
            case 4:
                layoutCommit.setVisibility(View.GONE);
                orderType2Layout.setVisibility(View.GONE);
                orderType1Layout.setVisibility(View.VISIBLE);
                break;
            case 5:
                orderType2Layout.setVisibility(View.GONE);
                orderType1Layout.setVisibility(View.VISIBLE);
                commit.setText("去完成");
                break;
            case 6:
                layoutCommit.setVisibility(View.GONE);
                dispatchPhoneText.setVisibility(View.GONE);
                orderType2Layout.setVisibility(View.GONE);
                orderType1Layout.setVisibility(View.VISIBLE);
                break;
            case 7:
                layoutCommit.setVisibility(View.GONE);
                cbLayout.setVisibility(View.GONE);
                dispatchPhoneText.setVisibility(View.GONE);
                orderType2Layout.setVisibility(View.GONE);
                break;
        }


    }


    //没有网络时，从本地数据库提取数据
    private void noNetWxDetails() {
        // Renders the cached repair order when one exists. Otherwise wxOrderBean stays null, and
        // the timer code below does nothing.
        if (null != DBUtils.wxOrderDetails(mContext, id)) {
            wxViewInit((DBUtils.wxOrderDetails(mContext, id)));
        }
        // In state 2 the countdown restarts from local data. A saved commit record for this id
        // with no picture counts from its create_time, and each non-matching record, or an empty
        // list, falls back to noNetTime, which counts from start_deal_time.
        if (index == 2) {
            List<CommiNoNetBean> commiNoNetBeanList = CommitDaoUtils.getInstance(mContext, "CmDB")
                    .queryuserList();
            if (commiNoNetBeanList.size() > 0) {
                for (int i = 0; i < commiNoNetBeanList.size(); i++) {
                    if (commiNoNetBeanList.get(i).getId().equals(id)) {//本地数据库找到了这条数据
                        if (null == commiNoNetBeanList.get(i).getPictrue()) {
                            if (null != wxOrderBean) {
                                // Example: with finish_duration 3600 and 1000 seconds between the
                                // record's create_time and now, the countdown starts at 2600.
                                long sd = TransitionTimeBean.getTimeDifferenceSec(commiNoNetBeanList.get(i)
                                        .getCreate_time(), TransitionTimeBean.getTime());
                                setTimeDown(new long[]{wxOrderBean.getFinish_duration() - sd});
                            }
                        }
                    } else {
                        noNetTime();//没有完工工单
                    }
                }
            } else {
                noNetTime();//没有完工工单
            }
        }
    }

    //扫码
    private void ScannerCode() {
        // LMmanagerApplicaotion.isScan chooses ScannerDialog (type 2) or CaptureActivity (type 3).
        // Each gets gdlx and id, and the host activity is finished right after.
        if (LMmanagerApplicaotion.isScan) {
            Intent intent1 = new Intent(getContext(), ScannerDialog.class);
            intent1.putExtra("type", 2);
            intent1.putExtra("gdlx", gdlx);
            intent1.putExtra("id", id);
            startActivity(intent1);
            getActivity().finish();
        } else {
            Intent intent1 = new Intent(getActivity(), CaptureActivity.class);
            intent1.putExtra("type", 3);
            intent1.putExtra("gdlx", gdlx);
            intent1.putExtra("id", id);
            startActivityForResult(intent1, 11002);
            getActivity().finish();

        }
    }

    //跳转
    private void jump(Class activity, int index) {
        // Reopens a screen for the same order in another state. Pending handler messages are
        // removed first, so no fallback or tick fires during the switch. State 6 adds yjsrDialog,
        // and offline mode carries over as fromMyOrderList 1.
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtra("id", id);
        intent.putExtra("gdlx", gdlx);
        intent.putExtra("index", index);
        if (index == 6) {
            intent.putExtra("yjsrDialog", true);
        }
        if (fromMyOrderList == 1) {
            intent.putExtra("fromMyOrderList", 1);
        }
        handler.removeCallbacksAndMessages(null);
        startActivity(intent);
        getActivity().finish();
    }

    //巡检缓存数据
    private void xjCacheData() {
        // Returns without rendering when nothing is cached for this id.
        XJOrderDetailsBean xjOrderDetailsBean = DBUtils.xjOrderDetail(mContext, id);
        if (xjOrderDetailsBean != null) {
            xjViewInit(xjOrderDetailsBean);
        }
    }

    //服务器保存巡检信息
    private void updateOrderMeterReading(String list) {
        // Success is not handled; only an error toast is shown. The caller has already started the
        // next screen by the time this answers.
        advanceEnqueue(RetrofitManager.createService(MainService.class).updateOrderMeterReading(id, list), new SimpleRetrofitCallback<SimpleResp>() {

            @Override
            public void onError(Call<SimpleResp> call, String errorCode, String msg) {
                CustomToast.makeNetErrorToast(mContext, msg);
            }
        });
    }

    //NoNetWork 没有网络 保存在数据库
    private void NoNetWorkXJ() {
        // Rewrites the whole OrderDetailsDB table. All rows are read, the table is cleared, then
        // each row is inserted again, with the type 3 row for this id replaced. The query must
        // come before deleteUsers, or the rows to reinsert would already be gone.
        List<OrderDetailsBean> orderDetailsBeanList = OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").queryuserList();
        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").deleteUsers();
        if (orderDetailsBeanList.size() > 0) {
            for (int i = 0; i < orderDetailsBeanList.size(); i++) {
                if (3 == orderDetailsBeanList.get(i).getType()) {//type = 3为巡检工单
                    if (id.equals(orderDetailsBeanList.get(i).getId())) {//id相同
                        Gson gson = new Gson();
                        String orderDetail = String.valueOf(orderDetailsBeanList.get(i).getOrderDetail()).trim();
                        XJOrderDetailsBean data = gson.fromJson(orderDetail, XJOrderDetailsBean.class);
                        // The replacement carries the current on-screen patrolContent, and also
                        // meter_reading when meters are required, so exception counts and entered
                        // numbers survive offline.
                        data.setPatrolContent(patrolContent);
                        if (need_measure_device == 1) {//需要抄表
                            if (meter_reading != null) {
                                data.setMeter_reading(meter_reading);
                            }
                        }
                        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB")
                                .InsetrtUser(new OrderDetailsBean(gson.toJson(data), 3, id));
                    } else {
                        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB")
                                .InsetrtUser(orderDetailsBeanList.get(i));
                    }
                } else {
                    OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(orderDetailsBeanList.get(i));
                }
            }
        }

    }

    //NoNetWork 没有网络 保存在数据库
    private void NoNetWorkWB() {
        // Same read, clear and reinsert pattern as NoNetWorkXJ, here for the type 2 row. Only the
        // first detail entry receives the new supplement and maint_content.
        String supplement = describeEdit.getText().toString().trim();
        List<OrderDetailsBean> orderDetailsBeanList = OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").queryuserList();
        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").deleteUsers();
        if (orderDetailsBeanList.size() > 0) {
            for (int i = 0; i < orderDetailsBeanList.size(); i++) {
                if (2 == orderDetailsBeanList.get(i).getType()) {//type = 2为维保工单
                    if (id.equals(orderDetailsBeanList.get(i).getId())) {//如果ID相同进来修改数据，
                        Gson gson = new Gson();
                        String orderDetail = String.valueOf(orderDetailsBeanList.get(i).getOrderDetail()).trim();
                        WBOrderDetailBean data = gson.fromJson(orderDetail, WBOrderDetailBean.class);
                        WBOrderDetailBean.DetailBean detailBean = data.getDetail().get(0);
                        detailBean.setSupplement(supplement);
                        detailBean.setMaint_content(JSON.toJSONString(maintList));
                        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB")
                                .InsetrtUser(new OrderDetailsBean(gson.toJson(data), 2, id));
                    } else {
                        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB")
                                .InsetrtUser(orderDetailsBeanList.get(i));
                    }

                } else {
                    OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(orderDetailsBeanList.get(i));
                }
            }

        }
        // Passes the same list and supplement it saved, because offline there is no server copy
        // for the finish screen to read.
        Intent intent1 = new Intent(getContext(), CompleteOrderActivity.class);
        intent1.putExtra("id", id);
        intent1.putExtra("gdlx", gdlx);
        intent1.putExtra("list", JSON.toJSONString(maintList));
        intent1.putExtra("supplement", supplement);
        getActivity().startActivity(intent1);
        getActivity().finish();

    }

    //拨打电话
    private void CallPhone(TextView textView, String phone) {
        // The number is captured when the listener is set, not read at click time, so the TextView
        // must already hold it. A null number makes clicks do nothing; confirming opens the dialer
        // with that number rather than placing the call.
        textView.setOnClickListener(v -> {
            if (phone != null) {
                TwoItemsDialog twoItemsDialog = new TwoItemsDialog(mContext, phone);
                twoItemsDialog.setDialogListener(new TwoItemsDialog.DialogListener() {
                    @Override
                    public void cancel() {
                        twoItemsDialog.dismiss();
                    }

                    @Override
                    public void commit() {
                        Intent intent = new Intent("android.intent.action.DIAL",
                                Uri.parse("tel:" + phone));
                        startActivity(intent);
                        twoItemsDialog.dismiss();
                    }
                });
                twoItemsDialog.show();
            }
        });
    }

    //维保完成接口
    private void loadFromNetTB(String id, String uid, String did) {
        // Sends the item flags and supplement, together with the uid and did stored by wbViewInit.
        // The finish screen opens only on success, and the progress dialog is dismissed on both
        // outcomes.
        String supplement = describeEdit.getText().toString().trim();
        String maint_content = JSON.toJSONString(maintList);
        Log.d("维保", "loadFromNetTB: " + maint_content);
        Dialog diloag = DialogManager.showProgressDialog(getContext(), null);
        advanceEnqueue(RetrofitManager.createService(MainService.class).toHandle(id, maint_content, uid, supplement, did),
                new SimpleRetrofitCallback<SimpleResp>() {
                    @Override
                    public void onSuccess(Call<SimpleResp> call, SimpleResp response) {
                        Intent intent1 = new Intent(getContext(), CompleteOrderActivity.class);
                        intent1.putExtra("id", id);
                        intent1.putExtra("gdlx", gdlx);
                        getActivity().startActivity(intent1);
                        getActivity().finish();
                        diloag.dismiss();
                    }

                    @Override
                    public void onError(Call<SimpleResp> call, String errorCode, String msg) {
                        CustomToast.makeNetErrorToast(mContext, msg);
                        diloag.dismiss();
                    }
                });
    }

    //维修工单详情
    private void loadFromNetWXTB(int i) {
        // The parameter i picks the server state. -1 means loading in order to finish: state 2 is
        // requested, and goFinish runs after rendering.
        dialog = DialogManager.showProgressDialog(getContext(), null);
        int index = i == -1 ? 2 : i;
        // Fallback: if no answer arrives within 3 seconds, handler message 0 renders the cached
        // order. A success removes that message.
        handler.sendEmptyMessageDelayed(0, 3000);

        advanceEnqueue(RetrofitManager2.createService(MainService.class).reapair_wo_table(id, index),
                new SimpleRetrofitCallback<SimpleResp<WXOrderTableBean>>() {
                    @Override
                    public void onSuccess(Call<SimpleResp<WXOrderTableBean>> call, SimpleResp<WXOrderTableBean> response) {
                        WXOrderTableBean wxOrderTableBean = response.getData();
                        handler.removeMessages(0);
                        if (wxOrderTableBean != null) {
                            wxViewInit(wxOrderTableBean);
                        }
                        // Reads the field index, not the local one, so only a state 2 screen
                        // starts the countdown. The countdown is seeded with the server's
                        // timestamp parsed as seconds.
                        if (OrderPendingFragment.this.index == 2 && wxOrderTableBean != null) {
                            long[] remaining = {Long.parseLong(wxOrderTableBean.getTimestamp())};
                            setTimeDown(remaining);

                        }
                        if (i == -1) {
                            goFinish();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call<SimpleResp<WXOrderTableBean>> call, String errorCode, String msg) {
                        dialog.dismiss();
                        // Error codes -3 and -2 render the cached copy, the same codes the other
                        // loads treat as no network. Every error also shows a toast.
                        if (errorCode.equals("-3")||errorCode.equals("-2")) {
                            noNetWxDetails();
                        }
                        toast(errorCode,msg,dialog);
                    }
                });

    }

    //去完成
    private void goFinish() {
        Intent intent1 = new Intent(getContext(), CompleteOrderActivity.class);
        intent1.putExtra("id", id);
        intent1.putExtra("gdlx", gdlx);
        // Repair-only extras. In-home repairs with payment open require network. When all three
        // charge lists are empty, the order money is passed as "free".
        if (gdlx == 1 && wxOrderBean != null) {
            intent1.putExtra("communityId", wxOrderBean.getCommunity_id());
            intent1.putExtra("source_type", wxOrderBean.getSource_type());
            intent1.putExtra("isOpenPay", wxOrderBean.getIsOpenPay());
            if (wxOrderBean.getRepair_type_value().equals("入户维修") && wxOrderBean.getIsOpenPay() == 1) {//入户维修
                if (!NetUtils.hasNetwork(mContext)) {
                    CustomToast.makeNetErrorToast(mContext, "");
                    return;
                }
                intent1.putExtra("repair_type_value", 1);
                //判断是否缴费了
                if (wxOrderBean.getChargesInfo().getComprehensiveCharges().size() == 0 &&
                        wxOrderBean.getChargesInfo().getDrainageCharges().size() == 0 &&
                        wxOrderBean.getChargesInfo().getElectricalCharges().size() == 0) {
                    intent1.putExtra("free", wxOrderBean.getOrderMoney());
                }

            }
        }

        // The final classification (id6 with names 4 to 6) is used when present; otherwise the
        // reported one (id3 with names 1 to 3). Example: names A, B and C give the className
        // "A>...>C".
        if (wxOrderBean != null && wxOrderBean.getId6() != null && wxOrderBean.getName6() != null) {
            intent1.putExtra("id3", wxOrderBean.getId6());
            intent1.putExtra("name1", wxOrderBean.getName4());
            intent1.putExtra("name2", wxOrderBean.getName5());
            intent1.putExtra("name3", wxOrderBean.getName6());
            intent1.putExtra("className", wxOrderBean.getName4() + ">...>" + wxOrderBean.getName6());
        } else if (wxOrderBean != null) {
            intent1.putExtra("id3", wxOrderBean.getId3());
            intent1.putExtra("name1", wxOrderBean.getName1());
            intent1.putExtra("name2", wxOrderBean.getName2());
            intent1.putExtra("name3", wxOrderBean.getName3());
            intent1.putExtra("className", wxOrderBean.getName1() + ">...>" + wxOrderBean.getName3());
        }
        startActivity(intent1);
        getActivity().finish();
    }

    //当没有完工工单时没有网络，需调用计算完成时间
    private void noNetTime() {
        // Needs a rendered order with a start time; without one, no timer starts.
        if (wxOrderBean == null || wxOrderBean.getStart_deal_time() == null) {
            return;
        }
        String time = TransitionTimeBean.getTime();
        // Example: started 4000 seconds ago with finish_duration 3600 gives -400, which
        // setTimeDown turns into an overtime count-up from 400.
        long sd = TransitionTimeBean.getTimeDifferenceSec(wxOrderBean.getStart_deal_time(), time);
        setTimeDown(new long[]{wxOrderBean.getFinish_duration() - sd});
    }

    /**
     * Written by the timer thread when the remaining time is negative, and read by the handler to
     * choose the overtime text. Nothing in this fragment sets it back to true.
     */
    private boolean isLong = true;

    /**
     * Set in onDestroy and read by the count-up loop. It is volatile so that write is visible to
     * the timer thread.
     */
    private volatile boolean destroyed;

    //设置剩余时间
    private void setTimeDown(long[] remaining) {
        // remaining is a one-element array so the thread can change the value in place. Example: a
        // countdown from 3 posts 3, 2, 1 and 0 one second apart and then stops; -5 becomes a
        // count-up posting 5, 6, 7 until the fragment is destroyed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 小于0 开启正计时
                if (remaining[0] < 0) {
                    remaining[0] = Math.abs(remaining[0]);
                    isLong = false;
                }

                try {
                    if (isLong) {
                        while (remaining[0] >= 0) {
                            Thread.sleep(1000);
                            //通知handler
                            Message message = new Message();
                            message.what = 1;
                            message.obj = remaining[0];
                            handler.sendMessage(message);
                            remaining[0]--;
                        }
                    } else {
                        // remaining[0] rises by one each second until the fragment is destroyed.
                        while (!destroyed) {
                            Thread.sleep(1000);
                            //通知handler
                            Message message = new Message();
                            message.what = 1;
                            message.obj = remaining[0];
                            handler.sendMessage(message);
                            remaining[0]++;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    //巡检工单详情
    private void loadFromNetXJ() {
        // Same 3-second cache fallback as the repair load; a success or any error removes it.
        dialog = DialogManager.showProgressDialog(getContext(), null);
        handler.sendEmptyMessageDelayed(0, 3000);

        advanceEnqueue(RetrofitManager2.createService(MainService.class).getXJOrderBeanAction(id),
                new SimpleRetrofitCallback<SimpleResp<XJOrderDetailsBean>>() {
                    @Override
                    public void onSuccess(Call<SimpleResp<XJOrderDetailsBean>> call, SimpleResp<XJOrderDetailsBean> response) {
                        XJOrderDetailsBean xjOrderDetailsBean = response.getData();
                        handler.removeMessages(0);
                        if (xjOrderDetailsBean != null) {
                            //如果是设备巡检并且是巡检页面
                            if (xjOrderDetailsBean.getPatrol_source_type() == 1 && index == 2) {
                                xjCacheData();//本地缓存的数据
                            } else {
                                xjViewInit(xjOrderDetailsBean);
                            }
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call<SimpleResp<XJOrderDetailsBean>> call, String errorCode, String msg) {
                        handler.removeMessages(0);
                        // Codes -3 and -2 fall back to the cache; other errors only toast and
                        // dismiss the dialog.
                        if (errorCode.equals("-3") || errorCode.equals("-2")) {
                            dialog.dismiss();
                            xjCacheData();//本地缓存的数据
                        } else {
                            toast(errorCode,msg,dialog);
                        }
                    }
                });

    }


    //维保工单详情
    private void loadFromNetWB(String id) {
        // Same 3-second cache fallback. On a -3 or -2 error, wbViewInit gets the cached copy, and
        // it ignores a null one.
        dialog = DialogManager.showProgressDialog(mContext, null);
        handler.sendEmptyMessageDelayed(0, 3000);
        advanceEnqueue(RetrofitManager2.createService(MainService.class).getWBOrderDetailBean(id),
                new SimpleRetrofitCallback<SimpleResp<WBOrderDetailBean>>() {

                    @Override
                    public void onSuccess(Call<SimpleResp<WBOrderDetailBean>> call, SimpleResp<WBOrderDetailBean> response) {
                        handler.removeMessages(0);
                        if (response.getData() != null) {
                            wbViewInit(response.getData());
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call<SimpleResp<WBOrderDetailBean>> call, String errorCode, String msg) {
                        toast(errorCode,msg,dialog);

                        handler.removeMessages(0);
                        if (errorCode.equals("-3") || errorCode.equals("-2")) {//如果没有网络从本地数据库查询是否有保存数据
                            WBOrderDetailBean wbOrderDetailBean = DBUtils.wbOrderDetail(mContext, id);
                            wbViewInit(wbOrderDetailBean);
                        }
                    }
                });
    }

        /**
         * Shows the error message through CustomToast and dismisses the given dialog when there is
         * one.
         */
        void toast(String errorCode, String msg, Dialog dialog) {
            CustomToast.makeNetErrorToast(mContext, msg);
            if (dialog != null) {
                dialog.dismiss();
            }
        }


    /**
     * sts picks the block. 2 shows distance and income; 3 starts a countdown to 23:59:59 of the
     * maintenance date; 4 and 5 show the handling time and income.
     */
    private void wbTime(WBOrderDetailBean.TitleBean o, int sts) {
        if (sts == 4 || sts == 5) {
            textType1.setText("工单处理用时：");
            if (o.getFinish() != null) {//判断是否有网络并且是否非本地查询
                // Online server data holds finish as seconds and is formatted. Cached data, or
                // data read while fromMyOrderList is 1, is shown exactly as stored.
                if (NetUtils.hasNetwork(mContext) && fromMyOrderList != 1) {
                    long l = Long.parseLong(o.getFinish());
                    distance.setText(TransitionTimeBean.timeConversionDS(l));
                } else {
                    distance.setText(o.getFinish());
                }
            } else {
                distance.setText("0分钟");
            }

            income.setText("￥" + o.getService_money() + "元");
        }
        if (sts == 2) {
            // An empty or null distance shows "0KM" instead of just the unit.
            distance.setText(o.getDistance() != null && o.getDistance().length() > 0 ? (o.getDistance() + "KM") : "0KM");
            income.setText("￥" + o.getService_money() + "元");
        }

        if (sts == 3) {
            long s = TransitionTimeBean.getTimeDifferenceSec(TransitionTimeBean.getTime(), o.getMaint_date() + " 23:59:59");
            setTimeDown(new long[]{s});
        }
        // Appears once per render when the screen was opened in state 6 with yjsrDialog set, as
        // jump does for state 6.
        if (index == 6 && yjsrDialog) {
            new RevenueDialog(mContext, o.getService_money()).show();
        }

    }

    //点击开始处理
    private void loadFromNetToWX(String id) {
        // Online, wxOrderCheck sends the start with the current time, classid and the device id.
        // If nothing returns within 3 seconds, handler message 2 performs the offline start
        // instead. onSuccess and onEnd both remove that fallback and dismiss the dialog.
        if (NetUtils.hasNetwork(mContext)) {
            dialog = DialogManager.showProgressDialog(getContext(), null);
            handler.sendEmptyMessageDelayed(2, 3000);
            advanceEnqueue(RetrofitManager2.createService(MainService.class).wxOrderCheck(null, id,
                    TransitionTimeBean.getTime(), classid == null ? null : classid, LMManagerSharePref.getDeviceId()), new SimpleRetrofitCallback<SimpleResp>() {
                @Override
                public void onSuccess(Call<SimpleResp> call, SimpleResp response) {
                    DBUtils.ChangeDetailsStatus(gdlx, id, mContext);
                    jump(OrderPendingActivity.class, 2);
                    handler.removeMessages(2);
                    dialog.dismiss();
                }

                @Override
                public void onEnd(Call<SimpleResp> call) {
                    super.onEnd(call);
                    handler.removeMessages(2);
                    dialog.dismiss();
                }
            });

        } else {
            DBUtils.NoNetWXWorkcheckOrder(mContext, gdlx, id, classid,subscribe_time_start,subscribe_time_end);
            DBUtils.ChangeDetailsStatus(gdlx, id, mContext);
            jump(OrderPendingActivity.class, 2);
        }
    }

    /**
     * A null input is ignored, since cached lookups can return null. Only the first detail and
     * first title entries are used, so both lists must be non-empty. uid and did are stored here
     * for the finish request.
     */
    private void wbViewInit(WBOrderDetailBean wbOrderDetailBean) {
        if (wbOrderDetailBean == null) {
            return;
        }
        List<WBOrderDetailBean.DetailBean> detail = wbOrderDetailBean.getDetail();
        WBOrderDetailBean.DetailBean detailBean = detail.get(0);
        List<WBOrderDetailBean.TitleBean> title = wbOrderDetailBean.getTitle();
        WBOrderDetailBean.TitleBean titleBean = title.get(0);
        uid = detailBean.getExecutor_id();
        did = detailBean.getDevice_id();
        date.setText(detailBean.getMaint_date());
        orderNo.setText("" + detailBean.getSerial_number());
        mainteanceTitle.setText("设备位置");
        maintenanceEquipmentText.setText(detailBean.getAddress());
        addressTitle.setText("维保设备");
        equipmentNo.setText(detailBean.getSerial_num());
        address.setText(detailBean.getDevice_name());
        String number = detailBean.getDispatcher_phone();
        dispatchPhoneText.setText("处理工单有困难？联系调度员(" + number + ")");
        CallPhone(dispatchPhoneText, number);

        // Maps the screen state to wbTime's block: state 1 to 2, state 3 or 6 to 4, and state 2 to
        // 3.
        if (index == 1) {//待接单
            wbTime(titleBean, 2);
        } else if (index == 3 || index == 6) {
            wbTime(titleBean, 4);
        } else if (index == 2) {//待处理
            wbTime(titleBean, 3);

        }

        if (detailBean.getWork_type() == 1) {
            inspectionMethod.setText("蓝牙");
        } else if (detailBean.getWork_type() == 2) {
            inspectionMethod.setText("二维码");
        }

        // The name and phone must be set before CallPhone reads phone1's text on the next line.
        setNameAndPhone(detailBean.getCharger_user_name(), detailBean.getCharger_user_phone());
        CallPhone(phone1, phone1.getText().toString());
        String maint_content = detailBean.getMaint_content();
        Gson gson = new Gson();
        // maint_content is a JSON array string. Gson returns null for null input, which skips the
        // whole list section below.
        maintList = gson.fromJson(maint_content, new TypeToken<List<MaintBean>>() {
        }.getType());

        if (maintList != null) {
            // States 2 and 6 show the checkable list and the supplement box; other states list the
            // items as numbered text.
            if (index == 2 || index == 6) {
                recyclerView.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.VISIBLE);
                JobCenteentAdapter jobCenteentAdapter = new JobCenteentAdapter(R.layout.layout_job_centent, maintList, index);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(jobCenteentAdapter);
                jobCenteentAdapter.setNewData(maintList);
                workNum.setText("(共" + maintList.size() + "项)");
                recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
                    @Override
                    public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        super.onItemChildClick(adapter, view, position);
                        CheckBox checkBox = view.findViewById(R.id.checkbox);
                        // The checkbox listener is attached on a child click. After that, a tick
                        // sets flag "1" and an untick sets "2" on the item at that position.
                        checkBox.setOnClickListener(v -> {
                            if (checkBox.isChecked()) {
                                maintList.get(position).setFlag("1");
                            } else {
                                maintList.get(position).setFlag("2");
                            }
                        });
                    }
                });
                // In state 6 the supplement is shown read-only.
                if (index == 6) {
                    setViewNoClick(describeEdit);
                }
                // An empty or null supplement is shown as a single space.
                describeEdit.setText(detailBean.getSupplement() != null && detailBean.getSupplement().length() > 0 ? detailBean.getSupplement() : " ");

            } else {
                recyclerView.setVisibility(View.GONE);
                String  work = "";
                for (int i = 0; i < maintList.size(); i++) {
                    // Example: contents X and Y produce "1、X" and "2、Y", each followed by a CRLF.
                    work += (i + 1) + "、" + maintList.get(i).getContent() + "\r\n";
                }
                workNum.setText("(共" + maintList.size() + "项)");
                workText.setText("" + work);
            }
        }
    }

    //设置TextView不可点击
    private void setViewNoClick(View view) {
        // Turns off focus and clicks so the EditText cannot be edited by touch; code can still set
        // its text.
        view.setFocusableInTouchMode(false);  //设置该控件不被选中
        view.setClickable(false);
        view.setFocusable(false);
    }


    /**
     * Has no null check of its own; every caller checks the bean first.
     */
    private void xjViewInit(XJOrderDetailsBean data) {
        String number = data.getDispatcher_phone();
        dispatchPhoneText.setText("处理工单有困难？联系调度员(" + number + ")");
        CallPhone(dispatchPhoneText, number);
        if (index == 1) {
            income.setText("￥" + data.getService_money());
            distance.setText((data.getDistance() != null && data.getDistance().length() > 0) ? data.getDistance() + "km" : "0km");
        } else if (index == 2) {
            // State 2 counts down to 23:59:59 of the patrol date.
            long s = TransitionTimeBean.getTimeDifferenceSec(TransitionTimeBean.getTime(), data.getPatrolDate() + " 23:59:59");
            setTimeDown(new long[]{s});

            if (data.getPatrolDeviceList() != null && data.getPatrolDeviceList().size() > 0) {
                // When device_patrol is 1, the button is enabled only once deviceComplete has one
                // entry per listed device. Example: 3 devices and 2 completed entries keep it
                // disabled.
                if (data.getDevice_patrol() == 1) {//存在设备巡检
                    if (data.getDeviceComplete() != null && data.getDeviceComplete().size() == data.getPatrolDeviceList().size()) {
                        commit.setEnabled(true);
                        commit.setBackground(getResources().getDrawable(R.drawable.button_cancal_blue23));
                    } else {
                        commit.setBackground(getResources().getDrawable(R.drawable.blue_rectangle_20));
                        commit.setEnabled(false);
                    }
                }
            }
        } else {

            textType1.setText("工单处理用时：");
            if (data.getHandleTime() != null) {
                // Online server data holds handleTime as seconds and is formatted. Cached data is
                // shown raw, with the label moved into the value and the separate label hidden.
                if (NetUtils.hasNetwork(mContext) && fromMyOrderList != 1) {
                    String time = TransitionTimeBean.timeConversionDS(Long.parseLong(data.getHandleTime()));
                    distance.setText(time);

                } else {
                    textType1.setVisibility(View.GONE);
                    distance.setText("工单处理用时：" + data.getHandleTime());
                }
            } else {
                distance.setText("工单处理用时：" + "0分钟");
            }

            income.setText("￥" + data.getService_money());
        }
        if (index == 6 && yjsrDialog) {
            new RevenueDialog(mContext, data.getService_money()).show();
        }
        date.setText("" + data.getPatrolDate());
        // workType and patrol_source_type are read later by the start click.
        workType = data.getType();
        patrol_source_type = data.getPatrol_source_type();
        orderNo.setText("" + data.getSerial_order_number());
        address.setText("" + data.getAddress());
        // 设备名称显示
        equipment.setText(data.getName());
        // 设备编号显示
        equipmentNo.setText(data.getSerialNum());
        // 巡检方式显示
        inspectionMethod.setText(data.getPatrolType());

        CallPhone(phone1, phone1.getText().toString());
        String chargerUserName = data.getChargerUserName();
        String chargerUserPhone = data.getChargerUserPhone();
        setNameAndPhone(chargerUserName, chargerUserPhone);
        patrolContent = data.getPatrolContent();
        if (patrolContent != null) {
            workNum.setText("（共" + patrolContent.size() + "项）");
            // In states 2 and 6 the items are an adapter list. Only in state 2 does a tap open
            // CreateOrderActivity with request code 1 to report an exception for that item.
            if (index == 2 || index == 6) {
                workText.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                xjCententAdapter = new XJCententAdapter(R.layout.xj_centent_item, patrolContent, index);
                recyclerView.setAdapter(xjCententAdapter);
                xjCententAdapter.setOnItemClick(position -> {
                    if (index == 2) {
                        Intent intent = new Intent(getContext(), CreateOrderActivity.class);
                        intent.putExtra("deviceId", data.getDeviceId());
                        intent.putExtra("project_id", data.getCommunityId());
                        intent.putExtra("address", data.getAddress());
                        intent.putExtra("content_id", patrolContent.get(position).getId());
                        intent.putExtra("name", data.getName());
                        intent.putExtra("id", data.getId());
                        intent.putExtra("communityName", data.getCommunityName());
                        startActivityForResult(intent, 1);
                    }
                });
            } else {
                String  work = "";
                for (int i = 0; i < patrolContent.size(); i++) {
                    work += (i + 1) + "、" + patrolContent.get(i).getContent() + "\r\n";
                }
                workText.setVisibility(View.VISIBLE);
                workText.setText("" + work);
            }
        }
        XjList2(data);
    }

    //巡检设备列表
    private void XjList2(XJOrderDetailsBean xjOrderDetailsBean) {
        // patrol_source_type 1 lists the devices and relabels the views for a device room. Any
        // other value shows meter readings when need_measure_device is 1, and otherwise hides the
        // meter section.
        int patrol_source_type = xjOrderDetailsBean.getPatrol_source_type();
        //如果 为设备巡检
        if (patrol_source_type == 1) {
            meterTitle.setText("巡检设备");
            viewGone(phoneLayout1);
            eqTextTitle.setText("巡检设备房");
            addressTitle.setText("巡检位置");
            deviceCode_title.setText("设备房编码");
            patrolDeviceList = xjOrderDetailsBean.getPatrolDeviceList();
            if (index == 2 || index == 6) {
                cbRecyView.setVisibility(View.VISIBLE);
                meterReading.setVisibility(View.GONE);
                cbRecyView.setLayoutManager(new LinearLayoutManager(getContext()));
                patrolDeviceAdapter = new PatrolDeviceAdapter(R.layout.xj_centent_item, patrolDeviceList, xjOrderDetailsBean, index);
                cbRecyView.setAdapter(patrolDeviceAdapter);
                patrolDeviceAdapter.setOnItemClick(position -> {
                    // With device_patrol 0, a tap in state 2 reports an exception for that device
                    // (request 2). Otherwise any tap opens that device's inspection (request 3).
                    if (xjOrderDetailsBean.getDevice_patrol() == 0) {//具体设备巡检
                        if (index == 2) {
                            Intent intent = new Intent(mContext, CreateOrderActivity.class);
                            intent.putExtra("deviceId", patrolDeviceList.get(position).getDeviceId());
                            intent.putExtra("project_id", xjOrderDetailsBean.getCommunityId());
                            intent.putExtra("address", patrolDeviceList.get(position).getAddress());
                            intent.putExtra("name", patrolDeviceList.get(position).getName());
                            intent.putExtra("id", patrolDeviceList.get(position).getId());
                            intent.putExtra("communityName", xjOrderDetailsBean.getCommunityName());
                            startActivityForResult(intent, 2);
                        }

                    } else {
                        Intent intent = new Intent(mContext, CompleteDeviceInspectionActivity.class);
                        intent.putExtra("patrolDevice", patrolDeviceList.get(position));
                        intent.putExtra("project_id", xjOrderDetailsBean.getCommunityId());
                        intent.putExtra("communityName", xjOrderDetailsBean.getCommunityName());
                        intent.putExtra("index", index);
                        startActivityForResult(intent, 3);
                    }
                });


            } else {
                String  work = "";
                for (int i = 0; i < patrolDeviceList.size(); i++) {
                    // Example: a device named Pump with serial P1 produces the line "1、Pump(P1)".
                    work += (i + 1) + "、" + patrolDeviceList.get(i).getName() + "(" + patrolDeviceList.get(i).getSerialNum() + ")" + "\r\n";
                }
                meterReading.setText(work);

            }
            // The count covers all devices, whether they are shown as the list or as text.
            cbNum.setText("（共" + patrolDeviceList.size() + "项）");
        } else {//抄表
            meter_reading = xjOrderDetailsBean.getMeter_reading();
            need_measure_device = xjOrderDetailsBean.getNeed_measure_device();
            if (need_measure_device == 1 && meter_reading != null) {
                // cbRecyView is visible only when initData set it for state 2, so meter values get
                // the editable adapter only there.
                if (cbRecyView.getVisibility() == View.VISIBLE) {
                    MeterReadingDTOAdapter dtoAdapter = new MeterReadingDTOAdapter(R.layout.layout_mr_list_view, meter_reading, index);
                    cbRecyView.setLayoutManager(new LinearLayoutManager(getContext()));
                    cbRecyView.setAdapter(dtoAdapter);
                } else {
                    String  work = "";
                    for (int i = 0; i < meter_reading.size(); i++) {
                        if (meter_reading.get(i).getNumber() != null) {
                            // Example: content Water, number 12 and unit t give "1、Water:12t". A
                            // missing number leaves three spaces before the unit.
                            work += (i + 1) + "、" + meter_reading.get(i).getContent() + ":" + meter_reading.get(i).getNumber() + meter_reading.get(i).getUnit() + "\r\n";

                        } else {
                            work += (i + 1) + "、" + meter_reading.get(i).getContent() + ":" + "   " + meter_reading.get(i).getUnit() + "\r\n";

                        }
                    }
                    meterReading.setText(work);

                }


                cbNum.setText("（共" + meter_reading.size() + "项）");
            } else {
                viewGone(meterReading, cbLayout,cbRecyView);
            }
        }

    }


    /**
     * Hides the first contact row when either value is empty, leaving the earlier texts in the
     * views.
     */
    private void setNameAndPhone(String name2, String phone22) {
        if (TextUtils.isEmpty(name2) || TextUtils.isEmpty(phone22)) {
            phoneLayout1.setVisibility(View.GONE);
        } else {
            name.setText(name2);
            phone1.setText(phone22);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //创建工单
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String content_id = data.getStringExtra("content_id");
            if (patrolContent == null || content_id == null) {
                return;
            }
            for (int i = 0; i < patrolContent.size(); i++) {
                if (patrolContent.get(i).getId().equals(content_id)) {
                    patrolContent.get(i).content_exceptions++;
                }
            }
            xjCententAdapter.notifyDataSetChanged();
            xjOrderPatrolContent(content_id);//缓存存入或修改数据
        }
        //创建巡检设备异常
        else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            String content_id = data.getStringExtra("order_id");
            if (patrolDeviceList == null || content_id == null) return;
            for (int i = 0; i < patrolDeviceList.size(); i++) {
                if (patrolDeviceList.get(i).getId().equals(content_id)) {
                    patrolDeviceList.get(i).content_exceptions++;
                }
            }
            patrolDeviceAdapter.notifyDataSetChanged();
            xjOrderExceptions(content_id);

        }
        //巡检设备
        else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // A completed device inspection reopens this order in state 6; xjCacheData still runs
            // on this instance afterwards.
            if (data != null) {
                jump(OrderPendingActivity.class, 6);

            }
            xjCacheData();
        }
        //选择上门维修时间
        else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
              saveSubscribeTime(data);

            }
        }
        //选择分类
        else if (requestCode == 5 ) {
            if (data != null) {
                classid = data.getStringExtra("classid");
                String class1 = data.getStringExtra("class1");
                String class2 = data.getStringExtra("class2");
                String class3 = data.getStringExtra("class3");
                mLocationClient.startLocation();
                DBUtils.NoNetWXWorkcheckOrder(mContext, gdlx, id, classid,subscribe_time_start,subscribe_time_end);
                DBUtils.ChangeDetailsStatusjinmao(gdlx, id, mContext, class1, class2, class3);
                jump(OrderPendingActivity.class, 2);
            }
        }

    }
//保存上门维修时间

    private void saveSubscribeTime(Intent data){
        // These locals are only sent to the server. The fields and the displayed time change only
        // on success, with the values read again from the intent.
        String subscribe_time_start = data.getStringExtra("subscribe_time_start");
        String subscribe_time_end = data.getStringExtra("subscribe_time_end");
       advanceEnqueue(RetrofitManager.createService(MainService.class).saveSubscribeTime(id, subscribe_time_start, subscribe_time_end), new SimpleRetrofitCallback<SimpleResp>() {
           @Override
           public void onSuccess(Call<SimpleResp> call, SimpleResp response) {
               String time = data.getStringExtra("time");
               OrderPendingFragment.this.subscribe_time_start=data.getStringExtra("subscribe_time_start");
               OrderPendingFragment.this.subscribe_time_end=data.getStringExtra("subscribe_time_end");
               onRepairsTime.setText(time);
               onRepairsTime.setTextColor(getResources().getColor(R.color.color_0D57D2));
           }

           @Override
           public void onError(Call<SimpleResp> call, String errorCode, String msg) {
               CustomToast.makeNetErrorToast(mContext, msg);
           }
       });
   }

    /*
     * 巡检设备， 设备异常
     */

    private void xjOrderExceptions(String order_id) {

        // Same read, clear and reinsert rewrite as NoNetWorkXJ. In the cached type 3 row for this
        // order, each device whose id equals order_id gets one more exception.
        List<OrderDetailsBean> orderDetailsBeanList = OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").queryuserList();
        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").deleteUsers();
        if (orderDetailsBeanList.size() > 0) {
            for (int i = 0; i < orderDetailsBeanList.size(); i++) {
                if (3 == orderDetailsBeanList.get(i).getType()) {
                    if (id.equals(orderDetailsBeanList.get(i).getId())) {
                        Gson gson = new Gson();
                        String orderDetail = String.valueOf(orderDetailsBeanList.get(i).getOrderDetail()).trim();
                        XJOrderDetailsBean data = gson.fromJson(orderDetail, XJOrderDetailsBean.class);
                        for (int j = 0; j < data.getPatrolDeviceList().size(); j++) {
                            if (data.getPatrolDeviceList().get(j).getId().equals(order_id)) {
                                data.getPatrolDeviceList().get(j).content_exceptions++;
                            }
                        }
                        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB")
                                .InsetrtUser(new OrderDetailsBean(gson.toJson(data), 3, id));
                    } else {
                        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB")
                                .InsetrtUser(orderDetailsBeanList.get(i));
                    }
                } else {
                    OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(orderDetailsBeanList.get(i));
                }
            }
        }
    }
    // 巡检工单异常次数
    private void xjOrderPatrolContent(String content_id) {
        // Same rewrite, here incrementing the exception count of cached content items whose id
        // equals content_id.
        List<OrderDetailsBean> orderDetailsBeanList = OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").queryuserList();
        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").deleteUsers();
        if (orderDetailsBeanList.size() > 0) {
            for (int i = 0; i < orderDetailsBeanList.size(); i++) {
                if (3 == orderDetailsBeanList.get(i).getType()) {
                    if (id.equals(orderDetailsBeanList.get(i).getId())) {
                        Gson gson = new Gson();
                        String orderDetail = String.valueOf(orderDetailsBeanList.get(i).getOrderDetail()).trim();
                        XJOrderDetailsBean data = gson.fromJson(orderDetail, XJOrderDetailsBean.class);
                        for (int j = 0; j < data.getPatrolContent().size(); j++) {
                            if (data.getPatrolContent().get(j).getId().equals(content_id)) {
                                data.getPatrolContent().get(j).content_exceptions++;
                            }
                        }
                        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB")
                                .InsetrtUser(new OrderDetailsBean(gson.toJson(data), 3, id));
                    } else {
                        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB")
                                .InsetrtUser(orderDetailsBeanList.get(i));
                    }
                } else {
                    OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(orderDetailsBeanList.get(i));
                }
            }
        }

    }

    /**
     * Keeps the order in wxOrderBean, which the start and finish paths read later; until it has
     * run, start does nothing and finish passes no classification.
     */
    private void wxViewInit(WXOrderTableBean data) {
        wxOrderBean = data;
        String number = wxOrderBean.getDispatcher_phone();
        dispatchPhoneText.setText("处理工单有困难？联系调度员(" + number + ")");
        CallPhone(dispatchPhoneText, number);
        if (index == 1) {
            distance.setText((wxOrderBean.getDistance() != null && wxOrderBean.getDistance().length() > 0) ? wxOrderBean.getDistance() + "KM" : "0KM");
            income.setText("" + wxOrderBean.getService_money());
            if (data.getRepair_type_value()!=null) {
                // The visit-time picker appears only for in-home repairs with payment open. It
                // requires network and returns with request code 4.
                if (data.getRepair_type_value().equals("入户维修") && data.getIsOpenPay() == 1) {
                    onRepairs.setVisibility(View.VISIBLE);
                    if (data.getSubscribe_time() != null) {
                        onRepairsTime.setText(data.getSubscribe_time());
                    } else {
                        onRepairsTime.setText("请选择");
                        onRepairsTime.setTextColor(getResources().getColor(R.color.color_AFB2B9));
                    }

                    onRepairsTime.setOnClickListener(v -> {
                        if (NetUtils.hasNetwork(mContext)) {
                            Intent intent = new Intent(getActivity(), RepairTimeSelectActivity.class);
                            startActivityForResult(intent, 4);
                        } else {
                            CustomToast.makeNetErrorToast(mContext, "");
                        }
                    });
                }
            }

        } else {
            textType1.setText("工单处理用时：");
            if (wxOrderBean.getDeal_time() != null) {
                // deal_time is split on the full-width colon and the second part is shown; a value
                // without one leaves distance unchanged. Example: "X：2h" shows "2h".
                String[] deal_time_repair = wxOrderBean.getDeal_time().split("：");
                if (deal_time_repair.length > 1) {
                    distance.setText(deal_time_repair[1]);
                }
            }
            String income_cost = wxOrderBean.getService_money();
            income.setText("￥" + income_cost);

            if (index == 6 && yjsrDialog) {
                new RevenueDialog(mContext, income_cost).show();
            }
            // States 3 and 6 also show the final classification from names 4 to 6, with a
            // tap-to-expand detail line.
            if (index == 6 || index == 3) {
                wcTypeLayout.setVisibility(View.VISIBLE);
                type_wc_detail.setText(wxOrderBean.getName4() + ">" + wxOrderBean.getName5() + ">" + wxOrderBean.getName6());
                type_wc.setText(wxOrderBean.getName4() + ">...>" + wxOrderBean.getName6());
                type_wc.setOnClickListener(v -> {
                    if (type_wc_detail.getVisibility() == View.GONE) {
                        type_wc_detail.setVisibility(View.VISIBLE);
                    } else {
                        type_wc_detail.setVisibility(View.GONE);
                    }
                });
            }

        }
        orderNo.setText("" + wxOrderBean.getOrder_serial_number());
        address.setText("" + wxOrderBean.getAddress());
        String name1 = wxOrderBean.getName1();
        String name2 = wxOrderBean.getName2();
        String name3 = wxOrderBean.getName3();
        typeText.setText(name1 + ">...>" + name3);
        typeTextDetail.setText(name1 + ">" + name2 + ">" + name3);
        typeText.setOnClickListener(v -> {
            if (typeTextDetail.getVisibility() == View.GONE) {
                typeTextDetail.setVisibility(View.VISIBLE);
            } else {
                typeTextDetail.setVisibility(View.GONE);
            }
        });
        // 有设备名称才显示维修设备
        if (!TextUtils.isEmpty(wxOrderBean.getDevice_name())) {
            maintenanceEquipmentText.setText(wxOrderBean.getDevice_name());
            equipmentNo.setText(wxOrderBean.getSerial_num());
        } else {
            phoneLayout1.setVisibility(View.GONE);
            equipmentNoLayout.setVisibility(View.GONE);
            maintenanceEquipmentLayout.setVisibility(View.GONE);
        }

        problemText.setText(wxOrderBean.getRepair_content());

        //现场照片
        List<String> imgs = new ArrayList<>();
        // getRepairPicList must be non-null here; an empty list shows no images.
        for (int i = 0; i < wxOrderBean.getRepairPicList().size(); i++) {
            imgs.add(wxOrderBean.getRepairPicList().get(i).getFileUrl());
        }
        imgShowLayout.setImageUrls(imgs);

        String chargerName = wxOrderBean.getCharger_user_name();
        String phone1 = wxOrderBean.getCharger_user_phone();
        String name22 = wxOrderBean.getPost_user();
        String phone_222 = wxOrderBean.getPost_user_phone();
        // setName must run before the CallPhone calls below, which capture the phone texts at that
        // moment.
        setName(chargerName, phone1, name22, phone_222);

        date.setText(wxOrderBean.getCreate_time());
        CallPhone(this.phone1, this.phone1.getText().toString());
        CallPhone(this.phone2, this.phone2.getText().toString());

    }


    private void setName(String name2, String phone1, String name22, String phone_222) {
        if (TextUtils.isEmpty(name2) || TextUtils.isEmpty(phone1)) {
            phoneLayout1.setVisibility(View.GONE);
        } else {
            name.setText(name2);
            this.phone1.setText(phone1);
        }

        if (TextUtils.isEmpty(name22) || TextUtils.isEmpty(phone_222)) {
            phoneLayout2.setVisibility(View.GONE);
        } else {
            this.name22.setText(name22);
            phone2.setText(phone_222);
        }
    }


    @Override
    protected void setContent() {
        // Runs the view lookup, then the data load, then location setup, in that order.
        initViewsAndEvents();
    }

    private void initView() {
        // getView() must be non-null, so this can run only after the layout has been inflated.
        View mView = getView();
        eqTextTitle = (TextView) mView.findViewById(R.id.eq_text_title);
        onRepairsTime = (TextView) mView.findViewById(R.id.on_repairs_time);
        meterTitle = (TextView) mView.findViewById(R.id.meter_title);
        textType1 = (TextView) mView.findViewById(R.id.text_type1);
        layoutCommit = (LinearLayout) mView.findViewById(R.id.layout_commit);
        onRepairs = (LinearLayout) mView.findViewById(R.id.on_repairs);
        statusTitle = (TextView) mView.findViewById(R.id.status_title);
        orderType2Layout = (RelativeLayout) mView.findViewById(R.id.order_type_2_layout);
        timeDown = (TextView) mView.findViewById(R.id.time_down);
        orderType1Layout = (LinearLayout) mView.findViewById(R.id.order_type_1_layout);
        income = (TextView) mView.findViewById(R.id.income);
        distance = (TextView) mView.findViewById(R.id.distance);
        orderNo = (TextView) mView.findViewById(R.id.order_no);
        typeLayout = (RelativeLayout) mView.findViewById(R.id.type_layout);
        typeText = (TextView) mView.findViewById(R.id.type_text);
        maintenanceEquipmentLayout = (LinearLayout) mView.findViewById(R.id.maintenance_equipment_layout);
        maintenanceEquipmentText = (TextView) mView.findViewById(R.id.maintenance_equipment_text);
        address = (TextView) mView.findViewById(R.id.address);
        equipmentLayout = (LinearLayout) mView.findViewById(R.id.equipment_layout);
        equipment = (TextView) mView.findViewById(R.id.equipment);
        equipmentNoLayout = (LinearLayout) mView.findViewById(R.id.equipment_no_layout);
        equipmentNo = (TextView) mView.findViewById(R.id.equipment_no);
        problemLayout = (RelativeLayout) mView.findViewById(R.id.problem_layout);
        problemText = (TextView) mView.findViewById(R.id.problem_text);
        photoLayout = (RelativeLayout) mView.findViewById(R.id.photo_layout);
        workLayout = (LinearLayout) mView.findViewById(R.id.work_layout);
        methodLayout = (LinearLayout) mView.findViewById(R.id.method_layout);
        inspectionMethod = (TextView) mView.findViewById(R.id.inspection_method);
        phoneLayout2 = (RelativeLayout) mView.findViewById(R.id.phone_layout2);
        phone2 = (TextView) mView.findViewById(R.id.phone2);
        name22 = (TextView) mView.findViewById(R.id.name2);
        wcTypeLayout = (RelativeLayout) mView.findViewById(R.id.wc_type_layout);
        dataTitle = (TextView) mView.findViewById(R.id.data_title);
        date = (TextView) mView.findViewById(R.id.date);
        phoneLayout1 = (RelativeLayout) mView.findViewById(R.id.phone_layout1);
        phone1 = (TextView) mView.findViewById(R.id.phone1);
        name = (TextView) mView.findViewById(R.id.name);
        tips1 = (TextView) mView.findViewById(R.id.tips1);
        dispatchPhoneText = (TextView) mView.findViewById(R.id.dispatch_phone_text);
        addressTitle = (TextView) mView.findViewById(R.id.address_title);
        recyclerView = (RecyclerView) mView.findViewById(com.wishare.butlerforyuanyang.R.id.recycler_view);
        editLayout = (LinearLayout) mView.findViewById(R.id.edit_layout);
        describeEdit = (EditText) mView.findViewById(R.id.describe_edit);
        type_wc_detail = (TextView) mView.findViewById(R.id.type_wc_detail);
        commit = (Button) mView.findViewById(R.id.commit);
        modeText = (TextView) mView.findViewById(R.id.mode_text);
        workNum = (TextView) mView.findViewById(R.id.work_num);
        type_wc = (TextView) mView.findViewById(R.id.type_wc);
        deviceCode_title = (TextView) mView.findViewById(R.id.deviceCode_title);
        workText = (TextView) mView.findViewById(R.id.work_text);
        mainteanceTitle = (TextView) mView.findViewById(R.id.mainteance_title);
        cbNum = (TextView) mView.findViewById(R.id.cb_num);
        meterReading = (TextView) mView.findViewById(R.id.meter_reading);
        cbRecyView = (RecyclerView) mView.findViewById(R.id.cb_recy_view);
        cbLayout = (LinearLayout) mView.findViewById(R.id.cbLayout);
        typeTextDetail = (TextView) mView.findViewById(R.id.type_text_detail);
        imgShowLayout = (NormalImageShowLayout) mView.findViewById(R.id.imgShowLayout);
        timeDown1 = (TextView) mView.findViewById(R.id.timeDown_1);
        timeDown2 = (TextView) mView.findViewById(R.id.timeDown_2);
        line2 = (View) mView.findViewById(com.wishare.butlerforyuanyang.R.id.line2);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending fallbacks and countdown ticks so nothing touches views after the fragment
        // is destroyed. A countdown thread runs to its end; a count-up thread stops at its next tick.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    protected int getLayoutResId() {
        // Layout whose ids initView looks up; every view field depends on them.
        return R.layout.fragment_order_pending;
    }
}
