/*
 * Checks the device warning screens against a server seeded with two orgs, two categories and
 * three warnings. The list shows only the signed-in user's org and narrows by level through the
 * filter. Dealing with a warning from its detail page updates the server, the detail and the list
 * in that order. Results go back by hand: the deal page's result is given to the detail, and the
 * detail's result to the list, and each refresh is checked after.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.braberel.manager.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Device warnings: the org's list with its filters, a warning's detail, and dealing with it directly. */
@RunWith(RobolectricTestRunner.class)
public class DeviceWarningJobTest {

    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        // w3 belongs to community c2 of org o2, so user u1 of org o1 never sees it. w1 and w2
        // differ in level, category and dealStatus, so their rows can be told apart.
        server = serve("{users: [{userId: 'u1', orgId: 'o1', token: 'tk1'}],"
                + "communities: [{communityId: 'c1', orgId: 'o1'}, {communityId: 'c2', orgId: 'o2'}],"
                + "deviceWarningCategories: [{caseTypeId: 'k1', caseTypeName: '电梯', orgId: 'o1'}, {caseTypeId: 'k2', caseTypeName: '消防', orgId: 'o1'}],"
                + "deviceWarnings: [{warningInfoId: 'w1', communityId: 'c1', deviceName: '1号楼电梯', categoryId: 'k1', installSite: '1号楼',"
                + "    warningContent: '困人报警', warningLevel: '1', warningTime: '2024-06-05 09:12', warningStatus: '1', dealStatus: '1', imageUrls: []},"
                + "  {warningInfoId: 'w2', communityId: 'c1', deviceName: '车库烟感', categoryId: 'k2', installSite: '车库',"
                + "    warningContent: '探测器离线', warningLevel: '2', warningTime: '2024-06-04 21:30', warningStatus: '1', dealStatus: '3', imageUrls: []},"
                + "  {warningInfoId: 'w3', communityId: 'c2', deviceName: '水泵', categoryId: 'k1', warningLevel: '1', warningTime: '2024-06-06 08:00', dealStatus: '1', imageUrls: []}]}");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void dealingAWarningDirectlyMarksItDealtOnTheServerAndInTheList() throws Exception {
        signedIn("tk1", "u1");
        Activity list = launch(intent("com.braberel.manager.ui.devicewarning.DeviceWarningListActivity"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil(() -> data(rows) == 2); // the org's warnings, latest first
        // Row 0 is w1, the later warning. Its level "1", category k1 and dealStatus "1" show as
        // the labels checked here.
        assertEquals("1号楼电梯", text(rows, 0, R.id.deviceNameView));
        assertEquals("严重", text(rows, 0, R.id.warningLevelView));
        assertEquals("分类：电梯", text(rows, 0, R.id.typeView));
        assertEquals("待处理", text(rows, 0, R.id.dealStatusView));

        tapRow(rows, 0);
        Intent openDetail = started(list);
        Activity detail = launch(openDetail);
        TextView status = detail.findViewById(R.id.dealStatusView);
        // The detail loads the warning after launch, so the test waits until the status text is
        // filled in.
        waitUntil(() -> status.getText().length() > 0);
        // The content view adds a label before the text, and that label is removed before
        // comparing.
        assertEquals("困人报警", ((TextView) detail.findViewById(R.id.contentView)).getText().toString().replace("内容：", ""));
        detail.findViewById(R.id.dealButton).performClick();
        Intent openDeal = started(detail);

        Activity deal = launch(openDeal);
        deal.findViewById(R.id.submitButton).performClick(); // nothing written: not sent
        // The server's dealStatus for w1 is still "1".
        assertEquals("1", server.find("deviceWarnings", "warningInfoId", "w1").get("dealStatus").getAsString());
        ((EditText) deal.findViewById(R.id.editText)).setText("已到现场解救并复位");
        deal.findViewById(R.id.submitButton).performClick();
        waitUntil(deal::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(deal).getResultCode());
        // With text entered, the deal is sent: the page returns RESULT_OK, and w1 gets dealStatus
        // "2" and the text as sureContent.
        assertEquals("2", server.find("deviceWarnings", "warningInfoId", "w1").get("dealStatus").getAsString());
        assertEquals("已到现场解救并复位", server.find("deviceWarnings", "warningInfoId", "w1").get("sureContent").getAsString());

        // Given the deal result, the detail reloads. Its status changes, the deal button hides,
        // and the detail sets RESULT_OK for the list.
        shadowOf(detail).receiveResult(openDeal, Activity.RESULT_OK, null);
        waitUntil(() -> "直接处理".equals(status.getText().toString()));
        assertEquals(View.GONE, detail.findViewById(R.id.dealButton).getVisibility());
        assertEquals("处理说明：已到现场解救并复位", ((TextView) detail.findViewById(R.id.sureContentView)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        shadowOf(list).receiveResult(openDetail, Activity.RESULT_OK, null);
        // Given the detail's result, the list reloads and still shows two rows, with w1 now dealt.
        waitUntil(() -> data(rows) == 2 && "直接处理".equals(text(rows, 0, R.id.dealStatusView)));
    }

    @Test
    public void filterByLevelShowsOnlyThoseWarnings() throws Exception {
        signedIn("tk1", "u1");
        Activity list = launch(intent("com.braberel.manager.ui.devicewarning.DeviceWarningListActivity"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil(() -> data(rows) == 2);

        list.findViewById(R.id.button_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ViewGroup sections = filter.findViewById(R.id.filter_sections);
        // Finds the section titled by level among all sections, whatever their order.
        for (int i = 0; i < sections.getChildCount(); i++) {
            View section = sections.getChildAt(i);
            if (!"预警级别".equals(((TextView) section.findViewById(R.id.filter_section_title)).getText().toString())) continue;
            GridView options = section.findViewById(R.id.filter_section_options);
            // The option view is built straight from the adapter rather than read from the
            // GridView's children.
            View important = options.getAdapter().getView(2, null, options); // 全部, 严重, 重要, 一般
            assertEquals("重要", ((TextView) important).getText().toString());
            important.performClick();
        }
        filter.findViewById(R.id.filter_confirm).performClick();
        assertTrue(!filter.isShowing());
        // Confirming closes the dialog and reloads with the level filter. Only w2, with
        // warningLevel "2", is left.
        waitUntil(() -> data(rows) == 1);
        assertEquals("车库烟感", text(rows, 0, R.id.deviceNameView));
    }
}
