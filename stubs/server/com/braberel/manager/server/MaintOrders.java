// Stand-in for the backend's maintenance work-order endpoints (维保, gdlx 2: detail, scan check, items, completion, progress) and the orders of a scanned device code.
package com.braberel.manager.server;

import static com.braberel.manager.server.Records.empty;
import static com.braberel.manager.server.Records.str;
import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

/**
 * wbOrders: {id, status ("1" in the hall, 2 to handle, 3 in hand, 5 finished), communityId, serial_number, name (what
 * is maintained), deviceId (a devices id: the device whose code the worker scans), work_type (1 Bluetooth, 2 QR code),
 * maint_date (the planned day), create_time, service_money, overtime_status (101 / 102), items [{content, flag ("1"
 * done, "2" not yet)}], handlerId, incept_time, start_time (the scan check, as the app sends it), finish_time,
 * supplement, complete_desc, completePictures [path…], complete_address, logs [{type (14 grab, 10 start, 12 complete),
 * operation_time, operation_content, operation_user_name, file [path…], address}]}.
 */
class MaintOrders {

    static void routes(StandInServer s) {
        // the hall's detail (WBOrderBean)
        s.on("old/AppWorkerOrderAction!wbOrder.action", req -> {
            JsonObject o = s.find("wbOrders", "id", req.param("id"));
            if (o == null) return error("101", "工单不存在");
            JsonObject device = device(s, o), d = new JsonObject();
            for (String f : new String[]{"serial_number", "name", "maint_date"}) d.addProperty(f, str(o, f));
            for (String f : new String[]{"address", "serial_num", "charger_user_name", "charger_user_phone"}) d.addProperty(f, str(device, f));
            d.addProperty("work_type", "1".equals(str(o, "work_type")) ? "蓝牙" : "二维码");
            JsonArray contents = new JsonArray();
            for (JsonElement i : items(o)) contents.add(str(i.getAsJsonObject(), "content"));
            d.add("maint_content", contents);
            return ok(d);
        });
        // the order as the pending, in-hand and finished screens read it (WBOrderDetailBean: one detail, one title)
        s.on("old/AppWorkerAction!maintDetail.action", req -> {
            JsonObject o = s.find("wbOrders", "id", req.param("id"));
            if (o == null) return error("101", "工单不存在");
            JsonObject device = device(s, o), handler = s.find("users", "userId", str(o, "handlerId"));
            JsonObject c = s.find("communities", "communityId", str(o, "communityId"));
            JsonObject d = new JsonObject(), t = new JsonObject();
            for (String f : new String[]{"id", "serial_number", "maint_date", "supplement"}) d.addProperty(f, str(o, f));
            for (String f : new String[]{"device_name", "serial_num", "address", "qr_code", "charger_user_name", "charger_user_phone"}) {
                d.addProperty(f, str(device, f));
            }
            d.addProperty("device_id", str(device, "id"));
            d.addProperty("order_type", "维保");
            d.addProperty("work_type", Records.num(o, "work_type"));
            d.addProperty("statusCode", Records.num(o, "status"));
            d.addProperty("executor_id", str(o, "handlerId"));
            d.addProperty("executor_name", str(handler, "userName"));
            d.addProperty("executor_mobile", str(handler, "userPhone"));
            d.addProperty("dispatcher_phone", str(c, "dispatcherPhone"));
            d.addProperty("distance", RepairOrders.distance(req.user, c));
            d.addProperty("maint_content", items(o).toString());
            for (String f : new String[]{"maint_date", "service_money", "start_time", "finish_time"}) t.addProperty(f, str(o, f));
            t.addProperty("order_type", "维保");
            t.addProperty("distance", d.get("distance").getAsString());
            if (!str(o, "finish_time").isEmpty()) t.addProperty("finish", String.valueOf(RepairOrders.seconds(str(o, "start_time"), str(o, "finish_time"))));
            JsonObject data = new JsonObject();
            data.add("detail", one(d));
            data.add("title", one(t));
            return ok(data);
        });
        // the scan check the app queues (BaseActivity.commitCheck): the scanned code must be the order's device's
        s.on("old/AppWorkerAction!GoBoard.action", req -> {
            JsonObject o = mine(s, req, req.param("id"));
            if (o == null) return error("101", "工单不存在");
            if (!str(device(s, o), "qr_code").equals(req.param("qr_code"))) return error("101", "二维码与工单设备不符");
            if ("3".equals(str(o, "status"))) return ok(null); // sent again by the queue
            if (!"2".equals(str(o, "status"))) return error("101", "工单状态已变更");
            o.addProperty("status", "3");
            o.addProperty("start_time", DeviceInfo.at(req));
            DeviceInfo.log(o, req.user, now(), 10, "扫码开始处理", null, null);
            return ok(null);
        });
        // 去完成: the items' flags (mydata, the items as JSON text) and a supplement
        s.on("old/AppWorkerAction!toHandle.action", req -> {
            JsonObject o = mine(s, req, req.param("id"));
            if (o == null) return error("101", "工单不存在");
            if (!"3".equals(str(o, "status"))) return error("101", "工单不在处理中");
            String wrong = setItems(o, req.param("mydata"));
            if (wrong != null) return error("101", wrong);
            o.addProperty("supplement", req.param("supplement") == null ? "" : req.param("supplement").trim());
            return ok(null);
        });
        // JSON body {ro_id, complete_desc, picture [path…], address, upload_finish_time (or uploadFinishTime from the
        // offline queue, with its items as mydata and its supplement)}
        s.on("old/AppWorkerAction!submit.action", req -> {
            JsonObject o = mine(s, req, RepairOrders.body(req, "ro_id"));
            if (o == null) return error("101", "工单不存在");
            if (!"3".equals(str(o, "status"))) return error("101", "工单不在处理中");
            String desc = RepairOrders.body(req, "complete_desc");
            if (empty(desc)) return error("101", "完成描述不能为空");
            JsonObject body = req.json != null && req.json.isJsonObject() ? req.json.getAsJsonObject() : new JsonObject();
            JsonArray pictures = body.has("picture") && body.get("picture").isJsonArray() ? body.getAsJsonArray("picture") : new JsonArray();
            if (pictures.size() == 0) return error("101", "照片不能为空");
            if (!empty(str(body, "mydata"))) {
                String wrong = setItems(o, str(body, "mydata"));
                if (wrong != null) return error("101", wrong);
            }
            if (!empty(str(body, "supplement"))) o.addProperty("supplement", str(body, "supplement").trim());
            String finished = str(body, "upload_finish_time").isEmpty() ? str(body, "uploadFinishTime") : str(body, "upload_finish_time");
            o.addProperty("status", "5");
            o.addProperty("complete_desc", desc.trim());
            o.add("completePictures", pictures);
            o.addProperty("complete_address", str(body, "address"));
            o.addProperty("finish_time", RepairOrders.time(finished) == null ? now() : finished);
            DeviceInfo.log(o, req.user, now(), 12, "完成工单：" + desc.trim(), str(body, "address"), pictures.deepCopy());
            return ok(null);
        });
        s.on("old/AppWorkerAction!maintDetailLog.action", req -> {
            JsonObject o = s.find("wbOrders", "id", req.param("ro_id"));
            if (o == null) return error("101", "工单不存在");
            String created = str(o, "create_time"), incept = str(o, "incept_time"), start = str(o, "start_time"), end = str(o, "finish_time");
            JsonObject t = new JsonObject();
            t.addProperty("create_time", created);
            t.addProperty("incept_time", incept);
            t.addProperty("start_deal_time", start);
            t.addProperty("end_deal_time", end);
            t.addProperty("orderTakingTime", RepairOrders.seconds(created, incept));
            t.addProperty("handleTime", RepairOrders.seconds(start, end));
            t.addProperty("totalTime", RepairOrders.seconds(created, end));
            JsonArray logs = o.has("logs") ? o.getAsJsonArray("logs").deepCopy() : new JsonArray();
            for (JsonElement l : logs) l.getAsJsonObject().addProperty("ro_id", str(o, "id"));
            t.add("logList", logs);
            return ok(t);
        });
        // 扫码 → 工单: the user's orders to handle or in hand (repair, 维保, inspection) of the devices with the code
        s.on("api/equipmng/AppWorkerOrder/queryOrderByQcCode", req -> {
            JsonArray found = new JsonArray();
            boolean device = false;
            String me = str(req.user, "userId");
            for (JsonElement e : s.records("devices")) {
                JsonObject d = e.getAsJsonObject();
                if (empty(req.param("qrCode")) || !str(d, "qr_code").equals(req.param("qrCode"))) continue;
                device = true;
                for (JsonElement r : s.records("repairOrders")) {
                    JsonObject o = r.getAsJsonObject();
                    if (str(o, "deviceId").equals(str(d, "id")) && str(o, "handlerId").equals(me)) add(found, o, "ro_id", "维修");
                }
                for (JsonElement w : s.records("wbOrders")) {
                    JsonObject o = w.getAsJsonObject();
                    if (str(o, "deviceId").equals(str(d, "id")) && str(o, "handlerId").equals(me)) add(found, o, "id", "维保");
                }
                for (JsonElement x : s.records("xjOrders")) {
                    JsonObject o = x.getAsJsonObject();
                    if (!str(o, "executorId").equals(me) || !o.has("patrolDeviceList")) continue;
                    for (JsonElement p : o.getAsJsonArray("patrolDeviceList")) {
                        if (str(p.getAsJsonObject(), "deviceId").equals(str(d, "id"))) {
                            add(found, o, "id", "巡检");
                            break;
                        }
                    }
                }
            }
            if (!device) return error("101", "未查询到对应的设备");
            return found.size() == 0 ? error("101", "未查找到对应工单") : ok(found);
        });
    }

    /** A grab from the hall (orderGrabbing with gdlx 2). */
    static JsonObject grab(StandInServer s, StandInServer.Req req) {
        JsonObject o = s.find("wbOrders", "id", req.param("id"));
        if (o == null) return error("101", "工单不存在");
        if (!"1".equals(str(o, "status"))) return error("101", "该工单已被接单");
        o.addProperty("status", "2");
        o.addProperty("handlerId", str(req.user, "userId"));
        o.addProperty("incept_time", now());
        DeviceInfo.log(o, req.user, now(), 14, "抢单", null, null);
        return ok(null);
    }

    /** A row of the hall and of my orders (OrderHellBean). */
    static JsonObject row(StandInServer s, JsonObject o, JsonObject user) {
        JsonObject device = device(s, o), r = new JsonObject();
        JsonObject c = s.find("communities", "communityId", str(o, "communityId"));
        r.addProperty("id", str(o, "id"));
        r.addProperty("workId", str(user, "userId"));
        r.addProperty("NAME", str(o, "name"));
        r.addProperty("status", Records.num(o, "status"));
        r.addProperty("gdlx", 2);
        r.addProperty("communityId", str(o, "communityId"));
        r.addProperty("communityName", str(c, "communityName"));
        r.addProperty("address", str(device, "address"));
        r.addProperty("xm", str(device, "serial_num"));
        r.addProperty("qrCode", str(device, "qr_code"));
        r.addProperty("sj", str(o, "maint_date"));
        r.addProperty("cjsj", str(o, "create_time"));
        r.addProperty("yjsr", str(o, "service_money").isEmpty() ? "0" : str(o, "service_money"));
        r.addProperty("jl", RepairOrders.distance(user, c));
        if (!str(o, "overtime_status").isEmpty()) r.addProperty("overtime_status", Records.num(o, "overtime_status"));
        return r;
    }

    /** The order with the id when the user handles it (null otherwise). */
    private static JsonObject mine(StandInServer s, StandInServer.Req req, String id) {
        JsonObject o = s.find("wbOrders", "id", id);
        return o != null && str(o, "handlerId").equals(str(req.user, "userId")) ? o : null;
    }

    private static JsonObject device(StandInServer s, JsonObject o) {
        return s.find("devices", "id", str(o, "deviceId"));
    }

    private static JsonArray items(JsonObject o) {
        return o.has("items") ? o.getAsJsonArray("items") : new JsonArray();
    }

    /** Takes the flags of the items sent (JSON text [{content, flag}…]: the order's items in their order); the error, or null. */
    private static String setItems(JsonObject o, String sent) {
        JsonArray list;
        try {
            list = JsonParser.parseString(sent == null ? "" : sent).getAsJsonArray();
        } catch (RuntimeException e) {
            return "维保项目有误";
        }
        JsonArray items = items(o);
        List<String> flags = Arrays.asList("1", "2");
        if (list.size() != items.size()) return "维保项目有误";
        for (int i = 0; i < list.size(); i++) {
            JsonObject item = list.get(i).getAsJsonObject();
            if (!str(item, "content").equals(str(items.get(i).getAsJsonObject(), "content")) || !flags.contains(str(item, "flag"))) return "维保项目有误";
        }
        for (int i = 0; i < list.size(); i++) items.get(i).getAsJsonObject().addProperty("flag", str(list.get(i).getAsJsonObject(), "flag"));
        return null;
    }

    private static void add(JsonArray found, JsonObject o, String idField, String orderType) {
        String status = str(o, "status");
        if (!"2".equals(status) && !"3".equals(status)) return;
        JsonObject t = new JsonObject();
        t.addProperty("status", Integer.parseInt(status));
        t.addProperty("logId", str(o, idField));
        t.addProperty("orderType", orderType);
        found.add(t);
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static String now() {
        return LocalDateTime.now().format(RepairOrders.SECONDS);
    }
}
