/*
 * Drives the address switch for a group user against communities, subsidiaries and project groups
 * spread over two orgs and two regions. The test signs in, sets the user type and org name through
 * the shared preferences class by reflection, and checks that the three pager lists show only org
 * o1's entries. Tapping a project finishes the page with RESULT_OK and saves it as the current
 * address; the search page then finds another project by name and saves that one instead. Lists
 * are located by their fragment's type argument rather than by position.
 */
package com.braberel.manager.ui.jobs;

import static com.braberel.manager.ui.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braberel.manager.R;
import com.braberel.manager.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A group user switches the address the app works for: a subsidiary, a project group or a project. */
@RunWith(RobolectricTestRunner.class)
public class SwitchAddressJobTest {

    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        // c4 and s3 belong to o2 and must never be listed; c2 has no project group, so the groups
        // list has two rows while the projects list has three.
        server = serve("{users: [{userId: 'u1', orgId: 'o1', token: 'tk1'}],"
                + "communities: [{communityId: 'c1', communityName: '阳光花园', orgId: 'o1', subsidiaryId: 's1', projectGroupId: 'g1', regionId: '1', regionName: '华东区'},"
                + "  {communityId: 'c2', communityName: '翠湖苑', orgId: 'o1', subsidiaryId: 's1', regionId: '1', regionName: '华东区'},"
                + "  {communityId: 'c3', communityName: '北辰雅苑', orgId: 'o1', subsidiaryId: 's2', projectGroupId: 'g2', regionId: '2', regionName: '华北区'},"
                + "  {communityId: 'c4', communityName: '外单位小区', orgId: 'o2'}],"
                + "subsidiaries: [{subsidiaryId: 's1', subsidiaryName: '华东分公司', orgId: 'o1', regionId: '1', regionName: '华东区'},"
                + "  {subsidiaryId: 's2', subsidiaryName: '华北分公司', orgId: 'o1', regionId: '2', regionName: '华北区'},"
                + "  {subsidiaryId: 's3', subsidiaryName: '外单位分公司', orgId: 'o2', regionId: '1', regionName: '华东区'}],"
                + "projectGroups: [{projectGroupId: 'g1', projectGroupName: '西湖项目组', subsidiaryId: 's1'},"
                + "  {projectGroupId: 'g2', projectGroupName: '朝阳项目组', subsidiaryId: 's2'}]}");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void pickingAProjectSavesItAsTheAddressAndTheSearchFindsProjects() throws Exception {
        signedIn("tk1", "u1");
        // Both values go through pref, which calls the static setter by name.
        pref("putUserType", "100");
        pref("putOrgName", "阳光物业");
        FragmentActivity page = (FragmentActivity) launch(intent("com.braberel.manager.ui.switchaddress.SwitchAddressActivity"));
        CheckedTextView whole = page.findViewById(R.id.ctv_group);
        assertEquals("阳光物业", whole.getText().toString());
        assertTrue(whole.isChecked()); // no address chosen yet

        // The lists are the child fragments of the activity's first fragment; they are matched by
        // their type argument, because position is not relied on.
        List<Fragment> lists = page.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        RecyclerView subsidiaries = list(lists, 3), groups = list(lists, 2), projects = list(lists, 1);
        // The counts exclude every o2 row: two subsidiaries, two groups and three projects.
        waitUntil(() -> count(subsidiaries) == 2 && count(groups) == 2 && count(projects) == 3);
        assertEquals("华东分公司", row(subsidiaries, 0));
        assertEquals("朝阳项目组", row(groups, 1));
        // Projects are grouped by region: c1 and c2 in 华东区 come first and c3 in 华北区 follows, so c3
        // sits at position 2.
        assertEquals("北辰雅苑", row(projects, 2)); // 华东区 first, then 华北区

        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(2);
        idle();
        projects.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        String saved = (String) pref("getCurrentSelectedAddress");
        // saved is passed as the failure message so the stored text is visible if the check fails;
        // type 1 marks a project, as in the list helper.
        assertTrue(saved, saved.contains("\"type\":1") && saved.contains("\"addressId\":\"c3\""));

        // the search looks through the projects listed before
        Activity search = launch(intent("com.braberel.manager.ui.switchaddress.SwitchAddressSearchActivity")
                .putExtra("login_type", 1).putExtra("current_position", 2));
        ((EditText) search.findViewById(R.id.et_search)).setText("翠湖");
        List<Fragment> found = ((FragmentActivity) search).getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        RecyclerView foundProjects = list(found, 1);
        // Only c2's name contains the typed text.
        waitUntil(() -> count(foundProjects) == 1);
        foundProjects.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(search.isFinishing());
        // The search's pick replaces c3 as the saved address.
        assertTrue(((String) pref("getCurrentSelectedAddress")).contains("\"addressId\":\"c2\""));
    }

    /** The list of the address type (1 projects, 2 project groups, 3 subsidiaries) among the pager's lists. */
    private static RecyclerView list(List<Fragment> lists, int type) {
        for (Fragment f : lists) {
            if (f.getArguments().getInt("type") == type) return f.getView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError("no list of type " + type);
    }

    private static int count(RecyclerView rows) {
        // Reports 0 while no adapter is set, so waitUntil can poll before the data arrives.
        return rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount();
    }

    private static String row(RecyclerView rows, int position) {
        // Each row's itemView is itself the TextView.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    /**
     * Calls a static method of LMManagerSharePref by name: with no value it calls the no-argument
     * getter and returns its result, otherwise the one-String setter with the first value, which
     * returns null for a void method. Extra values are ignored.
     */
    private static Object pref(String method, String... value) throws Exception {
        Class<?> pref = Class.forName("com.braberel.manager.app.LMManagerSharePref");
        return value.length == 0 ? pref.getMethod(method).invoke(null) : pref.getMethod(method, String.class).invoke(null, value[0]);
    }
}
