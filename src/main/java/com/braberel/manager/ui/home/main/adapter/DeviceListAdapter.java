/*
 * Shows devices in a load-more list with their name, serial number and a status label chosen from
 * the device status code. Taps on a row are reported to an optional listener with the row's
 * adapter position. The lambda reads the listener field when the tap happens, so a listener set
 * after rows were bound still receives taps.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.R;
import com.braberel.manager.adapter.recyclerAdapter.BaseQuickLoadMoreAdapter;
import com.braberel.manager.ui.home.main.bean.DeviceMessageBean;

public class DeviceListAdapter extends BaseQuickLoadMoreAdapter<DeviceMessageBean> {
    private DeviceListAdapter.onItemClick onItemClick;

    public DeviceListAdapter(Context mContext, RecyclerView recyclerView, int layoutId) {
        super(mContext, recyclerView, layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceMessageBean item) {
        TextView title = helper.getView(R.id.title);
        TextView id = helper.getView(R.id.id);
        TextView statue = helper.getView(R.id.statue);
        RelativeLayout relativeLayout = helper.getView(R.id.RelativeLayout);

        title.setText(item.getNAME());
        id.setText(item.getSerial_num());

        // Codes 0 to 3 each set a fixed label. Any other code sets no text, so the status view
        // keeps whatever it held before.
        switch (item.getDevice_status()) {
            case 0:
                statue.setText("停用");
                break;
            case 1:
                statue.setText("在用");
                break;
            case 2:
                statue.setText("已废弃");
                break;
            case 3:
                statue.setText("删除");
                break;
            default:
                break;
        }

        // The position is read at tap time, not captured at bind, so it reflects moves made since
        // binding. It can be RecyclerView.NO_POSITION (-1) while a layout pass is pending.
        relativeLayout.setOnClickListener((View v) -> {
            // With no listener set, taps do nothing.
            if (onItemClick != null) {
                onItemClick.itemClick(helper.getAdapterPosition());
            }
        });
    }

    /**
     * Callback that receives the tapped row's adapter position.
     */
    public interface onItemClick {
        void itemClick(int i);
    }

    public void setOnItemClick(DeviceListAdapter.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
