/*
 * Receives JPush callbacks: opening a notification routes the user to a screen chosen by the
 * payload's message type. Alias results either finish the requested set or delete, retry it, or
 * clear the server registration and set the alias again. Alias calls are told apart by sequence
 * number, 1 for setting and 2 for deleting, matching the numbers passed to setAlias and
 * deleteAlias here.
 */
package com.braberel.manager.broadcast;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper;
import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback;
import cn.com.uama.retrofitmanager.bean.SimpleResp;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.braberel.manager.app.LMManagerSharePref;
import com.braberel.manager.ui.account.JpushNetService;
import com.braberel.manager.ui.home.main.MessageActivity;
import com.braberel.manager.ui.home.main.OrderHallActivity;
import com.braberel.manager.ui.home.main.OrderPendingActivity;
import com.braberel.manager.ui.home.main.bean.JpushMessageBean;

import retrofit2.Call;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        // The extras are parsed as JSON; a malformed payload or a missing msg_type throws here.
        // With no payload nothing is opened.
        String notificationExtras = notificationMessage.notificationExtras;
        if (notificationExtras == null) {
            return;
        }
        Log.d("MyJPushMessageReceiver", notificationExtras);
        // Gson returns null for an empty string, which the next check turns into a silent return.
        JpushMessageBean myJpushMessageBean = new Gson().fromJson(notificationExtras, JpushMessageBean.class);
        if (myJpushMessageBean == null) {
            return;
        }
            // Message type 5 goes to the order hall on its first tab, index 0.
            if (myJpushMessageBean.getMsg_type().equals("5")) {
                //待接单
                 Intent intent = new Intent(context, OrderHallActivity.class);
                 intent.putExtra("index", 0);
                 // FLAG_ACTIVITY_NEW_TASK is needed when an activity is started from a
                 // non-activity context such as this receiver's.
                 context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (myJpushMessageBean.getMsg_type().equals("7") || myJpushMessageBean.getMsg_type().equals("2")) {
                //消息
                 Intent intent = new Intent(context, MessageActivity.class);
                 // Types 7 and 2 both open the message list without extras.
                 context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (myJpushMessageBean.getMsg_type().equals("2")) {
             } else {
                 //工单
                 Intent intent = new Intent(context, OrderPendingActivity.class);
                 // Any other type opens the pending work order screen. business_type must be a
                 // decimal integer or parseInt throws NumberFormatException, and business_status
                 // picks the tab through status().
                 intent.putExtra("id", myJpushMessageBean.getBusiness_id());
                 intent.putExtra("gdlx", Integer.parseInt(myJpushMessageBean.getBusiness_type()));
                 intent.putExtra("index", status(myJpushMessageBean.getBusiness_status()));
                 // Type 4 also flags the order as overtime with status 102.
                 if (myJpushMessageBean.getMsg_type().equals("4")){
                     intent.putExtra("overtime_status", 102);
                 }
                 context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

             }

    }

    /**
     * Maps a business status string to a tab index: 1 and 2 give 1, 3 and 6 give 2, 4 gives 3, 5
     * gives 6, 7 gives 7, and anything else gives 0. For example "6" lands on tab 2. A null string
     * throws NullPointerException, as switching on a null String does.
     */
    public static int status(String str) {
        switch (str) {
            case "1":
                return 1;
            case "2":
                return 1;
            case "3":
                return 2;
            case "4":
                return 3;
            case "5":
                return 6;
            case "6":
                return 2;
            case "7":
                return 7;
            default:
                return 0;
        }
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // The sequence echoes the number passed when the alias call was made.
        int sequence = jPushMessage.getSequence();
        int errorCode = jPushMessage.getErrorCode();

        // On success, a delete (sequence 2) also stops push if it is still running, and any other
        // sequence records the alias upload as done.
        if (errorCode == 0) {
            if (sequence == 2) {
                if (!JPushInterface.isPushStopped(context)) {
                    JPushInterface.stopPush(context);
                }
            } else {
                LMManagerSharePref.uploadJPushAlisaResult(true);
            }
        } else if (errorCode == 6002 || errorCode == 6014) {
            //超时/网络异常
            if (sequence == 1) {
                // Retries reuse the same sequence, so the result returns to this method and is
                // handled the same way again.
                JPushInterface.setAlias(context, 1, LMManagerSharePref.getAlisa());
            } else if (sequence == 2) {
                JPushInterface.deleteAlias(context, 2);
            }
        } else if (errorCode == 6017 || errorCode == 6027) {
            // For these codes the register id is removed on the server first, and only a response
            // whose data is true sets the alias again with sequence 1.
            AdvancedRetrofitHelper.enqueue(context, RetrofitManager.createService(JpushNetService.class).removeRegisterId(), new SimpleRetrofitCallback<SimpleResp<Boolean>>() {

                @Override
                public void onSuccess(Call<SimpleResp<Boolean>> call, SimpleResp<Boolean> response) {
                    super.onSuccess(call, response);
                    if (null != response && response.getData()) {
                        JPushInterface.setAlias(context, 1, LMManagerSharePref.getAlisa());
                    }
                }
            });
        }
    }
}
