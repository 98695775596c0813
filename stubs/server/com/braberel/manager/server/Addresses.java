// Stand-in for the backend's community address and owner endpoints (MainService building/room/inviter lists) and the owner's universal QR code.
package com.braberel.manager.server;

import static com.braberel.manager.server.Records.str;
import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Addresses {

    static void routes(StandInServer s) {
        // buildings: {buildingId, buildingName, units [{unitId, unitName}]}
        s.on("butler/community/listBuildingInfoByIndex", req -> {
            JsonObject data = new JsonObject();
            data.add("buildings", s.records("buildings"));
            return ok(data);
        });
        // rooms: {roomId, roomName, unitId, buildingId}
        s.on("butler/community/listRoomByUnit", req -> {
            JsonArray rooms = new JsonArray();
            for (JsonElement e : s.records("rooms")) {
                JsonObject room = e.getAsJsonObject();
                if (str(room, "unitId").equals(req.param("unitId"))) {
                    JsonObject r = new JsonObject();
                    r.addProperty("roomId", str(room, "roomId"));
                    r.addProperty("roomName", str(room, "roomName"));
                    rooms.add(r);
                }
            }
            JsonObject data = new JsonObject();
            data.add("rooms", rooms);
            return ok(data);
        });
        // owners (see Search): here also {roomId, communityId, userToken (the owner's, as the owner app holds it), qrCode}
        StandInServer.Handler ownersOfRoom = req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.records("owners")) {
                JsonObject owner = e.getAsJsonObject();
                if (str(owner, "roomId").equals(req.param("roomId"))) {
                    JsonObject u = new JsonObject();
                    u.addProperty("userId", str(owner, "ownerId"));
                    u.addProperty("userName", str(owner, "ownerName"));
                    u.addProperty("userPhone", str(owner, "ownerNum"));
                    u.addProperty("communityId", str(owner, "communityId"));
                    list.add(u);
                }
            }
            return ok(list);
        };
        s.on("butler/owner/inviterList", ownersOfRoom);
        s.on("butler/owner/inviterListIncludeExpUsers", ownersOfRoom);
        // the code the owner app shows stands for the owner: room, name and the owner's token
        s.on("butler/universalQrcode/userInfo", req -> {
            JsonObject owner = s.find("owners", "qrCode", req.param("qrCode"));
            if (owner == null || Records.empty(req.param("qrCode"))) return error("101", "无法识别的二维码");
            JsonObject info = new JsonObject();
            info.addProperty("roomId", str(owner, "roomId"));
            info.addProperty("roomAddress", Records.address(s, str(owner, "roomId")));
            info.addProperty("userId", str(owner, "ownerId"));
            info.addProperty("userName", str(owner, "ownerName"));
            info.addProperty("userToken", str(owner, "userToken"));
            return ok(info);
        });
    }
}
