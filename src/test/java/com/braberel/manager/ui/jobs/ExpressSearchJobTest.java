/*
 * Types a query into the parcel search page and fires the keyboard's search action. It checks that
 * the matching parcels are listed and that tapping one opens its details page carrying that
 * parcel. The cancel button closes the page.
 */
package com.braberel.manager.ui.jobs;

import static com.braberel.manager.ui.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.braberel.manager.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching parcels by what is typed, opening one found. */
@RunWith(RobolectricTestRunner.class)
public class ExpressSearchJobTest {

    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        // Two of the three parcels have numbers starting with SF, so searching for SF should give
        // two rows. e2 is the one that does not match.
        server = serve("{users: [{userId: 'u1', orgId: 'o1', token: 'tk1'}],"
                + "expresses: [{expressId: 'e1', expressCompany: '顺丰', expressNo: 'SF1001', receiverName: '李娜', receiverPhone: '13900000011', accepted: false},"
                + "  {expressId: 'e2', expressCompany: '圆通', expressNo: 'YT2002', receiverName: '王强', receiverPhone: '13900000012', accepted: true},"
                + "  {expressId: 'e3', expressCompany: '顺丰', expressNo: 'SF3003', receiverName: '李明', receiverPhone: '13900000013', accepted: false}]}");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void typedTextFindsParcelsAndOneOpensItsDetail() throws Exception {
        signedIn("tk1", "u1");
        Activity search = launch(intent("com.braberel.manager.ui.express.ExpressSearchActivity"));
        EditText input = search.findViewById(R.id.condition_input);
        input.setText("SF");
        // The search is fired through the IME search action, as the keyboard would fire it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);

        // Row 1 is e3, the second SF parcel.
        tapRow(rows, 1);
        Intent open = started(search);
        assertEquals("com.braberel.manager.ui.express.ExpressDetailsActivity", open.getComponent().getClassName());
        // The parcel travels as a Serializable extra, and its getExpressNo is called by
        // reflection.
        assertEquals("SF3003", open.getSerializableExtra("data").getClass().getMethod("getExpressNo").invoke(open.getSerializableExtra("data")));

        search.findViewById(R.id.button_cancel).performClick();
        assertTrue(search.isFinishing());
    }
}
