/*
 * Exercises the address book list in three modes chosen by the type and code extras: internal
 * staff, owners, and one external company. The server's user u1 belongs to org o1 with default
 * community c1. The tests share one server, and the external-contact test appends a record to it;
 * each test signs in on its own. Sub-screens are reached by clicking and taking the started
 * intent. Results are passed back by hand with receiveResult, because activities built separately
 * here do not return results to each other on their own.
 */
package com.braberel.manager.ui.jobs;

import static com.braberel.manager.ui.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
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
import com.google.gson.JsonElement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The address books: staff by department, owners of the user's project and of a room, adding an external contact. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookJobTest {

    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        // o2 and o3 are departments under o1, while o9 has no parent, so its staff member is
        // outside u1's tree. The fourth owner contact lives in community c2, not c1.
        server = serve("{users: [{userId: 'u1', orgId: 'o1', defCommunityId: 'c1', token: 'tk1'}],"
                + "orgs: [{orgId: 'o1', orgName: '阳光物业'}, {orgId: 'o2', orgName: '客服部', parentId: 'o1'},"
                + "  {orgId: 'o3', orgName: '工程部', parentId: 'o1'}, {orgId: 'o9', orgName: '外单位'}],"
                + "staff: [{userName: '陈刚', mobileNum: '13800000013', roleName: '电工', orgId: 'o3'},"
                + "  {userName: '刘洋', mobileNum: '13800000012', roleName: '客服主管', orgId: 'o2'},"
                + "  {userName: '周建国', mobileNum: '13800000010', roleName: '项目经理', orgId: 'o1'},"
                + "  {userName: '张伟', mobileNum: '13800000011', roleName: '客服管家', orgId: 'o2'},"
                + "  {userName: '外人', mobileNum: '13800000099', orgId: 'o9'}],"
                + "communities: [{communityId: 'c1', communityName: '阳光花园', orgId: 'o1'}],"
                + "ownerContacts: [{userName: '李明', mobileNum: '13900000011', communityId: 'c1', addressList: ['阳光花园-3栋-2单元-502', '阳光花园-1栋-1单元-101']},"
                + "  {userName: '李华', mobileNum: '13900000012', communityId: 'c1', addressList: ['阳光花园-2栋-1单元-302']},"
                + "  {userName: '王芳', mobileNum: '13900000013', communityId: 'c1', addressList: ['阳光花园-1栋-1单元-101']},"
                + "  {userName: '赵强', mobileNum: '13900000014', communityId: 'c2', addressList: ['翠湖苑-1栋-1单元-101']}],"
                + "tenants: [{orgId: 't1', orgName: '顺达电梯维保', regionId: '1', regionName: '华东区'},"
                + "  {orgId: 't2', orgName: '洁美保洁', regionId: '2', regionName: '华北区'}],"
                + "externalContacts: [{userName: '孙磊', mobileNum: '13600000001', roleName: '维保组长', orgType: '2', orgId: 't1'}]}");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void internalListIsGroupedByDepartmentAndATappedPersonIsDialled() throws Exception {
        signedIn("tk1", "u1");
        // as the address book's 内部通讯录 opens it
        Activity book = launch(list(0, "1", "", R.string.address_book_internal));
        RecyclerView rows = book.findViewById(R.id.contacts_rv);
        // Four rows: the o9 staff member is left out because o9 is neither o1 nor under it.
        waitUntil(() -> data(rows) == 4);
        // Rows are grouped by org: o1's staff first, then o2's two, then o3's. A group title shows
        // only on the group's first row, so row 2, sharing 客服部 with row 1, has its title
        // INVISIBLE.
        assertEquals("周建国", text(rows, 0, R.id.ab_name_tv));
        assertEquals("阳光物业", text(rows, 0, R.id.item_ab_title));
        assertEquals("客服部", text(rows, 1, R.id.item_ab_title));
        assertEquals(View.INVISIBLE, rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_ab_title).getVisibility());
        assertEquals("工程部", text(rows, 3, R.id.item_ab_title));
        assertEquals("陈刚", text(rows, 3, R.id.ab_name_tv));

        // The expected number is looked up on the server by the name shown in row 2, so the test
        // does not depend on which of o2's two staff sorts first.
        tapRow(rows, 2);
        Intent dial = started(book);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + server.find("staff", "userName", text(rows, 2, R.id.ab_name_tv)).get("mobileNum").getAsString(),
                dial.getDataString());
    }

    @Test
    public void ownersOfTheProjectAndOfAPickedRoomAreListed() throws Exception {
        signedIn("tk1", "u1");
        // Type 2 with code 3 lists the owners of the user's community c1.
        Activity book = launch(list(2, "3", "", R.string.address_book_owner));
        RecyclerView rows = book.findViewById(R.id.contacts_rv);
        waitUntil(() -> data(rows) == 3); // 赵强 lives in another project
        // The first owner has two addresses, and subtitle2 shows the second one listed in the
        // seed.
        assertEquals("李明", text(rows, 0, R.id.ab_name_tv));
        assertEquals("阳光花园-1栋-1单元-101", text(rows, 0, R.id.ab_subtitle2_tv));

        book.findViewById(R.id.tv_owner_search).performClick();
        Activity search = launch(started(book));
        EditText input = search.findViewById(R.id.et_search_comm);
        input.setText("1栋-1单元-101");
        // The query is submitted with IME_ACTION_SEARCH. It matches part of an address that two
        // owners share, and they are listed in seed order.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.search_result_rv);
        waitUntil(() -> data(found) == 2);
        assertEquals("李明", text(found, 0, R.id.ab_name_tv));
        assertEquals("王芳", text(found, 1, R.id.ab_name_tv));
    }

    @Test
    public void anExternalContactIsAddedToTheChosenCompanyButNotWithEmptyFields() throws Exception {
        signedIn("tk1", "u1");
        // as the company chosen under 外部通讯录 opens it
        Intent companyList = list(1, "2", "t1", R.string.address_book_external).putExtra("showAdd", true);
        Activity book = launch(companyList);
        RecyclerView rows = book.findViewById(R.id.contacts_rv);
        waitUntil(() -> data(rows) == 1);

        book.findViewById(R.id.tool_right_img_btn).performClick();
        Intent addIntent = started(book);
        Activity add = launch(addIntent);
        // Saving with an empty name and phone only shows a toast; the server still holds one
        // external contact.
        add.findViewById(R.id.tool_right_txt).performClick();
        waitUntil(() -> "请填写姓名和手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.records("externalContacts").size());

        ((EditText) add.findViewById(R.id.et_name)).setText("冯勇");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13600000005");
        ((EditText) add.findViewById(R.id.et_role)).setText("电梯技师");
        // The company is picked on a separate screen that returns its choice as a result.
        add.findViewById(R.id.layout_org).performClick();
        Intent chooseIntent = started(add);
        Activity choose = launch(chooseIntent);
        RecyclerView companies = choose.findViewById(R.id.recycler_view);
        // Two rows, one for each tenant, t1 and t2.
        waitUntil(() -> companies.getAdapter().getItemCount() == 2);
        companies.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(choose.isFinishing());
        // The chooser finished itself when tapped, and its result code and intent are handed to
        // the add screen, which fills tv_org with t1's name.
        shadowOf(add).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("顺达电梯维保", ((TextView) add.findViewById(R.id.tv_org)).getText().toString());

        // With every field set, saving creates a second externalContacts record, whose orgId comes
        // from the chosen company, and finishes the add screen.
        add.findViewById(R.id.tool_right_txt).performClick();
        waitUntil(add::isFinishing);
        JsonElement added = server.records("externalContacts").get(1);
        assertEquals("冯勇", added.getAsJsonObject().get("userName").getAsString());
        assertEquals("t1", added.getAsJsonObject().get("orgId").getAsString());

        // The list receives the add screen's result code with no data and reloads to two rows,
        // with the new contact second.
        shadowOf(book).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        waitUntil(() -> data(rows) == 2);
        assertEquals("冯勇", text(rows, 1, R.id.ab_name_tv));
    }

    /** The address book list as the address book's entries open it. */
    private static Intent list(int type, String code, String orgId, int title) {
        return intent("com.braberel.manager.ui.addressbook.AddressBookListActivity").putExtra("type", type).putExtra("code", code)
                .putExtra("orgId", orgId).putExtra("title", RuntimeEnvironment.getApplication().getString(title)).putExtra("showTitle", true);
    }
}
