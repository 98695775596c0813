/*
 * Helpers shared by the items-area job tests. They seed and start a StandInServer and point the
 * app's clients at it, put the staff token where the app reads it, build activities from intents,
 * and poll for asynchronous answers. Call order matters: startServer must run before any activity
 * is built so the base URL and the cleared client take effect, and signedIn must run before a
 * test's first request. View lookups walk the tree from a given root and skip anything not shown,
 * so tests match only what is on screen.
 */
package com.braberel.manager.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.uama.retrofitmanager.RetrofitManager;
import com.braberel.manager.app.LMmanagerApplicaotion;
import com.braberel.manager.server.StandInServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wi.share.xiang.yuan.Server;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the items-area job tests share: the stand-in server with the area's records (a signed-in staff user whose
 * token the app holds), starting activities from the intents the app starts, waiting for the server's answers.
 */
final class ItemsTestSupport {

    /**
     * This is the token stored in the seeded staff user, which is built from this constant below.
     */
    static final String TOKEN = "tk-items";

    /**
     * Only static helpers, so there are no instances.
     */
    private ItemsTestSupport() {
    }

    static StandInServer startServer() throws Exception {
        // Gson's parseString reads leniently, which allows the unquoted keys and single-quoted
        // strings used here. The seeds are one staff user, one building with one unit, two rooms,
        // two owners with qrCodes and tokens, three goods, four borrow orders in statuses 0, 1 and
        // 2 (listed with ids out of order), two goods-out records and one earnest record.
        JsonObject records = JsonParser.parseString("{"
                + "users: [{userId: 's1', account: 'wangfang', userName: '王芳', userPhone: '13900000001', userType: 100,"
                + "  orgId: 'o1', defCommunityId: 'c1', token: '" + TOKEN + "'}],"
                + "buildings: [{buildingId: 'b1', buildingName: '1栋', communityId: 'c1', units: [{unitId: 'u1', unitName: '1单元'}]}],"
                + "rooms: [{roomId: 'r101', roomName: '101', unitId: 'u1', buildingId: 'b1'},"
                + "  {roomId: 'r102', roomName: '102', unitId: 'u1', buildingId: 'b1'}],"
                + "owners: [{ownerId: 'o1', ownerName: '赵敏', ownerNum: '13800000011', communityId: 'c1', roomId: 'r101',"
                + "    userToken: 'ot-zhao', qrCode: 'UQ-ZHAO'},"
                + "  {ownerId: 'o2', ownerName: '钱进', ownerNum: '13800000022', communityId: 'c1', roomId: 'r102',"
                + "    userToken: 'ot-qian', qrCode: 'UQ-QIAN'}],"
                + "goodsCategories: [{categoryId: 'k1', categoryName: '工具'}, {categoryId: 'k2', categoryName: '生活用品'}],"
                + "goods: [{goodsId: 'g1', categoryId: 'k1', goodsName: '梯子', goodsPicture: '', surplusNum: '5'},"
                + "  {goodsId: 'g2', categoryId: 'k1', goodsName: '电钻', goodsPicture: '', surplusNum: '1'},"
                + "  {goodsId: 'g3', categoryId: 'k2', goodsName: '雨伞', goodsPicture: '', surplusNum: '10'}],"
                + "borrowOrders: ["
                + "  {orderId: '1', lendStatus: '1', lendType: '1', lendUserId: 'o2', lendUserName: '钱进', lendUserMobile: '13800000022',"
                + "    lendUserRoomId: 'r102', lendUserRoomAddress: '1栋1单元102', planReturnTime: '2024-05-01 18:00', lendOutTime: '2024-04-30 09:00',"
                + "    orderGoodsList: [{goodsId: 'g3', goodsName: '雨伞', goodsPicture: '', lendNum: '2', noReturnNum: '2'}], returnRecords: []},"
                + "  {orderId: '2', lendStatus: '2', lendType: '2', lendUserName: '周杰', lendUserMobile: '13700000044', lendUserCompany: '绿城物业',"
                + "    planReturnTime: '2024-05-03 18:00', lendOutTime: '2024-05-01 09:00', returnTime: '2024-05-02 10:00',"
                + "    orderGoodsList: [{goodsId: 'g3', goodsName: '雨伞', goodsPicture: '', lendNum: '1', noReturnNum: '0'}],"
                + "    returnRecords: [{returnTime: '2024-05-02 10:00', remark: '雨伞x1'}]},"
                + "  {orderId: '4', lendStatus: '2', lendType: '2', lendUserName: '吴磊', lendUserMobile: '13700000066', lendUserCompany: '园林公司',"
                + "    planReturnTime: '2024-05-05 18:00', lendOutTime: '2024-05-04 09:00', returnTime: '2024-05-04 17:00',"
                + "    orderGoodsList: [{goodsId: 'g1', goodsName: '梯子', goodsPicture: '', lendNum: '1', noReturnNum: '0'}],"
                + "    returnRecords: [{returnTime: '2024-05-04 17:00', remark: '梯子x1'}]},"
                + "  {orderId: '3', lendStatus: '0', lendType: '1', lendUserId: 'o1', lendUserName: '赵敏', lendUserMobile: '13800000011',"
                + "    lendUserRoomId: 'r101', lendUserRoomAddress: '1栋1单元101', planReturnTime: '2099-01-01 18:00',"
                + "    orderGoodsList: [{goodsId: 'g2', goodsName: '电钻', goodsPicture: '', lendNum: '1', noReturnNum: '1'}], returnRecords: []}],"
                + "goodsOut: ["
                + "  {goodsOutId: '1', roomId: 'r101', roomAddress: '1栋1单元101', ownerId: 'o1', ownerName: '赵敏', ownerMobile: '13800000011',"
                + "    goods: '旧沙发', remark: '搬家', imageUrls: ['upload/sofa.jpg'], checkStatus: 0, outStatus: 1,"
                + "    planOutDate: '2024-06-01', planOutTime: '全天', passTime: '', qrCode: 'GO-1'},"
                + "  {goodsOutId: '2', roomId: 'r102', roomAddress: '1栋1单元102', ownerId: 'o2', ownerName: '钱进', ownerMobile: '13800000022',"
                + "    goods: '冰箱', remark: '', imageUrls: ['upload/fridge.jpg'], checkStatus: 1, outStatus: 1,"
                + "    planOutDate: '2024-06-02', planOutTime: '全天', passTime: '', qrCode: 'GO-2'}],"
                + "earnestRecords: [{decorationId: 'd1', earnestMoney: '2000', freezeTime: '2024-03-01 09:30',"
                + "  freezeNo: 'BZ20240301001', furnishFeeName: '装修保证金'}]"
                + "}").getAsJsonObject();
        StandInServer server = StandInServer.start(records);
        // Set before any client reads the base URL.
        System.setProperty(LMmanagerApplicaotion.BASE_URL_PROPERTY, server.baseUrl());
        // the property-service client builds its Retrofit once, on the address set when it is first used
        Field retrofit = Server.class.getDeclaredField("retrofit");
        // The field is private, so access has to be opened first.
        retrofit.setAccessible(true);
        // Cleared on the Server.I singleton so the next use builds it again on the new address.
        retrofit.set(Server.I, null);
        return server;
    }

    /** The app signed in as the staff user of the records: it holds the token it got at sign-in. */
    static void signedIn(StandInServer server) throws Exception {
        // Gives the property-service client the token for its requests.
        Server.I.setToken(TOKEN);
        Application app = RuntimeEnvironment.getApplication();
        // Checks by name which Application Robolectric built for this run.
        if (app.getClass().getName().equals("com.braberel.manager.app.LMmanagerApplicaotion")) {
            // Stores the token through the app's static putToken, called by reflection.
            Class.forName("com.braberel.manager.app.LMManagerSharePref").getMethod("putToken", String.class).invoke(null, TOKEN);
        } else {
            // while the app's Application is not built: its start-up set-up of the API client
            RetrofitManager.init(app, server.baseUrl(), () -> TOKEN, null, "102");
        }
    }

    /** Starts the activity of the intent. */
    static Activity launch(Intent intent) {
        Class<? extends Activity> type;
        try {
            // The intent has to name its component explicitly, because getComponent returns null
            // for an implicit intent.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // An unknown activity class fails the test as an assertion.
            throw new AssertionError(e);
        }
        ClickGuards.reset();
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Activity launch(String className, Intent extras) {
        // Copies the given intent, extras included, and aims it at the named class.
        return launch(new Intent(extras).setClassName(RuntimeEnvironment.getApplication(), className));
    }

    /** The next activity the given one starts (for a result or not), once the server has answered. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // peek does not consume the intent, so it is safe to poll with it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // get removes the intent, so each started intent is returned only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // This fails if the wait timed out with nothing started.
        assertNotNull("nothing started by " + activity.getClass().getSimpleName(), intent);
        return intent;
    }

    /**
     * Runs up to 200 rounds. Each round sleeps 25 ms of real time so background threads such as
     * network calls can progress, then advances the main looper by 100 ms. It returns silently on
     * timeout, about 5 s real, so callers assert afterwards.
     */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The shown texts of the views with the id under root, in layout order. */
    static List<String> texts(View root, int id) {
        // The walk is depth-first, which gives layout order.
        List<String> found = new ArrayList<>();
        collect(root, id, found, null);
        return found;
    }

    /** The first shown view with the id whose row (its largest ancestor holding no other such view) shows the text. */
    static View inRowWith(View root, int id, String text) {
        for (View v : views(root, id)) {
            View row = v;
            // The climb stops below root, and also at the first ancestor holding another view with
            // the id. In a list, a row's parent is the list, which holds every row's view, so the
            // climb stops at the row.
            while (row.getParent() instanceof ViewGroup && row.getParent() != root && views((View) row.getParent(), id).size() == 1) {
                row = (View) row.getParent();
            }
            // Returns the view with the id, not the row, so callers can click or read it.
            if (hasText(row, text)) return v;
        }
        return null;
    }

    private static List<View> views(View root, int id) {
        List<View> views = new ArrayList<>();
        collect(root, id, null, views);
        return views;
    }

    private static boolean hasText(View v, String text) {
        // Matches the whole text exactly, anywhere in the subtree.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void collect(View v, int id, List<String> texts, List<View> views) {
        // A subtree that is not shown is skipped entirely, along with its children.
        if (!v.isShown()) return;
        if (v.getId() == id) {
            // Only TextViews give text. Other views with the id are counted only as views.
            if (texts != null && v instanceof TextView) texts.add(((TextView) v).getText().toString());
            if (views != null) views.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, texts, views);
        }
    }

    static JsonObject record(StandInServer server, String kind, String field, String value) {
        JsonObject o = server.find(kind, field, value);
        // A missing record fails with the kind and value as the message.
        assertNotNull(kind + " " + value, o);
        return o;
    }

    static int surplus(StandInServer server, String goodsId) {
        // surplusNum is seeded as a string, and getAsInt parses it.
        return record(server, "goods", "goodsId", goodsId).get("surplusNum").getAsInt();
    }

    /** The code the server texted to the phone. */
    static String codeFor(StandInServer server, String phone) {
        for (JsonElement e : server.records("codes")) {
            // Returns the first code for the phone, and returns null until the server has sent
            // one, which is the condition the lend test polls for.
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) return e.getAsJsonObject().get("code").getAsString();
        }
        return null;
    }
}
