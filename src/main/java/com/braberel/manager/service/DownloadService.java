/*
 * Downloads a new app version through FileDownloader and mirrors each callback both in one
 * notification and in an ACTION_DOWNLOAD broadcast. onStartCommand reads the URL extra and starts
 * the download. onStart builds or resets the notification, onProgress updates its bar, and
 * onSuccess or onError finish it and stop the service. The builder is created only in
 * showNotification, so the progress, success and error updates depend on onStart having run first.
 */
package com.braberel.manager.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.braberel.manager.R;
import com.braberel.manager.uitls.ApkInstaller;
import com.braberel.manager.uitls.FileDownloader;

import java.io.File;

public class DownloadService extends Service {

    /**
     * Receivers register for this action, and the status and the extras below arrive in the same
     * intent.
     */
    public static final String ACTION_DOWNLOAD = "com.wishare.butlerforyuanyang.broadcast.ACTION_DOWNLOAD";

    public static final String EXTRA_STATUS = "com.wishare.butlerforyuanyang.broadcast.EXTRA_STATUS";
    public static final String EXTRA_PROGRESS = "com.wishare.butlerforyuanyang.broadcast.EXTRA_PROGRESS";
    public static final String EXTRA_FILEPATH = "com.wishare.butlerforyuanyang.broadcast.EXTRA_FILEPATH";

    /**
     * This key serves both as the start intent's URL extra and, in a failure broadcast, as the
     * extra that returns the URL.
     */
    public static final String EXTRA_DOWNLOAD_URL = "downloadUrl";

    /**
     * These are the values of EXTRA_STATUS in the broadcasts.
     */
    public static final int STATUS_START = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_SUCCESS = 3;
    public static final int STATUS_FAIL = 4;

    private String downloadUrl;

    private NotificationCompat.Builder notificationBuilder;
    private NotificationManagerCompat notificationManagerCompat;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            downloadUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
            downloadApk();
        }
        // START_REDELIVER_INTENT makes the system restart the service with the last intent, and so
        // start the download again, if the process is killed before the service stops.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Only the notification is cancelled here, and this method does nothing to the download
        // itself.
        super.onTaskRemoved(rootIntent);
        if (notificationManagerCompat != null) {
            notificationManagerCompat.cancel(1);
        }
    }

    private void downloadApk() {

        // Each callback updates the notification first and then broadcasts the same stage.
        FileDownloader.get(this).download(downloadUrl, new FileDownloader.DownloadCallback() {
            @Override
            public void onStart() {
                showNotification();

                Bundle bundle = new Bundle();
                bundle.putInt(EXTRA_STATUS, STATUS_START);
                sendBroadcast(bundle);
            }

            @Override
            public void onProgress(int progress) {
                updateProgressNotification(progress);

                Bundle bundle = new Bundle();
                bundle.putInt(EXTRA_STATUS, STATUS_DOWNLOADING);
                bundle.putInt(EXTRA_PROGRESS, progress);
                sendBroadcast(bundle);
            }

            @Override
            public void onSuccess(File file) {
                updateSuccessNotification(file);

                Bundle bundle = new Bundle();
                bundle.putInt(EXTRA_STATUS, STATUS_SUCCESS);
                bundle.putString(EXTRA_FILEPATH, file.getAbsolutePath());
                sendBroadcast(bundle);

                stopSelf();
            }

            @Override
            public void onError(Throwable e) {
                updateErrorNotification();

                Bundle bundle = new Bundle();
                bundle.putInt(EXTRA_STATUS, STATUS_FAIL);
                bundle.putString(EXTRA_DOWNLOAD_URL, downloadUrl);
                sendBroadcast(bundle);

                stopSelf();
            }
        });
    }

    private void showNotification() {
        if (notificationBuilder == null) {
            // On Android 8 and later, the notification appears only if a channel with this id has
            // been created.
            notificationBuilder = new NotificationCompat.Builder(this, "new_version_download")
                    .setContentTitle(getString(R.string.new_version_downloading_notification_title))
                    .setContentText(getString(R.string.new_version_downloading_notification_start_text))
                    .setSmallIcon(R.drawable.ic_launcher);
        } else {
            // On a repeat start the builder is reused, so only the text is reset, and the earlier
            // progress bar stays until the next progress update.
            notificationBuilder.setContentText(getString(R.string.new_version_downloading_notification_start_text));
        }
        updateNotification();
    }

    private void updateProgressNotification(int progress) {
        // A maximum of 100 means progress is treated as a percentage, and setting it as ongoing
        // keeps the user from swiping it away during the download.
        notificationBuilder.setProgress(100, progress, false)
                .setContentText(getString(R.string.new_version_downloading_notification_progress_text, progress))
                .setOngoing(true);
        updateNotification();
    }

    private void updateSuccessNotification(File file) {
        // setProgress(0, 0, false) removes the bar. Tapping the notification opens the install
        // intent for the downloaded file, and auto-cancel dismisses it.
        notificationBuilder.setProgress(0, 0, false)
                .setContentText(getString(R.string.new_version_downloading_notification_success_text))
                .setOngoing(false)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, ApkInstaller.installIntent(this, file), 0));
        updateNotification();
    }

    private void updateErrorNotification() {
        // The error state clears the bar the same way and lets the user dismiss the notification,
        // but it sets no tap action.
        notificationBuilder.setProgress(0, 0, false)
                .setContentText(getString(R.string.new_version_downloading_notification_error_text))
                .setOngoing(false)
                .setAutoCancel(true);
        updateNotification();
    }

    private void updateNotification() {
        if (notificationManagerCompat == null) {
            notificationManagerCompat = NotificationManagerCompat.from(this);
        }
        // The id is always 1, so each update replaces the one before instead of adding a new
        // notification.
        notificationManagerCompat.notify(1, notificationBuilder.build());
    }

    /**
     * This overload wraps the bundle in an implicit ACTION_DOWNLOAD intent, so any registered
     * receiver gets it.
     */
    private void sendBroadcast(Bundle bundle) {
        Intent intent = new Intent(ACTION_DOWNLOAD);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }
}
