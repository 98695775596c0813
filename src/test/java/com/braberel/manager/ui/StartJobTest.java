/*
 * Follows the launcher into sign-in and home the way a user would. Each step takes the intent the
 * previous activity started, checks its class name and builds that activity with Robolectric. The
 * server holds user u7, whose password is stored as an MD5 hex digest, plus four tasks. The
 * helpers share the main looper: waitUntil and nextStarted combine short real sleeps with looper
 * time so that server replies and delayed posts both land. The tests also share static state,
 * because a successful sign-in changes what the launcher opens next.
 */
package com.braberel.manager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.braberel.manager.R;
import com.braberel.manager.app.LMmanagerApplicaotion;
import com.braberel.manager.server.StandInServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The start job as the app joins it: the manifest's launcher, the sign-in screen, the home screen, against the
 * stand-in server with this test's records. Activities are taken from the intents the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    /**
     * Class names kept as strings; they are compared with the component of each started intent and
     * loaded by launch through Class.forName.
     */
    private static final String SIGN_IN = "com.braberel.manager.ui.user.SignInCopyActivity";
    private static final String HOME = "com.braberel.manager.ui.home.HomeActivity";
    private static final String MAIN = "com.braberel.manager.ui.home.main.MainActivity";

    private static StandInServer server;
    /** Sign-ins so far: each moves the clock further (see signIn). */
    private static int signIns;

    @BeforeClass
    public static void startServer() throws Exception {
        String today = LocalDate.now().toString();
        // t1 and t2 are type 1, finished and dated today, so the home screen counts 2. t3 has
        // status 0, and t4 is another type finished on an earlier day, so neither is counted.
        JsonObject records = JsonParser.parseString("{"
                + "users: [{userId: 'u7', account: 'lina', passwordMd5: '" + md5("lina2024") + "', userName: '李娜',"
                + "  userPhone: '13900000007', userType: 104, orgId: 'o1', alias: 'u7', defCommunityId: 'c1', userImgUrl: '', isSystemAdded: '0'}],"
                + "communities: [{communityId: 'c1', communityName: '翠湖苑', orgId: 'o1'}],"
                + "tasks: ["
                + "  {taskId: 't1', userId: 'u7', type: '1', pageId: 'p1', title: '报事', status: '1', finishDate: '" + today + "'},"
                + "  {taskId: 't2', userId: 'u7', type: '1', pageId: 'p1', title: '报事', status: '1', finishDate: '" + today + "'},"
                + "  {taskId: 't3', userId: 'u7', type: '1', pageId: 'p1', title: '报事', status: '0'},"
                + "  {taskId: 't4', userId: 'u7', type: '2', pageId: 'p2', title: '巡检', status: '1', finishDate: '2020-01-02'}]"
                + "}").getAsJsonObject();
        server = StandInServer.start(records);
        System.setProperty(LMmanagerApplicaotion.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void signInThenHomeShowsTheWorkbench() throws Exception {
        // The launcher activity forwards to sign-in; launch checks that the forwarded intent names
        // SIGN_IN before building it.
        Activity signIn = launch(nextStarted(launch(launcherIntent())), SIGN_IN);
        signIn(signIn, "lina", "lina2024");
        // A successful sign-in starts MAIN, not HOME; HOME is reached afterwards only through the
        // launcher.
        assertEquals(MAIN, nextStarted(signIn).getComponent().getClassName());

        // signed in: the launcher now opens home
        FragmentActivity home = (FragmentActivity) launch(nextStarted(launch(launcherIntent())), HOME);
        TextView completed = home.findViewById(R.id.tv_completed_task);
        // The completed-task line becomes visible only once the task data arrives, so visibility
        // is the signal to read its text.
        waitUntil(() -> completed.getVisibility() == View.VISIBLE);
        assertEquals("今日处理任务 2", completed.getText().toString());
        assertEquals("李娜", ((TextView) home.findViewById(R.id.tv_user_name)).getText().toString());
        // Home opens on the workbench tab: the fragment tagged workbench is visible and the bottom
        // navigation's selection matches it.
        Fragment workbench = home.getSupportFragmentManager().findFragmentByTag("workbench");
        assertEquals("WorkbenchFragment", workbench.getClass().getSimpleName());
        assertTrue(workbench.isVisible());
        assertEquals(R.id.action_workbench, ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        Activity signIn = launch(nextStarted(launch(launcherIntent())), SIGN_IN);
        // lina2025 hashes to a different MD5 than the seeded one, so the server rejects it and its
        // message is shown as a toast.
        signIn(signIn, "lina", "lina2025");
        // This waitUntil never fails by itself, so the assertTrue below is what fails the test on
        // a timeout.
        waitUntil(() -> ShadowToast.showedToast("用户名或密码错误"));
        assertTrue(ShadowToast.showedToast("用户名或密码错误"));
        // No activity was started and sign-in is not finishing, so the user stays on the form.
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertFalse(signIn.isFinishing());
    }

    @Test
    public void expiredTokenReturnsToSignIn() throws Exception {
        Activity signIn = launch(nextStarted(launch(launcherIntent())), SIGN_IN);
        signIn(signIn, "lina", "lina2024");
        // Only takes the MAIN intent off the queue; its activity is never built.
        nextStarted(signIn);
        // the same account signs in elsewhere: the app's token is stale, the server answers "102"
        signInElsewhere("lina", "lina2024");

        // A token is stored now, so the launcher goes to HOME. HOME's request carries the stale
        // token, and after the 102 answer it starts sign-in with relogin set.
        Activity home = launch(nextStarted(launch(launcherIntent())), HOME);
        Intent back = nextStarted(home);
        assertEquals(SIGN_IN, back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("relogin", false));
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
        // the stale token is gone: the launcher opens sign-in
        assertEquals(SIGN_IN, nextStarted(launch(launcherIntent())).getComponent().getClassName());
    }

    /**
     * signIns grows by one per call, so the looper jumps 1 h, then 2 h, then 3 h. The fields are
     * then filled, and layout_checked is tapped before tv_login.
     */
    private static void signIn(Activity signIn, String user, String password) {
        // Utils.isFastDoubleClick keeps the last click's time across tests while the clock starts again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(++signIns));
        ((EditText) signIn.findViewById(R.id.et_username)).setText(user);
        ((EditText) signIn.findViewById(R.id.et_password)).setText(password);
        signIn.findViewById(R.id.layout_checked).performClick();
        signIn.findViewById(R.id.tv_login).performClick();
    }

    private static void signInElsewhere(String user, String password) throws Exception {
        // Posts the login form directly, with the password's MD5 and mode=password. A new
        // successful login for the same account is what leaves the app's stored token stale.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "butler/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("username=" + user + "&password=" + md5(password) + "&mode=password").getBytes(StandardCharsets.UTF_8));
        }
        // Only the HTTP status is checked; the body is never read.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    /**
     * Resolves MAIN/LAUNCHER within the app's package through the package manager, requires
     * exactly one match and fills in its component. The test therefore follows whatever the
     * manifest declares.
     */
    private static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        assertEquals(1, launchers.size());
        return intent.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);
    }

    /**
     * The intent must name an explicit component; without one, getComponent() returns null and
     * this line throws.
     */
    private static Activity launch(Intent intent) {
        return launch(intent, intent.getComponent().getClassName());
    }

    /** Starts the activity of the intent, checking it is the expected one. */
    private static Activity launch(Intent intent, String expected) {
        // Checked before loading, so a wrong start fails with both class names in the message.
        assertEquals(expected, intent.getComponent().getClassName());
        Class<? extends Activity> type;
        try {
            // asSubclass throws ClassCastException for a class that is not an Activity; a missing
            // class becomes an AssertionError.
            type = Class.forName(expected).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // setup drives the activity through create, start and resume, and it is visible when
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the given one starts, after its delayed work and the server's answers. */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // peek leaves the intent in place and getNextStartedActivity then removes it, so each call
        // consumes exactly one started intent.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Needed because waitUntil returns silently when it times out.
        assertTrue("nothing started by " + activity.getClass().getSimpleName(), intent != null);
        return intent;
    }

    /**
     * At most 200 rounds of a 25 ms sleep plus 100 ms of looper time, which is about 5 s real and
     * 20 s looper. It does not fail on timeout, so callers assert afterwards.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger with signum 1 keeps a high first bit from making the value negative, and
        // %032x pads to 32 hex digits so leading zero bytes survive.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
