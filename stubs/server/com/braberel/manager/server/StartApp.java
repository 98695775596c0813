// Start command (not a test): the stand-in server with data.json, the manifest's launcher under Robolectric, its text and screen.
package com.braberel.manager.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.braberel.manager.R;
import com.braberel.manager.app.LMmanagerApplicaotion;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Run: {@code mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}. Starts the stand-in
 * server, sets {@code api.base.url} to it before the app starts, launches the launcher activity (and any activity
 * it starts, as Android would), prints the text of each one's visible views and writes the last one's screen to
 * target/start-screen.png. With {@code -Dstart.user=… -Dstart.password=…} it signs in on the sign-in screen and
 * then starts the launcher again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start("stubs/server/data.json");
        System.setProperty(LMmanagerApplicaotion.BASE_URL_PROPERTY, server.baseUrl());
        System.out.println("stand-in server: " + server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0);
        if (launchers.isEmpty()) {
            System.out.println("No launcher activity: AndroidManifest.xml declares none with a MAIN/LAUNCHER intent filter.");
        }
        Assume.assumeFalse("no launcher activity declared in AndroidManifest.xml", launchers.isEmpty());
        ActivityInfo info = launchers.get(0).activityInfo;
        intent.setClassName(info.packageName, info.name);
        Activity activity = follow(intent);
        String user = System.getProperty("start.user");
        if (user != null && activity != null && activity.findViewById(R.id.tv_login) != null) {
            // signs in as a user would, then starts the launcher again, which now finds the stored token
            ((EditText) activity.findViewById(R.id.et_username)).setText(user);
            ((EditText) activity.findViewById(R.id.et_password)).setText(System.getProperty("start.password", ""));
            activity.findViewById(R.id.layout_checked).performClick();
            activity.findViewById(R.id.tv_login).performClick();
            idle();
            follow(shadowOf(activity).getNextStartedActivity());
            activity = follow(new Intent(intent));
        }
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/start-screen.png");
    }

    /** Creates the intent's activity and each activity it starts in turn, as Android would; the last one. */
    private static Activity follow(Intent intent) throws Exception {
        Activity activity = null;
        for (int i = 0; i < 5 && intent != null && intent.getComponent() != null; i++) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Not built yet (left out, see the pom): " + intent.getComponent().getClassName());
                Assume.assumeNoException(e);
                return null;
            }
            activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("activity: " + activity.getClass().getName());
            idle();
            printText(activity.getWindow().getDecorView());
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    /** Lets delayed work and answers from the server arrive. */
    private static void idle() throws InterruptedException {
        for (int j = 0; j < 10; j++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private static void printText(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) System.out.println("  " + text.getText());
            else if (text.getHint() != null) System.out.println("  [" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printText(((ViewGroup) view).getChildAt(i));
        }
    }
}
