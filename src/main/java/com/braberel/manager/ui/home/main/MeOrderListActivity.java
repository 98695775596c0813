/*
 * Lists the signed-in worker's work orders. onCreate sets up the toolbar and the list, then
 * loadOrders fetches the orders once and passes them to the adapter. The screen has no paging and
 * no refresh, so the list only reloads when the screen is opened again.
 */
package com.braberel.manager.ui.home.main;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleListResp;

import com.braberel.manager.R;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.ui.home.main.adapter.MeOrderListAdapter;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.MeOrderBean;
import com.braberel.manager.uitls.CustomToast;
import com.braberel.manager.widget.Toolbar;

import retrofit2.Call;

/**
 * 我的工单：every order of the signed-in worker with its type and status.
 */
public class MeOrderListActivity extends BaseActivity {
    /**
     * Created in onCreate before loadOrders runs, so the callbacks can always use it.
     */
    private MeOrderListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_order_list);
        Toolbar bar = Toolbar.create(this);
        bar.setTitle("我的工单");
        bar.tool_return_btn.setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the list view and the row layout it inflates for each order.
        adapter = new MeOrderListAdapter(this, recyclerView, R.layout.layout_me_order_item);
        recyclerView.setAdapter(adapter);
        loadOrders();
    }

    private void loadOrders() {
        advanceEnqueue(RetrofitManager.createService(MainService.class).getQueryOrderList(), new SimpleRetrofitCallback<SimpleListResp<MeOrderBean>>() {
            @Override
            public void onSuccess(Call<SimpleListResp<MeOrderBean>> call, SimpleListResp<MeOrderBean> response) {
                if (response.getData() == null || response.getData().isEmpty()) {
                    // The empty message is set before the data, so an empty or missing list shows
                    // it instead of a blank page.
                    adapter.setEmptyLoadView("暂无工单");
                }
                adapter.setNewData(response.getData());
            }

            @Override
            public void onError(Call<SimpleListResp<MeOrderBean>> call, String errorCode, String msg) {
                // On failure only a network-error toast appears, and the adapter gets no data.
                CustomToast.makeNetErrorToast(mContext, msg);
            }
        });
    }
}
