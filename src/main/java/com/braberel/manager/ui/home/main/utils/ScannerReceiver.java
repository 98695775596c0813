/*
 * Forwards each broadcast it receives to one registered ScannerCallBack, passing the Intent
 * unchanged so the listener reads the scan data itself.
 */
package com.braberel.manager.ui.home.main.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 扫描枪广播监听
 */
public class ScannerReceiver extends BroadcastReceiver {

    private ScannerCallBack scannerCallBack;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before a callback is set are dropped.
        if(scannerCallBack != null) {
            scannerCallBack.callBack(intent);
        }
    }

    public void setScannerCallBack(ScannerCallBack scannerCallBack) {
        this.scannerCallBack = scannerCallBack;
    }

    public interface ScannerCallBack {
        void callBack(Intent intent);
    }
}
