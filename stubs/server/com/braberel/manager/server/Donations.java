// Stand-in for the backend's donation endpoint (DonateService.addDonate): saves a new or edited donation record.
package com.braberel.manager.server;

import static com.braberel.manager.server.Records.empty;
import static com.braberel.manager.server.Records.num;
import static com.braberel.manager.server.Records.str;
import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * donations: {id, communityId, userId, userName, houseId, roomName, donationTime, imgs, details [{resName, type,
 * unit, amount, remark}], registrantId}.
 */
class Donations {

    static void routes(StandInServer s) {
        s.on("butler/donation/save", req -> {
            JsonObject body = req.json == null ? new JsonObject() : req.json.getAsJsonObject();
            JsonObject owner = s.find("owners", "ownerId", str(body, "userId"));
            if (owner == null || !str(owner, "roomId").equals(str(body, "houseId"))) return error("101", "请选择业主信息");
            if (empty(str(body, "intime"))) return error("101", "请选择捐赠时间");
            if (!body.has("details") || body.getAsJsonArray("details").size() == 0) return error("101", "请填写捐赠物");
            for (JsonElement e : body.getAsJsonArray("details")) {
                JsonObject d = e.getAsJsonObject();
                if (empty(str(d, "resName")) || empty(str(d, "unit")) || num(d, "amount") < 1) return error("101", "捐赠物信息不完整");
            }
            JsonObject record = empty(str(body, "id")) ? null : s.find("donations", "id", str(body, "id"));
            if (record == null) {
                if (!empty(str(body, "id"))) return error("101", "捐赠记录不存在");
                record = new JsonObject();
                record.addProperty("id", Records.nextId(s, "donations", "id"));
                record.addProperty("registrantId", str(req.user, "userId"));
                s.records("donations").add(record);
            }
            record.addProperty("communityId", str(owner, "communityId"));
            record.addProperty("userId", str(owner, "ownerId"));
            record.addProperty("userName", str(owner, "ownerName"));
            record.addProperty("houseId", str(owner, "roomId"));
            record.addProperty("roomName", Records.address(s, str(owner, "roomId")));
            record.addProperty("donationTime", str(body, "intime"));
            record.addProperty("imgs", str(body, "imgs"));
            record.add("details", body.getAsJsonArray("details"));
            return ok(str(record, "id"));
        });
    }
}
