/*
 * Shows app messages in a load-more list with their title, creation time and content. Each row
 * also shows an icon picked from the message type number.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.R;
import com.braberel.manager.adapter.recyclerAdapter.BaseQuickLoadMoreAdapter;
import com.braberel.manager.ui.home.main.bean.AppMessageBean;

public class MessageListAdapter extends BaseQuickLoadMoreAdapter<AppMessageBean> {
    /**
     * The constructor's context, used for the drawable lookups when choosing the icon.
     */
    private Context context;

    public MessageListAdapter(Context mContext, RecyclerView view, int layoutId) {
        super(mContext, view, layoutId);
        context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppMessageBean item) {
        TextView title = helper.getView(R.id.title);
        ImageView icon = helper.getView(R.id.icon);
        TextView date = helper.getView(R.id.date);
        TextView message = helper.getView(R.id.message);

        // The message type arrives as a string and is parsed with Integer.parseInt, so a null or
        // non-numeric value throws NumberFormatException while the row binds. "3" selects news_cb.
        // Numbers outside 1 to 7 set no background, so the icon keeps whatever it showed before.
        switch (Integer.parseInt(item.getMsg_type())) {
            case 1:
                icon.setBackground(context.getResources().getDrawable(R.drawable.news_pd));
                break;
            case 2:
                icon.setBackground(context.getResources().getDrawable(R.drawable.news_zp));
                break;
            case 3:
                icon.setBackground(context.getResources().getDrawable(R.drawable.news_cb));
                break;
            case 4:
                icon.setBackground(context.getResources().getDrawable(R.drawable.news_cl));
                break;
            case 5:
                icon.setBackground(context.getResources().getDrawable(R.drawable.news_qd));
                break;
            case 6:
                icon.setBackground(context.getResources().getDrawable(R.drawable.news_cg));
                break;
            case 7:
                icon.setBackground(context.getResources().getDrawable(R.drawable.news_sb));
                break;
            default:
                break;
        }
        // The text fields are filled whichever branch the switch took.
        title.setText(item.getMsg_title());
        date.setText(item.getCreate_time());
        message.setText(item.getMsg_content());

    }
}
