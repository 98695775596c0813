/*
 * Runs the app's global search under Robolectric against a server seeded with one user, three
 * service orders and one owner. Before each test the user is signed in and two module codes are
 * stored, so the search screen has kinds to offer. The first test types text, taps the first kind
 * and follows a result row into the order's detail screen. The second taps a kind with the field
 * empty and expects a toast and no result fragment. Both tests share one server, started once for
 * the class and stopped after it.
 */
package com.braberel.manager.ui.jobs;

import static com.braberel.manager.ui.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braberel.manager.R;
import com.braberel.manager.model.entity.MainModelEntity;
import com.braberel.manager.server.StandInServer;
import com.braberel.manager.uitls.ModelPermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The global search: typed text searched in the kind tapped, a result opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        // Two of the three service orders contain the searched text in caseContent (k1 and k3) and
        // k2 does not, which is why the result list later waits for exactly two rows.
        server = serve("{users: [{userId: 'u1', orgId: 'o1', token: 'tk1'}],"
                + "serviceOrders: [{caseId: 'k1', caseNo: 'FW001', caseContent: '厨房水管漏水', caseStatus: '处理中', ownerName: '李明', address: '1栋101', createTime: '2024-06-01 08:40'},"
                + "  {caseId: 'k2', caseNo: 'FW002', caseContent: '楼道灯不亮', caseStatus: '待处理', ownerName: '赵强', address: '3栋', createTime: '2024-06-02 19:12'},"
                + "  {caseId: 'k3', caseNo: 'FW003', caseContent: '阳台漏水', caseStatus: '待处理', ownerName: '王芳', address: '2栋302', createTime: '2024-06-03 10:05'}],"
                + "owners: [{ownerId: 'p1', ownerName: '漏水点业主', ownerNum: '13900000011'}]}");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** The modules the workbench listed for the user: service orders and owners. */
    @Before
    public void modules() throws Exception {
        signedIn("tk1", "u1");
        List<MainModelEntity> modules = new ArrayList<>();
        // Only the code is set on each entity; the array's order is kept in the list handed on.
        for (String code : new String[]{"3704005", "3704001"}) {
            MainModelEntity module = new MainModelEntity();
            module.setCode(code);
            modules.add(module);
        }
        // Runs before every test, so each launch of the search screen sees these two modules.
        ModelPermissionUtils.updateModels(modules);
    }

    @Test
    public void typedTextFindsServiceOrdersAndOneOpensItsDetail() throws Exception {
        Activity search = launch(intent("com.braberel.manager.ui.search.SearchActivity"));
        RecyclerView kinds = search.findViewById(R.id.search_kind_rc);
        assertEquals("服务工单", kindName(kinds, 0));
        ((EditText) search.findViewById(R.id.et_search_comm)).setText("漏水");
        // The text is set before the tap because the tap itself starts the search; the second test
        // shows that a tap with an empty field only gives a toast.
        tapKind(kinds, 0);

        RecyclerView rows = search.findViewById(R.id.search_result_rv);
        // The adapter can still be null until results arrive, so it is checked before the cast;
        // two rows means k1 and k3.
        waitUntil(() -> rows.getAdapter() != null && ((BaseQuickAdapter<?>) rows.getAdapter()).getData().size() == 2);
        // The second row must be FW003, so the test depends on the order in which the results are
        // listed.
        assertEquals("FW003", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_case_no)).getText().toString());

        tapRow(rows, 1);
        // The detail is opened by caseId, which must be k3 for the second row.
        Intent open = started(search);
        assertEquals("k3", open.getStringExtra("caseId"));
        Activity detail = launch(open);
        TextView caseNo = detail.findViewById(R.id.tv_case_detail_no);
        // The detail fills its header only after loading, so the test polls for the 工单号： prefixed
        // number.
        waitUntil(() -> caseNo.getText().toString().equals("工单号：FW003"));
    }

    @Test
    public void emptyTextIsNotSearched() throws Exception {
        FragmentActivity search = (FragmentActivity) launch(intent("com.braberel.manager.ui.search.SearchActivity"));
        tapKind(search.findViewById(R.id.search_kind_rc), 1);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        // No fragment attached means no results page was ever shown.
        assertTrue(search.getSupportFragmentManager().getFragments().isEmpty());
    }

    /** A finger on a kind's name: the grid takes a tap as the name's only where it lands on the name on screen. */
    private static void tapKind(RecyclerView kinds, int position) {
        // Touches the name view instead of clicking the row, because the grid only counts a tap
        // that lands on the name.
        touch(kinds.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.search_name));
    }

    private static String kindName(RecyclerView kinds, int position) {
        return ((TextView) kinds.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.search_name)).getText().toString();
    }
}
