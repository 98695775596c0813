/*
 * Shows the progress log and time summary of one work order, using the id and order type read from
 * the host activity's intent. getData picks a request by gdlx. Type 1 sends two requests:
 * TimeTable fills the time labels, and a second call refills the shared list behind the adapter.
 * Type 2 and every other value send a single request, and extracted renders both its times and its
 * log list. Pull-to-refresh reruns getData with the same id, and each run also posts a delayed
 * message that lets the handler stop the refresh animation on its own.
 */
package com.braberel.manager.ui.home.main.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleListResp;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.braberel.manager.R;
import com.braberel.manager.app.BaseFragment;
import com.braberel.manager.ui.home.main.adapter.ProgressAdapter;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.WXScheduleBean;
import com.braberel.manager.ui.home.main.bean.XJScheduleBean;
import com.braberel.manager.ui.home.main.utils.TransitionTimeBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OrderProgressFragment extends BaseFragment {
    private RecyclerView recycleView;
    /**
     * Backing list handed to the adapter at construction; only the type-1 branch writes to it,
     * clearing and refilling it in place.
     */
    private List<WXScheduleBean> list = new ArrayList<>();
    private ProgressAdapter adapter;
    /**
     * Read once in setContent and used by every getData call; any value other than 1 or 2 falls to
     * the findOrderLoglist branch.
     */
    private int gdlx;
    private TextView handleTime;
    private TextView totalTime;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void setContent() {
        View view = getView();
        recycleView = view.findViewById(R.id.recycle_view);
        totalTime = view.findViewById(R.id.totalTime);
        handleTime = view.findViewById(R.id.handleTime);
        // The refresh layout id is taken from the R class of a different package than the other
        // views.
        refreshLayout = (SmartRefreshLayout) view.findViewById(com.wishare.butlerforyuanyang.R.id.refreshLayout);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ProgressAdapter(R.layout.layout_pending_list, list);
        recycleView.setAdapter(adapter);
        // The id and flags come from the host activity's intent, not from fragment arguments, so
        // every fragment in that activity sees the same values.
        Intent intent = getActivity().getIntent();
        String id = intent.getStringExtra("id");
        //维修 巡检 报事 工单类型(1维修 2巡检 3报事)
        gdlx = intent.getIntExtra("gdlx", 1);
        //index 为 7 时隐藏用时信息
        int index = intent.getIntExtra("index", 1);
        if (index ==7) {
            totalTime.setVisibility(View.GONE);
            handleTime.setVisibility(View.GONE);
        }
        // The lambda parameter shadows the field of the same name; the handler reuses the id
        // captured here, so a refresh always reloads the same order.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            this.getData(id);
        });
        getData(id);
    }

    private void getData(String id) {
        // 3秒后结束刷新动画
        handler.sendEmptyMessageDelayed(0, 3000);
        if (gdlx == 1) {
            // Type 1 runs the time request and the log request independently; each success
            // callback calls finishRefresh itself.
            TimeTable(id);
            advanceEnqueue(RetrofitManager.createService(MainService.class).repairWorkOrderSchedule(id),
                    new SimpleRetrofitCallback<SimpleListResp<WXScheduleBean>>() {
                        @Override
                        public void onSuccess(Call<SimpleListResp<WXScheduleBean>> call, SimpleListResp<WXScheduleBean> resp) {
                            List<WXScheduleBean> data = resp.getData();
                            // Clearing and refilling keeps the adapter bound to the same list
                            // object it was built with.
                            list.clear();
                            list.addAll(data);
                            adapter.setNewData(list);
                            refreshLayout.finishRefresh();
                        }

                        @Override
                        public void onError(Call<SimpleListResp<WXScheduleBean>> call, String errCode, String errorMessage) {
                        }
                    });
        } else if (gdlx == 2) {
            advanceEnqueue(RetrofitManager.createService(MainService.class).maintDetailLog(id),
                    new SimpleRetrofitCallback<SimpleResp<XJScheduleBean>>() {
                        @Override
                        public void onSuccess(Call<SimpleResp<XJScheduleBean>> call, SimpleResp<XJScheduleBean> resp) {
                            extracted(resp);
                        }

                        @Override
                        public void onError(Call<SimpleResp<XJScheduleBean>> call, String errCode, String errorMessage) {

                        }
                    });
        } else {
            advanceEnqueue(RetrofitManager.createService(MainService.class).findOrderLoglist(id),
                    new SimpleRetrofitCallback<SimpleResp<XJScheduleBean>>() {
                        @Override
                        public void onSuccess(Call<SimpleResp<XJScheduleBean>> call, SimpleResp<XJScheduleBean> resp) {
                            extracted(resp);
                        }

                        @Override
                        public void onError(Call<SimpleResp<XJScheduleBean>> call, String errCode, String errorMessage) {
                        }
                    });
        }
    }

    private void extracted(SimpleResp<XJScheduleBean> resp) {
        // Shared by types 2 and 3: it turns one response into the two time labels and the log
        // list.
        XJScheduleBean data = resp.getData();
        // 巡检,和报事的是一样

        String total = "总用时：" + (data.getTotalTime() != 0 ? TransitionTimeBean.timeConversion(data.getTotalTime()) : "--分");

        totalTime.setText(total);
        String Handle = "处理用时：" + (data.getHandleTime() != 0 ? TransitionTimeBean.timeConversion(data.getHandleTime()) : "--分");
        // The second label joins order-taking time and handling time with " | "; each side falls
        // back to "--分" when its value is 0.
        handleTime.setText(data.getOrderTakingTime() != 0 ? ("接单用时：" + TransitionTimeBean.timeConversion(data.getOrderTakingTime()) + " | " + Handle) : ("接单用时：--分" + " | " + Handle));
        List<WXScheduleBean> logList = data.getLogList();

        // The log list goes straight to the adapter; the list field is not updated in this path.
        adapter.setNewData(logList);
        refreshLayout.finishRefresh();
    }

    /*
     * 维修工单的总用时、接单用时和处理用时
     * */
    private void TimeTable(String id) {
        // Unlike extracted, zero times are not replaced with a placeholder here; every value is
        // passed to timeConversion as it is.
        advanceEnqueue(RetrofitManager.createService(MainService.class).RepairWorkorderScheduleincept(id),
                new SimpleRetrofitCallback<SimpleResp<XJScheduleBean>>() {
                    @Override
                    public void onSuccess(Call<SimpleResp<XJScheduleBean>> call, SimpleResp<XJScheduleBean> resp) {
                        XJScheduleBean data = resp.getData();
                        totalTime.setText("总用时：" + TransitionTimeBean.timeConversion(data.getTotalTime()));
                        handleTime.setText("接单用时：" + TransitionTimeBean.timeConversion(data.getOrderTakingTime()) + " | " + "处理用时：" + TransitionTimeBean.timeConversion(data.getHandleTime()));
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed message so finishRefresh is not run after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Built when the fragment is constructed, so it uses the looper of the constructing thread;
     * only message code 0 is acted on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                refreshLayout.finishRefresh();
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_progress;
    }
}
