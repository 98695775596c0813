// Stand-in for the backend's goods-out endpoints (ItemOutManager and ItemOutService): register, list, check, let pass.
package com.braberel.manager.server;

import static com.braberel.manager.server.Records.empty;
import static com.braberel.manager.server.Records.num;
import static com.braberel.manager.server.Records.str;
import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;
import static com.braberel.manager.server.StandInServer.paged;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * goodsOut: {goodsOutId, roomId, roomAddress, ownerId, ownerName, ownerMobile, goods, remark, imageUrls (paths
 * relative to the API address), checkStatus (0 to check, 1 allowed, 2 prohibited), checkRemark, outStatus (1 not
 * out, 2 out), planOutDate, planOutTime, passTime, passRemark, qrCode (the pass code the owner app shows)}.
 */
class ItemOut {

    static void routes(StandInServer s) {
        s.on("xiangyuan/goodsOut/add", req -> {
            JsonObject body = req.json == null ? new JsonObject() : req.json.getAsJsonObject();
            JsonObject owner = s.find("owners", "ownerId", str(body, "userId"));
            if (owner == null || !str(owner, "roomId").equals(str(body, "roomId"))) return error("101", "该房屋下没有此业主");
            if (empty(str(body, "goods"))) return error("101", "请填写物品名称");
            if (!body.has("imageUrls") || body.getAsJsonArray("imageUrls").size() == 0) return error("101", "请上传物品图片");
            JsonObject record = new JsonObject();
            record.addProperty("goodsOutId", Records.nextId(s, "goodsOut", "goodsOutId"));
            record.addProperty("roomId", str(owner, "roomId"));
            record.addProperty("roomAddress", Records.address(s, str(owner, "roomId")));
            record.addProperty("ownerId", str(owner, "ownerId"));
            record.addProperty("ownerName", str(owner, "ownerName"));
            record.addProperty("ownerMobile", str(owner, "ownerNum"));
            record.addProperty("goods", str(body, "goods"));
            record.addProperty("remark", str(body, "remark"));
            record.add("imageUrls", body.getAsJsonArray("imageUrls"));
            record.addProperty("checkStatus", 0);
            record.addProperty("outStatus", 1);
            record.addProperty("planOutDate", LocalDate.now().format(Records.DAY));
            record.addProperty("planOutTime", "全天");
            record.addProperty("passTime", "");
            record.addProperty("qrCode", Records.code(12));
            s.records("goodsOut").add(record);
            return ok(true);
        });
        s.on("xiangyuan/goodsOut/list", req -> {
            List<JsonObject> list = new ArrayList<>();
            JsonArray all = s.records("goodsOut");
            String keyword = req.param("keyword");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject r = all.get(i).getAsJsonObject();
                if (!empty(req.param("outStatus")) && !req.param("outStatus").equals(str(r, "outStatus"))) continue;
                if (!empty(keyword) && !str(r, "goods").contains(keyword) && !str(r, "ownerName").contains(keyword)
                        && !str(r, "roomAddress").contains(keyword)) continue;
                list.add(answer(s, r));
            }
            return paged(list, req);
        });
        s.on("xiangyuan/goodsOut/detail", req -> {
            JsonObject r = s.find("goodsOut", "goodsOutId", req.param("goodsOutId"));
            return r == null ? error("101", "出门登记不存在") : ok(answer(s, r));
        });
        s.on("xiangyuan/goodsOut/scanDetail", req -> {
            JsonObject r = empty(req.param("qrCode")) ? null : s.find("goodsOut", "qrCode", req.param("qrCode"));
            if (r == null || num(r, "outStatus") != 1) return error("101", "放行码无效");
            return ok(answer(s, r));
        });
        s.on("xiangyuan/goodsOut/check", req -> {
            JsonObject body = req.json == null ? new JsonObject() : req.json.getAsJsonObject();
            JsonObject r = s.find("goodsOut", "goodsOutId", str(body, "id"));
            if (r == null || num(r, "checkStatus") != 0) return error("101", "该登记已审核");
            int status = num(body, "checkStatus");
            if (status != 1 && status != 2) return error("101", "审核结果错误");
            r.addProperty("checkStatus", status);
            r.addProperty("checkRemark", str(body, "remark"));
            return ok(true);
        });
        s.on("xiangyuan/goodsOut/pass", req -> {
            JsonObject body = req.json == null ? new JsonObject() : req.json.getAsJsonObject();
            String error = pass(s.find("goodsOut", "goodsOutId", str(body, "goodsOutId")), str(body, "remark"));
            return error == null ? ok(true) : error("101", error);
        });
        // the owner shows the pass code; their token says the owner is there
        s.on("xiangyuan/goodsOut/sureToOut", req -> {
            JsonObject r = s.find("goodsOut", "goodsOutId", req.param("goodsOutId"));
            if (r != null && !empty(req.param("userToken"))) {
                JsonObject owner = s.find("owners", "ownerId", str(r, "ownerId"));
                if (owner == null || !str(owner, "userToken").equals(req.param("userToken"))) return error("101", "业主二维码已失效");
            }
            String error = pass(r, req.param("remark"));
            return error == null ? ok(true) : error("101", error);
        });
    }

    private static String pass(JsonObject r, String remark) {
        if (r == null) return "出门登记不存在";
        if (num(r, "outStatus") != 1) return "物品已出门";
        if (num(r, "checkStatus") != 1) return "未允许出门";
        r.addProperty("outStatus", 2);
        r.addProperty("passTime", Records.now());
        r.addProperty("passRemark", remark == null ? "" : remark);
        return null;
    }

    /** The record as the app reads it: full picture addresses and the first as the icon. */
    private static JsonObject answer(StandInServer s, JsonObject r) {
        JsonObject o = r.deepCopy();
        o.remove("qrCode");
        JsonArray urls = new JsonArray();
        if (r.has("imageUrls")) for (JsonElement e : r.getAsJsonArray("imageUrls")) urls.add(s.baseUrl() + e.getAsString());
        o.add("imageUrls", urls);
        o.addProperty("goodsIcon", urls.size() == 0 ? "" : urls.get(0).getAsString());
        return o;
    }
}
