// Stand-in for the backend's settings endpoints (SettingsApiService, FeedbackLoader.FeedBackService).
package com.braberel.manager.server;

import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

class Settings {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    static void routes(StandInServer s) {
        // remindTypes: {type, typeName, category ("1" overdue, "2" to do, "3" plan)}; users: {reminders: [type…] switched on}
        s.on("butler/remind/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.records("remindTypes")) {
                JsonObject t = e.getAsJsonObject();
                if (!str(t, "category").equals(req.param("status"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("type", str(t, "type"));
                o.addProperty("typeName", str(t, "typeName"));
                o.addProperty("status", has(req.user, "reminders", str(t, "type")) ? "1" : "0");
                list.add(o);
            }
            return ok(list);
        });
        // types: a JSON array of every type switched on
        s.on("butler/remind/save", req -> {
            JsonArray types;
            try {
                types = JsonParser.parseString(req.param("types")).getAsJsonArray();
            } catch (RuntimeException e) {
                return error("101", "参数错误");
            }
            for (JsonElement type : types) {
                if (s.find("remindTypes", "type", type.getAsString()) == null) return error("101", "没有这种提醒：" + type.getAsString());
            }
            req.user.add("reminders", types);
            return ok(true);
        });
        // users: {isInvite, inviteCode}; the code is made on first asking and kept
        s.on("butler/user/inviteCode", req -> {
            if (!req.user.has("isInvite") || !req.user.get("isInvite").getAsBoolean()) return error("101", "没有生成邀请码的权限");
            if (str(req.user, "inviteCode").isEmpty()) {
                StringBuilder code = new StringBuilder();
                for (int i = 0; i < 8; i++) code.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
                req.user.addProperty("inviteCode", code.toString());
            }
            return ok(str(req.user, "inviteCode"));
        });
        // parkWifis: {communityId, wifiName, password}; the one of the user's community
        s.on("butler/park/wifi", req -> {
            JsonObject wifi = s.find("parkWifis", "communityId", str(req.user, "defCommunityId"));
            if (wifi == null) return error("101", "当前项目未设置园区WiFi");
            JsonObject o = new JsonObject();
            o.addProperty("wifiName", str(wifi, "wifiName"));
            o.addProperty("password", str(wifi, "password"));
            return ok(o);
        });
        // advices: {adviceId, userId, type, adviceTypeDetail, content, intime (yyyy-MM-dd HH:mm), imageUrls: […],
        //           replyContent, replyTime, replyImg: […]}; the user's of the type, newest first
        s.on("advice/list", req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.records("advices")) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "userId").equals(str(req.user, "userId")) && str(a, "type").equals(req.param("type"))) mine.add(a);
            }
            mine.sort(Comparator.comparing((JsonObject a) -> str(a, "intime")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject a : mine) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"adviceId", "intime", "content", "replyContent", "replyTime"}) o.addProperty(f, str(a, f));
                list.add(o);
            }
            return ok(list);
        });
        s.on("advice/detail", req -> {
            JsonObject a = s.find("advices", "adviceId", req.param("adviceId"));
            if (a == null || !str(a, "userId").equals(str(req.user, "userId"))) return error("101", "反馈不存在");
            JsonObject o = new JsonObject();
            for (String f : new String[]{"content", "adviceTypeDetail", "intime", "replyContent", "replyTime"}) o.addProperty(f, str(a, f));
            o.add("imageUrls", a.has("imageUrls") ? a.get("imageUrls") : new JsonArray());
            o.add("replyImg", a.has("replyImg") ? a.get("replyImg") : new JsonArray());
            return ok(o);
        });
        s.on("advice/add", req -> {
            String content = req.param("content"), detail = req.param("adviceTypeDetail");
            if (content == null || content.trim().isEmpty()) return error("101", "请输入反馈内容");
            if (!"1".equals(detail) && !"2".equals(detail) && !"3".equals(detail)) return error("101", "请选择反馈类型");
            JsonObject a = new JsonObject();
            a.addProperty("adviceId", UUID.randomUUID().toString().replace("-", ""));
            a.addProperty("userId", str(req.user, "userId"));
            a.addProperty("type", req.param("type"));
            a.addProperty("adviceTypeDetail", detail);
            a.addProperty("content", content.trim());
            a.addProperty("intime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            s.records("advices").add(a);
            return ok(true);
        });
    }

    static boolean has(JsonObject o, String field, String value) {
        JsonArray a = o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : null;
        return a != null && a.contains(new JsonPrimitive(value));
    }

    static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
