// Stand-in for the backend's activity sign-in endpoints (ActivitySignService).
package com.braberel.manager.server;

import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;
import static com.braberel.manager.server.StandInServer.paged;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ActivitySign {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static void routes(StandInServer s) {
        // activities: {activityId, orgId, activityName, activityTime, activityAddress}; the user's org's
        s.on("wgHotActiveActionV36!getHotActiveList.action", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : activities(s, req.user)) {
                JsonObject o = new JsonObject();
                o.add("activityId", a.get("activityId"));
                o.add("activityName", a.get("activityName"));
                list.add(o);
            }
            return ok(list);
        });
        // activityJoins: {qrCode, activityId, joinUserName, joinUserPhone, joinUserImgUrl, signInTime (null until signed)};
        // filtered by activityId and by a part of joinUserName, latest sign-in first, not signed in last
        s.on("activity/getButlerAppSignInList", req -> {
            String activityId = req.param("activityId"), name = req.param("joinUserName");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : activities(s, req.user)) {
                if (activityId != null && !activityId.equals(str(a, "activityId"))) continue;
                for (JsonElement e : s.records("activityJoins")) {
                    JsonObject j = e.getAsJsonObject();
                    if (!str(j, "activityId").equals(str(a, "activityId"))) continue;
                    if (name != null && !str(j, "joinUserName").contains(name)) continue;
                    list.add(join(a, j));
                }
            }
            list.sort(Comparator.comparing((JsonObject j) -> str(j, "signInTime")).reversed());
            return paged(list, req);
        });
        s.on("activity/getSignInfoByJoinCode", req -> {
            JsonObject j = s.find("activityJoins", "qrCode", req.param("joinCode"));
            JsonObject a = j == null ? null : activity(s, req.user, str(j, "activityId"));
            if (a == null) return error("101", "报名码无效");
            return ok(join(a, j));
        });
        s.on("activity/signActivityByJoinCode", req -> {
            JsonObject j = s.find("activityJoins", "qrCode", req.param("joinCode"));
            JsonObject a = j == null ? null : activity(s, req.user, str(j, "activityId"));
            if (a == null) return error("101", "报名码无效");
            if (!str(j, "signInTime").isEmpty()) return error("101", "已签到，请勿重复签到");
            j.addProperty("signInTime", LocalDateTime.now().format(TIME));
            return ok(join(a, j));
        });
    }

    private static List<JsonObject> activities(StandInServer s, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.records("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "orgId").equals(str(user, "orgId"))) list.add(a);
        }
        return list;
    }

    private static JsonObject activity(StandInServer s, JsonObject user, String activityId) {
        for (JsonObject a : activities(s, user)) if (str(a, "activityId").equals(activityId)) return a;
        return null;
    }

    /** One join as ActivityBean reads it: the join's fields and its activity's. */
    private static JsonObject join(JsonObject activity, JsonObject join) {
        JsonObject o = join.deepCopy();
        for (String f : new String[]{"activityName", "activityTime", "activityAddress"}) o.add(f, activity.get(f));
        return o;
    }

    private static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }
}
