// Stand-in for the backend's endpoints HomeActivity calls as it opens (FaceApi, PermissionManager, AdvServer).
package com.braberel.manager.server;

import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Home {

    static void routes(StandInServer s) {
        // businessValues: {orgId, businessKey, businessType, list: [value…]}; the body asks for [{businessKey, businessType}…]
        s.on("businessMould/businessValue/list", req -> {
            if (req.json == null || !req.json.isJsonArray()) return error("101", "参数错误");
            JsonArray answer = new JsonArray();
            for (JsonElement e : req.json.getAsJsonArray()) {
                JsonObject asked = e.getAsJsonObject();
                for (JsonElement r : s.records("businessValues")) {
                    JsonObject v = r.getAsJsonObject();
                    if (same(v, req.user, "orgId") && same(v, asked, "businessKey") && same(v, asked, "businessType")) {
                        JsonObject face = new JsonObject();
                        face.addProperty("businessKey", v.get("businessKey").getAsString());
                        face.addProperty("businessType", v.get("businessType").getAsString());
                        face.add("list", v.get("list"));
                        answer.add(face);
                    }
                }
            }
            return ok(answer);
        });
        // permissions: {userId, communityId, perType, skipType, url}; the user's in its community
        s.on("xiangyuan/permission/region", req -> {
            JsonArray answer = new JsonArray();
            for (JsonElement r : s.records("permissions")) {
                JsonObject p = r.getAsJsonObject();
                if (same(p, req.user, "userId") && p.get("communityId").getAsString().equals(req.user.get("defCommunityId").getAsString())) {
                    JsonObject dto = new JsonObject();
                    for (String f : new String[]{"perType", "skipType", "url"}) dto.add(f, p.get(f));
                    answer.add(dto);
                }
            }
            return ok(answer);
        });
        // adverts: {advertId, orgId, title, content, intime (yyyy-MM-dd HH:mm:ss), smallPic, skipUrl, focusType}; the org's latest
        s.on("butler/main/getAdvert", req -> {
            String size = req.param("size");
            if (size == null || !size.matches("\\d+,\\d+")) return error("101", "参数错误");
            JsonObject latest = null;
            for (JsonElement r : s.records("adverts")) {
                JsonObject a = r.getAsJsonObject();
                if (same(a, req.user, "orgId") && (latest == null
                        || a.get("intime").getAsString().compareTo(latest.get("intime").getAsString()) > 0)) latest = a;
            }
            return ok(latest);
        });
    }

    private static boolean same(JsonObject a, JsonObject b, String field) {
        return a.has(field) && b.has(field) && a.get(field).getAsString().equals(b.get(field).getAsString());
    }
}
