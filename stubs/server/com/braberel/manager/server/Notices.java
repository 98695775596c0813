// Stand-in for the backend's notice endpoints (NoticeApiService: list, read, detail).
package com.braberel.manager.server;

import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;
import static com.braberel.manager.server.StandInServer.paged;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Notices {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static void routes(StandInServer s) {
        // notices: {noticeId, orgId, title, summary, content (HTML), imgUrl, createTime (yyyy-MM-dd HH:mm), noticeScope,
        //           sendType, sign ("1": to be signed), skipData (JSON text), readBy: [userId…], signedBy: [userId…]}
        // noticeType true: only the unread ones; newest first
        s.on("notice/list", req -> {
            boolean unreadOnly = Boolean.parseBoolean(req.param("noticeType"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.records("notices")) {
                JsonObject n = e.getAsJsonObject();
                if (!str(n, "orgId").equals(str(req.user, "orgId"))) continue;
                if (unreadOnly && has(n, "readBy", str(req.user, "userId"))) continue;
                list.add(item(n, req.user));
            }
            list.sort(Comparator.comparing((JsonObject n) -> str(n, "intime")).reversed());
            return paged(list, req);
        });
        s.on("notice/read", req -> {
            JsonObject n = notice(s, req);
            if (n == null) return error("101", "通知不存在");
            String userId = str(req.user, "userId");
            if (!n.has("readBy")) n.add("readBy", new JsonArray());
            if (!has(n, "readBy", userId)) n.getAsJsonArray("readBy").add(userId);
            return ok(true);
        });
        s.on("notice/detail", req -> {
            JsonObject n = notice(s, req);
            return n == null ? error("101", "通知不存在") : ok(item(n, req.user));
        });
    }

    /** The notice of the request's noticeId, if the user's org has it. */
    private static JsonObject notice(StandInServer s, StandInServer.Req req) {
        JsonObject n = s.find("notices", "noticeId", req.param("noticeId"));
        return n != null && str(n, "orgId").equals(str(req.user, "orgId")) ? n : null;
    }

    /** The notice as the app reads it (NoticeItemBean), with the user's read and sign state. */
    private static JsonObject item(JsonObject n, JsonObject user) {
        String userId = str(user, "userId");
        JsonObject o = new JsonObject();
        o.addProperty("noticeId", str(n, "noticeId"));
        o.addProperty("noticeTitle", str(n, "title"));
        o.addProperty("noticeSummary", str(n, "summary"));
        o.addProperty("noticeContent", str(n, "content"));
        o.addProperty("imgUrl", str(n, "imgUrl"));
        o.addProperty("intime", str(n, "createTime"));
        o.addProperty("passTimeStr", passTime(str(n, "createTime")));
        o.addProperty("noticeScope", str(n, "noticeScope"));
        o.addProperty("sendType", str(n, "sendType"));
        o.addProperty("sign", str(n, "sign"));
        o.addProperty("signStatus", !"1".equals(str(n, "sign")) ? 0 : has(n, "signedBy", userId) ? 2 : 1);
        o.addProperty("isRead", has(n, "readBy", userId) ? 1 : 0);
        o.addProperty("skipData", str(n, "skipData"));
        return o;
    }

    /** How long ago: minutes, hours or days, else the date. */
    private static String passTime(String createTime) {
        if (createTime.isEmpty()) return "";
        Duration d = Duration.between(LocalDateTime.parse(createTime, TIME), LocalDateTime.now());
        if (d.toMinutes() < 1) return "刚刚";
        if (d.toHours() < 1) return d.toMinutes() + "分钟前";
        if (d.toDays() < 1) return d.toHours() + "小时前";
        if (d.toDays() < 30) return d.toDays() + "天前";
        return createTime.substring(0, 10);
    }

    private static boolean has(JsonObject o, String field, String value) {
        JsonArray a = o.has(field) ? o.getAsJsonArray(field) : null;
        return a != null && a.contains(new JsonPrimitive(value));
    }

    private static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
