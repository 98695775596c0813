package com.braberel.manager.ui.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.braberel.manager.app.LMmanagerApplicaotion;
import com.braberel.manager.server.StandInServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.wi.share.xiang.yuan.Server;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What the area job tests share: the stand-in server with a test's records and a signed-in user, activities of the
 * app by name, waiting for the server's
 * answers, taps on list rows, a scanned code and a photo.
 */
public final class Jobs {

    private Jobs() {
    }

    /** Starts the server with the records (JSON, lenient) and signs in as the first user, whose record carries a token. */
    static StandInServer serve(String records) throws Exception {
        JsonObject data = JsonParser.parseString(records).getAsJsonObject();
        StandInServer server = StandInServer.start(data);
        System.setProperty(LMmanagerApplicaotion.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** Stores the signed-in user as sign-in does (LMManagerSharePref). */
    static void signedIn(String token, String userId) throws Exception {
        Class<?> pref = built("com.braberel.manager.app.LMManagerSharePref");
        pref.getMethod("putToken", String.class).invoke(null, token);
        pref.getMethod("putUserId", String.class).invoke(null, userId);
    }

    static Intent intent(String activity) {
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), activity);
    }

    /** Creates, starts and resumes the intent's activity. */
    static Activity launch(Intent intent) {
        Class<? extends Activity> type = built(intent.getComponent().getClassName()).asSubclass(Activity.class);
        com.braberel.manager.ui.ClickGuards.reset();
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The class of the app. */
    private static Class<?> built(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(name, e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets answers from the server arrive until the condition holds (at most about 10 s). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("condition not met in time");
    }

    /** The next activity the given one started (its intent). */
    static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity started");
        return next;
    }

    /** A tap on the list's row at the adapter position, as a finger would make it. */
    static void tapRow(RecyclerView list, int position) {
        if (list.getWidth() == 0) layout(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Lays the view's window out on a phone-sized screen, so that lists bind their rows. */
    static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The rows the list's adapter holds (0 while it has none). */
    static int data(RecyclerView rows) {
        return rows.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?>) rows.getAdapter()).getData().size() : 0;
    }

    /** The text of a view in the list's row at the position, once laid out ("" while the row isn't there). */
    static String text(RecyclerView rows, int position, int id) {
        layout(rows);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** A finger's tap on the view where it stands on the screen, as the window hands it on. */
    static void touch(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The scanner screen's camera shows the text as a QR code (one preview frame). */
    public static void scan(Activity scanner, String text) throws Exception {
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(320, 320);
        camera.setParameters(parameters);
        ((Camera.PreviewCallback) scanner).onPreviewFrame(qrFrame(text, 320), camera);
        camera.release();
    }

    /** A photo taken with the camera the upload layout's add slot opens. */
    static void takePhoto(Activity activity) throws Exception {
        Intent camera = cameraOpened(activity);
        File photo = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                camera.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getLastPathSegment());
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** The camera app that the upload layout's add slot opens (its intent). */
    static Intent cameraOpened(Activity activity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "camera";
        cameraApp.activityInfo.name = "camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        activity.findViewById(R.id.image_upload_layout).findViewById(R.id.img1).performClick();
        return started(activity);
    }

    /** FileProvider keeps each authority's roots in a static cache, which would hold a test's files directory for the tests after it. */
    static void forgetFileRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The server answers on the path only once the latch is counted down, as over a slow network. */
    static CountDownLatch hold(StandInServer server, String path) {
        StandInServer.Handler answer = server.handler(path);
        CountDownLatch held = new CountDownLatch(1);
        server.on(path, req -> {
            held.await(20, TimeUnit.SECONDS);
            return answer.handle(req);
        });
        return held;
    }

    /** Some real time for answers on their way, with the screen's clock going on. */
    static void pause() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** The property-service client (points) builds its Retrofit once, against the first server it meets: a new one for this test's. */
    static void propertyClientAnew() throws Exception {
        Field retrofit = Server.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(Server.I, null);
    }

    /** A camera preview frame (its luminance part) showing the text as a QR code. */
    private static byte[] qrFrame(String text, int size) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] frame = new byte[size * size * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) frame[y * size + x] = matrix.get(x, y) ? 0 : (byte) 255;
        }
        return frame;
    }
}
