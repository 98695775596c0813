/*
 * Drives the home screen's entry points against one seeded server: workbench task rows, every tile
 * in the 全部应用 tab, and the fast-scan path that ends in the points dialog. Before each test, signIn
 * sets the session, the user type and the points client's token. Taps go through tapRow, and
 * started reads the next activity an activity launched. drain empties what the home screen
 * launched on its own, so that a later started call returns the tap's page. ClickGuards.reset is
 * called before taps that follow one another.
 */
package com.braberel.manager.ui.jobs;

import static com.braberel.manager.ui.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.braberel.manager.app.LMManagerSharePref;
import com.braberel.manager.server.StandInServer;
import com.braberel.manager.ui.ClickGuards;
import com.braberel.manager.ui.home.HomeActivity;
import com.braberel.manager.ui.home.workbench.bean.WorkbenchTaskJumpData;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wi.share.xiang.yuan.Server;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From the home screen: workbench tasks open their pages, 全部应用 opens each module (and 报事), 扫一扫 deducts a resident's points. */
@RunWith(RobolectricTestRunner.class)
public class ModuleJobTest {

    private static final String HOME = "com.braberel.manager.ui.home.HomeActivity";
    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        // Seven module codes give the 社区服务 group seven tiles, and two tasks (one of each type)
        // feed the to-do and plan lists. Resident r1 holds 120 points under code JF-R1.
        server = serve("{users: [{userId: 'u1', orgId: 'o1', token: 'tk1', userName: '王强', userType: 104, defCommunityId: 'c1',"
                + "  modules: ['3701010', '3701011', '3701012', '3701013', '3701014', '3701015', '1000001'], myApps: []}],"
                + "appVersions: [{keyName: 'manager', version: '10', isForce: '0', content: '', androidUpdateUrl: ''}],"
                + "communities: [{communityId: 'c1', communityName: '阳光花园', orgId: 'o1'}],"
                + "tasks: [{taskId: 't1', userId: 'u1', type: '1', pageId: '50002', title: '服务工单', status: '0', communityId: 'c1'},"
                + "  {taskId: 't2', userId: 'u1', type: '2', pageId: '50023', title: '巡检计划', status: '0', communityId: 'c1'}],"
                + "modules: [{code: '3701010', title: '物品出门', imgUrl: '', url: '', group: '社区服务'},"
                + "  {code: '3701011', title: '捐赠登记', imgUrl: '', url: '', group: '社区服务'},"
                + "  {code: '3701012', title: '活动签到', imgUrl: '', url: '', group: '社区服务'},"
                + "  {code: '3701013', title: '园区资讯', imgUrl: '', url: '', group: '社区服务'},"
                + "  {code: '3701014', title: '综合搜索', imgUrl: '', url: '', group: '社区服务'},"
                + "  {code: '3701015', title: '线上活动', imgUrl: '', url: 'http://localhost/h5/online', group: '社区服务'},"
                + "  {code: '1000001', title: '报事', imgUrl: '', url: '', group: '社区服务'}],"
                + "integrals: [{userId: 'r1', userName: '李娜', mobileNum: '13900000002', headPicName: '', regionId: 'c1', fixedIntegral: 120, code: 'JF-R1'}]}");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        signedIn("tk1", "u1");
        // One test switches the user type to 100, so setting 104 before every test undoes that
        // change.
        LMManagerSharePref.putUserType("104");
        // the property-service client (points) holds the token sign-in gives it
        Server.I.setToken("tk1");
        propertyClientAnew();
    }

    @Test
    public void aTappedTaskOpensItsPageAndALeaderWithoutAProjectGetsTheMiddlePage() throws Exception {
        Activity home = launch(intent(HOME));
        RecyclerView todos = ((View) home.findViewById(R.id.fl_workbench_todos)).findViewById(R.id.list);
        RecyclerView plans = ((View) home.findViewById(R.id.fl_workbench_plans)).findViewById(R.id.list);
        waitUntil(() -> todos.getAdapter().getItemCount() == 1 && plans.getAdapter().getItemCount() == 1);
        // Clears activities started while the home screen loaded, so started(home) below returns
        // the tap's page.
        drain(home);

        // With user type 104 the task opens its own page directly; page 50002 is the service-order
        // page.
        tapRow(todos, 0);
        assertEquals("com.braberel.manager.ui.order.forMainPage.ServiceOrderForMainPageActivity", started(home).getComponent().getClassName());

        // Type 100 sends the same kind of tap through MiddlePageTaskActivity first, carrying the
        // task type and jump data.
        LMManagerSharePref.putUserType("100");
        tapRow(plans, 0);
        Intent middle = started(home);
        assertEquals("com.braberel.manager.ui.middlepage.MiddlePageTaskActivity", middle.getComponent().getClassName());
        assertEquals("2", middle.getStringExtra("type"));
        // The jump data keeps the task's page id 50023 for the page opened after the project pick.
        assertEquals("50023", middle.<WorkbenchTaskJumpData>getParcelableExtra("jump_data").getPageId());
    }

    @Test
    public void eachModuleOpensFromAllApps() throws Exception {
        FragmentActivity home = (FragmentActivity) launch(intent(HOME));
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("application") != null); // the tabs, once the skin is known
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_application);
        idle(); // the tab's transaction
        ListView groups = home.findViewById(R.id.lv_app_groups);
        waitUntil(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 2); // 最近使用, 社区服务
        // Position 1 selects the 社区服务 group, which fills rv_all_apps with its seven tiles.
        groups.performItemClick(null, 1, 0);
        RecyclerView apps = home.findViewById(R.id.rv_all_apps);
        waitUntil(() -> apps.getAdapter().getItemCount() == 7);
        drain(home);

        // Entries follow the seeded module order and are class names under
        // com.braberel.manager.ui.
        String[] pages = {"itemout.news.ItemOutIndexActivity", "donate.DonateActivity", "sign.ActivityListActivity",
                "blueberry.LifeBlueberryListActivity", "search.SearchActivity", "playonline.ActiveH5Activity",
                "home.main.QuickActivity"}; // 报事 picks the project first, as 快捷 does
        for (int i = 0; i < pages.length; i++) {
            // Called before every tap, so each pass of the loop starts from the same guard state.
            ClickGuards.reset();
            // Lays out the list before each tap, so row i has a view to tap.
            layout(apps);
            tapRow(apps, i);
            Intent page = started(home);
            assertEquals("com.braberel.manager.ui." + pages[i], page.getComponent().getClassName());
            // Index 5 is 线上活动, the only module with a url, which reaches its page as the extra
            // h5Url.
            if (i == 5) assertEquals("http://localhost/h5/online", page.getStringExtra("h5Url"));
        }
    }

    @Test
    public void aScannedCodeShowsThePointsAndADeductionChangesThem() throws Exception {
        Dialog points = pointsDialogOfAScannedCode();
        // 120 is r1's seeded fixedIntegral.
        assertEquals("120", ((TextView) points.findViewById(R.id.tv_integral)).getText().toString());
        points.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入扣除积分", ShadowToast.getTextOfLatestToast());

        ((EditText) points.findViewById(R.id.et_jf)).setText("20");
        points.findViewById(R.id.tv_confirm).performClick();
        // The server change is awaited first; the success toast follows the reply.
        waitUntil(() -> server.find("integrals", "code", "JF-R1").get("fixedIntegral").getAsInt() == 100);
        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDeductionTooLargeForANumberIsRefusedAndTheDialogStays() throws Exception {
        Dialog points = pointsDialogOfAScannedCode();
        // Read before the attempt, so the last assert shows the record did not change.
        int before = server.find("integrals", "code", "JF-R1").get("fixedIntegral").getAsInt();
        ((EditText) points.findViewById(R.id.et_jf)).setText("99999999999");
        // 99999999999 is larger than an int can hold, and it gets the same prompt as an empty
        // field.
        points.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入扣除积分", ShadowToast.getTextOfLatestToast());
        // The dialog stays open, so the amount can still be corrected.
        assertTrue(points.isShowing());
        assertEquals(before, server.find("integrals", "code", "JF-R1").get("fixedIntegral").getAsInt());
    }

    /** The fast-scan home screen scans points code JF-R1; its points dialog. */
    private static Dialog pointsDialogOfAScannedCode() throws Exception {
        // Resets the guard, so the scan path's taps start fresh whichever test runs first.
        ClickGuards.reset();
        // With isFastScan true, the home screen starts the scanner itself during setup.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent(HOME).putExtra("isFastScan", true)).setup();
        idle();
        // Launches the page the home screen started, which is the scan page.
        Activity scan = launch(started(home.get()));
        scan(scan, "JF-R1");
        // The scan page's result goes back to the same home instance through newIntent; that is
        // where the points dialog opens.
        home.newIntent(started(scan));

        // Waits for a dialog holding et_jf, since another dialog may be the latest until then.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_jf) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Forgets what the home screen started by itself. */
    private static void drain(Activity activity) {
        // Each getNextStartedActivity call removes one entry, and the empty loop runs until none
        // remain.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
    }
}
