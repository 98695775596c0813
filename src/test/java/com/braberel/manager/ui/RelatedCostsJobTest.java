/*
 * Opens the related-costs screen for decoration d1 and checks the amount, payment time and number
 * it shows. The server starts once per class through ItemsTestSupport, and sign-in is redone
 * before each test.
 */
package com.braberel.manager.ui;

import static com.braberel.manager.ui.ItemsTestSupport.launch;
import static com.braberel.manager.ui.ItemsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.braberel.manager.R;
import com.braberel.manager.server.StandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A decoration's related costs: the earnest money record the stand-in server holds for the decoration.
 */
@RunWith(RobolectricTestRunner.class)
public class RelatedCostsJobTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // ItemsTestSupport seeds the records, so the expected values asserted below must match
        // what it provides.
        server = ItemsTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        ItemsTestSupport.signedIn(server);
    }

    @Test
    public void showsTheEarnestMoneyOfTheDecoration() throws Exception {
        // The activity is named by its class-name string and receives decorationId d1 as an extra.
        Activity costs = launch("com.braberel.manager.ui.decoration.RelatedCostsActivity",
                new Intent().putExtra("decorationId", "d1"));
        TextView bill = costs.findViewById(R.id.tvBillAmount);
        // The amount appears only after the server answers, so the test waits for non-empty text;
        // the time and number are read after that same wait.
        waitUntil(() -> bill.getText().length() > 0);
        assertEquals("¥ 2000", bill.getText().toString());
        assertEquals("2024-03-01 09:30", ((TextView) costs.findViewById(R.id.tvPaymentTime)).getText().toString());
        assertEquals("BZ20240301001", ((TextView) costs.findViewById(R.id.tvNumber)).getText().toString());
    }
}
