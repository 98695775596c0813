/*
 * Shows quality list entries in two row kinds chosen by each entry's type: type 1 gets the
 * spot-check layout with one text line, and every other type gets the quality layout with a title
 * and one tag per string of getS(), laid out in a FlowLayoutView. The button in either row reports
 * the row's position to the OnItemClick listener, if one is set. setNewData swaps the whole list,
 * while addAllData appends into the list currently held, and both refresh every row.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.braberel.manager.ui.home.main.bean.QualityListBean;
import com.braberel.manager.ui.home.main.utils.FlowLayoutView;

import java.util.List;

public class QualityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<QualityListBean> list;
    private final Context context;
    private View inflate;
    private OnItemClick setItemClick;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    public static final int SPOTCHECK = 1; // 抽检
    public static final int QUALITY = 2;// 质检
    public void setItemClick(OnItemClick setItemClick) {
        this.setItemClick = setItemClick;
    }
    public QualityListAdapter(List<QualityListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only these two codes, so one of the cases always runs and a
        // holder is returned.
        RecyclerView.ViewHolder holder=null;
        View view;
        switch (viewType) {
            case SPOTCHECK:
                view = LayoutInflater.from(context).inflate(R.layout.spot_check_list_item, parent, false);
                holder = new OneItemHolder(view);
                break;
            case QUALITY:
                view = LayoutInflater.from(context).inflate(R.layout.quality_list_item, parent, false);
                holder = new TwoItemHolder(view);
                break;
        }
        return holder;
    }

    public void setNewData(List<QualityListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Appends into the list object held now, so a list passed to the constructor or to setNewData
     * has to accept additions.
     */
    public void addAllData(List<QualityListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OneItemHolder) {
            OneItemHolder holder1 = (OneItemHolder) holder;
            holder1.project.setText(list.get(position).getContent());
            holder1.confirm.setOnClickListener(v -> {
                if (setItemClick != null) {
                    setItemClick.onItemClick(position);
                }
            });
        } else if (holder instanceof TwoItemHolder) {
            TwoItemHolder holder1 = (TwoItemHolder) holder;
            holder1.address_title.setText(list.get(position).getContent());
            // Tags are cleared first because a recycled holder still carries the tags of the row
            // it showed before; an entry with three strings then ends with exactly three tag
            // views.
            holder1.flowLayoutView.removeAllViews();
            for (int i = 0; i < list.get(position).getS().length; i++) {
                //填充布局
                inflate = LayoutInflater.from(context).inflate(R.layout.about_my_tab, holder1.flowLayoutView, false);
                TextView textView = inflate.findViewById(R.id.state);
                textView.setText(list.get(position).getS()[i]);
                holder1.flowLayoutView.addView(inflate);
            }
            holder1.confirm.setOnClickListener(v -> {
                if (setItemClick != null) {
                    setItemClick.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 maps to SPOTCHECK; 2 and any other value fall through to QUALITY.
        if (list.get(position).getType()==1) return SPOTCHECK;
        return QUALITY;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Both holders look up the same button id, so onBindViewHolder attaches the click the same way
     * for either layout.
     */
    private class TwoItemHolder extends RecyclerView.ViewHolder {
        private TextView address_title;
        private TextView confirm;
        private FlowLayoutView flowLayoutView;
        public TwoItemHolder(View itemView) {
            super(itemView);
            address_title = itemView.findViewById(R.id.address_title);
            confirm = itemView.findViewById(R.id.button);
            flowLayoutView=(FlowLayoutView) itemView.findViewById(R.id.flowLayoutView);
        }
    }
    private class OneItemHolder extends RecyclerView.ViewHolder {
        private TextView project;
        private TextView confirm;
        public OneItemHolder(View itemView) {
            super(itemView);
            project = itemView.findViewById(R.id.project);
            confirm = itemView.findViewById(R.id.button);
        }
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }
}
