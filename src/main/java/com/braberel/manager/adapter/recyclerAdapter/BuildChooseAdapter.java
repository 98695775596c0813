/*
 * Binds each BuildChooseBean to a list row: name, address, the mobile in full-width parentheses,
 * and a user-type tag whose fill and text colour are picked from the type string. The constructor
 * only forwards its three arguments to BaseQuickLoadMoreAdapter. convert runs once per bound row,
 * so the text fields are rewritten on each bind.
 */
package com.braberel.manager.adapter.recyclerAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.model.bean.BuildChooseBean;
import com.wi.share.common.helper.DrawableHelper;
import com.wi.share.common.lang.Strings;
import com.wi.share.common.ui.utils.Dimension;
import com.wishare.butlerforyuanyang.R;

public class BuildChooseAdapter extends BaseQuickLoadMoreAdapter<BuildChooseBean> {
    public BuildChooseAdapter(Context mContext, RecyclerView mRecyclerView, int pageSize) {
        super(mContext, mRecyclerView, pageSize);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildChooseBean item) {
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(com.braberel.manager.R.id.tv_address, item.getAddress());
        // A blank mobile sets "" rather than being skipped, so a recycled row drops the old
        // number; "123" shows as "（123）".
        helper.setText(com.braberel.manager.R.id.tv_mobile, Strings.isBlank(item.getUserMobile()) ? "" : String.format("（%s）", item.getUserMobile()));
        helper.setText(com.braberel.manager.R.id.tv_type, !TextUtils.isEmpty(item.getUserType()) ? String.format("%s", item.getUserType()) : "");
        TextView tv=helper.getView(com.braberel.manager.R.id.tv_type);
        // When the type is blank no background or text colour is set, so the tag keeps the style
        // it already had.
        if(!Strings.isBlank(item.getUserType())){
            if(item.getUserType().equals("用户")){
                // All four branches draw the same 2dp rounded rectangle; only the fill colour
                // resource and the text colour change.
                tv.setBackground(DrawableHelper.roundedRectangle(Dimension.dp2px(2.0f),ContextCompat.getColor(mContext,com.braberel.manager.R.color.color_e3fff1)));
                tv.setTextColor(Color.parseColor("#00C365"));
            }else if(item.getUserType().equals("嘉宾")){
                tv.setBackground(DrawableHelper.roundedRectangle(Dimension.dp2px(2.0f),ContextCompat.getColor(mContext,com.braberel.manager.R.color.color_f5e8ff)));
                tv.setTextColor(Color.parseColor("#A12BFB"));
            }else if(item.getUserType().equals("家属")){
                tv.setBackground(DrawableHelper.roundedRectangle(Dimension.dp2px(2.0f),ContextCompat.getColor(mContext,com.braberel.manager.R.color.color_ffebec)));
                tv.setTextColor(Color.parseColor("#FF1D32"));
            }else{
                // Any other non-blank type text gets the blue style.
                tv.setBackground(DrawableHelper.roundedRectangle(Dimension.dp2px(2.0f),ContextCompat.getColor(mContext,com.braberel.manager.R.color.color_e7f1ff)));
                tv.setTextColor(Color.parseColor("#1677FF"));
            }
        }
    }
}
