/*
 * Lists records with their time and a status label, and tapping a row opens OrderPendingActivity
 * for that record. Each record's string status picks both the label and an index passed to the
 * activity, along with the gdlx value fixed when the adapter was built.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.R;
import com.braberel.manager.adapter.recyclerAdapter.BaseQuickLoadMoreAdapter;
import com.braberel.manager.ui.home.main.OrderPendingActivity;
import com.braberel.manager.ui.home.main.bean.DeviceRecordingBean;

public class RatrolContentAdapter extends BaseQuickLoadMoreAdapter<DeviceRecordingBean.PageInfoBean.ListBean> {
    private int gdlx;
    private int index;

    /**
     * gdlx is stored once and sent unchanged with every tap.
     */
    public RatrolContentAdapter(Context context, RecyclerView recyclerView, int layoutResId, int gdlx) {
        super(context, recyclerView, layoutResId);
        this.gdlx = gdlx;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceRecordingBean.PageInfoBean.ListBean item) {
        TextView create_time = helper.getView(R.id.create_time);
        TextView order_status = helper.getView(R.id.order_status);
        LinearLayout linearLayout = helper.getView(R.id.linearLayout);
        create_time.setText(item.getTime());
        // Status maps to index as follows: "2" gives 1, "3" gives 2, "4" gives 3 and "5" gives 6;
        // any other status gives 0 and sets no label.
        if (item.getStatus().equals("2")) {
            index = 1;
            order_status.setText("待处理");
        } else if (item.getStatus().equals("3")) {
            index = 2;
            order_status.setText("处理中");
        } else if (item.getStatus().equals("4")) {
            index = 3;
            order_status.setText("已处理");
        } else if (item.getStatus().equals("5")) {
            index = 6;
            order_status.setText("已完成");
        } else{
            index = 0;
           }

        // keep this item's index; the field is overwritten when other items are bound
        final int itemIndex = index;
        linearLayout.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, OrderPendingActivity.class);
            intent.putExtra("index", itemIndex);
            intent.putExtra("gdlx", gdlx);
            intent.putExtra("isChange", false);
            intent.putExtra("id", item.getId());
            mContext.startActivity(intent);
        });

    }
}
