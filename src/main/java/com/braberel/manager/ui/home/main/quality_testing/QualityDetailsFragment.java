/*
 * Shows the details of one work order, picked by the "id" and "gdlx" arguments. A "gdlx" of 1 is a
 * repair order, 2 is a maintenance order, and any other value is a patrol inspection order.
 * setContent binds the views first, then hides the sections that do not apply and starts one
 * MainService request under a progress dialog. The matching set*Layout method fills the labels,
 * lists and contact rows from the response; on an error, toast reports it. Work-content lists
 * first show at most two items. controlWorkOpen later swaps between that preview and the full
 * list, using the adapters and lists that the layout step stored in fields.
 */
package com.braberel.manager.ui.home.main.quality_testing;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.google.gson.reflect.TypeToken;
import com.braberel.manager.R;
import com.braberel.manager.app.BaseFragment;
import com.braberel.manager.ui.home.main.adapter.CollectionOrderAdapter;
import com.braberel.manager.ui.home.main.adapter.ImagesAdapter;
import com.braberel.manager.ui.home.main.adapter.JobCenteentAdapter;
import com.braberel.manager.ui.home.main.adapter.MeterReadingDTOAdapter;
import com.braberel.manager.ui.home.main.adapter.PatrolDeviceAdapter;
import com.braberel.manager.ui.home.main.adapter.XJCententAdapter;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.MaintBean;
import com.braberel.manager.ui.home.main.bean.WBOrderDetailBean;
import com.braberel.manager.ui.home.main.bean.WXOrderTableBean;
import com.braberel.manager.ui.home.main.bean.XJOrderDetailsBean;
import com.braberel.manager.ui.home.main.utils.TransitionTimeBean;
import com.braberel.manager.ui.home.pop.TwoItemsDialog;
import com.braberel.manager.uitls.DialogManager;
import com.braberel.manager.uitls.NetUtils;
import com.braberel.manager.widget.NormalImageShowLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Handles clicks for the three views registered in setContent, and keeps the loaded lists and
 * adapters so the expand toggles can switch data later.
 */
public class QualityDetailsFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout close;

    private TextView address;
    private TextView name;
    private TextView phone1;
    private TextView name2;
    private TextView phone2;

    private RelativeLayout phoneLayout1;
    private RelativeLayout phoneLayout2;
    private RelativeLayout type_layout;
    private RelativeLayout photo_layout;
    private RelativeLayout finish_classify_layout;   //完成分类显示
    private RelativeLayout Quality_inspection_result_layout;

    private LinearLayout equipment_layout;
    private LinearLayout equipment_no_layout;
    private LinearLayout wb_xj_layout;
    private LinearLayout repairs_time_Layout;
    private LinearLayout cbLayout;
    private TextView open_text;
    private View charges_line;
    private View work_line;
    private LinearLayout payment_layout;
    private LinearLayout work_layout;

    private TextView dispose_time, money, orderNo;
    private TextView type_text, type_text_detail;
    private TextView date;
    private TextView Other_work_content_title; //维保其他工作内容标题;
    private TextView Other_work_content;
    private TextView work_open;
    private TextView repairs_time;
    private TextView equipment;
    private TextView equipment_no;
    private TextView total_price;
    private TextView pay_time;
    private TextView payment_amount;
    private TextView work_num;           //共几项
    private TextView type_wc;
    private TextView complete_desc; //完工描述
    private TextView type_wc_detail;
    private TextView address_title;
    private TextView problem_title, deviceCode_title, meter_title;
    private TextView mode_text, data_title;
    private TextView finish_time, finish_address;
    private TextView problemText;
    private TextView inspection_method; //巡检方式
    private TextView phone_name_text;
    private TextView statusTitle;

    private TextView cb_num;

    private NormalImageShowLayout imgShowLayout;
    private RecyclerView recyclerImage;
    private RecyclerView charges_recyclerView;
    private RecyclerView work_recycler_view;
    private RecyclerView cb_recycler_view;
    /**
     * Order type read from the arguments, defaulting to 1. It decides which loader runs, and it
     * also decides which adapter controlWorkOpen swaps and whether controlOpen reveals
     * wb_xj_layout.
     */
    private int gdlx; //工单类型
    /**
     * Order id passed unchanged to every detail request.
     */
    private String id;

    private JobCenteentAdapter jobCenteentAdapter;
    private XJCententAdapter xjCententAdapter;

    /**
     * Full patrol content list; the matching closePatrolContentBeans holds the first two entries
     * shown while collapsed.
     */
    private List<XJOrderDetailsBean.PatrolContentBean> patrolContent;
    /**
     * Full maintenance item list parsed from JSON; closeMaintBeans holds its collapsed two-item
     * preview.
     */
    private List<MaintBean> maintList;
    private ArrayList<XJOrderDetailsBean.PatrolContentBean> closePatrolContentBeans;
    private ArrayList<MaintBean> closeMaintBeans;

    @Override
    protected void setContent() {
        // getArguments is dereferenced directly, so the fragment must be created with an arguments
        // bundle that carries the order id.
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        gdlx = bundle.getInt("gdlx", 1);
        // Views must be bound before the loaders run, because each loader hides or shows layouts
        // through these fields right away.
        initView();
        // Any value other than 1 or 2 falls through to the patrol branch, so 3 or an unexpected
        // number both load inspection details.
        if (gdlx == 1) {
            statusTitle.setText("维修工单");
            loadWXDetails();
        } else if (gdlx == 2) {
            statusTitle.setText("维保工单");
            loadWBDetails();
        } else {
            statusTitle.setText("巡检工单");
            loadXJDetails();
        }

        // These listeners are attached after the request starts, but the response arrives
        // asynchronously, so they are in place before the user can act on the loaded data.
        open_text.setOnClickListener(this);
        Quality_inspection_result_layout.setOnClickListener(this);

        work_open.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_text: //全部展开
                controlOpen();
                break;
            case R.id.work_open:  //工作内容
                controlWorkOpen();
                break;
            case R.id.Quality_inspection_result_layout:  //质检结果
                // Opens the result screen with no extras, so it receives neither the order id nor
                // the type.
                Intent intent = new Intent(getActivity(), QualityInspectionResultActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.quality_details_fragment;
    }

    //巡检
    private void loadXJDetails() {
        // Patrol orders have no repair category, photos, device row, second contact or report
        // time, so those sections are hidden before data arrives.
        viewGone(type_layout, photo_layout, equipment_layout, phoneLayout2, repairs_time_Layout);

        // The progress dialog is dismissed on both outcomes: directly after success, or inside
        // toast on error.
        final Dialog dialog = DialogManager.showProgressDialog(getContext(), (String) null);
        advanceEnqueue(RetrofitManager.createService(MainService.class).getXJOrderBeanAction(id), new SimpleRetrofitCallback<SimpleResp<XJOrderDetailsBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<XJOrderDetailsBean>> call, SimpleResp<XJOrderDetailsBean> response) {
                XJOrderDetailsBean xjOrderDetailsBean = response.getData();
                // The layout is filled before the dialog closes, so the user never sees a
                // half-filled screen without the spinner.
                setXJLayout(xjOrderDetailsBean);
                dialog.dismiss();
            }

            @Override
            public void onError(Call<SimpleResp<XJOrderDetailsBean>> call, String errCode, String errMsg) {
                toast(errCode, errMsg, dialog);
            }
        });
    }

    //巡检
    private void setXJLayout(XJOrderDetailsBean data) {
        if (data.getHandleTime() != null) {
            // The handle time arrives as a numeric string and is parsed to a long timestamp before
            // formatting. When it is null, the field keeps its layout default.
            String conversion = TransitionTimeBean.timeConversion(Long.parseLong(data.getHandleTime()));
            dispose_time.setText(conversion);  //时间戳转换
        }
        // Wraps the raw amount in a currency sign and unit, e.g. a service money of 50 shows as
        // "￥50元".
        money.setText("￥" + data.getService_money() + "元");
        orderNo.setText("" + data.getSerial_order_number());
        equipment_no.setText(data.getSerialNum()); //设备编号

        mode_text.setText("巡检方式");
        inspection_method.setText(data.getPatrolType());

        data_title.setText("计算巡检日期");
        date.setText(data.getPatrolDate());
        phone_name_text.setText("巡检执行人");
        setNameAndPhone(data.getChargerUserName(), data.getChargerUserPhone());
        // The phone number is read from phone1 after setNameAndPhone. If the contact was missing,
        // this is whatever text the layout already held.
        CallPhone(phone1, phone1.getText().toString());

        //处理内容
        patrolContent = data.getPatrolContent();
        // Builds the collapsed preview. For 5 items it holds items 0 and 1 and the counter reads "
        // (共5项)"; for 1 or 2 items it holds them all.
        if (patrolContent != null) {
            closePatrolContentBeans = new ArrayList<>();
            if (patrolContent.size() > 2) {
                closePatrolContentBeans.add(patrolContent.get(0));
                closePatrolContentBeans.add(patrolContent.get(1));
            } else {
                closePatrolContentBeans.addAll(patrolContent);
            }
            // The adapter is built with the full list, then immediately given the preview, so the
            // screen starts collapsed while the full list stays in patrolContent.
            xjCententAdapter = new XJCententAdapter(R.layout.xj_centent_item, patrolContent, 6);
            work_recycler_view.setAdapter(xjCententAdapter);
            xjCententAdapter.setNewData(closePatrolContentBeans);
            work_num.setText(" (共" + patrolContent.size() + "项)");
        } else {
            // Without patrol content there is nothing to expand, so the work section and its
            // toggle are hidden and the device or meter list is shown at once.
            viewGone(work_layout, work_recycler_view, work_open);
            viewVisible(cbLayout, cb_recycler_view);
        }

        // Source type 1 is a device-room patrol, which swaps the address and problem labels and
        // lists patrol devices. Any other type lists meter readings with their own item layout.
        if (data.getPatrol_source_type() == 1) {
            address_title.setText("巡检设备房");
            address.setText(data.getName());
            problem_title.setText("巡检位置");
            problemText.setText(data.getAddress());
            deviceCode_title.setText("设备房编号");
            meter_title.setText("巡检设备");
            List patrolDeviceList = data.getPatrolDeviceList();
            PatrolDeviceAdapter patrolDeviceAdapter = new PatrolDeviceAdapter(R.layout.xj_centent_item, patrolDeviceList, data, 6);
            cb_recycler_view.setAdapter(patrolDeviceAdapter);
            patrolDeviceAdapter.setNewData(patrolDeviceList);
            // The counter uses the device list size, so the list must be non-null for this branch.
            cb_num.setText(" (共" + patrolDeviceList.size() + "项)");
        } else {
            address_title.setText("设备位置");
            address.setText(data.getAddress());
            problem_title.setText("巡检设备");
            problemText.setText(data.getName());
            List meter_reading = data.getMeter_reading();
            MeterReadingDTOAdapter adapter = new MeterReadingDTOAdapter(R.layout.layout_mr_list_view, meter_reading, 6);
            // Replaces the linear layout manager set in initView with a new one before the meter
            // adapter is attached.
            cb_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
            cb_recycler_view.setAdapter(adapter);
            adapter.setNewData(meter_reading);
            cb_num.setText(" (共" + meter_reading.size() + "项)");
        }
    }

    //维保工单
    private void loadWBDetails() {
        // Maintenance orders hide the same sections as patrol orders before loading.
        viewGone(type_layout, photo_layout, equipment_layout, phoneLayout2, repairs_time_Layout);
        final Dialog dialog = DialogManager.showProgressDialog(mContext, (String) null);
        advanceEnqueue(RetrofitManager.createService(MainService.class).getWBOrderDetailBean(id), new SimpleRetrofitCallback<SimpleResp<WBOrderDetailBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<WBOrderDetailBean>> call, SimpleResp<WBOrderDetailBean> response) {
                WBOrderDetailBean data = response.getData();
                // A null payload leaves the views untouched, but the dialog is still dismissed
                // below.
                if (data != null) {
                    setWBLayout(data);
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Call<SimpleResp<WBOrderDetailBean>> call, String errCode, String errMsg) {
                toast(errCode, errMsg, dialog);
            }
        });
    }

    private void setWBLayout(WBOrderDetailBean data) {
        // Only the first entries of the title and detail lists are read; both lists must be
        // non-empty.
        WBOrderDetailBean.TitleBean title = data.getTitle().get(0);
        WBOrderDetailBean.DetailBean detail = data.getDetail().get(0);

        // Three cases apply. With a network, the finish value is parsed as a timestamp and
        // formatted by timeConversionDS. Offline, the raw string is shown as is. When it is null,
        // "0分钟" (zero minutes) is shown.
        if (title.getFinish() != null) {
            if (NetUtils.hasNetwork(mContext)) {
                String finish = TransitionTimeBean.timeConversionDS(Long.parseLong(title.getFinish()));
                dispose_time.setText(finish);
            } else {
                dispose_time.setText(title.getFinish());
            }
        } else {
            dispose_time.setText("0分钟");
        }

        money.setText("￥" + title.getService_money() + "元");
        orderNo.setText("" + detail.getSerial_number());

        address_title.setText("设备位置");
        address.setText(detail.getAddress());

        problem_title.setText("维保设备");
        problemText.setText(detail.getDevice_name());

        equipment_no.setText(detail.getSerial_num());
        // Work type 1 shows Bluetooth and 2 shows QR code; every other value, including 0, shows
        // NFC.
        if (detail.getWork_type() == 1) {
            inspection_method.setText("蓝牙");
        } else if (detail.getWork_type() == 2) {
            inspection_method.setText("二维码");
        } else {
            inspection_method.setText("NFC");
        }

        date.setText(detail.getMaint_date());
        phone_name_text.setText("维保执行人");
        setNameAndPhone(detail.getCharger_user_name(), detail.getCharger_user_phone());
        CallPhone(phone1, phone1.getText().toString());

        finish_time.setText(title.getFinish_time());

        //处理项目
        String maint_content = detail.getMaint_content();
        // maint_content is a JSON array of MaintBean, decoded with a Gson TypeToken. It gets the
        // same two-item preview as patrol content, but here the adapter starts directly on the
        // preview list.
        if (maint_content != null && !maint_content.isEmpty()) {
            maintList = new Gson().fromJson(maint_content, new TypeToken<List<MaintBean>>() {
            }.getType());
            closeMaintBeans = new ArrayList<>();
            if (maintList.size() > 2) {
                closeMaintBeans.add(maintList.get(0));
                closeMaintBeans.add(maintList.get(1));
            } else {
                closeMaintBeans.addAll(maintList);
            }
            jobCenteentAdapter = new JobCenteentAdapter(R.layout.layout_job_centent, closeMaintBeans, 6);
            work_recycler_view.setAdapter(jobCenteentAdapter);
            jobCenteentAdapter.setNewData(closeMaintBeans);
            work_num.setText("(共" + maintList.size() + "项)");
        } else {
            // With no maintenance items, the work section is hidden and the other-work text is
            // shown in its place.
            viewGone(work_layout, work_recycler_view, work_open);
            viewVisible(Other_work_content_title, Other_work_content);
        }

        String jsonStr = detail.getSupplement();
        // A null or empty supplement is replaced by a single space rather than left with the
        // layout's default text.
        if ((jsonStr == null) || (jsonStr.length() <= 0)) {
            Other_work_content.setText(" ");
        } else {
            Other_work_content.setText(detail.getSupplement());
        }

    }

    /**
     * Fills only the first contact row. If either the name or the phone is empty, the whole row is
     * hidden rather than partly filled.
     */
    private void setNameAndPhone(String chargerName, String chargerPhone) {
        if (TextUtils.isEmpty(chargerName) || TextUtils.isEmpty(chargerPhone)) {
            phoneLayout1.setVisibility(View.GONE);
        } else {
            name.setText(chargerName);
            phone1.setText(chargerPhone);
        }

    }

    //维修
    private void loadWXDetails() {
        // Repair orders show the finish classification and hide the work-content list, its divider
        // and its toggle.
        viewVisible(finish_classify_layout);
        viewGone(work_line, work_layout, work_open);
        final Dialog dialog = DialogManager.showProgressDialog(getContext(), (String) null);
        // The order id is sent together with the fixed argument 3 to fetch the repair table.
        advanceEnqueue(RetrofitManager.createService(MainService.class).reapair_wo_table(id, 3), new SimpleRetrofitCallback<SimpleResp<WXOrderTableBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<WXOrderTableBean>> call, SimpleResp<WXOrderTableBean> response) {
                WXOrderTableBean wxOrderTableBean = response.getData();
                setWxLayout(wxOrderTableBean);
                dialog.dismiss();
            }

            @Override
            public void onError(Call<SimpleResp<WXOrderTableBean>> call, String errCode, String errMsg) {
                toast(errCode, errMsg, dialog);
            }
        });
    }

    //维修
    private void setWxLayout(WXOrderTableBean data) {
        // The deal time string is split on the full-width colon and the second piece is shown. For
        // example, "label：2h" shows "2h", so the string must contain that colon.
        String[] split = data.getDeal_time().split("：");
        dispose_time.setText(split[1]);
        money.setText("￥" + data.getService_money());
        orderNo.setText(data.getOrder_serial_number());

        String name1 = data.getName1();
        String name2 = data.getName2();
        String name3 = data.getName3();
        // The short line collapses the middle category level and the detail line shows all three,
        // e.g. A, B, C give "A>...>C" and "A>B>C".
        type_text.setText(name1 + ">...>" + name3);
        type_text_detail.setText(name1 + ">" + name2 + ">" + name3);

        String name4 = data.getName4();
        String name5 = data.getName5();
        String name6 = data.getName6();
        type_wc.setText(name4 + ">...>" + name6);
        type_wc_detail.setText(name4 + ">" + name5 + ">" + name6);
        // Tapping a short category line toggles its full path between GONE and VISIBLE; the
        // completion category below works the same way.
        type_text.setOnClickListener(v -> {
            if (type_text_detail.getVisibility() == View.GONE) {
                type_text_detail.setVisibility(View.VISIBLE);
            } else {
                type_text_detail.setVisibility(View.GONE);
            }
        });
        type_wc.setOnClickListener(v -> {
            if (type_wc_detail.getVisibility() == View.GONE) {
                type_wc_detail.setVisibility(View.VISIBLE);
            } else {
                type_wc_detail.setVisibility(View.GONE);
            }
        });

        address.setText("" + data.getAddress());
        problemText.setText(data.getRepair_content());

        // Collects the report photo URLs in list order for the image strip; the picture list must
        // be non-null.
        List<String> imageLists = new ArrayList<>();
        for (int i = 0; i < data.getRepairPicList().size(); i++) {
            imageLists.add(data.getRepairPicList().get(i).getFileUrl());
        }
        imgShowLayout.setImageUrls(imageLists);

        // The device name and serial rows are each hidden when their value is null or empty, so no
        // blank row is shown.
        if (data.getDevice_name() != null && !data.getDevice_name().isEmpty()) {
            equipment.setText(data.getDevice_name());
        } else {
            equipment_layout.setVisibility(View.GONE);
        }
        if (data.getSerial_num() != null && !data.getSerial_num().isEmpty()) {
            equipment_no.setText(data.getSerial_num());
        } else {
            equipment_no_layout.setVisibility(View.GONE);
        }

        // The click listeners are attached after setName, so each one captures the phone text as
        // filled here.
        setName(data.getCharger_user_name(), data.getCharger_user_phone(), data.getPost_user(), data.getPost_user_phone());
        CallPhone(phone1, phone1.getText().toString());
        CallPhone(phone2, phone2.getText().toString());

        repairs_time.setText(data.getCreate_time());
        complete_desc.setText(data.getComplete_desc());

        // Completion photos go into the three-column grid set up in initView.
        ArrayList<String> imageList = new ArrayList<>();
        for (WXOrderTableBean.RepairPicListBean picposBean : data.getCompletePicList()) {
            imageList.add(picposBean.getFileUrl());
        }
        ImagesAdapter adapter = new ImagesAdapter(R.layout.image_item, imageList);
        recyclerImage.setAdapter(adapter);

        finish_address.setText(data.getRepair_address());
        finish_time.setText(data.getEnd_deal_time());

        // Only the in-home repair type ("入户维修") shows charges and payment. Both the total and the
        // paid amount display pay_money, and the charge rows come from the checked charges.
        if (data.getRepair_type_value().equals("入户维修")) {
            viewVisible(charges_recyclerView, payment_layout, charges_line);
            charges_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            CollectionOrderAdapter collectionOrderAdapter = new CollectionOrderAdapter(getContext(),
                    charges_recyclerView, R.layout.collection_order_item);
            charges_recyclerView.setAdapter(collectionOrderAdapter);
            collectionOrderAdapter.setNewData(data.getChargesInfo().getCheckedCharges());
            total_price.setText(data.getPay_money());
            pay_time.setText(data.getPay_time());
            payment_amount.setText(data.getPay_money());
        } else {
            viewGone(charges_recyclerView, payment_layout, charges_line);
        }
    }

    /**
     * Both contact rows are filled or hidden independently, so a missing reporter does not hide
     * the executor.
     */
    private void setName(String chargerName, String chargerPhone, String postUserName, String postUserPhone) {
        if (TextUtils.isEmpty(chargerName) || TextUtils.isEmpty(chargerPhone)) {
            phoneLayout1.setVisibility(View.GONE);
        } else {
            name.setText(chargerName);
            phone1.setText(chargerPhone);
        }
        if (TextUtils.isEmpty(postUserName) || TextUtils.isEmpty(postUserPhone)) {
            phoneLayout2.setVisibility(View.GONE);
        } else {
            name2.setText(postUserName);
            phone2.setText(postUserPhone);
        }
    }

    /**
     * The captured number is only checked for null; a confirm dialog opens on tap. Confirming
     * dials the text currently in the TextView through ACTION_DIAL. That action opens the dialer
     * with the number filled in and places no call itself.
     */
    private void CallPhone(final TextView call, String phoneNumber) {
        call.setOnClickListener(v -> {
            if (phoneNumber != null) {
                final TwoItemsDialog dialog = new TwoItemsDialog(mContext, phoneNumber);
                dialog.setDialogListener(new TwoItemsDialog.DialogListener() {
                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void commit() {
                        // Reads the TextView at tap time instead of the captured argument, so the
                        // dialed number always matches what is displayed.
                        Uri data = Uri.parse("tel:" + call.getText().toString());
                        Intent intent = new Intent(Intent.ACTION_DIAL, data);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * A null or empty message falls back to a generic busy notice with the error code appended.
     * Either way the progress dialog passed in is dismissed.
     */
    void toast(String code, String msg, Dialog dialog) {
        if (msg == null || msg.isEmpty()) {
            Toast.makeText(mContext, "系统繁忙，请稍后再试" + code, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "" + msg, Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    //控制是否显示全部信息
    private void controlOpen() {
        // The whole detail section under close toggles on each tap. Expanding also reveals
        // wb_xj_layout, but only when gdlx is 2 or 3, and collapsing leaves it as it is.
        if (close.getVisibility() == View.GONE) {
            close.setVisibility(View.VISIBLE);
            open_text.setText("收起全部");
            Drawable drawable_up = mContext.getResources().getDrawable(R.mipmap.up_icon);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size before it is attached.
            drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());
            open_text.setCompoundDrawables(null, null, drawable_up, null);
            if (gdlx == 2 || gdlx == 3) {
                viewVisible(wb_xj_layout);
            }
        } else {
            close.setVisibility(View.GONE);
            open_text.setText("展开全部");
            Drawable drawable_up = mContext.getResources().getDrawable(R.mipmap.down_icon);
            drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());
            open_text.setCompoundDrawables(null, null, drawable_up, null);
        }
    }

    //控制工作内容是否展开
    private void controlWorkOpen() {
        // The current state is taken from the button's label, so this text must match the label
        // set here and at the collapse step exactly.
        if (work_open.getText().toString().equals("展开全部")) {
            Drawable drawable_up = mContext.getResources().getDrawable(R.mipmap.up_icon);
            drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());
            work_open.setCompoundDrawables(null, null, drawable_up, null);
            work_open.setText("收起全部");
            // Type 2 swaps the maintenance adapter between the full list and the preview; every
            // other type swaps the patrol adapter. The extra section is revealed on expand and
            // hidden again on collapse.
            if (gdlx == 2) {
                jobCenteentAdapter.setNewData(maintList);
                viewVisible(Other_work_content_title, Other_work_content);
            } else {
                xjCententAdapter.setNewData(patrolContent);
                viewVisible(cbLayout, cb_recycler_view);
            }
        } else {
            work_open.setText("展开全部");
            Drawable drawable_up = mContext.getResources().getDrawable(R.mipmap.down_icon);
            drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());
            work_open.setCompoundDrawables(null, null, drawable_up, null);
            if (gdlx == 2) {
                jobCenteentAdapter.setNewData(closeMaintBeans);
                viewGone(Other_work_content_title, Other_work_content);
            } else {
                xjCententAdapter.setNewData(closePatrolContentBeans);
                viewGone(cbLayout, cb_recycler_view);
            }
        }
    }

    private void initView() {
        // getView is used directly, so this must run after the fragment's view has been created,
        // as setContent does.
        View view = getView();
        statusTitle = (TextView) view.findViewById(R.id.status_title);
        dispose_time = (TextView) view.findViewById(R.id.dispose_time);
        money = (TextView) view.findViewById(R.id.money);
        orderNo = (TextView) view.findViewById(R.id.order_no);

        type_text = (TextView) view.findViewById(R.id.type_text);
        type_text_detail = (TextView) view.findViewById(R.id.type_text_detail);
        address = (TextView) view.findViewById(R.id.address);

        problemText = (TextView) view.findViewById(R.id.problem_text);

        open_text = (TextView) view.findViewById(R.id.open_text);
        inspection_method = (TextView) view.findViewById(R.id.inspection_method);

        imgShowLayout = (NormalImageShowLayout) view.findViewById(R.id.imgShowLayout);

        close = (LinearLayout) view.findViewById(R.id.close);
        equipment_layout = (LinearLayout) view.findViewById(R.id.equipment_layout);
        equipment_no_layout = (LinearLayout) view.findViewById(R.id.equipment_no_layout);
        wb_xj_layout = (LinearLayout) view.findViewById(R.id.wb_xj_layout);
        repairs_time_Layout = (LinearLayout) view.findViewById(R.id.repairs_time_Layout);
        payment_layout = (LinearLayout) view.findViewById(R.id.payment_layout);
        work_layout = (LinearLayout) view.findViewById(R.id.work_layout);
        cbLayout = (LinearLayout) view.findViewById(R.id.cbLayout);
        equipment = (TextView) view.findViewById(R.id.equipment);
        equipment_no = (TextView) view.findViewById(R.id.equipment_no);

        repairs_time = (TextView) view.findViewById(R.id.repairs_time);

        phone_name_text = (TextView) view.findViewById(R.id.phone_name_text);

        phoneLayout1 = (RelativeLayout) view.findViewById(R.id.phone_layout1);
        phoneLayout2 = (RelativeLayout) view.findViewById(R.id.phone_layout2);
        type_layout = (RelativeLayout) view.findViewById(R.id.type_layout);
        photo_layout = (RelativeLayout) view.findViewById(R.id.photo_layout);

        finish_classify_layout = (RelativeLayout) view.findViewById(R.id.finish_classify_layout);
        Quality_inspection_result_layout = (RelativeLayout) view.findViewById(R.id.Quality_inspection_result_layout);

        phone1 = (TextView) view.findViewById(R.id.phone1);
        name = (TextView) view.findViewById(R.id.name);
        phone2 = (TextView) view.findViewById(R.id.phone2);
        name2 = (TextView) view.findViewById(R.id.name2);
        date = (TextView) view.findViewById(R.id.date);

        type_wc = (TextView) view.findViewById(R.id.type_wc);
        complete_desc = (TextView) view.findViewById(R.id.complete_desc);
        type_wc_detail = (TextView) view.findViewById(R.id.type_wc_detail);
        address_title = (TextView) view.findViewById(R.id.address_title);
        problem_title = (TextView) view.findViewById(R.id.problem_title);
        problem_title = (TextView) view.findViewById(R.id.problem_title);
        mode_text = (TextView) view.findViewById(R.id.mode_text);
        data_title = (TextView) view.findViewById(R.id.data_title);
        finish_address = (TextView) view.findViewById(R.id.finish_address);
        finish_time = (TextView) view.findViewById(R.id.finish_time);
        total_price = (TextView) view.findViewById(R.id.total_price);
        pay_time = (TextView) view.findViewById(R.id.pay_time);
        work_open = (TextView) view.findViewById(R.id.work_open);
        payment_amount = (TextView) view.findViewById(R.id.payment_amount);
        Other_work_content_title = (TextView) view.findViewById(R.id.Other_work_content_title);
        Other_work_content = (TextView) view.findViewById(R.id.Other_work_content);
        work_num = (TextView) view.findViewById(R.id.work_num);

        deviceCode_title = (TextView) view.findViewById(R.id.deviceCode_title);
        cb_num = (TextView) view.findViewById(R.id.cb_num);
        meter_title = (TextView) view.findViewById(R.id.meter_title);

        recyclerImage = (RecyclerView) view.findViewById(R.id.RecyclerImage);
        // Completion photos use a three-column grid.
        recyclerImage.setLayoutManager(new GridLayoutManager(mContext, 3));
        charges_recyclerView = (RecyclerView) view.findViewById(R.id.charges_recyclerView);
        work_recycler_view = (RecyclerView) view.findViewById(R.id.work_recycler_view);
        cb_recycler_view = (RecyclerView) view.findViewById(R.id.cb_recycler_view);
        // Both list views get vertical linear layouts here; the meter branch of setXJLayout later
        // replaces the one on cb_recycler_view.
        work_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        cb_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));

        charges_line = view.findViewById(R.id.charges_line);
        work_line = view.findViewById(R.id.work_line);
    }
}
