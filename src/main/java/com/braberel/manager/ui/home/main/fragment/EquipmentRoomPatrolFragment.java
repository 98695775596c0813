/*
 * Shows an equipment room's inspection plan and its paged inspection records for a chosen year.
 * setContent binds the views and fills the period, first date and a collapsible content summary
 * from the detail bean. It also sets the year label to the current year and wires pull-to-refresh
 * and load-more to getWorkerOrder before requesting the first page. getWorkerOrder reads the year
 * back from the label text and asks for ten records per page for the room id. The results replace
 * or extend the shared list, whose size drives the count label. Picking a year in the wheel
 * rewrites the label and reloads from page 1.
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
import com.braberel.manager.ui.home.main.bean.DeviceRecordingBean;
import com.braberel.manager.ui.home.main.bean.EquipmentRoomDeviceDetailBean;
import com.braberel.manager.ui.home.pop.YearDateWheel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

/**
 * 设备房详情-巡检内容
 */
public class EquipmentRoomPatrolFragment extends BaseFragment {

    private EquipmentRoomDeviceDetailBean data;
    private TextView period, patrolDate, patrol_content, SpreadAllOver, device_order_num;
    private YearDateWheel dateWv;
    private RelativeLayout yearsDateWheelViewRl;
    private TextView patrol_num,year;
    /**
     * One-based page index. Refresh resets it to 1, and load-more increments it before the
     * request.
     */
    private int page = 1;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView record_recyclerView;
    private RatrolContentAdapter ratrolContentAdapter;
    /**
     * Records loaded so far for the selected year. It is replaced on refresh and appended to on
     * load-more, and its size is what the count label shows.
     */
    private List<DeviceRecordingBean.PageInfoBean.ListBean> list;

    public void setVeule(EquipmentRoomDeviceDetailBean data) {
        this.data = data;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.equipment_room_patrol_fragment;
    }

    @Override
    protected void setContent() {
        initView();
        if (data != null) {
            setData();
        }
        // The label text has the form "<year>年". getWorkerOrder later splits this text to get the
        // year it sends.
        final int year_index = Calendar.getInstance().get(Calendar.YEAR);
        year.setText(year_index + "年");
        year.setOnClickListener(v -> YearsDateChange());
        // Refresh reloads page 1 and replaces the records. Load-more advances the page and
        // appends.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            getWorkerOrder(true);
        }).setOnLoadMoreListener(refreshLayout1 -> {
            page++;
            getWorkerOrder(false);
        });
        getWorkerOrder(true);
        record_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ratrolContentAdapter = new RatrolContentAdapter(mContext, record_recyclerView, R.layout.repair_layout_item2, 3);
        record_recyclerView.setAdapter(ratrolContentAdapter);
    }

    private void setData() {
        // Period codes map as "0" → 日, "1" → 周, "2" → 半月 and "3" → 月; any other string shows 季度.
        if (data.getPeriod().equals("0")) {
            period.setText("日");
        } else if (data.getPeriod().equals("1")) {
            period.setText("周");
        } else if (data.getPeriod().equals("2")) {
            period.setText("半月");
        } else if (data.getPeriod().equals("3")) {
            period.setText("月");
        } else {
            period.setText("季度");
        }
        patrolDate.setText(data.getPatrolDate());
        ArrayList<EquipmentRoomDeviceDetailBean.PatrolContent> patrolContent = data.getPatrolContent();
        StringBuffer contentSb = new StringBuffer();
        // The collapsed view lists only the first two items, numbered from 1, each ending in CRLF.
        // Five items give "1、a\r\n2、b\r\n".
        for (int i = 0; i < patrolContent.size(); i++) {
            if (i < 2) {
                contentSb.append((i + 1) + "、" + patrolContent.get(i).content + "\r\n");
            }
        }
        // The expand toggle is made visible only when there are more than two items; otherwise it
        // keeps its layout visibility.
        if (patrolContent.size() > 2) {
            SpreadAllOver.setVisibility(View.VISIBLE);
        }
        // The header counts every item, for example "巡检内容（共5项）", even while only two are listed.
        device_order_num.setText("巡检内容（共"+patrolContent.size()+"项）");
        patrol_content.setText(contentSb + "");
        // The toggle state is read from the button's own text. If it reads 展开全部, the full list is
        // shown with the up icon and the text switches to 收起全部. Otherwise the list collapses back
        // to two items with the down icon.
        SpreadAllOver.setOnClickListener(v -> {
            if (SpreadAllOver.getText().equals("展开全部")) {
                SpreadAllOver.setText("收起全部");
                Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.up_icon);
                // setCompoundDrawables draws nothing unless the drawable's bounds are set, so they
                // are sized to the drawable's minimum size first.
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                SpreadAllOver.setCompoundDrawables(null, null, drawable1, null);
                StringBuffer stringBuffer2 = new StringBuffer();
                for (int i = 0; i < patrolContent.size(); i++) {
                    stringBuffer2.append((i + 1) + "、" + patrolContent.get(i).content + "\r\n");
                }
                patrol_content.setText(stringBuffer2 + "");
            } else {
                SpreadAllOver.setText("展开全部");
                Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.down_icon);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                SpreadAllOver.setCompoundDrawables(null, null, drawable2, null);
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < patrolContent.size(); i++) {
                    if (i < 2) {
                        stringBuffer.append((i + 1) + "、" + patrolContent.get(i).content + "\r\n");
                    }
                    patrol_content.setText(stringBuffer + "");
                }
            }
        });
    }

    /**
     * Passing true restarts at page 1 and replaces the record list; passing false keeps the
     * current page number and appends.
     */
    private void getWorkerOrder(final boolean isOnRefresh) {
        if (isOnRefresh) {
            page = 1;
        }
        // Element 0 of the split is the digits in front of "年", and that text is sent as the year.
        String[] split = year.getText().toString().split("年");
        advanceEnqueue(
                RetrofitManager.createService(MainService.class).GetPatrolList(page,10,1,split[0],data.getId())
                , new SimpleRetrofitCallback<SimpleResp<DeviceRecordingBean>>() {
                    @Override
                    public void onSuccess(Call<SimpleResp<DeviceRecordingBean>> call, SimpleResp<DeviceRecordingBean> response) {
                        // This local name shadows the fragment's detail-bean field inside the
                        // callback.
                        List<DeviceRecordingBean.PageInfoBean.ListBean> data = response.getData().getPageInfo().getList();
                        // An empty load-more page changes nothing; a refresh with no results
                        // clears the records and count on screen.
                        if (data != null && data.size() > 0) {
                            if (isOnRefresh) {
                                // On refresh the response list itself becomes the shared list and
                                // is handed to the adapter.
                                list = data;
                                ratrolContentAdapter.setNewData(list);
                            } else {
                                list.addAll(data);
                                ratrolContentAdapter.addData(data);
                            }
                            // The count reflects the total loaded. Two full pages give
                            // "巡检记录：（20次）".
                            patrol_num.setText("巡检记录：（" + list.size() + "次）");
                        } else if (isOnRefresh) {
                            list = new ArrayList<>();
                            ratrolContentAdapter.setNewData(list);
                            patrol_num.setText("巡检记录：（" + list.size() + "次）");
                        }
                    }

                    @Override
                    public void onEnd(Call<SimpleResp<DeviceRecordingBean>> call) {
                        // Both indicators are stopped, since the same callback serves refresh and
                        // load-more requests.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }
    private void YearsDateChange() {
        // The wheel is built once on first use and reused afterwards, so the submit listener is
        // registered only once.
        if (dateWv == null) {
            dateWv = new YearDateWheel(yearsDateWheelViewRl, null, true);
            dateWv.setOnSubmitListener(v -> {
                int year = dateWv.getYearCurrentItem();

                // Qualified with the outer class because the local int year shadows the TextView
                // field.
                EquipmentRoomPatrolFragment.this.year.setText(year + "年");
                // Reloading from page 1 discards records that belonged to the previous year.
                getWorkerOrder(true);
                dateWv.hiddenWheelView();
            });
        }
        dateWv.showWheelView();
    }
    private void initView() {
        View view = getView();
        period = (TextView) view.findViewById(R.id.period);
        patrolDate = (TextView) view.findViewById(R.id.patrolDate);
        patrol_content = (TextView) view.findViewById(R.id.patrol_content);
        SpreadAllOver = (TextView) view.findViewById(R.id.Spread_all);
        device_order_num = (TextView) view.findViewById(R.id.device_order_num);
        patrol_num = (TextView) view.findViewById(R.id.patrol_num);
        year = (TextView) view.findViewById(R.id.year);
        yearsDateWheelViewRl = (RelativeLayout) view.findViewById(R.id.yearsDateWheelViewRl);
        refreshLayout=(SmartRefreshLayout)view.findViewById(com.wishare.butlerforyuanyang.R.id.refreshLayout);
        record_recyclerView=(RecyclerView)view.findViewById(R.id.record_recyclerView);

    }
}
