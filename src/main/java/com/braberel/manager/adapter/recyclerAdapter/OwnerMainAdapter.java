/*
 * Fills each owner search row: name, an optional appellation label, the mobile in ASCII
 * parentheses, a shortened plate list, an owner-type badge coloured by its type string, the park
 * address and a pending-review tag. The constructor fixes the row layout passed to
 * BaseQuickLoadMoreAdapter. Each convert call sets text and visibility on both branches of every
 * condition, so a recycled row carries nothing over from the item it showed before.
 */
package com.braberel.manager.adapter.recyclerAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.R;
import com.braberel.manager.model.bean.OwnerSearchBean;

public class OwnerMainAdapter extends BaseQuickLoadMoreAdapter<OwnerSearchBean> {

    public OwnerMainAdapter(Context mContext, RecyclerView mRecyclerView) {
        super(mContext, mRecyclerView, R.layout.activity_owner_main_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OwnerSearchBean item) {
        helper.setText(com.wishare.butlerforyuanyang.R.id.tv_name, item.getOwnerName());
        helper.setVisible(R.id.tv_appellation,item.showLabelApplication());
        helper.setText(R.id.tv_appellation,item.getLabelApplicationStr());
        // An empty number writes "" so the row does not show the previous item's mobile; "123"
        // becomes "(123)".
        if (!TextUtils.isEmpty(item.getOwnerNum())) helper.setText(R.id.tv_mobile, "(" + item.getOwnerNum() + ")");
        else helper.setText(R.id.tv_mobile, "");
        helper.setText(R.id.tv_plate_number, getOwnerPlateNumberByOne(item.getOwnerPlateNumber()));
        // Visibility uses the same formatted string as the text, so a plate value that is only
        // commas, for example ",", gives "" and hides the view.
        helper.setVisible(R.id.tv_plate_number, !TextUtils.isEmpty(getOwnerPlateNumberByOne(item.getOwnerPlateNumber())));
        // An empty type shows "未知" with the gray style. A non-empty type that matches none of the
        // six names below also gets gray, but keeps its own text.
        if(TextUtils.isEmpty(item.getOwnerType())){
            helper.setText(R.id.tv_owner_type, "未知");
            helper.setTextColor(R.id.tv_owner_type, Color.parseColor("#1B1C35"));
            helper.setBackgroundRes(R.id.tv_owner_type, R.drawable.shape_owner_type_bg_gray);
        }
        else{
            if(item.getOwnerType().equals("亲属")){
                helper.setTextColor(R.id.tv_owner_type, Color.parseColor("#FF1D32"));
                helper.setBackgroundRes(R.id.tv_owner_type, R.drawable.shape_owner_type_bg_red);
            }
            else if(item.getOwnerType().equals("业主")){
                helper.setTextColor(R.id.tv_owner_type, Color.parseColor("#1677FF"));
                helper.setBackgroundRes(R.id.tv_owner_type, R.drawable.shape_owner_type_bg_blue);
            }
            else if(item.getOwnerType().equals("租客")){
                helper.setTextColor(R.id.tv_owner_type, Color.parseColor("#00C365"));
                helper.setBackgroundRes(R.id.tv_owner_type, R.drawable.shape_owner_type_bg_green);
            }
            else if(item.getOwnerType().equals("伙伴")){
                helper.setTextColor(R.id.tv_owner_type, Color.parseColor("#FF5309"));
                helper.setBackgroundRes(R.id.tv_owner_type, R.drawable.shape_owner_type_bg_orcle);
            }
            else if(item.getOwnerType().equals("嘉宾")){
                helper.setTextColor(R.id.tv_owner_type, Color.parseColor("#A12BFB"));
                helper.setBackgroundRes(R.id.tv_owner_type, R.drawable.shape_owner_type_bg_purple);
            }
            else if(item.getOwnerType().equals("用户")){
                helper.setTextColor(R.id.tv_owner_type, Color.parseColor("#FEA500"));
                helper.setBackgroundRes(R.id.tv_owner_type, R.drawable.shape_owner_type_bg_yellow);
            }
            else{
                helper.setTextColor(R.id.tv_owner_type, Color.parseColor("#1B1C35"));
                helper.setBackgroundRes(R.id.tv_owner_type, R.drawable.shape_owner_type_bg_gray);
            }
            helper.setText(R.id.tv_owner_type, item.getOwnerType());
        }

        helper.setText(R.id.tv_address, item.getOwnerParkAddress());
        // Comparing from the literal avoids a NullPointerException; null or any value other than
        // "0" hides the tag.
        if("0".equals(item.getStatus())){
            helper.setVisible(R.id.statusTv, true);
            helper.setText(R.id.statusTv, "修改待审核");
        }else{
            helper.setVisible(R.id.statusTv, false);
        }
    }

    /**
     * Turns a comma-separated plate list into one display line joined with 、, capping it at three
     * plates plus a count; null or empty input gives "".
     */
    private String getOwnerPlateNumberByOne(String plateNumber) {
        if(!TextUtils.isEmpty(plateNumber)){
            String[] numbers = plateNumber.split(",");
            // String.split drops trailing empty strings, so an input of only commas, such as ",,",
            // gives a zero-length array.
            if(numbers.length==0) return "";
            // More than three plates: "A,B,C,D" gives "A、B、C...等4辆".
            if(numbers.length>3) return String.format("%s、%s、%s...等%s辆", numbers[0], numbers[1], numbers[2], numbers.length);
            if(numbers.length==2) return String.format("%s%s", numbers[0], TextUtils.isEmpty(numbers[1]) ? "" : "、"+numbers[1]);
            if(numbers.length==3) return String.format("%s、%s、%s", numbers[0], numbers[1], numbers[2]);
            // Exactly one element remains, for example from "A", or from "A," because the trailing
            // empty part is dropped.
            return numbers[0];
        }
        return "";
    }
}
