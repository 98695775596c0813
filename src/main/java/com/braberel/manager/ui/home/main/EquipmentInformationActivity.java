/*
 * Shows the detail screen for one device or, when the intent's isEquipmentRoom extra is 1, for one
 * equipment room, as a row of radio buttons that switch fragments in one container. onCreate reads
 * the code, type and mode extras and calls initView. initView sets the toolbar title, the tab
 * labels and the create-repair action, then calls getData. getData builds the fragment array for
 * the mode and fetches the detail record. It hands the record to each fragment, and only then
 * wires the radio group and shows the first tab. The fragment array, currentFragment and the
 * fetched record are shared by tab switching and the toolbar action.
 */
package com.braberel.manager.ui.home.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleResp;

import com.braberel.manager.R;
import com.braberel.manager.app.BaseActivity;
import com.braberel.manager.ui.home.main.api.MainService;
import com.braberel.manager.ui.home.main.bean.DeviceDetailBean;
import com.braberel.manager.ui.home.main.bean.EquipmentRoomDeviceDetailBean;
import com.braberel.manager.ui.home.main.fragment.BasicsFragment;
import com.braberel.manager.ui.home.main.fragment.EquipmentRoomBasicsFragment;
import com.braberel.manager.ui.home.main.fragment.EquipmentRoomPatrolFragment;
import com.braberel.manager.ui.home.main.fragment.MaintenanceFragment;
import com.braberel.manager.ui.home.main.fragment.PatrolFragment;
import com.braberel.manager.ui.home.main.fragment.RepairFragment;
import com.braberel.manager.uitls.DialogManager;
import com.braberel.manager.widget.Toolbar;

import retrofit2.Call;

/**
 * @name： 设备详情
 */
public class EquipmentInformationActivity extends BaseActivity{
    private static final String TAG = "EquipmentInformationAct";

    private RadioGroup orderRg;
    private RadioButton orderRb1,orderRb2,orderRb3,orderRb4;

    private String code;
    /**
     * Overwritten in onCreate by the intent's type extra; it is sent, together with code, only on
     * the equipment-room lookup.
     */
    private String  type="2";
    /**
     * 1 selects equipment-room mode with three tabs; any other value gives the four-tab device
     * mode.
     */
    private int isEquipmentRoom=0;      //可为空，是否为设备房，默认值为否
    /**
     * Detail record for device mode; it stays null until the request succeeds, and while it is
     * null the toolbar action does nothing.
     */
    private DeviceDetailBean dataBean;
    /**
     * Equipment-room counterpart of dataBean, set only in room mode.
     */
    private EquipmentRoomDeviceDetailBean data;

    /**
     * Fragment now shown in the container; it is compared by identity, so reselecting the tab
     * already shown does nothing.
     */
    private Fragment currentFragment;
    /**
     * Maps tab index to fragment and is built in getData: three entries in room mode, four in
     * device mode.
     */
    private Fragment[] fragments;

    private BasicsFragment basicsFragment;
    private PatrolFragment patrolFragment;
    private MaintenanceFragment maintenanceFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment);
        // After a recreation, the fragment manager restores the old tab fragments into the
        // container while getData builds new instances; removing the old ones first keeps old and
        // new from stacking, and commitNow finishes the removal before any new add.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f.getId() == R.id.fragmentLyaout) {
                    transaction.remove(f);
                }
            }
            transaction.commitNow();
        }
        Intent intent = getIntent();
        code = intent.getStringExtra("code");//：设备/设备房编码
        type = intent.getStringExtra("type");
        isEquipmentRoom = intent.getIntExtra("isEquipmentRoom",0);
        initView();
    }

    private void getData(){
        // The repair tab is used in both modes and always takes the last slot of the array.
        RepairFragment repairFragment = new RepairFragment();
        if(isEquipmentRoom==1){//isEquipmentRoom=1：区分该界面是否是设备房界面
            EquipmentRoomBasicsFragment equipmentRoomBasicsFragment = new EquipmentRoomBasicsFragment();
            EquipmentRoomPatrolFragment equipmentRoomPatrolFragment = new EquipmentRoomPatrolFragment();
            fragments = new Fragment[]{equipmentRoomBasicsFragment, equipmentRoomPatrolFragment, repairFragment};
            // Both callbacks dismiss the progress dialog, so it closes on success and on failure.
            Dialog progressDialog = DialogManager.showProgressDialog(mContext, null);
            MainService mainService = RetrofitManager.createService(MainService.class);
            Call<SimpleResp<EquipmentRoomDeviceDetailBean>> equipmentRoomDeviceRlt = mainService.getDevicebycode(code, type);
            advanceEnqueue(equipmentRoomDeviceRlt, new SimpleRetrofitCallback<SimpleResp<EquipmentRoomDeviceDetailBean>>() {
                @Override
                public void onSuccess(Call<SimpleResp<EquipmentRoomDeviceDetailBean>> call, SimpleResp<EquipmentRoomDeviceDetailBean> response) {
                    data = response.getData();
                    // Every fragment gets the record before any tab is shown, so a tab has its
                    // data when it is first displayed.
                    equipmentRoomBasicsFragment.setVeule(data);
                    equipmentRoomPatrolFragment.setVeule(data);
                    // The repair tab needs only the room id plus the mode flag.
                    repairFragment.setEquipmentRoomVeule(data.getId(), isEquipmentRoom);
                    // The tab listener is wired only after data arrives; until then, taps on the
                    // radio group switch nothing.
                    radioGroupMannger();
                    fragmentChecked(0);
                    progressDialog.dismiss();
                }

                @Override
                public void onError(Call<SimpleResp<EquipmentRoomDeviceDetailBean>> call, String errorCode, String errorMessage) {
                    progressDialog.dismiss();
                }
            });
        }else{
            basicsFragment = new BasicsFragment();
            patrolFragment = new PatrolFragment();
            maintenanceFragment = new MaintenanceFragment();
            fragments = new Fragment[]{basicsFragment,patrolFragment,maintenanceFragment,repairFragment};
            Dialog progressDialog = DialogManager.showProgressDialog(mContext, null);
            MainService mainService = RetrofitManager.createService( MainService.class);
            Call<SimpleResp<DeviceDetailBean>> equipmentRlt = mainService.deviceDetail(code);
            advanceEnqueue(equipmentRlt, new SimpleRetrofitCallback<SimpleResp<DeviceDetailBean>>() {
                @Override
                public void onSuccess(Call<SimpleResp<DeviceDetailBean>> call, SimpleResp<DeviceDetailBean> response) {
                    dataBean = response.getData();

                    basicsFragment.setVeule(dataBean);
                    patrolFragment.setVeule(dataBean);
                    maintenanceFragment.setVeule(dataBean);
                    // The repair tab is keyed by the id of the first entry in the returned list,
                    // and the toolbar action reads its other fields from that same entry.
                    repairFragment.setVeule(dataBean.list.get(0).id,isEquipmentRoom);
                    radioGroupMannger();
                    fragmentChecked(0);
                    progressDialog.dismiss();
                }

                @Override
                public void onError(Call<SimpleResp<DeviceDetailBean>> call, String errorCode, String errorMessage) {
                    progressDialog.dismiss();
                }
            });
        }
    }


    private void initView(){
        orderRg = this.findViewById(R.id.order_rg);
        orderRb1 = this.findViewById(R.id.order_rb1);
        orderRb2 = this.findViewById(R.id.order_rb2);
        orderRb3 = this.findViewById(R.id.order_rb3);
        orderRb4 = this.findViewById(R.id.order_rb4);
        Toolbar toolbar = Toolbar.create(EquipmentInformationActivity.this);
        // Room mode hides the fourth button and relabels the third as repair records, because its
        // array has only three fragments, with repair at index 2.
        if(isEquipmentRoom==1){
            toolbar.setTitle("设备房信息");
            orderRb4.setVisibility(View.GONE);
            orderRb3.setText("维修记录");
        }else{
            toolbar.setTitle("设备信息");
            orderRb4.setVisibility(View.VISIBLE);
        }
        toolbar.setRight("创建报修");
        toolbar.right_text.setOnClickListener(view -> {
            // Ignores taps until the record for the current mode has loaded.
            if(isEquipmentRoom==1 ? data == null : dataBean == null){
                return;
            }
            if(isEquipmentRoom==1){
                Intent intent = new Intent(getApplication(), CreateOrderActivity.class);
                intent.putExtra("communityName",data.getCommunityName());
                intent.putExtra("project_id",data.getCommunityId());
                // A room record may have no location, in which case an empty string is passed.
                intent.putExtra("address",data.getLocation()!=null?data.getLocation():"");
                startActivity(intent);
            }else{
                Intent intent = new Intent(getApplication(), CreateOrderActivity.class);
                intent.putExtra("communityName",dataBean.list.get(0).community_name);
                intent.putExtra("project_id",dataBean.list.get(0).community_id);
                intent.putExtra("deviceId",dataBean.list.get(0).id);
                intent.putExtra("name",dataBean.list.get(0).device_name);
                intent.putExtra("address",dataBean.list.get(0).address);
                startActivity(intent);
            }
        });
        getIntent().getStringExtra("code");
        toolbar.tool_return_btn.setOnClickListener(view -> {
            finish();
        });
            // Fetching starts only after the views are bound, because the success callbacks touch
            // the radio buttons.
            getData();
    }


    /**
     * Syncs the radio buttons to index, then hides the current fragment and shows or adds the next
     * one, so each tab keeps its state once added. Example: in device mode with the basics tab
     * shown, index 3 hides basics and adds the repair fragment under the tag RepairFragment;
     * choosing index 0 later only shows basics again.
     */
    private void fragmentChecked(int index) {
        radioButtonIsChecked(index);
        Fragment nextFragment = fragments[index];
        if (currentFragment == nextFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (nextFragment.isAdded()) {
            transaction.show(nextFragment).commit();
        } else {
            transaction.add(R.id.fragmentLyaout, nextFragment,nextFragment.getClass().getSimpleName()).commit();
        }
        currentFragment = nextFragment;
    }

    /**
     * Maps each button id to its array slot; in room mode order_rb4 is hidden, so slot 3, which
     * does not exist there, cannot be reached from the screen.
     */
    private void radioGroupMannger() {
        orderRg.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.order_rb1:
                    fragmentChecked(0);
                    break;
                case R.id.order_rb2:
                    fragmentChecked(1);
                    break;
                case R.id.order_rb3:
                    fragmentChecked(2);
                    break;
                case R.id.order_rb4:
                    fragmentChecked(3);
                    break;
            }
        });
    }

    /**
     * Checks the button for index and unchecks the other three; an index outside 0 to 3 changes
     * nothing.
     */
    private void radioButtonIsChecked(int index){
        switch (index){
            case 0:
                orderRb1.setChecked(true);
                orderRb2.setChecked(false);
                orderRb3.setChecked(false);
                orderRb4.setChecked(false);
                break;
            case 1:
                orderRb1.setChecked(false);
                orderRb2.setChecked(true);
                orderRb3.setChecked(false);
                orderRb4.setChecked(false);
                break;
            case 2:
                orderRb1.setChecked(false);
                orderRb2.setChecked(false);
                orderRb3.setChecked(true);
                orderRb4.setChecked(false);
                break;
            case 3:
                orderRb1.setChecked(false);
                orderRb2.setChecked(false);
                orderRb3.setChecked(false);
                orderRb4.setChecked(true);
                break;
        }
    }
}
