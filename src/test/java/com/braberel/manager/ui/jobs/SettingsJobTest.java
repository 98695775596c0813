/*
 * Runs sign-in and settings screens against a server holding one user, one community and an app
 * version record. The lost-password test gets a code, is refused with a wrong one, sets a new
 * password with the right one and then signs in with it. The feedback test checks the stored
 * advice record, and the change test checks that a wrong old password leaves the digest as it was.
 * Because tests rewrite the user's token and digest in the shared server, a reset runs before each
 * one. Passwords are compared by their MD5 hex digest, computed by the local helper.
 */
package com.braberel.manager.ui.jobs;

import static com.braberel.manager.ui.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.braberel.manager.R;
import com.braberel.manager.server.StandInServer;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Finding a lost password from sign-in, and the settings' feedback and password change. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    /**
     * Used both as a launch target and as the class expected after a password change.
     */
    private static final String SIGN_IN = "com.braberel.manager.ui.user.SignInCopyActivity";

    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        // The stored digest is the MD5 of the plain password the tests later type as the old one.
        server = serve("{users: [{userId: 'u1', token: 'tk1', account: 'lina', passwordMd5: '" + md5("lina2024") + "', userName: '李娜',"
                + "  userPhone: '13900000001', userType: 100, orgId: 'o1', alias: 'u1', defCommunityId: 'c1', userImgUrl: '', isSystemAdded: '0'}],"
                + "communities: [{communityId: 'c1', communityName: '翠湖苑', orgId: 'o1'}],"
                + "appVersions: [{keyName: 'manager', version: '10', isForce: '0', content: '', androidUpdateUrl: ''}]}");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** The user as the records have it: finding a password ends the user's sign-ins, changing it changes the digest. */
    @Before
    public void user() {
        // Puts the token and the original digest back before each test, since the lost-password
        // and change tests both overwrite passwordMd5.
        JsonObject user = server.find("users", "userId", "u1");
        user.addProperty("token", "tk1");
        user.addProperty("passwordMd5", md5("lina2024"));
    }

    @Test
    public void aLostPasswordIsSetAgainByCodeAndSignsIn() throws Exception {
        Activity signIn = launch(intent(SIGN_IN));
        signIn.findViewById(R.id.tv_find_password).performClick();
        Activity find = launch(started(signIn));
        ((EditText) find.findViewById(R.id.phone_number_ed)).setText("13900000001");
        find.findViewById(R.id.get_code_btn).performClick();
        // The code only appears in the server's codes records once the request has been answered,
        // so the test polls for it.
        waitUntil(() -> server.find("codes", "phone", "13900000001") != null);
        String code = server.find("codes", "phone", "13900000001").get("code").getAsString();

        ((EditText) find.findViewById(R.id.verification_ed)).setText(code.equals("000000") ? "111111" : "000000");
        find.findViewById(R.id.submission_btn).performClick();
        waitUntil(() -> ShadowToast.showedToast("验证码错误"));
        // With no activity started, a wrong code keeps the user on the find screen.
        assertNull(shadowOf(find).getNextStartedActivity());

        ((EditText) find.findViewById(R.id.verification_ed)).setText(code);
        find.findViewById(R.id.submission_btn).performClick();
        // peek leaves the intent queued, so started(find) can still take it.
        waitUntil(() -> shadowOf(find).peekNextStartedActivity() != null);
        Activity setNew = launch(started(find));
        ((EditText) setNew.findViewById(R.id.pwd_edit)).setText("newpass99");
        setNew.findViewById(R.id.sure_btn).performClick();
        // The new password reaches the server asynchronously; the test waits until its digest
        // equals MD5 of the new text.
        waitUntil(() -> md5("newpass99").equals(server.find("users", "userId", "u1").get("passwordMd5").getAsString()));
        waitUntil(setNew::isFinishing);

        Activity again = launch(intent(SIGN_IN));
        ((EditText) again.findViewById(R.id.et_username)).setText("lina");
        ((EditText) again.findViewById(R.id.et_password)).setText("newpass99");
        // layout_checked is tapped before tv_login in every sign-in these tests make.
        again.findViewById(R.id.layout_checked).performClick();
        again.findViewById(R.id.tv_login).performClick();
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        // Reaching MainActivity shows that the new password was accepted.
        assertEquals("com.braberel.manager.ui.home.main.MainActivity", started(again).getComponent().getClassName());
    }

    @Test
    public void aFeedbackIsStored() throws Exception {
        signedIn("tk1", "u1");
        Activity feedback = launch(intent("com.braberel.manager.ui.settings.NewFeedBackActivity"));
        ((RadioButton) feedback.findViewById(R.id.feedback_type_2)).setChecked(true);
        ((EditText) feedback.findViewById(R.id.feedback_content_edit)).setText("三号楼电梯按钮不灵");
        feedback.findViewById(R.id.feedback_submit_btn).performClick();
        waitUntil(feedback::isFinishing);
        JsonObject stored = server.find("advices", "content", "三号楼电梯按钮不灵");
        assertEquals("u1", stored.get("userId").getAsString());
        // Checking feedback_type_2 is expected to store adviceTypeDetail "2".
        assertEquals("2", stored.get("adviceTypeDetail").getAsString());
        assertTrue(ShadowToast.showedToast("提交成功，感谢您的反馈"));
    }

    @Test
    public void theOldPasswordMustBeRightToChangeIt() throws Exception {
        // Kept so the refused attempt can be shown to leave the digest unchanged.
        String before = md5("lina2024");
        signedIn("tk1", "u1");
        Activity change = launch(intent("com.braberel.manager.ui.settings.ChangePswActivity"));
        ((EditText) change.findViewById(R.id.old_pwd_edit)).setText("lina2025");
        ((EditText) change.findViewById(R.id.new_pwd_edit)).setText("safe2026x");
        ((EditText) change.findViewById(R.id.confirm_pwd_edit)).setText("safe2026x");
        change.findViewById(R.id.change_psw_submit).performClick();
        waitUntil(() -> ShadowToast.showedToast("原密码错误"));
        // A wrong old password must leave the stored digest untouched.
        assertEquals(before, server.find("users", "userId", "u1").get("passwordMd5").getAsString());

        ((EditText) change.findViewById(R.id.old_pwd_edit)).setText("lina2024");
        change.findViewById(R.id.change_psw_submit).performClick();
        waitUntil(() -> md5("safe2026x").equals(server.find("users", "userId", "u1").get("passwordMd5").getAsString()));
        waitUntil(() -> shadowOf(change).peekNextStartedActivity() != null); // once the answer reaches the screen
        Intent next = started(change);
        // After a successful change the app sends the user back to sign-in.
        assertEquals(SIGN_IN, next.getComponent().getClassName());
    }

    /**
     * Returns the lower-case hex MD5 of the UTF-8 bytes, such as the 32-digit digest stored in the
     * user record.
     */
    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, ...) reads the bytes as a positive number, and %032x pads to 32
            // digits, so a digest whose first byte is 0x0a yields "0a…" rather than dropping the
            // leading zero.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // Wrapping in AssertionError lets callers use the helper without handling a checked
            // exception, while a missing algorithm still fails the test.
            throw new AssertionError(e);
        }
    }
}
