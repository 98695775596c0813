// Stand-in for the backend's middle page endpoints (MiddlePageApi): the projects a leader picks from.
package com.braberel.manager.server;

import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MiddlePage {

    static void routes(StandInServer s) {
        // tasks: {…, communityId, type, status ("0" open), overdue}; the user's org's projects with open tasks of
        // the type, each with its count of open and overdue tasks
        s.on("butler/middlePage/taskProjects", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : communities(s, req.user)) {
                int open = 0, overdue = 0;
                for (JsonElement e : s.records("tasks")) {
                    JsonObject t = e.getAsJsonObject();
                    if (!str(t, "communityId").equals(str(c, "communityId")) || !str(t, "type").equals(req.param("type"))
                            || !"0".equals(str(t, "status"))) continue;
                    open++;
                    if (t.has("overdue") && t.get("overdue").getAsBoolean()) overdue++;
                }
                if (open == 0) continue;
                list.add(project(c, "待处理" + open + (overdue > 0 ? "，超时" + overdue : "")));
            }
            return ok(list);
        });
        // communities: {communityId, communityName, orgId, regionId, regionName, longitude, latitude}
        s.on("butler/middlePage/moduleProjects", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : communities(s, req.user)) list.add(project(c, ""));
            return ok(list);
        });
        // the user's org's project nearest to the position
        s.on("butler/middlePage/locationProject", req -> {
            double lng = Double.parseDouble(req.param("longitude")), lat = Double.parseDouble(req.param("latitude"));
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonObject c : communities(s, req.user)) {
                if (!c.has("longitude") || !c.has("latitude")) continue;
                double dx = c.get("longitude").getAsDouble() - lng, dy = c.get("latitude").getAsDouble() - lat;
                if (dx * dx + dy * dy < best) {
                    best = dx * dx + dy * dy;
                    nearest = c;
                }
            }
            return nearest == null ? error("101", "附近没有项目") : ok(project(nearest, ""));
        });
    }

    static List<JsonObject> communities(StandInServer s, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.records("communities")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "orgId").equals(str(user, "orgId"))) list.add(c);
        }
        return list;
    }

    /** A project as MiddlePageProject reads it; one without a region counts under "其他". */
    private static JsonObject project(JsonObject c, String taskCountStr) {
        JsonObject o = new JsonObject();
        o.addProperty("communityId", str(c, "communityId"));
        o.addProperty("communityName", str(c, "communityName"));
        o.addProperty("regionId", str(c, "regionId"));
        o.addProperty("regionName", str(c, "regionName").isEmpty() ? "其他" : str(c, "regionName"));
        o.addProperty("taskCountStr", taskCountStr);
        return o;
    }

    static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }
}
