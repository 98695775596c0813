// Stand-in for the backend's work-order endpoints around the orders (MainService of ui/home/main): projects, repair classes, a new report, my order list, messages, the workbench's counters and duty, the worker's place and the app version.
package com.braberel.manager.server;

import static com.braberel.manager.server.Records.empty;
import static com.braberel.manager.server.Records.str;
import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * repairClasses: {id, pid ("0" at level 1), class_level, name, standard_duration (hours), standard_price, orderType
 * (1 public repair, 2 in-home repair: the reporter's name and phone are asked), source_type, communityId (empty: every
 * project)}. messages: {id (a number), userId, msg_title, msg_content, msg_type, business_type, business_id, msg_url,
 * read_flag ("0" unread, "1" read), create_time}. users: {…, workStatus (0 working, 1 resting), latitude, longitude}.
 * workerAppVersions: {version ("1.0.5"), verInfo, isEnforceUPdate, androidURL}.
 */
class WorkOrders {

    static void routes(StandInServer s) {
        // projects: the communities of the user's org
        s.on("old/AppWorkerAction!queryProject.action", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : communities(s, req.user)) {
                JsonObject p = new JsonObject();
                p.addProperty("id", str(c, "communityId"));
                p.addProperty("community_name", str(c, "communityName"));
                list.add(p);
            }
            return ok(list);
        });
        s.on("old/AppWorkerAction!queryRepairClass.action", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : classes(s, req.user)) {
                if (!str(c, "class_level").equals(req.param("class_level"))) continue;
                if (!empty(req.param("pid")) && !str(c, "pid").equals(req.param("pid"))) continue;
                if (!empty(req.param("id")) && !str(c, "id").equals(req.param("id"))) continue;
                if (!empty(req.param("communityId")) && !str(c, "communityId").isEmpty() && !str(c, "communityId").equals(req.param("communityId"))) continue;
                if (!empty(req.param("source_type")) && !str(c, "source_type").isEmpty() && !str(c, "source_type").contains(req.param("source_type"))) continue;
                list.add(repairClass(c));
            }
            return ok(list);
        });
        // the whole tree, kept by the app for use without a network
        s.on("old/repairClassAction!treeList2.action", req -> ok(children(classes(s, req.user), "0")));
        s.on("old/AppWorkerAction!saveRepairOrder.action", req -> {
            String communityId = req.param("communityId");
            JsonObject c = s.find("communities", "communityId", communityId);
            if (c == null || !str(c, "orgId").equals(str(req.user, "orgId"))) return error("101", "请选择项目");
            JsonObject cls = s.find("repairClasses", "id", req.param("orderCategory"));
            if (cls == null || !"3".equals(str(cls, "class_level"))) return error("101", "报修分类不能为空");
            if (empty(req.param("repairAddress"))) return error("101", "报修地址不能为空");
            if (empty(req.param("repairContent"))) return error("101", "报修描述不能为空");
            boolean inHome = "2".equals(str(cls, "orderType"));
            if (inHome && (empty(req.param("postUser")) || empty(req.param("postUserPhone")))) return error("101", "报修人不能为空");
            String id = Records.nextId(s, "repairOrders", "ro_id");
            JsonObject o = new JsonObject();
            o.addProperty("ro_id", id);
            o.addProperty("status", "1");
            o.addProperty("gdlx", "1");
            o.addProperty("communityId", communityId);
            o.addProperty("order_serial_number", "BX" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + id);
            o.addProperty("order_category", str(cls, "id"));
            o.addProperty("repair_address", req.param("repairAddress"));
            o.addProperty("repair_content", req.param("repairContent"));
            o.addProperty("source_type", "1");
            o.addProperty("repair_type_value", inHome ? "入户维修" : "公共维修");
            o.addProperty("isOpenPay", inHome ? "1" : "0");
            String created = req.param("create_time");
            o.addProperty("create_time", RepairOrders.time(created) == null ? LocalDateTime.now().format(RepairOrders.SECONDS) : created);
            o.addProperty("post_user", inHome ? req.param("postUser") : str(req.user, "userName"));
            o.addProperty("post_user_phone", inHome ? req.param("postUserPhone") : str(req.user, "userPhone"));
            BigDecimal hours = new BigDecimal(str(cls, "standard_duration").isEmpty() ? "0" : str(cls, "standard_duration"));
            BigDecimal fee = hours.multiply(new BigDecimal(str(cls, "standard_price").isEmpty() ? "0" : str(cls, "standard_price")));
            o.addProperty("service_money", RepairOrders.money(fee));
            o.addProperty("orderMoney", RepairOrders.money(fee));
            o.addProperty("finish_duration", hours.multiply(BigDecimal.valueOf(3600)).longValue());
            JsonArray pictures = new JsonArray();
            if (!empty(req.param("picList"))) for (String p : req.param("picList").split(",")) pictures.add(p);
            o.add("pictures", pictures);
            for (String f : new String[]{"deviceId", "content_id", "partol_log_id"}) if (!empty(req.param(f))) o.addProperty(f, req.param(f));
            o.addProperty("createdBy", str(req.user, "userId"));
            RepairOrders.log(o, req.user, "创建报修");
            s.records("repairOrders").add(o);
            return ok(id);
        });
        // my orders: those the user handles or reported, latest first
        s.on("old/AppWorkerAction!queryOrderListById.action", req -> {
            List<JsonObject> mine = new ArrayList<>();
            String me = str(req.user, "userId");
            for (JsonElement e : s.records("repairOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (me.equals(str(o, "handlerId")) || me.equals(str(o, "createdBy"))) mine.add(o);
            }
            mine.sort((a, b) -> str(b, "create_time").compareTo(str(a, "create_time")));
            JsonArray list = new JsonArray();
            for (JsonObject o : mine) {
                JsonObject cls = s.find("repairClasses", "id", str(o, "order_category"));
                JsonObject c = s.find("communities", "communityId", str(o, "communityId"));
                JsonObject m = new JsonObject();
                m.addProperty("device_name", !str(o, "device_name").isEmpty() ? str(o, "device_name") : str(cls, "name"));
                if (!str(o, "serial_num").isEmpty()) m.addProperty("device_num", str(o, "serial_num"));
                m.addProperty("order_status", RepairOrders.STATUS[Integer.parseInt(str(o, "status"))]);
                m.addProperty("order_type", new String[]{"", "维修", "维保", "巡检"}[Integer.parseInt(RepairOrders.gdlx(o))]);
                m.addProperty("repair_address", str(c, "communityName") + str(o, "repair_address"));
                m.addProperty("create_time", str(o, "create_time"));
                list.add(m);
            }
            return ok(list);
        });
        s.on("old/AppWorkerAction!getAppMessage.action", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.records("messages")) {
                JsonObject m = e.getAsJsonObject();
                String read = str(m, "read_flag").isEmpty() ? "0" : str(m, "read_flag");
                if (str(m, "userId").equals(str(req.user, "userId")) && (empty(req.param("read_flag")) || read.equals(req.param("read_flag")))) list.add(m);
            }
            list.sort((a, b) -> str(b, "create_time").compareTo(str(a, "create_time")));
            return ok(list);
        });
        s.on("old/AppWorkerAction!updateMessage.action", req -> {
            JsonObject m = s.find("messages", "id", req.param("id"));
            if (m == null || !str(m, "userId").equals(str(req.user, "userId"))) return error("101", "消息不存在");
            m.addProperty("read_flag", "1");
            return ok(null);
        });
        s.on("old/AppWorkerAction!workerIn.action", req -> {
            JsonObject w = new JsonObject();
            w.addProperty("company", str(s.find("orgs", "orgId", str(req.user, "orgId")), "orgName"));
            w.addProperty("work_status", str(req.user, "workStatus").isEmpty() ? 0 : Integer.parseInt(str(req.user, "workStatus")));
            JsonArray list = new JsonArray();
            list.add(w);
            return ok(list);
        });
        s.on("old/workbenchAction!workingOrRest.action", req -> {
            String status = req.param("workStatus");
            if (!"0".equals(status) && !"1".equals(status)) return error("101", "参数错误");
            req.user.addProperty("workStatus", status);
            return ok(new JsonArray());
        });
        s.on("old/workbenchAction!countData.action", req -> {
            String me = str(req.user, "userId"), today = LocalDate.now().toString(), month = today.substring(0, 7);
            int all = 0, monthDone = 0, incept = 0, pushed = 0, waiting = 0, dealing = 0, over = 0;
            BigDecimal income = BigDecimal.ZERO;
            for (JsonElement e : s.records("repairOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (!me.equals(str(o, "handlerId"))) continue;
                String st = str(o, "status");
                all++;
                if ("5".equals(st)) {
                    if (str(o, "end_deal_time").startsWith(month)) monthDone++;
                    income = income.add(new BigDecimal(str(o, "service_money").isEmpty() ? "0" : str(o, "service_money")));
                }
                if (str(o, "incept_time").startsWith(today)) incept++;
                if (str(o, "dispatch_time").startsWith(today)) pushed++;
                if ("2".equals(st)) waiting++;
                if ("3".equals(st)) dealing++;
                if (!str(o, "overtime_status").isEmpty() && ("2".equals(st) || "3".equals(st))) over++;
            }
            JsonObject orderNum = new JsonObject(), todayOrder = new JsonObject(), statusNum = new JsonObject(), data = new JsonObject();
            orderNum.addProperty("all_orders", String.valueOf(all));
            orderNum.addProperty("month_orders", String.valueOf(monthDone));
            orderNum.addProperty("service_money", RepairOrders.money(income));
            todayOrder.addProperty("incept_orders", String.valueOf(incept));
            todayOrder.addProperty("push_orders", String.valueOf(pushed));
            statusNum.addProperty("wait_deal_orders", String.valueOf(waiting));
            statusNum.addProperty("now_deal_orders", String.valueOf(dealing));
            statusNum.addProperty("over_deal_orders", String.valueOf(over));
            data.add("orderNum", orderNum);
            data.add("todayOrder", todayOrder);
            data.add("orderStatusNum", statusNum);
            return ok(data);
        });
        s.on("old/AppWorkerAction!saveLongitude.action", req -> {
            try {
                double lat = Double.parseDouble(req.param("latitude")), lng = Double.parseDouble(req.param("longitude"));
                req.user.addProperty("latitude", lat);
                req.user.addProperty("longitude", lng);
            } catch (RuntimeException e) {
                return error("101", "定位信息有误");
            }
            if (!empty(req.param("equipmentId"))) req.user.addProperty("equipmentId", req.param("equipmentId"));
            return ok(null);
        });
        // the highest version ("1.10.2" above "1.9.9")
        s.on("old/version/appVersion.txt", req -> {
            JsonObject latest = null;
            for (JsonElement e : s.records("workerAppVersions")) {
                JsonObject v = e.getAsJsonObject();
                if (latest == null || compareVersions(str(v, "version"), str(latest, "version")) > 0) latest = v;
            }
            return latest == null ? error("101", "暂无版本信息") : ok(latest);
        });
    }

    static List<JsonObject> communities(StandInServer s, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.records("communities")) {
            if (str(e.getAsJsonObject(), "orgId").equals(str(user, "orgId"))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The classes of every project and those of the user's org's projects. */
    static List<JsonObject> classes(StandInServer s, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.records("repairClasses")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject community = s.find("communities", "communityId", str(c, "communityId"));
            if (str(c, "communityId").isEmpty() || str(community, "orgId").equals(str(user, "orgId"))) list.add(c);
        }
        return list;
    }

    static JsonObject repairClass(JsonObject c) {
        JsonObject r = new JsonObject();
        for (String f : new String[]{"id", "pid", "name", "source_type"}) r.addProperty(f, str(c, f));
        r.addProperty("class_level", Integer.parseInt(str(c, "class_level")));
        r.addProperty("standard_duration", str(c, "standard_duration").isEmpty() ? 0 : Double.parseDouble(str(c, "standard_duration")));
        r.addProperty("standard_price", str(c, "standard_price").isEmpty() ? 0 : Double.parseDouble(str(c, "standard_price")));
        r.addProperty("orderType", str(c, "orderType").isEmpty() ? 1 : Integer.parseInt(str(c, "orderType")));
        return r;
    }

    static JsonArray children(List<JsonObject> classes, String pid) {
        JsonArray list = new JsonArray();
        for (JsonObject c : classes) {
            if (!str(c, "pid").equals(pid)) continue;
            JsonObject r = repairClass(c);
            r.add("children", children(classes, str(c, "id")));
            list.add(r);
        }
        return list;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
}
