/*
 * Lists entries of the innermost nested child type of the device category bean in a load-more
 * list. Each row shows only the entry's name in the title view.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.R;
import com.braberel.manager.adapter.recyclerAdapter.BaseQuickLoadMoreAdapter;
import com.braberel.manager.ui.home.main.bean.QueryDeviceCategoryBean;

public class EquipmentActivityAdapter extends BaseQuickLoadMoreAdapter<QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> {
    public EquipmentActivityAdapter(Context mContext, RecyclerView recyclerView, int layoutId) {
        super(mContext, recyclerView, layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryDeviceCategoryBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean item) {
        TextView title = helper.getView(R.id.title);
        title.setText(item.getName());
    }
}
