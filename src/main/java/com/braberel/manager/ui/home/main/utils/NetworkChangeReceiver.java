/*
 * A BroadcastReceiver that, on every broadcast, restarts two periodic checks that report to a
 * registered callback whenever NetUtils.hasNetworkPing succeeds.
 */
package com.braberel.manager.ui.home.main.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.braberel.manager.uitls.NetUtils;

import java.util.Timer;
import java.util.TimerTask;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private static final String TAG = "NetworkChangeReceiver";
    private Handler handler;
    private CallBackNetWork callBackNetWork;
    private Timer timer;

    /**
     * Every broadcast cancels the previous Timer and schedules a new Timer with two tasks, so
     * only one set of periodic tasks runs at a time.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        if (handler == null) {
            handler = new Handler();
        }

        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Runs on the Timer's thread 1 second after scheduling and then every 3 seconds.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (NetUtils.hasNetworkPing(context)) {
                    callBackNetWork.callBack(true);
                }
            }
        }, 1000, 3000);

        // The location-saving callback runs 1 second after scheduling and then every 600000 ms,
        // which is 10 minutes.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (NetUtils.hasNetworkPing(context)) {
                    callBackNetWork.saveLongitudeCallBack();
                }
            }
        }, 1000, 600000);
    }

    /**
     * Must be called before the first task fires, because both tasks dereference this callback.
     */
    public void setCallBackNetWork(CallBackNetWork callBackNetWork) {
        this.callBackNetWork = callBackNetWork;
    }


    public interface CallBackNetWork {
        void callBack(boolean isConnted);

        void saveLongitudeCallBack();
    }
}
