/*
 * Handles one scanned code, which comes either from a "barcodeStr" intent extra or from a decode
 * broadcast received while the screen is in front, and routes it by the "type" extra. With type 2
 * the code is checked against the current order in local storage, and then the order's pending
 * screen opens. With type 1 a SelectDialog offers repair, device-information and order-lookup
 * actions. These call the service API or, for an offline order lookup, search cached order hall
 * data. A 9-character prefix check sets isEquipmentRoom, which later picks the device endpoint.
 */
package com.braberel.manager.ui.home.main;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleListResp;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.braberel.manager.R;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.app.LMmanagerApplicaotion;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.DeviceBean;
import com.braberel.manager.ui.home.main.bean.EquipmentRoomDeviceDetailBean;
import com.braberel.manager.ui.home.main.bean.OrderHellBean;
import com.braberel.manager.ui.home.main.bean.OrderHellNoNetBean;
import com.braberel.manager.ui.home.main.bean.ToOrderBean;
import com.braberel.manager.ui.home.main.utils.DBUtils;
import com.braberel.manager.ui.home.main.utils.JsonUtils;
import com.braberel.manager.ui.home.main.utils.OrderHellDaoUtils;
import com.braberel.manager.ui.home.main.utils.ScannerReceiver;
import com.braberel.manager.uitls.DialogManager;
import com.braberel.manager.uitls.NetUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/*
 * 文件名：ScannerDialog.java
 * 描述：扫描弹出框
 */
public class ScannerDialog extends BaseActivity {
    /**
     * Routing mode from the "type" extra, default 1: 2 verifies against an existing order and 1
     * shows the action dialog; any other value only opens the progress dialog.
     */
    private int type;
    /**
     * Set to 1 only when a 9-character code starts with "5" and to 0 when it starts with "4"; this
     * value later selects the device endpoint in toDevice.
     */
    private int isEquipmentRoom;
    /**
     * Order id from the intent, passed to the local verification and on to the order detail
     * screen.
     */
    private String id;
    /**
     * Order kind from the "gdlx" extra, default 1; only 2 and 3 lead to verification when type is
     * 2.
     */
    private int gdlx;
    private ImageView image;
    private Button button;
    private SelectDialog selectDialog;
    private ScannerReceiver scannerReceiver;
    /**
     * Progress dialog opened before any routing; it is dismissed only in ToOrderDetail.
     */
    private Dialog dialog;
    /**
     * Non-null when the code arrived with the intent, in which case onResume and onPause skip the
     * scanner and receiver handling.
     */
    private String barcodeStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanner_main);
        image = findViewById(R.id.image);
        button = findViewById(R.id.button);

        // The close button only finishes the screen; it is hidden as soon as a code is being
        // handled.
        button.setOnClickListener(v -> finish());

        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        id = intent.getStringExtra("id");
        gdlx = intent.getIntExtra("gdlx", 1);
        barcodeStr = intent.getStringExtra("barcodeStr");
        // A code passed in the intent is handled at once with the scan prompt hidden, so no
        // hardware scan takes place.
        if (barcodeStr != null) {
            image.setVisibility(View.GONE);
            button.setVisibility(View.GONE);
            disposeBarcode(barcodeStr);
        }
        initLocationClient();
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeStr = getIntent().getStringExtra("barcodeStr");
        // With a code supplied by the intent, the scanner is not started and no receiver is
        // registered; onPause mirrors this by skipping the unregister.
        if (barcodeStr != null) {
            return;
        }
        // Hardware decoding starts only when the application flag isScan is set.
        if (LMmanagerApplicaotion.isScan) {
            LMmanagerApplicaotion.mScanManager.startDecode();
        }
        registerReceiver(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (barcodeStr != null) {
            return;
        }
        // Unregistering here pairs with the registration in onResume, and a new receiver object is
        // created on every resume.
        registerReceiver(false);
    }

    /**
     * Registers a new ScannerReceiver for the decode action, or unregisters the stored one; a
     * false call needs an earlier true call to have set scannerReceiver.
     */
    public void registerReceiver(boolean register) {
        if (register) {
            scannerReceiver = new ScannerReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.ACTION_DECODE_DATA");
            registerReceiver(scannerReceiver, filter);
            // Each decode broadcast hides the prompt and passes its "barcode_string" extra to
            // disposeBarcode.
            scannerReceiver.setScannerCallBack(intent -> {
                image.setVisibility(View.GONE);
                button.setVisibility(View.GONE);
                String action = intent.getAction();
                if (action.equals("android.intent.ACTION_DECODE_DATA")) {
                    final String barcodeStr = intent.getStringExtra("barcode_string");
                    disposeBarcode(barcodeStr);
                }
            });
        } else {
            unregisterReceiver(scannerReceiver);
        }
    }

    /**
     * Validates the code, then either verifies it against the current order (type 2) or shows the
     * action dialog (type 1). For example, "512345678" has 9 characters and starts with "5", so
     * isEquipmentRoom becomes 1, while "712345678" is rejected. Codes of any other length skip the
     * prefix check, so isEquipmentRoom keeps its previous value. barcodeStr must be non-null
     * because its length is read before the empty check.
     */
    private void disposeBarcode(final String barcodeStr) {
        if (barcodeStr.length() == 9) {
            // An invalid 9-character code shows a toast and finishes without reaching the
            // non-empty check below.
            if (!barcodeStr.startsWith("4") && !barcodeStr.startsWith("5")) {
                Toast.makeText(mContext, "二维码无效", Toast.LENGTH_SHORT).show();
                finish();
                return;
            } else {
                // Stops decoding so that no further codes arrive while this one is processed.
                if (LMmanagerApplicaotion.isScan)
                    LMmanagerApplicaotion.mScanManager.stopDecode();
                if (barcodeStr.startsWith("5")) {
                    isEquipmentRoom = 1;
                } else {
                    isEquipmentRoom = 0;
                }

                // Sets the inherited isJump flag, but only for accepted 9-character codes.
                isJump = true;
            }
        }

        // An empty code shows nothing and leaves the screen open.
        if (!TextUtils.isEmpty(barcodeStr)) {
            dialog = DialogManager.showProgressDialog(mContext, null);
            // Both maintenance kinds (gdlx 2 and 3) run the same local verification.
            if (type == 2) {
                switch (gdlx) {
                    case 2:
                        checkOrderWB(barcodeStr);
                        break;
                    case 3:
                        checkOrderXJ(barcodeStr);
                        break;
                    default:
                        break;
                }
            } else if (type == 1) {
                // Every dialog action uses the barcodeStr captured by this call.
                selectDialog = new SelectDialog(mContext, R.style.dialog_style);
                selectDialog.setOnClick(new SelectDialog.dialogClickListener() {
                    @Override
                    public void toRepairClick() {
                        // The repair and device actions need network; offline they only show a
                        // toast and keep the dialog open.
                        if (NetUtils.hasNetwork(mContext)) {
                            // 去报修
                            toDevice(barcodeStr, true);
                        } else {
                            Toast.makeText(mContext, "无网时不可用", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void toDeviceClick() {
                        if (NetUtils.hasNetwork(mContext)) {
                            toDevice(barcodeStr, false);
                        } else {
                            Toast.makeText(mContext, "无网时不可用", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void toOrderClick() {
                        // 去工单
                        toOrder(barcodeStr);
                    }

                    @Override
                    public void delete() {
                        // The dialog's close icon ends the whole activity.
                        finish();
                    }
                });
                selectDialog.show();
            }

        }

    }

    /**
     * 巡检二维码验证（本地）
     *
     * @param barcodeStr 扫描到的二维码
     */
    private void checkOrderXJ(final String barcodeStr) {
        // Same local check as checkOrderWB; both delegate to NoNetWorkcheckOrder.
        NoNetWorkcheckOrder(barcodeStr);
    }

    /**
     * Dismisses the progress dialog and opens the pending-order screen with index 2 and
     * fromMyOrderList 1 for the current id and gdlx, then finishes. It needs the dialog that
     * disposeBarcode created.
     */
    void ToOrderDetail() {
        dialog.dismiss();
        Intent intent = new Intent(mContext, OrderPendingActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("gdlx", gdlx);
        intent.putExtra("fromMyOrderList", 1);
        intent.putExtra("index", 2);
        startActivity(intent);
        finish();
    }

    /**
     * 维保二维码验证（本地）
     *
     * @param barcodeStr 扫描到的二维码
     */
    private void checkOrderWB(final String barcodeStr) {
        NoNetWorkcheckOrder(barcodeStr);
    }

    /**
     * DBUtils receives the order kind, id and code for the local check, then updates the stored
     * detail status. No result of these calls is consulted before moving on to the order detail.
     */
    public void NoNetWorkcheckOrder(final String barcodeStr) {
        DBUtils.NoNetWorkcheckOrder(gdlx, id, barcodeStr, mContext);
        DBUtils.ChangeDetailsStatus(gdlx, id, mContext);
        ToOrderDetail();
    }

    /*
     * 设备服务接口
     * */
    private void toDevice(final String barcodeStr, final boolean toRepair) {

        // Equipment-room codes use getDevicebycode for repair, or open the equipment screen
        // directly; all other codes query toDeviceById and use its first match.
        if (isEquipmentRoom == 1) {

            if (toRepair) {
                advanceEnqueue(RetrofitManager.createService(MainService.class).getDevicebycode(barcodeStr, "2"),
                        new SimpleRetrofitCallback<SimpleResp<EquipmentRoomDeviceDetailBean>>() {
                            @Override
                            public void onSuccess(Call<SimpleResp<EquipmentRoomDeviceDetailBean>> call, SimpleResp<EquipmentRoomDeviceDetailBean> resp) {
                                EquipmentRoomDeviceDetailBean data = resp.getData();


                                // Prefills the order form from the response and uses an empty
                                // address when location is null; this branch leaves the screen
                                // open.
                                Intent intent = new Intent(getApplication(), CreateOrderActivity.class);
                                intent.putExtra("communityName", data.getCommunityName());
                                intent.putExtra("project_id", data.getCommunityId());
                                intent.putExtra("describe", data.getName());
                                intent.putExtra("address", data.getLocation() != null ? data.getLocation() : "");
                                startActivity(intent);
                            }
                        });
            } else {
                // No network call is made here: the equipment screen receives the scanned code
                // itself, with isEquipmentRoom 1.
                Intent intent = new Intent(mContext, EquipmentInformationActivity.class);
                intent.putExtra("code", barcodeStr);
                intent.putExtra("isEquipmentRoom", 1);
                startActivity(intent);
                finish();
            }
        } else {
            advanceEnqueue(RetrofitManager.createService(MainService.class).toDeviceById(barcodeStr),
                    new SimpleRetrofitCallback<SimpleListResp<DeviceBean>>() {
                        @Override
                        public void onSuccess(Call<SimpleListResp<DeviceBean>> call, SimpleListResp<DeviceBean> resp) {
                            List<DeviceBean> datas = resp.getData();
                            // An empty result returns with no message and without finishing, so
                            // the screen stays open.
                            if (datas.size() == 0) {
                                // 没有查询到对应的设备
                                return;
                            }
                            if (toRepair) {
                                Intent intent = new Intent(mContext, CreateOrderActivity.class);
                                intent.putExtra("deviceId", datas.get(0).getId());
                                intent.putExtra("project_id", datas.get(0).getCommunity_id());
                                intent.putExtra("name", datas.get(0).getName());
                                intent.putExtra("communityName", datas.get(0).getCommunity_name());
                                intent.putExtra("address", datas.get(0).getAddress());
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(mContext, EquipmentInformationActivity.class);
                                // Here "code" carries the device id from the response rather than
                                // the scanned code.
                                intent.putExtra("code", resp.getData().get(0).getId());
                                intent.putExtra("isEquipmentRoom", 0);
                                startActivity(intent);
                                finish();
                            }
                        }

                        @Override
                        public void onError(Call<SimpleListResp<DeviceBean>> call, String code, String message) {
                            // The error text is shown only when it is non-empty; the screen closes
                            // either way.
                            if (message.length() > 0) {
                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                            }
                            finish();
                        }
                    });

        }

    }

    /*
     * 查询工单接口
     * */
    private void toOrder(final String barcodeStr) {
        // Online, queryorderbyqccode finds the orders linked to the code; offline, the cached
        // order hall table is searched instead. A single match goes through jump, and several
        // matches open the order hall list at index 1.
        if (NetUtils.hasNetwork(mContext)) {
            advanceEnqueue(RetrofitManager.createService(MainService.class).queryorderbyqccode(barcodeStr, "2"),
                    new SimpleRetrofitCallback<SimpleListResp<ToOrderBean>>() {
                        @Override
                        public void onSuccess(Call<SimpleListResp<ToOrderBean>> call, SimpleListResp<ToOrderBean> resp) {
                            List<ToOrderBean> beanList = resp.getData();
                            if (beanList != null) {
                                // Exactly one order jumps to its detail, while an empty or longer
                                // list opens the order hall.
                                if (beanList.size() == 1) {
                                    jump(beanList.get(0).getStatus(), beanList.get(0).getLogId(), beanList.get(0).getOrderType());
                                } else {
                                    Intent intent = new Intent(mContext, OrderHallActivity.class);
                                    intent.putExtra("index", 1);
                                    startActivity(intent);
                                }
                            } else {
                                // A null list shows the server message, if there is one.
                                if (resp.getMsg().length() > 0) {
                                    Toast.makeText(mContext, resp.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                            // The screen finishes after every online success outcome.
                            finish();
                        }

                        @Override
                        public void onError(Call<SimpleListResp<ToOrderBean>> call, String code, String message) {
                            if (message.length() > 0) {
                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                            }
                            finish();
                        }
                    });
        } else {
            // The offline path parses the JSON list of each cached row with status 3 or 2 and
            // counts the items whose QR code equals the scanned code. When several items match,
            // the last match supplies id, status and type.
            int status = 0;
            String id = "";
            String orderType = "";
            int count = 0;
            List<OrderHellNoNetBean> OrderHellBeanList;
            OrderHellDaoUtils orderHelldaoUtils;
            orderHelldaoUtils = OrderHellDaoUtils.getInstance(mContext, "OHDB");
            OrderHellBeanList = orderHelldaoUtils.queryuserList();
            if (OrderHellBeanList.size() > 0) {
                for (int s = 0; s < OrderHellBeanList.size(); s++) {
                    if (3 == OrderHellBeanList.get(s).getStatus()) {
                        ArrayList<OrderHellBean> itemList = JsonUtils.jsonToArrayList(String.valueOf(OrderHellBeanList.get(s).getListJson()).trim(), OrderHellBean.class);
                        for (int k = 0; k < itemList.size(); k++) {
                            if (itemList.get(k).getQrCode() != null && itemList.get(k).getQrCode().equals(barcodeStr)) {
                                id = itemList.get(k).getId();
                                status = itemList.get(k).getStatus();
                                // gdlx 1 and 2 map to their own labels and any other value maps to
                                // the third label; getGDLX turns these labels back into 1, 2 and
                                // 3.
                                if (itemList.get(k).getGdlx() == 1) {
                                    orderType = "维修";
                                } else if (itemList.get(k).getGdlx() == 2) {
                                    orderType = "维保";
                                } else {
                                    orderType = "巡检";
                                }
                                count++;
                            }
                        }
                    }
                    // Rows with status 2 are searched the same way; a row has one status, so each
                    // row is parsed at most once.
                    if (2 == OrderHellBeanList.get(s).getStatus()) {
                        ArrayList<OrderHellBean> itemList = JsonUtils.jsonToArrayList(String.valueOf(OrderHellBeanList.get(s).getListJson()).trim(), OrderHellBean.class);
                        for (int k = 0; k < itemList.size(); k++) {
                            if (itemList.get(k).getQrCode() != null && itemList.get(k).getQrCode().equals(barcodeStr)) {
                                id = itemList.get(k).getId();
                                status = itemList.get(k).getStatus();
                                if (itemList.get(k).getGdlx() == 1) {
                                    orderType = "维修";
                                } else if (itemList.get(k).getGdlx() == 2) {
                                    orderType = "维保";
                                } else {
                                    orderType = "巡检";
                                }
                                count++;
                            }
                        }
                    }
                }
            }
            // For example, two matching items give count 2 and open the order hall, while one
            // match calls jump with its status, id and type.
            if (count == 0) {
                Toast.makeText(mContext, "未查找到对应工单", Toast.LENGTH_SHORT).show();
            } else if (count == 1) {
                jump(status, id, orderType);
            } else {
                Intent intent = new Intent(mContext, OrderHallActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
            }
            // The screen finishes whether or not a match was found.
            finish();
        }


    }

    /*
     * 跳转至相应的详情页面
     * */
    private void jump(int status, String id, String orderType) {
        // Maps the order status to a tab index on the pending screen: 2→1, 3→2, 4→3, 5→6. Any
        // other status opens nothing, although callers still finish the screen.
        switch (status) {
            case 2:
                Intent intent2 = new Intent(mContext, OrderPendingActivity.class);
                intent2.putExtra("id", id);
                intent2.putExtra("gdlx", getGDLX(orderType));
                intent2.putExtra("index", 1);
                startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(mContext, OrderPendingActivity.class);
                intent3.putExtra("id", id);
                intent3.putExtra("gdlx", getGDLX(orderType));
                intent3.putExtra("index", 2);
                startActivity(intent3);
                break;
            case 4:
                Intent intent4 = new Intent(mContext, OrderPendingActivity.class);
                intent4.putExtra("id", id);
                intent4.putExtra("gdlx", getGDLX(orderType));
                intent4.putExtra("index", 3);
                startActivity(intent4);
                break;
            case 5:
                Intent intent5 = new Intent(mContext, OrderPendingActivity.class);
                intent5.putExtra("id", id);
                intent5.putExtra("gdlx", getGDLX(orderType));
                intent5.putExtra("index", 6);
                startActivity(intent5);
                break;
            default:
                break;
        }
    }

    /*
     * 获取工单类型
     * */
    private int getGDLX(String orderType) {
        // Inverse of the label mapping in toOrder; a label it does not recognise gives 0.
        int gdlx = 0;
        if (orderType.equals("维修")) {
            gdlx = 1;
        } else if (orderType.equals("维保")) {
            gdlx = 2;
        } else if (orderType.equals("巡检")) {
            gdlx = 3;
        }
        return gdlx;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops hardware decoding when the screen is destroyed, matching the start in onResume.
        if (LMmanagerApplicaotion.isScan)
            LMmanagerApplicaotion.mScanManager.stopDecode();
    }
}
