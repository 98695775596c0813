package com.braberel.manager.ui;

import static com.braberel.manager.ui.ItemsTestSupport.launch;
import static com.braberel.manager.ui.ItemsTestSupport.nextStarted;
import static com.braberel.manager.ui.ItemsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.braberel.manager.server.StandInServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Registering a donation: the owner's room and name, the date, one donated item and a picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen shows the whole form
public class DonateJobTest {

    /**
     * Shared by every test in the class, so records saved by one test are still there in the next.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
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
    public void aDonationIsSavedWithItsOwnerItemsAndPicture() throws Exception {
        Activity donate = ownerAndDateChosen();

        RecyclerView rows = donate.findViewById(R.id.donateList);
        ((EditText) rows.findViewById(R.id.et_donateName)).setText("大米");
        ((EditText) rows.findViewById(R.id.et_donatePlaceName)).setText("爱心超市");
        ((EditText) rows.findViewById(R.id.et_remark)).setText("送给孤寡老人");

        // Counting first makes the check work whatever earlier tests saved: the new record then
        // sits at index before.
        int before = server.records("donations").size();
        pictureAndCommit(donate);
        // The form must finish with result code 200, not Activity.RESULT_OK.
        assertEquals(200, shadowOf(donate).getResultCode());
        JsonArray donations = server.records("donations");
        assertEquals(before + 1, donations.size());
        JsonObject saved = donations.get(before).getAsJsonObject();
        assertEquals("o1", saved.get("userId").getAsString());
        assertEquals("r101", saved.get("houseId").getAsString());
        assertEquals("大米", saved.getAsJsonArray("details").get(0).getAsJsonObject().get("resName").getAsString());
        // The picture's stored path shows that the server took the upload.
        assertTrue(saved.get("imgs").getAsString().startsWith("upload/"));
    }

    @Test
    public void anItemLeftAfterTheOneAboveIsDeletedKeepsItsOwnEdits() throws Exception {
        Activity donate = ownerAndDateChosen();
        RecyclerView rows = donate.findViewById(R.id.donateList);
        donate.findViewById(R.id.tv_add).performClick(); // a second item, above the first
        // Gives the adapter time to bind the added row before a view holder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The delete icon asks for confirmation, and the dialog's positive button carries out the
        // deletion.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_del).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View left = rows.findViewHolderForAdapterPosition(1).itemView;
        ((EditText) left.findViewById(R.id.et_donateName)).setText("面粉");
        ((EditText) left.findViewById(R.id.et_donatePlaceName)).setText("爱心超市");
        ((EditText) left.findViewById(R.id.et_remark)).setText("送给孤寡老人");

        pictureAndCommit(donate);
        JsonArray details = server.records("donations").get(server.records("donations").size() - 1).getAsJsonObject().getAsJsonArray("details");
        // Exactly one detail proves that the deleted row's data never reached the server and that
        // the edits made after the deletion were kept.
        assertEquals(1, details.size());
        assertEquals("面粉", details.get(0).getAsJsonObject().get("resName").getAsString());
    }

    /** The form with the owner of room 1栋1单元101 and today's date chosen. */
    private static Activity ownerAndDateChosen() throws Exception {
        Activity donate = launch("com.braberel.manager.ui.donate.DonateActivity", new Intent());

        donate.findViewById(R.id.roomIdLayout).performClick();
        // Robolectric does not hand results between activities by itself, so the room screen is
        // launched from the captured intent and its result is passed back by hand.
        Intent roomIntent = nextStarted(donate);
        Activity rooms = launch(roomIntent);
        ListView list = rooms.findViewById(R.id.addressListView);
        // The levels are clicked in order, each waiting for its entries to load from the server
        // before its position is looked up.
        for (String item : new String[]{"1栋", "1单元", "101"}) {
            waitUntil(() -> position(list, item) >= 0);
            list.performItemClick(null, position(list, item), 0);
        }
        shadowOf(donate).receiveResult(roomIntent, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
        // the room's owners are offered at once
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog owners = (AlertDialog) ShadowDialog.getLatestDialog();
        owners.getListView().performItemClick(null, 0, 0);
        assertEquals("赵敏", ((TextView) donate.findViewById(R.id.tv_roomName)).getText().toString());

        donate.findViewById(R.id.donateTimeLayout).performClick();
        // Confirms the date picker without changing it. The next line checks only the yyyy-MM-dd
        // shape, so the test does not depend on today's date.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        assertTrue(((TextView) donate.findViewById(R.id.tv_donateTime)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        return donate;
    }

    private static void pictureAndCommit(Activity donate) throws Exception {
        RecyclerView photos = donate.findViewById(R.id.gridView);
        // The photo grid's first cell opens the picker. The result then carries the temporary
        // file's path under "SELECTED_PHOTOS".
        photos.getChildAt(0).performClick();
        Intent picker = nextStarted(donate);
        File picture = File.createTempFile("rice", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(donate).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(picture.getPath()))));

        donate.findViewById(R.id.tv_commit).performClick();
        // The form finishes only after the server answers the commit, so the caller can read the
        // records afterwards.
        waitUntil(donate::isFinishing);
    }

    private static int position(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        // Compares each item's string form with the text. It returns -1 while the adapter is
        // missing or still lacks the entry, which waitUntil polls on.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) if (String.valueOf(adapter.getItem(i)).equals(text)) return i;
        return -1;
    }
}
