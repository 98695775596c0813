/*
 * Binds each charge item of a repair order to a row with a check header, a count with minus and
 * plus buttons, a unit price and a line total, and keeps that count in step with a copy of the
 * order stored in the local OrderDetailsDB. Every tap first changes the in-memory item and redraws
 * the row, then calls setLocalData with +1, -1 or 0 to rewrite the stored order JSON whose id
 * matches this adapter's id. The index given at construction picks which of the three charge lists
 * in that JSON the row positions refer to.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.braberel.manager.R;
import com.braberel.manager.adapter.recyclerAdapter.BaseQuickLoadMoreAdapter;
import com.braberel.manager.ui.home.main.bean.OrderDetailsBean;
import com.braberel.manager.ui.home.main.bean.WXOrderTableBean;
import com.braberel.manager.ui.home.main.utils.OrderDetailsDaoUtils;

import java.math.BigDecimal;
import java.util.List;

public class RepairChargesAdapter extends BaseQuickLoadMoreAdapter<WXOrderTableBean.ChargesInfoBean.ChargesBean> {
    /**
     * Receives a header tap with the item's count as it was before the tap changed it; when null,
     * taps still toggle and save.
     */
    private onItemClick onItemClick;
    /**
     * Order id matched in setLocalData against stored rows of type 1; rows with any other id or
     * type are written back unchanged.
     */
    private String id;
    /**
     * Selects the stored charge list: 0 is drainage, 1 is electrical, any other value is
     * comprehensive.
     */
    private int index;

    public RepairChargesAdapter(Context context, RecyclerView recyclerView, int level_two_two_item_layout, String id, int index) {
        super(context, recyclerView, level_two_two_item_layout);
        this.id=id;
        this.index=index;
    }

    @Override
    protected void convert(BaseViewHolder helper, WXOrderTableBean.ChargesInfoBean.ChargesBean item) {
        TextView titleTextView = helper.getView(R.id.title);//项目名称
        TextView deleteTextView = helper.getView(R.id.delete);//删减数量
        TextView numTextView = helper.getView(R.id.num);//数量
        TextView moneyTextView = helper.getView(R.id.money);//单价
        TextView compalyTextView = helper.getView(R.id.company);//计费单位
        TextView addTextView = helper.getView(R.id.add);//增加数量
        TextView totalPriceTextView = helper.getView(R.id.total_price);//总价
        LinearLayout LinearLayoutView = helper.getView(R.id.LinearLayout);
        RelativeLayout RelativeLayoutView = helper.getView(R.id.RelativeLayout);//项目头部视图
        ImageView ImageView = helper.getView(R.id.checkbox_image);//项目选择图标

        titleTextView.setText(item.getName());
        numTextView.setText(String.valueOf(item.num));
        moneyTextView.setText("￥"+item.getStandard_price());
        compalyTextView.setText("/"+item.getPrice_unit());
        if (Integer.valueOf(item.getNum())>0){
            LinearLayoutView.setVisibility(View.VISIBLE);
            titleTextView.setTextColor(mContext.getResources().getColor(R.color.color_0D57D2));
            ImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.checked_t));
            // The total is price times count, rounded half up to two places, then turned back into
            // a double, so trailing zeros drop: price "12.5" with count 3 gives 37.5, shown as
            // "￥37.5".
            totalPriceTextView.setText("￥"+new BigDecimal(Double.valueOf(item.getStandard_price())*Integer.valueOf(item.getNum())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        }else {
            LinearLayoutView.setVisibility(View.GONE);
            titleTextView.setTextColor(mContext.getResources().getColor(R.color.color_363748));
            ImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.checked_grey));
        }
        // The header toggles the row open or closed from its current visibility, not from the
        // count.
        RelativeLayoutView.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.itemClick(item.num);
            }
            if (LinearLayoutView.getVisibility()==View.GONE){
                LinearLayoutView.setVisibility(View.VISIBLE);
                titleTextView.setTextColor(mContext.getResources().getColor(R.color.color_0D57D2));
                ImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.checked_t));
                // Opening only seeds a zero count to 1 and saves +1; a row that already has a
                // count opens without any stored change.
                if(item.num == 0){
                    item.num += 1;
                    totalPriceTextView.setText("￥"+new BigDecimal(Double.valueOf(item.getStandard_price())*Integer.valueOf(item.num)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    numTextView.setText(""+item.num);
                    setLocalData(helper.getAdapterPosition(),1);
                }
            }else {
                LinearLayoutView.setVisibility(View.GONE);
                titleTextView.setTextColor(mContext.getResources().getColor(R.color.color_363748));
                ImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.checked_grey));
                // Closing clears num to 0, the same as setLocalData(...,0) sets the stored
                // count to 0, so memory and storage stay equal.
                item.num = 0;
                setLocalData(helper.getAdapterPosition(),0);
            }
        });

        deleteTextView.setOnClickListener(v -> {
            // The guard keeps the count from going below zero, so a minus tap at zero changes
            // neither the row nor storage.
            if(item.num > 0){
                item.num -= 1;
                totalPriceTextView.setText("￥"+new BigDecimal(Double.valueOf(item.getStandard_price())*Integer.valueOf(item.num)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                numTextView.setText(""+item.num);
                setLocalData(helper.getAdapterPosition(),-1);
            }
        });
        // There is no upper bound; each tap adds one in memory and one in storage.
        addTextView.setOnClickListener(v -> {
            item.num += 1;
            totalPriceTextView.setText("￥"+new BigDecimal(Double.valueOf(item.getStandard_price())*Integer.valueOf(item.num)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
            numTextView.setText(""+item.num);
            setLocalData(helper.getAdapterPosition(),1);
        });
    }

    /**
     * Reads every stored row, deletes them all, then reinserts each in the order read, with only
     * the matching order changed; if the read returns nothing, nothing is written back. The
     * position is the adapter row, used directly as the index into the stored charge list, so that
     * list must be in the same order as the adapter's data.
     */
    private void setLocalData(int position , int num) {
        List<OrderDetailsBean> userList = OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").queryuserList();//获取本地数据
        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").deleteUsers();//清除本地数据
        StringBuffer bufferRsult = new StringBuffer();
        if (userList.size()>0){
            for (int i = 0; i < userList.size(); i++) {
                if (1 == userList.get(i).getType()){
                    if (id.equals(userList.get(i).getId())) {
                        bufferRsult.append(userList.get(i).getOrderDetail());
                        // The stored order JSON is turned into a bean so that one count can be
                        // changed and the whole order written back.
                        WXOrderTableBean wxOrderTableBeanNew = new Gson().fromJson(String.valueOf(bufferRsult).trim(), WXOrderTableBean.class);//Json转bean
                        WXOrderTableBean.ChargesInfoBean chargesInfo = wxOrderTableBeanNew.getChargesInfo();
                        if (index==0){
                            // Here num is a code, not a count: 1 adds one, -1 subtracts one, and
                            // any other value resets the stored count to 0, mirroring the
                            // in-memory change made just before the call.
                            if (num==1){
                                chargesInfo.getDrainageCharges().get(position).num = chargesInfo.getDrainageCharges().get(position).num+1;
                            }else if (num==-1){
                                chargesInfo.getDrainageCharges().get(position).num = chargesInfo.getDrainageCharges().get(position).num-1;
                            }else {
                                chargesInfo.getDrainageCharges().get(position).num = 0;
                            }
                        }else if (index==1){
                            if (num==1){
                                chargesInfo.getElectricalCharges().get(position).num = chargesInfo.getElectricalCharges().get(position).num+1;
                            }else if (num==-1){
                                chargesInfo.getElectricalCharges().get(position).num = chargesInfo.getElectricalCharges().get(position).num-1;
                            }else {
                                chargesInfo.getElectricalCharges().get(position).num = 0;
                            }
                        }else {
                            if (num==1){
                                chargesInfo.getComprehensiveCharges().get(position).num = chargesInfo.getComprehensiveCharges().get(position).num+1;
                            }else if (num==-1){
                                chargesInfo.getComprehensiveCharges().get(position).num = chargesInfo.getComprehensiveCharges().get(position).num-1;
                            }else {
                                chargesInfo.getComprehensiveCharges().get(position).num = 0;
                            }
                        }
                        // The changed order is saved as a new bean of type 1 with the same id,
                        // taking the place of the deleted row.
                        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(new OrderDetailsBean(new Gson().toJson(wxOrderTableBeanNew),1,id));
                    }else {
                        // Rows of type 1 with another id go back exactly as read.
                        OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(userList.get(i));
                    }
                }else {
                    // Rows of any other type go back exactly as read.
                    OrderDetailsDaoUtils.getInstance(mContext, "OrderDetailsDB").InsetrtUser(userList.get(i));
                }
            }
        }
    }

    public void setOnItemClick(RepairChargesAdapter.onItemClick onItemClick) { this.onItemClick = onItemClick; }
    /**
     * Callback for header taps; its argument is the item's count before the tap.
     */
    public interface onItemClick{
        void itemClick(int type);
    }
}
