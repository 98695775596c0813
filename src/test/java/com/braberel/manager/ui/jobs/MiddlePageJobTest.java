/*
 * Drives the project-picking middle pages against one server seeded per class by serve. The pages
 * covered are a task page, its search, and a module page that orders projects by the device's
 * location. Each test signs in with signedIn, launches an activity from an intent with extras,
 * then polls with waitUntil until the list reaches the expected row count, because rows load
 * asynchronously and reading them earlier would fail. A tapped row is checked two ways: through
 * the picked project id MiddlePageHelper keeps, and through the activity the page started.
 */
package com.braberel.manager.ui.jobs;

import static com.braberel.manager.ui.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.braberel.manager.server.StandInServer;
import com.braberel.manager.ui.home.workbench.bean.WorkbenchTaskJumpData;
import com.braberel.manager.ui.home.workbench.bean.WorkbenchTaskJumpExtra;
import com.braberel.manager.ui.middlepage.bean.MiddlePageModel;
import com.braberel.manager.ui.middlepage.util.MiddlePageHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The middle pages where a leader picks the project a task page or a module opens for. */
@RunWith(RobolectricTestRunner.class)
public class MiddlePageJobTest {

    /**
     * Shared by every test in the class; it is created in start and stopped in stop.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        // Org o1 has three located projects in two regions, and org o2 has one project with no
        // coordinates. Among the tasks, c1 has two open type-1 tasks (t1 overdue) and one with
        // status '1', c2 has only a type-2 task, and c3 has one open type-1 task. So a type-1 task
        // page lists only c1 and c3.
        server = serve("{users: [{userId: 'u1', orgId: 'o1', token: 'tk1'}, {userId: 'u2', orgId: 'o2', token: 'tk2'}],"
                + "appVersions: [{keyName: 'manager', version: '10', isForce: '0', content: '', androidUpdateUrl: ''}],"
                + "communities: [{communityId: 'c1', communityName: '阳光花园', orgId: 'o1', regionId: '1', regionName: '华东区', longitude: 120.15, latitude: 30.28},"
                + "  {communityId: 'c2', communityName: '翠湖苑', orgId: 'o1', regionId: '1', regionName: '华东区', longitude: 120.21, latitude: 30.25},"
                + "  {communityId: 'c3', communityName: '北辰雅苑', orgId: 'o1', regionId: '2', regionName: '华北区', longitude: 116.40, latitude: 39.91},"
                + "  {communityId: 'c4', communityName: '外单位小区', orgId: 'o2'}],"
                + "tasks: [{taskId: 't1', communityId: 'c1', type: '1', status: '0', overdue: true},"
                + "  {taskId: 't2', communityId: 'c1', type: '1', status: '0', overdue: false},"
                + "  {taskId: 't3', communityId: 'c1', type: '1', status: '1', overdue: false},"
                + "  {taskId: 't4', communityId: 'c2', type: '2', status: '0', overdue: false},"
                + "  {taskId: 't5', communityId: 'c3', type: '1', status: '0', overdue: false}]}");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void taskPageListsProjectsWithOpenTasksAndOpensThePageForThePickedOne() throws Exception {
        // Token tk1 and user u1 place the session in org o1, whose projects the pages list.
        signedIn("tk1", "u1");
        // Jump data for page id 50002, reused for the search page so both pages work on the same
        // task kind.
        WorkbenchTaskJumpData jumpData = new WorkbenchTaskJumpData("50002", new WorkbenchTaskJumpExtra("", "0", ""));
        // Type "1" limits rows to projects with open type-1 tasks, which is why c2, holding only a
        // type-2 task, never appears.
        Activity page = launch(intent("com.braberel.manager.ui.middlepage.MiddlePageTaskActivity")
                .putExtra("type", "1").putExtra("jump_data", jumpData));
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        // Rows are read only after this wait, since the adapter fills once the request returns.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2); // by region: 华北区 before 华东区
        assertEquals("北辰雅苑", text(rows, 0, R.id.tv_project_name));
        assertEquals("待处理1", text(rows, 0, R.id.tv_timed_out));
        assertEquals("阳光花园", text(rows, 1, R.id.tv_project_name));
        // Task t3 has status '1' and stays out of the count; only t1 is overdue, which gives 2
        // pending and 1 timed out.
        assertEquals("待处理2，超时1", text(rows, 1, R.id.tv_timed_out));

        // Position 1 is 阳光花园 (c1), as asserted above.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The pick is already stored when the click returns, so it can be read straight away.
        assertEquals("c1", tempCommunityId());
        // started(page) returns the intent the page launched; page id 50002 leads to the
        // service-order page.
        assertEquals("com.braberel.manager.ui.order.forMainPage.ServiceOrderForMainPageActivity", started(page).getComponent().getClassName());

        // the search looks through the projects just listed
        Activity search = launch(intent("com.braberel.manager.ui.middlepage.MiddlePageTaskSearchActivity")
                .putExtra("jump_data", jumpData).putExtra("selected_id", "c1"));
        // Holds the search results, which start empty until text is typed.
        RecyclerView found = search.findViewById(R.id.recycler_view);
        ((EditText) search.findViewById(R.id.et_search)).setText("北辰");
        // Of the projects c1 and c3, only 北辰雅苑 matches the typed text, leaving a single row.
        waitUntil(() -> found.getAdapter().getItemCount() == 1);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("c3", tempCommunityId());
        // The search both stores the pick and hands it back to its caller as the result extra
        // "id".
        assertEquals("c3", shadowOf(search).getResultIntent().getStringExtra("id"));
    }

    @Test
    public void modulePageListsTheOrgsProjectsWithTheLocatedOneFirstAndOpensTheModule() throws Exception {
        signedIn("tk1", "u1");
        Activity page = modulePageAtTheLocation();
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        // Four rows: a header row for the located project, then all three o1 projects; c4 of org
        // o2 never shows.
        waitUntil(() -> rows.getAdapter().getItemCount() == 4);
        // The fix at (120.2, 30.26) lies closest to 翠湖苑 at (120.21, 30.25), so that project heads
        // the list.
        assertEquals("当前定位：翠湖苑", row(rows, 0));
        assertEquals("北辰雅苑", row(rows, 1));
        assertEquals("翠湖苑", row(rows, 2));
        assertEquals("阳光花园", row(rows, 3));

        // Position 3 is 阳光花园 because the header row shifts the project rows down by one.
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("c1", tempCommunityId());
        // Module code 3701002 opens the device-warning list once a project is picked.
        assertEquals("com.braberel.manager.ui.devicewarning.DeviceWarningListActivity", started(page).getComponent().getClassName());
    }

    @Test
    public void modulePageWithNoProjectNearbySaysSoAndStillListsTheOrgsProjects() throws Exception {
        signedIn("tk2", "u2"); // org o2: its one project has no position
        Activity page = modulePageAtTheLocation();
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        // The toast and the row count are awaited together, since either may arrive before the
        // other.
        waitUntil(() -> ShadowToast.showedToast("附近没有项目") && rows.getAdapter().getItemCount() == 1);
        assertEquals("外单位小区", row(rows, 0));
    }

    /** The 设备预警 module page, opened with a GPS fix near 翠湖苑 (120.2, 30.26). */
    private static Activity modulePageAtTheLocation() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Permission and an enabled GPS provider are set before the page starts, so the page can
        // read the last known fix set below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(120.2);
        here.setLatitude(30.26);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // The model carries module code 3701002 and its title, which decide the page opened after
        // a pick.
        Activity page = launch(intent("com.braberel.manager.ui.middlepage.MiddlePageModuleActivity")
                .putExtra("model", new MiddlePageModel("3701002", "设备预警", "", "{}", null)));
        return page;
    }

    /** The project the app keeps as picked, read as the app reads it (MiddlePageHelper holds its preferences from its first use on). */
    private static String tempCommunityId() {
        return MiddlePageHelper.INSTANCE.getTempCommunityId();
    }

    private static String row(RecyclerView rows, int position) {
        // Module-page rows are plain TextViews, so the row view itself is cast and read.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }
}
