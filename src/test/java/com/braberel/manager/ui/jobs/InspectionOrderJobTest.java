/*
 * Drives the inspection-order screens under Robolectric against a StandInServer started once for
 * the class, and checks the server's records after each step. The first test signs in as u1 and
 * takes order x7 from 我的工单 through the scan at 开始处理. It sends the kept check from the upload list,
 * enters a meter reading, completes the order with a remark and a photo, and then reads the
 * progress log. The second test signs in as u2 and dials the dispatcher from order x8. Both tests
 * share the server and the CmDB queue, so each works its own order under its own user. Each screen
 * is reached by launching the intent that the previous screen started.
 */
package com.braberel.manager.ui.jobs;

import static com.braberel.manager.ui.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.braberel.manager.server.StandInServer;
import com.braberel.manager.ui.home.main.utils.CommitDaoUtils;
import com.braberel.manager.ui.home.main.utils.DBUtils;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** An inspection order (gdlx 3) taken in hand by scanning its device's code, its readings, completion and progress log. */
@RunWith(RobolectricTestRunner.class)
public class InspectionOrderJobTest {

    /**
     * The order hall is launched with the extra index 1 to open the 我的工单 tab, both here and in
     * pendingFromMyOrders.
     */
    private static final String ORDERS = "com.braberel.manager.ui.home.main.OrderHallActivity";
    /**
     * Shared by both tests; the first test changes x7's status, so x7 cannot be reused after it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        // Two hours before now, in the same pattern as the other timestamps, so the total time on
        // the progress tab starts with 2 hours (checked at the end of the first test).
        String created = LocalDateTime.now().minusHours(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // x7 belongs to u1 and needs one meter reading, so its in-hand screen shows one reading
        // row. x8 belongs to u2, so each test sees exactly one pending order. The device's qr_code
        // is the text the first test scans.
        server = serve("{users: [{userId: 'u1', userName: '张伟', orgId: 'o1', token: 'tk1'}, {userId: 'u2', userName: '李强', orgId: 'o1', token: 'tk2'}],"
                + "communities: [{communityId: 'c1', communityName: '阳光花园', orgId: 'o1', dispatcherPhone: '057188880001'}],"
                + "devices: [{id: 'd7', community_id: 'c1', qr_code: '400000007', device_name: '2号消防水泵', serial_num: 'XF-007'}],"
                + "xjOrders: [{id: 'x7', communityId: 'c1', communityName: '阳光花园', serial_order_number: 'XJGD7', name: '2号消防水泵',"
                + "  serialNum: 'XF-007', address: '2号楼地下室', patrolDate: '2026-12-14', create_time: '" + created + "', status: 2, type: 2,"
                + "  patrol_source_type: 0, executorId: 'u1', patrolContent: [{id: 'pc1', content: '泵体无渗漏'}],"
                + "  need_measure_device: 1, meter_reading: [{content: '出水压力', unit: 'MPa'}]},"
                + " {id: 'x8', communityId: 'c1', communityName: '阳光花园', serial_order_number: 'XJGD8', name: '1号生活水泵',"
                + "  serialNum: 'SS-008', address: '1号楼地下室', patrolDate: '2026-12-14', create_time: '" + created + "', status: 2, type: 2,"
                + "  patrol_source_type: 0, executorId: 'u2', patrolContent: [{id: 'pc2', content: '泵体无异响'}]}]}");
    }

    /**
     * The photo in the first test goes through FileProvider, whose static root cache would
     * otherwise keep this test's files directory for later test classes.
     */
    @AfterClass
    public static void stop() throws Exception {
        server.stop();
        forgetFileRoots();
    }

    /**
     * The order JsonObject is the server's own record, so the app's requests change it in place
     * and waitUntil can poll its fields.
     */
    @Test
    public void theScanCheckPutsTheOrderInHandBeforeCompletionAndTheProgressTabListsTheLog() throws Exception {
        // Stored before any screen is launched, so the first request already carries u1's token.
        signedIn("tk1", "u1");
        // The same CmDB database the app keeps unsent work in; emptying it lets the isEmpty check
        // after the upload refer only to this test's check.
        CommitDaoUtils queue = CommitDaoUtils.getInstance(RuntimeEnvironment.getApplication(), "CmDB");
        queue.deleteAllUser(); // no work kept by a test before
        JsonObject order = server.find("xjOrders", "id", "x7");

        // 我的工单 → 待处理 → the order, with the dispatcher's phone
        Activity pending = pendingFromMyOrders("x7");

        // 开始处理: the device's code scanned; the check waits in the queue, which 待上传 sends
        pending.findViewById(R.id.commit).performClick();
        Activity capture = launch(started(pending));
        scan(capture, "400000007");
        Activity scanner = launch(started(capture));
        // The scan does not reach the server yet: the status stays 2 until the queue is sent from
        // the upload list.
        assertEquals(2, started(scanner).getIntExtra("index", 0)); // the in-hand screen, from the kept detail
        assertEquals("2", order.get("status").getAsString());
        Activity uploads = launch(intent("com.braberel.manager.ui.settings.UploadListActivity"));
        uploads.findViewById(R.id.upload_all_btn).performClick();
        // Both conditions are needed: status 3 shows the server took the check, and an empty queue
        // shows the app dropped it locally.
        waitUntil(() -> "3".equals(order.get("status").getAsString()) && queue.queryuserList().isEmpty());

        // 处理中 → the order in hand: its reading, then 去完成 with a remark and a photo
        Activity inHandOrders = launch(intent(ORDERS).putExtra("index", 1));
        RecyclerView inHandRows = myOrders(inHandOrders).findViewById(R.id.recycler_view);
        View none = myOrders(inHandOrders).findViewById(R.id.title);
        // The pending tab's empty-state view turns visible once x7 has left it.
        waitUntil(() -> none.getVisibility() == View.VISIBLE); // 待处理 has none now
        // Switches to the 处理中 tab, whose list is filled from a new request, hence the wait for one
        // row.
        inHandOrders.findViewById(R.id.order_rb2).performClick();
        waitUntil(() -> data(inHandRows) == 1);
        // Without a layout pass the RecyclerView has no bound holders, and
        // findViewHolderForAdapterPosition returns null.
        layout(inHandRows);
        inHandRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_item_layout).performClick();
        Activity inHand = launch(started(inHandOrders));
        RecyclerView readings = inHand.findViewById(R.id.cb_recy_view);
        waitUntil(() -> data(readings) == 1);
        layout(readings);
        ((EditText) readings.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.value)).setText("0.45");
        // Sends the typed value; the server stores it as the reading's number field.
        inHand.findViewById(R.id.commit).performClick();
        JsonObject reading = order.getAsJsonArray("meter_reading").get(0).getAsJsonObject();
        waitUntil(() -> reading.has("number"));
        assertEquals("0.45", reading.get("number").getAsString());
        Activity complete = launch(started(inHand));
        ((TextView) complete.findViewById(R.id.describe_edit)).setText("泵体无渗漏，压力正常");
        takePhoto(complete);
        // The loop below idles the looper without advancing its clock, up to 200 × 50 ms of real
        // time. Jobs.idle would move the clock 100 ms each round and could pass the screen's 5 s
        // limit. peekNextStartedActivity leaves the intent queued for the launch that follows.
        complete.findViewById(R.id.commit).performClick();
        // the screen's clock stands still meanwhile: after 5 s of it the screen would keep the work offline instead
        for (int i = 0; i < 200 && shadowOf(complete).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The completion reached the server directly rather than being kept offline, so the status
        // is 5 at once.
        assertEquals("5", order.get("status").getAsString());
        // The default -1 tells apart a missing extra from the expected 0.
        assertEquals(0, shadowOf(complete).peekNextStartedActivity().getIntExtra("fromMyOrderList", -1));

        // the finished order's progress tab: the scan check and the completion, and the time taken
        Activity done = launch(started(complete));
        // On the finished order's screen, order_rb2 selects the progress tab.
        done.findViewById(R.id.order_rb2).performClick();
        idle();
        // The progress fragment is found by its tag; its view exists only after the tab switch and
        // idle above.
        View progress = ((FragmentActivity) done).getSupportFragmentManager().findFragmentByTag("OrderProgressFragment").getView();
        RecyclerView log = progress.findViewById(R.id.recycle_view);
        // Two entries: the scan check sent from the queue and the completion.
        waitUntil(() -> data(log) == 2);
        layout(log);
        assertEquals("扫码开始处理", text(log, 0, R.id.operation_content));
        assertEquals("开始处理", text(log, 0, R.id.statue_text1));
        assertEquals("泵体无渗漏，压力正常", text(log, 1, R.id.operation_content));
        assertEquals("完成工单", text(log, 1, R.id.statue_text1));
        // The two hours come from the create_time set in start.
        assertTrue(((TextView) progress.findViewById(R.id.totalTime)).getText().toString().startsWith("总用时：2小时"));
    }

    @Test
    public void theDispatcherLinkDialsTheDispatchersNumber() throws Exception {
        // u2 owns x8, so its 待处理 list holds just that one order, as pendingFromMyOrders expects.
        signedIn("tk2", "u2");
        Activity pending = pendingFromMyOrders("x8");
        TextView dispatcher = pending.findViewById(R.id.dispatch_phone_text);
        dispatcher.performClick();
        // The tap opens a confirmation dialog; its commit button places the call.
        ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick(); // 呼叫
        Intent dial = started(pending);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is the community's dispatcherPhone, turned into a tel: URI.
        assertEquals("tel:057188880001", dial.getDataString());
    }

    /** 我的工单 → 待处理 → the one order there, whose pending screen shows the dispatcher's phone. */
    private static Activity pendingFromMyOrders(String id) throws Exception {
        Activity orders = launch(intent(ORDERS).putExtra("index", 1));
        RecyclerView rows = myOrders(orders).findViewById(R.id.recycler_view);
        // Opening the row before the order's detail is stored locally would show an incomplete
        // screen, so both conditions are awaited.
        waitUntil(() -> data(rows) == 1 && DBUtils.xjOrderDetail(orders, id) != null);
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_item_layout).performClick();
        Activity pending = launch(started(orders));
        TextView dispatcher = pending.findViewById(R.id.dispatch_phone_text);
        // The pending screen fills this text once the community's dispatcher phone has arrived.
        waitUntil(() -> dispatcher.getText().toString().equals("处理工单有困难？联系调度员(057188880001)"));
        return pending;
    }

    /**
     * Fails with a NullPointerException if no fragment with the tag MyOrderFragment is attached.
     */
    private static View myOrders(Activity orders) {
        return ((FragmentActivity) orders).getSupportFragmentManager().findFragmentByTag("MyOrderFragment").getView();
    }
}
