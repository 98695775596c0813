/*
 * Scans device codes through the capture page, follows the 工单 choice, and checks that only the
 * signed-in worker's orders count. orderOf chains three steps: the capture page starts a scanner
 * page with the code, that page shows a choice dialog, and its toOrder button leads on to the
 * activity read with WorkOrderJobTest.next. One device with a single order of the user opens that
 * order, and one with several opens the order hall.
 */
package com.braberel.manager.ui.jobs;

import static com.braberel.manager.ui.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.braberel.manager.R;
import com.braberel.manager.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 扫码 → 工单: a scanned device code finds the worker's orders of that device and opens them. */
@RunWith(RobolectricTestRunner.class)
public class ScanOrderJobTest {

    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        // qr_code 400000011 is d1, whose maintenance order w2 is u1's while repair r5 belongs to
        // u9. 400000012 is d2, with repair r4 and inspection x4, both u1's.
        server = serve("{users: [{userId: 'u1', userName: '王师傅', userPhone: '13900000001', orgId: 'o1', token: 'tk1'}],"
                + "communities: [{communityId: 'c1', communityName: '翠湖苑', orgId: 'o1'}],"
                + "devices: [{id: 'd1', community_id: 'c1', qr_code: '400000011', device_name: '5栋2号电梯', serial_num: 'DT-011', address: '5栋大堂'},"
                + "  {id: 'd2', community_id: 'c1', qr_code: '400000012', device_name: '2号生活水泵', serial_num: 'SB-012', address: '水泵房'}],"
                + "wbOrders: [{id: 'w2', status: '3', handlerId: 'u1', communityId: 'c1', serial_number: 'WB202612150002', name: '电梯季度保养',"
                + "  deviceId: 'd1', work_type: 2, maint_date: '2026-12-16', create_time: '2026-12-15 08:00:00', items: [{content: '检查门机', flag: '2'}]}],"
                + "repairOrders: [{ro_id: 'r4', status: '2', handlerId: 'u1', deviceId: 'd2'}, {ro_id: 'r5', status: '2', handlerId: 'u9', deviceId: 'd1'}],"
                + "xjOrders: [{id: 'x4', status: 3, executorId: 'u1', patrolDeviceList: [{id: 'p4', deviceId: 'd2'}]}]}");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void aDeviceWithOneOrderOpensItAndOneWithMoreOpensMyOrders() throws Exception {
        signedIn("tk1", "u1");
        // Camera permission is granted before the capture page is launched in orderOf.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent one = orderOf("400000011"); // the other worker's repair of the same device is not the user's
        assertEquals("com.braberel.manager.ui.home.main.OrderPendingActivity", one.getComponent().getClassName());
        assertEquals("w2", one.getStringExtra("id"));
        // gdlx 2 marks a maintenance order, where a repair order carries 1.
        assertEquals(2, one.getIntExtra("gdlx", 0));
        assertEquals(2, one.getIntExtra("index", 0)); // in hand
        Activity order = launch(one);
        TextView device = order.findViewById(R.id.address);
        // For this order the address field shows the device's name, 5栋2号电梯.
        waitUntil(() -> "5栋2号电梯".contentEquals(device.getText()));

        Intent more = orderOf("400000012"); // a repair to handle and an inspection in hand
        assertEquals("com.braberel.manager.ui.home.main.OrderHallActivity", more.getComponent().getClassName());
        assertEquals(1, more.getIntExtra("index", 0)); // 我的工单
    }

    /** What the app opens for the code scanned and taken to 工单. */
    private static Intent orderOf(String code) throws Exception {
        Activity capture = launch(intent("com.braberel.manager.ui.home.main.utils.zxing.activity.CaptureActivity"));
        scan(capture, code);
        // Launches the page the capture page started with the scanned code; that page shows the
        // choice dialog.
        Activity scanner = launch(started(capture));
        // toOrder takes the 工单 branch of the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.toOrder).performClick();
        // Returns what the scanner page opened after the choice.
        return WorkOrderJobTest.next(scanner);
    }
}
