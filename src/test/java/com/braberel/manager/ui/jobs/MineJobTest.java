/*
 * Checks that edits on the personal-info page reach the server and show on screen. Each test signs
 * in as u1, launches MineActivity, and waits for the loaded value before editing. It then performs
 * the edit through the page's own widgets, waits for the new text, and reads the changed user
 * record back with server.find. Both tests share one seeded server, so a change made by one test
 * is still there for the other.
 */
package com.braberel.manager.ui.jobs;

import static com.braberel.manager.ui.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.braberel.manager.R;
import com.braberel.manager.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Personal info (MineActivity): the sex and the phone number the user changes. */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest {

    /**
     * Class name of the page, started by name through intent.
     */
    private static final String MINE = "com.braberel.manager.ui.mine.MineActivity";

    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        // User u1 starts with sex '1' and phone 13900000001, the values each test waits for before
        // editing.
        server = serve("{users: [{userId: 'u1', token: 'tk1', userName: '李娜', userPhone: '13900000001', orgId: 'o1',"
                + "  defCommunityId: 'c1', sex: '1', birthday: '1990-05-01', userActor: '客服管家', haveAuthModifyPhone: true}],"
                + "communities: [{communityId: 'c1', communityName: '翠湖苑', orgId: 'o1'}],"
                + "orgs: [{orgId: 'o1', orgName: '翠湖物业'}],"
                + "appVersions: [{keyName: 'manager', version: '10', isForce: '0', content: '', androidUpdateUrl: ''}]}");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void aChosenSexIsSavedAndShown() throws Exception {
        signedIn("tk1", "u1");
        Activity mine = launch(intent(MINE));
        TextView sex = mine.findViewById(R.id.mine_sex);
        // Seeing 男 confirms the profile has loaded before the edit starts.
        waitUntil(() -> "男".equals(sex.getText().toString()));

        mine.findViewById(R.id.mine_sex_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // 女
        // Dialog item 1 is 女, which the server then holds as sex '2'.
        waitUntil(() -> "女".equals(sex.getText().toString()));
        assertEquals("2", server.find("users", "userId", "u1").get("sex").getAsString());
    }

    @Test
    public void aChangedPhoneIsShownAfterwards() throws Exception {
        signedIn("tk1", "u1");
        Activity mine = launch(intent(MINE));
        TextView phone = mine.findViewById(R.id.mine_phone);
        waitUntil(() -> "13900000001".equals(phone.getText().toString()));

        mine.findViewById(R.id.mine_phone_layout).performClick();
        // Lets the form opened by the click lay out before its fields are looked up.
        idle();
        ((EditText) mine.findViewById(R.id.old_phone)).setText("13900000001");
        ((EditText) mine.findViewById(R.id.new_phone_num)).setText("13900000009");
        mine.findViewById(R.id.get_sms_code_btn).performClick();
        // Requesting a code makes the server record one for the new number; the test reads that
        // record instead of receiving a message.
        waitUntil(() -> server.find("codes", "phone", "13900000009") != null);
        ((EditText) mine.findViewById(R.id.verCodeEt)).setText(server.find("codes", "phone", "13900000009").get("code").getAsString());
        mine.findViewById(R.id.submission_btn).performClick();

        // The shown number changes only after submission succeeds, so the server checks below
        // follow it.
        waitUntil(() -> "13900000009".equals(phone.getText().toString()));
        assertTrue(ShadowToast.showedToast("手机号修改成功"));
        assertEquals("13900000009", server.find("users", "userId", "u1").get("userPhone").getAsString());
    }
}
