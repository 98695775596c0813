/*
 * Checks the park-information list screen under Robolectric against a StandInServer started once
 * for the class. Only the type-5 columns of the user's org o1 become tabs. Each tab lists its
 * column's articles, and tapping a row starts the web page with the article's h5Url and, when
 * skipData has one, its pageType. The second test covers an article without skipData. u1 is signed
 * in again before each test, while the server's records are shared.
 */
package com.braberel.manager.ui.jobs;

import static com.braberel.manager.ui.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braberel.manager.R;
import com.braberel.manager.server.StandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Park information: the columns of type 5 as tabs, each column's articles, an article opened in the web page. */
@RunWith(RobolectricTestRunner.class)
public class LifeBlueberryJobTest {

    /**
     * Started in start and stopped in stop, so both tests read the same records.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        // Of the four types, only c1 and c2 are type 5 in org o1, so two tabs are expected. c3 is
        // type 6 and c4 is in org o2. Column c1 has three articles and c2 has one. The last c1
        // article has no skipData.
        server = serve("{users: [{userId: 'u1', orgId: 'o1', token: 'tk1'}],"
                + "blueberryTypes: [{type: '5', orgId: 'o1', codewordId: 'c1', value: '园区公告'},"
                + "  {type: '5', orgId: 'o1', codewordId: 'c2', value: '便民服务'},"
                + "  {type: '6', orgId: 'o1', codewordId: 'c3', value: '物业知识'},"
                + "  {type: '5', orgId: 'o2', codewordId: 'c4', value: '社区新闻'}],"
                + "blueberryArticles: [{codewordId: 'c1', title: '停水通知', h5Url: 'data:text/html,a1', skipData: '{pageType: \"2\"}', viewCount: 12, intime: '2026-10-01 08:00:00'},"
                + "  {codewordId: 'c1', title: '电梯维保', h5Url: 'data:text/html,a2', skipData: '{pageType: \"1\"}', viewCount: 30, intime: '2026-10-05 08:00:00'},"
                + "  {codewordId: 'c2', title: '家电清洗', h5Url: 'data:text/html,a3', skipData: '{pageType: \"1\"}', viewCount: 5, intime: '2026-10-03 08:00:00'},"
                + "  {codewordId: 'c1', title: '供暖试水', h5Url: 'data:text/html,a4', viewCount: 3, intime: '2026-09-20 08:00:00'}]}");
    }

    @Before
    public void signIn() throws Exception {
        signedIn("tk1", "u1");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void columnsAreTabsAndAnArticleOpensInTheWebPage() throws Exception {
        Activity screen = launch(intent("com.braberel.manager.ui.blueberry.LifeBlueberryListActivity"));
        ViewPager pager = screen.findViewById(R.id.viewpager_life_blueberry);
        // The pager's adapter is set only after the columns arrive from the server.
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        // The second tab is column c2.
        assertEquals("便民服务", pager.getAdapter().getPageTitle(1).toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tab_life_blueberry).getVisibility());

        RecyclerView articles = screen.findViewById(R.id.rcv_blueberry);
        // The first tab lists column c1. The row holder at position 0 must be bound before its
        // views can be read.
        waitUntil(() -> articles.getAdapter().getItemCount() >= 2 && articles.findViewHolderForAdapterPosition(0) != null);
        View first = articles.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("电梯维保", ((TextView) first.findViewById(R.id.ll_classroom_item_title)).getText().toString());
        // The time view shows the column's name between # marks.
        assertEquals("#园区公告#", ((TextView) first.findViewById(R.id.ll_classroom_item_time)).getText().toString());
        assertEquals("30", ((TextView) first.findViewById(R.id.view_count)).getText().toString());

        // Row 1 is the c1 article 停水通知, whose skipData carries pageType 2.
        tapRow(articles, 1);
        Intent open = started(screen);
        assertEquals("data:text/html,a1", open.getStringExtra("h5Url"));
        // pageType is read from the JSON inside skipData and passed as a string extra.
        assertEquals("2", open.getStringExtra("pageType"));
        Activity page = launch(open);
        assertEquals("资讯详情", ((TextView) page.findViewById(R.id.tool_title)).getText().toString());
        // The library web view wraps a platform WebView, reached through getView() so its shadow
        // can report the loaded URL.
        View web = ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.ss_web_view)).getView();
        assertEquals("data:text/html,a1", shadowOf((WebView) web).getLastLoadedUrl());
    }

    @Test
    public void anArticleWithoutSkipDataStillOpensInTheWebPage() throws Exception {
        Activity screen = launch(intent("com.braberel.manager.ui.blueberry.LifeBlueberryListActivity"));
        RecyclerView articles = screen.findViewById(R.id.rcv_blueberry);
        // All three c1 articles, so position 2 exists.
        waitUntil(() -> articles.getAdapter() != null && data(articles) == 3);
        assertEquals("供暖试水", text(articles, 2, R.id.ll_classroom_item_title));

        // Position 2 is the article without skipData, so the tap must work without a pageType.
        tapRow(articles, 2);
        Intent open = started(screen);
        assertEquals("data:text/html,a4", open.getStringExtra("h5Url"));
        Activity page = launch(open);
        View web = ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.ss_web_view)).getView();
        assertEquals("data:text/html,a4", shadowOf((WebView) web).getLastLoadedUrl());
    }
}
