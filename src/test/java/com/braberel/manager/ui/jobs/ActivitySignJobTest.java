/*
 * Covers the activity sign-in screens against a server with three activities and four joins; a3
 * and its join j4 belong to org o2 rather than the user's o1. The list test checks row order and
 * the activity filter popup, and the search test checks partial-name matching and the empty
 * result. The detail test checks a join in and reopens it. That test writes a sign-in time to j2
 * on the shared server, so setup before each test resets it, and test order does not matter.
 */
package com.braberel.manager.ui.jobs;

import static com.braberel.manager.ui.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.braberel.manager.server.StandInServer;
import com.google.gson.JsonNull;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Activity sign-in: the list of joins, its filter by activity, the search by name and checking in by join code. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySignJobTest {

    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        // j2 is the only join with no sign-in time, which the order and detail tests depend on.
        server = serve("{users: [{userId: 'u1', orgId: 'o1', token: 'tk1'}],"
                + "activities: [{activityId: 'a1', orgId: 'o1', activityName: '游园会', activityTime: '10-01 18:00', activityAddress: '中心广场'},"
                + "  {activityId: 'a2', orgId: 'o1', activityName: '羽毛球赛', activityTime: '10-02 09:00', activityAddress: '体育馆'},"
                + "  {activityId: 'a3', orgId: 'o2', activityName: '读书会', activityTime: '10-03 14:00', activityAddress: '会所'}],"
                + "activityJoins: [{qrCode: 'j1', activityId: 'a1', joinUserName: '李娜', signInTime: '2026-10-01 18:05'},"
                + "  {qrCode: 'j2', activityId: 'a1', joinUserName: '王强', signInTime: null},"
                + "  {qrCode: 'j3', activityId: 'a2', joinUserName: '李明', signInTime: '2026-10-02 08:50'},"
                + "  {qrCode: 'j4', activityId: 'a3', joinUserName: '李雷', signInTime: '2026-10-03 13:55'}]}");
    }

    @Before
    public void signIn() throws Exception {
        signedIn("tk1", "u1");
        // Resets j2's signInTime with JsonNull, because the detail test stores a time on it in the
        // shared server.
        server.find("activityJoins", "qrCode", "j2").add("signInTime", JsonNull.INSTANCE);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void listShowsTheOrgsJoinsAndFiltersByTheChosenActivity() throws Exception {
        Activity list = launch(intent("com.braberel.manager.ui.sign.ActivityListActivity"));
        RecyclerView rows = list.findViewById(R.id.activity_list);
        // Three rows: j1, j2 and j3 belong to o1's activities, and j4, under a3 of org o2, is left
        // out.
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("李明", name(rows, 0)); // latest sign-in first, not signed in last
        assertEquals("王强", name(rows, 2));

        list.findViewById(R.id.tool_right_img_btn).performClick();
        // The filter opens a PopupWindow, which is found through the application shadow's latest
        // popup rather than among the activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView choices = popup.getContentView().findViewById(R.id.fragment_activity_sort_list);
        // The choice list fills only after pending main-looper work runs.
        idle();
        assertEquals(3, choices.getAdapter().getItemCount()); // 全部 and the org's two activities
        // Row 2 is the second of o1's activities after 全部, so the list narrows to its single join,
        // j3.
        tapRow(choices, 2);
        assertTrue(!popup.isShowing());
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("羽毛球赛", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.active_name)).getText().toString());
    }

    @Test
    public void searchFindsJoinsByPartOfTheName() throws Exception {
        Activity search = launch(intent("com.braberel.manager.ui.sign.ActivitySearchActivity"));
        RecyclerView rows = search.findViewById(R.id.search_list);
        ((EditText) search.findViewById(R.id.search_input)).setText("李");
        // 李 occurs in the names of j1, j3 and j4, but j4 belongs to o2, so two rows remain.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_list_layout).getVisibility());

        ((EditText) search.findViewById(R.id.search_input)).setText("赵");
        // A name with no match hides the list and shows the empty-data toast.
        waitUntil(() -> rows.getVisibility() == View.GONE);
        assertTrue(ShadowToast.showedToast("暂无相关数据"));
    }

    @Test
    public void detailChecksTheJoinInOnce() throws Exception {
        Activity list = launch(intent("com.braberel.manager.ui.sign.ActivityListActivity"));
        RecyclerView rows = list.findViewById(R.id.activity_list);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        // Row 2 is j2, the unsigned join, which the list puts last.
        tapRow(rows, 2);
        Intent open = started(list);

        Activity detail = launch(open);
        TextView time = detail.findViewById(R.id.sign_in_time);
        // The text is filled after the server answers; 未签到 is what shows for a missing sign-in
        // time.
        waitUntil(() -> time.getText().length() > 0);
        assertEquals("王强", ((TextView) detail.findViewById(R.id.join_user_name)).getText().toString());
        assertEquals("未签到", time.getText().toString());
        detail.findViewById(R.id.sign_in_btn).performClick();
        // After the check-in the screen shows the time the server stored for j2, which is checked
        // below, and the button is hidden.
        waitUntil(() -> !"未签到".equals(time.getText().toString()));
        assertEquals(View.GONE, detail.findViewById(R.id.sign_in_btn).getVisibility());
        assertEquals(time.getText().toString(), server.find("activityJoins", "qrCode", "j2").get("signInTime").getAsString());
        assertTrue(ShadowToast.showedToast("签到成功"));

        // opened again, it shows the stored time and offers no check-in
        Activity again = launch(open);
        // The second launch reads j2 from the server again, now with a time, so the button starts
        // out hidden.
        waitUntil(() -> ((TextView) again.findViewById(R.id.sign_in_time)).getText().length() > 0);
        assertEquals(View.GONE, again.findViewById(R.id.sign_in_btn).getVisibility());
    }

    /**
     * Reads a row's pater text; findViewHolderForAdapterPosition returns null for a row that is
     * not laid out, and this line would then throw.
     */
    private static String name(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.pater)).getText().toString();
    }
}
