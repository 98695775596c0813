/*
 * Runs the home screen's side jobs against one server seeded with a user, three modules in two
 * groups, two notices, two adverts and app version 10. The tests cover the applications tab
 * (recent use and saving the user's own apps), reading and showing a notice, the advert shown
 * after the splash screen, and downloading a newer version to the installer. Each test signs in on
 * its own. The update test adds a version record only for its own run and removes it in finally,
 * so the other tests still see version 10 as the latest.
 */
package com.braberel.manager.ui.jobs;

import static com.braberel.manager.ui.jobs.Jobs.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.braberel.manager.app.LMManagerSharePref;
import com.braberel.manager.server.StandInServer;
import com.braberel.manager.ui.advpage.AdvBean;
import com.braberel.manager.ui.notification.bean.NoticeItemBean;
import com.braberel.manager.uitls.ModelPermissionUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Random;

/** The home screen's jobs: the applications tab, notices, the start advert and the app update. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    /**
     * Class name of the home activity, used to start it and to check which activity the splash
     * screen opened.
     */
    private static final String HOME = "com.braberel.manager.ui.home.HomeActivity";

    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        // u1 holds modules 3701002 and 3701003 and already has 3701003 in myApps. Notice n1 and
        // advert a1 are the later ones of their pairs, which the tests expect to come first.
        server = serve("{users: [{userId: 'u1', token: 'tk1', userName: '李娜', userPhone: '13900000001', userType: 100,"
                + "  orgId: 'o1', defCommunityId: 'c1', modules: ['3701002', '3701003'], myApps: ['3701003']}],"
                + "communities: [{communityId: 'c1', communityName: '翠湖苑', orgId: 'o1'}],"
                + "modules: [{code: '3701002', title: '设备预警', imgUrl: '', url: '', group: '工程'},"
                + "  {code: '3701003', title: '物品借用', imgUrl: '', url: '', group: '行政'},"
                + "  {code: '3701001', title: '工单', imgUrl: '', url: '', group: '工程'}],"
                + "notices: [{noticeId: 'n1', orgId: 'o1', title: '停水通知', summary: '明日停水', content: '<p>明日9点停水</p>',"
                + "    createTime: '2026-12-01 09:00', noticeScope: '1', sendType: '1', sign: '0', skipData: ''},"
                + "  {noticeId: 'n2', orgId: 'o1', title: '消防演练', summary: '周五演练', content: '<p>周五演练</p>',"
                + "    createTime: '2026-11-20 09:00', noticeScope: '1', sendType: '1', sign: '0', skipData: ''}],"
                + "adverts: [{advertId: 'a1', orgId: 'o1', title: '冬季供暖', content: '<p>供暖开始</p>', intime: '2026-12-01 08:00:00',"
                + "    smallPic: 'upload/adv_a1.png', skipUrl: '', focusType: '1'},"
                + "  {advertId: 'a2', orgId: 'o1', title: '秋季检修', content: '<p>检修</p>', intime: '2026-10-01 08:00:00',"
                + "    smallPic: 'upload/adv_a2.png', skipUrl: '', focusType: '1'}],"
                + "appVersions: [{keyName: 'manager', version: '10', isForce: '0', content: '', androidUpdateUrl: ''}]}");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void anOpenedModuleShowsUnderRecentAndManageSavesTheUsersApps() throws Exception {
        signedIn("tk1", "u1");
        Activity home = launch(intent(HOME));
        // The module permissions come from the server after launch, so the tab is switched only
        // once 3701002 is allowed.
        waitUntil(() -> ModelPermissionUtils.hasPermissionFor("3701002"));
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_application);
        idle();
        ListView groups = home.findViewById(R.id.lv_app_groups);
        RecyclerView apps = home.findViewById(R.id.rv_all_apps);
        // The three entries are recent use first, then the groups of u1's two modules.
        waitUntil(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 3);
        assertEquals("最近使用", groups.getAdapter().getItem(0));

        groups.performItemClick(null, 1, 1); // 工程
        idle();
        assertEquals("设备预警", title(apps, 0));
        // Tapping the app starts the warning list. After that, recent use holds exactly that
        // module.
        tapRow(apps, 0);
        assertEquals("com.braberel.manager.ui.devicewarning.DeviceWarningListActivity", started(home).getComponent().getClassName());
        groups.performItemClick(null, 0, 0);
        idle();
        assertEquals(1, apps.getAdapter().getItemCount());
        assertEquals("设备预警", title(apps, 0));

        // manage: add 设备预警 after the pinned 物品借用, then save
        home.findViewById(R.id.tv_manage).performClick();
        // In manage mode, tapping the app adds it instead of opening it. The second press of
        // manage saves the list.
        groups.performItemClick(null, 1, 1);
        idle();
        tapRow(apps, 0);
        home.findViewById(R.id.tv_manage).performClick();
        waitUntil(() -> ShadowToast.showedToast("保存成功"));
        // The saved myApps keeps the pinned 3701003 first and adds 3701002 after it.
        assertEquals(JsonParser.parseString("['3701003', '3701002']"), server.find("users", "userId", "u1").get("myApps"));
    }

    @Test
    public void aTappedNoticeIsReadOnTheServer() throws Exception {
        signedIn("tk1", "u1");
        Activity list = launch(intent("com.braberel.manager.ui.notification.NotificationListActivity"));
        RecyclerView rows = list.findViewById(R.id.notifyList);
        waitUntil(() -> rows.getAdapter().getItemCount() >= 2 && rows.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is n1, the notice with the later createTime.
        assertEquals("停水通知", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.notice_title_tv)).getText().toString());

        tapRow(rows, 0);
        Intent detail = started(list);
        assertEquals("com.braberel.manager.ui.notification.NoticeDetailActivity", detail.getComponent().getClassName());
        assertEquals("n1", ((NoticeItemBean) detail.getSerializableExtra("noticedetail_bean")).getNoticeId());
        // The server marks n1 as read by u1 only after the tap. n2 was never tapped, so it has no
        // readBy.
        waitUntil(() -> server.find("notices", "noticeId", "n1").has("readBy"));
        assertEquals(JsonParser.parseString("['u1']"), server.find("notices", "noticeId", "n1").get("readBy"));
        assertTrue(!server.find("notices", "noticeId", "n2").has("readBy"));
    }

    @Test
    public void aTappedNoticeWithoutALinkShowsItsContent() throws Exception {
        signedIn("tk1", "u1");
        Activity list = launch(intent("com.braberel.manager.ui.notification.NotificationListActivity"));
        RecyclerView rows = list.findViewById(R.id.notifyList);
        waitUntil(() -> rows.getAdapter().getItemCount() >= 2 && rows.findViewHolderForAdapterPosition(0) != null);

        tapRow(rows, 0); // 停水通知, skipData ''
        Activity detail = launch(started(list));
        // The detail's SDK WebView wraps a platform WebView, and that platform view is the one
        // whose shadow is read.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) detail.findViewById(R.id.webView)).getView();
        // With skipData empty, the content HTML is loaded as data, so the check looks at the last
        // loadDataWithBaseURL call.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>明日9点停水</p>"));
    }

    @Test
    public void theAdvertShowsOnStartAndATapOpensItsPage() throws Exception {
        signedIn("tk1", "u1");
        LMManagerSharePref.putDefCommunityId("c1"); // as sign-in stores it
        // Starts from the splash activity with a MAIN intent. Splash starts home, and home in turn
        // starts the advert page.
        Activity splash = launch(new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), "com.braberel.manager.ui.SplashActivity"));
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity home = launch(started(splash));
        assertEquals(HOME, home.getClass().getName());
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent shown = started(home);
        assertEquals("com.braberel.manager.ui.advpage.AdvertisementActivity", shown.getComponent().getClassName());
        // a1 is shown instead of a2, whose intime is older.
        assertEquals("冬季供暖", ((AdvBean) shown.getSerializableExtra("bean")).getTitle());

        Activity advert = launch(shown);
        // Tapping the picture opens the advert's web page with the same advert, whose content is
        // the seeded HTML.
        advert.findViewById(R.id.welcome_iv).performClick();
        Intent page = started(advert);
        assertEquals("com.braberel.manager.ui.advpage.AdvWebActivity", page.getComponent().getClassName());
        assertEquals("<p>供暖开始</p>", ((AdvBean) page.getSerializableExtra("skipBean")).getContent());
    }

    @Test
    public void aNewerVersionDownloadsAndGoesToTheInstaller() throws Exception {
        signedIn("tk1", "u1");
        // Random bytes make the final comparison meaningful, since only a byte-for-byte download
        // will match.
        byte[] apk = new byte[20000];
        new Random().nextBytes(apk);
        JsonObject version = new JsonObject();
        version.addProperty("keyName", "manager");
        version.addProperty("version", "12");
        version.addProperty("isForce", "0");
        version.addProperty("content", "新增工单提醒");
        // The update URL points at the server itself, and the apk field holds the file's bytes
        // encoded as Base64.
        version.addProperty("androidUpdateUrl", server.baseUrl() + "download/manager-12.apk");
        version.addProperty("apk", Base64.getEncoder().encodeToString(apk));
        JsonArray versions = server.records("appVersions");
        // The version is added while holding the server's monitor, the same lock that the removal
        // in finally takes.
        synchronized (server) {
            versions.add(version);
        }
        try {
            launch(intent("com.braberel.manager.ui.settings.AboutActivity"));
            // AboutActivity checks the version when it opens. Version 12 is above the seeded 10,
            // so the update dialog appears.
            waitUntil(() -> ShadowDialog.getLatestDialog() != null);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            Application app = RuntimeEnvironment.getApplication();
            Intent download = shadowOf(app).getNextStartedService();
            // Confirming starts a download service. The test checks that the manifest resolves it,
            // because the shadow records the intent either way.
            assertNotNull("the manifest declares the service", app.getPackageManager().resolveService(download, 0));

            // Robolectric does not run services that were started, so the service is built and
            // given the intent by hand.
            Robolectric.buildService(com.braberel.manager.service.DownloadService.class, download).create().startCommand(0, 1);
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            String done = app.getString(R.string.new_version_downloading_notification_success_text);
            // The test waits until notification 1 shows the success text.
            waitUntil(() -> shadowOf(notifications).getNotification(1) != null
                    && done.contentEquals(shadowOf(shadowOf(notifications).getNotification(1)).getContentText()));
            Notification notification = shadowOf(notifications).getNotification(1);
            // The notification's content intent is the install intent, which offers the package
            // archive through the app's file provider.
            Intent install = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("com.wishare.butlerforyuanyang.fileprovider", install.getData().getAuthority());
            // the provider's "download" path is the app's external Download folder
            assertEquals("/download/manager-12.apk", install.getData().getPath());
            File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "manager-12.apk");
            // The file saved in the external Download folder must equal the random bytes that were
            // served.
            assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        } finally {
            synchronized (server) {
                // Removing the record leaves only version 10 for the tests that run later.
                versions.remove(version);
            }
        }
    }

    /**
     * Reads the label of an app row; the row at that position must already be bound.
     */
    private static String title(RecyclerView apps, int position) {
        return ((TextView) apps.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.main_list_item_text)).getText().toString();
    }
}
