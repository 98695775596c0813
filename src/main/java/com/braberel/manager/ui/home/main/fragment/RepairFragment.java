/*
 * Shows a paged list of repair records for one device or equipment room in a chosen year. Before
 * setContent, the caller sets id and isEquipmentRoom through either setter; both store the same
 * two fields. getWorkerOrder asks for pages of 10 for the year parsed from the year label. A
 * refresh resets to page 1 and replaces the stored list, and load-more raises the page number and
 * appends. The year picker reloads from page 1 after a choice.
 */
package com.braberel.manager.ui.home.main.fragment;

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

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class RepairFragment extends BaseFragment {

    private int isEquipmentRoom; //是否是设备间
    private TextView repair_num;
    private TextView year;
    private RelativeLayout yearsDateWheelViewRl;
    private YearDateWheel dateWv;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private int page = 1;
    /**
     * Passed as the last argument of getRepairList; it stays null if neither setter was called.
     */
    private String id;
    private Map<String, List<DeviceDetailBean.ListRepairBean>> map;

    public void setEquipmentRoomVeule(String id,int isEquipmentRoom) {
        this.isEquipmentRoom = isEquipmentRoom;
        this.id = id;
    }
    /**
     * Has the same effect as setEquipmentRoomVeule: it stores the id and the equipment-room flag.
     */
    public void setVeule(String stringExtra,int type) {
        this.id = stringExtra;
        isEquipmentRoom =  type;
    }

    /**
     * Records loaded so far across pages, replaced on every successful refresh and read for the
     * count label.
     */
    private List<DeviceRecordingBean.PageInfoBean.ListBean> list;
    private RatrolContentAdapter ratrolContentAdapter;

    @Override
    protected void setContent() {
        initView();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getWorkerOrder(true);
        }).setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            getWorkerOrder(false);
        });
        // The label holds the year followed by 年; getWorkerOrder splits on that suffix to get the
        // year string sent to the server.
        int i = Calendar.getInstance().get(Calendar.YEAR);
        year.setText(i + "年");
        year.setOnClickListener(v -> YearsDateChange());
        getWorkerOrder(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The last constructor argument is 1 here, where PatrolFragment passes 3.
        ratrolContentAdapter = new RatrolContentAdapter(mContext, recyclerView, R.layout.repair_layout_item2,1);
        recyclerView.setAdapter(ratrolContentAdapter);
    }

    private void getWorkerOrder(boolean isRefresh) {
        // A refresh always asks for page 1, whatever page load-more reached.
        if (isRefresh) {
            page = 1;
        }
        String[] split = year.getText().toString().split("年");
        // Arguments are page, page size 10, the equipment-room flag, the year string and the id.
        advanceEnqueue(RetrofitManager.createService(MainService.class).getRepairList(page, 10,isEquipmentRoom, split[0], id),
                new SimpleRetrofitCallback<SimpleResp<DeviceRecordingBean>>() {
                    @Override
                    public void onSuccess(Call<SimpleResp<DeviceRecordingBean>> call, SimpleResp<DeviceRecordingBean> resp) {
                        List<DeviceRecordingBean.PageInfoBean.ListBean> list = resp.getData().getPageInfo().getList();
                        // A refresh always replaces the stored list and the adapter; an empty
                        // load-more page leaves them as they were. The count line still runs.
                        if (isRefresh) {
                            RepairFragment.this.list = list;
                            ratrolContentAdapter.setNewData(list);
                        } else if (list != null && list.size() > 0) {
                            // Assumes an earlier refresh stored a list; otherwise this list is
                            // null.
                            RepairFragment.this.list.addAll(list);
                            ratrolContentAdapter.addData(list);
                        }
                        // The count is the number of records loaded so far, or 0 when nothing is
                        // stored.
                        repair_num.setText("维修" + (RepairFragment.this.list == null ? 0 : RepairFragment.this.list.size()) + "次");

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
     * chosen year, reloads from page 1 and hides the wheel.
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


    private void initView() {
        View view = getView();
        // The recycler and refresh ids come from the other package's R, while the remaining ids
        // use com.braberel.manager.R.
        recyclerView = view.findViewById(com.wishare.butlerforyuanyang.R.id.recycler_view);
        refreshLayout = (SmartRefreshLayout) view.findViewById(com.wishare.butlerforyuanyang.R.id.refreshLayout);
        year = view.findViewById(R.id.year);
        repair_num = view.findViewById(R.id.repair_num);
        yearsDateWheelViewRl = view.findViewById(R.id.yearsDateWheelViewRl);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_repair;
    }
}
