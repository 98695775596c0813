// Stand-in for the backend's park information endpoints (LifeService).
package com.braberel.manager.server;

import static com.braberel.manager.server.StandInServer.ok;
import static com.braberel.manager.server.StandInServer.paged;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Life {

    static void routes(StandInServer s) {
        // blueberryTypes: {type, orgId, codewordId, value}; the columns of a type in the user's org
        s.on("life/blueberry/type", req -> ok(columns(s, req.user, req.param("type"))));
        // blueberryArticles: {codewordId, title, picUrl, keywords, h5Url, skipData, viewCount, intime}; a column's
        // articles, latest first, each tagged with its column's name
        s.on("life/blueberry/list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : columns(s, req.user, req.param("type"))) {
                if (!str(c, "codewordId").equals(req.param("codewordId"))) continue;
                for (JsonElement e : s.records("blueberryArticles")) {
                    JsonObject a = e.getAsJsonObject();
                    if (!str(a, "codewordId").equals(str(c, "codewordId"))) continue;
                    JsonObject o = a.deepCopy();
                    o.add("type", c.get("value"));
                    list.add(o);
                }
            }
            list.sort((a, b) -> str(b, "intime").compareTo(str(a, "intime")));
            return paged(list, req);
        });
    }

    private static List<JsonObject> columns(StandInServer s, JsonObject user, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.records("blueberryTypes")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "type").equals(type) && str(c, "orgId").equals(str(user, "orgId"))) list.add(c);
        }
        return list;
    }

    private static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }
}
