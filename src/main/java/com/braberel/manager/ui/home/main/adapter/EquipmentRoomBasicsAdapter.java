/*
 * Lists the basic devices of an equipment room as numbered rows. Tapping a row opens
 * EquipmentInformationActivity for that device. The size given to the constructor decides which
 * row hides its divider line, so it has to match the number of items shown.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.R;
import com.braberel.manager.ui.home.main.EquipmentInformationActivity;
import com.braberel.manager.ui.home.main.bean.EquipmentRoomDeviceDetailBean;

import java.util.List;

public class EquipmentRoomBasicsAdapter extends BaseQuickAdapter<EquipmentRoomDeviceDetailBean.DeviceBasicListBean> {
    /**
     * Row count supplied by the caller. The row at position size - 1 is treated as the last one.
     */
    private int size;

    public EquipmentRoomBasicsAdapter(int layoutResId, List<EquipmentRoomDeviceDetailBean.DeviceBasicListBean> data, int size) {
        super(layoutResId, data);
        this.size = size;
    }

    /**
     * Reassigned on every bind, so it only refers to the most recently bound row's text view.
     */
    private TextView centent;
    private TextView abnormal;
    private ImageView image;
    private RelativeLayout relativeLayout;

    @Override
    protected void convert(BaseViewHolder helper, EquipmentRoomDeviceDetailBean.DeviceBasicListBean item) {
        centent = helper.getView(R.id.centent);
        View view = helper.getView(com.wishare.butlerforyuanyang.R.id.line);
        RelativeLayout relativeLayout = helper.getView(R.id.RelativeLayout);

        // Numbering is 1-based and computed as int addition before string concatenation. Position
        // 0 with name "Pump" and serial "S1" reads "1、Pump(S1)".
        centent.setText(helper.getAdapterPosition() + 1 + "、" + item.getName()+"("+ item.getSerialNum()+")");
        // With size 3, positions 0 and 1 show the divider and position 2 hides it. Both branches
        // set visibility, so a recycled row does not carry over a hidden line.
        if (helper.getAdapterPosition() == size - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        // The device id goes in the "code" extra and 0 in the "isEquipmentRoom" extra for the
        // information screen.
        relativeLayout.setOnClickListener((View v) -> {
            Intent intent = new Intent(mContext, EquipmentInformationActivity.class);
            intent.putExtra("code", item.getId());
            intent.putExtra("isEquipmentRoom", 0);
            mContext.startActivity(intent);
        });
    }
}
