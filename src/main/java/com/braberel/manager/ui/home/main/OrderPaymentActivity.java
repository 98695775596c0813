/*
 * Loads one repair work order by the id from the intent and shows its charges, amounts, category
 * paths, completion photos and address, switching the layout between paid and unpaid states. Each
 * load stores the response in data and the displayed list in chargesBeans, and every later request
 * reads those two fields. The commit button starts a fixed chain: reload with 0, save the charge
 * list, reload with 1, validate the charges, then request a payment code and open the collection
 * screen. onResume and pull-to-refresh reload with -1, which only redraws the screen.
 */
package com.braberel.manager.ui.home.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.google.gson.Gson;
import com.braberel.manager.R;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.ui.home.main.adapter.CollectionOrderAdapter;
import com.braberel.manager.ui.home.main.adapter.ImagesAdapter;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.PayMentBean;
import com.braberel.manager.ui.home.main.bean.WXOrderTableBean;
import com.braberel.manager.uitls.DialogManager;
import com.braberel.manager.uitls.NetUtils;
import com.braberel.manager.widget.Toolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class OrderPaymentActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;

    /**
     * Work order id read from the "id" extra in getIntentData; every request and both child
     * screens receive it.
     */
    private String id;
    private Toolbar bar;

    private TextView typeText;
    private TextView problemText;
    private RecyclerView recyclerImage;
    private TextView address;
    private TextView commit;
    private TextView payment;
    private TextView pay_time;
    private TextView paid;
    private TextView modify_bill;
    private TextView type_text_detail;
    private TextView type_wc_detail;
    private TextView type_wc;
    private TextView total_price;
    private TextView payment_amount;
    private LinearLayout payment_layout;
    private RecyclerView recyclerView;
    private RelativeLayout no_paymentLayout;
    /**
     * Charges currently shown and sent; after a load with categorized charges it is the same list
     * object as data's checked charges, so a change to one shows in the other.
     */
    private List<WXOrderTableBean.ChargesInfoBean.ChargesBean> chargesBeans;
    /**
     * Last loaded order; null until the first load succeeds, and wxViewInit, judgechargeScontent,
     * ChangePayment and Pay all read it.
     */
    private WXOrderTableBean data;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again whenever the user comes back from RepairChargesActivity,
        // CollectionOrderActivity or MessageActivity, so the order is reloaded each time the
        // screen returns.
        getWxOrderDetails(-1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_payment_activity);
        getIntentData();
        refreshLayout = findViewById(com.wishare.butlerforyuanyang.R.id.refreshLayout);
        // Pulling down reloads with -1, which redraws without submitting or paying.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> getWxOrderDetails(-1));
        // initView runs here, before onResume fires the first load, so all views exist when the
        // load callback writes to them.
        initView();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
    }

    /**
     *
     * @param judgechargeScontent 标记0提交选中的费项，标记1校验费项后发起缴费
     */
    private void getWxOrderDetails(int judgechargeScontent) {
        // The progress dialog is dismissed and the refresh gesture finished in both callbacks.
        Dialog dialog = DialogManager.showProgressDialog(mContext, null);
        advanceEnqueue(RetrofitManager.createService(MainService.class).reapair_wo_table(id, 3), new SimpleRetrofitCallback<SimpleResp<WXOrderTableBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<WXOrderTableBean>> call, SimpleResp<WXOrderTableBean> response) {
                refreshLayout.finishRefresh();
                data = response.getData();
                // A new adapter is attached on every load, so the list never keeps rows from an
                // earlier response.
                CollectionOrderAdapter adapter = new CollectionOrderAdapter(OrderPaymentActivity.this, recyclerView, R.layout.collection_order_item);
                recyclerView.setAdapter(adapter);
                // When all three charge categories are empty, the list is the checked charges only
                // if pay_status is 1; otherwise it holds one entry built from finish_order_money,
                // used twice, and the full name4>name5>name6 path.
                if (data.getChargesInfo().getElectricalCharges().size() == 0 && data.getChargesInfo().getDrainageCharges().size() == 0 && data.getChargesInfo().getComprehensiveCharges().size() == 0) {
                    chargesBeans = new ArrayList<>();
                    if (data.getPay_status() == 1) {
                        chargesBeans = data.getChargesInfo().getCheckedCharges();
                        adapter.setNewData(chargesBeans);
                    } else {
                        chargesBeans.add(new WXOrderTableBean.ChargesInfoBean.ChargesBean(String.valueOf(data.getFinish_order_money()), data.getName4() + ">" + data.getName5() + ">" + data.getName6(), -1, 1, String.valueOf(data.getFinish_order_money())));
                        adapter.setNewData(chargesBeans);
                    }
                } else {
                    // With categorized charges the checked charges are always used, and
                    // chargesBeans becomes that same list.
                    chargesBeans = data.getChargesInfo().getCheckedCharges();
                    if (data.getChargesInfo().getCheckedCharges().size() > 0) {
                        adapter.setNewData(chargesBeans);
                    } else {
                        chargesBeans.clear();
                        adapter.setNewData(chargesBeans);
                    }
                }
                // wxViewInit must run after chargesBeans is set, because it sums chargesBeans for
                // the payment text.
                wxViewInit(data);
                // 1 is passed only from ChangePayment's success callback and 0 only from the
                // commit button; any other value, such as -1 from onResume and refresh, stops
                // after redrawing.
                if(judgechargeScontent ==1){
                    judgechargeScontent();
                }
                if (judgechargeScontent == 0){
                    ChangePayment(chargesBeans);
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Call<SimpleResp<WXOrderTableBean>> call, String errCode, String errInfo) {
                refreshLayout.finishRefresh();
                dialog.dismiss();
            }
        });
    }

    /**
     * 点击提交并缴费时验证是否还是统一费项
     */
    private void judgechargeScontent(){
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ro_id", id);
            // chargesContent is added only when the order has categorized charges and the list is
            // not empty; otherwise the body carries just ro_id.
            if ((data.getChargesInfo().getElectricalCharges().size() > 0 || data.getChargesInfo().getDrainageCharges().size() > 0 || data.getChargesInfo().getComprehensiveCharges().size() > 0) && chargesBeans.size() > 0) {
                jsonObject.put("chargesContent", new Gson().toJson(chargesBeans));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(mediaType, jsonObject.toString());
        advanceEnqueue(RetrofitManager.createService(MainService.class).judgechargescontent(body), new SimpleRetrofitCallback<SimpleResp>() {
            @Override
            public void onSuccess(Call<SimpleResp> call, SimpleResp response) {
                String status = response.getStatus();
                // Only status "100" moves on to Pay; any other status returned here leaves the
                // screen as it is.
                if (status.equals("100")){
                    Pay();
                }
            }

            @Override
            public void onError(Call<SimpleResp> call, String errCode, String errInfo) {
                // Error "106" shows the toast asking to choose the charges again and reloads with
                // -1 so the current charges are shown; other errors show nothing.
                if (errCode.equals("106")){
                    Toast.makeText(mContext,"费项信息发生变化，请重新选择！",Toast.LENGTH_SHORT).show();
                    getWxOrderDetails(-1);
                }

            }
        });
    }


    private void wxViewInit(WXOrderTableBean data) {
        // pay_status 1 shows the paid layout with pay time and paid amount and hides the commit
        // button; any other value shows the unpaid layout.
        if (data.getPay_status() == 1) {
            bar.setTitle("已付款工单");
            payment_layout.setVisibility(View.VISIBLE);
            paid.setVisibility(View.VISIBLE);
            no_paymentLayout.setVisibility(View.GONE);
            commit.setVisibility(View.GONE);
            pay_time.setText(data.getPay_time());
            payment_amount.setText(data.getPay_money());
            total_price.setText(data.getPay_money());
        } else {
            bar.setTitle("待付款工单");
            payment_layout.setVisibility(View.GONE);
            paid.setVisibility(View.GONE);
            no_paymentLayout.setVisibility(View.VISIBLE);
        }
        // Payment text is finish_order_money when there are no categorized charges, otherwise the
        // sum of all_price over chargesBeans rounded HALF_UP to two places, for example a single
        // all_price of "1.125" gives 1.13; an empty checked list shows 0.0.
        if (data.getChargesInfo().getElectricalCharges().size() == 0 && data.getChargesInfo().getDrainageCharges().size() == 0 && data.getChargesInfo().getComprehensiveCharges().size() == 0) {
            payment.setText(String.valueOf(data.getFinish_order_money()));
        } else {
            // The size test reads getCheckedCharges while the loop reads chargesBeans; after
            // onSuccess these are the same list in this branch.
            if (data.getChargesInfo().getCheckedCharges().size() > 0) {
                Double f = 0.0;
                for (int i = 0; i < chargesBeans.size(); i++) {
                    // all_price is parsed with Double.valueOf, so a non-numeric value throws
                    // NumberFormatException.
                    Double Date = Double.valueOf(chargesBeans.get(i).all_price);
                    f = f + Date;
                }
                double scale_f = new BigDecimal(f).setScale(2, RoundingMode.HALF_UP).doubleValue();
                payment.setText(String.valueOf(scale_f));
            } else {
                payment.setText("0.0");
            }
        }
        // The short labels replace the middle level with "..."; tapping one toggles the matching
        // full-path text.
        typeText.setText(data.getName1() + ">" + "..." + ">" + data.getName3());
        type_wc.setText(data.getName4() + ">" + "..." + ">" + data.getName6());
        type_text_detail.setText(data.getName1() + ">" + data.getName2() + ">" + data.getName3());
        // Listeners are set again on every load, replacing the previous ones.
        typeText.setOnClickListener(v -> {
            if (type_text_detail.getVisibility() == View.GONE) {
                type_text_detail.setVisibility(View.VISIBLE);
            } else {
                type_text_detail.setVisibility(View.GONE);
            }
        });
        type_wc_detail.setText(data.getName4() + ">" + data.getName5() + ">" + data.getName6());
        type_wc.setOnClickListener(v -> {
            if (type_wc_detail.getVisibility() == View.GONE) {
                type_wc_detail.setVisibility(View.VISIBLE);
            } else {
                type_wc_detail.setVisibility(View.GONE);
            }
        });
        problemText.setText(data.getComplete_desc());
        ArrayList<String> imgData = new ArrayList<>();
        // Photo URLs come from the completion picture list and fill the three-column grid set up
        // in initView.
        for (WXOrderTableBean.RepairPicListBean repairPicList : data.getCompletePicList()) {
            imgData.add(repairPicList.getFileUrl());
        }
        ImagesAdapter adapter = new ImagesAdapter(R.layout.image_item, imgData);
        recyclerImage.setAdapter(adapter);
        address.setText(data.getRepair_address());
        // Editing the bill needs a network connection; RepairChargesActivity gets the same id, and
        // returning here reloads through onResume.
        modify_bill.setOnClickListener(v -> {
            if (NetUtils.hasNetwork(mContext)) {
                Intent intent = new Intent(this, RepairChargesActivity.class);
                intent.putExtra("id", id);
                startActivityForResult(intent, 1);
            } else {
                Toast.makeText(mContext, "当前网络未连接，请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /***
     *
     * @param data 将选中的费项提交
     */
    private void ChangePayment(List<WXOrderTableBean.ChargesInfoBean.ChargesBean> data) {
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ro_id", id);
            // The parameter data shadows the field, so the category checks go through this.data;
            // the chargesContent rule matches judgechargeScontent.
            if ((this.data.getChargesInfo().getElectricalCharges().size() > 0 || this.data.getChargesInfo().getDrainageCharges().size() > 0 || this.data.getChargesInfo().getComprehensiveCharges().size() > 0) && data.size() > 0) {
                jsonObject.put("chargesContent", new Gson().toJson(data));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(mediaType, jsonObject.toString());
        // Success reloads with 1, so validation runs on the order as the server returns it after
        // the update; only the success callback is handled.
        advanceEnqueue(RetrofitManager.createService(MainService.class).updatecharges(body), new SimpleRetrofitCallback<SimpleResp>() {
            @Override
            public void onSuccess(Call<SimpleResp> call, SimpleResp response) {
                getWxOrderDetails(1);

            }
        });
    }
    // 提交并缴费
    private void Pay() {
        // The stored pay serial number is sent only when non-empty, otherwise null is passed.
        advanceEnqueue(RetrofitManager.createService(MainService.class).getpaycode(id, data.getPay_money(), (data.getPaySerialNumber() == null || data.getPaySerialNumber().isEmpty()) ? null : data.getPaySerialNumber()), new SimpleRetrofitCallback<SimpleResp<PayMentBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<PayMentBean>> call, SimpleResp<PayMentBean> response) {
                // The collection screen opens only when the code is "100" and a code URL is
                // present; code "100" without a URL reloads with -1, and any other code does
                // nothing.
                if (response.getData().getCode().equals("100")) {
                    if (response.getData().getCodeUrl() != null) {
                        Intent intent = new Intent(OrderPaymentActivity.this, CollectionOrderActivity.class);
                        intent.putExtra("id", data.getId());
                        if (response.getData().getOrderNo() != null) {
                            // The order number from this response takes precedence over the serial
                            // number already stored on the order.
                            intent.putExtra("paySerialNumber", response.getData().getOrderNo());
                        } else {
                            intent.putExtra("paySerialNumber", data.getPaySerialNumber());
                        }
                        if (data.getChargesInfo().getElectricalCharges().size() == 0 && data.getChargesInfo().getDrainageCharges().size() == 0 && data.getChargesInfo().getComprehensiveCharges().size() == 0) {
                            intent.putExtra("pay_money", data.getPay_money());
                        } else {
                            intent.putExtra("pay_money", data.getPay_money());
                        }
                        // The shown charges travel to the collection screen as a Serializable
                        // extra.
                        intent.putExtra("data", (Serializable) chargesBeans);
                        startActivityForResult(intent, 1);
                    } else {
                        getWxOrderDetails(-1);
                    }
                }
            }

            @Override
            public void onError(Call<SimpleResp<PayMentBean>> call, String errCode, String errInfo) {
                // Without error text the toast shows a generic busy message followed by the error
                // code; otherwise it shows the error text alone.
                if (errInfo == null || errInfo.isEmpty()) {
                    Toast.makeText(mContext, "系统繁忙，请稍后再试" + errCode, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "" + errInfo, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Builds the toolbar and looks up every view field; must run before any load callback, which
     * writes to these fields.
     */
    private void initView() {
        bar = Toolbar.create(this);
        bar.tool_return_btn.setOnClickListener(v -> {
            finish();
        });
        bar.setRightImg(R.drawable.hd_icon_xx);
        bar.tool_right_img_btn.setOnClickListener(v -> {
            startActivity(new Intent(this, MessageActivity.class));
        });
        typeText = findViewById(R.id.type_text);
        problemText = findViewById(R.id.problem_text);
        recyclerImage = findViewById(R.id.RecyclerImage);
        recyclerImage.setLayoutManager(new GridLayoutManager(mContext, 3));
        address = findViewById(R.id.address);
        commit = findViewById(R.id.commit);
        payment = findViewById(R.id.payment);
        pay_time = findViewById(R.id.pay_time);
        paid = findViewById(R.id.paid);
        modify_bill = findViewById(R.id.Modify_bill);
        type_text_detail = findViewById(R.id.type_text_detail);
        type_wc_detail = findViewById(R.id.type_wc_detail);
        type_wc = findViewById(R.id.type_wc);
        total_price = findViewById(R.id.total_price);
        payment_amount = findViewById(R.id.payment_amount);
        payment_layout = findViewById(R.id.payment_layout);
        recyclerView = findViewById(com.wishare.butlerforyuanyang.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        no_paymentLayout = findViewById(R.id.no_payment_layout);
        // Commit checks the network and then reloads with 0 instead of reusing the data on screen,
        // so the save step sends freshly loaded charges.
        commit.setOnClickListener(v -> {
            if (NetUtils.hasNetwork(mContext)) {
                getWxOrderDetails(0);
            } else {
                Toast.makeText(mContext, "当前网络未连接，请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        });

    }

}
