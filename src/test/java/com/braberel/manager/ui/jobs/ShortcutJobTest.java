/*
 * Checks the app's single dynamic 扫一扫 shortcut across sign-in and sign-out against a server with
 * one user, one community, a version record and one points record. Signed out, the shortcut
 * targets the splash screen. After sign-in it targets HomeActivity, and home built from that very
 * intent starts the scanner, whose scanned code leads to a dialog showing the points. Logging out
 * from settings switches the shortcut back to splash. scanShortcut asserts the shortcut's shape at
 * each step.
 */
package com.braberel.manager.ui.jobs;

import static com.braberel.manager.ui.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.braberel.manager.R;
import com.braberel.manager.server.StandInServer;
import com.braberel.manager.ui.home.HomeActivity;
import com.braberel.manager.uitls.ShortcutsUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The 扫一扫 launcher shortcut follows sign-in and sign-out; from the home screen it opens the scanner. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutJobTest {

    private static final String SPLASH = "com.braberel.manager.ui.SplashActivity";

    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        // The integrals record with code JF-R1 and fixedIntegral 120 is what the later scan is
        // expected to find and show.
        server = serve("{users: [{userId: 'u1', account: 'wangqiang', passwordMd5: 'e14fcd72fc01736928c70c08a0328de5',"
                + "  userName: '王强', userPhone: '13900000001', userType: 104, orgId: 'o1', alias: 'u1', defCommunityId: 'c1',"
                + "  userImgUrl: '', isSystemAdded: '0', modules: [], myApps: []}],"
                + "communities: [{communityId: 'c1', communityName: '阳光花园', orgId: 'o1'}],"
                + "appVersions: [{keyName: 'manager', version: '10', isForce: '0', content: '', androidUpdateUrl: ''}],"
                + "integrals: [{userId: 'r1', userName: '李娜', mobileNum: '13900000002', headPicName: '', regionId: 'c1', fixedIntegral: 120, code: 'JF-R1'}]}");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void theScanShortcutOpensHomeOnceSignedInAndTheLauncherOnceSignedOut() throws Exception {
        // Checked before any sign-in, as the trailing comment notes.
        assertEquals(SPLASH, scanShortcut().getComponent().getClassName()); // set at the app's start, signed out

        Activity signIn = launch(intent("com.braberel.manager.ui.user.SignInCopyActivity"));
        ((EditText) signIn.findViewById(R.id.et_username)).setText("wangqiang");
        ((EditText) signIn.findViewById(R.id.et_password)).setText("123456");
        signIn.findViewById(R.id.layout_checked).performClick();
        signIn.findViewById(R.id.tv_login).performClick();
        waitUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        // Read as soon as sign-in has started its next activity, by which point the shortcut must
        // already point at home.
        Intent shortcut = scanShortcut();
        assertEquals(HomeActivity.class.getName(), shortcut.getComponent().getClassName());

        propertyClientAnew();
        // Home is built with the shortcut's own intent, so its isFastScan extra reaches
        // HomeActivity; setup takes it through create, start and resume.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, shortcut).setup();
        idle();
        // Home starts the scanner by itself, without any tap.
        Activity scan = launch(started(home.get()));
        scan(scan, "JF-R1");
        // The scanner's result is handed back to the existing home as a new intent.
        home.newIntent(started(scan));
        // Waits for a dialog that has tv_integral, then for the 120 from the integrals record.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_integral) != null);
        Dialog points = ShadowDialog.getLatestDialog();
        waitUntil(() -> "120".equals(((TextView) points.findViewById(R.id.tv_integral)).getText().toString()));

        Activity settings = launch(intent("com.braberel.manager.ui.settings.SettingsActivity"));
        settings.findViewById(R.id.tv_log_out).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After sign-out the shortcut is back to the splash screen.
        assertEquals(SPLASH, scanShortcut().getComponent().getClassName());
    }

    /** The one dynamic shortcut the app holds: 扫一扫, its intent asking for a fast scan. */
    private static Intent scanShortcut() {
        // Read through the context that ShortcutsUtils.Companion holds; the assertions require
        // exactly one dynamic shortcut.
        List<ShortcutInfo> shortcuts = ShortcutsUtils.Companion.getContext().getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(1, shortcuts.size());
        assertEquals("扫一扫", shortcuts.get(0).getShortLabel().toString());
        Intent intent = shortcuts.get(0).getIntent();
        assertTrue(intent.getBooleanExtra("isFastScan", false));
        return intent;
    }
}
