/*
 * Shows the signed-in user's own work orders in a pull-to-refresh list filtered by a status tab,
 * and keeps an offline copy for when the network is unavailable. Each list load asks the server
 * for a 10-item page with the selected status, while a 3-second handler message falls back to the
 * cached lists unless a successful response cancels it first. Alongside it, a full fetch sorts
 * every order by status into the local "OHDB" store and refetches per-order details into
 * "OrderDetailsDB", keeping some cached XJ details. Tapping an item's button routes by status and
 * gdlx to a pending-order screen, a code scanner or an NFC screen.
 */
package com.braberel.manager.ui.home.main.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.RetrofitManager2;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.braberel.manager.R;
import com.braberel.manager.app.BaseFragment;
import com.braberel.manager.app.LMManagerSharePref;
import com.braberel.manager.app.LMmanagerApplicaotion;
import com.braberel.manager.ui.home.main.NFCActivity;
import com.braberel.manager.ui.home.main.OrderPendingActivity;
import com.braberel.manager.ui.home.main.ScannerDialog;
import com.braberel.manager.ui.home.main.adapter.OrderListAdapter;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.OrderDetailsBean;
import com.braberel.manager.ui.home.main.bean.OrderHellBean;
import com.braberel.manager.ui.home.main.bean.OrderHellNoNetBean;
import com.braberel.manager.ui.home.main.bean.WBOrderDetailBean;
import com.braberel.manager.ui.home.main.bean.WXOrderTableBean;
import com.braberel.manager.ui.home.main.bean.XJOrderDetailsBean;
import com.braberel.manager.ui.home.main.event.CheckEvent;
import com.braberel.manager.ui.home.main.utils.JsonUtils;
import com.braberel.manager.ui.home.main.utils.OrderDetailsDaoUtils;
import com.braberel.manager.ui.home.main.utils.OrderHellDaoUtils;
import com.braberel.manager.ui.home.main.utils.zxing.activity.CaptureActivity;
import com.braberel.manager.uitls.DialogManager;
import com.braberel.manager.uitls.NetUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/***
 *  我的工单列表
 */
public class MyOrderFragment extends BaseFragment {
    private OrderListAdapter orderListAdapter;
    private RecyclerView recyclerView;
    private RadioGroup orderRg;
    private SmartRefreshLayout refreshLayout;
    private TextView title;
    private ImageView image;
    private Dialog dialog;
    private String userId;
    /**
     * Status filter of the selected tab, sent to the server and matched against cached rows; 0
     * means no filter.
     */
    private int index2;
    /**
     * True while the list shows cached or failed data; passed to the adapter and, as
     * fromMyOrderList 1, to the screens opened from a row.
     */
    private boolean TIMEOUT;
    private RadioButton order_rb1, order_rb2, order_rb4;
    /**
     * Mirror of the adapter rows, read by position in the click handler, so it must change in step
     * with the adapter.
     */
    private List<OrderHellBean> datalist = new ArrayList<>();
    /**
     * 1-based page of the last list request; load-more increments it before requesting.
     */
    private int page = 1;
    private int index = 1;
    /**
     * Filled by loadAllData with orders of status 2, 3, 4 and 5 (first five only), and 101 holding
     * status-2 orders whose overtime_status is 101, so those orders sit in both index2List and
     * index101List.
     */
    private ArrayList<OrderHellBean> index2List = new ArrayList<>();
    private ArrayList<OrderHellBean> index3List = new ArrayList<>();
    private ArrayList<OrderHellBean> index4List = new ArrayList<>();
    private ArrayList<OrderHellBean> index5List = new ArrayList<>();
    private ArrayList<OrderHellBean> index101List = new ArrayList<>();
    /**
     * Space-separated ids of the cached XJ details that loadAllData keeps; OrderDetails checks it
     * with a substring match.
     */
    private StringBuffer stringBuffer;
    /**
     * Becomes false as soon as any XJ detail is kept; nothing in this class sets it back to true.
     */
    private boolean Patrol_source_type = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_order;
    }

    private static final int PERMISSON_REQUESTCODE = 0;
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
    };
    /**
     * Requests camera permission only if findDeniedPermissions reports any; the request is
     * asynchronous, so this returns true at once and callers go on without the user's answer.
     */
    private boolean checkPermissions() {
        List<String> permissions = findDeniedPermissions(needPermissions);
        if (permissions != null && permissions.size() > 0) {
            // 这里为什么要做一个数组转换,可以看一下这个函数的参数要求就知道了
            requestPermissions(permissions.toArray(new String[permissions.size()]), PERMISSON_REQUESTCODE);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the list and the offline cache.
        upTabTypeView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccessEvent(CheckEvent event) {
        // Only the "刷新数据" message triggers a reload; online it restarts at page 1 with the current
        // tab, offline it shows the cache.
        if (event.getMsg().equals("刷新数据")) {
            if (NetUtils.hasNetwork(mContext)) {
                page = 1;
                loadFromNet(page, index2, true);
                loadAllData();
            } else {
                noNetList();
            }
        }
    }


    /***
     * 没有网络
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void noNetList() {
        // Marks the list as stale, then joins the stored JSON of every cached row whose status
        // equals index2. In this class rows are written only for statuses 2, 3, 4, 5 and 101, so
        // tabs 0 and 102 find nothing; tab 0 then shows the no-network view, while other tabs keep
        // whatever rows they held. An empty store changes nothing but the spinners.
        TIMEOUT = true;
        orderListAdapter.setTimeOut(true);
        List<OrderHellNoNetBean> listUser = OrderHellDaoUtils.getInstance(mContext, "OHDB").queryuserList();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.setLength(0);
        if (listUser.size() > 0) {
            for (int i = 0; i < listUser.size(); i++) {
                if (index2 == listUser.get(i).getStatus()) {
                    stringBuffer.append(listUser.get(i).getListJson());
                }
            }
            if (stringBuffer.length() > 0) {
                List<OrderHellBean> orderHellBeans = JsonUtils.jsonToArrayList(String.valueOf(stringBuffer).trim(), OrderHellBean.class);
                // Replaces the list with the cached orders and hides the empty view.
                extracted(orderHellBeans, true);
            } else {
                if (index2 == 0) {
                    title.setVisibility(View.VISIBLE);
                    image.setVisibility(View.VISIBLE);
                    image.setImageDrawable(getResources().getDrawable(R.mipmap.no_network));
                    title.setText("当前网络不可用");
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }
        // Stops both spinners in every case, including when reached from the fallback handler.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing a hidden fragment reruns onResume, so switching back to this tab reloads.
            onResume();
        }
    }

    @Override
    protected void setContent() {
        // Must run first, since every step below uses the views it looks up.
        initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderListAdapter = new OrderListAdapter(R.layout.layout_order_view, datalist, 2);
        orderListAdapter.setHasStableIds(true);
        recyclerView.setAdapter(orderListAdapter);
        userId = LMManagerSharePref.getUserId();
        // Pull-to-refresh reloads page 1 and rebuilds the cache; offline it only stops the
        // spinners and does not show the cache.
        refreshLayout.setOnRefreshListener((RefreshLayout layout) -> {
            if (NetUtils.hasNetwork(mContext)) {
                page = 1;
                loadAllData();
                loadFromNet(page, index2, true);
            } else {
                layout.finishRefresh();
                layout.finishLoadMore();
            }
        }).setOnLoadMoreListener(layout -> {
            // No network check here; loadFromNet shows the no-network view itself when offline.
            page += 1;
            loadFromNet(page, index2, false);
        });
        // Default tab is status 2, set before the listener so the first loads use it.
        index2 = 2;
        // Each tab sets its status code in index2 and reloads page 1 behind a progress dialog,
        // except order_rb3, which shows the empty view for status 4 without any request.
        orderRg.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.order_rb1:
                    index2 = 2;
                    index = 1;
                    dialog = DialogManager.showProgressDialog(mContext, null);
                    loadFromNet(1, index2, true);
                    break;
                case R.id.order_rb2:
                    index2 = 3;
                    index = 2;
                    dialog = DialogManager.showProgressDialog(mContext, null);
                    loadFromNet(1, index2, true);
                    break;
                case R.id.order_rb3:
                    index2 = 4;
                    index = -1;
                    title.setVisibility(View.VISIBLE);
                    image.setVisibility(View.VISIBLE);
                    title.setText("暂无工单");
                    recyclerView.setVisibility(View.GONE);
                    break;
                case R.id.order_rb4:
                    index2 = 101;
                    index = 1;
                    dialog = DialogManager.showProgressDialog(mContext, null);
                    loadFromNet(1, index2, true);
                    break;
                case R.id.order_rb5:
                    index2 = 102;
                    index = 2;
                    dialog = DialogManager.showProgressDialog(mContext, null);
                    loadFromNet(1, index2, true);
                    break;
                case R.id.order_rb6:
                    index2 = 5;
                    index = 6;
                    dialog = DialogManager.showProgressDialog(mContext, null);
                    loadFromNet(1, index2, true);
                    break;
                case R.id.order_rb7:
                    index2 = 0;
                    index = 7;
                    dialog = DialogManager.showProgressDialog(mContext, null);
                    loadFromNet(1, index2, true);
                    break;
                default:
                    break;
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The button listener is attached only when the row itself is clicked, so a row
                // must be tapped before its button acts; the position is captured at that moment.
                super.onItemClick(adapter, view, position);
                Button button = view.findViewById(R.id.button);
                button.setOnClickListener(view1 -> {
                    // Status 2 routes by gdlx: 1 opens OrderPendingActivity with index 1, 2 goes
                    // straight to scanning, and any other value looks up the cached XJ detail.
                    Integer status = datalist.get(position).getStatus();
                    if (status == 2) {
                        if (datalist.get(position).getGdlx() == 1) {
                            Intent intent = new Intent(mContext, OrderPendingActivity.class);
                            intent.putExtra("id", datalist.get(position).getId());
                            intent.putExtra("gdlx", datalist.get(position).getGdlx());
                            intent.putExtra("fromMyOrderList", TIMEOUT ? 1 : 0);
                            intent.putExtra("index", 1);
                            intent.putExtra("overtime_status", datalist.get(position).getOvertime_status());
                            startActivity(intent);
                        } else if (datalist.get(position).getGdlx() == 2) {
                            isJump = false;
                            //扫码
                            ScannerCode(datalist.get(position).getGdlx(), datalist.get(position).getId());

                        } else {
                            isJump = false;
                            // Searches cached type-3 details for this order id; with no match
                            // nothing opens. A match whose type is 3 and patrol_source_type is 1
                            // opens NFCActivity, any other match goes to scanning.
                            List<OrderDetailsBean> listUser = OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").queryuserList();
                            if (listUser == null) {
                                return;
                            }
                            if (listUser.size() > 0) {
                                for (int i = 0; i < listUser.size(); i++) {
                                    if (3 == listUser.get(i).getType()) {
                                        if (listUser.get(i).getId().equals(datalist.get(position).getId())) {
                                            Gson gson = new Gson();
                                            XJOrderDetailsBean resultBean = gson.fromJson(String.valueOf(listUser.get(i).getOrderDetail()).trim(), XJOrderDetailsBean.class);
                                            if (resultBean.getType() == 3 && resultBean.getPatrol_source_type() == 1) {
                                                Intent intents = new Intent(getContext(), NFCActivity.class);
                                                intents.putExtra("type", 2);
                                                intents.putExtra("gdlx", datalist.get(position).getGdlx());
                                                intents.putExtra("id", datalist.get(position).getId());
                                                startActivity(intents);
                                            } else {
                                                ScannerCode(datalist.get(position).getGdlx(), datalist.get(position).getId());
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    } else if (status == 3) {
                        // Status 3 opens the same screen with index 2; any other status does
                        // nothing.
                        Intent intent = new Intent(mContext, OrderPendingActivity.class);
                        intent.putExtra("id", datalist.get(position).getId());
                        intent.putExtra("gdlx", datalist.get(position).getGdlx());
                        intent.putExtra("index", 2);
                        intent.putExtra("fromMyOrderList", TIMEOUT ? 1 : 0);
                        intent.putExtra("overtime_status", datalist.get(position).getOvertime_status());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

        });

    }


    private void ScannerCode(int type, String id) {
        // The isScan flag picks the screen: ScannerDialog with type 2, or CaptureActivity with
        // type 3 after a camera permission request. Both receive gdlx and the order id.
        if (LMmanagerApplicaotion.isScan) {
            //扫二维码的页面
            Intent intent = new Intent(getContext(), ScannerDialog.class);
            intent.putExtra("type", 2);
            intent.putExtra("gdlx", type);
            intent.putExtra("id", id);
            startActivity(intent);

        } else {
            // The capture screen is started right after the request, without waiting for the
            // permission result.
            checkPermissions();
            //最新二维码的页面
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("gdlx", type);
            intent.putExtra("id", id);
            startActivity(intent);
        }

    }

    private void initView() {
        // getView() must be non-null, so this runs only after the view exists; two views are found
        // through a different R class.
        View view = getView();
        recyclerView = view.findViewById(com.wishare.butlerforyuanyang.R.id.recycler_view);
        orderRg = view.findViewById(R.id.order_rg);
        refreshLayout = view.findViewById(com.wishare.butlerforyuanyang.R.id.refreshLayout);
        title = view.findViewById(R.id.title);
        image = view.findViewById(R.id.image);
        order_rb1 = view.findViewById(R.id.order_rb1);
        order_rb2 = view.findViewById(R.id.order_rb2);
        order_rb4 = view.findViewById(R.id.order_rb4);
    }

    /***
     * 网络上获取数据
     */
    private void loadFromNet(int page1, int index5, boolean b) {
        // Keeps the field in step with the requested page, so tab changes that pass 1 also reset
        // paging.
        this.page = page1;
        // Fallback timer: unless onSuccess removes it, noNetList runs after 3 seconds. Every call
        // posts another message, and a success removes all pending ones.
        handler.sendEmptyMessageDelayed(0, 3000);
        if (NetUtils.hasNetwork(mContext)) {
            // Pages of 10 items; status 0 is sent as null, so the "all" tab (index2 0) asks
            // without a status filter.
            advanceEnqueue(RetrofitManager2.createService(MainService.class).getMyOrderBean(page1, 10, userId, 1, index5 == 0 ? null : index5), new SimpleRetrofitCallback<SimplePagedListResp<OrderHellBean>>() {
                @Override
                public void onSuccess(Call<SimplePagedListResp<OrderHellBean>> call, SimplePagedListResp<OrderHellBean> response) {
                    // Drops a response for a tab no longer selected: a request for 3 followed by a
                    // switch to 101 ignores the answer for 3, leaving its timer and dialog as they
                    // are.
                    if (index5 != index2) {
                        return;
                    }
                    handler.removeCallbacksAndMessages(null);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    orderListAdapter.setTimeOut(false);
                    TIMEOUT = false;
                    List<OrderHellBean> ticketResult = response.getData().getResultList();
                    extracted(ticketResult, b);
                }

                @Override
                public void onError(Call<SimplePagedListResp<OrderHellBean>> call, String errorCode, String msg) {
                    // Error codes "-3" and "-2" leave the list as it is; any other code clears it
                    // and marks it stale. The dialog closes either way, but the pending fallback
                    // message is not removed, so noNetList can still run 3 seconds later.
                    if (!errorCode.equals("-3") && !errorCode.equals("-2")) {
                        TIMEOUT = true;
                        orderListAdapter.setTimeOut(true);
                        datalist.clear();
                        orderListAdapter.setNewData(datalist);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        } else {
            // Offline, the no-network view shows at once; the fallback already posted above then
            // calls noNetList after 3 seconds, which shows the cached rows if any match.
            title.setVisibility(View.VISIBLE);
            image.setVisibility(View.VISIBLE);
            image.setImageDrawable(getResources().getDrawable(R.mipmap.no_network));

            title.setText("当前网络不可用");
            recyclerView.setVisibility(View.GONE);
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }

    private void extracted(List<OrderHellBean> ticketResult, boolean b) {
        // With b true the rows are replaced (first page or tab change); with b false the page is
        // appended for load-more. datalist keeps its own copy so position lookups match the
        // adapter.
        if (datalist != null) {
            if (b) {
                datalist.clear();
                datalist.addAll(ticketResult);
                orderListAdapter.setNewData(ticketResult);

            } else {
                datalist.addAll(ticketResult);
                orderListAdapter.addData(ticketResult);
            }

        }
        // The empty view appears only on a replacing load with no results; an empty load-more
        // page, say page 3 with 0 items, keeps the current rows visible.
        if (ticketResult.size() <= 0 && b) {
            title.setVisibility(View.VISIBLE);
            image.setVisibility(View.VISIBLE);
            title.setText("暂无工单");
            recyclerView.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void loadAllData() {
        // Page 1 with size 1000000 fetches all of the user's orders in one request, without a
        // status filter, to rebuild the offline cache.
        advanceEnqueue(RetrofitManager.createService(MainService.class).getMyOrderBean(1, 1000000, userId, 1), new SimpleRetrofitCallback<SimplePagedListResp<OrderHellBean>>() {
            @Override
            public void onSuccess(Call<SimplePagedListResp<OrderHellBean>> call, SimplePagedListResp<OrderHellBean> response) {
                List<OrderHellBean> ticketResult = response.getData().getResultList();
                // The cache is emptied only after a successful response, so a failed fetch leaves
                // the previous cache in place.
                OrderHellDaoUtils.getInstance(mContext, "OHDB").deleteUser();
                if (index2List != null) {
                    index2List.clear();
                }
                if (index3List != null) {
                    index3List.clear();
                }
                if (index4List != null) {
                    index4List.clear();
                }
                if (index5List != null) {
                    index5List.clear();
                }
                if (index101List != null) {
                    index101List.clear();
                }
                for (int i = 0; i < ticketResult.size(); i++) {
                    if (ticketResult.get(i).getStatus() == 2) {
                        index2List.add(ticketResult.get(i));
                    }
                    if (ticketResult.get(i).getStatus() == 3) {
                        index3List.add(ticketResult.get(i));
                    }
                    if (ticketResult.get(i).getStatus() == 4) {
                        index4List.add(ticketResult.get(i));
                    }
                    // The null check avoids unboxing a missing overtime_status.
                    if (ticketResult.get(i).getOvertime_status() != null && ticketResult.get(i).getOvertime_status() == 101 && ticketResult.get(i).getStatus() == 2) {
                        index101List.add(ticketResult.get(i));
                    }
                    if (ticketResult.get(i).getStatus() == 5) {
                        // Only the first five status-5 orders are cached.
                        if (index5List.size() < 5) {
                            index5List.add(ticketResult.get(i));
                        }
                    }
                }
                // One row per status holds that bucket as a JSON array, which noNetList later
                // reads back by status.
                String json2 = new Gson().toJson(index2List);
                OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(new OrderHellNoNetBean(json2, 2));
                String json3 = new Gson().toJson(index3List);
                OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(new OrderHellNoNetBean(json3, 3));
                String json101 = new Gson().toJson(index101List);
                OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(new OrderHellNoNetBean(json101, 101));
                String json4 = new Gson().toJson(index4List);
                OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(new OrderHellNoNetBean(json4, 4));
                String json5 = new Gson().toJson(index5List);
                OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(new OrderHellNoNetBean(json5, 5));
                // Read before deleting, so the XJ details that must survive can be reinserted.
                List<OrderDetailsBean> listUser = OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").queryuserList();
                OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").deleteUsers();
                stringBuffer = new StringBuffer();
                if (listUser.size() > 0) {
                    for (int i = 0; i < listUser.size(); i++) {
                        if (3 == listUser.get(i).getType()) {
                            Gson gson = new Gson();
                            XJOrderDetailsBean resultBean = gson.fromJson(String.valueOf(listUser.get(i).getOrderDetail()).trim(), XJOrderDetailsBean.class);
                            // Only XJ details with patrol_source_type 1 and status 3 survive the
                            // wipe; their ids go into stringBuffer and the flag turns false. All
                            // other cached details are dropped and refetched below.
                            if (resultBean.getPatrol_source_type() == 1 && resultBean.getStatus() == 3) {
                                stringBuffer.append(resultBean.getId() + " ");
                                Patrol_source_type = false;
                                String json = new Gson().toJson(resultBean);
                                OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(json, 3, resultBean.getId()));
                            }
                        }
                    }
                    listUser.clear();
                }

                // Detail requests pass status 1 for the 2 and 101 buckets, 2 for status 3, and 3
                // for statuses 4 and 5; orders in both the 2 and 101 buckets are requested twice.
                for (int i = 0; i < index2List.size(); i++) {
                    OrderDetails(index2List.get(i).getId(), index2List.get(i).getGdlx(), 1, index2List.get(i).getGdlx2());
                }
                for (int j = 0; j < index3List.size(); j++) {
                    OrderDetails(index3List.get(j).getId(), index3List.get(j).getGdlx(), 2, index3List.get(j).getGdlx2());
                }
                for (int k = 0; k < index101List.size(); k++) {
                    OrderDetails(index101List.get(k).getId(), index101List.get(k).getGdlx(), 1, index101List.get(k).getGdlx2());
                }
                for (int l = 0; l < index4List.size(); l++) {
                    OrderDetails(index4List.get(l).getId(), index4List.get(l).getGdlx(), 3, index4List.get(l).getGdlx2());
                }
                for (int m = 0; m < index5List.size(); m++) {
                    OrderDetails(index5List.get(m).getId(), index5List.get(m).getGdlx(), 3, index5List.get(m).getGdlx2());
                }
            }

            @Override
            public void onError(Call<SimplePagedListResp<OrderHellBean>> call, String errorCode, String msg) {
                super.onError(call, errorCode, msg);
                // Only the fetch error is shown as a toast; the list itself is not changed.
                makeToast(errorCode, msg);
            }
        });
    }


    private void OrderDetails(String orderId, Integer gdlx, int status, int gdlx2) {
        // gdlx 1 loads a WX detail with the given status, gdlx 2 a WB detail, and any other gdlx
        // an XJ detail.
        if (gdlx == 1) {
            loadFromNetWX(orderId, status);
        } else if (gdlx == 2) {
            loadFromNetWB(orderId);
        } else {
            // For gdlx2 4 and status 2, an id kept by loadAllData is refetched only while
            // Patrol_source_type is true, and keeping any id sets it false, so kept ids are
            // skipped. With stringBuffer "A1 B2 ", id "B2" is skipped and "C3" is loaded; being a
            // substring match, "B" would also count as kept.
            if (gdlx2 == 4 && status == 2) {
                if (stringBuffer.toString().contains(orderId)) {
                    if (Patrol_source_type) {
                        loadFromNetXJ(orderId);
                    }
                } else {
                    loadFromNetXJ(orderId);
                }
            } else {
                loadFromNetXJ(orderId);
            }
        }
    }

    /***
     * 网络上获取数据
     */
    private void loadFromNetWX(String lingId, int oraderType) {
        // Stores the WX detail JSON as type 1 under the requested id; an empty payload stores
        // nothing, and no error handler is set here.
        advanceEnqueue(RetrofitManager.createService(MainService.class).reapair_wo_table(lingId, oraderType), new SimpleRetrofitCallback<SimpleResp<WXOrderTableBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<WXOrderTableBean>> call, SimpleResp<WXOrderTableBean> response) {
                if (response.getData() != null) {
                    WXOrderTableBean ticketResult = response.getData();
                    String json = new Gson().toJson(ticketResult);
                    OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(json, 1, lingId));
                }
            }
        });
    }

    private void loadFromNetWB(String lingId) {
        // Stores the WB detail JSON as type 2 under the requested id; an empty payload stores
        // nothing.
        advanceEnqueue(RetrofitManager.createService(MainService.class).getWBOrderDetailBean(lingId), new SimpleRetrofitCallback<SimpleResp<WBOrderDetailBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<WBOrderDetailBean>> call, SimpleResp<WBOrderDetailBean> response) {
                if (response.getData() != null) {
                    WBOrderDetailBean ticketResult = response.getData();
                    String json = new Gson().toJson(ticketResult);
                    OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(json, 2, lingId));
                }
            }
        });
    }

    private void loadFromNetXJ(String lingId) {
        // Stores the XJ detail JSON as type 3, keyed by the id from the response rather than the
        // requested one.
        advanceEnqueue(RetrofitManager.createService(MainService.class).getXJOrderBeanAction(lingId), new SimpleRetrofitCallback<SimpleResp<XJOrderDetailsBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<XJOrderDetailsBean>> call, SimpleResp<XJOrderDetailsBean> response) {
                if (response.getData() != null) {
                    XJOrderDetailsBean ticketResult = response.getData();
                    String json = new Gson().toJson(ticketResult);
                    OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(json, 3, ticketResult.getId()));
                }
            }
        });
    }

    /**
     * Built with the no-arg constructor, so it runs on the looper of the thread that creates the
     * fragment; only what 0, posted by loadFromNet, is handled.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                noNetList();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }
    };

    private void upTabTypeView() {
        page = 1;
        // Needs an attached activity; the ticketStatusIndex extra comes from the host activity's
        // intent.
        Intent intent = getActivity().getIntent();
        if (NetUtils.hasNetwork(mContext)) {
            dialog = DialogManager.showProgressDialog(mContext, null);
            // The first load uses the tab already selected; the extra below may switch it.
            loadFromNet(page, index2, true);
            loadAllData();
        } else {
            noNetList();
        }
        int indexttp = intent.getIntExtra("ticketStatusIndex", -1);
        // For 2, 3 or 101 it checks the matching radio button; when that changes the checked
        // button, the group listener reloads with the new status and the earlier response is
        // dropped by the status check in loadFromNet. The extra stays on the intent, so each
        // resume applies it again.
        if (indexttp == 2 || indexttp == 3 || indexttp == 101) {
            if (indexttp == 2) {
                order_rb1.setChecked(true);
                index2 = 2;
                index = 1;
            } else if (indexttp == 3) {
                order_rb2.setChecked(true);
                index2 = 3;
                index = 2;
            } else if (indexttp == 101) {
                order_rb4.setChecked(true);
                index2 = 101;
                index = 1;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending fallback so noNetList does not run once the fragment is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] paramArrayOfInt) {
        super.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt);
        // Any denied camera result for this request code shows a toast; no scanner screen is
        // reopened here.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(paramArrayOfInt)) {
                Toast.makeText(mContext, "请打开相机权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private boolean verifyPermissions(int[] paramArrayOfInt) {
        // Returns false on the first result that is not granted; an empty result array counts as
        // granted.
        for (int result : paramArrayOfInt) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String perm : permissions) {
            // A permission is listed when it is not granted, or when Android says a rationale
            // should be shown.
            if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED
                    || shouldShowRequestPermissionRationale(perm)
            ) {
                needRequestPermissionList.add(perm);
            }
        }
        return needRequestPermissionList;
    }

}
