/*
 * Lets the worker choose the charge items of a repair order and send them to the server.
 * loadCharges fetches the order and then does one of two things: it returns the fixed fee at once,
 * or it writes the order's items into the local order cache and builds one RepairChargesFragment
 * per tab. showFragment switches the visible tab. commit reads the items back from that cache and
 * does nothing until loading has built the fragments.
 */
package com.braberel.manager.ui.home.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.google.gson.Gson;
import com.braberel.manager.R;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.OrderDetailsBean;
import com.braberel.manager.ui.home.main.bean.WXOrderTableBean;
import com.braberel.manager.ui.home.main.fragment.RepairChargesFragment;
import com.braberel.manager.ui.home.main.utils.OrderDetailsDaoUtils;
import com.braberel.manager.uitls.DialogManager;
import com.braberel.manager.widget.Toolbar;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * 选择费项 of a repair order ("id"): the drainage, electrical and comprehensive charge items in three
 * tabs, whose counts RepairChargesFragment edits in the cached order (type 1). Confirming sends the
 * chosen items to the server and returns RESULT_CHARGES without data; an order without charge
 * items returns its fixed fee as "free" instead.
 */
public class RepairChargesActivity extends BaseActivity {
    /**
     * One custom result code covers both the fixed-fee case and a successful commit; only the
     * fixed-fee case returns an Intent, carrying "free".
     */
    public static final int RESULT_CHARGES = 2;
    /**
     * The order id from the intent, used for the request, as the cache key and in the commit body.
     */
    private String id;
    /**
     * Stays null until the charges load, so tab switches and commits before then do nothing.
     */
    private Fragment[] fragments;
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repair_charges_activity);
        id = getIntent().getStringExtra("id");
        Toolbar bar = Toolbar.create(this);
        bar.setTitle("选择费项");
        bar.tool_return_btn.setOnClickListener(v -> finish());
        findViewById(R.id.commit).setOnClickListener(v -> commit());
        ((RadioGroup) findViewById(R.id.charges_rg)).setOnCheckedChangeListener((group, checkedId) -> {
            // rb1 and rb2 map to tabs 0 and 1, and any other checked button shows tab 2.
            if (checkedId == R.id.charges_rb1) {
                showFragment(0);
            } else if (checkedId == R.id.charges_rb2) {
                showFragment(1);
            } else {
                showFragment(2);
            }
        });
        loadCharges();
    }

    private void loadCharges() {
        Dialog dialog = DialogManager.showProgressDialog(mContext, null);
        advanceEnqueue(RetrofitManager.createService(MainService.class).reapair_wo_table(id, 3), new SimpleRetrofitCallback<SimpleResp<WXOrderTableBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<WXOrderTableBean>> call, SimpleResp<WXOrderTableBean> response) {
                dialog.dismiss();
                WXOrderTableBean order = response.getData();
                WXOrderTableBean.ChargesInfoBean chargesInfo = order.getChargesInfo();
                // 统一收费：没有费项时带回固定费用
                if (chargesInfo == null || (chargesInfo.getDrainageCharges().isEmpty()
                        && chargesInfo.getElectricalCharges().isEmpty() && chargesInfo.getComprehensiveCharges().isEmpty())) {
                    // The fee goes back as the "free" extra, and the screen closes without
                    // building tabs or touching the cache.
                    Intent intent = new Intent();
                    intent.putExtra("free", order.getOrderMoney());
                    setResult(RESULT_CHARGES, intent);
                    finish();
                    return;
                }
                // Must run before a commit can happen, because chosenCharges reads the items only
                // from the cache and never from this response.
                saveChargesInfo(order);
                fragments = new Fragment[3];
                for (int i = 0; i < fragments.length; i++) {
                    Bundle bundle = new Bundle();
                    // All three fragments get the same id and charges info and differ only in
                    // their index.
                    bundle.putInt("index", i);
                    bundle.putString("id", id);
                    bundle.putSerializable("chargesInfo", chargesInfo);
                    fragments[i] = new RepairChargesFragment();
                    fragments[i].setArguments(bundle);
                }
                showFragment(0);
            }

            @Override
            public void onError(Call<SimpleResp<WXOrderTableBean>> call, String errorCode, String msg) {
                dialog.dismiss();
                // An empty or missing message falls back to the generic busy text, with errorCode
                // appended.
                Toast.makeText(mContext, msg == null || msg.isEmpty() ? "系统繁忙，请稍后再试" + errorCode : msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showFragment(int index) {
        if (fragments == null || currentFragment == fragments[index]) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // Each fragment is added once and afterwards only hidden and shown, so it keeps its views
        // and state across tab switches.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]).commit();
        } else {
            transaction.add(R.id.charges_fragment, fragments[index]).commit();
        }
        // Kept here because the next switch hides this fragment and the reselect check compares
        // against it.
        currentFragment = fragments[index];
    }

    /**
     * The server's charge items replace those of the cached order, which is added when it is not
     * cached yet, so the counts edited in the tabs are stored against the same items.
     */
    private void saveChargesInfo(WXOrderTableBean order) {
        OrderDetailsDaoUtils dao = OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB");
        // The whole table is read and then cleared, and every row is written back, so the other
        // rows stay and only the matching order is rewritten.
        List<OrderDetailsBean> list = dao.queryuserList();
        dao.deleteUsers();
        boolean cached = false;
        for (OrderDetailsBean bean : list) {
            // A row matches only when its type is 1 and it has this order id, and every matching
            // row gets the new charges.
            if (bean.getType() == 1 && id.equals(bean.getId())) {
                // The cached order keeps its other fields, and only chargesInfo is replaced by the
                // server's.
                WXOrderTableBean cachedOrder = new Gson().fromJson(String.valueOf(bean.getOrderDetail()).trim(), WXOrderTableBean.class);
                cachedOrder.setChargesInfo(order.getChargesInfo());
                dao.InsetrtUser(new OrderDetailsBean(new Gson().toJson(cachedOrder), 1, id));
                cached = true;
            } else {
                dao.InsetrtUser(bean);
            }
        }
        if (!cached) {
            // With no cached copy, the whole server order is stored as a type 1 row keyed by id.
            dao.InsetrtUser(new OrderDetailsBean(new Gson().toJson(order), 1, id));
        }
    }

    /**
     * The chosen items (count above 0) of the cached order, each with all_price = count × price.
     */
    private List<WXOrderTableBean.ChargesInfoBean.ChargesBean> chosenCharges() {
        List<WXOrderTableBean.ChargesInfoBean.ChargesBean> chosen = new ArrayList<>();
        for (OrderDetailsBean bean : OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").queryuserList()) {
            if (bean.getType() == 1 && id.equals(bean.getId())) {
                // The three lists are merged in the order drainage, electrical, comprehensive.
                WXOrderTableBean.ChargesInfoBean info = new Gson().fromJson(String.valueOf(bean.getOrderDetail()).trim(), WXOrderTableBean.class).getChargesInfo();
                List<WXOrderTableBean.ChargesInfoBean.ChargesBean> all = new ArrayList<>(info.getDrainageCharges());
                all.addAll(info.getElectricalCharges());
                all.addAll(info.getComprehensiveCharges());
                for (WXOrderTableBean.ChargesInfoBean.ChargesBean charge : all) {
                    // Items with a count of 0 or less are left out. For example, num 2 and
                    // standard_price "15.5" give all_price "31.0".
                    if (charge.num > 0) {
                        charge.all_price = String.valueOf(charge.num * Double.valueOf(charge.getStandard_price()));
                        chosen.add(charge);
                    }
                }
            }
        }
        return chosen;
    }

    private void commit() {
        if (fragments == null) return;
        JSONObject jsonObject = new JSONObject();
        try {
            // The body is a JSON object in which chargesContent holds the chosen items serialized
            // as a JSON string, not as a nested array.
            jsonObject.put("ro_id", id);
            jsonObject.put("chargesContent", new Gson().toJson(chosenCharges()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        advanceEnqueue(RetrofitManager.createService(MainService.class).updatecharges(body), new SimpleRetrofitCallback<SimpleResp>() {
            @Override
            public void onSuccess(Call<SimpleResp> call, SimpleResp response) {
                // Success returns the result code with no data.
                setResult(RESULT_CHARGES);
                finish();
            }

            @Override
            public void onError(Call<SimpleResp> call, String errorCode, String msg) {
                // On failure the screen stays open and the cache keeps its counts, so the user can
                // commit again.
                Toast.makeText(mContext, msg == null || msg.isEmpty() ? "系统繁忙，请稍后再试" + errorCode : msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
