// Stand-in for the backend's switch address endpoint (SwitchAddressApi): the user's org's address tree.
package com.braberel.manager.server;

import static com.braberel.manager.server.MiddlePage.communities;
import static com.braberel.manager.server.MiddlePage.str;
import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class SwitchAddress {

    static void routes(StandInServer s) {
        // subsidiaries: {subsidiaryId, subsidiaryName, orgId, regionId, regionName}; projectGroups: {projectGroupId,
        // projectGroupName, subsidiaryId}; communities: {…, subsidiaryId, projectGroupId (none when not in a group),
        // regionId, regionName}. type 1: projects by region, 2: project groups by subsidiary, 3: subsidiaries by
        // region, each with its projects in no group
        s.on("butler/user/switchAddressList", req -> {
            List<JsonObject> list = new ArrayList<>();
            String type = req.param("type");
            if ("1".equals(type)) {
                for (JsonObject c : communities(s, req.user)) {
                    list.add(item(str(c, "regionId"), str(c, "regionName"), str(c, "communityId"), str(c, "communityName")));
                }
            } else if ("2".equals(type)) {
                for (JsonObject sub : subsidiaries(s, req.user)) {
                    for (JsonElement e : s.records("projectGroups")) {
                        JsonObject g = e.getAsJsonObject();
                        if (!str(g, "subsidiaryId").equals(str(sub, "subsidiaryId"))) continue;
                        list.add(item(str(sub, "subsidiaryId"), str(sub, "subsidiaryName"), str(g, "projectGroupId"), str(g, "projectGroupName")));
                    }
                }
            } else if ("3".equals(type)) {
                for (JsonObject sub : subsidiaries(s, req.user)) {
                    JsonObject o = item(str(sub, "regionId"), str(sub, "regionName"), str(sub, "subsidiaryId"), str(sub, "subsidiaryName"));
                    JsonArray uncombined = new JsonArray();
                    for (JsonObject c : communities(s, req.user)) {
                        if (!str(c, "subsidiaryId").equals(str(sub, "subsidiaryId")) || !str(c, "projectGroupId").isEmpty()) continue;
                        JsonObject u = new JsonObject();
                        u.addProperty("communityId", str(c, "communityId"));
                        u.addProperty("communityName", str(c, "communityName"));
                        uncombined.add(u);
                    }
                    o.add("uncombinedCommunityList", uncombined);
                    list.add(o);
                }
            } else {
                return error("101", "地址类型错误");
            }
            list.sort(Comparator.comparing((JsonObject o) -> str(o, "groupNo")));
            for (int i = 0; i < list.size(); i++) list.get(i).addProperty("position", String.valueOf(i));
            return ok(list);
        });
    }

    private static List<JsonObject> subsidiaries(StandInServer s, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.records("subsidiaries")) {
            JsonObject sub = e.getAsJsonObject();
            if (str(sub, "orgId").equals(str(user, "orgId"))) list.add(sub);
        }
        return list;
    }

    /** One address as SwitchAddressItem reads it, under its group (groupNo, groupName). */
    private static JsonObject item(String groupNo, String groupName, String addressId, String addressName) {
        JsonObject o = new JsonObject();
        o.addProperty("isChecked", false);
        o.addProperty("groupNo", groupNo);
        o.addProperty("groupName", groupName);
        o.addProperty("addressId", addressId);
        o.addProperty("addressName", addressName);
        o.add("uncombinedCommunityList", new JsonArray());
        return o;
    }
}
