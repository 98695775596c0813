/*
 * Binds MyOrderBean items into rows inflated from layout_my_order_view, on top of
 * BaseRecyclerAdapter, which provides the context field and getItem used here. The holder
 * constructor and onBindViewHolder both look views up on the row and store them in adapter fields
 * shared by every row. Binding then fills the state badge, title, address text, number, date,
 * working time and income from the bean. Only state 1 attaches a click listener to the button,
 * which opens OrderPendingActivity with no extras.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.braberel.manager.ui.home.main.OrderPendingActivity;
import com.braberel.manager.ui.home.main.bean.MyOrderBean;
import com.wi.share.common.ui.adapter.BaseRecyclerAdapter;

public class MyOrderListAdapter extends BaseRecyclerAdapter<MyOrderBean, MyOrderListAdapter.OrderAdapterHolder> {
    /**
     * Shared across all rows: these point at the views of whichever holder was created or bound
     * last, so they are only meaningful during a single bind.
     */
    private LinearLayout stateBg;
    private TextView stateText;
    private TextView title;
    private TextView addressText;
    private LinearLayout textLayout;
    private ImageView icon1;
    private TextView addressTitle;
    private TextView number;
    private ImageView icon2;
    private TextView date;
    private TextView workTime;
    private TextView text1;
    private TextView income;
    private View view1;
    private Button button;

    /**
     * The base class takes the context; inflation and resource lookups read it back through the
     * inherited context field.
     */
    public MyOrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(OrderAdapterHolder holder, int position) {
        // The super call comes first, and then the fields are pointed at this holder's views
        // before they are used.
        super.onBindViewHolder(holder, position);
        MyOrderBean bean = getItem(position);
        View itemView = holder.itemView;
        // Only the views used below are looked up again. textLayout, icon1, icon2, text1 and view1
        // keep whatever the latest holder constructor assigned.
        stateBg = (LinearLayout) itemView.findViewById(R.id.state_bg);
        stateText = (TextView) itemView.findViewById(R.id.state_text);
        title = (TextView) itemView.findViewById(R.id.title);
        addressText = (TextView) itemView.findViewById(R.id.address_text);
        addressTitle = (TextView) itemView.findViewById(R.id.address_title);
        number = (TextView) itemView.findViewById(R.id.number);
        date = (TextView) itemView.findViewById(R.id.date);
        workTime = (TextView) itemView.findViewById(R.id.work_time);
        income = (TextView) itemView.findViewById(R.id.income);
        button = (Button) itemView.findViewById(R.id.button);

        // States 1, 2 and 3 each set the badge label, background and text colour. Any other state
        // leaves the badge as it was. Only state 1 sets a button listener.
        switch (bean.getState()) {
            case 1:
                stateText.setText("巡检");
                stateBg.setBackground(context.getResources().getDrawable(R.drawable.bg_patrol));
                stateText.setTextColor(Color.parseColor("#0d57d2"));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, OrderPendingActivity.class);
                        context.startActivity(intent);
                    }
                });
                break;
            case 2:
                stateText.setText("维保");
                stateBg.setBackground(context.getResources().getDrawable(R.drawable.bg_guarantee));
                stateText.setTextColor(Color.parseColor("#f17406"));
                break;
            case 3:
                stateText.setText("维修");
                stateBg.setBackground(context.getResources().getDrawable(R.drawable.bg_repair));
                stateText.setTextColor(Color.parseColor("#24ab93"));
                break;
        }

        title.setText(bean.getTitle());
        // addressText receives the bean's state text, and addressTitle receives its address title.
        addressText.setText(bean.getStateText());
        addressTitle.setText(bean.getAddressTitle());
        number.setText(bean.getEquipment_No());
        date.setText(bean.getDate());
        // The working time is appended after a fixed label prefix.
        workTime.setText("标准工时：" + bean.getWokeTime());
        // Appending "" turns the income into text, so the CharSequence overload of setText is
        // used. A bare int would select the resource-id overload instead.
        income.setText(bean.getIncome() + "");
    }

    @Override
    public OrderAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params. RecyclerView then attaches the row itself; attaching it here would make that
        // later add fail.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_my_order_view, parent, false);
        return new OrderAdapterHolder(itemView);
    }

    /**
     * A non-static inner class, so its constructor can assign the adapter's view fields directly.
     */
    public class OrderAdapterHolder extends RecyclerView.ViewHolder {

        /**
         * Each new holder replaces the shared view fields, so onBindViewHolder points them at
         * its own holder's views first.
         */
        public OrderAdapterHolder(View itemView) {
            super(itemView);
            stateBg = (LinearLayout) itemView.findViewById(R.id.state_bg);
            stateText = (TextView) itemView.findViewById(R.id.state_text);
            title = (TextView) itemView.findViewById(R.id.title);
            addressText = (TextView) itemView.findViewById(R.id.address_text);
            textLayout = (LinearLayout) itemView.findViewById(R.id.text_layout);
            icon1 = (ImageView) itemView.findViewById(R.id.icon1);
            addressTitle = (TextView) itemView.findViewById(R.id.address_title);
            number = (TextView) itemView.findViewById(R.id.number);
            icon2 = (ImageView) itemView.findViewById(R.id.icon2);
            date = (TextView) itemView.findViewById(R.id.date);
            workTime = (TextView) itemView.findViewById(R.id.work_time);
            text1 = (TextView) itemView.findViewById(R.id.text1);
            income = (TextView) itemView.findViewById(R.id.income);
            view1 = (View) itemView.findViewById(R.id.view1);
            button = (Button) itemView.findViewById(R.id.button);
        }
    }
}
