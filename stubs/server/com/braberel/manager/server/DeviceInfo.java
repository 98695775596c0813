// Stand-in for the backend's equipment endpoints (device and equipment-room information by code, their records, device search) and the inspection work order's detail, scan check, readings, completion and log.
package com.braberel.manager.server;

import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;
import static com.braberel.manager.server.Workbench.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * devices: {id, community_id, community_name, qr_code, device_name, serial_num, address, category_id, category_name,
 * device_status, charger_user_name, charger_user_phone, period, patrol_date, device_room_id, …the other fields of the
 * app's device detail, listPatrol: [{type (1 item, 2 reading), content, unit}], listMaint: [{period, maint_company,
 * last_maint_date, …}]};
 * deviceRooms: {id, qrCode, name, roomNum, categoryName, location, longitude, latitude, communityId, communityName,
 * chargerUserName, chargerUserMobile, period, patrolDate, patrolContent: [{content}]};
 * deviceRecords: {deviceId (a device's or a room's id), kind (patrol, maint, repair), id, time, status};
 * deviceCategories: {id, pId, name, level (1 to 3)} (a device of a level 3 category is level 4);
 * xjOrders: {id, communityId, serial_order_number, name, serialNum, address, communityName, patrolDate, status (2 to
 * take, 3 in hand, 5 done), type, patrol_source_type, device_patrol, executorId (the user who executes it, whose
 * order list holds it), patrolDeviceList: [{id, pid, deviceId, name,
 * serialNum, address, statusName, patrolContent}], deviceComplete, create_time, start_deal_time (the scan check's
 * time), finishTime, need_measure_device, meter_reading: [{content, number, unit}], logs: [{operation_time,
 * operation_content, operation_user_name, type (10 开始处理, 12 完成工单), address, file}]}; serialNum is the serial_num of
 * the device (or the roomNum of the device room) whose code is scanned to take the order in hand.
 */
class DeviceInfo {

    static void routes(StandInServer s) {
        s.on("api/equipmng/AppWorkerOrder/queryDeviceByQcCode", req -> {
            JsonObject room = s.find("deviceRooms", "qrCode", req.param("qrCode"));
            if (room == null) return error("101", "未查询到该设备房");
            JsonObject o = room.deepCopy();
            JsonArray devices = new JsonArray();
            for (JsonObject d : all(s, "devices")) {
                if (!str(room, "id").equals(str(d, "device_room_id"))) continue;
                JsonObject basic = new JsonObject();
                basic.addProperty("id", str(d, "id"));
                basic.addProperty("name", str(d, "device_name"));
                basic.addProperty("serialNum", str(d, "serial_num"));
                devices.add(basic);
            }
            o.add("deviceBasicList", devices);
            return ok(o);
        });
        s.on("old/AppWorkerAction!queryDeviceById.action", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : all(s, "devices")) {
                if (!str(d, "qr_code").equals(req.param("qr_code"))) continue;
                JsonObject o = plain(d);
                o.addProperty("name", str(d, "device_name"));
                list.add(o);
            }
            if (list.isEmpty()) return error("101", "未查询到对应的设备");
            return ok(list);
        });
        s.on("old/AppWorkerAction!deviceDetail.action", req -> {
            JsonObject device = s.find("devices", "id", req.param("id"));
            if (device == null) return error("101", "设备不存在");
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(plain(device));
            o.add("list", list);
            o.add("listPatrol", device.has("listPatrol") ? device.get("listPatrol") : new JsonArray());
            o.add("listMaint", device.has("listMaint") ? device.get("listMaint") : new JsonArray());
            JsonArray repairs = new JsonArray();
            for (JsonObject r : records(s, str(device, "id"), "repair", "")) {
                JsonObject repair = new JsonObject();
                repair.addProperty("roId", str(r, "id"));
                repair.addProperty("create_time", str(r, "time"));
                repair.addProperty("order_status", str(r, "status"));
                repairs.add(repair);
            }
            o.add("listRepair", repairs);
            return ok(o);
        });
        for (String kind : new String[]{"patrol", "maint", "repair"}) {
            s.on("api/equipmng/AppWorkerOrder/" + kind + "list", req -> {
                List<JsonObject> list = records(s, req.param("deviceId"), kind, req.param("year"));
                int page = req.intParam("page", 1), size = req.intParam("size", 10);
                int from = Math.min(list.size(), Math.max(0, (page - 1) * size));
                JsonArray rows = new JsonArray();
                for (JsonObject r : list.subList(from, Math.min(list.size(), from + size))) {
                    JsonObject row = new JsonObject();
                    for (String f : new String[]{"id", "time", "status"}) row.addProperty(f, str(r, f));
                    rows.add(row);
                }
                JsonObject pageInfo = new JsonObject();
                pageInfo.add("list", rows);
                JsonObject o = new JsonObject();
                o.add("pageInfo", pageInfo);
                return ok(o);
            });
        }
        // the community's device categories as a tree of three levels, the devices under the third
        s.on("old/repairOrderAction!deviceList.action", req -> {
            String community = req.param("communityId") == null ? "" : req.param("communityId");
            return ok(children(s, "", 1, community));
        });
        s.on("old/AppWorkerAction!queryDevices.action", req -> {
            String name = req.param("name") == null ? "" : req.param("name");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : all(s, "devices")) {
                if (!str(d, "community_id").equals(str(req.user, "defCommunityId")) || !str(d, "device_name").contains(name)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", str(d, "id"));
                o.addProperty("NAME", str(d, "device_name"));
                o.addProperty("serial_num", str(d, "serial_num"));
                o.addProperty("address", str(d, "address"));
                o.addProperty("device_status", d.has("device_status") ? d.get("device_status").getAsInt() : 0);
                list.add(o);
            }
            return ok(list);
        });

        s.on("old/AppWorkerOrderAction!xjOrder.action", req -> {
            JsonObject order = s.find("xjOrders", "id", req.param("id"));
            if (order == null) return error("101", "工单不存在");
            JsonObject o = order.deepCopy();
            o.remove("logs");
            o.addProperty("dispatcher_phone", str(s.find("communities", "communityId", str(order, "communityId")), "dispatcherPhone"));
            return ok(o);
        });
        // the scan check (sent by the offline queue): serialNum is the code scanned, now the time of the scan; an order to
        // take is then in hand from that time, one in hand already stays as it is
        s.on("old/AppWorkerOrderAction!xjOrderCheck.action", req -> {
            JsonObject order = s.find("xjOrders", "id", req.param("id"));
            if (order == null) return error("101", "工单不存在");
            if ("5".equals(str(order, "status"))) return error("101", "该工单已完成");
            if (!str(order, "serialNum").equals(scanned(s, req.param("serialNum")))) return error("101", "二维码与工单设备不符");
            if (!"2".equals(str(order, "status"))) return ok(null);
            String at = at(req);
            order.addProperty("status", 3);
            order.addProperty("start_deal_time", at);
            order.addProperty("executorId", str(req.user, "userId"));
            log(order, req.user, at, 10, "扫码开始处理", null, null);
            return ok(null);
        });
        // the log of the order and its times in seconds: from creation to the scan check, the check to completion, and in all
        s.on("old/AppWorkerOrderAction!findOrderLogList.action", req -> {
            JsonObject order = s.find("xjOrders", "id", req.param("id"));
            if (order == null) return error("101", "工单不存在");
            String created = str(order, "create_time"), start = str(order, "start_deal_time"), end = str(order, "finishTime");
            JsonObject o = new JsonObject();
            o.addProperty("create_time", created);
            o.addProperty("start_deal_time", start);
            o.addProperty("end_deal_time", end);
            o.addProperty("orderTakingTime", RepairOrders.seconds(created, start));
            o.addProperty("handleTime", RepairOrders.seconds(start, end));
            o.addProperty("totalTime", RepairOrders.seconds(created, end));
            o.add("logList", order.has("logs") ? order.getAsJsonArray("logs").deepCopy() : new JsonArray());
            return ok(o);
        });
        // meterReading: JSON text of the order's readings [{content, number, unit}], each with its number
        s.on("old/AppWorkerOrderAction!updateOrderMeterReading.action", req -> {
            JsonObject order = s.find("xjOrders", "id", req.param("id"));
            if (order == null) return error("101", "工单不存在");
            if ("5".equals(str(order, "status"))) return error("101", "该工单已完成");
            JsonArray sent;
            try {
                sent = JsonParser.parseString(req.param("meterReading")).getAsJsonArray();
            } catch (RuntimeException e) {
                return error("101", "参数错误");
            }
            JsonArray items = order.has("meter_reading") ? order.getAsJsonArray("meter_reading") : new JsonArray();
            List<String> numbers = new ArrayList<>();
            for (JsonElement e : items) {
                String number = "";
                for (JsonElement r : sent) {
                    if (str(r.getAsJsonObject(), "content").equals(str(e.getAsJsonObject(), "content"))) number = str(r.getAsJsonObject(), "number").trim();
                }
                if (number.isEmpty()) return error("101", "请填写抄表内容");
                numbers.add(number);
            }
            for (int i = 0; i < items.size(); i++) items.get(i).getAsJsonObject().addProperty("number", numbers.get(i));
            return ok(null);
        });
        // device: the completions of the order's devices [{id, address, time, remarks, file: [picture…]}]; an order
        // without devices is completed with remarks, file [picture…], address and meterReading of its own
        s.on("old/AppWorkerOrderAction!xjUpdateOrderComplete.action", req -> {
            JsonObject order = s.find("xjOrders", "id", req.param("id"));
            if (order == null) return error("101", "工单不存在");
            if ("5".equals(str(order, "status"))) return error("101", "该工单已完成");
            if (req.param("device") == null) {
                if (req.param("remarks") == null || req.param("remarks").trim().isEmpty()) return error("101", "完成描述不能为空");
                JsonArray pictures = new JsonArray();
                try {
                    for (JsonElement f : JsonParser.parseString(req.param("file")).getAsJsonArray()) {
                        JsonObject picture = new JsonObject();
                        picture.add("fileUrl", f);
                        pictures.add(picture);
                    }
                } catch (RuntimeException e) {
                    return error("101", "照片不能为空");
                }
                order.addProperty("remarks", req.param("remarks").trim());
                order.add("completePicList", pictures);
                order.addProperty("commitAddress", req.param("address") == null ? "" : req.param("address"));
                if (req.param("meterReading") != null) order.addProperty("meterReadingDone", req.param("meterReading"));
                order.addProperty("status", 5);
                order.addProperty("finishTime", req.param("now"));
                order.addProperty("executorId", str(req.user, "userId"));
                JsonArray files = new JsonArray();
                for (JsonElement p : pictures) files.add(p.getAsJsonObject().get("fileUrl"));
                log(order, req.user, at(req), 12, str(order, "remarks"), str(order, "commitAddress"), files);
                return ok(null);
            }
            JsonArray done;
            try {
                done = JsonParser.parseString(req.param("device")).getAsJsonArray();
            } catch (RuntimeException e) {
                return error("101", "参数错误");
            }
            Set<String> completed = new HashSet<>();
            for (JsonElement e : done) completed.add(str(e.getAsJsonObject(), "id"));
            JsonArray devices = order.has("patrolDeviceList") ? order.getAsJsonArray("patrolDeviceList") : new JsonArray();
            for (JsonElement e : devices) {
                if (!completed.contains(str(e.getAsJsonObject(), "id"))) return error("101", "还有设备未巡检");
            }
            for (JsonElement e : devices) {
                JsonObject device = e.getAsJsonObject();
                for (JsonElement c : done) {
                    JsonObject complete = c.getAsJsonObject();
                    if (!str(complete, "id").equals(str(device, "id"))) continue;
                    device.addProperty("statusName", "已巡检");
                    device.addProperty("remarks", str(complete, "remarks"));
                    device.addProperty("commitAddress", str(complete, "address"));
                    JsonArray pictures = new JsonArray();
                    if (complete.has("file")) for (JsonElement f : complete.getAsJsonArray("file")) {
                        JsonObject picture = new JsonObject();
                        picture.add("fileUrl", f);
                        pictures.add(picture);
                    }
                    device.add("completePicList", pictures);
                }
            }
            order.add("deviceComplete", done);
            order.addProperty("status", 5);
            order.addProperty("finishTime", req.param("now"));
            order.addProperty("executorId", str(req.user, "userId"));
            log(order, req.user, at(req), 12, "完成巡检（" + devices.size() + "台设备）", null, null);
            return ok(null);
        });
    }

    /** The serial number of the device or device room whose code this is, null when none has it. */
    private static String scanned(StandInServer s, String code) {
        JsonObject device = code == null ? null : s.find("devices", "qr_code", code);
        if (device != null) return str(device, "serial_num");
        JsonObject room = code == null ? null : s.find("deviceRooms", "qrCode", code);
        return room == null ? null : str(room, "roomNum");
    }

    /** The time the app sends (now), or the server's when it sends none. */
    static String at(StandInServer.Req req) {
        return RepairOrders.time(req.param("now")) == null ? LocalDateTime.now().format(RepairOrders.SECONDS) : req.param("now");
    }

    /** An entry of the order's log as the progress tab reads it (inspection and 维保 orders). */
    static void log(JsonObject order, JsonObject user, String time, int type, String content, String address, JsonArray files) {
        if (!order.has("logs")) order.add("logs", new JsonArray());
        JsonObject l = new JsonObject();
        l.addProperty("operation_time", time);
        l.addProperty("operation_content", content);
        l.addProperty("operation_user_name", str(user, "userName"));
        l.addProperty("type", type);
        if (!Records.empty(address)) l.addProperty("address", address);
        if (files != null) l.add("file", files);
        order.getAsJsonArray("logs").add(l);
    }

    private static List<JsonObject> all(StandInServer s, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.records(kind)) list.add(e.getAsJsonObject());
        return list;
    }

    /** A device as the app's device beans read it, without its patrol and maintenance plans. */
    private static JsonObject plain(JsonObject device) {
        JsonObject o = device.deepCopy();
        o.remove("listPatrol");
        o.remove("listMaint");
        return o;
    }

    /** The device's (or room's) records of a kind in the year ("" any), latest first. */
    private static List<JsonObject> records(StandInServer s, String deviceId, String kind, String year) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : all(s, "deviceRecords")) {
            if (str(r, "deviceId").equals(deviceId) && kind.equals(str(r, "kind"))
                    && (year == null || str(r, "time").startsWith(year))) list.add(r);
        }
        list.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
        return list;
    }

    private static JsonArray children(StandInServer s, String parent, int level, String community) {
        JsonArray list = new JsonArray();
        if (level == 4) {
            for (JsonObject d : all(s, "devices")) {
                if (!str(d, "category_id").equals(parent) || !str(d, "community_id").equals(community)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", str(d, "id"));
                o.addProperty("pId", parent);
                o.addProperty("name", str(d, "device_name"));
                o.addProperty("address", str(d, "address"));
                o.addProperty("level", 4);
                list.add(o);
            }
            return list;
        }
        for (JsonObject c : all(s, "deviceCategories")) {
            if (!str(c, "pId").equals(parent) || c.get("level").getAsInt() != level) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(c, "id"));
            o.addProperty("pId", parent);
            o.addProperty("name", str(c, "name"));
            o.addProperty("level", level);
            o.add("children", children(s, str(c, "id"), level + 1, community));
            list.add(o);
        }
        return list;
    }
}
