/*
 * Shows one row per year, each holding a nested list of that year's repairs drawn by
 * RepairAdapter2.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.R;
import com.braberel.manager.adapter.recyclerAdapter.BaseQuickLoadMoreAdapter;
import com.braberel.manager.ui.home.main.bean.RepairBean;

import java.util.ArrayList;

public class RepairAdapter extends BaseQuickLoadMoreAdapter<RepairBean> {
    private ArrayList<RepairBean> repairBeans;

    public RepairAdapter(Context context, RecyclerView recyclerView, int layoutResId, ArrayList<RepairBean> repairBeans) {
        super(context, recyclerView, layoutResId);
        this.repairBeans = repairBeans;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairBean item) {

        TextView title = helper.getView(R.id.title);
        RecyclerView order_list = helper.getView(R.id.order_list);


        title.setText(item.year);
        order_list.setLayoutManager(new LinearLayoutManager(mContext));
        // Each bind builds a new layout manager and nested adapter, so a recycled row never keeps
        // the repairs of the year it showed before.
        RepairAdapter2 repairAdapter2 = new RepairAdapter2(mContext, order_list, R.layout.repair_layout_item2);
        order_list.setAdapter(repairAdapter2);
        // The nested data comes from the constructor's list by holder position, not from item, so
        // that list must match the adapter's data in order.
        repairAdapter2.setNewData(repairBeans.get(helper.getPosition()).listRepair);
    }
}
