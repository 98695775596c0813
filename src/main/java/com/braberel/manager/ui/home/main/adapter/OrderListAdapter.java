/*
 * Binds each order row of a work-order list, where the index passed to the constructor picks one
 * of two layouts. With index 2, the order status sets the status text, the action button, the
 * divider and which screen a tap opens, and the order type sets a badge. With any other index, the
 * order type sets the badge and a tap on the row opens a details screen with the whole order. The
 * row then shows the distance and a countdown. Both layouts then fill the address, person or
 * device, time, title and income lines. A later repair-type check can replace the status text with
 * a payment state.
 */
package com.braberel.manager.ui.home.main.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.manager.R;
import com.braberel.manager.ui.home.main.OrderDetailsActivity;
import com.braberel.manager.ui.home.main.OrderPaymentActivity;
import com.braberel.manager.ui.home.main.OrderPendingActivity;
import com.braberel.manager.ui.home.main.bean.OrderHellBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class OrderListAdapter extends BaseQuickAdapter<OrderHellBean> {
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * These view fields are reassigned on every bind, so between binds they point at the views of
     * whichever row was bound last.
     */
    private TextView title;
    private TextView number;
    private TextView timedown;
    private TextView date;

    private TextView addressText;
    private Button button;
    private RelativeLayout order_item_layout;
    private LinearLayout stateBg;
    private TextView stateText;
    private ImageView icon;
    private int index;
    /**
     * The click lambdas read this field when the tap happens, not when the row is bound, so
     * calling setTimeOut changes the flag sent by rows that are already on screen.
     */
    private boolean timeOut = true;

    /**
     * Controls the fromMyOrderList extra, sent as 1 when true and 0 when false.
     */
    public void setTimeOut(boolean timeOut) {
        this.timeOut = timeOut;
    }

    /**
     * The index is fixed for the adapter's life and chooses between the status-driven layout (2)
     * and the other layout (any other value).
     */
    public OrderListAdapter(int layoutResId, List<OrderHellBean> data, int index) {
        super(layoutResId, data);
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderHellBean item) {
        order_item_layout = helper.getView(R.id.order_item_layout);
        stateBg = helper.getView(R.id.state_bg);
        stateText = helper.getView(R.id.state_text);
        title = helper.getView(R.id.title);
        addressText = helper.getView(R.id.address_text);
        TextView address_title = helper.getView(R.id.address_title);
        number = helper.getView(R.id.number);
        icon = helper.getView(R.id.icon);
        date = helper.getView(R.id.date);
        TextView text2 = helper.getView(R.id.text2);
        TextView text1 = helper.getView(R.id.text1);
        View view1 = helper.getView(R.id.view1);
        TextView income = helper.getView(R.id.income);
        button = helper.getView(R.id.button);
        timedown = helper.getView(R.id.downtime);
        // In this list each status sets its own text, button, divider and click target.
        if (index == 2) {
            // This default label is replaced in the status cases that show the button, and the
            // button is hidden in the others.
            button.setText("去完成");
            icon.setVisibility(View.GONE);
            switch (item.getStatus()) {
                case 2:
                    // 待处理
                    if (item.getOvertime_status() != null) {
                        if (item.getOvertime_status() == 101) {
                            addressText.setText("超时未处理");
                        } else {
                            addressText.setText("待处理");
                        }
                    } else {
                        addressText.setText("待处理");
                    }

                    button.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    button.setText("去处理");
                    // Each status opens the same pending screen with a different index extra: 1
                    // for this case and for 101, 2 for 3, 3 for 4, 6 for 5 and 7 for 7.
                    order_item_layout.setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, OrderPendingActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("gdlx", item.getGdlx());
                        intent.putExtra("index", 1);
                        intent.putExtra("fromMyOrderList", timeOut ? 1 : 0);
                        intent.putExtra("overtime_status", item.getOvertime_status());
                        mContext.startActivity(intent);
                    });
                    break;
                case 3:
                    button.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    button.setText("去完成");
                    if (item.getOvertime_status() != null){
                        if (item.getOvertime_status() == 101) {
                            addressText.setText("超时处理中");
                        } else {
                            addressText.setText("处理中");
                        }
                    }else {
                        addressText.setText("处理中");
                    }

                    order_item_layout.setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, OrderPendingActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("gdlx", item.getGdlx());
                        intent.putExtra("index", 2);
                        intent.putExtra("fromMyOrderList", timeOut ? 1 : 0);
                        intent.putExtra("overtime_status", item.getOvertime_status());
                        mContext.startActivity(intent);
                    });
                    break;
                case 4:
                    addressText.setText("已处理");
                    button.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);
                    order_item_layout.setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, OrderPendingActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("gdlx", item.getGdlx());
                        intent.putExtra("index", 3);
                        intent.putExtra("fromMyOrderList", timeOut ? 1 : 0);
                        intent.putExtra("overtime_status", item.getOvertime_status());
                        mContext.startActivity(intent);
                    });
                    break;
                case 5:
                    addressText.setText("已完成");
                    button.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);
                    // The payment screen gets only the id, while the pending screen also gets the
                    // order type, the list flag and index 6.
                    order_item_layout.setOnClickListener(v -> {
                        //入户维修支付状态不为空，则跳转到订单支付页面
                        if(null!=item.getPayStatus() && "入户维修".equals(item.getRepairTypeValue())){
                            Intent intent = new Intent(mContext, OrderPaymentActivity.class);
                            intent.putExtra("id", item.getId());
                            mContext.startActivity(intent);
                        }else {
                            Intent intent = new Intent(mContext, OrderPendingActivity.class);
                            intent.putExtra("id", item.getId());
                            intent.putExtra("gdlx", item.getGdlx());
                            intent.putExtra("fromMyOrderList", timeOut ? 1 : 0);
                            intent.putExtra("index", 6);
                            mContext.startActivity(intent);
                        }

                    });
                    break;
                case 7:
                    // 已关闭
                    addressText.setText("已关闭");
                    button.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);
                    order_item_layout.setOnClickListener(v ->{
                        Intent intent = new Intent(mContext, OrderPendingActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("fromMyOrderList", timeOut ? 1 : 0);
                        intent.putExtra("gdlx", item.getGdlx());
                        intent.putExtra("index", 7);
                        mContext.startActivity(intent);
                    });
                    break;

                // Takes the same path as status 2, except that the overtime label is shown without
                // checking overtime_status.
                case 101:
                    // to handle and overtime, as status 2 with overtime_status 101
                    addressText.setText("超时未处理");
                    button.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    button.setText("去处理");
                    order_item_layout.setOnClickListener(v ->{
                        Intent intent = new Intent(mContext, OrderPendingActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("gdlx", item.getGdlx());
                        intent.putExtra("fromMyOrderList", timeOut ? 1 : 0);
                        intent.putExtra("index", 1);
                        intent.putExtra("overtime_status", item.getOvertime_status());
                        mContext.startActivity(intent);
                    });
                    break;
            }
            // Sets only the badge, because the click target was already chosen by status. Type 2
            // uses a different orange here than in the other layout.
            switch (item.getGdlx()) {
                case 1:
                    stateText.setText("维修");
                    stateBg.setBackground(mContext.getResources().getDrawable(R.drawable.bg_repair));
                    stateText.setTextColor(Color.parseColor("#24ab93"));
                    break;
                case 2:
                    stateText.setText("维保");
                    stateBg.setBackground(mContext.getResources().getDrawable(R.drawable.bg_guarantee));
                    stateText.setTextColor(Color.parseColor("#F17100"));
                    break;
                case 3:
                    stateText.setText("巡检");
                    stateBg.setBackground(mContext.getResources().getDrawable(R.drawable.bg_patrol));
                    stateText.setTextColor(Color.parseColor("#0d57d2"));
                    break;
            }
        } else {
            switch (item.getGdlx()) {
                case 1:
                    stateText.setText("维修");
                    stateBg.setBackground(mContext.getResources().getDrawable(R.drawable.bg_repair));
                    stateText.setTextColor(Color.parseColor("#24ab93"));
                    order_item_layout.setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                        // Putting the whole bean into the intent compiles only because
                        // OrderHellBean is Serializable or Parcelable.
                        intent.putExtra("OrderHellBean", item);
                        mContext.startActivity(intent);
                    });
                    // A countdown containing a minus sign hides the line. For example, "30" shows
                    // "30秒后系统派单…" and "-5" hides it. Only type 1 sets this view's visibility.
                    if (!item.getDjs().contains("-")) {
                        timedown.setVisibility(View.VISIBLE);
                        timedown.setText(item.getDjs() + "秒后系统派单…");
                    } else {
                        timedown.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    stateText.setText("维保");
                    stateBg.setBackground(mContext.getResources().getDrawable(R.drawable.bg_guarantee));
                    stateText.setTextColor(Color.parseColor("#f17406"));
                    order_item_layout.setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                        intent.putExtra("OrderHellBean", item);
                        mContext.startActivity(intent);
                    });
                    break;
                case 3:
                    stateText.setText("巡检");
                    stateBg.setBackground(mContext.getResources().getDrawable(R.drawable.bg_patrol));
                    stateText.setTextColor(Color.parseColor("#0d57d2"));
                    order_item_layout.setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                        intent.putExtra("OrderHellBean", item);
                        mContext.startActivity(intent);
                    });
                    break;
            }
            // An empty distance falls back to "0KM", and "3.2" shows as "3.2KM". Status-list rows
            // skip this, since their address line holds the status.
            if (TextUtils.isEmpty(item.getJl())) {
                addressText.setText("0KM");
            } else {
                addressText.setText(item.getJl() + "KM");
            }
        }
        // Type 1 shows repair address, reporter and report time. Every other type shows device
        // number, install location and planned patrol time. The device label becomes a room number
        // label when gdlx2 is 4.
        if (item.getGdlx() == 1) {
            address_title.setText("报修地址：" + item.getCommunityName() + " " + item.getAddress());
            number.setText("报修人：" + item.getXm());
            date.setText("报修时间：" + item.getSj());
        } else {
            if (item.getGdlx2() == 4) {
                number.setText("设备房编号：" + item.getXm());
            } else {
                number.setText("设备编号：" + item.getXm());
            }
            address_title.setText("安装位置：" + item.getCommunityName() + " " + item.getAddress());
            date.setText("计划巡检时间：" + item.getSj());
        }
        title.setText(item.getNAME());

        // This runs after the status text has been set, so for a finished (status 5) home repair
        // with a pay status it overwrites that text. A pay status of "1" shows paid, and any other
        // value shows unpaid. Home repairs hide the income views.
        if(null != item.getRepairTypeValue() && item.getRepairTypeValue().equals("入户维修")){
            //已完成入户维修，待付款：已完成-表示工单完成，支付状态-pay Status为‘1’，表示已付款。否则显示待付款
            if (item.getStatus() == 5 && null!=item.getPayStatus()){
                if (item.getPayStatus().equals("1")){
                    addressText.setText("已付款");
                }else {
                    addressText.setText("待付款");
                }
            }

            text2.setVisibility(View.GONE);
            text1.setVisibility(View.GONE);
            income.setVisibility(View.GONE);

        }else {
            text2.setVisibility(View.VISIBLE);
            text1.setVisibility(View.VISIBLE);
            income.setVisibility(View.VISIBLE);

            // yjsr must hold a parseable number, or parseDouble throws.
            double i = Double.parseDouble(item.getYjsr());
            // Locale.US keeps the decimal separator a dot, which Double.valueOf needs to read the
            // formatted text back.
            DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            // The format-and-parse round trip drops trailing zeros again. For example, 12.5
            // formats to "12.50" and shows as "12.5", and 0.5 formats to ".50" and shows as "0.5".
            Double s = Double.valueOf(df.format(i));
            income.setText(s + "");
        }

        address_title.setOnClickListener(v -> {
            //末行被省略时展开为三行，否则收起为一行
            if (address_title.getLayout().getEllipsisStart(address_title.getLineCount() - 1) > 0) {
                address_title.setMaxLines(3);
            } else {
                address_title.setMaxLines(1);
            }
        });
    }
}
