/*
 * Robolectric tests drive one maintenance order, w1, through the app's screens against a server
 * seeded once per class, and after each step they read the server's copy of the order back through
 * order(). The first test takes the order from the hall through grabbing, scanning the device,
 * sending the queued check, ticking its items and completing with a photo, while the status moves
 * from 1 to 2, 3 and 5. The second test builds the completion screen directly and recreates it
 * between opening the camera and getting its result. Both tests share the static server, which
 * stop() shuts down after the class.
 */
package com.braberel.manager.ui.jobs;

import static com.braberel.manager.ui.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.braberel.manager.server.StandInServer;
import com.braberel.manager.ui.home.main.CompleteOrderActivity;
import com.braberel.manager.ui.home.main.utils.CommitDaoUtils;
import com.braberel.manager.widget.NormalUploadSixLayout;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A 维保 (maintenance) order: grabbed in the hall, taken in hand by scanning its device, its items done, completed with a photo. */
@RunWith(RobolectricTestRunner.class)
public class MaintOrderJobTest {

    /**
     * Launched by class name through intent(); the "my orders" run reopens the same screen with
     * index 1.
     */
    private static final String HALL = "com.braberel.manager.ui.home.main.OrderHallActivity";
    /**
     * Set once in start() and shared by both tests and order().
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        // The order starts at status '1' with both items flagged '2'; the device's qr_code is the
        // code that is scanned later, and the order's deviceId points at that device.
        server = serve("{users: [{userId: 'u1', userName: '王师傅', userPhone: '13900000001', orgId: 'o1', token: 'tk1'}],"
                + "communities: [{communityId: 'c1', communityName: '翠湖苑', orgId: 'o1', dispatcherPhone: '057188000001'}],"
                + "devices: [{id: 'd1', community_id: 'c1', qr_code: '400000007', device_name: '3栋1号电梯', serial_num: 'DT-007',"
                + "  address: '3栋大堂', charger_user_name: '李工', charger_user_phone: '13800000002'}],"
                + "wbOrders: [{id: 'w1', status: '1', communityId: 'c1', serial_number: 'WB202612140001', name: '电梯月度保养', deviceId: 'd1',"
                + "  work_type: 2, maint_date: '2026-12-20', create_time: '2026-12-14 08:00:00', service_money: '80',"
                + "  items: [{content: '检查曳引机', flag: '2'}, {content: '润滑导轨', flag: '2'}]}]}");
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
        forgetFileRoots();
    }

    @Test
    public void grabbedScannedHandledAndCompletedWithAPhoto() throws Exception {
        // Token and user id match the seeded user, whose id is later expected as the order's
        // handlerId.
        signedIn("tk1", "u1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CommitDaoUtils.getInstance(RuntimeEnvironment.getApplication(), "CmDB").deleteAllUser(); // no queue kept by a test before
        Activity hall = launch(intent(HALL));
        RecyclerView rows = hall.findViewById(R.id.recycler_view);
        // Exactly one row: w1, the only seeded maintenance order.
        waitUntil(() -> data(rows) == 1);
        assertEquals("电梯月度保养", text(rows, 0, R.id.title));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_item_layout).performClick();
        Activity details = launch(started(hall));
        TextView items = details.findViewById(R.id.work_text);
        // The items are numbered from 1 and each ends with \r\n, including the last one.
        // contentEquals is used because getText() returns a CharSequence.
        waitUntil(() -> "1、检查曳引机\r\n2、润滑导轨\r\n".contentEquals(items.getText()));
        details.findViewById(R.id.commit).performClick(); // 抢单
        // next() waits until the grab's answer has made the details screen start the next one.
        Activity pending = launch(WorkOrderJobTest.next(details));
        assertEquals("2", order().get("status").getAsString());
        assertEquals("u1", order().get("handlerId").getAsString());
        TextView device = pending.findViewById(R.id.address);
        waitUntil(() -> "3栋1号电梯".contentEquals(device.getText()));

        // 开始处理: the device's code is scanned, the check is kept and sent from 待上传
        pending.findViewById(R.id.commit).performClick();
        // The capture screen is started for a result; forResult() also takes it off the plain
        // started list, so started(capture) below sees only what the capture screen itself starts.
        Activity capture = launch(WorkOrderJobTest.forResult(pending).intent);
        scan(capture, "400000007");
        Activity scanner = launch(started(capture));
        assertEquals(2, started(scanner).getIntExtra("index", 0)); // in hand
        Activity upload = launch(intent("com.braberel.manager.ui.settings.UploadListActivity"));
        upload.findViewById(R.id.upload_all_btn).performClick();
        // The status reaches '3' only when the queued check is uploaded, not when it is scanned,
        // so the test waits after the upload button instead of asserting right away.
        waitUntil(() -> "3".equals(order().get("status").getAsString()));

        // 我的工单, 处理中: the items ticked, 去完成
        Activity mine = launch(intent(HALL).putExtra("index", 1));
        View list = ((FragmentActivity) mine).getSupportFragmentManager().findFragmentByTag("MyOrderFragment").getView();
        View none = list.findViewById(R.id.title);
        waitUntil(() -> none.getVisibility() == View.VISIBLE); // 待处理 has none
        // Switches the fragment to its in-hand tab; the same fragment view, list, holds the rows.
        mine.findViewById(R.id.order_rb2).performClick();
        RecyclerView inHandRows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> data(inHandRows) == 1);
        assertEquals("处理中", text(inHandRows, 0, R.id.address_text));
        inHandRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_item_layout).performClick();
        Activity inHand = launch(started(mine));
        RecyclerView checks = inHand.findViewById(R.id.recycler_view);
        waitUntil(() -> data(checks) == 2);
        assertEquals("检查曳引机", text(checks, 0, R.id.centent));
        // tap() rather than performClick(), because the row's checkbox reacts to a touch at its
        // screen place.
        for (int i = 0; i < 2; i++) tap(checks.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.checkbox));
        inHand.findViewById(R.id.commit).performClick();
        Activity complete = launch(WorkOrderJobTest.next(inHand));
        // Ticking both items and committing turns the second item's flag from '2' to '1' on the
        // server.
        assertEquals("1", order().getAsJsonArray("items").get(1).getAsJsonObject().get("flag").getAsString());

        complete.findViewById(R.id.commit).performClick();
        // The commit without a photo is refused with a toast, and the status stays '3'.
        assertEquals("照片不能为空", WorkOrderJobTest.toast());
        assertEquals("3", order().get("status").getAsString());
        WorkOrderJobTest.pickPhoto(complete, R.id.image_upload_layout);
        complete.findViewById(R.id.commit).performClick();
        waitUntil(() -> "5".equals(order().get("status").getAsString()));
        // No description was typed, so the saved complete_desc is this fixed text.
        assertEquals("维保完成。", order().get("complete_desc").getAsString());
        assertEquals(1, order().getAsJsonArray("completePictures").size());

        Activity done = launch(WorkOrderJobTest.next(complete));
        done.findViewById(R.id.order_rb2).performClick(); // 处理进度
        idle();
        RecyclerView logs = done.findViewById(R.id.recycle_view);
        // Three log entries; the completion is the third, at index 2.
        waitUntil(() -> data(logs) == 3);
        assertEquals("完成工单：维保完成。", text(logs, 2, R.id.operation_content));
    }

    @Test
    public void aPhotoTakenWhileTheScreenWasRecreatedLeavesItToTakeAgain() throws Exception {
        signedIn("tk1", "u1");
        Application app = RuntimeEnvironment.getApplication();
        // Built straight from an intent with order w1 and gdlx 2; setup() takes it to resumed,
        // without the hall flow.
        ActivityController<CompleteOrderActivity> complete = Robolectric.buildActivity(CompleteOrderActivity.class,
                new Intent(app, CompleteOrderActivity.class).putExtra("id", "w1").putExtra("gdlx", 2)).setup();
        cameraOpened(complete.get());
        complete.recreate(); // turned while the camera app is in front
        // The camera's result, request code 1, arrives at the recreated instance, which must add
        // no photo path; a fresh takePhoto() then adds exactly one.
        shadowOf(complete.get()).callOnActivityResult(1, Activity.RESULT_OK, null);
        NormalUploadSixLayout photos = complete.get().findViewById(R.id.image_upload_layout);
        assertEquals(0, photos.getImagePaths().size());
        takePhoto(complete.get());
        assertEquals(1, photos.getImagePaths().size());
    }

    /**
     * Looked up afresh on every call, so each assertion sees the server's current record.
     */
    private static JsonObject order() {
        return server.find("wbOrders", "id", "w1");
    }

    /** A finger's tap on the view, as the window hands it on (the list's touch listener reads its screen place). */
    private static void tap(View view) {
        for (int i = 0; i < 4; i++) idle(); // apart from a tap before, not a double tap
        touch(view);
    }
}
