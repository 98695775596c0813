// Stand-in for the backend's device warning endpoints (DeviceWarningApi, MainApi's warning categories).
package com.braberel.manager.server;

import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;
import static com.braberel.manager.server.StandInServer.paged;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class DeviceWarning {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] DEAL_STATUS = {"", "待处理", "直接处理", "工单处理中", "工单已处理"};
    private static final String[] WARNING_STATUS = {"", "未恢复", "已恢复"};

    static void routes(StandInServer s) {
        // deviceWarningCategories: {caseTypeId, caseTypeName, orgId}; the user's org's
        s.on("device/warning/category", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.records("deviceWarningCategories")) {
                JsonObject c = e.getAsJsonObject();
                if (!str(c, "orgId").equals(str(req.user, "orgId"))) continue;
                JsonObject o = new JsonObject();
                o.add("caseTypeId", c.get("caseTypeId"));
                o.add("caseTypeName", c.get("caseTypeName"));
                list.add(o);
            }
            return ok(list);
        });
        // deviceWarnings: {warningInfoId, communityId, deviceId, deviceName, deviceCode, productName, categoryId,
        // installSite, warningContent, warningLevel ("1" severe … "3" normal), warningTime, lastUpdateTime,
        // warningStatus ("1" unrestored, "2" restored), dealStatus ("1" to deal, "2" dealt directly, "3"/"4" work order
        // dealing/dealt), imageUrls [], sureContent, handleResult, dealTime}; the warnings of the user's org's
        // communities, filtered by category, level and deal status when given, latest first
        s.on("device/warning/list", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject w : warnings(s, req.user)) {
                if (!matches(req.param("deviceCategory"), str(w, "categoryId"))
                        || !matches(req.param("warningLevel"), str(w, "warningLevel"))
                        || !matches(req.param("dealStatus"), str(w, "dealStatus"))) continue;
                list.add(w);
            }
            list.sort(Comparator.comparing((JsonObject w) -> str(w, "warningTime")).reversed());
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject w : list) items.add(view(s, w));
            return paged(items, req);
        });
        s.on("device/warning/detail", req -> {
            JsonObject w = warning(s, req.user, req.param("warningInfoId"));
            return w == null ? error("101", "预警不存在") : ok(view(s, w));
        });
        // direct dealing: only a warning still to deal, with a description; pictures (a JSON array of paths) are kept
        s.on("device/warning", req -> {
            JsonObject w = warning(s, req.user, req.param("warningInfoId"));
            if (w == null) return error("101", "预警不存在");
            if (!"1".equals(str(w, "dealStatus"))) return error("101", "该预警已处理");
            String content = req.param("sureContent") == null ? "" : req.param("sureContent").trim();
            if (content.isEmpty()) return error("101", "请输入处理说明");
            w.addProperty("dealStatus", "2");
            w.addProperty("sureContent", content);
            w.addProperty("dealImageUrls", req.param("imageUrls"));
            w.addProperty("dealUserId", str(req.user, "userId"));
            w.addProperty("dealTime", LocalDateTime.now().format(TIME));
            return ok(null);
        });
    }

    private static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    private static List<JsonObject> warnings(StandInServer s, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.records("deviceWarnings")) {
            JsonObject w = e.getAsJsonObject();
            JsonObject c = s.find("communities", "communityId", str(w, "communityId"));
            if (c != null && str(c, "orgId").equals(str(user, "orgId"))) list.add(w);
        }
        return list;
    }

    private static JsonObject warning(StandInServer s, JsonObject user, String id) {
        for (JsonObject w : warnings(s, user)) if (str(w, "warningInfoId").equals(id)) return w;
        return null;
    }

    /** A warning as DeviceWarningItem/DeviceWarningDetail read it: its fields, its category's name and the status texts. */
    private static JsonObject view(StandInServer s, JsonObject w) {
        JsonObject o = w.deepCopy();
        o.addProperty("deviceCategory", str(s.find("deviceWarningCategories", "caseTypeId", str(w, "categoryId")), "caseTypeName"));
        o.addProperty("dealStatusStr", text(DEAL_STATUS, str(w, "dealStatus")));
        o.addProperty("warningStatusStr", text(WARNING_STATUS, str(w, "warningStatus")));
        return o;
    }

    private static String text(String[] texts, String code) {
        try {
            return texts[Integer.parseInt(code)];
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }
}
