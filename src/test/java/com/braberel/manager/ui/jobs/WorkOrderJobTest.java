/*
 * Robolectric tests cover repair work orders: the hall and grabbing, handling and completing,
 * reports raised from the quick screen, the category picker with its stored tree and per-community
 * history, in-home repairs with charges and payment, and messages. One server per class is seeded
 * with two users in two orgs, communities, a three-level repair-class tree, charge items, orders
 * and messages. Before each test, signInWithLocation() signs in u1 and supplies permissions and a
 * GPS fix; tests for u2 sign in again over that. Several tests change the same server records, for
 * example r1 is grabbed and r2 completed, so counts that depend on them are read live through
 * mine(). pickPhoto, forResult, next and toast are package-visible and shared with
 * MaintOrderJobTest.
 */
package com.braberel.manager.ui.jobs;

import static com.braberel.manager.ui.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.braberel.manager.server.StandInServer;
import com.braberel.manager.ui.home.main.utils.ClassHistoryDaoUtils;
import com.braberel.manager.ui.home.main.utils.RepairCommitDaoUtils;
import com.braberel.manager.ui.home.main.utils.WordsDaoUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

/** Work orders: the hall and grabbing, handling and completing, a new report from 快捷, an in-home repair, messages. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderJobTest {

    /**
     * Screens launched by class name through intent().
     */
    private static final String MAIN = "com.braberel.manager.ui.home.main.MainActivity";
    private static final String PENDING = "com.braberel.manager.ui.home.main.OrderPendingActivity";
    private static final String HALL = "com.braberel.manager.ui.home.main.OrderHallActivity";
    private static final String CREATE = "com.braberel.manager.ui.home.main.CreateOrderActivity";
    private static final String TYPES = "com.braberel.manager.ui.home.main.OrderTypeActivity";
    /**
     * The repair-class query path that hold() is given, to hold the category levels in the timeout
     * test.
     */
    private static final String CLASSES = "old/AppWorkerAction!queryRepairClass.action";
    /**
     * Set in start() and shared by all tests; records changed by one test stay changed for the
     * later ones.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        // r5 belongs to community c9 of org o9, so u1's hall must not show it. r6, of org o2, has
        // four pictures and an income of 12.5. r3 and r7 are in-home repairs with isOpenPay '1'.
        // Charge f1 costs 35.5 per time in c1, and f3 costs 30 in c2. The class tree is
        // k1>k11>k111 and k2>k21>k211, and only the level-3 entries carry a price, a duration and
        // an orderType.
        server = serve("{users: [{userId: 'u1', userName: '王师傅', userPhone: '13900000001', orgId: 'o1', token: 'tk1'},"
                + "  {userId: 'u2', userName: '陈师傅', userPhone: '13900000002', orgId: 'o2', token: 'tk2'}],"
                + "orgs: [{orgId: 'o1', orgName: '安居物业'}, {orgId: 'o2', orgName: '康居物业'}],"
                + "communities: [{communityId: 'c1', communityName: '翠湖苑', orgId: 'o1', latitude: 30.25, longitude: 120.21},"
                + "  {communityId: 'c9', communityName: '别家小区', orgId: 'o9'}, {communityId: 'c2', communityName: '梧桐里', orgId: 'o2'}],"
                + "workerAppVersions: [{version: '1.0.5', verInfo: '', isEnforceUPdate: '0', androidURL: ''}],"
                + "repairClasses: [{id: 'k1', pid: '0', class_level: 1, name: '公共区域'}, {id: 'k11', pid: 'k1', class_level: 2, name: '照明'},"
                + "  {id: 'k111', pid: 'k11', class_level: 3, name: '灯具更换', standard_duration: 1.5, standard_price: 40, orderType: 1},"
                + "  {id: 'k2', pid: '0', class_level: 1, name: '户内'}, {id: 'k21', pid: 'k2', class_level: 2, name: '水路'},"
                + "  {id: 'k211', pid: 'k21', class_level: 3, name: '水管维修', standard_duration: 1, standard_price: 50, orderType: 2}],"
                + "chargeItems: [{id: 'f1', communityId: 'c1', type: '1', name: '疏通下水', standard_price: '35.5', price_unit: '次'},"
                + "  {id: 'f2', communityId: 'c1', type: '3', name: '更换阀门', standard_price: '20', price_unit: '个'},"
                + "  {id: 'f3', communityId: 'c2', type: '1', name: '疏通马桶', standard_price: '30', price_unit: '次'}],"
                + "repairOrders: ["
                + "  {ro_id: 'r1', status: '1', communityId: 'c1', order_category: 'k111', repair_address: '3栋1单元', repair_content: '楼道灯不亮',"
                + "    repair_type_value: '公共维修', create_time: '2026-12-14 08:00:00', post_user: '刘女士', post_user_phone: '13700000003',"
                + "    service_money: '60', finish_duration: 5400, pictures: []},"
                + "  {ro_id: 'r5', status: '1', communityId: 'c9', order_category: 'k111', repair_address: '1栋', repair_content: '别家的单',"
                + "    create_time: '2026-12-14 09:00:00', service_money: '60', pictures: []},"
                + "  {ro_id: 'r2', status: '2', handlerId: 'u1', communityId: 'c1', order_category: 'k111', repair_address: '5栋地库',"
                + "    repair_content: '地库灯闪烁', repair_type_value: '公共维修', source_type: '1', create_time: '2026-12-13 10:00:00',"
                + "    post_user: '赵先生', post_user_phone: '13700000004', service_money: '60', finish_duration: 5400, pictures: ['upload/a.jpg']},"
                + "  {ro_id: 'r3', status: '2', handlerId: 'u1', communityId: 'c1', order_category: 'k211', repair_address: '2栋502',"
                + "    repair_content: '厨房水管漏水', repair_type_value: '入户维修', isOpenPay: '1', source_type: '1', create_time: '2026-12-13 11:00:00',"
                + "    post_user: '孙女士', post_user_phone: '13700000005', service_money: '50', orderMoney: '50', finish_duration: 3600, pictures: []},"
                // u2's (another org): one in its hall with four pictures, one in-home repair in hand
                + "  {ro_id: 'r6', status: '1', communityId: 'c2', order_category: 'k111', repair_address: '8栋门厅', repair_content: '门厅顶灯损坏',"
                + "    repair_type_value: '公共维修', create_time: '2026-12-14 07:00:00', post_user: '周先生', post_user_phone: '13700000006',"
                + "    service_money: '12.5', finish_duration: 5400, pictures: ['upload/d1.jpg', 'upload/d2.jpg', 'upload/d3.jpg', 'upload/d4.jpg']},"
                + "  {ro_id: 'r7', status: '3', handlerId: 'u2', communityId: 'c2', order_category: 'k211', repair_address: '6栋301',"
                + "    repair_content: '卫生间下水堵塞', repair_type_value: '入户维修', isOpenPay: '1', source_type: '1', create_time: '2026-12-13 12:00:00',"
                + "    post_user: '吴先生', post_user_phone: '13700000007', service_money: '30', finish_duration: 3600, pictures: []}],"
                + "messages: [{id: 1, userId: 'u1', msg_title: '派单提醒', msg_content: '您有新的派单', msg_type: '1', read_flag: '0', create_time: '2026-12-14 08:01'},"
                + "  {id: 2, userId: 'u1', msg_title: '超时提醒', msg_content: '工单即将超时', msg_type: '4', read_flag: '0', create_time: '2026-12-14 09:30'},"
                + "  {id: 3, userId: 'u2', msg_title: '别人的', msg_content: '别人的消息', msg_type: '1', read_flag: '0', create_time: '2026-12-14 09:40'}]}");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** Location granted and a fix at the worker's place, as the workbench and the order screens ask for it. */
    @Before
    public void signInWithLocation() throws Exception {
        // u1 by default; the u2 tests call signedIn again before launching anything.
        signedIn("tk1", "u1");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        // The fix is 0.01 degree off c1's seeded latitude and longitude in each direction.
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.26);
        here.setLongitude(120.2);
        // The fix is stamped with the current time.
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void hallOrderGrabbedBecomesMineAndShowsInMyOrders() throws Exception {
        Activity main = launch(intent(MAIN));
        TextView waiting = main.findViewById(R.id.handle_num1);
        // Counted from the server and not fixed, because other tests in this class may already
        // have moved r2 or r3 on. With the seeded data alone, r2 and r3 are both '2', which gives
        // "2".
        String toHandle = String.valueOf(mine("2")); // the worker's orders to handle (r2, r3 unless handled already)
        waitUntil(() -> toHandle.equals(waiting.getText().toString()));
        waitUntil(() -> main.findViewById(R.id.tv_off_duty).getVisibility() == View.VISIBLE); // on duty
        main.findViewById(R.id.order_hall).performClick();
        Activity hall = launch(started(main));
        RecyclerView rows = hall.findViewById(R.id.recycler_view);
        waitUntil(() -> data(rows) == 1); // the org's order still in the hall, not the other org's
        assertEquals("灯具更换", text(rows, 0, R.id.title));
        tapRow(rows, 0);
        // The row's button opens a confirmation dialog; the grab is sent only from the dialog's
        // commit.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
        waitUntil(() -> "2".equals(order("r1").get("status").getAsString()));
        assertEquals("u1", order("r1").get("handlerId").getAsString());
        // Once grabbed, r1 leaves the hall list.
        waitUntil(() -> data(rows) == 0);

        hall.findViewById(R.id.rb2).performClick();
        idle();
        RecyclerView myRows = myOrders(hall);
        // mine("2") now includes r1 as well.
        waitUntil(() -> data(myRows) == mine("2"));
        assertEquals("r1", ((com.braberel.manager.ui.home.main.bean.OrderHellBean) adapter(myRows).getData().get(0)).getId());
        assertEquals("待处理", text(myRows, 0, R.id.address_text));
    }

    @Test
    public void aHallOrderWithFourPicturesOpensItsDetails() throws Exception {
        // u2 belongs to org o2, so only r6, in community c2, is in the hall.
        signedIn("tk2", "u2");
        Activity hall = launch(intent(HALL));
        RecyclerView rows = hall.findViewById(R.id.recycler_view);
        waitUntil(() -> data(rows) == 1);
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_item_layout).performClick();
        Activity details = launch(started(hall));
        TextView problem = details.findViewById(R.id.problem_text);
        waitUntil(() -> "门厅顶灯损坏".equals(problem.getText().toString()));
        // The order has four pictures, and photo3 must be shown as well.
        assertEquals(View.VISIBLE, details.findViewById(R.id.photo3).getVisibility());
    }

    @Test
    public void aHallRowShowsItsIncomeWhereTheDecimalSeparatorIsAComma() throws Exception {
        signedIn("tk2", "u2");
        Locale before = Locale.getDefault();
        // The German default locale writes decimals with a comma, yet the row must still show
        // "12.5". The finally block restores the default so that later tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity hall = launch(intent(HALL));
            RecyclerView rows = hall.findViewById(R.id.recycler_view);
            waitUntil(() -> data(rows) == 1);
            assertEquals("12.5", text(rows, 0, R.id.income));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void handlingThenCompletingAPublicRepairFinishesItAndShowsTheIncome() throws Exception {
        Activity pending = launch(intent(PENDING).putExtra("id", "r2").putExtra("gdlx", 1).putExtra("index", 1)
                .putExtra("fromMyOrderList", 0));
        TextView problem = pending.findViewById(R.id.problem_text);
        waitUntil(() -> "地库灯闪烁".equals(problem.getText().toString()));
        // The three-level class path is shown with its middle level elided as "...".
        assertEquals("公共区域>...>灯具更换", ((TextView) pending.findViewById(R.id.type_text)).getText().toString());
        pending.findViewById(R.id.commit).performClick(); // 开始处理
        // Starting to handle the order moves r2 from '2' to '3'.
        waitUntil(() -> "3".equals(order("r2").get("status").getAsString()));
        Activity inHand = launch(next(pending));
        TextView address = inHand.findViewById(R.id.address);
        waitUntil(() -> "5栋地库".equals(address.getText().toString()));
        inHand.findViewById(R.id.commit).performClick(); // 去完成
        Activity complete = launch(next(inHand));
        assertEquals("公共区域>...>灯具更换", ((TextView) complete.findViewById(R.id.type_text)).getText().toString());
        ((EditText) complete.findViewById(R.id.describe_edit)).setText("更换镇流器，灯已正常");
        complete.findViewById(R.id.commit).performClick();
        // Without a photo the commit is refused, and the status is checked to stay '3'.
        assertEquals("照片不能为空", toast());
        assertEquals("3", order("r2").get("status").getAsString());
        pickPhoto(complete, R.id.wx_image_upload_layout);
        complete.findViewById(R.id.commit).performClick();
        waitUntil(() -> "5".equals(order("r2").get("status").getAsString()));
        assertEquals("更换镇流器，灯已正常", order("r2").get("complete_desc").getAsString());
        assertEquals(1, order("r2").getAsJsonArray("completePictures").size());
        // No category was chosen on the completion screen, so the finish category saved is the
        // order's own, k111.
        assertEquals("k111", order("r2").get("order_finish_category").getAsString());

        Intent done = next(complete);
        assertEquals(6, done.getIntExtra("index", 0));
        launch(done);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.number) != null);
        Dialog revenue = ShadowDialog.getLatestDialog();
        // The revenue dialog shows r2's service_money, 60.
        assertEquals("60", ((TextView) revenue.findViewById(R.id.number)).getText().toString());
    }

    @Test
    public void reportFromQuickNeedsAClassThenIsSavedAndListed() throws Exception {
        Activity main = launch(intent(MAIN));
        main.findViewById(R.id.home_rb2).performClick();
        Activity quick = launch(started(main));
        RecyclerView projects = quick.findViewById(R.id.recycler_view);
        // Of the seeded communities, only c1 belongs to u1's org o1.
        waitUntil(() -> data(projects) == 1); // the org's one project
        assertEquals("翠湖苑", text(projects, 0, R.id.title));
        tapRow(projects, 0);
        Activity create = launch(started(quick));
        ((EditText) create.findViewById(R.id.address_title)).setText("7栋大堂");
        ((EditText) create.findViewById(R.id.describe_edit)).setText("大堂吊灯不亮");
        create.findViewById(R.id.submit).performClick();
        idle();
        // Submitting without a class is refused with this toast.
        assertEquals("报修分类不能为空", toast());

        create.findViewById(R.id.type_layout).performClick();
        Activity types = launch(started(create));
        RecyclerView classes = types.findViewById(R.id.recycler_view);
        // Each level must show its expected name in the first row before that row is tapped, three
        // levels down to 灯具更换.
        for (String name : new String[]{"公共区域", "照明", "灯具更换"}) {
            waitUntil(() -> data(classes) > 0 && name.equals(text(classes, 0, R.id.title)));
            for (int i = 0; i < 4; i++) idle(); // apart from the last tap, not a double tap
            tapRow(classes, 0);
        }
        // Picking a level-3 class closes the category screen.
        assertTrue(types.isFinishing());
        idle();
        assertEquals("公共区域>...>灯具更换", ((TextView) create.findViewById(R.id.type_title)).getText().toString());
        // New records are appended, so the saved one sits at index before.
        int before = server.records("repairOrders").size();
        create.findViewById(R.id.submit).performClick();
        waitUntil(create::isFinishing);
        assertEquals(before + 1, server.records("repairOrders").size());
        JsonObject saved = server.records("repairOrders").get(before).getAsJsonObject();
        assertEquals("c1", saved.get("communityId").getAsString());
        assertEquals("k111", saved.get("order_category").getAsString());
        assertEquals("7栋大堂", saved.get("repair_address").getAsString());
        assertEquals("1", saved.get("status").getAsString());

        // After submitting, the create screen has started the report list.
        Activity list = launch(started(create));
        RecyclerView orders = list.findViewById(R.id.recycler_view);
        waitUntil(() -> data(orders) > 0);
        assertEquals("灯具更换", text(orders, 0, R.id.title));
        assertEquals("待接单", text(orders, 0, R.id.statue));
        // The community name and the typed address are joined with no separator.
        assertEquals("翠湖苑7栋大堂", text(orders, 0, R.id.address));
    }

    @Test
    public void aReportWhosePictureOutlastsTheWaitIsKeptOnTheDeviceAndNotSentToo() throws Exception {
        // Emptying the local report queue first makes the count of one below refer to this report
        // only.
        RepairCommitDaoUtils kept = RepairCommitDaoUtils.getInstance(RuntimeEnvironment.getApplication(), "RepairDB");
        kept.deleteUsers();
        Activity create = launch(intent(CREATE).putExtra("project_id", "c1").putExtra("communityName", "翠湖苑"));
        ((EditText) create.findViewById(R.id.address_title)).setText("7栋大堂");
        ((EditText) create.findViewById(R.id.describe_edit)).setText("大堂吊灯不亮");
        create.findViewById(R.id.type_layout).performClick();
        RecyclerView classes = launch(started(create)).findViewById(R.id.recycler_view);
        for (String name : new String[]{"公共区域", "照明", "灯具更换"}) tapNamed(classes, name);
        idle();
        pickPhoto(create, R.id.image_upload_layout);
        int before = server.records("repairOrders").size();
        // The picture upload is held, so the submit cannot finish within the screen's wait.
        CountDownLatch slow = hold(server, "old/AppWorkerAction!uploadPic.action");
        try {
            create.findViewById(R.id.submit).performClick();
            // After three seconds the screen gives up on the upload, closes and keeps the report
            // in the local queue.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the screen's wait for the upload
            assertTrue(create.isFinishing());
            assertEquals(1, kept.queryuserList().size());
        } finally {
            // Counted down in finally, so the held upload goes on even if an assertion fails.
            slow.countDown();
        }
        pause(); // the picture's upload answers after all
        pause();
        // Even after the held upload answers, no order was created on the server, so the report
        // exists only in the local queue.
        assertEquals(before, server.records("repairOrders").size());
    }

    @Test
    public void aCategoryLevelThatTimesOutIsOfferedFromTheStoredTree() throws Exception {
        // levels 1 and 2 from the server, level 3 too slow
        RecyclerView classes = typesWithStoredTree().findViewById(R.id.recycler_view);
        tapNamed(classes, "公共区域");
        waitUntil(() -> "照明".equals(text(classes, 0, R.id.title)));
        // Held before 照明 is tapped, so the query for level 3 is the one that is delayed.
        CountDownLatch slow = hold(server, CLASSES);
        try {
            tapNamed(classes, "照明");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // After the wait, the level-3 list comes from the stored tree.
            assertEquals("灯具更换", text(classes, 0, R.id.title));
        } finally {
            slow.countDown();
        }

        // level 2 too slow, and the server's list has grown since the tree was stored: its late answer changes nothing
        Activity types = typesWithStoredTree();
        RecyclerView again = types.findViewById(R.id.recycler_view);
        JsonObject added = JsonParser.parseString("{id: 'k12', pid: 'k1', class_level: 2, name: '门禁'}").getAsJsonObject();
        // Added to the server's list only after the tree has been stored, so the stored tree and
        // the server's late answer differ.
        server.records("repairClasses").add(added);
        CountDownLatch late = hold(server, CLASSES);
        try {
            tapNamed(again, "公共区域");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // After the wait, level 2 comes from the stored tree, whose first row is 照明.
            assertEquals("照明", text(again, 0, R.id.title));
            late.countDown();
            pause();
            int last = data(again) - 1;
            String shown = text(again, last, R.id.title);
            for (int i = 0; i < 4; i++) idle();
            tapRow(again, last);
            // Whatever row ends up last after the late answer, the header must name the row that
            // was shown and tapped, under 公共区域.
            assertEquals("公共区域>" + shown, ((TextView) types.findViewById(R.id.typeClass)).getText().toString());
        } finally {
            late.countDown();
            // Removed so that later tests see the seeded tree; counting the latch down twice does
            // nothing more, since it is already at zero.
            server.records("repairClasses").remove(added);
        }
    }

    @Test
    public void eachCommunityKeepsTheCategoriesPickedThere() throws Exception {
        // Clears the stored pick history, so that only this test's picks are listed.
        ClassHistoryDaoUtils.getInstance(RuntimeEnvironment.getApplication(), "ClassDB").deleteUser();
        pick("c1", "公共区域", "照明", "灯具更换");
        pick("c2", "户内", "水路", "水管维修");
        pick("c1", "公共区域", "照明", "灯具更换"); // already in 翠湖苑's history
        // Picking the same path again in c1 adds no second entry, and c2's pick is kept apart from
        // c1's; history rows join the levels with "/.../".
        assertEquals("[公共区域/.../灯具更换]", history("c1"));
        assertEquals("[户内/.../水管维修]", history("c2"));
    }

    @Test
    public void inHomeRepairWithVisitTimeChargesAndCollectionIsPaid() throws Exception {
        Activity pending = launch(intent(PENDING).putExtra("id", "r3").putExtra("gdlx", 1).putExtra("index", 1)
                .putExtra("fromMyOrderList", 0));
        TextView visit = pending.findViewById(R.id.on_repairs_time);
        // The visit time starts out as "请选择".
        waitUntil(() -> "请选择".equals(visit.getText().toString()));
        pending.findViewById(R.id.commit).performClick();
        // Starting without a visit time is refused, and r3 stays at '2'.
        assertEquals("请选择上门维修时间", toast());
        assertEquals("2", order("r3").get("status").getAsString());

        visit.performClick();
        ShadowActivity.IntentForResult pick = forResult(pending);
        Activity times = launch(pick.intent);
        tapRow(times.findViewById(R.id.day_recycler_view), 1); // tomorrow
        tapRow(times.findViewById(R.id.time_recycler_view), 0);
        times.findViewById(R.id.commit).performClick();
        // The times screen's result is passed to pending with receiveResult, because one
        // activity's result is not delivered to another here.
        Intent chosen = shadowOf(times).getResultIntent();
        shadowOf(pending).receiveResult(pick.intent, Activity.RESULT_OK, chosen);
        waitUntil(() -> chosen.getStringExtra("time").equals(visit.getText().toString()));
        // The chosen start time is saved to the server as soon as it is picked, before handling
        // starts.
        assertEquals(chosen.getStringExtra("subscribe_time_start"), order("r3").get("subscribe_time_start").getAsString());

        pending.findViewById(R.id.commit).performClick(); // 开始处理
        Activity inHand = launch(next(pending));
        assertEquals("3", order("r3").get("status").getAsString());
        TextView address = inHand.findViewById(R.id.address);
        waitUntil(() -> "2栋502".equals(address.getText().toString()));
        inHand.findViewById(R.id.commit).performClick(); // 去完成
        Activity complete = launch(next(inHand));
        // The completion screen is opened as an in-home repair, with repair_type_value 1.
        assertEquals(1, complete.getIntent().getIntExtra("repair_type_value", 0));
        complete.findViewById(R.id.repairCharge_Relative).performClick();
        ShadowActivity.IntentForResult chargesPick = forResult(complete);
        Activity charges = launch(chargesPick.intent);
        // Waits for the charges fragment to be attached and inflated before its list is looked up.
        waitUntil(() -> charges.findViewById(R.id.charges_fragment) != null
                && ((ViewGroup) charges.findViewById(R.id.charges_fragment)).getChildCount() > 0);
        RecyclerView drainage = charges.findViewById(R.id.charges_fragment).findViewById(R.id.recycler_view);
        waitUntil(() -> data(drainage) == 1);
        assertEquals("疏通下水", text(drainage, 0, R.id.title));
        View row = drainage.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.RelativeLayout).performClick(); // chosen: 1
        row.findViewById(R.id.add).performClick(); // 2
        charges.findViewById(R.id.commit).performClick();
        waitUntil(charges::isFinishing);
        // Two of 疏通下水 at 35.5 each gives 71.
        assertEquals("71", order("r3").get("pay_money").getAsString());
        // The charges screen's code and intent are passed back to the completion screen by hand.
        shadowOf(complete).receiveResult(chargesPick.intent, shadowOf(charges).getResultCode(), shadowOf(charges).getResultIntent());
        idle();
        pickPhoto(complete, R.id.wx_image_upload_layout);
        complete.findViewById(R.id.commit).performClick();
        Intent collect = next(complete);
        assertEquals("5", order("r3").get("status").getAsString());
        assertEquals("0", order("r3").get("pay_status").getAsString());
        // The amount reaches the collection screen as the double's text, "71.0".
        assertEquals("71.0", collect.getStringExtra("pay_money"));

        Activity collection = launch(collect);
        // Opening the collection screen gives r3 a payment codeUrl on the server.
        waitUntil(() -> order("r3").has("codeUrl"));
        collection.findViewById(R.id.refresh_pay).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Before any payment, refreshing must not report success.
        assertTrue(!"支付成功".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString()));
        ShadowDialog.getLatestDialog().dismiss();
        // the resident scans the code and pays
        java.net.HttpURLConnection paid = (java.net.HttpURLConnection) new java.net.URL(order("r3").get("codeUrl").getAsString()).openConnection();
        assertEquals(200, paid.getResponseCode());
        paid.disconnect();
        collection.findViewById(R.id.refresh_pay).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && "支付成功".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString()));
        // After the second refresh the server's pay_status has turned to '1'.
        assertEquals("1", order("r3").get("pay_status").getAsString());
    }

    @Test
    public void aChargeClosedAndReopenedIsCommittedAsTheOneItShows() throws Exception {
        // r7 is u2's order and already in hand (status '3'), so the test starts at index 2 and
        // goes straight to completion.
        signedIn("tk2", "u2");
        Activity inHand = launch(intent(PENDING).putExtra("id", "r7").putExtra("gdlx", 1).putExtra("index", 2)
                .putExtra("fromMyOrderList", 0));
        TextView address = inHand.findViewById(R.id.address);
        waitUntil(() -> "6栋301".equals(address.getText().toString()));
        inHand.findViewById(R.id.commit).performClick(); // 去完成
        Activity complete = launch(next(inHand));
        complete.findViewById(R.id.repairCharge_Relative).performClick();
        Activity charges = launch(forResult(complete).intent);
        waitUntil(() -> charges.findViewById(R.id.charges_fragment) != null
                && ((ViewGroup) charges.findViewById(R.id.charges_fragment)).getChildCount() > 0);
        RecyclerView drainage = charges.findViewById(R.id.charges_fragment).findViewById(R.id.recycler_view);
        waitUntil(() -> data(drainage) == 1);
        layout(drainage);
        View row = drainage.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.RelativeLayout).performClick(); // chosen: 1
        row.findViewById(R.id.add).performClick(); // 2
        row.findViewById(R.id.RelativeLayout).performClick(); // closed
        row.findViewById(R.id.RelativeLayout).performClick(); // chosen again
        // Closing the charge and choosing it again resets its count from 2 to 1.
        assertEquals("1", text(drainage, 0, R.id.num));
        charges.findViewById(R.id.commit).performClick();
        waitUntil(charges::isFinishing);
        // One of c2's 疏通马桶 at 30 gives 30.
        assertEquals("30", order("r7").get("pay_money").getAsString());
    }

    @Test
    public void messagesListedAndATappedOneIsRead() throws Exception {
        Activity main = launch(intent(MAIN));
        main.findViewById(R.id.icon_message).performClick();
        Activity messages = launch(started(main));
        RecyclerView rows = messages.findViewById(R.id.recycler_view);
        // Two rows: u1's messages 1 and 2; message 3 belongs to u2.
        waitUntil(() -> data(rows) == 2);
        assertEquals("超时提醒", text(rows, 0, R.id.title));
        tapRow(rows, 0);
        // A message that is tapped is marked read on the server and drops out of the list, and
        // only that one changes.
        waitUntil(() -> data(rows) == 1);
        assertEquals("1", server.find("messages", "id", "2").get("read_flag").getAsString());
        assertEquals("0", server.find("messages", "id", "1").get("read_flag").getAsString());
        assertEquals("派单提醒", text(rows, 0, R.id.title));
    }

    /** A photo picked for the upload layout: the picker's result handed back to the activity. */
    static void pickPhoto(Activity activity, int layoutId) throws Exception {
        // A unique name from nanoTime keeps repeated picks apart; the file holds a 40×30 PNG.
        File photo = new File(activity.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        View layout = activity.findViewById(layoutId);
        // img1 starts the picker for a result, which forResult() then takes.
        layout.findViewById(R.id.img1).performClick();
        Intent picker = forResult(activity).intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picked paths are returned under SELECTED_PHOTOS.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        idle();
    }

    /** The activity the given one started for a result (taken off its started list too). */
    static ShadowActivity.IntentForResult forResult(Activity from) {
        // Robolectric records a start for a result both on this list and on the plain started
        // list.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        Intent started = shadowOf(from).peekNextStartedActivity();
        // The matching plain entry is also taken off, so that a later started() or next() does not
        // return the same intent again.
        if (started != null && started.filterEquals(next.intent)) shadowOf(from).getNextStartedActivity();
        return next;
    }

    /** The next activity the given one starts, once the server's answer has made it start one. */
    static Intent next(Activity from) throws InterruptedException {
        // The start follows an asynchronous answer, so it is waited for before being taken.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return started(from);
    }

    /** The text of the latest toast, a plain one or one with its own view (ToastUtils). */
    static String toast() {
        // Idling first lets a toast posted to the main looper be shown.
        idle();
        // The latest toast's text is null for a toast built with its own view, which is then
        // searched.
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : firstText(toast.getView());
    }

    /**
     * Depth-first search that returns the first TextView with non-empty text, or null if there is
     * none.
     */
    private static String firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    private static RecyclerView myOrders(Activity hall) {
        // Found by the fragment tag "MyOrderFragment"; the hall must already be on that tab for
        // the fragment to exist.
        androidx.fragment.app.Fragment f = ((androidx.fragment.app.FragmentActivity) hall).getSupportFragmentManager().findFragmentByTag("MyOrderFragment");
        return f.getView().findViewById(R.id.recycler_view);
    }

    /** How many orders of the worker have the status on the server. */
    private static int mine(String status) {
        int n = 0;
        for (com.google.gson.JsonElement e : server.records("repairOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("handlerId") && "u1".equals(o.get("handlerId").getAsString()) && status.equals(o.get("status").getAsString())) n++;
        }
        return n;
    }

    private static JsonObject order(String id) {
        // Repair orders are keyed by ro_id, not by id.
        return server.find("repairOrders", "ro_id", id);
    }

    /** The category screen for 翠湖苑, once its first level and the whole tree (kept for use without a network) are in. */
    private static Activity typesWithStoredTree() throws Exception {
        WordsDaoUtils tree = WordsDaoUtils.getInstance(RuntimeEnvironment.getApplication(), "WordsDB");
        // Clearing the stored tree first means the wait below ends only when this screen has
        // stored it again.
        tree.deleteUsers();
        Activity types = launch(intent(TYPES).putExtra("communityId", "c1"));
        RecyclerView classes = types.findViewById(R.id.recycler_view);
        // The two level-1 rows are 公共区域 and 户内.
        waitUntil(() -> data(classes) == 2 && !tree.queryuserList().isEmpty());
        return types;
    }

    private static void pick(String communityId, String... names) throws Exception {
        // Opened fresh for the community; tapping the last name should close it.
        Activity types = launch(intent(TYPES).putExtra("communityId", communityId));
        for (String name : names) tapNamed(types.findViewById(R.id.recycler_view), name);
        assertTrue(types.isFinishing());
    }

    /** The community's picks that the category screen offers first. */
    private static String history(String communityId) {
        // The history list is a separate view from the class list; each of its rows gives one
        // history_title.
        RecyclerView rows = launch(intent(TYPES).putExtra("communityId", communityId)).findViewById(R.id.recycler_history_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < data(rows); i++) names.add(text(rows, i, R.id.history_title));
        return names.toString();
    }

    /** A tap on the category once the list shows it (apart from the tap before, not a double tap). */
    private static void tapNamed(RecyclerView classes, String name) throws InterruptedException {
        // The row is looked up again after idling, so the position used matches the list as it
        // then stands.
        waitUntil(() -> row(classes, name) >= 0);
        for (int i = 0; i < 4; i++) idle();
        tapRow(classes, row(classes, name));
    }

    private static int row(RecyclerView classes, String name) {
        // Linear scan over the rows' titles; -1 if the name is not shown.
        for (int i = 0; i < data(classes); i++) if (name.equals(text(classes, i, R.id.title))) return i;
        return -1;
    }

    private static BaseQuickAdapter<?> adapter(RecyclerView rows) {
        // Cast to the adapter type so that tests can read its data list.
        return (BaseQuickAdapter<?>) rows.getAdapter();
    }
}
