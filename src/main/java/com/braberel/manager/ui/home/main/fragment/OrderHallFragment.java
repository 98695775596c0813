/*
 * Shows a paged, filterable hall of work orders that the user can grab, and caches grabbed orders
 * and their details in local stores. Every load goes through loadFromNet, which records the
 * requested page and filter in fields, arms a five-second no-network toast on the handler, and,
 * unless the intent marks the user as resting, passes results to updateList. Grabbing runs from a
 * row button through the shared GrabOrderDialog into Commit. A successful grab reloads the first
 * page, rewrites the local order store in setMyOrderList, then fetches and stores the order's
 * details by its gdlx value.
 */
package com.braberel.manager.ui.home.main.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.braberel.manager.R;
import com.braberel.manager.app.BaseFragment;
import com.braberel.manager.app.LMManagerSharePref;
import com.braberel.manager.ui.home.main.adapter.OrderListAdapter;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.OrderDetailsBean;
import com.braberel.manager.ui.home.main.bean.OrderHellBean;
import com.braberel.manager.ui.home.main.bean.OrderHellNoNetBean;
import com.braberel.manager.ui.home.main.bean.WBOrderDetailBean;
import com.braberel.manager.ui.home.main.bean.WXOrderTableBean;
import com.braberel.manager.ui.home.main.bean.XJOrderDetailsBean;
import com.braberel.manager.ui.home.main.utils.JsonUtils;
import com.braberel.manager.ui.home.main.utils.OrderDetailsDaoUtils;
import com.braberel.manager.ui.home.main.utils.OrderHellDaoUtils;
import com.braberel.manager.ui.home.pop.GrabOrderDialog;
import com.braberel.manager.uitls.DialogManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OrderHallFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private RadioGroup orderRg;
    private TextView rest_tv, title;
    private ImageView image;
    private SmartRefreshLayout refreshLayout;
    /**
     * Backing list for the adapter. updateList refills or extends it, and Commit reads grabbed
     * orders from it by row position.
     */
    List<OrderHellBean> datalist = new ArrayList<>();
    private OrderListAdapter orderListAdapter;
    /**
     * Last requested page. Load-more pre-increments it, so after a refresh to page 1 the next load
     * asks for page 2.
     */
    private int page = 1;        //分页的页码
    /**
     * Last requested filter, 0 to 3, from the radio group. Stale responses are detected against
     * this value.
     */
    private int type = 0;        //筛选类型
    /**
     * Progress dialog shared by loads and the timeout handler. Each new load replaces it with a
     * newly shown one.
     */
    private Dialog dialog;
    /**
     * Read from the hosting activity's intent, defaulting to 0. A value of 1 switches the screen
     * to the resting notice and skips network loads.
     */
    private int work_status;
    private String userId;
    private setfragmentChecked setfragmentChecked;

    @Override
    public void onResume() {
        super.onResume();
        //默认初始化数据
        dialog = DialogManager.showProgressDialog(mContext, null);
        loadFromNet(1, type, true);
    }

    /**
     * Callback fired when the clickable words in the resting notice are tapped. It must be set
     * through setSetfragmentChecked before that text can be clicked.
     */
    public interface setfragmentChecked {
        void fragmentCheckedClick();
    }

    /**
     * Sends the grab request for the order at position, along with the current latitude and
     * longitude values. Location updates are started and the five-second timeout is armed first.
     * The local progress dialog is separate from the dialog field, so the timeout only dismisses
     * the field's dialog. This one is closed in the callbacks.
     */
    final void Commit(List<OrderHellBean> datalist, final int position,
                      final String bzgs) {
        final Dialog dialog = DialogManager.showProgressDialog(mContext, null);
        mLocationClient.startLocation();
        handler.sendEmptyMessageDelayed(0, 5000);
        advanceEnqueue(RetrofitManager.createService(MainService.class).orderGrabbing(datalist.get(position).getId(),
                datalist.get(position).getWorkId(),
                datalist.get(position).getGdlx(),
                bzgs,
                latitude, longitude), new SimpleRetrofitCallback<SimpleResp>() {

            @Override
            public void onSuccess(Call<SimpleResp> call, SimpleResp response) {
                // Cancels every pending timeout message, so the no-network toast from this grab or
                // any load will not appear.
                handler.removeCallbacksAndMessages(null);
                Toast.makeText(getContext(), "抢单成功", Toast.LENGTH_SHORT).show();
                loadFromNet(1, type, true);
                // Runs after the reload has only been queued, so datalist still holds the grabbed
                // order at position when it is read.
                setMyOrderList(datalist, position);
                dialog.dismiss();
                grabOrdersDialog.dismiss();
            }

            @Override
            public void onError(Call<SimpleResp> call, String errorCode, String errorMessage) {
                makeToast(errorCode, errorMessage);
                dialog.dismiss();
                grabOrdersDialog.dismiss();
            }

            @Override
            public void onEnd(Call<SimpleResp> call) {
                super.onEnd(call);
                dialog.dismiss();
            }
        });
    }

    /**
     * 筛选
     *
     */
    @Override
    protected void setContent() {
        initView();
        initLocation();
        orderListAdapter = new OrderListAdapter(R.layout.layout_order_view, datalist, 1);
        recyclerView.setAdapter(orderListAdapter);
        refreshLayout.setOnRefreshListener((layout) -> loadFromNet(1, type, true))
                .setOnLoadMoreListener(layout -> loadFromNet(++page, type, false));
        // Maps the four radio buttons to filter types 0 to 3, and each starts again from page 1
        // with a fresh progress dialog.
        orderRg.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            switch (checkedId) {
                case R.id.order_rb1:
                    dialog = DialogManager.showProgressDialog(mContext, null);
                    loadFromNet(1, 0, true);
                    break;
                case R.id.order_rb2:
                    dialog = DialogManager.showProgressDialog(mContext, null);
                    loadFromNet(1, 1, true);
                    break;
                case R.id.order_rb3:
                    dialog = DialogManager.showProgressDialog(mContext, null);
                    loadFromNet(1, 2, true);
                    break;
                case R.id.order_rb4:
                    dialog = DialogManager.showProgressDialog(mContext, null);
                    loadFromNet(1, 3, true);
                    break;
            }

        });
        /*抢单确认弹出框*/
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's button gets its click handler here, when the row itself receives an
                // item click. The dialog listener is reassigned on each tap, so commit uses this
                // row's position.
                super.onItemClick(adapter, view, position);
                Button button = view.findViewById(R.id.button);
                button.setOnClickListener(v -> {
                    // A single GrabOrderDialog is created on first use and reused for every row.
                    if (grabOrdersDialog == null) {
                        grabOrdersDialog = new GrabOrderDialog(mContext);
                    }
                    grabOrdersDialog.setDialogListener(new GrabOrderDialog.DialogListener() {
                        @Override
                        public void cancel() {
                            grabOrdersDialog.dismiss();
                        }

                        @Override
                        public void commit() {
                            Commit(datalist, position, datalist.get(position).getBzgs());
                        }
                    });
                    grabOrdersDialog.show();
                });

            }
        });
    }

    GrabOrderDialog grabOrdersDialog;

    /**
     * A no-argument Handler, created with the fragment on its thread. Message 0 is the five-second
     * timeout posted by loads and grabs. If it is not cancelled by a success, it closes the shared
     * progress dialog and shows the slow-network toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Toast.makeText(mContext, "无网络或网络连接慢", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 将“继续处理”四个字设为可点击的蓝色文字
     */
    private void setSpannableString(String str) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        int index = str.indexOf("继");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                setfragmentChecked.fragmentCheckedClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Colours the span blue and removes the default link underline.
                ds.setColor(getResources().getColor(R.color.color_txt_blue));
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickableSpan, index, index + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps. The transparent
        // highlight hides the press background.
        rest_tv.setMovementMethod(LinkMovementMethod.getInstance());
        rest_tv.setHighlightColor(Color.parseColor("#00FFFFFF"));
        rest_tv.setText(builder);

    }

    //关于维修
    private void loadFromNetWX(final String id) {
        advanceEnqueue(RetrofitManager.createService(MainService.class).reapair_wo_table(id, 3), new SimpleRetrofitCallback<SimpleResp<WXOrderTableBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<WXOrderTableBean>> call, SimpleResp<WXOrderTableBean> response) {
                if (response.getData() != null) {
                    WXOrderTableBean listBean = response.getData();
                    String strJson = new Gson().toJson(listBean);
                    //DAO 插入数据
                    OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(strJson, 1, id));
                }
            }

            @Override
            public void onError(Call<SimpleResp<WXOrderTableBean>> call, String errorCode, String errorMessage) {
                makeToast(errorCode, errorMessage);
            }

        });
    }

    /**
     * Same as the gdlx 1 path, but with type code 2. The first title entry's start_time is blanked
     * before serialising, so getTitle must return a non-empty list.
     */
    private void loadFromNetWB(final String id) {
        advanceEnqueue(RetrofitManager.createService(MainService.class).getWBOrderDetailBean(id), new SimpleRetrofitCallback<SimpleResp<WBOrderDetailBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<WBOrderDetailBean>> call, SimpleResp<WBOrderDetailBean> response) {
                if (response.getData() != null) {
                    WBOrderDetailBean listBean = response.getData();
                    listBean.getTitle().get(0).setStart_time("");
                    String strJson = new Gson().toJson(listBean);
                    //Dao 插入数据
                    OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(strJson, 2, id));
                }
            }

            @Override
            public void onError(Call<SimpleResp<WBOrderDetailBean>> call, String errorCode, String errorMessage) {
                makeToast(errorCode, errorMessage);
            }
        });

    }

    /**
     * Handles every gdlx value other than 1 and 2, with type code 3. Unlike the other two, it keys
     * the stored row by the id in the response rather than the requested id.
     */
    private void loadFromNetXJ(final String id) {
        advanceEnqueue(RetrofitManager.createService(MainService.class).getXJOrderBeanAction(id), new SimpleRetrofitCallback<SimpleResp<XJOrderDetailsBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<XJOrderDetailsBean>> call, SimpleResp<XJOrderDetailsBean> response) {
                XJOrderDetailsBean listBean = response.getData();
                if (listBean == null) {
                    return;
                }
                String strJson = new Gson().toJson(listBean);
                OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(strJson, 3, listBean.getId()));
            }

            @Override
            public void onError(Call<SimpleResp<XJOrderDetailsBean>> call, String errorCode, String errorMessage) {
                makeToast(errorCode, errorMessage);
            }

        });
    }

    /**
     * Rewrites the local order store after a grab. All rows are read, deleteUser is called, and
     * only rows with status 2, 3, 101 or 5 are inserted again. For a status-2 row, the grabbed
     * order is set to status 2 and prepended, so [A, B] becomes [X, A, B]. With an empty store
     * nothing is written, and only the detail fetch runs.
     */
    public void setMyOrderList(List<OrderHellBean> datalist, int position) {
        List<OrderHellNoNetBean> userList = OrderHellDaoUtils.getInstance(mContext, "OHDB").queryuserList();
        if (userList.size() > 0) {
            OrderHellDaoUtils.getInstance(mContext, "OHDB").deleteUser();
            for (int i = 0; i < userList.size(); i++) {
                if (2 == userList.get(i).getStatus()) {
                    ArrayList<OrderHellBean> infos = JsonUtils.jsonToArrayList(String.valueOf(userList.get(i).getListJson()).trim(), OrderHellBean.class);
                    OrderHellBean infosBean = datalist.get(position);
                    infosBean.setStatus(2);
                    infos.add(0, infosBean);
                    String jsonPay = new Gson().toJson(infos);
                    OrderHellNoNetBean ohBeanList = new OrderHellNoNetBean(jsonPay, 2);
                    //Dao 插入数据
                    OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(ohBeanList);
                }
                if (3 == userList.get(i).getStatus()) {
                    //Dao 插入数据
                    OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(new OrderHellNoNetBean(userList.get(i).getListJson(), 3));
                }
                if (101 == userList.get(i).getStatus()) {
                    OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(new OrderHellNoNetBean(userList.get(i).getListJson(), 101));
                }
                if (5 == userList.get(i).getStatus()) {
                    OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(new OrderHellNoNetBean(userList.get(i).getListJson(), 5));
                }
            }
        }
        // Caches the grabbed order's details whether or not the store had rows.
        OrderDetails(datalist.get(position).getId(), datalist.get(position).getGdlx());
    }


    /**
     * Routes by gdlx: 1 goes to loadFromNetWX, 2 to loadFromNetWB, and anything else to
     * loadFromNetXJ.
     */
    private void OrderDetails(String id, Integer gdlx) {
        if (gdlx == 1) {
            loadFromNetWX(id);
        } else if (gdlx == 2) {
            loadFromNetWB(id);
        } else {
            loadFromNetXJ(id);
        }
    }

    private void initView() {
        View view = getView();
        orderRg = view.findViewById(R.id.order_rg);
        recyclerView = view.findViewById(com.wishare.butlerforyuanyang.R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        rest_tv = view.findViewById(R.id.rest_tv);
        title = view.findViewById(R.id.title);
        image = view.findViewById(R.id.image);
        refreshLayout = view.findViewById(com.wishare.butlerforyuanyang.R.id.refreshLayout);
        work_status = getActivity().getIntent().getIntExtra("work_status", 0);
        //获取用户ID
        userId = LMManagerSharePref.getUserId();
        // In resting mode the list is hidden and the notice with its clickable text is shown
        // instead.
        if (work_status == 1) {
            rest_tv.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            image.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            setSpannableString("您处于休息中状态，平台将暂停推单，已接工单仍可继续处理。");
        }
    }


    /**
     * @param page：页码
     * @param type：筛选类型
     */
    private void loadFromNet(int page, int type, final boolean newData) {
        // The fields are updated before the request, so a response whose captured type differs
        // from the field belongs to a filter the user has since left.
        this.page = page;
        this.type = type;
        // Re-read on every load, so a change in the activity's intent extra is picked up.
        work_status = getActivity().getIntent().getIntExtra("work_status", 0);
        handler.sendEmptyMessageDelayed(0, 5000);
        if (work_status != 1) {
            // Requests 10 items per page. Filter 0 is sent as null to mean no filter, and types 1
            // to 3 are sent as-is.
            advanceEnqueue(RetrofitManager.createService(MainService.class).getOrderHellBean(page, 10, userId, 1, type == 0 ? null : type), new SimpleRetrofitCallback<SimplePagedListResp<OrderHellBean>>() {

                @Override
                public void onSuccess(Call<SimplePagedListResp<OrderHellBean>> call, SimplePagedListResp<OrderHellBean> response) {
                    // Drops stale pages. For example, tapping filter 1 and then filter 2 before
                    // the first reply arrives makes the type 1 reply compare 1 against 2 and
                    // return, so it never overwrites the list.
                    if (type != OrderHallFragment.this.type) {
                        return;
                    }
                    List<OrderHellBean> resultList = response.getData().getResultList();
                    handler.removeCallbacksAndMessages(null);
                    updateList(resultList, newData);
                    if (dialog != null)
                        dialog.dismiss();
                }

                @Override
                public void onError(Call<SimplePagedListResp<OrderHellBean>> call, String errorCode, String errorMessage) {
                    makeToast(errorCode, errorMessage);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // A failed load empties the list shown, whether it was a refresh or a
                    // load-more.
                    datalist.clear();
                    orderListAdapter.setNewData(datalist);
                    if (dialog != null)
                        dialog.dismiss();
                }

                @Override
                public void onEnd(Call<SimplePagedListResp<OrderHellBean>> call) {
                    super.onEnd(call);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        } else {
            // In resting mode no request is made, but the spinner and refresh indicators are still
            // closed so they do not hang.
            if (dialog != null)
                dialog.dismiss();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * newData replaces the contents, otherwise the page is appended. The empty-state picture and
     * text appear only on an empty first-page load in non-resting mode. An empty load-more leaves
     * the current rows visible.
     */
    private void updateList(List<OrderHellBean> list, final boolean newData) {
        if (datalist != null) {
            if (newData) {
                datalist.clear();
                datalist.addAll(list);
                orderListAdapter.setNewData(list);
            } else {
                datalist.addAll(list);
                orderListAdapter.addData(list);
            }
            if (datalist.size() == 0 && work_status == 0 && newData) {
                image.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.no_order));
                title.setVisibility(View.VISIBLE);
                image.setVisibility(View.VISIBLE);
                title.setText("暂无工单");
                recyclerView.setVisibility(View.GONE);
            } else if (datalist.size() > 0 && work_status == 0) {
                image.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
        // Runs on every path, so both refresh and load-more indicators stop even when datalist is
        // null.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_hall;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with hide and show do not resume, so becoming visible triggers the
        // same reload as a resume.
        if (!hidden) {
            onResume();
        }
    }

    /**
     * Registers the callback fired by the clickable part of the resting notice.
     */
    public void setSetfragmentChecked(setfragmentChecked setfragmentChecked) {
        this.setfragmentChecked = setfragmentChecked;
    }
}
