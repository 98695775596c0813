/*
 * Drives the goods-out screens under Robolectric against a shared StandInServer. It covers
 * registering goods to take out, approving and then releasing a registration, releasing through a
 * scanned pass code, and searching. Each child screen is opened by clicking, taking the started
 * intent from the shadow and building it, and its result is copied back into the parent with
 * receiveResult. Assertions read the server's goodsOut records, which persist across the tests in
 * the class, so a new registration is looked up as the last record.
 */
package com.braberel.manager.ui;

import static com.braberel.manager.ui.ItemsTestSupport.launch;
import static com.braberel.manager.ui.ItemsTestSupport.nextStarted;
import static com.braberel.manager.ui.ItemsTestSupport.record;
import static com.braberel.manager.ui.ItemsTestSupport.texts;
import static com.braberel.manager.ui.ItemsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/**
 * Goods going out as the app joins it: registering (room, owner, goods, a picture), checking and letting registered
 * goods pass, passing by the owner's scanned pass code, and the search, against the stand-in server's records.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemOutJobTest {

    /**
     * Each screen is named by class and launched reflectively by launch.
     */
    private static final String INDEX = "com.braberel.manager.ui.itemout.news.ItemOutIndexActivity";
    private static final String DETAIL = "com.braberel.manager.ui.itemout.news.ItemOutDetailActivity";
    private static final String SEARCH = "com.braberel.manager.ui.itemout.ItemOutSearchActivity";
    /**
     * This screen is reached only through its static startForResult, which the test looks up by
     * reflection.
     */
    private static final String SCAN_DETAIL = "com.braberel.manager.ui.itemout.ItemOutDetailForScanActivity1";

    /**
     * Shared by the class, so registrations and status changes from one test remain for the
     * others.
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
    public void registeringGoodsOutAddsThemToTheNotOutList() throws Exception {
        Activity index = launch(INDEX, new Intent());
        // The title bar's right icon opens the add screen.
        index.findViewById(R.id.title_right_icon).performClick();
        Activity add = launch(nextStarted(index));

        // Choosing a room opens the address picker for a result.
        add.findViewById(R.id.llChooseRoom).performClick();
        Intent roomIntent = nextStarted(add);
        Activity rooms = launch(roomIntent);
        ListView roomList = rooms.findViewById(R.id.addressListView);
        // Three clicks drill down through building, unit and room. Each one waits for the server
        // to fill the list, and the last one finishes the picker.
        clickItem(roomList, "1栋");
        clickItem(roomList, "1单元");
        clickItem(roomList, "101");
        assertTrue(rooms.isFinishing());
        // The picker's own result code and data are copied back to the add screen.
        shadowOf(add).receiveResult(roomIntent, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
        assertEquals("1栋1单元101", ((TextView) add.findViewById(R.id.tvRoomName)).getText().toString());

        add.findViewById(R.id.llSelectName).performClick();
        Intent ownerIntent = nextStarted(add);
        Activity owners = launch(ownerIntent);
        // Owner list items render as the name followed by the phone in brackets.
        clickItem(owners.findViewById(R.id.ownerListView), "赵敏（13800000011）");
        shadowOf(add).receiveResult(ownerIntent, shadowOf(owners).getResultCode(), shadowOf(owners).getResultIntent());
        assertEquals("赵敏", ((TextView) add.findViewById(R.id.tvName)).getText().toString());

        ((EditText) add.findViewById(R.id.etGoodName)).setText("旧书架");
        // the picture: the album the add cell opens answers a picture file, which is uploaded
        RecyclerView images = add.findViewById(R.id.rvImageItemOut);
        // The first cell of the image grid is the add cell, and clicking it opens an album for a
        // result.
        images.getChildAt(0).performClick();
        Intent album = nextStarted(add);
        // Only the file's existence matters. The bytes written are arbitrary.
        File picture = File.createTempFile("shelf", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        // The album's answer is supplied here as the file's URI.
        shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // There is one cell before the upload and two after, once the upload answers and the
        // picture joins the add cell.
        waitUntil(() -> images.getChildCount() == 2);
        assertEquals(1, server.records("images").size());

        // Submits the registration, which finishes the screen once the server accepts it.
        add.findViewById(R.id.tvAdd).performClick();
        waitUntil(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonArray all = server.records("goodsOut");
        // The new registration is appended after the seeded ones.
        JsonObject registered = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("旧书架", registered.get("goods").getAsString());
        // o1 is the owner chosen above.
        assertEquals("o1", registered.get("ownerId").getAsString());
        assertEquals(1, registered.getAsJsonArray("imageUrls").size());

        // A fresh index screen loads the list again, so it includes the new registration.
        Activity again = launch(INDEX, new Intent());
        View root = again.getWindow().getDecorView();
        waitUntil(() -> texts(root, R.id.itemNameView).contains("旧书架"));
        assertTrue(texts(root, R.id.itemNameView).contains("旧书架"));
    }

    @Test
    public void registeredGoodsAreCheckedThenLetOut() throws Exception {
        // Record 1 is seeded with checkStatus 0 and outStatus 1, meaning not yet approved and not
        // yet out.
        Intent intent = new Intent().putExtra("goodsOutId", "1");
        Activity detail = launch(DETAIL, intent);
        // The allow button only appears once the record has loaded, which is why the test waits
        // for it.
        waitUntil(() -> detail.findViewById(R.id.tvAllow).isShown());
        assertEquals("1栋1单元101", ((TextView) detail.findViewById(R.id.tvRoom)).getText().toString());
        // A checkStatus of 0 shows the pending-review label.
        assertTrue(((TextView) detail.findViewById(R.id.tvItemName)).getText().toString().contains("待审核"));
        detail.findViewById(R.id.tvAllow).performClick();
        waitUntil(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Approving moves checkStatus from 0 to 1.
        assertEquals(1, record(server, "goodsOut", "goodsOutId", "1").get("checkStatus").getAsInt());

        // Relaunching the same record shows confirm release instead of allow, now that the record
        // is approved.
        Activity allowed = launch(DETAIL, intent);
        waitUntil(() -> allowed.findViewById(R.id.tvConfirmRelease).isShown());
        assertFalse(allowed.findViewById(R.id.tvAllow).isShown());
        allowed.findViewById(R.id.tvConfirmRelease).performClick();
        waitUntil(allowed::isFinishing);
        JsonObject out = record(server, "goodsOut", "goodsOutId", "1");
        // Releasing moves outStatus from 1 to 2 and fills the passTime that was seeded empty.
        assertEquals(2, out.get("outStatus").getAsInt());
        assertFalse(out.get("passTime").getAsString().isEmpty());
    }

    @Test
    public void theOwnersPassCodeLetsAllowedGoodsOut() throws Exception {
        // A bare activity that serves only as the parent that starts the screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            // GO-2 is record 2's qrCode and ot-qian is owner o2's userToken in the seeded records.
            // 7 is the request code.
            Class.forName(SCAN_DETAIL).getMethod("startForResult", Context.class, String.class, String.class, int.class)
                    .invoke(null, host, "GO-2", "ot-qian", 7);
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion. Other reflection errors propagate
            // through throws Exception.
            throw new AssertionError(e);
        }
        Activity scanned = launch(nextStarted(host));
        // Only the first word of the item name text is compared.
        assertEquals("冰箱", ((TextView) scanned.findViewById(R.id.tvItemName)).getText().toString().trim().split(" ")[0]);
        scanned.findViewById(R.id.tvConfirmRelease).performClick();
        waitUntil(scanned::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanned).getResultCode());
        // The result carries the pass code back to the caller.
        assertEquals("GO-2", shadowOf(scanned).getResultIntent().getStringExtra("passCode"));
        // Record 2 is seeded already approved, so release moves its outStatus from 1 to 2.
        assertEquals(2, record(server, "goodsOut", "goodsOutId", "2").get("outStatus").getAsInt());
    }

    @Test
    public void searchingFindsRegistrationsByGoods() throws Exception {
        Activity search = launch(SEARCH, new Intent());
        EditText input = search.findViewById(R.id.searchInput);
        // Only record 1's goods name contains the keyword.
        input.setText("沙发");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View root = search.getWindow().getDecorView();
        waitUntil(() -> !texts(root, R.id.itemNameView).isEmpty());
        assertEquals(Collections.singletonList("旧沙发"), texts(root, R.id.itemNameView));
        assertEquals(Collections.singletonList("赵敏"), texts(root, R.id.registerPersonNameView));
    }

    /** Clicks the list's item showing the text, once the server's answer has filled the list. */
    private static void clickItem(ListView list, String text) throws Exception {
        // position returns -1 until the adapter exists and holds a matching item.
        waitUntil(() -> position(list, text) >= 0);
        int position = position(list, text);
        assertTrue(text, position >= 0);
        // Clicks the item with a null view and uses the position as the id.
        list.performItemClick(null, position, position);
    }

    private static int position(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        // Each item is matched by its String.valueOf form, so items must render to exactly the
        // shown text. A null adapter gives -1.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) if (String.valueOf(adapter.getItem(i)).equals(text)) return i;
        return -1;
    }
}
