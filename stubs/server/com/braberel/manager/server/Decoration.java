// Stand-in for the backend's decoration fee endpoint (DecorationManager.earnestRecordInfo).
package com.braberel.manager.server;

import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;

import com.google.gson.JsonObject;

class Decoration {

    static void routes(StandInServer s) {
        // earnestRecords: {decorationId, earnestMoney, freezeTime, freezeNo, furnishFeeName}
        s.on("xiangyuan/decoration/earnestRecordInfo", req -> {
            JsonObject record = s.find("earnestRecords", "decorationId", req.param("decorationId"));
            return record == null ? error("101", "暂无保证金记录") : ok(record);
        });
    }
}
