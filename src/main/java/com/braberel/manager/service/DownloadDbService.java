/*
 * Downloads a database file in the background and reports each stage by broadcast. onStartCommand
 * stores the URL and last-modify time from the intent extras. onHandleIntent then runs a blocking
 * Retrofit call on the IntentService worker thread and saves the body in the app's database
 * directory, named after the last path segment of the URL. Status messages go to a Handler on the
 * main looper with this service as its callback. handleMessage turns each one into a
 * DOWNLOAD_DB_ACTION broadcast and stops the service after success or failure.
 */
package com.braberel.manager.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.braberel.manager.retrofit.service.MainService;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DownloadDbService extends IntentService implements Handler.Callback {

    /**
     * These status codes serve both as Handler message what values and as the value of the
     * broadcast status extra.
     */
    public static final int DOWNING = 18;

    public DownloadDbService() {
        super("Download Parameter Data");
    }

    /**
     * Receivers filter on this action, and each extra key below is this action plus a suffix.
     */
    public static final String DOWNLOAD_DB_ACTION = "com.wishare.butlerforyuanyang.downloadDB";

    public static final String DOWNLOAD_DB_EXTRA_STATUS = DOWNLOAD_DB_ACTION + ".status";
    public static final String DOWNLOAD_DB_EXTRA_PROGRESS = DOWNLOAD_DB_ACTION + ".progress";
    public static final String DOWNLOAD_DB_EXTRA_URL = DOWNLOAD_DB_ACTION + ".url";
    public static final String DOWNLOAD_DB_EXTRA_LMT = DOWNLOAD_DB_ACTION + ".lastmodifytime";

    /**
     * START_DOWN, DOWN_SUCCESS and DOWN_FAIL play the same double role as DOWNING.
     */
    public static final int START_DOWN = 17;
    public static final int DOWN_SUCCESS = 35;
    public static final int DOWN_FAIL = 36;

    private String url;
    /**
     * This field is static, so the success and failure broadcasts carry whatever value the most
     * recent start command stored.
     */
    private static String lastModifyTime;

    /**
     * The Handler is created on first use with the main looper, so handleMessage and every
     * broadcast run on the main thread, not on the worker thread.
     */
    private Handler handler;

    @Override
    protected void onHandleIntent(Intent intent) {
        initDownload(this.url);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onStartCommand runs on the main thread before the superclass queues the intent, so these
        // fields are already set when onHandleIntent reads url.
        url = intent.getStringExtra("url");
        lastModifyTime = intent.getStringExtra("lastModifyTime");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void initDownload(final String downloadUrl) {
        // No converter factory is added, so downloadFile returns the raw ResponseBody for
        // streaming.
        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl("https://server.example/butler/")
                .build();

        MainService downloadService = retrofit.create(MainService.class);
        Call<ResponseBody> call = downloadService.downloadFile(downloadUrl);
        try {
            // execute blocks until the response arrives, which is allowed here because
            // onHandleIntent runs off the main thread.
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                // This fallback name is used when the URL does not parse or has no path segments.
                // For example, a URL ending in /data/param.db saves as param.db.
                String db = "device.db";
                HttpUrl httpUrl = HttpUrl.parse(downloadUrl);
                if (httpUrl != null) {
                    List<String> segments = httpUrl.pathSegments();
                    if (segments != null && segments.size() > 0) {
                        db = segments.get(segments.size() - 1);
                    }
                }
                final File file = getDatabasePath(db);
                // Any existing database with the same name is removed before the new content is
                // written.
                if (file.exists()) {
                    file.delete();
                }
                downloadFile(body, file);
            } else {
                // On a non-2xx response only DOWN_FAIL is sent, with no START_DOWN before it.
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper(), this);
                }
                handler.sendEmptyMessage(DOWN_FAIL);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper(), this);
            }
            handler.sendEmptyMessage(DOWN_FAIL);
        }
    }

    /**
     * Streams the body to the file in 4 KB reads through an 8 KB buffered stream, sending
     * START_DOWN first and DOWN_SUCCESS after the last read. An IOException partway through goes
     * back to initDownload, which reports DOWN_FAIL.
     */
    private void downloadFile(ResponseBody body, File file) throws IOException {
        byte[] buff = new byte[1024 * 4];
        long total = body.contentLength();
        long sum = 0L;
        long curTime = System.currentTimeMillis();
        int len;

        InputStream bis = new BufferedInputStream(body.byteStream(), 1024 * 8);
        OutputStream fos = new FileOutputStream(file);
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), this);
        }
        handler.sendEmptyMessage(START_DOWN);
        while ((len = bis.read(buff)) != -1) {
            sum += len;
            fos.write(buff, 0, len);
            // Progress messages are limited to at most one every 500 ms, and none is sent for a
            // download that finishes sooner.
            if (System.currentTimeMillis() - curTime > 500) {
                curTime = System.currentTimeMillis();
                // The percentage goes in arg1 and the total length in arg2. For example, 3 MB
                // received out of 12 MB gives 3 × 100 / 12 = 25.
                int progress = (int) (sum * 100 / total);
                handler.obtainMessage(DOWNING, progress, (int) total).sendToTarget();
            }
        }
        handler.sendEmptyMessage(DOWN_SUCCESS);
        fos.flush();
        fos.close();
        bis.close();
    }

    @Override
    public boolean handleMessage(Message msg) {
        Intent intent = new Intent();
        intent.setAction(DOWNLOAD_DB_ACTION);
        switch (msg.what) {
            case START_DOWN:
                intent.putExtra(DOWNLOAD_DB_EXTRA_STATUS, START_DOWN);
                sendBroadcast(intent);
                return true;
            case DOWN_SUCCESS:
                intent.putExtra(DOWNLOAD_DB_EXTRA_STATUS, DOWN_SUCCESS);
                intent.putExtra(DOWNLOAD_DB_EXTRA_LMT, lastModifyTime);
                sendBroadcast(intent);
                stopSelf();
                return true;
            case DOWNING:
                intent.putExtra(DOWNLOAD_DB_EXTRA_STATUS, DOWNING);
                intent.putExtra(DOWNLOAD_DB_EXTRA_PROGRESS, msg.arg1);
                sendBroadcast(intent);
                return true;
            case DOWN_FAIL:
                intent.putExtra(DOWNLOAD_DB_EXTRA_STATUS, DOWN_FAIL);
                intent.putExtra(DOWNLOAD_DB_EXTRA_URL, url);
                intent.putExtra(DOWNLOAD_DB_EXTRA_LMT, lastModifyTime);
                sendBroadcast(intent);
                stopSelf();
                return true;
        }
        return false;
    }
}
