/*
 * Shows the user's work orders in a load-more list with device name, status, repair address,
 * device number, creation time and an order type badge. The status text is dark when it equals
 * "待处理" and grey otherwise. The badge's text, background and text colour come from a fixed match
 * on the order type string.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.R;
import com.braberel.manager.adapter.recyclerAdapter.BaseQuickLoadMoreAdapter;
import com.braberel.manager.ui.home.main.bean.MeOrderBean;

public class MeOrderListAdapter extends BaseQuickLoadMoreAdapter<MeOrderBean> {
    /**
     * The constructor's context, kept here for the colour lookups on the status text.
     */
    private Context context;

    public MeOrderListAdapter(Context mContext, RecyclerView view, int layoutId) {
        super(mContext, view, layoutId);
        context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeOrderBean item) {
        TextView title = helper.getView(R.id.title);
        TextView statue = helper.getView(R.id.statue);
        TextView address = helper.getView(R.id.address);
        TextView date = helper.getView(R.id.date);
        TextView number = helper.getView(R.id.number);
        final TextView type = helper.getView(R.id.type);

        title.setText(item.getDevice_name());
        // Putting the literal first means a null status takes the grey branch instead of throwing.
        if ("待处理".equals(item.getOrder_status())) {
            statue.setTextColor(context.getResources().getColor(R.color.color_363748));
        } else {
            statue.setTextColor(context.getResources().getColor(R.color.color_AFB2B9));
        }
        statue.setText(item.getOrder_status());
        address.setText(item.getRepair_address());
        // A null device number shows "--" after the prefix. A non-null one is trimmed, so "  A12 "
        // shows as "设备编号：A12".
        number.setText(item.getDevice_num() != null ? "设备编号：" + item.getDevice_num().trim() : "设备编号：--");
        date.setText(item.getCreate_time());
        // A switch on a String throws NullPointerException when the order type is null. Any type
        // other than the three listed changes nothing on the badge view.
        switch (item.getOrder_type()) {
            case "巡检":
                type.setText("巡检");
                type.setBackground(mContext.getResources().getDrawable(R.drawable.bg_patrol));
                type.setTextColor(Color.parseColor("#0d57d2"));
                break;
            case "维保":
                type.setText("维保");
                type.setBackground(mContext.getResources().getDrawable(R.drawable.bg_guarantee));
                type.setTextColor(Color.parseColor("#f17406"));
                break;
            case "维修":
                type.setText("维修");
                type.setBackground(mContext.getResources().getDrawable(R.drawable.bg_repair));
                type.setTextColor(Color.parseColor("#24ab93"));
                break;
            default:
                break;
        }
    }
}
