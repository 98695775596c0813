/*
 * Lists the patrol content items of an inspection order as numbered rows, shows an exception count
 * on items that have one, and reports header taps to a listener by position. The index passed at
 * construction only decides whether each row's image is hidden.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.R;
import com.braberel.manager.ui.home.main.bean.XJOrderDetailsBean;

import java.util.List;

public class XJCententAdapter extends BaseQuickAdapter<XJOrderDetailsBean.PatrolContentBean> {
    /**
     * These fields are reassigned on every bind, so they hold the views of the row bound last;
     * each click listener uses its own helper instead.
     */
    private TextView centent,abnormal;
    private RelativeLayout RelativeLayout;
    private ImageView image;
    private int index;

    /**
     * The third argument is stored as index; a value of 6 hides every row's image.
     */
    public XJCententAdapter(int cent, List<XJOrderDetailsBean.PatrolContentBean> patrolContent, int indexXiangxia) {
        super(cent,patrolContent);
        this.index=indexXiangxia;
    }

    @Override
    protected void convert(BaseViewHolder helper, XJOrderDetailsBean.PatrolContentBean item) {
        centent = helper.getView(R.id.centent);
        RelativeLayout = helper.getView(R.id.RelativeLayout);//项目头部视图
        image = helper.getView(R.id.image);

        String content = item.getContent();
        // Numbering starts at one: position 0 with content "A" shows "1、A".
        centent.setText(helper.getAdapterPosition()+1+"、"+content);
        abnormal = helper.getView(R.id.abnormal);
        if(item.getContent_exceptions()>0){
            abnormal.setVisibility(View.VISIBLE);
            // A count of 2 shows "异常2"; a count of zero or less hides the label.
            abnormal.setText("异常"+item.getContent_exceptions());
        }else {
            abnormal.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the image's space, so row text does not shift; for other index values
        // this code leaves the layout's own visibility as it is.
        if (index==6){
            image.setVisibility(View.INVISIBLE);
        }
        RelativeLayout.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.itemClick(helper.getAdapterPosition());
            }
        });
    }



    /**
     * Stays null until setOnItemClick is called, and taps are then ignored.
     */
    private onItemClick onItemClick;

    public void setOnItemClick(XJCententAdapter.onItemClick onItemClick) { this.onItemClick = onItemClick; }
    public interface onItemClick{
        void itemClick(int type);
    }
}
