/*
 * Lists repair records with their creation time and status text. Tapping a row opens
 * OrderPendingActivity for that record's roId with the tab index, gdlx 1, isChange false and the
 * status text.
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
import com.braberel.manager.ui.home.main.bean.DeviceDetailBean;

public class RepairAdapter2 extends BaseQuickLoadMoreAdapter<DeviceDetailBean.ListRepairBean> {


    public RepairAdapter2(Context context, RecyclerView recyclerView, int layoutResId) {
        super(context, recyclerView, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceDetailBean.ListRepairBean item) {
        TextView create_time = helper.getView(R.id.create_time);
        TextView order_status = helper.getView(R.id.order_status);
        LinearLayout linearLayout = helper.getView(R.id.linearLayout);

        create_time.setText(item.create_time);
        order_status.setText(item.order_status);

        // The index is worked out inside the click handler, so it uses the statusCode held by the
        // item when the row is tapped.
        linearLayout.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, OrderPendingActivity.class);
            // statusCode picks the index: 2 gives 1, 3 gives 2, 4 and 5 both give 3, and any other
            // code gives 0; a record with statusCode 5 thus opens at index 3.
            if (item.statusCode == 2) {
                intent.putExtra("index", 1);
            } else if (item.statusCode == 3) {
                intent.putExtra("index", 2);
            } else if (item.statusCode == 4 || item.statusCode == 5) {
                intent.putExtra("index", 3);
            } else {
                intent.putExtra("index", 0);
            }

            intent.putExtra("gdlx", 1);
            intent.putExtra("isChange", false);
            intent.putExtra("id", item.roId);
            intent.putExtra("order_status",item.order_status);
            mContext.startActivity(intent);
        });

    }
}
