/*
 * Shows the basic information of an equipment room and the list of devices inside it. setVeule
 * stores the detail bean, and setContent binds the views and, if a bean was given, fills them.
 * Filling covers the text fields and a vertical RecyclerView backed by EquipmentRoomBasicsAdapter
 * over the room's device list. It also attaches a tap handler to the contact line. The handler
 * asks for confirmation in a TwoItemsDialog before opening the phone dialer.
 */
package com.braberel.manager.ui.home.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.braberel.manager.app.BaseFragment;
import com.braberel.manager.ui.home.main.adapter.EquipmentRoomBasicsAdapter;
import com.braberel.manager.ui.home.main.bean.EquipmentRoomDeviceDetailBean;
import com.braberel.manager.ui.home.pop.TwoItemsDialog;

/**
 * 设备房详情-基础信息
 */
public class EquipmentRoomBasicsFragment extends BaseFragment {

    private EquipmentRoomDeviceDetailBean data;

    private TextView equipment_room_name, serial_num, category_name, location, longitude, charger_userName_phone,
            device_order_num;
    private RecyclerView recyclerview;

    /**
     * Call before setContent; without a bean the views keep their layout text and no click handler
     * is attached.
     */
    public void setVeule(EquipmentRoomDeviceDetailBean data){
        this.data=data;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.equipment_room_basics_frament;
    }

    @Override
    protected void setContent() {
        initView();
        if(data!=null){
            setData();
        }

    }

    private void setData(){
        equipment_room_name.setText(data.getName()!=null?data.getName():"-");
        serial_num.setText(data.getRoomNum()!=null?data.getRoomNum():"-");
        location.setText(data.getLocation()!=null?data.getLocation():"-");
        // The coordinate line depends only on location being non-null. Longitude and latitude are
        // joined with a full-width comma without their own null check.
        if(data.getLocation()!=null){
            longitude.setText(data.getLongitude()+"，"+data.getLatitude());
        }
        category_name.setText(data.getCategoryName());
        // Rendered as "name(mobile)". The click handler is attached no matter what the mobile
        // value is; the check happens at tap time.
        charger_userName_phone.setText(data.getChargerUserName()+"("+data.getChargerUserMobile()+")");
        CallPhone(charger_userName_phone,data.getChargerUserMobile());
        // With a null device list, the header and the RecyclerView stay unset.
        if(data.getDeviceBasicList()!=null){
            // The header shows the device count, so three devices give "设备房中设备清单(3)".
            device_order_num.setText("设备房中设备清单("+data.getDeviceBasicList().size()+")");
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            EquipmentRoomBasicsAdapter adapter =new EquipmentRoomBasicsAdapter(R.layout.equipment_room_basics_item,data.getDeviceBasicList(),data.getDeviceBasicList().size());
            recyclerview.setAdapter(adapter);
        }
    }

    /**
     * Captures the number when the listener is attached. A tap does nothing if the number is null
     * or contains the text "null".
     */
    private void CallPhone(TextView view,String s){
        view.setOnClickListener(v -> {
            if (s != null && s.indexOf("null") == -1) {
                TwoItemsDialog dialog = new TwoItemsDialog(mContext, s);
                dialog.setDialogListener(new TwoItemsDialog.DialogListener() {
                    @Override
                    public void commit() {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + s));
                        startActivity(intent2);
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }
    /**
     * Requires the fragment's view to exist, so it is called from setContent.
     */
    private void initView() {
        View view=getView();
        equipment_room_name = (TextView)view.findViewById(R.id.equipment_room_name);
        serial_num = (TextView)view.findViewById(R.id.serial_num);
        category_name = (TextView)view.findViewById(R.id.category_name);
        location = (TextView)view.findViewById(R.id.location);
        longitude = (TextView)view.findViewById(R.id.longitude);
        charger_userName_phone = (TextView)view.findViewById(R.id.charger_userName_phone);
        device_order_num = (TextView)view.findViewById(R.id.device_order_num);
        recyclerview=(RecyclerView)view.findViewById(com.wishare.butlerforyuanyang.R.id.recycler_view);
    }

}
