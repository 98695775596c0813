// Stand-in for the backend's endpoints of the app's MainApi (core/main): the app version every screen checks.
package com.braberel.manager.server;

import static com.braberel.manager.server.StandInServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
    }
}
