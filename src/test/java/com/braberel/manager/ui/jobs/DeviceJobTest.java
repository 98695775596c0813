/*
 * Drives the device screens end to end against one StandInServer seeded once for the whole class.
 * It covers a scanned room code, completing a patrol order, assigning patrols and inspections,
 * finishing a maintenance, meter readings and patrol route progress. Before each test the user
 * signs in and the home screen opens, and the test waits until the assign permissions have loaded.
 * Each test then opens one activity after another by following the intent the previous one
 * started. It checks both what the screens show and what the server's records hold afterwards. The
 * tests share the server, but each changes only its own record (x1, p1, m1, i1, mt1), so the
 * changes do not cross between tests.
 */
package com.braberel.manager.ui.jobs;

import static com.braberel.manager.ui.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.braberel.manager.core.util.SpecificPermissionManager;
import com.braberel.manager.server.StandInServer;
import com.braberel.manager.ui.ClickGuards;
import com.braberel.manager.ui.home.main.utils.DBUtils;
import com.braberel.manager.ui.home.workbench.bean.WorkbenchTaskJumpData;
import com.braberel.manager.ui.home.workbench.bean.WorkbenchTaskJumpExtra;
import com.braberel.manager.uitls.jump.PageJumpUtils;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Devices: equipment by its code, device inspection, patrol, maintenance, inspection management, meter reading, e-patrol. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobTest {

    /**
     * Created in start and stopped in stop; the tests read its records with find and records to
     * see what the app sent.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        // Seeds user u1 and a second staff member s2 in the same community c1, so s2 can be picked
        // as executor. The redeploy items on three modules are the permission entries home() waits
        // for. Room dr1 has qrCode 500000001 and two devices, d1 and d2, whose device_room_id
        // points to it. Meter mt1's lastReading 1520.5 is the bound the reading test pushes
        // against.
        server = serve("{users: [{userId: 'u1', account: 'zw', userName: '张伟', userPhone: '13800000001', userType: 100, orgId: 'o1',"
                + "    alias: 'u1', defCommunityId: 'c1', token: 'tk1', modules: ['3701004', '3701005', '3701006', '3701007'], myApps: []}],"
                + "communities: [{communityId: 'c1', communityName: '阳光花园', orgId: 'o1'}],"
                + "modules: [{code: '3701004', title: '抄表', group: '设备管理'}, {code: '3701005', title: '设备巡检', group: '设备管理'},"
                + "  {code: '3701006', title: '设备保养', group: '设备管理'}, {code: '3701007', title: '外墙巡检', group: '设备管理'}],"
                + "modulePermissions: [{userId: 'u1', code: '3701005', items: {redeploy: '1'}}, {userId: 'u1', code: '3701006', items: {redeploy: '1'}},"
                + "  {userId: 'u1', code: '3701007', items: {redeploy: '1'}}],"
                + "staff: [{id: 'u1', userName: '张伟', mobileNum: '13800000001', communityId: 'c1'}, {id: 's2', userName: '李强', mobileNum: '13800000002', communityId: 'c1'}],"
                + "patrols: [{patrolID: 'p1', communityId: 'c1', patrolSerialNumber: 'XJ1', patrolName: '水泵房日常巡检', location: '水泵房',"
                + "  patrolDate: '2024-06-10 08:00:00', patrolStatus: 1, groupID: 'g1', executorId: '', executorUserName: '', modifiedTime: '2024-06-01 08:00:00'}],"
                + "maints: [{maintID: 'm1', communityId: 'c1', maintSerialNumber: 'BY1', name: '2号楼电梯', location: '2号楼', maintDate: '2024-06-12 10:00:00',"
                + "  maintStatus: 2, typeID: 't1', typeName: '电梯', groupID: 'g1', groupName: '一期', executorId: 'u1', executorUserName: '张伟',"
                + "  executorUserMobile: '13800000001', remark: '', finishTime: '', modifiedTime: '2024-06-02 09:00:00'}],"
                + "inspections: [{inspectLogId: 'i1', communityId: 'c1', inspectSerialNumber: 'WQ1', blockName: '1号楼', inspectSite: '东立面',"
                + "  inspectType: '外墙空鼓', planTime: '2024-06-15 09:00:00', status: 1, executorId: '', executorUserName: ''}],"
                + "epatrolRoutes: [{routeLogId: 'r1', communityId: 'c1', routeName: '夜间巡更一号线', planTime: '2024-06-10 22:00:00', status: 2,"
                + "  pointCount: 8, checkedCount: 3, executorUserName: '张伟'}],"
                + "meters: [{meterID: 'mt1', communityId: 'c1', location: '1号楼配电房', panelSerialNum: 'MB-01', serialNum: 'DB1', typeID: '1',"
                + "  typeName: '电表', period: '1', periodName: '每月', periodDays: 30, groupID: 'g1', planDate: '2024-06-10 09:00:00', meterStatus: 1,"
                + "  lastReading: '1520.5', modifiedTime: '2024-06-01 08:00:00'}],"
                + "deviceRooms: [{id: 'dr1', qrCode: '500000001', name: '1号楼水泵房', roomNum: 'SBF-001', categoryName: '水泵房', location: '1号楼地下室',"
                + "  communityId: 'c1', communityName: '阳光花园', chargerUserName: '张伟', chargerUserMobile: '13800000001', period: '1', patrolDate: '2024-06-10',"
                + "  patrolContent: [{content: '检查管道有无渗漏'}]}],"
                + "devices: [{id: 'd1', community_id: 'c1', community_name: '阳光花园', qr_code: '400000001', device_name: '1号生活水泵', serial_num: 'SB-001',"
                + "  address: '1号楼地下室', device_room_id: 'dr1', period: 1}, {id: 'd2', community_id: 'c1', device_name: '2号生活水泵', device_room_id: 'dr1'}],"
                + "xjOrders: [{id: 'x1', communityId: 'c1', communityName: '阳光花园', serial_order_number: 'XJGD1', name: '1号楼水泵房', patrolDate: '2024-06-10', status: 3, type: 2, executorId: 'u1',"
                + "  patrol_source_type: 1, device_patrol: 1, patrolDeviceList: [{id: 'pd1', pid: 'x1', deviceId: 'd1', name: '1号生活水泵', serialNum: 'SB-001',"
                + "    address: '1号楼地下室', statusName: '未巡检', patrolContent: [{id: 'c1', content: '运行声音正常'}]}]}]}");
    }

    /**
     * Runs once after every test: the server is stopped first, then forgetFileRoots is called.
     */
    @AfterClass
    public static void stop() throws Exception {
        server.stop();
        forgetFileRoots();
    }

    /** Signed in, the home screen has taken the user, the modules and their permissions from the server. */
    @Before
    public void home() throws Exception {
        // The token and id are those of the seeded user u1.
        signedIn("tk1", "u1");
        launch(intent("com.braberel.manager.ui.home.HomeActivity"));
        // Opening home is not enough by itself. The assign tests need all three checks to be true,
        // and the checks become true only after home has loaded modules and permissions from the
        // server, so this blocks until they do.
        waitUntil(() -> SpecificPermissionManager.hasDevicePatrolAssignPermission() && SpecificPermissionManager.hasInspectionAssignPermission()
                && SpecificPermissionManager.hasDeviceMaintAssignPermission());
    }

    @Test
    public void aScannedRoomCodeShowsTheRoomFromTheServer() throws Exception {
        // Scanning room dr1's qrCode leads, through the scanner page and its dialog, to the room's
        // info page.
        Activity capture = launch(intent("com.braberel.manager.ui.home.main.utils.zxing.activity.CaptureActivity"));
        scan(capture, "500000001");
        // launch(started(x)) opens the activity that x just started, so each step follows the
        // chain.
        Activity scanner = launch(started(capture));
        ShadowDialog.getLatestDialog().findViewById(R.id.toDevice).performClick(); // 查看设备
        Activity info = launch(started(scanner));
        // The room data arrives from the server after launch, so the test waits until the name
        // view exists and shows dr1's name.
        waitUntil(() -> info.findViewById(R.id.equipment_room_name) != null
                && "1号楼水泵房".contentEquals(((TextView) info.findViewById(R.id.equipment_room_name)).getText()));
        // The count of 2 is d1 and d2, the two devices whose device_room_id is dr1.
        assertEquals("设备房中设备清单(2)", ((TextView) info.findViewById(R.id.device_order_num)).getText().toString());

        info.findViewById(R.id.tool_right_txt).performClick(); // 创建报修
        Intent repair = started(info);
        // The repair intent carries dr1's communityId c1 as project_id and dr1's location as
        // address.
        assertEquals("c1", repair.getStringExtra("project_id"));
        assertEquals("1号楼地下室", repair.getStringExtra("address"));
    }

    @Test
    public void theLastDeviceInspectedCompletesTheOrderOnTheServer() throws Exception {
        // the order in hand in 我的订单, which keeps it for offline work
        Activity orders = launch(intent("com.braberel.manager.ui.home.main.OrderHallActivity").putExtra("index", 1));
        // The list and its empty marker both live in the view of the fragment tagged
        // MyOrderFragment.
        View list = ((FragmentActivity) orders).getSupportFragmentManager().findFragmentByTag("MyOrderFragment").getView();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        View none = list.findViewById(R.id.title);
        waitUntil(() -> none.getVisibility() == View.VISIBLE); // 待处理 has none
        orders.findViewById(R.id.order_rb2).performClick(); // 处理中
        // Order x1 has status 3 and shows only under the in-progress tab. The test also waits
        // until DBUtils holds x1's detail, so a local copy exists before the order is opened.
        waitUntil(() -> data(rows) == 1 && DBUtils.xjOrderDetail(orders, "x1") != null);
        // Rows are laid out before they are read, because findViewHolderForAdapterPosition returns
        // null for rows that have not been laid out.
        layout(rows);
        assertEquals("1号楼水泵房", text(rows, 0, R.id.title));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_item_layout).performClick();
        Activity pending = launch(started(orders));
        RecyclerView devices = pending.findViewById(R.id.cb_recy_view);
        // The only row is pd1, x1's single patrol device.
        waitUntil(() -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1);
        layout(devices);
        devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.RelativeLayout).performClick();
        Activity complete = launch(started(pending)); // opens with its location dialog, no crash
        ((TextView) complete.findViewById(R.id.describe_edit)).setText("水泵运行正常");

        // takePhoto supplies the picture that the commit uploads; its path is checked on the
        // server below.
        takePhoto(complete);

        complete.findViewById(R.id.commit).performClick();
        JsonObject saved = server.find("xjOrders", "id", "x1");
        // x1 has just one device, so inspecting it finishes the whole order, and the server's
        // status for x1 goes from 3 to "5".
        waitUntil(() -> "5".equals(saved.get("status").getAsString()));
        waitUntil(complete::isFinishing);
        // The first and only device entry now holds the typed remark and an uploaded picture whose
        // fileUrl starts with upload/.
        JsonObject device = saved.getAsJsonArray("patrolDeviceList").get(0).getAsJsonObject();
        assertEquals("已巡检", device.get("statusName").getAsString());
        assertEquals("水泵运行正常", device.get("remarks").getAsString());
        assertTrue(device.getAsJsonArray("completePicList").get(0).getAsJsonObject().get("fileUrl").getAsString().startsWith("upload/"));
    }

    @Test
    public void aTodoPatrolAssignedToAPickedExecutor() throws Exception {
        // The page opened for 50012 lists the one patrol, p1, which has no executor yet.
        Activity patrols = page("50012");
        RecyclerView rows = patrols.findViewById(R.id.recyclerView);
        waitUntil(() -> data(rows) == 1);
        assertEquals("水泵房日常巡检", text(rows, 0, R.id.nameView));
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick(); // 勾选
        patrols.findViewById(R.id.assignButton).performClick(); // 分配
        Intent choose = started(patrols);
        Activity executors = launch(choose);
        pickExecutor(executors, "李强");
        // Robolectric does not deliver activity results on its own, so the executor page's result
        // intent is handed back to the list here. The server shows s2 as the executor only after
        // this.
        shadowOf(patrols).receiveResult(choose, Activity.RESULT_OK, shadowOf(executors).getResultIntent());
        waitUntil(() -> "s2".equals(server.find("patrols", "patrolID", "p1").get("executorId").getAsString()));
        // The list reloads after the assignment, and the row then shows the executor that was
        // picked.
        waitUntil(() -> data(rows) == 1 && "执行人：李强".equals(text(rows, 0, R.id.executorView)));
    }

    @Test
    public void maintenanceStartedWithARemarkIsFinishedOnTheServer() throws Exception {
        // The page opened for 50015 lists maintenance m1, which has maintStatus 2 and executor u1.
        Activity maints = page("50015");
        RecyclerView rows = maints.findViewById(R.id.recyclerView);
        waitUntil(() -> data(rows) == 1);
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity start = launch(started(maints));
        start.findViewById(R.id.submitButton).performClick();
        // A submit with an empty remark is refused with this toast.
        assertEquals("请填写保养结果", ShadowToast.getTextOfLatestToast());
        // The clock moves forward one second before the second submit, so the two clicks are a
        // second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) start.findViewById(R.id.remarkEditText)).setText("已更换曳引钢丝绳润滑油");
        start.findViewById(R.id.submitButton).performClick();
        waitUntil(start::isFinishing);
        JsonObject maint = server.find("maints", "maintID", "m1");
        // Submitting with a remark takes m1 from maintStatus 2 to 4 and stores the remark text.
        assertEquals(4, maint.get("maintStatus").getAsInt());
        assertEquals("已更换曳引钢丝绳润滑油", maint.get("remark").getAsString());
    }

    @Test
    public void inspectionsAssignedToAPickedExecutor() throws Exception {
        // The same assign flow as for patrols, here for inspection i1 on the page opened for
        // 50011.
        Activity inspections = page("50011");
        RecyclerView rows = inspections.findViewById(R.id.recyclerView);
        waitUntil(() -> data(rows) == 1);
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        inspections.findViewById(R.id.assignButton).performClick();
        Intent choose = started(inspections);
        Activity executors = launch(choose);
        pickExecutor(executors, "李强");
        // The executor's result is delivered by hand; after that the server holds s2 as i1's
        // executor.
        shadowOf(inspections).receiveResult(choose, Activity.RESULT_OK, shadowOf(executors).getResultIntent());
        waitUntil(() -> "s2".equals(server.find("inspections", "inspectLogId", "i1").get("executorId").getAsString()));
    }

    @Test
    public void aMeterReadingIsStoredAndALowerOneRefused() throws Exception {
        Activity panel = page("50016");
        RecyclerView rows = panel.findViewById(R.id.recyclerView);
        waitUntil(() -> data(rows) == 1);
        // the filter offers the types of the server's meters
        panel.findViewById(R.id.button_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ViewGroup sections = filter.findViewById(R.id.filter_sections);
        // The first filter section is the type category, built from the server's meters.
        assertEquals("分类", ((TextView) sections.getChildAt(0).findViewById(R.id.filter_section_title)).getText().toString());
        // The dialog is dismissed before the rows are tapped.
        filter.dismiss();

        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity feedback = launch(started(panel));
        EditText reading = feedback.findViewById(R.id.readingEditText);
        reading.setText("1500");
        feedback.findViewById(R.id.submitButton).performClick();
        // A reading of 1500 is below lastReading 1520.5, so it is refused with a toast and the
        // server keeps 1520.5.
        waitUntil(() -> "本次读数不能小于上次读数".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1520.5", server.find("meters", "meterID", "mt1").get("lastReading").getAsString());

        // One second passes before the second submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        reading.setText("1588.2");
        feedback.findViewById(R.id.submitButton).performClick();
        waitUntil(feedback::isFinishing);
        assertEquals("1588.2", server.find("meters", "meterID", "mt1").get("lastReading").getAsString());
        // A reading of 1588.2 is above 1520.5, so it is accepted. There is exactly one reading
        // record because the refused reading was never stored.
        assertEquals(1, server.records("meterReadings").size());
    }

    @Test
    public void ePatrolRoutesListedWithTheirProgress() throws Exception {
        Activity routes = page("50014");
        RecyclerView rows = routes.findViewById(R.id.recyclerView);
        waitUntil(() -> data(rows) == 1);
        assertEquals("夜间巡更一号线", text(rows, 0, R.id.nameView));
        // The progress text is built from r1's checkedCount of 3 and pointCount of 8.
        assertEquals("已巡3/8个点", text(rows, 0, R.id.locationView));
    }

    /** The workbench page of the id as PageJumpUtils opens it. */
    private static Activity page(String pageId) {
        // Each call opens a fresh home screen and clears the intents it started by itself, so
        // started(from) returns the intent of the jump.
        Activity from = launch(intent("com.braberel.manager.ui.home.HomeActivity"));
        shadowOf(from).clearNextStartedActivities();
        // ClickGuards is reset before the jump, so a guard left by earlier clicks in the test
        // cannot hold the jump back.
        ClickGuards.reset();
        PageJumpUtils.INSTANCE.onPageJump(from, new WorkbenchTaskJumpData(pageId, new WorkbenchTaskJumpExtra("", "", "")));
        return launch(started(from));
    }

    /**
     * Taps the row whose name matches, confirms, and checks that the picker finished. If no row
     * matches, nothing is tapped but confirm is still pressed.
     */
    private static void pickExecutor(Activity executors, String name) throws InterruptedException {
        RecyclerView people = executors.findViewById(R.id.recyclerView);
        // The two rows are u1 and s2, the seeded staff of community c1.
        waitUntil(() -> data(people) == 2);
        layout(people);
        for (int i = 0; i < 2; i++) {
            if (name.equals(text(people, i, R.id.nameView))) people.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        executors.findViewById(R.id.confirmButton).performClick();
        // The page must be finishing, because the caller then takes its result intent.
        assertTrue(executors.isFinishing());
    }
}
