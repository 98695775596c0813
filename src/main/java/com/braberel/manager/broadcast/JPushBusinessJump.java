/*
 * Turns the extras JSON of a push message into a screen to open. It parses the JSON with Gson,
 * picks the target activity and its extras from msg_type, and starts it.
 */
package com.braberel.manager.broadcast;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.braberel.manager.ui.home.main.MessageActivity;
import com.braberel.manager.ui.home.main.OrderHallActivity;
import com.braberel.manager.ui.home.main.OrderPendingActivity;
import com.braberel.manager.ui.home.main.bean.JpushMessageBean;

/**
 * 按推送的消息类型打开对应页面，与点击通知时相同。
 */
public class JPushBusinessJump {

    public static void parseExtras(Context context, JumpEvent event) {
        JpushMessageBean bean = new Gson().fromJson(event.getExtras(), JpushMessageBean.class);
        String msgType = bean.getMsg_type();
        Intent intent;
        // Example: msg_type "7" opens MessageActivity with no extras. Any type other than "5", "7"
        // or "2" opens OrderPendingActivity with the business id, the type and a page index
        // derived from the business status.
        if (msgType.equals("5")) {
            //待接单
            intent = new Intent(context, OrderHallActivity.class);
            intent.putExtra("index", 0);
        } else if (msgType.equals("7") || msgType.equals("2")) {
            //消息
            intent = new Intent(context, MessageActivity.class);
        } else {
            //工单
            intent = new Intent(context, OrderPendingActivity.class);
            intent.putExtra("id", bean.getBusiness_id());
            // business_type has to be an integer string; any other value makes parseInt throw, and
            // no screen opens.
            intent.putExtra("gdlx", Integer.parseInt(bean.getBusiness_type()));
            intent.putExtra("index", MyJPushMessageReceiver.status(bean.getBusiness_status()));
            if (msgType.equals("4")) {
                intent.putExtra("overtime_status", 102);
            }
        }
        context.startActivity(intent);
    }
}
