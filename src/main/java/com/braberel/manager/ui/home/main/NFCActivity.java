/*
 * Takes a scanned code, either from a "barcodeStr" extra at creation or from an NFC tag delivered
 * through foreground dispatch, and routes the user to an order or device screen. Both sources end
 * in disposeBarcode, which reads the "type" and "gdlx" extras stored by onCreate. Type 2 with gdlx
 * 2 or 3 passes the code to DBUtils and opens the pending-order screen. Type 1 shows a
 * SelectDialog whose choices look up a device through MainService, or an order online or, without
 * a network, in cached order-hall lists. Most routes finish this activity once the next screen has
 * been started.
 */
package com.braberel.manager.ui.home.main;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleListResp;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.braberel.manager.R;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.DeviceBean;
import com.braberel.manager.ui.home.main.bean.EquipmentRoomDeviceDetailBean;
import com.braberel.manager.ui.home.main.bean.OrderHellBean;
import com.braberel.manager.ui.home.main.bean.OrderHellNoNetBean;
import com.braberel.manager.ui.home.main.bean.ToOrderBean;
import com.braberel.manager.ui.home.main.utils.DBUtils;
import com.braberel.manager.ui.home.main.utils.JsonUtils;
import com.braberel.manager.ui.home.main.utils.OrderHellDaoUtils;
import com.braberel.manager.uitls.DialogManager;
import com.braberel.manager.uitls.NetUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Translucent pass-through screen whose fields are filled in onCreate and disposeBarcode and then
 * read by the routing methods, including the async callbacks.
 */
public class NFCActivity extends BaseActivity {

    /**
     * Built in onStart and used by the second enableForegroundDispatch call in onResume;
     * FLAG_ACTIVITY_SINGLE_TOP makes a scanned tag reach onNewIntent of this instance instead of
     * starting a new one.
     */
    private PendingIntent mPendingIntent;
    //适配器对象
    private NfcAdapter mNfcAdapter;
    /**
     * Gets one "*tech*" line per technology of every scanned tag and is never reset, so lines from
     * successive tags pile up.
     */
    private StringBuilder stringBuilder = new StringBuilder();
    /**
     * 1 routes through the selection dialog and 2 routes straight to the order check; a missing
     * extra defaults to 1.
     */
    private int type;
    /**
     * Order id from the caller, passed to DBUtils and forwarded to OrderPendingActivity; toOrder's
     * offline branch declares its own local id that hides this one.
     */
    private String id;
    /**
     * Only read when type is 2: the values 2 and 3 each start an order check, and any other value
     * starts nothing after the progress dialog appears.
     */
    private int gdlx;
    private SelectDialog selectDialog;
    /**
     * Progress dialog opened in disposeBarcode; ToOrderDetail is the only place that dismisses it.
     */
    private Dialog dialog;
    /**
     * Reset to 1 by every disposeBarcode call, before the user can pick a dialog option, and read
     * by toDevice to pick its branch.
     */
    private int isEquipmentRoom;
    private String barcodeStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fncactivity);
        setTheme(R.style.AppTheme_TranslucentTheme);
        Intent intent = getIntent();
        // Defaults of 1 apply when the starting intent lacks these extras.
        type = intent.getIntExtra("type", 1);
        id = intent.getStringExtra("id");
        gdlx = intent.getIntExtra("gdlx", 1);
        barcodeStr = intent.getStringExtra("barcodeStr");
        // A code passed at launch is handled at once; otherwise the activity waits for a tag in
        // onNewIntent.
        if (barcodeStr != null) {
            disposeBarcode(barcodeStr);
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        //如果手机不支持nfc功能则返回null
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        //设置扫描之后立即跳转会本页面，并把消息附带过来
        mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        //判断nfc功能是否可用
        if (!ifNFCUse()) {
            // Runs on every start, so without NFC hardware or with NFC switched off the activity
            // closes right after the toast, even when it was opened with a barcodeStr extra.
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Returns false, after a toast, when there is no adapter (no NFC hardware) or NFC is disabled,
     * and true otherwise.
     */
    protected Boolean ifNFCUse() {
        boolean isNfc = false;
        if (mNfcAdapter == null) {
            Toast.makeText(this, "当前设备不支持NFC！", Toast.LENGTH_SHORT).show();
            return isNfc;
        }
        if (mNfcAdapter != null && !mNfcAdapter.isEnabled()) {
            Toast.makeText(this, "请在系统设置中先启用NFC功能！", Toast.LENGTH_SHORT).show();
            return isNfc;
        }

        return true;
    }


    //当页面获取焦点时候将发到本页面的nfc信息组装成IntentFilter[]交给系统来处理
    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-registers foreground dispatch so that tags scanned while this screen is
        // in front come to onNewIntent instead of other apps.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        IntentFilter[] filters = new IntentFilter[]{};
        //最后的String[][] techLists直接传null表示不做过滤，这里的调用方法是启用nfc功能

        String[][] techLists = null;
        // getDefaultAdapter returns null on devices without NFC, so every dispatch call is
        // guarded.
        if (mNfcAdapter != null) {
            mNfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);
        }

        //这里是开启前台调度系统，使前台的activity优先获得nfc标签
        if (mNfcAdapter != null) {
            // Passing null for both the filters and the tech lists makes the foreground activity
            // receive every tag as ACTION_TAG_DISCOVERED.
            mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, null, techLists);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the tag intent rather than the
        // launch intent.
        setIntent(intent);

        // Any of the three discovery actions is accepted, because the null-filter dispatch
        // delivers tags as ACTION_TAG_DISCOVERED.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction()) ||
                NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction()) ||
                NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {

            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            String[] techList = tag.getTechList();
            if (techList != null) {
                for (int i = 0; i < techList.length; i++) {
                    stringBuilder.append("*").append(techList[i]).append("*").append("\n");
                }
            }

            // This extra is present only for NDEF-formatted tags; only the first record of the
            // first message is parsed, and tags without NDEF data lead to no routing.
            Parcelable[] parcelables = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            if (parcelables != null) {
                NdefMessage msg = (NdefMessage) parcelables[0];
                NdefRecord record_0 = msg.getRecords()[0];
                if (record_0 != null) {
                    // A null result from parseTextRecord is dropped by the isEmpty check in
                    // disposeBarcode.
                    String str = parseTextRecord(record_0);
                    disposeBarcode(str);
                }
            }

        }

    }

    /**
     * Decodes an NFC Forum Text record: bit 7 of the status byte (octal 0200) picks UTF-16 over
     * UTF-8, and the low six bits (octal 0077) give the language-code length. For example a status
     * byte of 0x02 with payload length 10 means UTF-8, language code in bytes 1–2, and text from
     * index 3 for 7 bytes.
     */
    private String parseTextRecord(NdefRecord ndefRecord) {
        try {
            byte[] payload = ndefRecord.getPayload();
            String textEncoding = ((payload[0] & 0200) == 0) ? "UTF-8" : "UTF-16";
            int languageCodeLength = payload[0] & 0077;
            String languageCode = new String(payload, 1, languageCodeLength, "US-ASCII");
            return new String(payload, languageCodeLength + 1, payload.length - languageCodeLength - 1, textEncoding);
        } catch (Exception e) {
            // Any failure here, such as an empty payload or an unsupported charset, returns null,
            // which disposeBarcode ignores.
            return null;
        }
    }

    /**
     * Null or empty codes are ignored. Otherwise a progress dialog is shown before branching on
     * type and gdlx.
     */
    private void disposeBarcode(final String barcodeStr) {
        isEquipmentRoom = 1;
        if (!TextUtils.isEmpty(barcodeStr)) {
            dialog = DialogManager.showProgressDialog(mContext, null);
            // For type 2 both gdlx values reach the same NoNetWorkcheckOrder path through
            // different wrappers.
            if (type == 2) {
                if (gdlx == 2) {
                    checkOrderWB(barcodeStr);
                } else if (gdlx == 3) {
                    checkOrder(barcodeStr);
                }
            } else if (type == 1) {

                // The repair and device options require a network and only show a toast without
                // one, while the order option goes to toOrder, which has its own offline search;
                // delete just closes the screen.
                selectDialog = new SelectDialog(mContext, R.style.dialog_style);
                selectDialog.setOnClick(new SelectDialog.dialogClickListener() {
                    @Override
                    public void toRepairClick() {
                        if (NetUtils.hasNetwork(mContext))
                            toDevice(barcodeStr, true);
                        else
                            Toast.makeText(mContext, "无网时不可用", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void toDeviceClick() {
                        if (NetUtils.hasNetwork(mContext))
                            toDevice(barcodeStr, false);
                        else
                            Toast.makeText(mContext, "无网时不可用", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void toOrderClick() {
                        toOrder(barcodeStr);
                    }

                    @Override
                    public void delete() {
                        finish();
                    }
                });
                selectDialog.show();
            }
        }

    }


    private void checkOrder(String str) {
        NoNetWorkcheckOrder(str);
    }

    private void checkOrderWB(String str) {
        NoNetWorkcheckOrder(str);
    }

    /**
     * Calls DBUtils.NoNetWorkcheckOrder with gdlx, id and the code, then
     * DBUtils.ChangeDetailsStatus, and only after both return opens the order screen.
     */
    public void NoNetWorkcheckOrder(String str) {
        DBUtils.NoNetWorkcheckOrder(gdlx, id, str, mContext);
        DBUtils.ChangeDetailsStatus(gdlx, id, mContext);
        ToOrderDetail();
    }

    /**
     * Needs dialog to have been set by disposeBarcode, since it is dismissed without a null check.
     * It opens the pending screen at index 2 and then finishes.
     */
    void ToOrderDetail() {
        dialog.dismiss();
        Intent intent = new Intent(mContext, OrderPendingActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("gdlx", gdlx);
        intent.putExtra("index", 2);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        // Dismissing here keeps a still-showing selection dialog from outliving its window when
        // the activity is destroyed.
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 设备跳转
     *
     * @param code
     * @param toRepair true=》设备报修；false=》设备详情
     */
    private void toDevice(String code, boolean toRepair) {
        // Always true after disposeBarcode has run, so the equipment-room branch handles both
        // dialog choices.
        if (isEquipmentRoom == 1) {//设备房
            if (toRepair) {
                // Looks up the equipment room by code with the "3" argument. On success it opens
                // order creation with community name, id and location, using an empty string for a
                // null location, and unlike the other routes it leaves this activity open.
                advanceEnqueue(RetrofitManager.createService(MainService.class).getDevicebycode(code, "3"), new SimpleRetrofitCallback<SimpleResp<EquipmentRoomDeviceDetailBean>>() {
                    @Override

                    public void onSuccess(Call<SimpleResp<EquipmentRoomDeviceDetailBean>> call, SimpleResp<EquipmentRoomDeviceDetailBean> resp) {
                        EquipmentRoomDeviceDetailBean data = resp.getData();
                        Intent btoCreate = new Intent(getApplication(), CreateOrderActivity.class);
                        btoCreate.putExtra("communityName", data.getCommunityName());
                        btoCreate.putExtra("project_id", data.getCommunityId());
                        String address = data.getLocation() != null ? data.getLocation() : "";
                        btoCreate.putExtra("address", address);
                        startActivity(btoCreate);
                    }
                });
            } else {
                // The details route passes the raw code on without any lookup and tags the call
                // with isEquipmentRoom 1.
                Intent toEquipment = new Intent(mContext, EquipmentInformationActivity.class);
                toEquipment.putExtra("code", code);
                toEquipment.putExtra("isEquipmentRoom", 1);//设备房调用
                startActivity(toEquipment);
                finish();
            }
        } else {//设备
            // Device lookup by code. Only the first device in the response is used, and an empty
            // list starts nothing and leaves this activity open.
            advanceEnqueue(RetrofitManager.createService(MainService.class).toDeviceById(code), new SimpleRetrofitCallback<SimpleListResp<DeviceBean>>() {

                @Override
                public void onSuccess(Call<SimpleListResp<DeviceBean>> call, SimpleListResp<DeviceBean> resp) {
                    List<DeviceBean> data = resp.getData();
                    if (data.size() != 0) {
                        if (toRepair) {
                            Intent btoCreate = new Intent(mContext, CreateOrderActivity.class);
                            btoCreate.putExtra("deviceId", data.get(0).getId());
                            btoCreate.putExtra("project_id", data.get(0).getCommunity_id());
                            btoCreate.putExtra("name", data.get(0).getName());
                            btoCreate.putExtra("communityName", data.get(0).getCommunity_name());
                            btoCreate.putExtra("address", data.get(0).getAddress());

                            startActivity(btoCreate);
                            finish();
                        } else {
                            Intent intent = new Intent(mContext, EquipmentInformationActivity.class);
                            intent.putExtra("code", resp.getData().get(0).getId());
                            intent.putExtra("isEquipmentRoom", 0);//设备扫码调用
                            startActivity(intent);
                            finish();
                        }
                    }
                }

                @Override
                public void onError(Call<SimpleListResp<DeviceBean>> call, String errorCode, String errorMsg) {
                    // The server message is shown only when non-empty; the activity closes either
                    // way.
                    if (errorMsg.length() > 0)
                        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        }


    }

    /**
     * 跳转至工单
     *
     * @param qrCode
     */
    private void toOrder(String qrCode) {
        // Online lookup of orders for the code with the "2" argument. Exactly one match jumps
        // straight to that order, while zero or several open the order hall at index 1; both cases
        // then finish.
        if (NetUtils.hasNetwork(mContext)) {
            advanceEnqueue(RetrofitManager.createService(MainService.class).queryorderbyqccode(qrCode, "2"), new SimpleRetrofitCallback<SimpleListResp<ToOrderBean>>() {
                @Override
                public void onSuccess(Call<SimpleListResp<ToOrderBean>> call, SimpleListResp<ToOrderBean> resp) {
                    List<ToOrderBean> data = resp.getData();
                    if (data.size() == 1) {
                        jump(data.get(0).getStatus(), data.get(0).getLogId(), data.get(0).getOrderType());

                    } else {
                        Intent intent = new Intent(mContext, OrderHallActivity.class);
                        intent.putExtra("index", 1);
                        startActivity(intent);
                    }
                    finish();
                }

                @Override
                public void onError(Call<SimpleListResp<ToOrderBean>> call, String errorCode, String errorMsg) {
                    if (errorMsg.length() > 0)
                        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        } else {
            // Offline search over the cached "OHDB" lists: only lists with status 3 or 2 are
            // parsed from their JSON into OrderHellBean items, and each item whose qrCode equals
            // the scanned code counts as a match.
            List<OrderHellNoNetBean> orderHellNoNetBeenList = OrderHellDaoUtils.getInstance(mContext, "OHDB").queryuserList();
            int status = 0;
            int count = 0;
            // These locals hide the fields of the same names; id, status and gdlx end up holding
            // the last match found.
            String id = "";
            String gdlx = "";
            if (orderHellNoNetBeenList.size() > 0) {
                for (int i = 0; i < orderHellNoNetBeenList.size(); i++) {
                    if (3 == orderHellNoNetBeenList.get(i).getStatus()) {
                        ArrayList<OrderHellBean> offLine = JsonUtils.jsonToArrayList(String.valueOf(orderHellNoNetBeenList.get(i).getListJson()).trim(), OrderHellBean.class);
                        for (int n = 0; n < offLine.size(); n++) {
                            if (offLine.get(n).getQrCode() != null) {
                                if (offLine.get(n).getQrCode().equals(qrCode)) {
                                    id = offLine.get(n).getId();
                                    status = offLine.get(n).getStatus();
                                    // Turns the numeric order type into the label that jump
                                    // expects: 1 gives "维修", 2 gives "维保", and any other value
                                    // gives "巡检". jump maps these back, so 2 becomes "维保" here and
                                    // 2 again there.
                                    gdlx = offLine.get(n).getGdlx() == 1 ? "维修" : offLine.get(n).getGdlx() == 2 ? "维保" : "巡检";
                                    count++;
                                }
                            }

                        }

                    }
                    if (2 == orderHellNoNetBeenList.get(i).getStatus()) {
                        ArrayList<OrderHellBean> offLine = JsonUtils.jsonToArrayList(String.valueOf(orderHellNoNetBeenList.get(i).getListJson()).trim(), OrderHellBean.class);
                        for (int n = 0; n < offLine.size(); n++) {
                            if (offLine.get(n).getQrCode() != null) {
                                if (offLine.get(n).getQrCode().equals(qrCode)) {
                                    id = offLine.get(n).getId();
                                    status = offLine.get(n).getStatus();
                                    gdlx = offLine.get(n).getGdlx() == 1 ? "维修" : offLine.get(n).getGdlx() == 2 ? "维保" : "巡检";
                                    count++;


                                }
                            }

                        }
                    }
                }


            }
            // No match shows a toast, one match jumps to the order, and several open the order
            // hall at index 1; finish runs in all three cases.
            if (count == 0) {
                Toast.makeText(mContext, "未查找到对应工单", Toast.LENGTH_SHORT).show();
            } else if (count == 1) {

                jump(status, id, gdlx);


            } else {
                Intent intent = new Intent(mContext, OrderHallActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
            }
            finish();
        }


    }

    /**
     * Status 1 opens order details, while statuses 2, 3, 4 and 5 open the pending screen at index
     * 1, 2, 3 and 6; any other status starts nothing. A gdlx label other than the three known ones
     * leaves the "gdlx" extra unset.
     */
    private void jump(int status, String id, String gdlx) {
        switch (status) {
            case 1:
                Intent intent1 = new Intent(mContext, OrderDetailsActivity.class);
                if (gdlx.equals("维修"))
                    intent1.putExtra("gdlx", 1);
                if (gdlx.equals("维保"))
                    intent1.putExtra("gdlx", 2);
                if (gdlx.equals("巡检"))
                    intent1.putExtra("gdlx", 3);
                intent1.putExtra("id", id);

                // Unlike the other cases this starts the activity through mContext rather than
                // this activity directly.
                mContext.startActivity(intent1);
                break;
            case 2:
                Intent intent3 = new Intent(mContext, OrderPendingActivity.class);

                intent3.putExtra("id", id);
                if (gdlx.equals("维修"))
                    intent3.putExtra("gdlx", 1);
                if (gdlx.equals("维保"))
                    intent3.putExtra("gdlx", 2);
                if (gdlx.equals("巡检"))
                    intent3.putExtra("gdlx", 3);
                intent3.putExtra("index", 1);
                startActivity(intent3);
                break;
            case 3:
                Intent intent4 = new Intent(mContext, OrderPendingActivity.class);

                intent4.putExtra("id", id);
                if (gdlx.equals("维修"))
                    intent4.putExtra("gdlx", 1);
                if (gdlx.equals("维保"))
                    intent4.putExtra("gdlx", 2);
                if (gdlx.equals("巡检"))
                    intent4.putExtra("gdlx", 3);
                intent4.putExtra("index", 2);
                startActivity(intent4);
                break;
            case 4:
                Intent intent5 = new Intent(mContext, OrderPendingActivity.class);

                intent5.putExtra("id", id);
                if (gdlx.equals("维修"))
                    intent5.putExtra("gdlx", 1);
                if (gdlx.equals("维保"))
                    intent5.putExtra("gdlx", 2);
                if (gdlx.equals("巡检"))
                    intent5.putExtra("gdlx", 3);
                intent5.putExtra("index", 3);
                startActivity(intent5);
                break;
            case 5:
                Intent intent6 = new Intent(mContext, OrderPendingActivity.class);

                intent6.putExtra("id", id);
                if (gdlx.equals("维修"))
                    intent6.putExtra("gdlx", 1);
                if (gdlx.equals("维保"))
                    intent6.putExtra("gdlx", 2);
                if (gdlx.equals("巡检"))
                    intent6.putExtra("gdlx", 3);
                intent6.putExtra("index", 6);
                startActivity(intent6);
                break;
        }
    }
}
