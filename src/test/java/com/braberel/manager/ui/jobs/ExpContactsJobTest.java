/*
 * Opens the contacts picker with two users passed in the intent, so no server is involved. It
 * checks both row actions: the call area refuses a user whose phone is empty, and tapping the row
 * returns that user as the result.
 */
package com.braberel.manager.ui.jobs;

import static com.braberel.manager.ui.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.braberel.manager.model.bean.UserInfoBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Choosing a parcel's recipient among the given users. */
@RunWith(RobolectricTestRunner.class)
public class ExpContactsJobTest {

    @Test
    public void tappedUserIsReturnedAndAUserWithoutPhoneCannotBeCalled() throws Exception {
        Gson gson = new Gson();
        // The first user's empty userPhone is what makes the call tap show the invalid number
        // toast.
        UserInfoBean li = gson.fromJson("{userId: 'u1', userName: '李娜', userPhone: ''}", UserInfoBean.class);
        UserInfoBean wang = gson.fromJson("{userId: 'u2', userName: '王强', userPhone: '13900000012'}", UserInfoBean.class);
        // The bean extra is the second user, yet the result is the first, so what is returned is
        // the tapped row and not the bean passed in.
        Activity contacts = launch(intent("com.braberel.manager.ui.express.ExpContactsActivity")
                .putExtra("data", new ArrayList<>(Arrays.asList(li, wang))).putExtra("bean", wang));
        RecyclerView rows = contacts.findViewById(R.id.mRecyclerView);
        // The rows are read right after launch with no wait, since the list comes from the intent.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("李娜", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mName)).getText().toString());

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.callLayout).performClick();
        assertTrue(ShadowToast.showedToast("电话号码无效"));

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
        assertTrue(contacts.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(contacts).getResultCode());
        assertEquals("u1", ((UserInfoBean) shadowOf(contacts).getResultIntent().getSerializableExtra("bean")).getUserId());
    }
}
