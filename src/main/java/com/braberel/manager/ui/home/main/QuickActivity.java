/*
 * Lets the worker pick a project before creating a repair order. onCreate sets up the list and
 * fetches the projects once with queryProject. A tap opens CreateOrderActivity for the chosen
 * project. The picker finishes as the next screen opens, so going back from the order form does
 * not return here.
 */
package com.braberel.manager.ui.home.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleListResp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braberel.manager.R;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.ui.home.main.adapter.QuickAdapter;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.ProjectBean;
import com.braberel.manager.uitls.CustomToast;
import com.braberel.manager.widget.Toolbar;

import retrofit2.Call;

/**
 * 快速报修：pick the project, then the repair order is created for it.
 */
public class QuickActivity extends BaseActivity {
    private QuickAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick);
        Toolbar bar = Toolbar.create(this);
        bar.setTitle("选择项目");
        bar.tool_return_btn.setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuickAdapter(this, recyclerView, R.layout.layout_quick_item);
        recyclerView.setAdapter(adapter);
        // Row taps arrive through an item touch listener on the RecyclerView, which gives the
        // adapter position.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ProjectBean project = adapter.getItem(position);
                Intent intent = new Intent(mContext, CreateOrderActivity.class);
                // The project id and community name travel as the extras "project_id" and
                // "communityName", and these keys must match what CreateOrderActivity reads.
                intent.putExtra("project_id", project.id);
                intent.putExtra("communityName", project.community_name);
                startActivity(intent);
                finish();
            }
        });
        // Projects are requested once, when the screen opens, and nothing reloads them later.
        advanceEnqueue(RetrofitManager.createService(MainService.class).queryProject(), new SimpleRetrofitCallback<SimpleListResp<ProjectBean>>() {
            @Override
            public void onSuccess(Call<SimpleListResp<ProjectBean>> call, SimpleListResp<ProjectBean> response) {
                if (response.getData() == null || response.getData().isEmpty()) {
                    // With no projects the empty text is set before the data, so the page shows it
                    // and there is nothing to tap.
                    adapter.setEmptyLoadView("暂无项目");
                }
                adapter.setNewData(response.getData());
            }

            @Override
            public void onError(Call<SimpleListResp<ProjectBean>> call, String errorCode, String msg) {
                // On failure only a toast appears, and the adapter gets no data.
                CustomToast.makeNetErrorToast(mContext, msg);
            }
        });
    }
}
