/*
 * Lets a manager fill in and submit a repair order for a project, optionally tied to a device. The
 * form can be pre-filled from the launching intent, and the category and device are set by the
 * EventBus handlers. On submit the form is checked by isSubmit(); with no network the order is
 * stored on the device through RepairCommitDaoUtils, and otherwise any picked images are uploaded
 * to OSS before saveRepairOrder sends the order. A 3-second Handler message stores the order on
 * the device instead, so every path that ends the online attempt must remove that message.
 * ToMeOrder decides how the screen closes.
 */
package com.braberel.manager.ui.home.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.uama.imageuploader.OSSImageUploader;
import cn.com.uama.imageuploader.OnUploadListener;
import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.blankj.utilcode.util.ToastUtils;
import com.braberel.manager.R;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.app.LMManagerSharePref;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.QueryDeviceCategoryBean;
import com.braberel.manager.ui.home.main.bean.RepairCommitBean;
import com.braberel.manager.ui.home.main.event.DeviceEvent;
import com.braberel.manager.ui.home.main.event.OrderEvent;
import com.braberel.manager.ui.home.main.utils.RepairCommitDaoUtils;
import com.braberel.manager.ui.home.main.utils.TransitionTimeBean;
import com.braberel.manager.uitls.CustomToast;
import com.braberel.manager.uitls.DialogManager;
import com.braberel.manager.uitls.NetUtils;
import com.braberel.manager.widget.NormalUploadLayout;
import com.braberel.manager.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * The fields are shared by the click handler, the timeout handler, the network callbacks and the
 * event handlers, so each submit path reads the latest selection from them.
 */
public class CreateOrderActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout toolReturnBtn;
    private RelativeLayout rlTitleMain;
    private LinearLayout typeLayout,repair_layout;
    private TextView describeTitle, describeNum, typeTitle, equipmentTitle, projectText;
    private LinearLayout addressLayout, equipmentLayout;
    private EditText describeEdit, repairman_title, repair_phone_title;
    private EditText addressTitle;
    private ImageView delButton;
    /**
     * class3 and device_id come from the OrderEvent and DeviceEvent handlers or the intent. The ""
     * default of project_id is replaced in onCreate by the extra, which may be null.
     */
    private String class3, project_id = "", device_id = "";
    private Button submit;
    /**
     * When content_id or id is non-null, the screen was opened for an existing item: the device
     * picker is disabled, and ToMeOrder returns a result instead of opening the order list.
     */
    private String name, content_id, id;
    private NormalUploadLayout imageUploadLayout;
    /**
     * Gathers uploaded image URLs across upload callbacks. It is cleared before each upload so
     * results from an earlier attempt are not counted.
     */
    private ArrayList<String> imageUrl;
    private Dialog dialog;
    /**
     * Set from the OrderEvent; the value 2 makes the repairman name and phone fields required and
     * sent.
     */
    private int orderType;
    private View shebei;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_order);
        // Every extra is optional; each one is applied only when present.
        Intent intent = getIntent();
        String communityName = intent.getStringExtra("communityName");
        project_id = intent.getStringExtra("project_id");
        String describe_edit = intent.getStringExtra("describe");
        name = intent.getStringExtra("name");
        device_id = intent.getStringExtra("deviceId");
        content_id = intent.getStringExtra("content_id");
        id = intent.getStringExtra("id");
        String address = intent.getStringExtra("address");
        Toolbar.create(this).setTitle("创建报修工单");
        // Views must be bound before the pre-filled texts below are set on them.
        initView(communityName);
        initLocationClient();
        // Dropping the listener keeps the device fixed when the order is linked to content_id or
        // id.
        if (content_id != null || id != null) {
            equipmentLayout.setOnClickListener(null);
        }
        if (name != null) {
            equipmentTitle.setText(name);
        }
        if (address != null) {
            addressTitle.setText(address);
        }
        // A passed-in description also hides the device row.
        if (describe_edit != null) {
            describeEdit.setText(describe_edit);
            equipmentLayout.setVisibility(View.GONE);
        }
        // Shows the clear icon while the description has text and keeps the character counter up
        // to date.
        describeEdit.addTextChangedListener(new TextWatcher() {
            CharSequence cs;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cs = s;
                if (s.length() > 0) {
                    delButton.setVisibility(View.VISIBLE);
                } else {
                    delButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is not truncated; over 200 only a toast appears and the counter keeps its
                // last value. Typing to 37 characters shows "37/200", while pasting up to 250
                // leaves the previous count shown.
                if (cs.length() > 200) {
                    Toast.makeText(mContext, "输入字符大于上限", Toast.LENGTH_SHORT).show();
                } else {
                    describeNum.setText(cs.length() + "/200");
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The same listener serves the return button, the category and device rows, the clear icon
        // and submit.
        switch (v.getId()) {
            case R.id.type_layout:
                // project_id is passed on as "communityId" so the chooser lists entries for this
                // project.
                Intent intent = new Intent(CreateOrderActivity.this.getApplication(), OrderTypeActivity.class);
                intent.putExtra("communityId", project_id);
                CreateOrderActivity.this.startActivity(intent);
                break;
            case R.id.equipment_layout:
                Intent intent1 = new Intent(CreateOrderActivity.this
                        .getApplication(), OrderEquipmentActivity.class);
                intent1.putExtra("communityId", project_id);
                CreateOrderActivity.this.startActivity(intent1);
                break;
            case R.id.del_button:
                // Clearing the text also hides the clear icon through the watcher's empty-text
                // branch.
                describeEdit.setText(null);
                break;
            case R.id.submit:
                // A failed check has already shown a toast, so nothing else happens.
                if (isSubmit()) {
                    // The non-cancelable dialog and the disabled button block a second submit
                    // until one of the paths below restores them.
                    dialog = DialogManager.showProgressDialog(mContext,null);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    submit.setClickable(false);
                    submit.setBackground(getResources().getDrawable(R.drawable.blue_rectangle_20));
                    final ArrayList<String> imagePaths = imageUploadLayout.getImagePaths();
                    // Offline path: local image paths are joined with a trailing comma, e.g.
                    // ["a.jpg","b.jpg"] gives "a.jpg,b.jpg,", and no images gives "" which is
                    // stored as null.
                    if (!NetUtils.hasNetwork(mContext)) {
                        String url = "";
                        if (imagePaths.size() > 0) {
                            for (int i = 0; i < imagePaths.size(); i++) {
                                url = url + imagePaths.get(i) + ",";
                            }
                        }
                        // Fields are taken in the same order and with the same orderType 2 rule as
                        // the online request.
                        RepairCommitDaoUtils daoUtils = RepairCommitDaoUtils.getInstance(mContext, "RepairDB");
                        //插入一条纪录
                        daoUtils.InsetrtUser(new RepairCommitBean(project_id, class3, addressTitle.getText().toString()
                                , describeEdit.getText().toString(), url.isEmpty() ? null : url,
                                device_id== null ? null : device_id, TransitionTimeBean.getTime(), content_id , id ,
                                orderType == 2 ? repairman_title.getText().toString() : null,
                                orderType == 2 ? repair_phone_title.getText().toString() : null,
                                LMManagerSharePref.getDeviceId(),
                                latitude,
                                longitude
                        ));
                        Toast.makeText(mContext, "网络异常，提交数据将暂存本机，网络恢复后自动上传", Toast.LENGTH_SHORT).show();
                        submit.setClickable(true);
                        submit.setBackground(getResources().getDrawable(R.drawable.button_cancal_blue23));
                        // Passing false means the order list is not opened because nothing reached
                        // the server yet.
                        ToMeOrder(false);
                    } else {
                        // Fall back to local storage if the upload has not finished within 3 seconds
                        handler.sendEmptyMessageDelayed(0,3000);
                        // With images, the order is sent only from the upload callback; without
                        // them it is sent at once with an empty URL string.
                        if (imagePaths.size() > 0) {
                            imageUrl.clear();
                            OSSImageUploader.compressAndUpload(mContext, imagePaths,"order", LMManagerSharePref.getToken(), new OnUploadListener() {
                                @Override
                                public void onSuccessList(String objectKey, List<String> resultPath) {
                                    if (resultPath != null && resultPath.size() > 0) {
                                        imageUrl.addAll(resultPath);
                                        // Upload results may arrive in several batches. The order
                                        // is saved only once the number of collected URLs equals
                                        // the number of picked images, so a partial set is never
                                        // submitted, and not once the timeout has kept it on the
                                        // device and closed the screen.
                                        if (imageUrl.size() == imagePaths.size() && !isFinishing()) {
                                            // The uploaded URLs are joined without a trailing
                                            // comma, unlike the local-path strings kept offline.
                                            String url = syncComplete(imageUrl);
                                            saveRepairOrder(url);
                                        }
                                    }
                                }

                                @Override
                                public void onError(String objectKey, String errorMsg) {
                                    // A failed upload neither sends nor stores the order; the
                                    // timeout is cancelled and the form stays open for another
                                    // try.
                                    submit.setClickable(true);
                                    submit.setBackground(getResources().getDrawable(R.drawable.button_cancal_blue23));
                                    handler.removeCallbacksAndMessages(null);
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                        } else {
                            // An empty string becomes null inside saveRepairOrder, so no image
                            // field is sent.
                            saveRepairOrder("");
                        }
                    }
                }
                break;
            // The return button id comes from another package's R class, matching the lookup in
            // initView.
            case com.wishare.butlerforyuanyang.R.id.tool_return_btn:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Fallback that runs when message 0, posted 3 seconds after an online submit, has not been
     * removed by an upload error or a server reply. It stores the form like the offline path,
     * using local image paths rather than uploaded URLs, and then closes the screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                final ArrayList<String> imagePaths_ = imageUploadLayout.getImagePaths();
                String url = "";
                if (imagePaths_.size() > 0) {
                    for (int i = 0; i < imagePaths_.size(); i++) {
                        url = url + imagePaths_.get(i) + ",";
                    }
                }
                RepairCommitDaoUtils daoUtils = RepairCommitDaoUtils.getInstance(mContext, "RepairDB");
                //插入一条纪录
                daoUtils.InsetrtUser(new RepairCommitBean(project_id, class3, addressTitle.getText().toString()
                        , describeEdit.getText().toString(), url.isEmpty() ? null : url,
                        device_id == null ? null : device_id, TransitionTimeBean.getTime(), content_id, id,
                        orderType == 2 ? repairman_title.getText().toString() : null,
                        orderType == 2 ? repair_phone_title.getText().toString() : null,
                        LMManagerSharePref.getDeviceId(),
                        latitude,
                        longitude
                ));
                // dialog is always set here, because message 0 is posted only after the progress
                // dialog was created.
                dialog.dismiss();
                // Closing the screen here is what stops a later upload callback from also sending
                // the order, since that callback checks isFinishing().
                ToMeOrder(false);
                Toast.makeText(mContext, "网络异常，提交数据将暂存本机，网络恢复后自动上传", Toast.LENGTH_SHORT).show();
                submit.setClickable(true);
                submit.setBackground(getResources().getDrawable(R.drawable.button_cancal_blue23));

            }
        }
    };

    /**
     * Sends the current form state. Latitude and longitude come before the device id here, while
     * the local RepairCommitBean takes the device id first.
     */
    private void saveRepairOrder(String url) {
        advanceEnqueue(RetrofitManager.createService(MainService.class).saveRepairOrder(project_id,
                class3,
                addressTitle.getText().toString(),
                describeEdit.getText().toString(),
                url.isEmpty() ? null : url,
                device_id == null ? null : device_id,
                TransitionTimeBean.getTime(),
                content_id,
                id,
                orderType == 2 ? repairman_title.getText().toString() : null,
                orderType == 2 ? repair_phone_title.getText().toString() : null,
                latitude, longitude, LMManagerSharePref.getDeviceId()), new SimpleRetrofitCallback<SimpleResp<String>>() {
            @Override
            public void onSuccess(Call<SimpleResp<String>> call, SimpleResp<String> response) {
                // Only status "100" counts as accepted and closes the screen; any other status
                // just restores the form so the user can retry.
                if (response.getStatus().equals("100")) {
                    ToMeOrder(true);
                }
                // Removing the pending message stops the 3-second fallback from also storing a
                // copy on the device.
                handler.removeCallbacksAndMessages(null);
                if (dialog != null) {
                    dialog.dismiss();
                }
                submit.setClickable(true);
                submit.setBackground(getResources().getDrawable(R.drawable.button_cancal_blue23));
            }

            @Override
            public void onError(Call<SimpleResp<String>> call, String errCode, String errMsg) {
                // On a request error the order is not stored on the device; the form is restored
                // and the timeout cancelled.
                CustomToast.makeNetErrorToast(mContext, errMsg);
                submit.setClickable(true);
                submit.setBackground(getResources().getDrawable(R.drawable.button_cancal_blue23));
                handler.removeCallbacksAndMessages(null);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * content_id takes precedence over id, and each is returned as RESULT_OK under its own extra
     * key ("content_id" or "order_id"). With neither set, the screen just finishes, opening
     * MeOrderListActivity first only when aBoolean is true, e.g. after the server accepted the
     * order.
     */
    private void ToMeOrder(boolean aBoolean) {
        if (content_id != null ) {
            Intent intent = new Intent();
            intent.putExtra("content_id", content_id);
            CreateOrderActivity.this.setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (id != null) {
            Intent intent = new Intent();
            intent.putExtra("order_id", id);
            CreateOrderActivity.this.setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            if (aBoolean) {
                CreateOrderActivity.this.startActivity(new Intent(this, MeOrderListActivity.class));
            }
            finish();
        }
    }

    /**
     * Joins with commas and then drops the final one, e.g. ["u1","u2"] gives "u1,u2,", then
     * "u1,u2". It needs at least one element, which the upload callback ensures because it runs
     * only when images were picked.
     */
    public static String syncComplete(List<String> strings) {
        String s = "";
        for (String str : strings) {
            s = s + str + ",";
        }
        return s.substring(0, s.length() - 1);
    }

    /**
     * Checks run in order and stop at the first empty field with one toast. Text is trimmed, so
     * spaces only count as empty. The repairman and phone fields are checked only when orderType
     * is 2.
     */
    private boolean isSubmit() {
        if (TextUtils.isEmpty(typeTitle.getText().toString().trim())) {
            ToastUtils.showShort("报修分类不能为空");
            return false;
        } else if (TextUtils.isEmpty(addressTitle.getText().toString().trim())) {
            ToastUtils.showShort("报修地址不能为空");
            return false;
        } else if (TextUtils.isEmpty(describeEdit.getText().toString().trim())) {
            ToastUtils.showShort("报修描述不能为空");
            return false;
        } else {
            if (orderType == 2) {
                if (TextUtils.isEmpty(repairman_title.getText().toString().trim())) {
                    ToastUtils.showShort("报修人不能为空");
                    return false;
                }
                if (TextUtils.isEmpty(repair_phone_title.getText().toString().trim())) {
                    ToastUtils.showShort("联系电话不能为空");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Runs on the main thread because it updates views. class3 is the category id later sent with
     * the order, and the label shows the first and third name levels joined by ">...>".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccessEvent(OrderEvent orderEvent) {
        class3 = orderEvent.getId();
        typeTitle.setText(orderEvent.getName1() + ">...>" + orderEvent.getName3());
        orderType = orderEvent.getOrderType();
        // Type 2 swaps the device row for the repairman fields, pre-filled with the stored user
        // name and phone; any other type restores the device row.
        if (orderType == 2) {
            repair_layout.setVisibility(View.VISIBLE);
            equipmentLayout.setVisibility(View.GONE);
            shebei.setVisibility(View.GONE);
            repairman_title.setText("" + LMManagerSharePref.getUserName());
            repair_phone_title.setText("" + LMManagerSharePref.getUserPhone());
        } else {
            repair_layout.setVisibility(View.GONE);
            equipmentLayout.setVisibility(View.VISIBLE);
            shebei.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Picking a device sets device_id and its name, and replaces the typed address only when the
     * device has an address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccessEvent(DeviceEvent deviceEvent) {
        QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean equipmentInfo = deviceEvent.getBean();
        String name = equipmentInfo.getName();
        device_id = equipmentInfo.getId();
        equipmentTitle.setText(name);
        if (equipmentInfo.getAddress() != null) {
            addressTitle.setText(equipmentInfo.getAddress());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded, so a cancelled picker leaves the image layout
        // unchanged.
        if (resultCode != RESULT_OK) return;
        imageUploadLayout.onActvityResult(requestCode, resultCode, data);
    }



    /**
     * name is the community name shown as the project label. imageUrl is created here, so this
     * must run before any submit can use it.
     */
    private void initView(String name) {
        this.rlTitleMain = (RelativeLayout) this.findViewById(com.wishare.butlerforyuanyang.R.id.rl_title_main);
        this.toolReturnBtn = (LinearLayout) this.findViewById(com.wishare.butlerforyuanyang.R.id.tool_return_btn);
        this.repair_layout = (LinearLayout) this.findViewById(R.id.repair_layout);
        this.projectText = (TextView) this.findViewById(R.id.project_text);
        this.typeLayout = (LinearLayout) this.findViewById(R.id.type_layout);
        this.typeTitle = (TextView) this.findViewById(R.id.type_title);
        this.submit = (Button) this.findViewById(R.id.submit);
        this.equipmentLayout = (LinearLayout) this.findViewById(R.id.equipment_layout);
        this.equipmentTitle = (TextView) this.findViewById(R.id.equipment_title);
        this.addressLayout = (LinearLayout) this.findViewById(R.id.address_layout);
        this.addressTitle = (EditText) this.findViewById(R.id.address_title);
        this.repair_phone_title = (EditText) this.findViewById(R.id.repair_phone_title);
        this.repairman_title = (EditText) this.findViewById(R.id.repairman_title);
        this.describeTitle = (TextView) this.findViewById(R.id.describe_title);
        this.describeEdit = (EditText) this.findViewById(R.id.describe_edit);
        this.delButton = (ImageView) this.findViewById(R.id.del_button);
        this.describeNum = (TextView) this.findViewById(R.id.describe_num);
        this.shebei = this.findViewById(R.id.shebei);
        projectText.setText("" + name);
        imageUploadLayout = (NormalUploadLayout) this.findViewById(R.id.image_upload_layout);
        toolReturnBtn.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        equipmentLayout.setOnClickListener(this);
        delButton.setOnClickListener(this);
        submit.setOnClickListener(this);
        imageUrl = new ArrayList<>();
    }


}
