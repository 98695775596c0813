// Stand-in for the backend's personal-info endpoints (MineService: role permissions, birthday, sex, picture, phone).
package com.braberel.manager.server;

import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.Map;

class Mine {

    /** Codes sent to a new phone number have type "2" (see SignIn's send/code). */
    private static final String CHANGE_PHONE = "2";

    static void routes(StandInServer s) {
        // users: {userActor, modules: [code…]}; modules: {code, title, group}: the user's modules by group
        s.on("butler/user/listMenuByUserId", req -> {
            Map<String, StringBuilder> groups = new LinkedHashMap<>();
            JsonArray allowed = req.user.has("modules") ? req.user.getAsJsonArray("modules") : new JsonArray();
            for (JsonElement e : s.records("modules")) {
                JsonObject m = e.getAsJsonObject();
                if (!allowed.contains(m.get("code"))) continue;
                StringBuilder titles = groups.computeIfAbsent(Settings.str(m, "group"), g -> new StringBuilder());
                titles.append(titles.length() == 0 ? "" : "、").append(Settings.str(m, "title"));
            }
            JsonArray function = new JsonArray();
            groups.forEach((name, titles) -> {
                JsonObject f = new JsonObject();
                f.addProperty("name", name);
                f.addProperty("child", titles.toString());
                function.add(f);
            });
            JsonObject o = new JsonObject();
            o.addProperty("roleName", Settings.str(req.user, "userActor"));
            o.add("function", function);
            return ok(o);
        });
        s.on("butler/user/modify/birthday", req -> {
            String birthday = req.param("birthday");
            try {
                if (LocalDate.parse(birthday).isAfter(LocalDate.now())) return error("101", "生日不能晚于今天");
            } catch (DateTimeParseException | NullPointerException e) {
                return error("101", "生日格式不正确");
            }
            req.user.addProperty("birthday", birthday);
            return ok(true);
        });
        // sex: "1" male, "2" female
        s.on("butler/user/modify/sex", req -> {
            String sex = req.param("sex");
            if (!"1".equals(sex) && !"2".equals(sex)) return error("101", "参数错误");
            req.user.addProperty("sex", sex);
            return ok(true);
        });
        // picUrl: a picture uploaded before (the uploader's path)
        s.on("butler/user/modify/picture", req -> {
            String picUrl = req.param("picUrl");
            if (picUrl == null || picUrl.isEmpty()) return error("101", "请选择头像");
            req.user.addProperty("userImgUrl", picUrl);
            return ok(picUrl);
        });
        // users: {haveAuthModifyPhone}; the code was sent to the new number
        s.on("butler/user/modify/phone", req -> {
            String newPhone = req.param("newPhone");
            if (!req.user.has("haveAuthModifyPhone") || !req.user.get("haveAuthModifyPhone").getAsBoolean()) return error("101", "没有修改手机号的权限");
            if (!Settings.str(req.user, "userPhone").equals(req.param("oldPhone"))) return error("101", "原手机号不正确");
            if (s.find("users", "userPhone", newPhone) != null) return error("101", "该手机号已被使用");
            if (!Password.code(s, newPhone, CHANGE_PHONE, req.param("verCode"), true)) return error("101", "验证码错误");
            req.user.addProperty("userPhone", newPhone);
            return ok(true);
        });
    }
}
