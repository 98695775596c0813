/*
 * Shows time slots as text rows styled by their selected and optional flags, and reports each tap
 * to a listener by row position. The adapter changes no state itself, so any change of selection
 * and redraw is left to that listener.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.R;
import com.braberel.manager.adapter.recyclerAdapter.BaseQuickLoadMoreAdapter;
import com.braberel.manager.ui.home.main.bean.TimeChangeBean;

public class TimeChangeAdapter extends BaseQuickLoadMoreAdapter<TimeChangeBean> {
    private onItemClick onItemClick;

    public TimeChangeAdapter(Context context, RecyclerView recyclerView, int layoutResId) {
        super(context, recyclerView, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeChangeBean item) {
        TextView title = helper.getView(R.id.title);
        LinearLayout itemLayout = helper.getView(R.id.LinearLayout);

        title.setText(item.Time);
        // Selected slots get dark text and unselected ones grey.
        if (item.selected){
            title.setTextColor(mContext.getResources().getColor(R.color.color_363748));
        }else {
            title.setTextColor(mContext.getResources().getColor(R.color.color_AFB2B9));
        }
        // An optional slot then sets its own background and blue text, overriding the colour just
        // set, so it shows blue whether or not it is selected.
        if(item.optional){
            title.setBackground(mContext.getResources().getDrawable(R.drawable.select_time_dee8f9));
            title.setTextColor(mContext.getResources().getColor(R.color.color_0D57D2));
        }else {
            title.setBackground(mContext.getResources().getDrawable(R.drawable.select_time_f2f5f7));
        }

        itemLayout.setOnClickListener(v -> {
            if (onItemClick != null) {
                // The position is read when the tap happens, not at bind time, so it stays correct
                // after rows move.
                onItemClick.itemClick(helper.getAdapterPosition());
            }
        });
    }

    public void setOnItemClick(TimeChangeAdapter.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    public interface onItemClick{
        void itemClick(int position);
    }
}
