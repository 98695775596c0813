/*
 * Binds task items with a checked or unchecked look taken from each item's flag. The index given
 * at construction selects the mode. Mode 6 hides the checkbox, shows a static image and registers
 * no tap handling. Other modes route checkbox taps to the base adapter's child click listener. In
 * mode 2, unchecked rows leave the text colour unset.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.R;
import com.braberel.manager.ui.home.main.bean.MaintBean;

import java.util.List;

public class JobCenteentAdapter extends BaseQuickAdapter<MaintBean> {
    /**
     * Reassigned on every bind, so these fields only refer to the most recently bound row's views.
     */
    private LinearLayout layout;
    private TextView centent;
    private CheckBox checkbox;
    private int index;

    public JobCenteentAdapter(int layoutResId, List<MaintBean> data, int index) {
        super(layoutResId, data);
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintBean item) {
        layout = helper.getView(R.id.layout);
        centent = helper.getView(R.id.centent);
        checkbox = helper.getView(R.id.checkbox);
        ImageView checkbox_image = helper.getView(R.id.checkbox_image);
        // Only the flag string "1" counts as checked; any other value, including an empty one, is
        // unchecked. A null flag throws here.
        if (item.getFlag().equals("1")) {
            checkbox.setChecked(true);
            checkbox_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.checked_t));
            centent.setTextColor(mContext.getResources().getColor(R.color.color_363748));
        } else {
            checkbox.setChecked(false);
            if (index!=2){
                centent.setTextColor(mContext.getResources().getColor(R.color.color_AFB2B9));
            }
            checkbox_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.checked_grey));
        }
        // In mode 6 the row is read-only and the image alone shows the state. Otherwise
        // addOnClickListener sends taps on the checkbox to the adapter's item child click
        // listener.
        if (index == 6) {
            checkbox_image.setVisibility(View.VISIBLE);
            checkbox.setVisibility(View.GONE);
        } else {
            helper.addOnClickListener(R.id.checkbox);
        }
        String nunber = item.getContent();
        centent.setText(nunber);
    }
}
