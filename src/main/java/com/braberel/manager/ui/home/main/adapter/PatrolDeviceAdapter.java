/*
 * Binds one row per device of a patrol order, each numbered by its adapter position and labelled
 * with an exception count or the device's status name. The order bean given to the constructor
 * decides where the count comes from. A tap on the row reports the row's current position to an
 * optional listener.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.R;
import com.braberel.manager.ui.home.main.bean.XJOrderDetailsBean;

import java.util.List;

public class PatrolDeviceAdapter extends BaseQuickAdapter<XJOrderDetailsBean.PatrolDeviceList> {
    private TextView centent;
    private TextView abnormal;
    private ImageView image;
    private XJOrderDetailsBean data;
    private onItemClick onItemClick;
    private int index;
    private android.widget.RelativeLayout RelativeLayout;

    public PatrolDeviceAdapter(int layoutResId, List<XJOrderDetailsBean.PatrolDeviceList> data, XJOrderDetailsBean scanResultBean, int index) {
        super(layoutResId, data);
        this.data = scanResultBean;
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, XJOrderDetailsBean.PatrolDeviceList item) {
        centent = helper.getView(R.id.centent);
        RelativeLayout layout = helper.getView(R.id.RelativeLayout);
        image = helper.getView(R.id.image);
        // Position 0 shows as "1、Name(serial)".
        centent.setText((helper.getAdapterPosition() + 1) + "、" + item.getName() + "(" + item.getSerialNum() + ")");
        abnormal = helper.getView(R.id.abnormal);
        // Index 6 uses INVISIBLE, so the image still takes its space in the row. Other indexes
        // leave the image as it is.
        if (index == 6) {
            image.setVisibility(View.INVISIBLE);
        }
        // Visibility is reset first because a recycled row may have been set to GONE.
        abnormal.setVisibility(View.VISIBLE);
        // When the order's device_patrol is 0, the device's own exception count is used, and a
        // count of zero hides the label.
        if (data.getDevice_patrol() == 0) {
            if (item.getContent_exceptions() > 0) {
                abnormal.setText("异常" + item.getContent_exceptions());
            } else {
                abnormal.setVisibility(View.GONE);
            }
        } else {
            if (item.getPatrolContent() != null) {
                int content_exceptions = 0;
                // Otherwise the exception counts of all contents are summed. For example, 1, 0 and
                // 2 give "异常3", and a sum of zero falls back to the status name.
                for (int i = 0; i < item.getPatrolContent().size(); i++) {
                    content_exceptions = content_exceptions + item.getPatrolContent().get(i).content_exceptions;
                }
                if (content_exceptions != 0) {
                    abnormal.setText("异常" + content_exceptions);
                } else {
                    abnormal.setText(item.getStatusName());
                }

            } else {
                abnormal.setText(item.getStatusName());
            }

        }

        layout.setOnClickListener(v -> {
            if (onItemClick != null) {
                // The position is read at tap time, so it is correct even after rows have moved.
                // With no listener set, taps are ignored.
                onItemClick.itemClick(helper.getAdapterPosition());
            }
        });
    }

    public interface onItemClick {
        void itemClick(int age);
    }

    public void setOnItemClick(PatrolDeviceAdapter.onItemClick age) {
        this.onItemClick = age;
    }

}
