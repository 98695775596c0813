/*
 * Drives the item-borrowing screens end to end under Robolectric against a StandInServer seeded
 * with records, checking both the widgets and the records the server stores. Each test launches
 * the main screen, clicks through to the activity it starts, builds that activity from the started
 * intent, fills and submits forms, then polls with waitUntil until the asynchronous answer
 * arrives. Activities built separately are not linked, so each child's result is handed back to
 * its parent by hand with receiveResult. The server is shared by the whole class, so stock counts
 * are read at the start of a test and compared relative to that reading.
 */
package com.braberel.manager.ui;

import static com.braberel.manager.ui.ItemsTestSupport.codeFor;
import static com.braberel.manager.ui.ItemsTestSupport.inRowWith;
import static com.braberel.manager.ui.ItemsTestSupport.launch;
import static com.braberel.manager.ui.ItemsTestSupport.nextStarted;
import static com.braberel.manager.ui.ItemsTestSupport.record;
import static com.braberel.manager.ui.ItemsTestSupport.surplus;
import static com.braberel.manager.ui.ItemsTestSupport.texts;
import static com.braberel.manager.ui.ItemsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.braberel.manager.server.StandInServer;
import com.braberel.manager.ui.jobs.Jobs;
import com.flyco.tablayout.androidx.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * Item borrowing as the app joins it: the main screen's lists, lending (to others, to a scanned owner, an order
 * booked in the owner app), returning, the return records and the search, against the stand-in server's stock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen shows all the rows of the lists
public class ItemBorrowingJobTest {

    /**
     * Given as a class name rather than a class literal, so launch resolves it reflectively.
     */
    private static final String MAIN = "com.braberel.manager.ui.itemborrowing.ItemBorrowingMainActivity";

    /**
     * Shared by every test in the class, so orders and stock changed by one test are still changed
     * for the next, and JUnit fixes no test order.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // This also points the app's base URL at the server, so it has to run before any activity
        // is built.
        server = ItemsTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each test starts with the staff token set whatever an earlier
        // test did.
        ItemsTestSupport.signedIn(server);
    }

    @Test
    public void lendingToOthersTakesTheGoodsOutOfStockAndListsTheOrderToReturn() throws Exception {
        // Read here rather than assuming the seeded 5, since another test may already have lent
        // ladders.
        int ladders = surplus(server, "g1");
        Activity main = launch(MAIN, new Intent());
        main.findViewById(R.id.othersBorrowButton).performClick();
        // nextStarted removes the intent from the queue, so it is kept here to address the result
        // to the main screen later.
        Intent lendIntent = nextStarted(main);
        Activity lend = launch(lendIntent);
        chooseObjects(lend, "梯子", 2);
        // One row for the chosen goods, with the count shown as X followed by the number picked.
        assertEquals(Collections.singletonList("X2"), texts(lend.findViewById(R.id.objectsView), R.id.numberView));
        ((EditText) lend.findViewById(R.id.nameInput)).setText("孙丽");
        ((EditText) lend.findViewById(R.id.mobileInput)).setText("13700000033");
        ((EditText) lend.findViewById(R.id.companyInput)).setText("绿城装修");
        // Asks the server to text a code. The server keeps it among its codes records, which
        // codeFor reads.
        lend.findViewById(R.id.sendCodeButton).performClick();
        // The send is asynchronous, so the code only exists once the server has answered.
        waitUntil(() -> codeFor(server, "13700000033") != null);
        ((EditText) lend.findViewById(R.id.codeInput)).setText(codeFor(server, "13700000033"));
        ((TextView) lend.findViewById(R.id.planReturnTimeView)).setText("2099-12-31 18:00");
        // Submitting is asynchronous. The lend screen finishes itself only after the server
        // accepts the order.
        lend.findViewById(R.id.submitButton).performClick();
        waitUntil(lend::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(lend).getResultCode());
        // For example, with 5 ladders seeded and nothing lent before, the count goes from 5 to 3.
        assertEquals(ladders - 2, surplus(server, "g1"));

        // the main screen hears of it and its "to return" list shows the order
        shadowOf(main).receiveResult(lendIntent, Activity.RESULT_OK, null);
        // The decor view is searched so that the lookups cover the whole window and not just one
        // tab's list.
        View root = main.getWindow().getDecorView();
        // The list reloads after the result, so this waits until a row with the new borrower's
        // name shows.
        waitUntil(() -> inRowWith(root, R.id.lendObjectsView, "孙丽") != null);
        // The expected text is the goods name, X and the lent count, then in brackets the count
        // not yet returned, which is 2 of 2 here.
        assertEquals("梯子X2（未还2）", ((TextView) inRowWith(root, R.id.lendObjectsView, "孙丽")).getText().toString());
        assertEquals("绿城装修", ((TextView) inRowWith(root, R.id.borrowerCompanyView, "孙丽")).getText().toString());
    }

    @Test
    public void aWrongCodeLendsNothing() throws Exception {
        // Captured so the test can show that the rejected submit leaves stock unchanged.
        int ladders = surplus(server, "g1");
        Activity main = launch(MAIN, new Intent());
        main.findViewById(R.id.othersBorrowButton).performClick();
        Activity lend = launch(nextStarted(main));
        chooseObjects(lend, "梯子", 1);
        ((EditText) lend.findViewById(R.id.nameInput)).setText("郑伟");
        ((EditText) lend.findViewById(R.id.mobileInput)).setText("13700000055");
        ((EditText) lend.findViewById(R.id.companyInput)).setText("保洁公司");
        ((EditText) lend.findViewById(R.id.codeInput)).setText("000000");
        ((TextView) lend.findViewById(R.id.planReturnTimeView)).setText("2099-12-31 18:00");
        // There was no send-code click for this phone, so the server issued no code, and the typed
        // one has to be rejected.
        lend.findViewById(R.id.submitButton).performClick();
        // The rejection comes back asynchronously as a toast.
        waitUntil(() -> ShadowToast.showedToast("验证码错误"));
        assertTrue(ShadowToast.showedToast("验证码错误"));
        // The screen stays open so the user can try again.
        assertFalse(lend.isFinishing());
        assertEquals(ladders, surplus(server, "g1"));
    }

    @Test
    public void scanningTheOwnersCodeLendsToThatOwner() throws Exception {
        int ladders = surplus(server, "g1");
        Activity main = launch(MAIN, new Intent());
        // The owners route goes through a scanner screen instead of the form for others.
        main.findViewById(R.id.ownersBorrowButton).performClick();
        Intent scanIntent = nextStarted(main);
        Activity scan = launch(scanIntent);
        // UQ-ZHAO is owner o1's qrCode in the seeded records, so the lend screen should open for
        // that owner and that owner's room r101.
        Jobs.scan(scan, "UQ-ZHAO");
        Intent lendIntent = nextStarted(scan);
        Activity lend = launch(lendIntent);
        // The room address is built from the building, unit and room names of r101.
        assertEquals("1栋1单元101", ((TextView) lend.findViewById(R.id.roomView)).getText().toString());
        assertEquals("赵敏", ((TextView) lend.findViewById(R.id.ownerView)).getText().toString());
        // The scan already identifies the owner, so the SMS code group stays hidden.
        assertFalse(lend.findViewById(R.id.codeGroup).isShown());
        chooseObjects(lend, "梯子", 1);
        ((TextView) lend.findViewById(R.id.planReturnTimeView)).setText("2099-12-31 18:00");
        lend.findViewById(R.id.submitButton).performClick();
        waitUntil(lend::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(lend).getResultCode());
        assertEquals(ladders - 1, surplus(server, "g1"));
        // lastOrder relies on the server appending new orders to the end of borrowOrders.
        JsonObject order = lastOrder();
        // lendUserId is the scanned owner's id. Status 1 is the one the seeded records give an
        // order that is out and not yet returned, while 0 is a booked order and 2 a returned one.
        assertEquals("o1", order.get("lendUserId").getAsString());
        assertEquals("1", order.get("lendStatus").getAsString());

        // the scanner hands the lend on to the main screen and closes
        shadowOf(scan).receiveResult(lendIntent, Activity.RESULT_OK, null);
        // Once the scanner gets its result it finishes itself.
        assertTrue(scan.isFinishing());
    }

    @Test
    public void takingOutAnOrderBookedInTheOwnerAppLendsItsGoods() throws Exception {
        // Only one drill is seeded, so this order takes the last one.
        int drills = surplus(server, "g2");
        Activity main = launch(MAIN, new Intent());
        ((SlidingTabLayout) main.findViewById(R.id.tabLayout)).setCurrentTab(0);
        View root = main.getWindow().getDecorView();
        // Tab 0 lists booked orders. Order 3 is the only seeded order with status 0, and its
        // borrower is owner o1.
        waitUntil(() -> inRowWith(root, R.id.borrowerNameView, "赵敏") != null);
        ((View) inRowWith(root, R.id.borrowerNameView, "赵敏").getParent()).performClick();
        // Clicking the row (the name view's parent) opens the lend screen prefilled from that
        // booked order.
        Activity lend = launch(nextStarted(main));
        // The booking fixes the goods, so the select button is hidden. The planned return time is
        // copied from the order's planReturnTime.
        assertEquals(Collections.singletonList("电钻"), texts(lend.findViewById(R.id.objectsView), R.id.nameView));
        assertFalse(lend.findViewById(R.id.selectObjectsButton).isShown());
        assertEquals("2099-01-01 18:00", ((TextView) lend.findViewById(R.id.planReturnTimeView)).getText().toString());
        lend.findViewById(R.id.submitButton).performClick();
        waitUntil(lend::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(lend).getResultCode());
        // Order 3 moves from status 0 to 1, and the drill leaves stock, so 1 goes to 0 on the
        // seeded data.
        assertEquals("1", record(server, "borrowOrders", "orderId", "3").get("lendStatus").getAsString());
        assertEquals(drills - 1, surplus(server, "g2"));
    }

    @Test
    public void returningPutsTheGoodsBackAndEndsTheOrder() throws Exception {
        // Order 1 lent 2 umbrellas that are not yet returned. Both go back here.
        int umbrellas = surplus(server, "g3");
        Activity main = launch(MAIN, new Intent());
        View root = main.getWindow().getDecorView();
        // overdue, so the row says by how long
        waitUntil(() -> inRowWith(root, R.id.overTimeView, "钱进") != null);
        // Only the first three characters are compared, because the rest of the text is the
        // elapsed time and that grows with the clock.
        assertEquals("已超时", ((TextView) inRowWith(root, R.id.overTimeView, "钱进")).getText().toString().substring(0, 3));
        ((View) inRowWith(root, R.id.borrowerNameView, "钱进").getParent()).performClick();
        // The return screen for order 1.
        Activity back = launch(nextStarted(main));
        View form = back.getWindow().getDecorView();
        // The goods rows come from the server, so this waits for the umbrella row before clicking.
        waitUntil(() -> inRowWith(form, R.id.addButton, "雨伞") != null);
        // One click per umbrella, waiting after each click until the selected count shows n. Two
        // is the order's whole noReturnNum.
        for (int n = 1; n <= 2; n++) {
            inRowWith(form, R.id.addButton, "雨伞").performClick();
            // A fresh final copy is made on each pass, because the lambda cannot capture the
            // changing n.
            String selected = String.valueOf(n);
            waitUntil(() -> texts(form, R.id.selectedNumView).contains(selected));
        }
        ((EditText) back.findViewById(R.id.remarkInput)).setText("完好");
        back.findViewById(R.id.returnButton).performClick();
        waitUntil(back::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
        // For example, 10 seeded umbrellas plus 2 returned gives 12 when no other test has moved
        // them.
        assertEquals(umbrellas + 2, surplus(server, "g3"));
        JsonObject order = record(server, "borrowOrders", "orderId", "1");
        // With nothing left unreturned, the order reaches status 2.
        assertEquals("2", order.get("lendStatus").getAsString());
        JsonArray records = order.getAsJsonArray("returnRecords");
        // The newest return record's remark combines the goods name, x, the count returned, and
        // the typed remark in brackets.
        assertEquals("雨伞x2（完好）", records.get(records.size() - 1).getAsJsonObject().get("remark").getAsString());
    }

    @Test
    public void aReturnedOrderShowsItsReturnRecords() throws Exception {
        Activity main = launch(MAIN, new Intent());
        ((SlidingTabLayout) main.findViewById(R.id.tabLayout)).setCurrentTab(2);
        View root = main.getWindow().getDecorView();
        waitUntil(() -> inRowWith(root, R.id.borrowerNameView, "周杰") != null);
        ((View) inRowWith(root, R.id.borrowerNameView, "周杰").getParent()).performClick();
        Activity detail = launch(nextStarted(main));
        // The detail screen loads the order's return records asynchronously.
        waitUntil(() -> hasRecord(detail));
        assertTrue(hasRecord(detail));
    }

    @Test
    public void searchingByGoodsNameListsOnlyOrdersWithThoseGoods() throws Exception {
        Activity main = launch(MAIN, new Intent());
        ((SlidingTabLayout) main.findViewById(R.id.tabLayout)).setCurrentTab(2);
        // The title bar's right icon opens the search screen.
        main.findViewById(R.id.tool_right_img_btn).performClick();
        Activity search = launch(nextStarted(main));
        EditText input = search.findViewById(R.id.condition_input);
        input.setText("雨伞");
        // Firing the IME search action stands for pressing the search key, which starts the query.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View root = search.getWindow().getDecorView();
        waitUntil(() -> !texts(root, R.id.lendObjectsView).isEmpty());
        // Order 2 lent umbrellas. Order 4 lent only a ladder, so it must not be listed.
        assertTrue(texts(root, R.id.borrowerNameView).contains("周杰"));
        assertFalse(texts(root, R.id.borrowerNameView).contains("吴磊"));
        // Every listed goods text has to contain the keyword. Passing the goods text as the
        // message shows which row failed.
        for (String goods : texts(root, R.id.lendObjectsView)) assertTrue(goods, goods.contains("雨伞"));
    }

    /**
     * Returns true once the first child of the records list is a TextView showing order 2's single
     * return record, as its time, a colon and its remark. Any other first child gives false,
     * including the loading view and an empty list, where getChildAt returns null.
     */
    private static boolean hasRecord(Activity detail) {
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // until the answer arrives the list shows its loading view
        View first = list.getChildAt(0);
        return first instanceof TextView && ((TextView) first).getText().toString().equals("2024-05-02 10:00：雨伞x1");
    }

    /** Picks goods on the select screen the lend screen opens and hands the choice back. */
    private static void chooseObjects(Activity lend, String goodsName, int count) throws Exception {
        // The lend screen opens the select screen for a result.
        lend.findViewById(R.id.selectObjectsButton).performClick();
        Intent selectIntent = nextStarted(lend);
        Activity select = launch(selectIntent);
        View root = select.getWindow().getDecorView();
        // The goods rows load from the server, so the first click waits for the row.
        waitUntil(() -> inRowWith(root, R.id.addButton, goodsName) != null);
        for (int n = 1; n <= count; n++) {
            inRowWith(root, R.id.addButton, goodsName).performClick();
            String selected = String.valueOf(n);
            // Each click waits until that row's selected count equals n. For a count of 2, the
            // first click waits for 1 and the second for 2, so no click lands before the row has
            // updated.
            waitUntil(() -> {
                TextView number = (TextView) inRowWith(root, R.id.selectedNumView, goodsName);
                return number != null && selected.equals(number.getText().toString());
            });
        }
        // Saving sets the result and finishes at once, as the next assertion checks.
        select.findViewById(R.id.saveButton).performClick();
        assertTrue(select.isFinishing());
        // Forwards the select screen's own result code and data to the lend screen, as Android
        // would deliver them.
        shadowOf(lend).receiveResult(selectIntent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The lend screen's objects list is updated from the result, and the test waits for that.
        waitUntil(() -> texts(lend.findViewById(R.id.objectsView), R.id.nameView).contains(goodsName));
    }

    private static JsonObject lastOrder() {
        JsonArray orders = server.records("borrowOrders");
        // If borrowOrders is empty, get throws on index -1 before the null check is reached.
        JsonElement last = orders.get(orders.size() - 1);
        assertNotNull(last);
        return last.getAsJsonObject();
    }
}
