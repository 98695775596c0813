// Stand-in for the backend's endpoints of the app's MainApi (core/main): the app version every screen checks and its file, the community data a project switch reloads.
package com.braberel.manager.server;

import static com.braberel.manager.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

class Main {

    static void routes(StandInServer s) {
        // appVersions: {keyName, version (a number as a string), isForce ("0"/"1"), content, androidUpdateUrl}; the
        // highest version. Open: the launcher checks before anyone signs in.
        s.open("butler/main/getAppVersion", req -> {
            JsonObject latest = null;
            for (JsonElement r : s.records("appVersions")) {
                JsonObject v = r.getAsJsonObject();
                if (latest == null || Integer.parseInt(v.get("version").getAsString())
                        > Integer.parseInt(latest.get("version").getAsString())) latest = v;
            }
            return ok(latest);
        });
        // appVersions: {…, androidUpdateUrl (the server's address + "download/" + file name), apk (the file's bytes in
        // Base64)}: the file of a version. A download carries no token.
        s.files("download/", name -> {
            for (JsonElement r : s.records("appVersions")) {
                JsonObject v = r.getAsJsonObject();
                if (v.has("apk") && v.get("androidUpdateUrl").getAsString().endsWith("/download/" + name)) {
                    return Base64.getDecoder().decode(v.get("apk").getAsString());
                }
            }
            return null;
        });
        // communities: {…, expMemoList, groups: [{caseTypeId, caseTypeName}], serviceCenterName, serviceCenterRoomId,
        // houseUpdateTime}; the user's default community's (the app's calls through RetrofitManager name no community)
        s.on("butler/main/getGroupListAndExpLoc", req -> {
            JsonObject c = s.find("communities", "communityId", req.user.get("defCommunityId") == null ? "" : req.user.get("defCommunityId").getAsString());
            JsonObject o = new JsonObject();
            for (String field : new String[]{"expMemoList", "serviceCenterName", "serviceCenterRoomId", "houseUpdateTime"}) {
                if (c != null && c.has(field)) o.add(field, c.get(field));
            }
            o.add("group", c != null && c.has("groups") ? c.get("groups") : new JsonArray());
            return ok(o);
        });
    }
}
