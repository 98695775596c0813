/*
 * Binds each repair class history entry to a load-more list row. The row shows only the entry's
 * first and third names, joined by a "/.../" marker, in the history title view.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.R;
import com.braberel.manager.adapter.recyclerAdapter.BaseQuickLoadMoreAdapter;
import com.braberel.manager.ui.home.main.bean.RepairClassHistoryBean;

public class ClassHistoryAdapter extends BaseQuickLoadMoreAdapter<RepairClassHistoryBean.RepairClassDetailBean> {
    public ClassHistoryAdapter(Context mContext, RecyclerView recyclerView, int layoutId) {
        super(mContext, recyclerView, layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairClassHistoryBean.RepairClassDetailBean item) {
        TextView title = helper.getView(R.id.history_title);
        // The marker goes between the two names, so name1 "A" and name3 "C" give the title
        // "A/.../C".
        title.setText(item.getName1()+"/.../"+item.getName3());
    }
}
