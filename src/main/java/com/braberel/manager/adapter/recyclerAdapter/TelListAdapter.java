/*
 * Shows name, address and mobile for each TelUserBean, and colours green the first place in the
 * mobile that contains the search number given at construction. Rows use layout_owner_item.
 */
package com.braberel.manager.adapter.recyclerAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.R;
import com.braberel.manager.model.bean.TelUserBean;
import com.braberel.manager.uitls.StringUtils;

public class TelListAdapter extends BaseQuickLoadMoreAdapter<TelUserBean> {
    /**
     * Set once in the constructor and read for every row, so changing the highlight needs a new
     * adapter.
     */
    private String highlightNumber;

    public TelListAdapter(Context mContext, RecyclerView mRecyclerView, String highlightNumber) {
        super(mContext, mRecyclerView, R.layout.layout_owner_item);
        this.highlightNumber = StringUtils.newString(highlightNumber);
    }

    @Override
    protected void convert(BaseViewHolder helper, TelUserBean item) {
        helper.setText(com.wishare.butlerforyuanyang.R.id.tv_name, item.getUserNameX());
        helper.setText(R.id.tv_address, item.getAddress());
        String mobile=item.getUserMobileX();
        // When the mobile is empty the view is cleared, so a recycled row does not keep the previous
        // number.
        if(!TextUtils.isEmpty(mobile)){
            TextView tv_moblie=helper.getView(R.id.tv_mobile);
            SpannableStringBuilder builder = new SpannableStringBuilder(mobile);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.GREEN);
            // indexOf marks only the first match: highlight "12" in "1512" gives index 2 and a
            // span from 2 up to 4.
            int index = mobile.indexOf(highlightNumber);
            if (index != -1) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at
                // either edge of the span.
                builder.setSpan(colorSpan, index,
                        index+highlightNumber.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_moblie.setText(builder);
        }else{
            helper.setText(R.id.tv_mobile, "");
        }
    }
}
