/*
 * Robolectric tests of the update check. They start the test HTTP server and point the app's base
 * URL property at it. Each test replaces the server's appVersions records with one record, opens a
 * screen by class name and idles the main looper until a dialog shows or the wait runs out. The
 * tests then check whether an update dialog appeared, with what message and whether it can be
 * cancelled.
 */
package com.braberel.manager.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.braberel.manager.server.StandInServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Every screen (BaseActivity) asks the server for the newest app version as it comes to the front, through the
 * application's injection graph, and offers an update only for a version above the installed one.
 */
@RunWith(RobolectricTestRunner.class)
public class AppVersionCheckTest {

    /**
     * Looked up by name at run time, so this test has no compile-time reference to the screen
     * class.
     */
    private static final String SCREEN = "com.braberel.manager.ui.home.main.RepairTimeSelectActivity";

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(new JsonObject());
        // Set before any screen opens, because Server builds its Retrofit from this property when
        // the first manager is made.
        System.setProperty(LMmanagerApplicaotion.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aForcedNewerVersionAsksToUpdateAndCannotBeDismissed() throws Exception {
        // Version 12 is above the installed version, so a dialog is expected. isForce '1' must
        // make it show the content as its message and not be cancelable.
        serverHasVersion("{keyName: 'manager', version: '12', isForce: '1', content: '修复工单提交', androidUpdateUrl: 'http://127.0.0.1/a.apk'}");
        open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复工单提交", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void theInstalledVersionAsksNothing() throws Exception {
        // Version 10 does not count as newer, so no dialog may appear even though isForce is '1'.
        serverHasVersion("{keyName: 'manager', version: '10', isForce: '1', content: '修复工单提交', androidUpdateUrl: ''}");
        open();
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static void serverHasVersion(String record) {
        // Synchronized on the server, so the record list is not changed while another holder of
        // that lock reads it.
        synchronized (server) {
            JsonArray versions = server.records("appVersions");
            while (versions.size() > 0) versions.remove(0);
            versions.add(JsonParser.parseString(record));
        }
    }

    /** Opens a screen and lets the server's answer arrive. */
    private static void open() throws Exception {
        Class<? extends Activity> type;
        try {
            type = Class.forName(SCREEN).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // A missing screen class fails the test instead of ending it with an error.
            throw new AssertionError(e);
        }
        // setup drives the activity through create, start and resume, and the version request goes
        // out during that.
        Robolectric.buildActivity(type).setup();
        // Up to 40 rounds of a 25 ms real sleep plus 100 ms of idled looper time. The sleep lets
        // the request finish on its io thread, and the idle runs the delivery on the main thread.
        // That is about 1 s of real waiting, all of which the no-dialog test always uses.
        for (int i = 0; i < 40 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
