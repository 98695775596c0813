package com.braberel.manager.ui.jobs;

import static com.braberel.manager.ui.jobs.Jobs.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.service.JPushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped push notification opens the screen its payload names, from the app's declared push receiver. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    @Test
    public void anOpenedNotificationOpensTheOrderHallOrThePendingOrderOfItsPayload() {
        Intent hall = opened("{\"msg_type\": \"5\", \"msg_title\": \"有新工单待接单\", \"business_id\": \"w1\", \"business_type\": \"1\", \"business_status\": \"1\"}");
        assertEquals("com.braberel.manager.ui.home.main.OrderHallActivity", hall.getComponent().getClassName());
        assertEquals(0, hall.getIntExtra("index", -1));

        Intent order = opened("{\"msg_type\": \"4\", \"msg_title\": \"工单已超时\", \"business_id\": \"w2\", \"business_type\": \"2\", \"business_status\": \"3\"}");
        assertEquals("com.braberel.manager.ui.home.main.OrderPendingActivity", order.getComponent().getClassName());
        assertEquals("w2", order.getStringExtra("id"));
        assertEquals(2, order.getIntExtra("gdlx", -1));
        assertEquals(2, order.getIntExtra("index", -1)); // business status 3
        assertEquals(102, order.getIntExtra("overtime_status", -1));
    }

    /** Sends the opened notification to the app's receiver as the push SDK does; the activity it started, from outside any activity. */
    private static Intent opened(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_NOTIFICATION_EXTRAS, extras));
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        return started;
    }
}
