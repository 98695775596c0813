/*
 * Shows the worker's messages, fetched with getAppMessage(0), and marks a message read when it is
 * tapped. onCreate sets up the list and its touch listener, and loadMessages fills the adapter.
 * readMessage sends the mark-read call and, on success, calls loadMessages again, so the list
 * always shows the server's state rather than a local edit.
 */
package com.braberel.manager.ui.home.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleListResp;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braberel.manager.R;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.ui.home.main.adapter.MessageListAdapter;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.AppMessageBean;
import com.braberel.manager.uitls.CustomToast;
import com.braberel.manager.widget.Toolbar;

import retrofit2.Call;

/**
 * 消息：the worker's unread messages; tapping one marks it read and the list is loaded again.
 */
public class MessageActivity extends BaseActivity {
    private MessageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        Toolbar bar = Toolbar.create(this);
        bar.setTitle("消息");
        bar.tool_return_btn.setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageListAdapter(this, recyclerView, R.layout.layout_message_item);
        recyclerView.setAdapter(adapter);
        // Taps come from an item touch listener on the RecyclerView, and the position it reports
        // is used to take the row from the adapter.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The adapter's current item at that position is sent, and the row is not removed
                // locally.
                readMessage(adapter.getItem(position));
            }
        });
        loadMessages();
    }

    //未读消息
    private void loadMessages() {
        advanceEnqueue(RetrofitManager.createService(MainService.class).getAppMessage(0), new SimpleRetrofitCallback<SimpleListResp<AppMessageBean>>() {
            @Override
            public void onSuccess(Call<SimpleListResp<AppMessageBean>> call, SimpleListResp<AppMessageBean> response) {
                if (response.getData() == null || response.getData().isEmpty()) {
                    // The empty text is set first, so a null or empty reply leaves the empty view
                    // showing, also when the list reloads after the last message is read.
                    adapter.setEmptyLoadView("暂无消息");
                }
                adapter.setNewData(response.getData());
            }

            @Override
            public void onError(Call<SimpleListResp<AppMessageBean>> call, String errorCode, String msg) {
                CustomToast.makeNetErrorToast(mContext, msg);
            }
        });
    }

    //标记已读
    private void readMessage(AppMessageBean bean) {
        // The mark-read call is keyed by the message id alone.
        advanceEnqueue(RetrofitManager.createService(MainService.class).getUpdateMessage(bean.getId()), new SimpleRetrofitCallback<SimpleResp<String>>() {
            @Override
            public void onSuccess(Call<SimpleResp<String>> call, SimpleResp<String> response) {
                // The whole list is fetched again instead of removing the row, so its order and
                // content come from the server.
                loadMessages();
            }

            @Override
            public void onError(Call<SimpleResp<String>> call, String errorCode, String msg) {
                // A failed mark-read leaves the list as it was, so the message stays and can be
                // tapped again.
                CustomToast.makeNetErrorToast(mContext, msg);
            }
        });
    }
}
