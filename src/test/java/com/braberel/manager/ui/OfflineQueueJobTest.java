package com.braberel.manager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import com.braberel.manager.app.LMManagerSharePref;
import com.braberel.manager.app.LMmanagerApplicaotion;
import com.braberel.manager.core.util.ToUploadManager;
import com.braberel.manager.server.StandInServer;
import com.braberel.manager.ui.home.main.MainActivity;
import com.braberel.manager.ui.home.main.bean.OrderHellNoNetBean;
import com.braberel.manager.ui.home.main.bean.RepairCommitBean;
import com.braberel.manager.ui.home.main.utils.CommitDaoUtils;
import com.braberel.manager.ui.home.main.utils.DBUtils;
import com.braberel.manager.ui.home.main.utils.NetworkChangeReceiver;
import com.braberel.manager.ui.home.main.utils.OrderHellDaoUtils;
import com.braberel.manager.ui.home.main.utils.RepairCommitDaoUtils;
import com.braberel.manager.uitls.NetUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * The work-order area's offline queue as the app joins it: a repair order taken in hand with no network is kept in
 * the local queue (CmDB) as the order page does it (DBUtils); the home screen's network receiver, once the network is
 * back, sends the queue (BaseActivity.CommitOrder) to the stand-in server and the queue empties.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineQueueJobTest {

    private static StandInServer server;

    /** Before the app starts: it reads the API address once. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Both orders start with status 2 and handler u3. r8 is the one taken in hand, and r9
        // serves as a control that must stay unchanged.
        server = StandInServer.start(JsonParser.parseString("{"
                + "users: [{userId: 'u3', account: 'wang', userName: '王强', token: 'tk3', defCommunityId: 'c1', orgId: 'o1'}],"
                + "repairClasses: [{id: 'k111', pid: 'k11', class_level: 3, name: '灯具更换'}],"
                + "communities: [{communityId: 'c1', communityName: '翠湖苑', orgId: 'o1'}],"
                + "repairOrders: [{ro_id: 'r8', status: '2', handlerId: 'u3'}, {ro_id: 'r9', status: '2', handlerId: 'u3'}]}").getAsJsonObject());
        // Set in @BeforeClass because the app reads the API address once.
        System.setProperty(LMmanagerApplicaotion.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void workTakenInHandOfflineIsSentWhenTheNetworkIsBack() throws Exception {
        LMManagerSharePref.putToken("tk3");
        LMManagerSharePref.putUserId("u3");
        Application app = RuntimeEnvironment.getApplication();
        CommitDaoUtils queue = CommitDaoUtils.getInstance(app, "CmDB");
        // Both local stores start empty, so the count of 1 below belongs to this test alone.
        queue.deleteAllUser();
        OrderHellDaoUtils.getInstance(app, "OHDB").deleteUser(); // no order lists kept by a test before

        network(false);
        ClickGuards.reset();
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(NetUtils.hasNetwork(home));
        // the order page with no network: order r8 taken in hand, its category chosen
        DBUtils.NoNetWXWorkcheckOrder(home, 1, "r8", "k5", "2026-12-14 09:00", "2026-12-14 12:00");
        assertEquals(1, ToUploadManager.INSTANCE.count());
        // Captured at queueing time, so the later check proves that the server's checkTime is the
        // moment of taking in hand, not the moment of sending.
        String takenAt = queue.queryuserList().get(0).getCreate_time();
        // the network dropping is a connectivity broadcast: the receiver checks every 3 s, and finds none yet
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(Duration.ofSeconds(5));
        assertEquals(1, queue.queryuserList().size());
        // After 5 s with no network, the entry is still queued and r8 is untouched on the server.
        assertEquals("2", order("r8").get("status").getAsString());

        // the network is back: the receiver's next check finds it and the app sends the queue
        network(true);
        // Waits for both conditions: the local queue has emptied and the server has moved r8 to
        // status 3.
        waitUntil(() -> queue.queryuserList().isEmpty() && "3".equals(order("r8").get("status").getAsString()));
        JsonObject r8 = order("r8");
        assertEquals("k5", r8.get("order_category").getAsString());
        assertEquals("u3", r8.get("handlerId").getAsString());
        assertEquals(takenAt, r8.get("checkTime").getAsString());
        // r9 keeps status 2, so only the queued order was sent.
        assertEquals("2", order("r9").get("status").getAsString());
        assertEquals(0, ToUploadManager.INSTANCE.count());
    }

    @Test
    public void aReportKeptOfflineWhoseSendingFailsGoesWithTheNextTry() throws Exception {
        LMManagerSharePref.putToken("tk3");
        LMManagerSharePref.putUserId("u3");
        Application app = RuntimeEnvironment.getApplication();
        CommitDaoUtils.getInstance(app, "CmDB").deleteAllUser();
        RepairCommitDaoUtils reports = RepairCommitDaoUtils.getInstance(app, "RepairDB");
        reports.deleteUsers();
        // kept as the report screen keeps it with no network
        reports.InsetrtUser(new RepairCommitBean("c1", "k111", "7栋大堂", "大堂吊灯不亮", null, null, "2026-12-14 10:00:00",
                null, null, null, null, "device", null, null));
        // the server is busy at the first try
        String path = "old/AppWorkerAction!saveRepairOrder.action";
        StandInServer.Handler save = server.handler(path);
        AtomicBoolean busy = new AtomicBoolean(true);
        // getAndSet(false) returns true on the first call only. The first save therefore gets a
        // 500 error, and every later call goes to the original handler kept in save.
        server.on(path, req -> busy.getAndSet(false) ? StandInServer.error("500", "系统繁忙") : save.handle(req));

        network(false);
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(Duration.ofSeconds(2));
        network(true);
        waitUntil(() -> server.find("repairOrders", "repair_address", "7栋大堂") != null && reports.queryuserList().isEmpty());
        // busy being false proves that the failing attempt really happened, and the condition
        // above proves that a later try still delivered the report.
        assertFalse(busy.get());
    }

    @Test
    public void theHomeScreenListensForTheNetworkOnceAndStopsWhenItCloses() {
        LMManagerSharePref.putToken("tk3");
        LMManagerSharePref.putUserId("u3");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // A pause and resume cycle must not register a second receiver, hence the count of 1.
        home.pause().resume();
        assertEquals(1, networkReceivers());
        home.pause().stop().destroy();
        assertEquals(0, networkReceivers());
    }

    @Test
    public void workTakenInHandOfflineKeepsTheOrderListsThatDoNotHoldIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OrderHellDaoUtils lists = OrderHellDaoUtils.getInstance(app, "OHDB");
        lists.deleteUser();
        // 我的工单's lists as kept before r8 was the worker's: to handle, in hand, overtime, handled, done
        lists.InsetrtUser(new OrderHellNoNetBean("[{\"id\": \"r9\", \"status\": 2}]", 2));
        lists.InsetrtUser(new OrderHellNoNetBean("[]", 3));
        lists.InsetrtUser(new OrderHellNoNetBean("[]", 101));
        lists.InsetrtUser(new OrderHellNoNetBean("[{\"id\": \"r6\", \"status\": 4}]", 4));
        lists.InsetrtUser(new OrderHellNoNetBean("[]", 5));
        DBUtils.NoNetWXWorkcheckOrder(app, 1, "r8", "k5", "2026-12-14 09:00", "2026-12-14 12:00");
        Map<Integer, String> kept = new TreeMap<>();
        for (OrderHellNoNetBean list : lists.queryuserList()) {
            StringBuilder ids = new StringBuilder();
            // Each list's ids are joined in order. The TreeMap sorts the statuses, so the expected
            // string has a fixed order. No list gains r8.
            for (JsonElement o : JsonParser.parseString(list.getListJson()).getAsJsonArray()) ids.append(o.getAsJsonObject().get("id").getAsString());
            kept.put(list.getStatus(), ids.toString());
        }
        assertEquals("{2=r9, 3=, 4=r6, 5=, 101=}", kept.toString());
    }

    private static long networkReceivers() {
        // Counts only registrations whose receiver is a NetworkChangeReceiver.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver instanceof NetworkChangeReceiver).count();
    }

    private static JsonObject order(String id) {
        return server.find("repairOrders", "ro_id", id);
    }

    /** Off: no active network. On: a connected Wi-Fi the system has validated. */
    private static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadow = shadowOf(cm);
        // When on, both the older NetworkInfo and the validated-capability checks see a connected
        // Wi-Fi. When off, there is no active network at all.
        shadow.setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        shadow.setDefaultNetworkActive(on);
        if (on) {
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadow.setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        }
    }

    private static void idle(Duration time) throws InterruptedException {
        // Runs time/50 rounds of 50 ms real sleep and 100 ms of looper time, so the looper runs at
        // twice real speed. For example, idle(5 s) makes 100 rounds: 5 s real and 10 s on the
        // looper.
        for (long i = 0; i < time.toMillis() / 50; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Each idle(50 ms) is a single round, so 300 rounds give about 15 s real and 30 s of
        // looper time at most.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) idle(Duration.ofMillis(50));
        // Checks once more after the loop, since it also stops when the rounds run out.
        if (!done.getAsBoolean()) throw new AssertionError("condition not met in time");
    }
}
