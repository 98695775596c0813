/*
 * Shows one work order before it is taken, choosing one of three layouts by the gdlx code (1, 2 or
 * 3), loading that order's detail from MainService and filling the views from it. Tapping the
 * commit button sends a grab request with the current latitude and longitude. On success it
 * rewrites the cached order lists in the "OHDB" store and fetches the fuller detail for the
 * order's gdlx. It saves that detail as JSON in "OrderDetailsDB", then opens OrderPendingActivity
 * and finishes. The steps share orderHellBean, gdlx, the WXdata/WBdata/XJdata fields and the
 * dialog field that commit sets and later steps dismiss.
 */
package com.braberel.manager.ui.home.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.google.gson.Gson;
import com.braberel.manager.R;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.OrderDetailsBean;
import com.braberel.manager.ui.home.main.bean.OrderHellBean;
import com.braberel.manager.ui.home.main.bean.OrderHellNoNetBean;
import com.braberel.manager.ui.home.main.bean.WBOrderBean;
import com.braberel.manager.ui.home.main.bean.WBOrderDetailBean;
import com.braberel.manager.ui.home.main.bean.WXOrderBean;
import com.braberel.manager.ui.home.main.bean.WXOrderTableBean;
import com.braberel.manager.ui.home.main.bean.XJOrderDetailsBean;
import com.braberel.manager.ui.home.main.utils.GlideUtils;
import com.braberel.manager.ui.home.main.utils.JsonUtils;
import com.braberel.manager.ui.home.main.utils.OrderDetailsDaoUtils;
import com.braberel.manager.ui.home.main.utils.OrderHellDaoUtils;
import com.braberel.manager.ui.home.pop.TwoItemsDialog;
import com.braberel.manager.uitls.DialogManager;
import com.braberel.manager.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Each gdlx value has one loader and one view filler: 1 uses loadFromNetWX and wxViewInit, 2 uses
 * loadFromNetWB and wbViewInit, and 3 uses loadFromNetXJ and xjViewInit.
 */
public class OrderDetailsActivity extends BaseActivity {
    /**
     * The list item passed in the intent under "OrderHellBean". It supplies the order id, workId,
     * bzgs, the getJl and getYjsr values shown in the views, and the object that is put at the
     * head of the cached list after a grab.
     */
    private OrderHellBean orderHellBean;
    /**
     * Order type code that picks the layout, the loaders and the detail table. It is also
     * forwarded to OrderPendingActivity.
     */
    private int gdlx;

    private LinearLayout maintenanceLayout;
    private TextView maintenance;
    private TextView modeText;
    private TextView statusTitle;
    private TextView addressTitle;
    private TextView equipmentTitle;
    private TextView deviceCodeTitle;
    private TextView meterTitle;
    private TextView fold;
    private TextView income;
    private TextView distance;
    private TextView orderNo;
    private RelativeLayout typeLayout;
    private TextView typeText;
    private LinearLayout maintenanceEquipmentLayout;
    private LinearLayout equipmentNoLayout;
    private TextView maintenanceEquipmentText;
    private RelativeLayout SpreadAllOver;
    private TextView address;
    private LinearLayout equipmentLayout;
    private TextView equipment;
    private TextView equipmentNo;
    private LinearLayout problemLayout;
    private TextView problemText;
    private RelativeLayout photoLayout;
    private ImageView photo1;
    private ImageView photo2;
    private ImageView photo3;
    private LinearLayout methodLayout;
    private TextView inspectionMethod;
    private RelativeLayout phoneLayout2;
    private TextView phone2;
    private TextView name22;
    private TextView type_text_detail;
    private TextView dataTitle;
    private TextView date;
    private TextView meterNum;
    private RelativeLayout phoneLayout1;
    private TextView phone1;
    private TextView name;
    private Button commit;
    private LinearLayout meterReadingLayout;
    private TextView meterReading;
    private LinearLayout workLayout;
    private TextView workNum;
    private TextView workText;
    /**
     * Progress dialog opened by commit. It stays open through the grab and the detail fetch.
     * goCheckOrder or an error callback dismisses it, so it is not dismissed in commit's own
     * success path.
     */
    private Dialog dialog;
    private View line2;

    /**
     * onCreate fills this list with three empty placeholders, so indexes 0 to 2 always exist when
     * wxViewInit reads them. Server pictures overwrite slots from the front, and any unfilled slot
     * keeps its placeholder.
     */
    private List<WXOrderBean.RepairPicListDTO> repairPicList = new ArrayList<>();

    /**
     * Detail for a gdlx 1 order, set in the loadFromNetWX callback before wxViewInit reads it.
     */
    private WXOrderBean WXdata;
    /**
     * Detail for a gdlx 2 order, set in the loadFromNetWB callback before wbViewInit reads it.
     */
    private WBOrderBean WBdata;
    /**
     * Detail for a gdlx 3 order, set in the loadFromNetXJ callback before xjViewInit reads it.
     */
    private XJOrderDetailsBean XJdata;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);

        // The back button closes this screen, and the right icon opens MessageActivity.
        Toolbar toolbar = Toolbar.create(this);
        toolbar.setTitle("待接单");
        toolbar.setRightImg(R.drawable.hd_icon_xx);
        toolbar.tool_return_btn.setOnClickListener(v -> OrderDetailsActivity.this.finish());
        toolbar.tool_right_img_btn.setOnClickListener(v -> startActivity(new Intent(this, MessageActivity.class)));
        // initView starts the network request, and the placeholders below are added right after
        // it. wxViewInit only runs from that request's callback.
        initView();
        //3张
        repairPicList.add(new WXOrderBean.RepairPicListDTO());
        repairPicList.add(new WXOrderBean.RepairPicListDTO());
        repairPicList.add(new WXOrderBean.RepairPicListDTO());
    }

    /**
     * The views must be bound before the branches below change their visibility and text. The
     * intent extras choose which loader runs.
     */
    private void initView() {
        findView();
        initLocationClient();
        Intent intent = getIntent();
        orderHellBean = (OrderHellBean) intent.getSerializableExtra("OrderHellBean");
        // A missing "gdlx" extra gives 0, and 0 means use the bean's own gdlx instead.
        gdlx = intent.getIntExtra("gdlx", 0);
        if (gdlx == 0) {
            gdlx = orderHellBean.getGdlx();
        }
        String OrderId = orderHellBean.getId();
        //巡检工单
        if (gdlx == 3) {
            // The inspection branch keeps the layout as inflated and only changes labels later, in
            // xjViewInit.
            loadFromNetXJ(OrderId);

        } else if (gdlx == 2) {
            statusTitle.setText("维保工单");
            maintenanceLayout.setVisibility(View.VISIBLE);
            // Maintenance orders show the maintenance row and hide the single-equipment row and
            // the meter-reading block with its divider.
            viewGone(equipmentLayout, meterReadingLayout, meterReading, line2);
            modeText.setText("维保方式");
            dataTitle.setText("计划维保日期");

            loadFromNetWB(OrderId);

        } else if (gdlx == 1) {
            statusTitle.setText("维修工单");
            viewVisible(typeLayout, maintenanceEquipmentLayout, problemLayout, photoLayout, phoneLayout1, phoneLayout2);
            // Repair orders show the type, equipment, problem, photo and both contact rows. They
            // hide the work-content list and the method row, which the other two types use.
            viewGone(equipmentLayout, meterReadingLayout, line2, meterReading, workLayout, workText, methodLayout);
            dataTitle.setText("报修时间");
            loadFromNetWX(OrderId);
        }
        // The lambda captures this OrderId and the current gdlx, so every tap grabs the same order
        // with the same type.
        commit.setOnClickListener(v -> commit(OrderId, orderHellBean.getWorkId(), gdlx, orderHellBean.getBzgs()));
    }

    /**
     * Makes a contact text clickable. The tap opens a two-choice dialog, and confirming dials the
     * number then in the text view. The phone argument only goes to the dialog and is read when
     * this method is called.
     */
    private void CallPhone(TextView phoneName, final String phone) {
        phoneName.setOnClickListener(v -> {
            // The dialog only opens when the shown text does not contain "null". String
            // concatenation of a null value produces exactly that text.
            if (phoneName.getText() != null && phoneName.getText().toString().indexOf("null") == -1) {
                    TwoItemsDialog dialog = new TwoItemsDialog(mContext,phone);
                    dialog.setDialogListener(new TwoItemsDialog.DialogListener() {
                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void commit() {
                            // ACTION_DIAL opens the dialer with the number filled in; it does not
                            // place the call itself.
                            Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneName.getText().toString()));
                            startActivity(intent1);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
            }
        });
    }

    /**
     * Fills the repair layout from WXdata. It must run after WXdata is set and after the three
     * picture placeholders exist.
     */
    private void wxViewInit() {
        orderNo.setText("" + WXdata.getOrder_serial_number());
        address.setText("" + WXdata.getAddress());
        String client_sub_name = WXdata.getName1();
        String work_type = WXdata.getName3();
        StringBuilder typedd = new StringBuilder();
        // The short line hides the middle level. With names A, B and C, typeText shows "A>...>C"
        // and type_text_detail shows "A>B>C".
        typedd.append(client_sub_name + ">" + "...");
        typedd.append(">" + work_type);
        typeText.setText(typedd);//客户与工种
        // 详情客户名称
        StringBuilder typeDetial = new StringBuilder();
        typeDetial.append(client_sub_name + ">" + WXdata.getName2());
        typeDetial.append(">" + work_type);
        type_text_detail.setText(typeDetial);
        // Each tap on the short line toggles the full three-level line between GONE and VISIBLE.
        typeText.setOnClickListener((v) -> {
            if (type_text_detail.getVisibility() == View.GONE) {
                type_text_detail.setVisibility(View.VISIBLE);
            } else type_text_detail.setVisibility(View.GONE);
        });
        income.setText("￥" + orderHellBean.getYjsr() + "");
        //任务设备
        if (!TextUtils.isEmpty(WXdata.getDevice_name())) {
            maintenanceEquipmentText.setText(WXdata.getDevice_name());
            equipmentNo.setText(WXdata.getSerial_num());
        } else {
            maintenanceEquipmentLayout.setVisibility(View.GONE);
            equipmentNoLayout.setVisibility(View.GONE);
            phoneLayout1.setVisibility(View.GONE);
        }
        problemText.setText(WXdata.getRepair_content());
        // 图片
        if (WXdata.getRepairPicList() != null && WXdata.getRepairPicList().size() > 0) {
            // The loop stops at whichever list is shorter. With 5 server pictures only the first
            // three are copied; with 2 pictures, slots 0 and 1 are replaced and slot 2 keeps its
            // placeholder.
            for (int i = 0; i < WXdata.getRepairPicList().size() && i < repairPicList.size(); i++) {
                WXOrderBean.RepairPicListDTO pic = WXdata.getRepairPicList().get(i);
                repairPicList.set(i, pic);
            }
            // All three image views are loaded even when fewer than three real pictures came back.
            GlideUtils.displayImage(getBaseContext(), repairPicList.get(0).getFileUrl(), photo1);
            GlideUtils.displayImage(getBaseContext(), repairPicList.get(1).getFileUrl(), photo2);
            GlideUtils.displayImage(getBaseContext(), repairPicList.get(2).getFileUrl(), photo3);
            // Each thumbnail opens ImagePagerActivity with one URL under "urls" and its slot index
            // as "position".
            photo1.setOnClickListener((v) -> {
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("urls", repairPicList.get(0).getFileUrl());
                intent.putExtra("position", 0);
                startActivity(intent);
            });
            photo2.setOnClickListener((v) -> {
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("urls", repairPicList.get(1).getFileUrl());
                intent.putExtra("position", 1);
                startActivity(intent);
            });
            photo3.setOnClickListener((v) -> {
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("urls", repairPicList.get(2).getFileUrl());
                intent.putExtra("position", 2);
                startActivity(intent);
            });
        } else {
            // With no pictures, the three image views are hidden and photoLayout keeps the
            // visibility that initView gave it.
            viewGone(photo1, photo2, photo3);
        }

        date.setText(WXdata.getCreate_time());
        // The charger fills the first contact row and the post user fills the second.
        setName(WXdata.getCharger_user_name(), WXdata.getCharger_user_phone(), WXdata.getPost_user(), WXdata.getPost_user_phone());
        // The phone texts are read here, after setName has written them, so each dialog gets the
        // number now shown.
        CallPhone(phone1, phone1.getText().toString());
        CallPhone(phone2, phone2.getText().toString());
    }

    /**
     * Each contact row is hidden when either its name or its phone is null or empty. Otherwise
     * both texts are set; the row's visibility is not changed.
     */
    private void setName(String name1, String phone11, String name2, String phone2) {
        if (TextUtils.isEmpty(name1) || TextUtils.isEmpty(phone11)) {
            phoneLayout1.setVisibility(View.GONE);
        } else {
            name.setText(name1);
            phone1.setText(phone11);
        }
        if (TextUtils.isEmpty(name2) || TextUtils.isEmpty(phone2)) {
            phoneLayout2.setVisibility(View.GONE);
        } else {
            name22.setText(name2);
            this.phone2.setText(phone2);
        }
    }

    /**
     * Fills the maintenance layout from WBdata. It runs from the loadFromNetWB callback.
     */
    private void wbViewInit() {
        orderNo.setText("" + WBdata.getSerial_number());
        address.setText("" + WBdata.getAddress());
        maintenance.setText(WBdata.getName());//维保
        inspectionMethod.setText(WBdata.getWork_type());//维保类型
        date.setText(WBdata.getMaint_date() + "");//计划维保日期
        equipmentNo.setText(WBdata.getSerial_num() + "");
        //预计距离
        if (orderHellBean.getJl() == null || orderHellBean.getJl().length() <= 0) {
            distance.setText("0km");
        } else {
            distance.setText(orderHellBean.getJl() + "km");
        }
        income.setText("￥" + orderHellBean.getYjsr() + "");//任务收入
        //距离
        if (orderHellBean.getJl() == null || orderHellBean.getJl().length() <= 0) {
            distance.setText("0km");
        } else {
            distance.setText(orderHellBean.getJl() + "km");
        }
        // Only the first contact row is used for maintenance orders. The second row keeps the
        // state that initView gave it.
        setNameAndPhone(WBdata.getCharger_user_name(), WBdata.getCharger_user_phone());
        CallPhone(phone1, phone1.getText().toString());
        List<String> infoSplit = WBdata.getMaint_content();
        //数据拼接
        String text = "";
        // Each item is numbered from 1 and ends with a CRLF. For ["a", "b"] the text is
        // "1、a\r\n2、b\r\n", and the count shows "（共2项）".
        for (int i = 0; i < infoSplit.size(); i++) {
            text += (i + 1) + "、" + infoSplit.get(i) + "\r\n";

        }
        workNum.setText("（共" + infoSplit.size() + "项）");
        workText.setText("" + text);
    }

    /**
     * Single-contact version of setName: it hides phoneLayout1 when either value is null or empty,
     * and otherwise fills both texts.
     */
    private void setNameAndPhone(String name1, String phone11) {
        if (TextUtils.isEmpty(name1) || TextUtils.isEmpty(phone11)) {
            //两个一起隐藏
            phoneLayout1.setVisibility(View.GONE);
        } else {//不为空 就正常显示
            name.setText(name1);
            phone1.setText(phone11);
        }
    }

    /**
     * Fills the inspection layout from XJdata. It runs from the loadFromNetXJ callback and
     * switches labels and the meter section by the source type and the measure flag.
     */
    private void xjViewInit() {
        orderNo.setText("" + XJdata.getSerial_order_number());
        address.setText("" + XJdata.getAddress());
        equipment.setText(XJdata.getName());
        equipmentNo.setText(XJdata.getSerialNum());
        inspectionMethod.setText(XJdata.getPatrolType());//巡检方式
        date.setText(XJdata.getPatrolDate());//巡检日期

        if (orderHellBean.getJl() != null && orderHellBean.getJl().isEmpty()) {
            distance.setText("0km");
        } else {
            distance.setText(orderHellBean.getJl() + "km");
        }
        setNameAndPhone(XJdata.getExecutorName(), XJdata.getExecutorMobile());
        CallPhone(phone1, phone1.getText().toString());
        //设置巡检内容文字 和 数量
        int value = 3;
        // Only the first `value` (3) items are shown at first, while the count shows the full
        // size. With 5 items the list shows 1 to 3 and the count reads "（共5项）".
        List<XJOrderDetailsBean.PatrolContentBean> patrolContent = XJdata.getPatrolContent();
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < patrolContent.size(); i++) {
            if (i < value) {
                text.append((i + 1) + "、" + patrolContent.get(i).getContent() + "\r\n");
            }
        }
        income.setText("￥" + orderHellBean.getYjsr() + "");//任务收入
        // The expand row only appears when some items are hidden by the three-item limit.
        if (patrolContent.size() > 3) {
            SpreadAllOver.setVisibility(View.VISIBLE);
        }
        workNum.setText("（共" + patrolContent.size() + "项）");
        workText.setText("" + text);

        // The fold label's text is the toggle state. "展开全部" means collapsed, and a tap switches to
        // the full list, the other label and the up icon; any other text switches back.
        SpreadAllOver.setOnClickListener(v -> {
            if (fold.getText().equals("展开全部")) {
                fold.setText("收起全部");
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.up_icon);
                // setCompoundDrawables uses the drawable's bounds, so they are set to its minimum
                // size first or the icon would not be drawn at a visible size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                fold.setCompoundDrawables(null, null, drawable, null);
                StringBuffer text1 = new StringBuffer();

                // The full list is rebuilt from patrolContent on each tap; the captured list is
                // not copied.
                for (int i = 0; i < patrolContent.size(); i++) {
                    text1.append((i + 1) + "、" + patrolContent.get(i).getContent() + "\r\n");
                }
                workText.setText("" + text1);
            } else {
                fold.setText("展开全部");
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.down_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                fold.setCompoundDrawables(null, null, drawable, null);
                StringBuffer text2 = new StringBuffer();

                for (int i = 0; i < patrolContent.size(); i++) {
                    if (i < value) {
                        text2.append((i + 1) + "、" + patrolContent.get(i).getContent() + "\r\n");
                    }
                    // Setting the text on each pass leaves the last value, the same first-three
                    // text as the initial view.
                    workText.setText("" + text2);
                }
            }
        });
        //采抄记录 有没有输入器则 隐藏
        if (XJdata.getPatrol_source_type() == 1) {

            // For source type 1 the equipment fields are relabelled, the contact row is hidden and
            // the meter block lists devices instead of readings.
            equipmentTitle.setText("巡检设备房");
            addressTitle.setText("巡检位置");
            deviceCodeTitle.setText("设备房编号");
            meterTitle.setText("巡检设备");
            phoneLayout1.setVisibility(View.GONE);
            // The device list is only written when present. When it is null, the meter block keeps
            // its earlier text.
            if (XJdata.getPatrolDeviceList() != null) {
                List<XJOrderDetailsBean.PatrolDeviceList> list = XJdata.getPatrolDeviceList();
                String textMene = "";
                for (int i = 0; i < list.size(); i++) {
                    // Each device line is "n、name(serial)", for example "1、Pump(P-01)".
                    textMene += (i + 1) + "、" + list.get(i).getName() + "(" + list.get(i).getSerialNum() + ")" + "\r\n";
                }
                meterNum.setText("（共" + list.size() + "项）");
                meterReading.setText(textMene);
            }
        } else {
            // Readings are listed only when measuring is flagged as 1 and the reading list is
            // non-null. Otherwise the whole meter block and its divider are hidden.
            if (XJdata.getNeed_measure_device() == 1&&XJdata.getMeter_reading()!=null) {
                List<XJOrderDetailsBean.MeterReadingBean> list = XJdata.getMeter_reading();
                String textMene = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getNumber() != null) {
                        // A reading with a number shows "content:       number unit". Without a
                        // number only the unit follows the gap.
                        textMene += (i + 1) + "、" + list.get(i).getContent() + ":       " + list.get(i).getNumber() + list.get(i).getUnit() + "\r\n";
                    } else {
                        textMene += (i + 1) + "、" + list.get(i).getContent() + ":       " + list.get(i).getUnit()+ "\r\n";
                    }
                }
                meterNum.setText("（共" + list.size() + "项）");
                meterReading.setText(textMene);
            }else {
                viewGone(meterReadingLayout,meterReading,line2);
            }
        }
    }

    /**
     * Loads the repair detail behind a local progress dialog, stores it in WXdata and fills the
     * views. Both callbacks close the dialog.
     */
    private void loadFromNetWX(String OrderId) {
        Dialog dialog = DialogManager.showProgressDialog(mContext, null);
        advanceEnqueue(RetrofitManager.createService(MainService.class)
                .getWXOrderBean(OrderId), new SimpleRetrofitCallback<SimpleResp<WXOrderBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<WXOrderBean>> call, SimpleResp<WXOrderBean> response) {
                // WXdata has to be assigned before wxViewInit, which reads it directly.
                WXdata = response.getData();
                wxViewInit();
                dialog.dismiss();
            }

            @Override
            public void onError(Call<SimpleResp<WXOrderBean>> call, String errorCode, String msg) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Final step after a successful grab and detail cache: it opens the pending-order screen for
     * this id and gdlx with index 1, dismisses the grab dialog and finishes so Back does not
     * return here.
     */
    private void goCheckOrder(String id) {
        Intent intent = new Intent(mContext, OrderPendingActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("gdlx", gdlx);
        intent.putExtra("index", 1);
        startActivity(intent);
        dialog.dismiss();
        finish();
    }


    /**
     * Same pattern as loadFromNetWX for maintenance orders: the local dialog is dismissed on
     * success or error, and WBdata is set before wbViewInit.
     */
    private void loadFromNetWB(String OrderId) {
        Dialog dialog = DialogManager.showProgressDialog(mContext, null);
        advanceEnqueue(RetrofitManager.createService(MainService.class)
                .getWBOrderBean(OrderId), new SimpleRetrofitCallback<SimpleResp<WBOrderBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<WBOrderBean>> call, SimpleResp<WBOrderBean> response) {
                WBdata = response.getData();
                wbViewInit();
                dialog.dismiss();
            }

            @Override
            public void onError(Call<SimpleResp<WBOrderBean>> call, String errorCode, String msg) {
                dialog.dismiss();
            }

        });

    }

    /**
     * Same pattern for inspection orders: XJdata is stored and then xjViewInit fills the views.
     */
    private void loadFromNetXJ(String OrderId) {
        Dialog dialog = DialogManager.showProgressDialog(mContext, null);
        advanceEnqueue(RetrofitManager.createService(MainService.class)
                .getXJOrderBean(OrderId), new SimpleRetrofitCallback<SimpleResp<XJOrderDetailsBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<XJOrderDetailsBean>> call, SimpleResp<XJOrderDetailsBean> response) {
                XJdata = response.getData();
                xjViewInit();
                dialog.dismiss();
            }

            @Override
            public void onError(Call<SimpleResp<XJOrderDetailsBean>> call, String errorCode, String msg) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the grab request with the order id, workId, type code, bzgs and the current latitude
     * and longitude. The progress dialog goes into the shared field so the later fetch callbacks
     * can close it.
     */
    private void commit(String OrderId, String workId, int type, String bzgs) {
        dialog = DialogManager.showProgressDialog(mContext, null);
        advanceEnqueue(RetrofitManager.createService(MainService.class)
                        .orderGrabbing(OrderId, workId, type, bzgs, latitude, longitude),
                new SimpleRetrofitCallback<SimpleResp>() {
                    @Override
                    public void onSuccess(Call<SimpleResp> call, SimpleResp response) {
                        // On success the dialog stays open while setMyOrderList and the detail
                        // fetch run. goCheckOrder closes it at the end.
                        Toast.makeText(OrderDetailsActivity.this, "抢单成功", Toast.LENGTH_SHORT).show();
                        setMyOrderList(orderHellBean);
                    }

                    @Override
                    public void onError(Call<SimpleResp> call, String errorCode, String msg) {
                        Toast.makeText(OrderDetailsActivity.this, msg + "", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
    }


    /**
     * Rewrites the cached order lists after a grab, then starts the detail fetch for the grabbed
     * order.
     */
    public void setMyOrderList(OrderHellBean orderHellBean2) {
        // Every stored row is read before deleteUser runs, so the rows below can be rebuilt from
        // this in-memory copy.
        List<OrderHellNoNetBean> userList = OrderHellDaoUtils.getInstance(mContext, "OHDB").queryuserList();
        if (userList.size() > 0) {
            OrderHellDaoUtils.getInstance(mContext, "OHDB").deleteUser();
            for (int i = 0; i < userList.size(); i++) {
                // Each row holds a JSON list and a status code. Only status 2 is changed: the
                // grabbed order is marked 2 and put at index 0. With a stored list [X, Y], the new
                // row holds [grabbed, X, Y].
                if (2 == userList.get(i).getStatus()) {

                    // The stored JSON is trimmed before parsing.
                    List<OrderHellBean> list = JsonUtils.jsonToArrayList(String.valueOf(userList.get(i).getListJson()).trim(), OrderHellBean.class);
                    orderHellBean2.setStatus(2);
                    list.add(0, orderHellBean2);
                    String json = new Gson().toJson(list);
                    OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(new OrderHellNoNetBean(json, 2));
                }
                // Rows with status 3, 101 or 5 are re-inserted unchanged. Rows with any other
                // status are not re-inserted here.
                if (3 == userList.get(i).getStatus()) {
                    OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(new OrderHellNoNetBean(userList.get(i).getListJson(), 3));
                }
                if (101 == userList.get(i).getStatus()) {
                    OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(new OrderHellNoNetBean(userList.get(i).getListJson(), 101));
                }
                if (5 == userList.get(i).getStatus()) {
                    OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(new OrderHellNoNetBean(userList.get(i).getListJson(), 5));
                }
            }
        }
        // The detail fetch uses the bean's own gdlx, not the activity's gdlx field.
        OrderDetails(orderHellBean2.getId(), orderHellBean2.getGdlx());
    }

    /**
     * gdlx 1 and 2 pick their own loaders, and any other value falls through to the inspection
     * loader.
     */
    private void OrderDetails(String id, Integer gdlx) {
        if (gdlx == 1) {
            loadNetWX(id);
        } else if (gdlx == 2) {
            loadNetWB(id);
        } else {
            loadNetXJ(id);
        }
    }

    /**
     * Fetches the repair detail table and saves it as JSON in "OrderDetailsDB" with type 1 and
     * this id, then moves on to goCheckOrder.
     */
    private void loadNetWX(String id) {
        advanceEnqueue(RetrofitManager.createService(MainService.class)
                        .reapair_wo_table(id, 3),
                new SimpleRetrofitCallback<SimpleResp<WXOrderTableBean>>() {
                    @Override
                    public void onSuccess(Call<SimpleResp<WXOrderTableBean>> call, SimpleResp<WXOrderTableBean> response) {
                        // Storing and navigating only happen when the response has data.
                        if (response.getData() != null) {
                            WXOrderTableBean data = response.getData();
                            String json = new Gson().toJson(data);
                            OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(json, 1, id));
                            goCheckOrder(id);
                        }
                    }

                    @Override
                    public void onError(Call<SimpleResp<WXOrderTableBean>> call, String errorCode, String msg) {
                        makeToast(errorCode, msg);
                        dialog.dismiss();
                    }
                });
    }


    private void loadNetWB(String id) {
        advanceEnqueue(RetrofitManager.createService(MainService.class)
                .getWBOrderDetailBean(id), new SimpleRetrofitCallback<SimpleResp<WBOrderDetailBean>>() {
            @Override
            public void onSuccess(Call<SimpleResp<WBOrderDetailBean>> call, SimpleResp<WBOrderDetailBean> response) {
                if (response.getData() != null) {
                    WBOrderDetailBean data = response.getData();
                    // The first title entry's start time is cleared to an empty string before the
                    // detail is serialized and stored with type 2.
                    data.getTitle().get(0).setStart_time("");
                    String json = new Gson().toJson(data);
                    OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(json, 2,id));
                    goCheckOrder(id);
                }
            }

            @Override
            public void onError(Call<SimpleResp<WBOrderDetailBean>> call, String errorCode, String msg) {
                makeToast(errorCode, msg);
                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches the inspection detail and stores it with type 3. The row is keyed by the id in the
     * response data, while goCheckOrder still gets the requested id.
     */
    private void loadNetXJ(String id) {
        advanceEnqueue(RetrofitManager.createService(MainService.class)
                        .getXJOrderBeanAction(id), new SimpleRetrofitCallback<SimpleResp<XJOrderDetailsBean>>() {
                    @Override
                    public void onSuccess(Call<SimpleResp<XJOrderDetailsBean>> call, SimpleResp<XJOrderDetailsBean> response) {
                        XJOrderDetailsBean  data = response.getData();
                        String json = new Gson().toJson(data);
                        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(json, 3,data.getId()));
                        goCheckOrder(id);
                    }

                    @Override
                    public void onError(Call<SimpleResp<XJOrderDetailsBean>> call, String errorCode, String msg) {
                        makeToast(errorCode, msg);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Binds every view field to the layout inflated in onCreate, so it must run before any method
     * that touches these fields.
     */
    private void findView() {
        maintenanceLayout = (LinearLayout) findViewById(R.id.maintenance_layout);
        maintenance = (TextView) findViewById(R.id.maintenance);
        modeText = (TextView) findViewById(R.id.mode_text);
        statusTitle = (TextView) findViewById(R.id.status_title);
        addressTitle = (TextView) findViewById(R.id.address_title);
        equipmentTitle = (TextView) findViewById(R.id.equipment_title);
        deviceCodeTitle = (TextView) findViewById(R.id.deviceCode_title);
        meterTitle = (TextView) findViewById(R.id.meter_title);
        fold = (TextView) findViewById(R.id.fold);
        income = (TextView) findViewById(R.id.income);
        distance = (TextView) findViewById(R.id.distance);
        orderNo = (TextView) findViewById(R.id.order_no);
        typeLayout = (RelativeLayout) findViewById(R.id.type_layout);
        typeText = (TextView) findViewById(R.id.type_text);
        maintenanceEquipmentLayout = (LinearLayout) findViewById(R.id.maintenance_equipment_layout);
        equipmentNoLayout = (LinearLayout) findViewById(R.id.equipment_no_layout);
        maintenanceEquipmentText = (TextView) findViewById(R.id.maintenance_equipment_text);
        SpreadAllOver = (RelativeLayout) findViewById(R.id.Spread_all_over);
        address = (TextView) findViewById(R.id.address);
        equipmentLayout = (LinearLayout) findViewById(R.id.equipment_layout);
        equipment = (TextView) findViewById(R.id.equipment);
        equipmentNo = (TextView) findViewById(R.id.equipment_no);
        problemLayout = (LinearLayout) findViewById(R.id.problem_layout);
        problemText = (TextView) findViewById(R.id.problem_text);
        photoLayout = (RelativeLayout) findViewById(R.id.photo_layout);
        photo1 = (ImageView) findViewById(R.id.photo1);
        photo2 = (ImageView) findViewById(R.id.photo2);
        photo3 = (ImageView) findViewById(R.id.photo3);
        methodLayout = (LinearLayout) findViewById(R.id.method_layout);
        inspectionMethod = (TextView) findViewById(R.id.inspection_method);
        phoneLayout2 = (RelativeLayout) findViewById(R.id.phone_layout2);
        phone2 = (TextView) findViewById(R.id.phone2);
        name22 = (TextView) findViewById(R.id.name2);
        type_text_detail = (TextView) findViewById(R.id.type_text_detail);
        dataTitle = (TextView) findViewById(R.id.data_title);
        date = (TextView) findViewById(R.id.date);
        meterNum = (TextView) findViewById(R.id.meter_num);
        phoneLayout1 = (RelativeLayout) findViewById(R.id.phone_layout1);
        phone1 = (TextView) findViewById(R.id.phone1);
        name = (TextView) findViewById(R.id.name);
        commit = (Button) findViewById(R.id.commit);
        meterReadingLayout = (LinearLayout) findViewById(R.id.meter_reading_layout);
        meterReading = (TextView) findViewById(R.id.meter_reading);
        workLayout = (LinearLayout) findViewById(R.id.work_layout);
        workNum = (TextView) findViewById(R.id.work_num);
        workText = (TextView) findViewById(R.id.work_text);
        line2 = findViewById(com.wishare.butlerforyuanyang.R.id.line2);
    }

}
