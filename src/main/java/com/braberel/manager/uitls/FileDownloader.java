/*
 * Downloads one URL into the app's external Download directory on a background thread and reports
 * start, progress, success and failure to a callback. download sets Constant.DOWNLOADING and calls
 * onStart on the caller's thread, then runs save on a new thread. save streams the body to disk
 * and posts progress through the main-thread handler, and download posts the final result through
 * the same handler. Every post goes to the one main Looper queue, so all progress calls arrive
 * before onSuccess or onError, and DOWNLOADING is cleared just before either.
 */
package com.braberel.manager.uitls;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载文件到应用外部存储的 Download 目录；回调都在主线程。下载期间 Constant.DOWNLOADING 为 true
 */
public class FileDownloader {

    public interface DownloadCallback {
        void onStart();

        void onProgress(int progress);

        void onSuccess(File file);

        void onError(Throwable e);
    }

    /**
     * Single shared instance created on the first get; later calls ignore their context argument.
     */
    private static FileDownloader instance;

    private final Context context;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private FileDownloader(Context context) {
        // Keeps the application context so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized FileDownloader get(Context context) {
        if (instance == null) {
            instance = new FileDownloader(context);
        }
        return instance;
    }

    public void download(final String url, final DownloadCallback callback) {
        Constant.DOWNLOADING = true;
        // Runs on the calling thread, before the worker thread starts.
        callback.onStart();
        // Each call starts its own thread, so downloads are not queued behind one another.
        new Thread(() -> {
            try {
                final File file = save(url, callback);
                handler.post(() -> {
                    Constant.DOWNLOADING = false;
                    callback.onSuccess(file);
                });
            } catch (final Exception e) {
                // Any exception from save lands here and reaches onError on the main thread,
                // including the IllegalArgumentException that HttpUrl.get throws for a malformed
                // URL.
                handler.post(() -> {
                    Constant.DOWNLOADING = false;
                    callback.onError(e);
                });
            }
        }).start();
    }

    private File save(String url, final DownloadCallback callback) throws IOException {
        HttpUrl httpUrl = HttpUrl.get(url);
        // The file name is the last path segment. For a URL ending in a slash that segment is
        // empty, so the file is called download. An existing file with the same name is
        // overwritten.
        String name = httpUrl.pathSegments().get(httpUrl.pathSize() - 1);
        if (TextUtils.isEmpty(name)) {
            name = "download";
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        // A synchronous call on the worker thread; try-with-resources closes the response on every
        // path.
        try (Response response = client.newCall(new Request.Builder().url(httpUrl).build()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx response fails with the status code in the message, for example HTTP 404.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length, and then no progress is
            // reported at all.
            long total = body.contentLength();
            long done = 0;
            int lastProgress = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // Whole percent of bytes written, for example 4096 of 10000 gives 40.
                        // Multiplying before dividing keeps the fraction in long arithmetic.
                        final int progress = (int) (done * 100 / total);
                        // Posts only when the percent changes, so at most 101 progress calls reach
                        // the main thread however many chunks are read.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            handler.post(() -> callback.onProgress(progress));
                        }
                    }
                }
            }
        }
        return file;
    }
}
