/*
 * Sends notification-opened broadcasts to the app's declared push receiver and checks which
 * activity it starts from the payload's msg_type, business_id and business_status. opened
 * broadcasts to the app's own package, idles so the receiver runs, then takes the activity the
 * application started. That activity must carry FLAG_ACTIVITY_NEW_TASK, because no activity was
 * its context. One resulting pending order is then launched against the seeded server to show its
 * address and overtime text.
 */
package com.braberel.manager.ui.jobs;

import static com.braberel.manager.ui.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.braberel.manager.R;
import com.braberel.manager.server.StandInServer;

import cn.jpush.android.service.JPushMessageReceiver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped push notification opens the screen its payload names, from the app's declared push receiver. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    private static StandInServer server;

    /** The worker's repair order in hand that ran over its time. */
    @BeforeClass
    public static void start() throws Exception {
        // Order w2 is in hand (status '3') for u1 with overtime_status '102', the values the
        // payload and the pending page are checked against.
        server = serve("{users: [{userId: 'u1', userName: '王师傅', userPhone: '13900000001', orgId: 'o1', token: 'tk1'}],"
                + "communities: [{communityId: 'c1', communityName: '翠湖苑', orgId: 'o1'}],"
                + "repairClasses: [{id: 'k1', pid: '0', class_level: 1, name: '公共区域'}, {id: 'k11', pid: 'k1', class_level: 2, name: '照明'},"
                + "  {id: 'k111', pid: 'k11', class_level: 3, name: '灯具更换', standard_duration: 1.5, standard_price: 40, orderType: 1}],"
                + "repairOrders: [{ro_id: 'w2', status: '3', handlerId: 'u1', communityId: 'c1', order_category: 'k111', repair_address: '5栋地库',"
                + "  repair_content: '地库灯闪烁', repair_type_value: '公共维修', source_type: '1', create_time: '2026-12-13 10:00:00',"
                + "  checkTime: '2026-12-13 11:00:00', finish_duration: 5400, overtime_status: '102', service_money: '60', pictures: []}]}");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void anOpenedNotificationOpensTheOrderHallOrThePendingOrderOfItsPayload() throws Exception {
        // msg_type 5 opens the order hall at tab 0; business id w1 is not seeded, and that page
        // needs no order record.
        Intent hall = opened("{\"msg_type\": \"5\", \"msg_title\": \"有新工单待接单\", \"business_id\": \"w1\", \"business_type\": \"1\", \"business_status\": \"1\"}");
        assertEquals("com.braberel.manager.ui.home.main.OrderHallActivity", hall.getComponent().getClassName());
        assertEquals(0, hall.getIntExtra("index", -1));

        // msg_type 4 opens the single order named by business_id, with extras taken from
        // business_type and business_status.
        Intent order = opened("{\"msg_type\": \"4\", \"msg_title\": \"工单已超时\", \"business_id\": \"w2\", \"business_type\": \"1\", \"business_status\": \"3\"}");
        assertEquals("com.braberel.manager.ui.home.main.OrderPendingActivity", order.getComponent().getClassName());
        assertEquals("w2", order.getStringExtra("id"));
        assertEquals(1, order.getIntExtra("gdlx", -1)); // a repair order
        assertEquals(2, order.getIntExtra("index", -1)); // business status 3
        assertEquals(102, order.getIntExtra("overtime_status", -1));

        // the pending order opens on the server's order, in hand past its time
        signedIn("tk1", "u1");
        // The pending page loads w2 from the server, so sign-in has to come before this launch.
        Activity pending = launch(order);
        TextView address = pending.findViewById(R.id.address);
        // 5栋地库 is w2's seeded repair_address.
        waitUntil(() -> "5栋地库".equals(address.getText().toString()));
        TextView overdue = pending.findViewById(R.id.timeDown_1);
        waitUntil(() -> "工单已超时".equals(overdue.getText().toString()));
    }

    @Test
    public void anOpenedNotificationWithoutExtrasOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // An empty extras string carries no payload to act on.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_NOTIFICATION_EXTRAS, ""));
        // Lets the receiver run before the check; without this, a null result would prove nothing.
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Sends the opened notification to the app's receiver as the push SDK does; the activity it started, from outside any activity. */
    private static Intent opened(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to this app's own receivers.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_NOTIFICATION_EXTRAS, extras));
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // A start made from a receiver outside any activity has to carry the new-task flag.
        assertNotEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        return started;
    }
}
