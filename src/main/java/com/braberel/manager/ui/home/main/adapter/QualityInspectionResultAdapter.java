/*
 * Shows inspection results as rows that expand one at a time: each row shows its content and a
 * count label, and tapping its toggle flips its checked flag, which drives the visibility of its
 * detail block. Opening one row clears the flag on every other entry of the list given to the
 * constructor, found by adapter position, so that list must hold the same entries in the same
 * order as the adapter's data.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.R;
import com.braberel.manager.adapter.recyclerAdapter.BaseQuickLoadMoreAdapter;
import com.braberel.manager.ui.home.main.bean.QualityInspectionResltBean;

import java.util.ArrayList;

public class QualityInspectionResultAdapter extends BaseQuickLoadMoreAdapter<QualityInspectionResltBean> {
    private onItemClick onItemClick;
   private ArrayList<QualityInspectionResltBean> data;
    public QualityInspectionResultAdapter(Context context, RecyclerView recyclerView, int layoutResId,ArrayList<QualityInspectionResltBean> data) {
        super(context, recyclerView, layoutResId);
        this.data=data;
    }
    @Override
    protected void convert(BaseViewHolder helper, QualityInspectionResltBean spotCheckDetailBeanDataBean) {
        RelativeLayout detail =helper.getView(R.id.detail);
        TextView itemNum=helper.getView(R.id.item_num);
        TextView clickzk = helper.getView(R.id.Click_zk);
        TextView cause=helper.getView(R.id.cause);
        cause.setText(spotCheckDetailBeanDataBean.getConten());
        if(spotCheckDetailBeanDataBean.isChecked()){
            detail.setVisibility(View.VISIBLE);
        }else{
            detail.setVisibility(View.GONE);
        }
        // Counts down from the list size: with three entries, positions 0, 1 and 2 show 3, 2 and
        // 1.
        itemNum.setText("第"+(data.size()-helper.getAdapterPosition())+"次");
        clickzk.setOnClickListener(v -> {
            if(spotCheckDetailBeanDataBean.isChecked()){
                spotCheckDetailBeanDataBean.setChecked(false);
            }else{
                spotCheckDetailBeanDataBean.setChecked(true);
                for(int i=0;i<data.size();i++){
                    if(helper.getAdapterPosition()!=i){
                        data.get(i).setChecked(false);
                    }
                }
            }
            // A full refresh rebinds every row so each detail block follows its updated flag.
            notifyDataSetChanged();
        });
    }

    public interface onItemClick {
       void itemClick(int position);
    }
    public void setOnItemClick(QualityInspectionResultAdapter.onItemClick onItemClick){
    this.onItemClick=onItemClick;
    }
}
