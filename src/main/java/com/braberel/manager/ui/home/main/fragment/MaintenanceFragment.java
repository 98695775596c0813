/*
 * Shows one device's maintenance contract details and a paged, year-filtered list of its
 * maintenance records, with pull-to-refresh and load-more. The host passes in the device detail
 * through setVeule, and setContent then fills the contract fields from the first maintenance entry
 * and starts the first record request. Refresh, load-more and the year picker all go through
 * getWorkerOrder, which shares the page counter, the record list and the adapter. The year shown
 * in the year label is the filter sent with each request, so changing it reloads from page one.
 */
package com.braberel.manager.ui.home.main.fragment;

import android.content.Intent;
import android.net.Uri;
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
import com.braberel.manager.ui.home.pop.TwoItemsDialog;
import com.braberel.manager.ui.home.pop.YearDateWheel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

public class MaintenanceFragment extends BaseFragment {
    private TextView maintDate;
    private TextView lastMaintDate;
    private TextView maintCompanyType;
    private TextView chargerUserName;
    private TextView contractTo;
    private TextView maintCompany;
    private TextView contract_from;
    private TextView wb_period;
    private RecyclerView record_recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * One-based page number for the record request; reset to 1 on every new load and bumped before
     * each load-more request.
     */
    private int page = 1;
    private TextView year;
    private TextView maintenance_num;
    private YearDateWheel dateWv;
    private RelativeLayout yearsDateWheelViewRl;
    private RatrolContentAdapter ratrolContentAdapter;
    private DeviceDetailBean detailBean;
    /**
     * Records loaded so far across pages; its size is the count shown in the record-count label.
     */
    private List<DeviceRecordingBean.PageInfoBean.ListBean> list;

    /**
     * Must run before setContent, because the first record request reads detailBean.list.get(0).id
     * and the contract fields come from listMaint.
     */
    public void setVeule(DeviceDetailBean bean) {
        dataBean = bean.listMaint;
        detailBean = bean;
    }

    private List<DeviceDetailBean.ListMaintBean> dataBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_maintenance;
    }

    @Override
    protected void setContent() {
        // Views must be bound first, since every later step reads them.
        initView();
        // Only the first maintenance entry fills the contract fields; with none, the fields keep
        // their layout text.
        if (dataBean != null && dataBean.size() != 0) {
            setViewData(dataBean.get(0));
        }
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getWorkerOrder(true);
        }).setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request, so load-more asks for the next page of 10.
            page++;
            getWorkerOrder(false);
        });
        // The label starts on the current calendar year, followed by 年, which getWorkerOrder later
        // strips off.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        year.setText(currentYear + "年");
        year.setOnClickListener(v -> YearsDateChange());
        //初始化维保记录
        record_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ratrolContentAdapter = new RatrolContentAdapter(mContext, record_recyclerView, R.layout.repair_layout_item2, 2);
        record_recyclerView.setAdapter(ratrolContentAdapter);
        // Runs after the adapter is set, since the response callback writes into it.
        getWorkerOrder(true);
    }

    private void initView() {
        View view = getView();
        maintDate = (TextView) view.findViewById(R.id.maint_date);
        lastMaintDate = (TextView) view.findViewById(R.id.last_maint_date);
        maintCompanyType = (TextView) view.findViewById(R.id.maint_company_type);
        chargerUserName = (TextView) view.findViewById(R.id.charger_user_name);
        contractTo = (TextView) view.findViewById(R.id.contract_to);
        maintCompany = (TextView) view.findViewById(R.id.maint_company);
        contract_from = (TextView) view.findViewById(R.id.contract_from);
        wb_period = (TextView) view.findViewById(R.id.wb_period);
        record_recyclerView = (RecyclerView) view.findViewById(R.id.record_recyclerView);
        refreshLayout = (SmartRefreshLayout) view.findViewById(com.wishare.butlerforyuanyang.R.id.refreshLayout);
        year = (TextView) view.findViewById(R.id.year);
        maintenance_num = (TextView) view.findViewById(R.id.maintenance_num);
        yearsDateWheelViewRl = (RelativeLayout) view.findViewById(R.id.yearsDateWheelViewRl);
    }

    /**
     * When isNew is true the load starts from page 1 and replaces the records; otherwise it
     * appends the current page.
     */
    private void getWorkerOrder(boolean isNew) {
        if (isNew) page = 1;

        String yearMonth = year.getText().toString();
        // Splitting on 年 leaves the year digits in split[0], which is sent as the year filter; 0
        // and 10 are the other fixed request arguments, with 10 as the page size.
        String[] split = yearMonth.split("年");
        advanceEnqueue(
                RetrofitManager.createService(MainService.class)
                        .getMaintlist(page, 10, 0, split[0], detailBean.list.get(0).id),
                new SimpleRetrofitCallback<SimpleResp<DeviceRecordingBean>>() {
                    @Override
                    public void onSuccess(Call<SimpleResp<DeviceRecordingBean>> call, SimpleResp<DeviceRecordingBean> res) {
                        List<DeviceRecordingBean.PageInfoBean.ListBean> listMaintBean = res.getData().getPageInfo().getList();
                        // An empty or null page clears the adapter and the list on a new load;
                        // on load-more it leaves both untouched.
                        if (isNew && (listMaintBean == null || listMaintBean.isEmpty())) {
                            list = new ArrayList<>();
                            ratrolContentAdapter.setNewData(new ArrayList<>());
                        }
                        // After a new load, list is always non-null, so a later load-more can
                        // append to it.
                        if (listMaintBean != null
                                && listMaintBean.size() > 0) {
                            if (isNew) {
                                list = listMaintBean;
                                ratrolContentAdapter.setNewData(listMaintBean);
                            } else {
                                list.addAll(listMaintBean);
                                ratrolContentAdapter.addData(listMaintBean);
                            }
                        }
                        // The count is of records held locally across loaded pages, not a server
                        // total.
                        maintenance_num.setText("维保记录:(" + (list == null ? 0 : list.size()) + ")次");
                    }

                    @Override
                    public void onEnd(Call<SimpleResp<DeviceRecordingBean>> call) {
                        // Both indicators are stopped on every end of a call, because one method
                        // serves both refresh and load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }
        );
    }

    /**
     * Null fields leave whatever the view already shows, so stale text is not cleared.
     */
    private void setViewData(DeviceDetailBean.ListMaintBean listMaintBean) {
        if (listMaintBean.last_maint_date != null) {
            lastMaintDate.setText(listMaintBean.last_maint_date);
        }
        // Only codes 1, 2 and 3 are mapped; any other code leaves the label unchanged.
        if (listMaintBean.maint_company_type != null) {
            switch (listMaintBean.maint_company_type) {
                case "1":
                    maintCompanyType.setText("原厂维保");
                    break;
                case "2":
                    maintCompanyType.setText("外委维保");
                    break;
                case "3":
                    maintCompanyType.setText("集团维保");
                    break;
            }
        }
        // Periods 0 to 3 map to day, week, half month and month; every other value, negative ones
        // included, shows quarter.
        if (listMaintBean.period == 0) {
            wb_period.setText("日");
        } else if (listMaintBean.period == 1) {
            wb_period.setText("周");
        } else if (listMaintBean.period == 2) {
            wb_period.setText("半月");
        } else if (listMaintBean.period == 3) {
            wb_period.setText("月");
        } else {
            wb_period.setText("季度");
        }
        // Missing name or phone is written back into the bean as "-", so the label never shows
        // "null".
        if (listMaintBean.charger_user_name == null) {
            listMaintBean.charger_user_name = "-";
        }
        if (listMaintBean.charger_user_phone == null) {
            listMaintBean.charger_user_phone = "-";
        } else {
            // The tap handler is attached only when a real phone is present.
            CallPhone(chargerUserName, listMaintBean.charger_user_phone);
        }
        chargerUserName.setText(listMaintBean.charger_user_name + " 电话：" + listMaintBean.charger_user_phone);
        if (listMaintBean.maint_date != null) {
            maintDate.setText(listMaintBean.maint_date);
        }
        if (listMaintBean.contract_to != null) {
            contractTo.setText(listMaintBean.contract_to);
        }
        if (listMaintBean.maint_company != null) {
            maintCompany.setText(listMaintBean.maint_company);
        }
        if (listMaintBean.contract_from != null) {
            contract_from.setText(listMaintBean.contract_from);
        }
    }

    /**
     * A tap opens a confirm dialog; confirming opens the dialer pre-filled with the number through
     * ACTION_DIAL, which does not place the call itself.
     */
    private void CallPhone(TextView view, String phone) {

        view.setOnClickListener(v -> {
            if (phone != null) {
                // Any phone text containing "null" is ignored, so a tap does nothing.
                if (!phone.contains("null")) {
                    TwoItemsDialog dialog = new TwoItemsDialog(mContext, phone);
                    dialog.setDialogListener(new TwoItemsDialog.DialogListener() {
                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void commit() {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    private void YearsDateChange() {
        // The wheel and its submit listener are built once and reused on later taps.
        if (dateWv == null) {
            dateWv = new YearDateWheel(yearsDateWheelViewRl, null, true);
            dateWv.setOnSubmitListener(v -> {
                //获取年
                int currentYear = dateWv.getYearCurrentItem();
                year.setText(currentYear + "年");
                // A new year restarts paging from page 1 and replaces the list.
                getWorkerOrder(true);
                // The wheel is hidden only after the reload is queued.
                dateWv.hiddenWheelView();
            });
        }
        dateWv.showWheelView();
    }
}
