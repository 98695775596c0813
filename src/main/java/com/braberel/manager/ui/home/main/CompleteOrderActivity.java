/*
 * Lets a worker finish a work order, with gdlx selecting one of three flows: 1, 2, or any other
 * value, which the submit code treats as 3. It gathers a description, photos and a one-shot AMap
 * location, plus a repair category and charge items when gdlx is 1. On submit, isSubmit validates
 * the form. Then either the data is queued offline in the "CmDB" table and the cached list
 * ("OHDB") and detail ("OrderDetailsDB") tables are rewritten, or the photos are uploaded and the
 * matching server endpoint is called. Delayed handler messages act as timeouts: what 0 falls back
 * to the offline path after 5 seconds, and what 1 applies a category change locally after 3
 * seconds. Category changes arrive as EventBus OrderEvents, and the shared fields free, localData,
 * repair_type_value and class3id tie these paths together.
 */
package com.braberel.manager.ui.home.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.uama.imageuploader.OSSImageUploader;
import cn.com.uama.imageuploader.OnUploadListener;
import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.RetrofitManager2;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.braberel.manager.R;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.app.LMManagerSharePref;
import com.braberel.manager.ui.home.main.adapter.CollectionOrderAdapter;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.CommiNoNetBean;
import com.braberel.manager.ui.home.main.bean.OrderDetailsBean;
import com.braberel.manager.ui.home.main.bean.OrderHellBean;
import com.braberel.manager.ui.home.main.bean.OrderHellNoNetBean;
import com.braberel.manager.ui.home.main.bean.WBOrderDetailBean;
import com.braberel.manager.ui.home.main.bean.WXOrderTableBean;
import com.braberel.manager.ui.home.main.bean.XJOrderDetailsBean;
import com.braberel.manager.ui.home.main.event.OrderEvent;
import com.braberel.manager.ui.home.main.utils.CommitDaoUtils;
import com.braberel.manager.ui.home.main.utils.JsonUtils;
import com.braberel.manager.ui.home.main.utils.OrderDetailsDaoUtils;
import com.braberel.manager.ui.home.main.utils.OrderHellDaoUtils;
import com.braberel.manager.ui.home.main.utils.TransitionTimeBean;
import com.braberel.manager.ui.home.pop.PositioningDialog;
import com.braberel.manager.uitls.CustomToast;
import com.braberel.manager.uitls.DialogManager;
import com.braberel.manager.uitls.NetUtils;
import com.braberel.manager.widget.NormalUploadSixLayout;
import com.braberel.manager.widget.Toolbar;
import com.braberel.manager.widget.WXNormalUploadSixLayout;
import com.wi.share.yi.sheng.huo.bus.application.dialog.ApprovalCommentsPop;
import com.wi.share.yi.sheng.huo.bus.application.dialog.MessageEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements TextWatcher so the activity itself can keep the "n/200" counter under the description
 * field up to date.
 */
public class CompleteOrderActivity extends BaseActivity implements TextWatcher {

    /**
     * Opens ApprovalCommentsPop anchored to itself, handing it wordsList.
     */
    private ImageView saveButton;
    private EditText describeEdit;
    /**
     * Holds the text last reported by onTextChanged, so afterTextChanged can read its length for
     * the counter.
     */
    private CharSequence tmp;
    private TextView textNum;
    /**
     * Starts empty and is filled by a successful location fix or a restored draft; the three
     * submit methods only send "address" when it is non-empty.
     */
    private String address = "";
    /**
     * Read from the intent (default 1) before initView runs, because it decides which upload
     * layout is looked up and which submit endpoint is used.
     */
    int gdlx;
    private WXNormalUploadSixLayout wxImageUploadlayout;
    private NormalUploadSixLayout imageUploadLayout;
    private TextView addressText;
    private String id;
    public List<String> wordsList = new ArrayList<>();
    private RelativeLayout typeLayout, repairCharge_relative;
    private TextView typeText,xing;
    /**
     * Remote picture URLs returned by the uploader for the current attempt; cleared before each
     * upload and serialised into the request's picture array.
     */
    List<String> upPiclist = new ArrayList<>();
    private TextView refresh;
    /**
     * One progress dialog slot shared by the location refresh, the submit flow and the category
     * save; each path dismisses it behind a null check.
     */
    private Dialog dialog;
    /**
     * Comes from the "list" extra; it is sent only by loadFromNetXJ, and only when non-null, and
     * is stored in every offline record.
     */
    private String meterReading;
    private String supplement;
    private String class3id;
    private Button commit;
    private String id3;
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * False while a submit is in flight; isSubmit returns false in that state, so repeated taps
     * are ignored until showToast or a failed validation sets it back to true.
     */
    private boolean setClickable = true;
    private String className;
    private String name1,name2,name3;
    private OrderHellBean orderHellBean;
    private String time;
    /**
     * Comma-joined local photo paths of the last submit, stored in offline records so the photos
     * can be uploaded later.
     */
    private String imgePath;
    /**
     * -1 means no fixed fee and the worker picks itemised charges; any other value is a fixed
     * amount shown as a single charge row, and the charges row stops opening the picker.
     */
    private double free;
    /**
     * Defaults to 0 from the intent. Value 1 shows the charges row, sends gdlx 1 submits through
     * judgechargeScontent first, and blocks offline storage; category events switch it between 0
     * and 1.
     */
    int repair_type_value;
    private String communityId;
    private RecyclerView recyclerView;
    private CollectionOrderAdapter collectionOrderAdapter;
    /**
     * Either the fixed fee or the sum of all_price over localData; loadFromNetWX uses it to choose
     * between the collection screen and the payment screen.
     */
    private Double total_price;
    /**
     * Last OrderEvent received, kept so the handler's what-1 timeout can apply it if the server
     * call has not answered in time.
     */
    private OrderEvent event;
    /**
     * Defaults to 1; for events whose order type is not 1, 0 applies the category locally and 1
     * turns the order into a charge order after a successful save.
     */
    private int isOpenPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_order);
        // id is the work order id used as ro_id or id in every request and as the key for all
        // cached rows.
        id = getIntent().getStringExtra("id");
        gdlx = getIntent().getIntExtra("gdlx", 1);
        meterReading = getIntent().getStringExtra("list");
        supplement = getIntent().getStringExtra("supplement");
        repair_type_value = getIntent().getIntExtra("repair_type_value", 0);
        // -1 is the "no fixed fee" sentinel checked by setRepairPay, isSubmit and the charges
        // click handler.
        free = getIntent().getDoubleExtra("free", -1.0);
        communityId = getIntent().getStringExtra("communityId");
        String source_type = getIntent().getStringExtra("source_type");
        isOpenPay = getIntent().getIntExtra("isOpenPay",1);
        initView();
        // Starts the first location request immediately, so address and the coordinates are
        // usually ready before the worker submits.
        initLocationAddress();
        if (repair_type_value == 1)
            repairCharge_relative.setVisibility(View.VISIBLE);

        // Prefills a default completion text for each gdlx. Only gdlx 1 also copies the category
        // names and id from the intent and shows the category row.
        if (gdlx == 1) {
            describeEdit.setText("维修工单处理完成。");
            id3 = getIntent().getStringExtra("id3");
            className = getIntent().getStringExtra("className");
            name1 = getIntent().getStringExtra("name1");
            name2 = getIntent().getStringExtra("name2");
            name3 = getIntent().getStringExtra("name3");
            typeText.setText(className);
            class3id = id3;
            typeLayout.setVisibility(View.VISIBLE);
        } else if (gdlx == 2) {
            describeEdit.setText("维保完成。");
        } else {
            describeEdit.setText("巡检完成，设备正常。");
        }
        // Runs after the defaults are set, so a saved draft (type 4 record) for this order
        // overrides the default description, photos and category.
        setNonetData();
        // Set by hand because the TextWatcher is attached only below, so the setText calls above
        // do not update the counter.
        textNum.setText(describeEdit.getText().length() + "/200");
        // A manual refresh shows the progress dialog, which mLocationListener dismisses on both
        // success and failure.
        refresh.setOnClickListener(v -> {
            dialog = DialogManager.showProgressDialog(mContext, null);
            mLocationClient.startLocation();
        });
        describeEdit.addTextChangedListener(this);

        // Shows the fixed-fee charge row when the intent passed a fee other than -1.
        setRepairPay();
        saveButton.setOnClickListener(v -> new ApprovalCommentsPop(getActivity(), saveButton, wordsList).setOnItemClickListener(words -> {

        })

        );
        // Opened with startActivity rather than startActivityForResult; this activity picks up
        // category changes through the OrderEvent subscriber instead.
        typeLayout.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), OrderTypeActivity.class);
                intent.putExtra("communityId", communityId);
                intent.putExtra("source_type", source_type);
                startActivity(intent);
        });

        // The submit flow: validate, lock the button, collect the photo paths, then take either
        // the offline path or the upload-and-post path.
        commit.setOnClickListener(v -> {
            if (isSubmit()) {
                // The flag, clickable and enabled state and the greyed background are all set at
                // once; showToast and the validation-failure branch restore all of them together.
                setClickable = false;
                commit.setClickable(false);
                commit.setEnabled(false);
                commit.setBackground(getResources().getDrawable(R.drawable.blue_rectangle_20));
                // Rebuilt from the layout that initView made visible for this gdlx, so paths from
                // an earlier attempt are not carried over.
                imagePaths.clear();
                if (gdlx == 1) {
                    imagePaths.addAll(wxImageUploadlayout.getImagePaths());
                } else {
                    imagePaths.addAll(imageUploadLayout.getImagePaths());
                }
                // Joins the paths with a trailing comma and then drops the last character. For
                // example, ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg,", which becomes "a.jpg,b.jpg";
                // isSubmit has already checked that at least one path exists.
                String imagePathStr = "";
                for (String imagePath : imagePaths) {
                    imagePathStr += imagePath + ",";
                }
                imgePath = imagePathStr.substring(0, imagePathStr.length() - 1);
                // Normalises a null or blank address to "", so later address.trim() and
                // address.length() calls work on a string.
                if (address == null || TextUtils.isEmpty(address.trim())) {
                    address = "";
                }
                // Offline branch: charge orders cannot be queued and are refused here, while the
                // other orders are stored for a later upload.
                if (!NetUtils.hasNetwork(mContext)) {
                    // Charge orders need a live server check of their charges, so the button is
                    // unlocked and nothing is stored.
                    if (repair_type_value == 1) {
                        commit.setClickable(true);
                        commit.setEnabled(true);
                        commit.setBackground(getResources().getDrawable(R.drawable.button_cancal_blue23));
                        if (dialog != null) dialog.dismiss();
                        setClickable = true;
                        Toast.makeText(mContext, "当前网络未连接，请检查网络设置", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Builds a type 2 record stamped with the current time; ChangeDetailsStatus
                    // later reads a create_time from the record of this id whose picture is null
                    // to compute the processing time.
                    time = TransitionTimeBean.getTime();
                    CommitDaoUtils tDB = CommitDaoUtils.getInstance(mContext, "CmDB");
                    CommiNoNetBean noNetBean = new CommiNoNetBean(2, id, gdlx, meterReading, class3id, describeEdit.getText().toString().trim(),
                            address.trim(), time, imgePath, className, supplement, null);
                    tDB.InsetrtUser(noNetBean);
                    // Moves the order into the status-5 cached list; passing true also rewrites
                    // the cached details through ChangeDetailsStatus.
                    SetMyOrederList(true);
                    Toast.makeText(mContext, "网络异常，提交数据将暂存本机，网络恢复后自动上传", Toast.LENGTH_SHORT).show();
                    // Passes true so the next screen receives fromMyOrderList 1; toDetails also
                    // finishes this activity.
                    toDetails(true);
                } else {
                    // Clears the URLs of any earlier attempt so a retry does not send duplicate
                    // pictures.
                    if (upPiclist.size() > 0) upPiclist.clear();
                    // Arms the 5-second offline fallback (what 0) for orders without charges; each
                    // network success callback removes it, and showToast removes every pending
                    // message.
                    if (repair_type_value != 1)
                        handler.sendEmptyMessageDelayed(0, 5000);
                    dialog = DialogManager.showProgressDialog(mContext, null);
                    // Compresses and uploads the local photos under the "order" folder with the
                    // user token. A non-empty URL list then routes to the endpoint for this gdlx,
                    // while an empty or null list starts no request.
                    OSSImageUploader.compressAndUpload(mContext, imagePaths, "order", LMManagerSharePref.getToken(), new OnUploadListener() {
                        @Override
                        public void onSuccessList(String status, List<String> resultList) {
                            if (resultList != null && resultList.size() > 0) {
                                upPiclist.addAll(resultList);
                                // Repair orders with charges first have their charges checked by
                                // judgechargeScontent, which calls loadFromNetWX only when the
                                // server answers status "100".
                                if (gdlx == 1) {
                                    if (repair_type_value == 1) {
                                        judgechargeScontent();
                                    } else {
                                        loadFromNetWX();
                                    }
                                } else if (gdlx == 3) {
                                    loadFromNetXJ();
                                } else if (gdlx == 2) {
                                    loadFormNteWB();
                                }
                            }
                        }

                        // An upload failure unlocks the submit button and cancels the pending
                        // fallback through showToast.
                        @Override
                        public void onError(String code, String message) {
                            showToast(code, message);
                        }
                    });
                }
            } else {

                // Validation failed or a submit is already running; the button state is restored
                // and the dialog is closed if one is showing.
                commit.setClickable(true);
                commit.setEnabled(true);
                commit.setBackground(getResources().getDrawable(R.drawable.button_cancal_blue23));
                if (dialog != null) dialog.dismiss();
                setClickable = true;
            }
        });
    }

    /**
     * Restores a draft: scans the offline table for a record with this order id and type 4, then
     * copies its photos, category (gdlx 1 only), description and address into the form.
     */
    private void setNonetData() {
        List<CommiNoNetBean> list = CommitDaoUtils.getInstance(mContext, "CmDB").queryuserList();
        if (list.size() > 0) {
            for (CommiNoNetBean noNetBean : list) {
                if (noNetBean.getId().equals(id) && noNetBean.getType() == 4) {
                    // Pictures are stored as one comma-joined string. Arrays.asList returns a
                    // fixed-size view, so it is copied into an ArrayList before being handed to
                    // the layout.
                    List<String> pictrueList = Arrays.asList(noNetBean.getPictrue().split(","));
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.addAll(pictrueList);
                    if (gdlx == 1) wxImageUploadlayout.setImages(arrayList);
                    else imageUploadLayout.setImages(arrayList);
                    // For gdlx 1 the draft's barcodeStr field holds the category display name, and
                    // class3id holds its id.
                    if (gdlx == 1) {
                        className = noNetBean.getBarcodeStr();
                        typeText.setText(className);
                        class3id = noNetBean.getClass3id();
                    }
                    describeEdit.setText(noNetBean.getDescribeEdit_text());
                    // The label is chosen from the current address field, which is still "" unless
                    // a location fix has already arrived. The field is then overwritten with the
                    // draft's address.
                    if (address == null || address.isEmpty())
                        addressText.setText("定位失败");
                    else
                        addressText.setText(noNetBean.getAddress());
                    address = noNetBean.getAddress();
                }

            }
        }
    }


    /**
     * Shows a fixed fee as one charge row whose unit and total price are both free, with a footer
     * showing the same total. It does nothing while free is -1.
     */
    private void setRepairPay() {
        if (free != -1 ) {
            recyclerView.setVisibility(View.VISIBLE);
            collectionOrderAdapter = new CollectionOrderAdapter(this, recyclerView, R.layout.collection_order_item);
            recyclerView.setAdapter(collectionOrderAdapter);
            // Cleared first so repeated calls (from onActivityResult or getWxOrderDetails) do not
            // stack rows.
            localData.clear();
            // Builds the row from the fee, the current className, -1 and 1 in the order the charge
            // bean's constructor takes them.
            localData.add(new WXOrderTableBean.ChargesInfoBean.ChargesBean(String.valueOf(free), className, -1, 1, String.valueOf(free)));
            View footView = LayoutInflater.from(this).inflate(R.layout.collection_order_foot, null);
            ((TextView) footView.findViewById(R.id.total_price)).setText(String.valueOf(free));
            total_price = free;
            collectionOrderAdapter.addFooterView(footView);
            collectionOrderAdapter.setNewData(localData);
            // Hides the xing marker while a fixed fee is shown; getWxOrderDetails shows it again
            // when itemised charges are required.
            xing.setVisibility(View.GONE);
        }
    }

    /**
     * The common failure exit: shows the message through toast, unlocks the submit button, and
     * drops every pending handler message so neither fallback fires afterwards.
     */
    final void showToast(String code, String message) {
        toast(code, message);
        commit.setClickable(true);
        setClickable = true;
        commit.setEnabled(true);
        commit.setBackground(getResources().getDrawable(R.drawable.button_cancal_blue23));
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Moves this order into the status-5 cached list. It reads every "OHDB" row, calls deleteUser,
     * and then re-inserts one row each for statuses 3, 101, 5 and 2, rows of other statuses are
     * not re-inserted.
     */
    public void SetMyOrederList(boolean isNoNet) {
        List<OrderHellNoNetBean> Orderlist = OrderHellDaoUtils.getInstance(mContext, "OHDB").queryuserList();
        OrderHellDaoUtils.getInstance(mContext, "OHDB").deleteUser();
        if (Orderlist.size() > 0) {
            for (int i = 0; i < Orderlist.size(); i++) {
                // In the status 3, 101 and 2 lists, the entry with this id is marked status 5,
                // remembered in orderHellBean and removed before the list is saved again.
                if (3 == Orderlist.get(i).getStatus()) {
                    ArrayList<OrderHellBean> orderHellBeans = JsonUtils.<OrderHellBean>jsonToArrayList(String.valueOf(Orderlist.get(i).getListJson()).trim(), OrderHellBean.class);
                    for (int j = 0; j < orderHellBeans.size(); j++) {
                        if (orderHellBeans.get(j).getId().equals(id)) {
                            orderHellBeans.get(j).setStatus(5);
                            orderHellBean = orderHellBeans.get(j);
                            orderHellBeans.remove(j);
                        }
                    }
                    String listJson = new Gson().toJson(orderHellBeans);
                    OrderHellNoNetBean noNetBean = new OrderHellNoNetBean(listJson, 3);
                    OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(noNetBean);
                }

                if (101 == Orderlist.get(i).getStatus()) {
                    ArrayList<OrderHellBean> orderHellBeans = JsonUtils.<OrderHellBean>jsonToArrayList(String.valueOf(Orderlist.get(i).getListJson()).trim(), OrderHellBean.class);
                    for (int j = 0; j < orderHellBeans.size(); j++) {
                        if (orderHellBeans.get(j).getId().equals(id)) {
                            orderHellBeans.get(j).setStatus(5);
                            orderHellBean = orderHellBeans.get(j);
                            orderHellBeans.remove(j);
                        }
                    }
                    String listJson = new Gson().toJson(orderHellBeans);
                    OrderHellNoNetBean noNetBean = new OrderHellNoNetBean(listJson, 101);
                    OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(noNetBean);
                }

                // The status-5 list gets orderHellBean prepended. The field holds whatever earlier
                // rows or calls produced, so the result depends on the order in which the rows
                // come back.
                if (5 == Orderlist.get(i).getStatus()) {
                    ArrayList<OrderHellBean> orderHellBeans = JsonUtils.<OrderHellBean>jsonToArrayList(String.valueOf(Orderlist.get(i).getListJson()).trim(), OrderHellBean.class);
                    if (orderHellBean != null) orderHellBeans.add(0, orderHellBean);
                    String listJson = new Gson().toJson(orderHellBeans);
                    OrderHellNoNetBean noNetBean = new OrderHellNoNetBean(listJson, 5);
                    OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(noNetBean);

                }
                if (2 == Orderlist.get(i).getStatus()) {
                    ArrayList<OrderHellBean> orderHellBeans = JsonUtils.<OrderHellBean>jsonToArrayList(String.valueOf(Orderlist.get(i).getListJson()).trim(), OrderHellBean.class);
                    for (int j = 0; j < orderHellBeans.size(); j++) {
                        if (orderHellBeans.get(j).getId().equals(id)) {
                            orderHellBeans.get(j).setStatus(5);
                            orderHellBean = orderHellBeans.get(j);
                            orderHellBeans.remove(j);
                        }
                    }
                    String listJson = new Gson().toJson(orderHellBeans);
                    OrderHellNoNetBean noNetBean = new OrderHellNoNetBean(listJson, 2);
                    OrderHellDaoUtils.getInstance(mContext, "OHDB").InsetrtUser(noNetBean);
                }

            }
        }
        // Only the offline paths also rewrite the cached details; after a successful network
        // submit the details screen is expected to fetch fresh data.
        if (isNoNet) ChangeDetailsStatus(gdlx);
    }

    /**
     * Rewrites the cached details of this order as finished (status 5) and records the processing
     * time. All rows are read, deleteUsers is called, and each row is inserted again, with the row
     * matching this id and type replaced by an updated copy.
     */
    private void ChangeDetailsStatus(int type) {
        time = TransitionTimeBean.getTime();
        String timeDifferences = null;
        // Prefers the create_time of an offline record for this id whose picture is null. If none
        // is found, each branch below falls back to the start time stored in the detail itself.
        List<CommiNoNetBean> Commitlist = CommitDaoUtils.getInstance(mContext, "CmDB").queryuserList();
        if (Commitlist.size() > 0) {
            for (int i = 0; i < Commitlist.size(); i++) {
                if (Commitlist.get(i).getId().equals(id) && Commitlist.get(i).getPictrue() == null) {
                    String create_time = Commitlist.get(i).getCreate_time();
                    if (create_time != null)
                        timeDifferences = TransitionTimeBean.getTimeDifference(create_time, time);
                }
            }
        }
        List<OrderDetailsBean> detailsBeans = OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").queryuserList();
        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").deleteUsers();
        if (detailsBeans.size() > 0) {
            for (int i = 0; i < detailsBeans.size(); i++) {
                // Rows of another type, or another order, are re-inserted unchanged by the two
                // else branches.
                if (type == detailsBeans.get(i).getType()) {
                    if (id.equals(detailsBeans.get(i).getId())) {
                        // Repair details get the elapsed time in deal_time behind a fixed label,
                        // the category names from name1 to name3 in name4 to name6, and status
                        // "5".
                        if (1 == type) {
                            WXOrderTableBean wxOrderTableBean = new Gson().fromJson(String.valueOf(detailsBeans.get(i).getOrderDetail()).trim(), WXOrderTableBean.class);
                            if (timeDifferences != null) {
                                wxOrderTableBean.setDeal_time("工单处理用时：" + timeDifferences);
                            } else if (wxOrderTableBean.getStart_deal_time() != null) {
                                timeDifferences = TransitionTimeBean.getTimeDifference(wxOrderTableBean.getStart_deal_time(), time);
                                wxOrderTableBean.setDeal_time("工单处理用时：" + timeDifferences);
                            }
                            wxOrderTableBean.setName4(name1);
                            wxOrderTableBean.setName5(name2);
                            wxOrderTableBean.setName6(name3);
                            wxOrderTableBean.setStatus("5");
                            String orderDetail = new Gson().toJson(wxOrderTableBean);
                            OrderDetailsBean orderDetailsBean = new OrderDetailsBean(orderDetail, type, id);
                            OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(orderDetailsBean);
                        } else if (3 == type) {
                            XJOrderDetailsBean xjOrderDetailsBean = new Gson().fromJson(String.valueOf(detailsBeans.get(i).getOrderDetail()).trim(), XJOrderDetailsBean.class);
                            if (timeDifferences != null) {
                                xjOrderDetailsBean.setHandleTime(timeDifferences);
                            } else if (xjOrderDetailsBean.getStart_deal_time() != null) {
                                timeDifferences = TransitionTimeBean.getTimeDifference(xjOrderDetailsBean.getStart_deal_time(), time);
                                xjOrderDetailsBean.setHandleTime(timeDifferences);
                            }
                            xjOrderDetailsBean.setStatus(5);
                            String orderDetail = new Gson().toJson(xjOrderDetailsBean);
                            int types = 3;
                            if (type == 4) types = type;
                            OrderDetailsBean orderDetailsBean = new OrderDetailsBean(orderDetail, types, id);
                            OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(orderDetailsBean);
                        } else {
                            WBOrderDetailBean wbOrderDetailBean = new Gson().fromJson(String.valueOf(detailsBeans.get(i).getOrderDetail()).trim(), WBOrderDetailBean.class);
                            if (timeDifferences != null) {
                                wbOrderDetailBean.getTitle().get(0).setFinish(timeDifferences);
                            } else if (wbOrderDetailBean.getTitle().get(0).getStart_time() != null) {
                                timeDifferences = TransitionTimeBean.getTimeDifference(wbOrderDetailBean.getTitle().get(0).getStart_time(), time);
                                wbOrderDetailBean.getTitle().get(0).setFinish(timeDifferences);
                            }
                            String orderDetail = new Gson().toJson(wbOrderDetailBean);
                            OrderDetailsBean orderDetailsBean = new OrderDetailsBean(orderDetail, type, id);
                            OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(orderDetailsBean);
                        }
                    } else {
                        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(detailsBeans.get(i));
                    }
                } else {
                    OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(detailsBeans.get(i));
                }
            }
        }
    }

    /**
     * Checks run in order: category (gdlx 1), non-blank description, at least one photo, and at
     * least one charge for repair charge orders without a fixed fee. A submit already in flight
     * also fails the check.
     */
    private boolean isSubmit() {
        if (gdlx == 1 && (TextUtils.isEmpty(typeText.getText().toString().trim()))) {
            ToastUtils.showShort("报修分类不能为空");
            return false;
        }
        if (TextUtils.isEmpty(describeEdit.getText().toString().trim())) {
            ToastUtils.showShort("完成描述不能为空");
            return false;
        }
        if (gdlx == 1) {
            if (wxImageUploadlayout.getImagePaths().size() == 0) {
                ToastUtils.showShort("照片不能为空");
                return false;
            }
        } else {
            if (imageUploadLayout.getImagePaths().size() == 0) {
                ToastUtils.showShort("照片不能为空");
                return false;
            }
        }
        // Applies only when gdlx is 1, the order carries charges (repair_type_value 1), no fixed
        // fee is set (free -1) and localData is empty.
        if (gdlx==1 && repair_type_value==1&&free==-1&&localData!=null && localData.size()<=0) {
            ToastUtils.showShort("收费项不能为空");
            return false;
        }
        if (!setClickable)
            return false;
        // Returns true even without a network. The click handler then takes its offline branch,
        // which refuses charge orders, unlocks the button and returns.
        if (repair_type_value == 1 && !NetUtils.hasNetwork(mContext)) {
            Toast.makeText(mContext, "当前网络未连接，请检查网络设置", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    //维保提交
    final void loadFormNteWB() {
        // Submits a maintenance order (gdlx 2) as a JSON body to wbSumbit, with status 3, the
        // description, the picture URL array, the finish time, the device id, and the address and
        // coordinates when known.
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            // fastjson turns the URL list into JSON text, and org.json parses it back into a
            // JSONArray, so "picture" is sent as a real array rather than a quoted string.
            String json = com.alibaba.fastjson.JSONObject.toJSONString(upPiclist);
            JSONArray jsonArray = new JSONArray(json);
            jsonObject.put("ro_id", id);
            jsonObject.put("status", 3);
            jsonObject.put("complete_desc", describeEdit.getText().toString().trim());
            if (address.length() > 0) jsonObject.put("address", address);
            jsonObject.put("picture", jsonArray);
            jsonObject.put("upload_finish_time", TransitionTimeBean.getTime());
            jsonObject.put("equipmentId", LMManagerSharePref.getDeviceId());
            if (latitude != null) jsonObject.put("latitude", latitude);
            if (longitude != null) jsonObject.put("longitude", longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody=RequestBody.create(mediaType, jsonObject.toString());
         // Posts the maintenance completion with the JSON body built above.
         advanceEnqueue(RetrofitManager.createService(MainService.class).wbSumbit(requestBody),
                 new SimpleRetrofitCallback<SimpleResp>() {
            @Override
            public void onSuccess(Call<SimpleResp> call, SimpleResp response) {
                dialog.dismiss();
                List<CommiNoNetBean> Commitlist = CommitDaoUtils.getInstance(mContext, "CmDB").queryuserList();
                // The offline table is cleared with deleteAllUser and rebuilt. Drafts (type 4) of
                // any order and every record of this order are left out, so nothing queued for
                // this order is uploaded again.
                CommitDaoUtils.getInstance(mContext, "CmDB").deleteAllUser();
                for (int i = 0; i < Commitlist.size(); i++) {
                    CommiNoNetBean commitBean = Commitlist.get(i);
                    if (Commitlist.get(i).getType() == 4 || Commitlist.get(i).getId().equals(id)) continue;
                    CommiNoNetBean noNetBean = new CommiNoNetBean(commitBean.getType(), commitBean.getId(),
                            commitBean.getGdlx(), commitBean.getMeterReading(),
                            commitBean.getClass3id(), commitBean.getDescribeEdit_text(),
                            commitBean.getAddress(), commitBean.getCreate_time(),
                            commitBean.getPictrue(), commitBean.getBarcodeStr(),
                            commitBean.getSupplement(),commitBean.getDevice());
                    CommitDaoUtils.getInstance(mContext, "CmDB").InsetrtUser(noNetBean);
                }
                // toDetails calls finish(), but the statements after it still run in this
                // callback, so the cached lists are updated and the fallback is cancelled.
                toDetails(false);
                SetMyOrederList(false);
                handler.removeMessages(0);
            }

            @Override
            public void onError(Call<SimpleResp> call, String code, String message) {
                showToast(code, message);
            }
        });
    }

    /**
     * Opens OrderPendingActivity for this order with index 6 and yjsrDialog true, then closes this
     * screen. isNoNet becomes fromMyOrderList 1 for offline submits and 0 otherwise.
     */
    void toDetails(boolean isNoNet) {
        Intent intent = new Intent(mContext, OrderPendingActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("gdlx", gdlx);
        intent.putExtra("index", 6);
        if (isNoNet)
            intent.putExtra("fromMyOrderList", 1);
        else
            intent.putExtra("fromMyOrderList", 0);
        intent.putExtra("yjsrDialog", true);
        startActivity(intent);
        finish();
    }

    /**
     * Pre-checks the selected charges before a repair charge order is submitted. It sends ro_id,
     * plus chargesContent when itemised charges exist and no fixed fee is set; a "100" response
     * continues to loadFromNetWX.
     */
    final void judgechargeScontent() {
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ro_id", id);
            // Serialises localData with Gson into a string field rather than a nested array.
            if (localData != null && localData.size() > 0&&free==-1) {
                jsonObject.put("chargesContent", new Gson().toJson(localData));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody=RequestBody.create(mediaType, jsonObject.toString());
        advanceEnqueue(RetrofitManager2.createService(MainService.class).judgechargescontent(requestBody),
                new SimpleRetrofitCallback<SimpleResp>() {
            @Override
            public void onSuccess(Call<SimpleResp> call, SimpleResp response) {
                // Any other success status only cancels the what-0 message.
                if (response.getStatus().equals("100")) loadFromNetWX();
                handler.removeMessages(0);
            }

            @Override
            public void onError(Call<SimpleResp> call, String code, String message) {
                // The uploaded URLs are discarded, so the next attempt uploads the photos again.
                upPiclist.clear();
                // Codes -3 and -2 first show a network message. Every code other than 106 then
                // also goes through showToast with the server's code and message.
                if (code.equals("-3") || code.equals("-2")) {
                    showToast("101", "网络异常，请稍后重试");
                }
                // Code 106 means the server's charges no longer match; the order details are
                // reloaded to rebuild the charge state.
                if (code.equals("106")) {
                    showToast("101", "费项信息发生变化，请重新选择！");
                    getWxOrderDetails();
                } else {
                    showToast(code, message);
                }
            }
        });
    }

    //维修

    final void loadFromNetWX() {
        // Submits a repair order (gdlx 1) to wxOrderCommit. The body carries the chosen category
        // id, the itemised charges when there is no fixed fee, the description, pictures, finish
        // time, device id, and the address and coordinates when known.
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            String json = com.alibaba.fastjson.JSONObject.toJSONString(upPiclist);
            JSONArray jsonArray = new JSONArray(json);
            jsonObject.put("ro_id", id);
            // class3id is the category chosen in onCreate, a restored draft, or the latest
            // OrderEvent.
            jsonObject.put("order_finish_category", class3id);
            if (localData != null && localData.size() > 0&&free==-1) {
                jsonObject.put("chargesContent", new Gson().toJson(localData));
            }
            jsonObject.put("complete_desc", describeEdit.getText().toString().trim());
            jsonObject.put("picture", jsonArray);
            if (address.length() > 0) jsonObject.put("address", address);
            jsonObject.put("uploadFinishTime", TransitionTimeBean.getTime());
            jsonObject.put("equipmentId", LMManagerSharePref.getDeviceId());
            if (latitude != null) jsonObject.put("latitude", latitude);
            if (longitude != null) jsonObject.put("longitude", longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody=RequestBody.create(mediaType, jsonObject.toString());
        advanceEnqueue(RetrofitManager.createService(MainService.class).wxOrderCommit(requestBody),
                new SimpleRetrofitCallback<SimpleResp>() {
            @Override
            public void onSuccess(Call<SimpleResp> call, SimpleResp response) {
                dialog.dismiss();
                List<CommiNoNetBean> Commitlist = CommitDaoUtils.getInstance(mContext, "CmDB").queryuserList();
                CommitDaoUtils.getInstance(mContext, "CmDB").deleteAllUser();
                for (int i = 0; i < Commitlist.size(); i++) {
                    CommiNoNetBean commitBean = Commitlist.get(i);
                    if (Commitlist.get(i).getType() == 4 || Commitlist.get(i).getId().equals(id)) continue;
                    CommiNoNetBean noNetBean = new CommiNoNetBean(commitBean.getType(), commitBean.getId(),
                            commitBean.getGdlx(), commitBean.getMeterReading(),
                            commitBean.getClass3id(), commitBean.getDescribeEdit_text(),
                            commitBean.getAddress(), commitBean.getCreate_time(),
                            commitBean.getPictrue(), commitBean.getBarcodeStr(),
                            commitBean.getSupplement(),commitBean.getDevice());
                    CommitDaoUtils.getInstance(mContext, "CmDB").InsetrtUser(noNetBean);
                }
                // Charge orders go on to payment; all other orders go back to the details screen
                // like the other flows.
                if (repair_type_value == 1) {
                    // A non-zero total opens CollectionOrderActivity with the charge rows and the
                    // amount as text. A zero total skips collection and opens OrderPaymentActivity
                    // with just the id.
                    if (total_price != 0){
                            Intent intent = new Intent(CompleteOrderActivity.this, CollectionOrderActivity.class);
                            intent.putExtra("data", localData);
                            intent.putExtra("pay_money", String.valueOf(total_price));
                            intent.putExtra("id", id);
                            startActivity(intent);
                    } else {
                            Intent intent = new Intent(CompleteOrderActivity.this, OrderPaymentActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                    }
                } else {
                    toDetails(false);
                    SetMyOrederList(false);
                }
                handler.removeMessages(0);
                // Finishes here as well, because the charge-order branch does not go through
                // toDetails.
                CompleteOrderActivity.this.finish();
            }

            @Override
            public void onError(Call<SimpleResp> call, String code, String message) {
                // Recognises a charge change by comparing the server message text, not a code, and
                // then reloads the details.
                if (message.equals("费项信息发生变化，请重新选择！")) {
                    showToast("101", "费项信息发生变化，请重新选择！");
                    getWxOrderDetails();
                } else {
                    showToast(code, message);
                }
            }
        });
    }

    /**
     * Reloads the repair details (reapair_wo_table with id and 3) to decide between a fixed fee
     * and itemised charges. It uses its own local progress dialog, leaving the shared dialog field
     * untouched.
     */
    private void getWxOrderDetails() {

        Dialog dialog = DialogManager.showProgressDialog(mContext, null);
        advanceEnqueue(RetrofitManager.createService(MainService.class).reapair_wo_table(id, 3),
                new SimpleRetrofitCallback<SimpleResp<WXOrderTableBean>>() {

            @Override
            public void onSuccess(Call<SimpleResp<WXOrderTableBean>> call, SimpleResp<WXOrderTableBean> response) {
                WXOrderTableBean wxOrderTableBean = response.getData();
                WXOrderTableBean.ChargesInfoBean chargesInfoBean = wxOrderTableBean.getChargesInfo();
                // Only repair types with this exact label are handled; for any other label the
                // charge state is left as it is.
                if (wxOrderTableBean.getRepair_type_value().equals("入户维修")) {
                    //入户
                    if (chargesInfoBean.getComprehensiveCharges().size() == 0 && chargesInfoBean.getDrainageCharges().size() == 0 && chargesInfoBean.getElectricalCharges().size() == 0) {
                        // When all three charge lists are empty, the order's money becomes the
                        // fixed fee and setRepairPay shows it as a single row.
                        free = wxOrderTableBean.getOrderMoney();
                        setRepairPay();
                    }else {
                        // Otherwise existing rows are cleared, free goes back to -1, and the
                        // charges row and marker are shown so the worker must pick the itemised
                        // charges again.
                        if (localData != null && collectionOrderAdapter != null) {
                            localData.clear();
                            collectionOrderAdapter.removeAll();
                        }
                        free = -1;
                        repairCharge_relative.setVisibility(View.VISIBLE);
                        xing.setVisibility(View.VISIBLE);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Call<SimpleResp<WXOrderTableBean>> call, String code, String message) {
                if (message.isEmpty()) {
                    Toast.makeText(mContext, "系统繁忙，请稍后再试" + code, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
    }

    //巡检
    final void loadFromNetXJ() {

        // Submits an inspection order (gdlx 3) to xjOrderCommit as a parameter map rather than a
        // JSON body, with remarks, the file URL array, meterReading when present, the current
        // time, the device id, and the address and coordinates when known.
        HashMap<String, Object> apiParams = new HashMap<>();
        apiParams.put("id", id);
        apiParams.put("remarks", describeEdit.getText().toString().trim());
        String json = com.alibaba.fastjson.JSONObject.toJSONString(upPiclist);
        // If parsing fails, "file" is put as null.
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiParams.put("file", jsonArray);
        if (meterReading != null) apiParams.put("meterReading", meterReading);
        apiParams.put("now", TransitionTimeBean.getTime());
        if (address.length() > 0) apiParams.put("address", address);
        apiParams.put("equipmentId", LMManagerSharePref.getDeviceId());
        if (latitude != null) apiParams.put("latitude", latitude);
        if (longitude != null) apiParams.put("longitude", longitude);
        // On success this flow cleans the offline table, updates the cached lists, opens the
        // details screen and cancels the fallback, like the maintenance flow.
        advanceEnqueue(RetrofitManager.createService(MainService.class).xjOrderCommit(apiParams),
                new SimpleRetrofitCallback<SimpleResp>() {
            @Override
            public void onSuccess(Call<SimpleResp> call, SimpleResp response) {
                dialog.dismiss();
                List<CommiNoNetBean> Commitlist = CommitDaoUtils.getInstance(mContext, "CmDB").queryuserList();
                CommitDaoUtils.getInstance(mContext, "CmDB").deleteAllUser();
                for (int i = 0; i < Commitlist.size(); i++) {
                    CommiNoNetBean commitBean = Commitlist.get(i);
                    if (Commitlist.get(i).getType() == 4 || Commitlist.get(i).getId().equals(id)) continue;
                    CommiNoNetBean noNetBean = new CommiNoNetBean(commitBean.getType(), commitBean.getId(),
                            commitBean.getGdlx(), commitBean.getMeterReading(),
                            commitBean.getClass3id(), commitBean.getDescribeEdit_text(),
                            commitBean.getAddress(), commitBean.getCreate_time(),
                            commitBean.getPictrue(), commitBean.getBarcodeStr(),
                            commitBean.getSupplement(),commitBean.getDevice());
                    CommitDaoUtils.getInstance(mContext, "CmDB").InsetrtUser(noNetBean);
                }
                SetMyOrederList(false);
                toDetails(false);
                handler.removeMessages(0);
            }

            @Override
            public void onError(Call<SimpleResp> call, String code, String message) {
                showToast(code, message);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only stores the current text; afterTextChanged runs after this call and uses its length.
        tmp = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, 12 characters show "12/200"; the "/200" is only displayed here and is not
        // checked anywhere in this code.
        textNum.setText(tmp.length() + "/200");
    }

    //销毁时移除handler中未处理的消息，避免在activity finish()以后仍然收到消息
    @Override
    protected void onDestroy() {
        // Also closes any progress dialog still showing, so it does not outlive the activity's
        // window.
        super.onDestroy();
        if (dialog != null) dialog.dismiss();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Lets lambdas and listeners ask for the activity as an Activity.
     */
    private Activity getActivity() {
        return this;
    }

    /**
     * Handles three cases. Request 1 with RESULT_CHARGES comes from the charges picker; with data
     * it carries a fixed fee, and without data the chosen charges are reloaded from the cached
     * details. Any other RESULT_OK goes to the visible upload layout.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RepairChargesActivity.RESULT_CHARGES) {
            if (data != null) {
                // A returned fee replaces free (defaulting to -1) and is displayed by
                // setRepairPay.
                free = data.getDoubleExtra("free", -1);
                setRepairPay();
            } else {
                localData=getLocalData();
                recyclerView.setVisibility(View.VISIBLE);
                collectionOrderAdapter = new CollectionOrderAdapter(this, recyclerView, R.layout.collection_order_item);
                recyclerView.setAdapter(collectionOrderAdapter);
                collectionOrderAdapter.setNewData(localData);
                View footView = LayoutInflater.from(this).inflate(R.layout.collection_order_foot, null);
                TextView total_price_tv = footView.findViewById(R.id.total_price);
                // Sums all_price over the rows, and the footer shows the sum rounded half-up to
                // two decimals. For example, 12.5 + 7.333 = 19.833 shows as 19.83, while
                // total_price keeps 19.833.
                total_price = 0d;
                for (int i = 0; i < localData.size(); i++) {
                    Double this_price = Double.valueOf(localData.get(i).all_price);
                    total_price += this_price;
                }
                total_price_tv.setText(String.valueOf(new BigDecimal(total_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                collectionOrderAdapter.addFooterView(footView);
            }
        } else if (resultCode == RESULT_OK) {
            if (gdlx == 1) {
                wxImageUploadlayout.onActvityResult(requestCode, resultCode, data);
            } else {
                // Photo picker and camera results are forwarded so the layout can add the chosen
                // images.
                imageUploadLayout.onActvityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * The itemised or fixed charge rows shared by the adapter, isSubmit, the two chargesContent
     * bodies and the collection screen.
     */
    private ArrayList<WXOrderTableBean.ChargesInfoBean.ChargesBean> localData = new ArrayList<>();

    /**
     * Builds the chargeable rows from the first cached repair detail (type 1) of this order. It
     * keeps rows with num > 0 from the drainage, electrical and comprehensive lists, in that
     * order, and returns an empty list when no detail matches.
     */
    private ArrayList<WXOrderTableBean.ChargesInfoBean.ChargesBean> getLocalData() {
        ArrayList<WXOrderTableBean.ChargesInfoBean.ChargesBean> arrayList = new ArrayList<>();
        List<OrderDetailsBean> detailsBeans = OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").queryuserList();
        StringBuffer string = new StringBuffer();
        if (detailsBeans.size() > 0) {
            for (int i = 0; i < detailsBeans.size(); i++) {
                if (1 == detailsBeans.get(i).getType() && id.equals(detailsBeans.get(i).getId())) {
                    string.append(detailsBeans.get(i).getOrderDetail());
                    WXOrderTableBean wxOrderTableBean = new Gson().fromJson(String.valueOf(string).trim(), WXOrderTableBean.class);
                    List<WXOrderTableBean.ChargesInfoBean.ChargesBean> drainageCharges = wxOrderTableBean.getChargesInfo().getDrainageCharges();
                    for (WXOrderTableBean.ChargesInfoBean.ChargesBean drainageCharge : drainageCharges) {
                        // all_price is set to num × standard_price. For example, a standard price
                        // of "15.5" with num 2 gives "31.0".
                        if (drainageCharge.num > 0) {
                            arrayList.add(drainageCharge);
                            Double d = Double.valueOf(drainageCharge.getStandard_price());
                            int i1 = Integer.valueOf(drainageCharge.num);
                            drainageCharge.all_price = String.valueOf(i1 * d);
                        }
                    }
                    List<WXOrderTableBean.ChargesInfoBean.ChargesBean> electricalCharges = wxOrderTableBean.getChargesInfo().getElectricalCharges();
                    for (WXOrderTableBean.ChargesInfoBean.ChargesBean electricalCharge : electricalCharges) {
                        if (electricalCharge.num > 0) {
                            arrayList.add(electricalCharge);
                            Double d = Double.valueOf(electricalCharge.getStandard_price());
                            int i1 = Integer.valueOf(electricalCharge.num);
                            electricalCharge.all_price = String.valueOf(i1 * d);
                        }
                    }
                    List<WXOrderTableBean.ChargesInfoBean.ChargesBean> comprehensiveCharges = wxOrderTableBean.getChargesInfo().getComprehensiveCharges();
                    for (WXOrderTableBean.ChargesInfoBean.ChargesBean electricalCharge : comprehensiveCharges) {
                        if (electricalCharge.num > 0) {
                            Double d = Double.valueOf(electricalCharge.getStandard_price());
                            int i1 = Integer.valueOf(electricalCharge.num);
                            electricalCharge.all_price = String.valueOf(i1 * d);
                            arrayList.add(electricalCharge);
                        }
                    }
                    return arrayList;
                }
            }
        }
        return arrayList;
    }

    /**
     * Created on the main thread with the activity, so both timeouts run on the UI thread. what 0
     * is the submit fallback and what 1 is the category-save fallback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Fires 5 seconds after a network submit of an order without charges if no success
                // callback removed it. It queues the submit offline exactly as the no-network
                // branch does and leaves the screen.
                case 0:
                    time = TransitionTimeBean.getTime();
                    CommitDaoUtils tDB = CommitDaoUtils.getInstance(mContext, "CmDB");
                    CommiNoNetBean noNetBean = new CommiNoNetBean(2, id, gdlx, meterReading, class3id, describeEdit.getText().toString().trim(), address.trim(), time, imgePath, className, supplement, null);
                    tDB.InsetrtUser(noNetBean);
                    SetMyOrederList(true);
                    Toast.makeText(mContext, "网络异常，提交数据将暂存本机，网络恢复后自动上传", Toast.LENGTH_SHORT).show();
                    toDetails(true);
                    if (dialog != null) dialog.dismiss();
                    break;
                // Fires 3 seconds after a category save was sent without an answer, and applies
                // the event locally instead.
                case 1:
                    // A type-1 event switches the order to one without charges and clears any
                    // charge rows; other events are applied only when isOpenPay is 0, and a
                    // failure message is shown in every such case.
                    if(event!=null&&event.getOrderType()==1){
                        typeText.setText(event.getName1()+">...>"+event.getName3());
                        class3id= event.getId();
                        name1= event.getName1();
                        name2= event.getName2();
                        name3= event.getName3();
                        repairCharge_relative.setVisibility(View.GONE);
                        repair_type_value=0;
                        if(localData!=null&&collectionOrderAdapter!=null){
                            localData.clear();
                            collectionOrderAdapter.removeAll();
                        }
                    }else {
                        if(isOpenPay==0){
                            name1= event.getName1();
                            name2= event.getName2();
                            name3= event.getName3();
                            // The fixed fee is duration × unit price. For example, a duration of
                            // 1.5 at a price of 40 gives 60.0.
                            free = event.getStandard_duration() * event.getStandard_price();
                            class3id= event.getId();
                            typeText.setText(event.getName1()+">...>"+event.getName3());
                            repairCharge_relative.setVisibility(View.GONE);
                        }
                        makeToast("", "更新维修分类失败，请稍后重试");
                    }
                    if(dialog!=null) dialog.dismiss();
                    break;
            }
        }
    };
    /**
     * Delivered on the main thread, so the UI can be updated directly in the handling code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccessEvent(OrderEvent event) {
        repairOrderSaveFinshCategory(event);
    }

    /**
     * Applies a newly chosen category. Without a network it is applied only locally; with one it
     * is saved with repairordersavefinshcategory and applied when the server confirms, with the
     * what-1 message as a 3-second timeout.
     */
    private void repairOrderSaveFinshCategory(OrderEvent event) {
        this.event=event;
        if(!NetUtils.hasNetwork(mContext)){
            if (event.getOrderType() == 1) {
                repair_type_value = 0;
                name1= event.getName1();
                name2= event.getName2();
                name3= event.getName3();
                free = event.getStandard_duration() * event.getStandard_price();
                class3id= event.getId();
                typeText.setText(event.getName1() + ">...>" + event.getName3());
                repairCharge_relative.setVisibility(View.GONE);
                if (localData != null && collectionOrderAdapter != null) {
                    localData.clear();
                    collectionOrderAdapter.removeAll();
                }
            } else {
                if (isOpenPay == 0) {
                    name1 = event.getName1();
                    name2 = event.getName2();
                    name3 = event.getName3();
                    free = event.getStandard_duration() * event.getStandard_price();
                    class3id = event.getId();
                    typeText.setText(event.getName1() + ">...>" + event.getName3());
                    repairCharge_relative.setVisibility(View.GONE);
                }
                makeToast("", "更新维修分类失败，请稍后重试");
            }
        }else {

        // The timeout is queued before the request so that it still fires if the call hangs;
        // onSuccess removes it.
        dialog = DialogManager.showProgressDialog(mContext, null);
        handler.sendEmptyMessageDelayed(1,3000);
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ro_id", id);
            jsonObject.put("order_finish_category", event.getId());
            jsonObject.put("uploadFinishTime", TransitionTimeBean.getTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody=RequestBody.create(mediaType, jsonObject.toString());
        advanceEnqueue(RetrofitManager2.createService(MainService.class).repairordersavefinshcategory(requestBody),
                new SimpleRetrofitCallback<SimpleResp>() {

            @Override
            public void onSuccess(Call<SimpleResp> call, SimpleResp response) {
                handler.removeMessages(1);
                name1= event.getName1();
                name2= event.getName2();
                name3= event.getName3();
                typeText.setText(event.getName1() + ">...>" + event.getName3());
                // The previous id is kept so the charges on the server are deleted only when the
                // category actually changes.
                final String oldClass3id = class3id;
                class3id= event.getId();
                dialog.dismiss();
                free = event.getStandard_duration() * event.getStandard_price();
                className=event.getName1() + ">...>" + event.getName3();
                // A type-1 event turns this into an order without charges: the server charges are
                // deleted if the order had them and the category changed, then the local rows are
                // cleared.
                if(event.getOrderType()==1){
                    if(repair_type_value==1&&!TextUtils.equals(oldClass3id, event.getId())){
                        deleteCharges();
                    }
                    repair_type_value=0;
                    repairCharge_relative.setVisibility(View.GONE);
                    if(localData!=null&&collectionOrderAdapter!=null){
                        localData.clear();
                        collectionOrderAdapter.removeAll();
                    }
                }else if(isOpenPay==1){
                    // 如果分类不为同一个则删除现有收费项
                    if(!TextUtils.equals(oldClass3id, event.getId())){
                        deleteCharges();
                    }
                    repair_type_value = 1;
                    repairCharge_relative.setVisibility(View.VISIBLE);
                    getWxOrderDetails();
                    typeText.setText(event.getName1()+">...>"+event.getName3());
                }
            }
            // Only closes the dialog; the what-1 message stays queued, so the local fallback still
            // applies the event after 3 seconds.
            @Override
            public void onError(Call<SimpleResp> call, String code, String message) {
                dialog.dismiss();
            }
        });
    }
    }

    /**
     * Asks the server to drop all charges of this order; only failures are shown to the user.
     */
    private void deleteCharges() {
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ro_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody=RequestBody.create(mediaType, jsonObject.toString());
        advanceEnqueue(RetrofitManager.createService(MainService.class).deletecharges(requestBody),
                new SimpleRetrofitCallback<SimpleResp>() {
            @Override
            public void onError(Call<SimpleResp> call, String code, String message) {
                toast(code, message);
            }
        });
    }

    /**
     * A null message shows nothing. An empty one shows a generic busy text with the code appended,
     * and any other message is shown as it is.
     */
    void toast(String code,String message){
        if (message != null) {
            if (TextUtils.isEmpty(message)) {
                Toast.makeText(mContext, "系统繁忙，请稍后再试" + code, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Reports the fix with the device id; a failure is shown as a network error toast and does not
     * affect the form.
     */
    private void saveLongitude(double latitude, double longitude) {
         advanceEnqueue(RetrofitManager.createService(MainService.class).save_longitude(
                latitude, longitude, LMManagerSharePref.getDeviceId()),
                new SimpleRetrofitCallback<SimpleResp>() {
            @Override
            public void onError(Call<SimpleResp> call, String code, String message) {
                CustomToast.makeNetErrorToast(mContext, message);
            }
        });
    }


    /**
     * 获取定位
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Handles each location result. Error code 0 fills address and the coordinates and reports
     * them when both are non-zero; code 12 offers the location settings, and any other error
     * offers a retry.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    //解析定位结果
                    address = String.valueOf(aMapLocation.getAddress());
                    latitude = String.valueOf(aMapLocation.getLatitude());
                    longitude = String.valueOf(aMapLocation.getLongitude());
                    addressText.setText(address);
                    //保存经纬度
                    if (aMapLocation.getLatitude() != 0.0 && aMapLocation.getLongitude() != 0.0)
                        saveLongitude(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    if (dialog != null) dialog.dismiss();
                } else {
                    if (dialog != null) dialog.dismiss();
                    Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                    // Code 12 is the one case treated as location switched off, so the dialog's
                    // confirm button opens the system location settings.
                    if (aMapLocation.getErrorCode() == 12) {
                        Toast.makeText(mContext, "定位失败:请开启定位功能", Toast.LENGTH_SHORT).show();
                        PositioningDialog dialog = new PositioningDialog(mContext, "定位失败，手机定位功能未开启。");
                        dialog.setDialogListener(new PositioningDialog.DialogListener() {
                            @Override
                            public void commit() {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 887);//自定义的code
                                dialog.dismiss();
                            }

                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        addressText.setText("定位失败");
                    } else {
                        Toast.makeText(mContext, "获取地址定位失败，请刷新2次", Toast.LENGTH_SHORT).show();
                        // The first two such failures show the failure label; from the third on,
                        // the label tells the worker to submit without a location. For example,
                        // locationFailTimes goes 0 → 1 → 2, and the third failure gets the other
                        // text.
                        if(locationFailTimes<2){
                            addressText.setText("定位失败");
                            locationFailTimes++;
                        } else addressText.setText("无法获取定位，请提交表单");
                        PositioningDialog dialog = new PositioningDialog(mContext, "获取定位失败，请重试。");
                        dialog.setDialogListener(new PositioningDialog.DialogListener() {
                            @Override
                            public void commit() {
                                mLocationClient.startLocation();
                                addressText.setText("获取定位中...");
                                dialog.dismiss();
                            }

                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            }
        }
    };
    /**
     * Counts failed fixes that are not code 12; it is never reset during the activity's life.
     */
    private int locationFailTimes = 0;

    /**
     * Creates the client and requests a single high-accuracy fix with an address. If the client
     * constructor throws, the method returns early, leaving mLocationClient null and never
     * starting location.
     */
    public void initLocationAddress() {
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);

        //获取最近3s内精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Replaces the whole description with the text carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccessEvent(MessageEvent event) {
        describeEdit.setText(event.getMsg());
    }

    /**
     * Finds the views and wires the toolbar and charges row. Only the upload layout for the
     * current gdlx is looked up, so the other layout field stays null.
     */
    private void initView() {

        if (gdlx == 1) {
            wxImageUploadlayout = (WXNormalUploadSixLayout) findViewById(R.id.wx_image_upload_layout);
            wxImageUploadlayout.setVisibility(View.VISIBLE);
        } else {
            imageUploadLayout = (NormalUploadSixLayout) findViewById(R.id.image_upload_layout);
            imageUploadLayout.setVisibility(View.VISIBLE);
        }
        saveButton = (ImageView) findViewById(R.id.save_botton);
        commit = (Button) findViewById(R.id.commit);
        recyclerView = (RecyclerView) findViewById(com.wishare.butlerforyuanyang.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CheckBox cbox = (CheckBox) findViewById(R.id.is_save);
        typeLayout = (RelativeLayout) findViewById(R.id.type_layout);
        repairCharge_relative = (RelativeLayout) findViewById(R.id.repairCharge_Relative);
        typeText = (TextView) findViewById(R.id.type_text);
        xing = (TextView) findViewById(R.id.xing);
        describeEdit = (EditText) findViewById(R.id.describe_edit);
        saveButton = (ImageView) findViewById(R.id.save_botton);
        addressText = (TextView) findViewById(R.id.address_text);
        refresh = (TextView) findViewById(R.id.refresh);
        textNum = (TextView) findViewById(R.id.text_num);
        Toolbar tool = Toolbar.create(this);
        tool.setTitle("完成工单");
        tool.setRightImg(R.drawable.hd_icon_xx);
        tool.tool_return_btn.setOnClickListener(view -> finish());
        // The charges picker opens only while no fixed fee is set and a network is available; its
        // result comes back to onActivityResult as request 1.
        repairCharge_relative.setOnClickListener(view -> {
            if (free == -1) {
                if(!NetUtils.hasNetwork(mContext)){
                    Toast.makeText(mContext, "当前网络未连接，请检查网络设置", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(this, RepairChargesActivity.class);
                    intent.putExtra("id", id);
                    startActivityForResult(intent, 1);
                }
            }
        });
        tool.tool_right_img_btn.setOnClickListener(view -> {
            Intent intent = new Intent(this, MessageActivity.class);
            startActivity(intent);
        });
    }

}
