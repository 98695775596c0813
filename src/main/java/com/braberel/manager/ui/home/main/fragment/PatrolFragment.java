/*
 * Shows a device's patrol schedule, its patrol-content and meter-reading items, and a paged list
 * of patrol records for a chosen year. setVeule has to be called before setContent, because
 * setContent renders the schedule and content from the stored lists and then starts the first
 * record request. getWorkerOrder asks for pages of 10 records, using the year parsed from the year
 * label and the id of the first device. A refresh resets to page 1 and replaces the records;
 * load-more raises the page number and appends. patrolList holds everything loaded so far for the
 * count label.
 */
package com.braberel.manager.ui.home.main.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.braberel.manager.R;
import com.braberel.manager.app.BaseFragment;
import com.braberel.manager.ui.home.main.adapter.RatrolContentAdapter;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.DeviceDetailBean;
import com.braberel.manager.ui.home.main.bean.DeviceRecordingBean;
import com.braberel.manager.ui.home.pop.YearDateWheel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

/**
 * Device patrol tab. setVeule supplies the device list; without it (e.g. an instance the system
 * restored) getWorkerOrder requests nothing and the record list stays empty.
 */
public class PatrolFragment extends BaseFragment {
    /**
     * Only the first element is read: its period, patrol_date and id.
     */
    private List<DeviceDetailBean.ListBean> list;
    /**
     * Items of type 2 become meter-reading lines and items of type 1 become patrol-content
     * entries; other types are ignored.
     */
    private List<DeviceDetailBean.ListPatrolBean> dataBean;
    /**
     * One-based page number: refresh resets it to 1, and load-more increments it before the
     * request.
     */
    private int page = 1;

    /**
     * Stores references to the bean's two lists; the bean itself must be non-null.
     */
    public void setVeule(DeviceDetailBean deviceDetailBean) {
        this.dataBean = deviceDetailBean.listPatrol;
        this.list = deviceDetailBean.list;

    }

    private TextView period;
    private TextView patrolDate;
    private TextView patrol_content;
    private TextView MeterReading;
    private TextView SpreadAllOver;
    private TextView device_order_num;
    private TextView meterReadingNum;
    private TextView year;
    private TextView patrol_num;
    private RelativeLayout yearsDateWheelViewRl;
    private YearDateWheel dateWv;
    /**
     * Filled by setViewData and read again by the expand/collapse listener to rebuild the full or
     * shortened text.
     */
    private ArrayList<String> patrolContent = new ArrayList<>();
    /**
     * Records loaded so far across pages; it stays null until the first refresh succeeds.
     */
    private List<DeviceRecordingBean.PageInfoBean.ListBean> patrolList;
    private RecyclerView record_recyclerView;
    private RatrolContentAdapter ratrolContentAdapter;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void setContent() {
        initView();

        // The size check keeps setViewData, which reads element 0, away from an empty list.
        if (dataBean != null && dataBean.size() != 0) {
            setViewData();
        }
        if (this.list != null && this.list.size() != 0) {
            setPatrolDate();
        }
        // The label holds the year followed by 年; getWorkerOrder splits on that suffix, so a label
        // "N年" gives the year string "N".
        int i = Calendar.getInstance().get(Calendar.YEAR);
        year.setText(i + "年");
        year.setOnClickListener(v -> YearsDateChange());

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getWorkerOrder(true);
        }).setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            getWorkerOrder(false);
        });
        record_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created before the first request is sent.
        ratrolContentAdapter = new RatrolContentAdapter(mContext, record_recyclerView, R.layout.repair_layout_item2, 3);
        record_recyclerView.setAdapter(ratrolContentAdapter);
        getWorkerOrder(true);
    }

    /**
     * Maps period codes to labels: 0 to 日, 1 to 周, 2 to 半月, 3 to 月, and any other code to 季度. For
     * example, period 2 shows 半月.
     */
    private void setPatrolDate() {
        if (list.get(0).period == 0) {
            period.setText("日");
        } else if (list.get(0).period == 1) {
            period.setText("周");
        } else if (list.get(0).period == 2) {
            period.setText("半月");
        } else if (list.get(0).period == 3) {
            period.setText("月");
        } else {
            period.setText("季度");
        }
        patrolDate.setText(list.get(0).patrol_date);
    }

    private void initView() {
        View view = getView();
        period = view.findViewById(R.id.period);
        patrolDate = view.findViewById(R.id.patrolDate);
        patrol_content = view.findViewById(R.id.patrol_content);
        MeterReading = view.findViewById(R.id.MeterReading);
        meterReadingNum = view.findViewById(R.id.meterReading_num);
        device_order_num = view.findViewById(R.id.device_order_num);
        SpreadAllOver = view.findViewById(R.id.Spread_all);
        year = view.findViewById(R.id.year);
        patrol_num = view.findViewById(R.id.patrol_num);
        yearsDateWheelViewRl = view.findViewById(R.id.yearsDateWheelViewRl);
        refreshLayout = (SmartRefreshLayout) view.findViewById(com.wishare.butlerforyuanyang.R.id.refreshLayout);
        record_recyclerView = view.findViewById(R.id.record_recyclerView);
    }

    /**
     * Example: items (type 2, "A", "kWh"), (type 1, "B"), (type 1, "C"), (type 1, "D") give meter
     * text "A  kWh\n" and collapsed content "1、B\r\n2、C\r\n". The header counts 3 items, and the
     * expand button shows because 3 > 2.
     */
    private void setViewData() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < dataBean.size(); i++) {
            if (dataBean.get(i).type == 2) {
                stringBuffer.append(dataBean.get(i).content + "  " + dataBean.get(i).unit);
                stringBuffer.append("\n");
            }
            if (dataBean.get(i).type == 1) {
                patrolContent.add(dataBean.get(i).content);
            }
        }
        // Whether 暂无 is shown depends only on the first item's content being null, whatever that
        // item's type is.
        MeterReading.setText(dataBean.get(0).content == null ? "暂无" : stringBuffer);
        StringBuffer stringBuffer1 = new StringBuffer();
        for (int j = 0; j < patrolContent.size(); j++) {
            // The collapsed text keeps the first two entries, numbered from 1.
            if (j < 2)
                stringBuffer1.append(( j + 1 ) + "、" + patrolContent.get(j) + "\r\n");
        }
        // The button is only ever made visible here; its starting visibility comes from the
        // layout.
        if (patrolContent.size() > 2) {
            SpreadAllOver.setVisibility(View.VISIBLE);
        }
        device_order_num.setText("巡检内容(共" + patrolContent.size() + "项)");
        patrol_content.setText(stringBuffer1 + "");
        // The button's text is the only toggle state: when it equals 展开全部 a tap expands the list,
        // and any other text makes the tap collapse it.
        SpreadAllOver.setOnClickListener(v -> {
            if (SpreadAllOver.getText().equals("展开全部")) {
                SpreadAllOver.setText("收起全部");
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.up_icon);
                // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to
                // its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                SpreadAllOver.setCompoundDrawables(null, null, drawable, null);
                StringBuffer stringBufferAll = new StringBuffer();
                for (int k = 0; k < patrolContent.size(); k++) {
                    stringBufferAll.append(( k + 1 ) + "、" + patrolContent.get(k) + "\r\n");
                }
                patrol_content.setText(stringBufferAll + "");
            } else {
                SpreadAllOver.setText("展开全部");
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.down_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                SpreadAllOver.setCompoundDrawables(null, null, drawable, null);
                StringBuffer stringBufferCollect = new StringBuffer();
                for (int m = 0; m < patrolContent.size(); m++) {
                    if (m < 2)
                        stringBufferCollect.append(( m + 1 ) + "、" + patrolContent.get(m) + "\r\n");
                }
                patrol_content.setText(stringBufferCollect + "");
            }
        });
    }

    private void getWorkerOrder(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        // With no device there is nothing to ask for, so both indicators are stopped at once to
        // keep a refresh or load-more from spinning forever.
        if (list == null || list.isEmpty()) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        String[] split = year.getText().toString().split("年");
        // Arguments are page, page size 10, 0, the year string and the first device's id.
        advanceEnqueue(RetrofitManager.createService(MainService.class).GetPatrolList(page, 10, 0, split[0], list.get(0).id),
                new SimpleRetrofitCallback<SimpleResp<DeviceRecordingBean>>() {
                    @Override
                    public void onSuccess(Call<SimpleResp<DeviceRecordingBean>> call, SimpleResp<DeviceRecordingBean> resp) {
                        // The local list shadows the device-list field.
                        List<DeviceRecordingBean.PageInfoBean.ListBean> list = resp.getData().getPageInfo().getList();
                        // An empty load-more page leaves the adapter and patrolList untouched; an
                        // empty refresh clears them. The count below is still refreshed.
                        if (isRefresh) {
                                patrolList = list == null ? new ArrayList<>() : list;
                                ratrolContentAdapter.setNewData(patrolList);
                            } else if (list != null && list.size() > 0) {
                                patrolList.addAll(list);
                                ratrolContentAdapter.addData(list);
                            }
                        // The count is the number of records loaded so far, not a server-side
                        // total.
                        patrol_num.setText("巡检记录：（"+(patrolList == null ? 0 : patrolList.size())+"次）");
                    }

                    @Override
                    public void onEnd(Call<SimpleResp<DeviceRecordingBean>> call) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * The picker is built once, on the first tap, and reused after that. Submitting writes the
     * chosen year to the label, reloads from page 1 and hides the wheel.
     */
    private void YearsDateChange() {
        if (dateWv == null) {
            dateWv = new YearDateWheel(yearsDateWheelViewRl, null, true);
            dateWv.setOnSubmitListener(v -> {
                int i = dateWv.getYearCurrentItem();
                year.setText(i + "年");
                getWorkerOrder(true);
                dateWv.hiddenWheelView();
            });
        }
        dateWv.showWheelView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_patrol;
    }
}
