// Stand-in for the backend's workbench endpoints (WorkbenchApi, MineApiService, the app list of the applications tab).
package com.braberel.manager.server;

import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Workbench {

    static void routes(StandInServer s) {
        // users: {…, sex, birthday, userActor, nickname, wifiName, haveAuthModifyPhone}; orgs: {orgId, orgName}
        s.on("butler/user/getUserInfo", req -> {
            JsonObject u = req.user, o = new JsonObject();
            JsonObject community = s.find("communities", "communityId", str(u, "defCommunityId"));
            JsonObject org = s.find("orgs", "orgId", str(u, "orgId"));
            o.addProperty("birthday", str(u, "birthday"));
            o.addProperty("communityName", str(community, "communityName"));
            o.addProperty("defCommunityId", str(u, "defCommunityId"));
            o.addProperty("greet", greet(LocalTime.now().getHour()));
            o.addProperty("headPicName", str(u, "userImgUrl"));
            o.addProperty("loginName", str(u, "account"));
            o.addProperty("mobileNum", str(u, "userPhone"));
            o.addProperty("nickname", str(u, "nickname"));
            o.addProperty("orgId", str(u, "orgId"));
            o.addProperty("orgName", str(org, "orgName"));
            o.addProperty("sex", str(u, "sex"));
            o.addProperty("userActor", str(u, "userActor"));
            o.addProperty("userId", str(u, "userId"));
            o.addProperty("userName", str(u, "userName"));
            o.addProperty("userType", str(u, "userType"));
            o.addProperty("wifiName", str(u, "wifiName"));
            o.addProperty("isSystemAdded", str(u, "isSystemAdded"));
            o.addProperty("haveAuthModifyPhone", u.has("haveAuthModifyPhone") && u.get("haveAuthModifyPhone").getAsBoolean());
            return ok(o);
        });
        // users: {idCardOpen, isInvite, isSteward, ocrOpen}
        s.on("butler/user/commonAuth", req -> {
            JsonObject o = new JsonObject();
            for (String flag : new String[]{"idCardOpen", "isInvite", "isSteward", "ocrOpen"}) {
                o.addProperty(flag, req.user.has(flag) && req.user.get(flag).getAsBoolean());
            }
            return ok(o);
        });
        // notices: {noticeId, title, orgId, readBy: [userId…]}; the user's org's notices not yet read
        s.on("notice/unreadCount", req -> {
            int count = 0;
            for (JsonElement e : s.records("notices")) {
                JsonObject n = e.getAsJsonObject();
                if (str(n, "orgId").equals(str(req.user, "orgId")) && !contains(n.getAsJsonArray("readBy"), str(req.user, "userId"))) count++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("unreadCount", String.valueOf(count));
            return ok(o);
        });
        // modules: {code, title, imgUrl, url, group}; users: {modules: [code…] the user may open, myApps: [code…] pinned}
        s.on("home/application", req -> {
            JsonArray allowed = req.user.getAsJsonArray("modules");
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonElement e : s.records("modules")) {
                JsonObject m = e.getAsJsonObject();
                if (contains(allowed, str(m, "code"))) groups.computeIfAbsent(str(m, "group"), g -> new JsonArray()).add(entry(s, req.user, m));
            }
            JsonArray all = new JsonArray();
            groups.forEach((name, list) -> {
                JsonObject g = new JsonObject();
                g.addProperty("moduleName", name);
                g.add("moduleList", list);
                all.add(g);
            });
            JsonArray common = new JsonArray();
            JsonArray mine = req.user.getAsJsonArray("myApps");
            if (mine != null) for (JsonElement code : mine) {
                JsonObject m = s.find("modules", "code", code.getAsString());
                if (m != null && contains(allowed, code.getAsString())) common.add(entry(s, req.user, m));
            }
            JsonObject o = new JsonObject();
            o.add("commonApplication", common);
            o.add("allApplication", all);
            return ok(o);
        });
        // codes: the pinned modules in order, comma separated
        s.on("my/application", req -> {
            String codes = req.param("codes");
            if (codes == null) return error("101", "参数错误");
            JsonArray mine = new JsonArray();
            for (String code : codes.split(",")) {
                if (code.isEmpty()) continue;
                if (!contains(req.user.getAsJsonArray("modules"), code)) return error("101", "无此应用权限：" + code);
                mine.add(code);
            }
            req.user.add("myApps", mine);
            return ok(true);
        });
        // tasks: {taskId, userId, type ("1" to do, "2" plan), pageId, title, status ("0" open, "1" finished), overdue, finishDate (yyyy-MM-dd)}
        s.on("butler/workbench/tasks", req -> {
            String type = req.param("type");
            Map<String, List<JsonObject>> byPage = new LinkedHashMap<>();
            for (JsonObject t : tasksOf(s, req.user)) {
                if (str(t, "type").equals(type)) byPage.computeIfAbsent(str(t, "pageId"), p -> new ArrayList<>()).add(t);
            }
            JsonArray list = new JsonArray();
            byPage.forEach((pageId, tasks) -> {
                int finished = 0, open = 0, overdue = 0;
                for (JsonObject t : tasks) {
                    if (finished(t)) finished++;
                    else {
                        open++;
                        if (t.has("overdue") && t.get("overdue").getAsBoolean()) overdue++;
                    }
                }
                JsonObject w = new JsonObject();
                w.addProperty("type", type);
                w.addProperty("title", str(tasks.get(0), "title"));
                w.addProperty("finishCount", String.valueOf(finished));
                w.addProperty("surplusCount", String.valueOf(open));
                JsonArray labels = new JsonArray();
                if (overdue > 0) labels.add(label("1", "超时" + overdue));
                if (open > 0) labels.add(label("0", "待处理" + open));
                w.add("label", labels);
                JsonObject skip = new JsonObject();
                skip.addProperty("pageId", pageId);
                w.add("skipData", skip);
                list.add(w);
            });
            return ok(list);
        });
        s.on("butler/workbench/finishCount", req -> {
            String today = LocalDate.now().toString();
            int count = 0;
            for (JsonObject t : tasksOf(s, req.user)) if (finished(t) && today.equals(str(t, "finishDate"))) count++;
            JsonObject o = new JsonObject();
            o.addProperty("finishCount", count);
            return ok(o);
        });
        s.on("butler/workbench/indicationCard", req -> {
            int open = 0, overdue = 0, finished = 0;
            for (JsonObject t : tasksOf(s, req.user)) {
                if (finished(t)) finished++;
                else {
                    open++;
                    if (t.has("overdue") && t.get("overdue").getAsBoolean()) overdue++;
                }
            }
            JsonArray cards = new JsonArray();
            cards.add(card("待处理任务", open));
            cards.add(card("超时任务", overdue));
            cards.add(card("已完成任务", finished));
            JsonObject o = new JsonObject();
            o.add("indicationCardInfo", cards);
            return ok(o);
        });
        // integrals: {userId, userName, mobileNum, headPicName, regionId, fixedIntegral, code (the resident's points code)}
        s.on("xiangyuan/integral/detail", req -> {
            JsonObject account = s.find("integrals", "code", req.param("token"));
            if (account == null) return error("101", "无效的积分码");
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> f : account.entrySet()) if (!f.getKey().equals("code")) o.add(f.getKey(), f.getValue());
            return ok(o);
        });
        s.on("xiangyuan/integral/deduct", req -> {
            JsonObject account = s.find("integrals", "code", req.param("token"));
            if (account == null || !str(account, "userId").equals(req.param("userId"))) return error("101", "无效的积分码");
            int points;
            try {
                points = Integer.parseInt(req.param("integral"));
            } catch (NumberFormatException e) {
                return error("101", "请输入正确的积分");
            }
            int left = account.get("fixedIntegral").getAsInt();
            if (points <= 0 || points > left) return error("101", "剩余积分不足");
            account.addProperty("fixedIntegral", left - points);
            return ok(true);
        });
    }

    static String greet(int hour) {
        return hour < 12 ? "上午好" : hour < 18 ? "下午好" : "晚上好";
    }

    static List<JsonObject> tasksOf(StandInServer s, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.records("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "userId").equals(str(user, "userId"))) list.add(t);
        }
        return list;
    }

    static boolean finished(JsonObject task) {
        return "1".equals(str(task, "status"));
    }

    /** modulePermissions: {userId, code, items {permission name: "1" or "0"}} what the user may do in a module. */
    private static JsonObject entry(StandInServer s, JsonObject user, JsonObject module) {
        JsonObject m = new JsonObject();
        for (String f : new String[]{"code", "title", "imgUrl", "url"}) m.addProperty(f, str(module, f));
        JsonObject items = new JsonObject();
        for (JsonElement e : s.records("modulePermissions")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "userId").equals(str(user, "userId")) && str(p, "code").equals(str(module, "code"))) items = p.getAsJsonObject("items");
        }
        m.add("items", items);
        return m;
    }

    private static JsonObject label(String styleType, String text) {
        JsonObject l = new JsonObject();
        l.addProperty("styleType", styleType);
        l.addProperty("text", text);
        return l;
    }

    private static JsonObject card(String name, int value) {
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        c.addProperty("value", value);
        return c;
    }

    static boolean contains(JsonArray array, String value) {
        if (array == null) return false;
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    /** A field as text, "" when the record or the field is missing. */
    static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }
}
