/*
 * Shows the charge lines of an order table in a load-more list. Each row shows the charge name,
 * standard price, quantity and price unit, plus a line total computed as price times quantity.
 * Rows whose status is -1 hide the price, quantity and unit views and keep the name and total. A
 * click callback can be stored through setOnItemClick.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.R;
import com.braberel.manager.adapter.recyclerAdapter.BaseQuickLoadMoreAdapter;
import com.braberel.manager.ui.home.main.bean.WXOrderTableBean;

import java.math.BigDecimal;

public class CollectionOrderAdapter extends BaseQuickLoadMoreAdapter<WXOrderTableBean.ChargesInfoBean.ChargesBean> {
    private CollectionOrderAdapter.onItemClick onItemClick;

    public CollectionOrderAdapter(Context mContext, RecyclerView recyclerView, int layoutId) {
        super(mContext, recyclerView, layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WXOrderTableBean.ChargesInfoBean.ChargesBean item) {
        TextView title = helper.getView(R.id.title);
        TextView money = helper.getView(R.id.money);
        TextView priceUnit = helper.getView(R.id.price_unit);
        TextView totalPrice = helper.getView(R.id.total_price);
        TextView num = helper.getView(R.id.num);

        title.setText(item.getName());
        money.setText(item.getStandard_price());
        // The quantity gets a "×" prefix and the unit a "/" prefix, so 3 items priced per "kg"
        // read "×3" and "/kg".
        num.setText("×" + item.num);
        priceUnit.setText("/" + item.getPrice_unit());

        Double price = Double.valueOf(item.getStandard_price());
        Integer tempNum = 0;
        tempNum = Integer.valueOf(item.num);
        double tempBigNum = 0.00;
        tempBigNum = tempNum;
        // The product is rounded half-up to two places and then shown through doubleValue, so
        // trailing zeros are dropped. Price 12.5 with num 3 shows "37.5", and price 10 with num 2
        // shows "20.0".
        totalPrice.setText(String.valueOf(new BigDecimal(tempBigNum * price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));

        // A status of -1 leaves only the title and the total price on screen for this row.
        if(item.getStatus()==-1){
            money.setVisibility(View.GONE);
            num.setVisibility(View.GONE);
            priceUnit.setVisibility(View.GONE);
        }
    }

    /**
     * Callback that receives a row position as an int.
     */
    public interface onItemClick {
        void itemClick(int i);
    }

    public void setOnItemClick(CollectionOrderAdapter.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
