/*
 * Load-more list adapter that binds each ProjectBean to one row, writing its community_name into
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
import com.braberel.manager.ui.home.main.bean.ProjectBean;

public class QuickAdapter extends BaseQuickLoadMoreAdapter<ProjectBean> {

    public QuickAdapter(Context context, RecyclerView recyclerView, int layoutResId) {
        super(context, recyclerView, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        TextView title = helper.getView(R.id.title);
        title.setText(item.community_name);
    }
}
