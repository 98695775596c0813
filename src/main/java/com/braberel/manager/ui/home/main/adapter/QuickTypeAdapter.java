/*
 * Load-more list adapter that binds each QueryRepairClassBean to one row, writing getName() into
 * the title view; it holds no fields of its own, so all list state lives in
 * BaseQuickLoadMoreAdapter.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.R;
import com.braberel.manager.adapter.recyclerAdapter.BaseQuickLoadMoreAdapter;
import com.braberel.manager.ui.home.main.bean.QueryRepairClassBean;

public class QuickTypeAdapter extends BaseQuickLoadMoreAdapter<QueryRepairClassBean> {

    public QuickTypeAdapter(Context context, RecyclerView recyclerView, int layoutResId) {
        super(context, recyclerView, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryRepairClassBean item) {
        TextView title = helper.getView(R.id.title);
        title.setText(item.getName());
    }
}
