// Stand-in for the backend's repair work-order endpoints (MainService of ui/home/main): the order hall, my orders, detail, progress, taking in hand, visit time, charges, completion and collection.
package com.braberel.manager.server;

import static com.braberel.manager.server.Records.empty;
import static com.braberel.manager.server.Records.str;
import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * repairOrders: {ro_id, status ("1" in the hall, 2 to handle, 3 in hand, 5 finished, 7 closed), gdlx (1 repair),
 * communityId, order_serial_number, repair_content, repair_address, order_category (a repairClasses id of level 3),
 * source_type, repair_type_value (公共维修 / 入户维修), isOpenPay, create_time, dispatch_time (when the system dispatches
 * an order left in the hall), post_user, post_user_phone, device_name, serial_num, pictures [path…], service_money
 * (the worker's income), orderMoney (the fixed fee of an in-home repair without charge items), finish_duration
 * (seconds), overtime_status (101 / 102), handlerId, createdBy, incept_time, checkTime (when the worker took it in
 * hand, as the app sends it: also the time of work done offline), subscribe_time_start/_end, end_deal_time,
 * complete_desc, completePictures, order_finish_category, checkedCharges [ChargesBean…], pay_status (0 unpaid, 1
 * paid), pay_money, pay_time, paySerialNumber, codeUrl, logs [{operation_time, operation_content, operation_user_name}]}.
 * chargeItems: {id, communityId, type (1 drainage, 2 electrical, 3 comprehensive), name, standard_price, price_unit}.
 */
class RepairOrders {

    static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] STATUS = {"", "待接单", "待处理", "处理中", "已处理", "已完成", "", "已关闭"};

    static void routes(StandInServer s) {
        s.on("old/appRepairWorkOrderActiom!updateRepairWorkOrderStatus.action", req -> {
            JsonObject order = s.find("repairOrders", "ro_id", req.param("ro_id"));
            if (order == null) return error("101", "工单不存在");
            order.addProperty("status", "3");
            order.addProperty("checkTime", req.param("now"));
            if (!empty(req.param("order_category"))) order.addProperty("order_category", req.param("order_category"));
            order.addProperty("handlerId", str(req.user, "userId"));
            log(order, req.user, "开始处理");
            return ok(null);
        });
        // the hall (status 1: the orders of the user's org not yet taken, gdlx filters) and my orders (flag 1: the
        // user's, status 2, 3, 5 or 7; 101 those to handle that ran over, 102 those in hand that ran over)
        s.on("old/AppWorkerOrderAction!orderGrabbingHallList.action", req -> {
            String status = req.param("status");
            boolean mine = "1".equals(req.param("flag"));
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.records("repairOrders")) all.add(e.getAsJsonObject());
            for (JsonElement e : s.records("wbOrders")) all.add(e.getAsJsonObject()); // 维保 orders (gdlx 2), MaintOrders
            all.sort((a, b) -> str(b, "create_time").compareTo(str(a, "create_time")));
            for (JsonObject o : all) {
                boolean wb = !o.has("ro_id");
                String st = str(o, "status"), over = str(o, "overtime_status");
                boolean take;
                if (mine) {
                    take = str(o, "handlerId").equals(str(req.user, "userId")) && (empty(status) || status.equals(st)
                            || "101".equals(status) && "2".equals(st) && "101".equals(over)
                            || "102".equals(status) && "3".equals(st) && !over.isEmpty());
                } else {
                    JsonObject c = s.find("communities", "communityId", str(o, "communityId"));
                    take = "1".equals(st) && str(c, "orgId").equals(str(req.user, "orgId"))
                            && (empty(req.param("gdlx")) || req.param("gdlx").equals(wb ? "2" : gdlx(o)));
                }
                if (take) rows.add(wb ? MaintOrders.row(s, o, req.user) : row(s, o, req.user));
            }
            // my orders also hold the inspection orders the user executes (gdlx 3), by their plan date
            if (mine) for (JsonElement e : s.records("xjOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "executorId").equals(str(req.user, "userId")) && (empty(status) || status.equals(str(o, "status")))) rows.add(xjRow(s, o, req.user));
            }
            rows.sort((a, b) -> str(b, "cjsj").compareTo(str(a, "cjsj")));
            req.params.put("pageSize", String.valueOf(req.intParam("row", 10)));
            return StandInServer.paged(rows, req);
        });
        s.on("old/AppWorkerOrderAction!orderGrabbing.action", req -> {
            if ("2".equals(req.param("gdlx"))) return MaintOrders.grab(s, req);
            JsonObject order = s.find("repairOrders", "ro_id", req.param("id"));
            if (order == null) return error("101", "工单不存在");
            if (!"1".equals(str(order, "status"))) return error("101", "该工单已被接单");
            order.addProperty("status", "2");
            order.addProperty("handlerId", str(req.user, "userId"));
            order.addProperty("incept_time", LocalDateTime.now().format(SECONDS));
            log(order, req.user, "接单");
            return ok(null);
        });
        // detail: GET ?id= or a form with id
        s.on("old/AppWorkerOrderAction!wxOrder.action", req -> {
            JsonObject o = s.find("repairOrders", "ro_id", req.param("id"));
            if (o == null) return error("101", "工单不存在");
            JsonObject d = new JsonObject();
            for (String f : new String[]{"order_serial_number", "create_time", "post_user", "post_user_phone", "serial_num",
                    "device_name", "repair_content"}) d.addProperty(f, str(o, f));
            d.addProperty("id", str(o, "ro_id"));
            d.addProperty("address", str(o, "repair_address"));
            JsonObject handler = s.find("users", "userId", str(o, "handlerId"));
            d.addProperty("charger_user_name", str(handler, "userName"));
            d.addProperty("charger_user_phone", str(handler, "userPhone"));
            classPath(s, str(o, "order_category"), d, 0);
            d.add("repairPicList", pics(o, "pictures"));
            return ok(d);
        });
        s.on("old/appRepairWorkOrderActiom!RepairWorkOrderpending.action", req -> {
            JsonObject o = s.find("repairOrders", "ro_id", req.param("ro_id"));
            if (o == null) return error("101", "工单不存在");
            return ok(table(s, o, req.user));
        });
        s.on("old/appRepairWorkOrderActiom!RepairWorkOrderSchedule.action", req -> {
            JsonObject o = s.find("repairOrders", "ro_id", req.param("ro_id"));
            if (o == null) return error("101", "工单不存在");
            JsonArray logs = new JsonArray();
            if (o.has("logs")) for (JsonElement e : o.getAsJsonArray("logs")) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                l.addProperty("ro_id", str(o, "ro_id"));
                logs.add(l);
            }
            return ok(logs);
        });
        s.on("old/appRepairWorkOrderActiom!RepairWorkOrderScheduleIncept.action", req -> {
            JsonObject o = s.find("repairOrders", "ro_id", req.param("ro_id"));
            if (o == null) return error("101", "工单不存在");
            JsonObject t = new JsonObject();
            String created = str(o, "create_time"), incept = str(o, "incept_time"), start = str(o, "checkTime"), end = str(o, "end_deal_time");
            t.addProperty("create_time", created);
            t.addProperty("incept_time", incept);
            t.addProperty("start_deal_time", start);
            t.addProperty("end_deal_time", end);
            t.addProperty("orderTakingTime", seconds(created, incept));
            t.addProperty("handleTime", seconds(start, end));
            t.addProperty("totalTime", seconds(created, end));
            return ok(t);
        });
        s.on("old/appRepairWorkOrderActiom!saveSubscribeTime.action", req -> {
            JsonObject o = mine(s, req, req.param("ro_id"));
            if (o == null) return error("101", "工单不存在");
            String start = req.param("subscribe_time_start"), end = req.param("subscribe_time_end");
            if (time(start) == null || time(end) == null || !time(end).isAfter(time(start))) return error("101", "请选择上门维修时间");
            o.addProperty("subscribe_time_start", start);
            o.addProperty("subscribe_time_end", end);
            log(o, req.user, "预约上门时间：" + start.substring(0, 16) + "-" + end.substring(11, 16));
            return ok(null);
        });
        // JSON bodies {ro_id, chargesContent (the chosen items as JSON text)}: the items must be the order's, at its prices
        s.on("old/appRepairWorkOrderActiom!judgeChargesContent.action", req -> {
            JsonObject o = mine(s, req, body(req, "ro_id"));
            if (o == null) return error("101", "工单不存在");
            return charges(s, o, body(req, "chargesContent")) == null ? error("106", "费项信息发生变化，请重新选择！") : ok(null);
        });
        s.on("old/appRepairWorkOrderActiom!updateCharges.action", req -> {
            JsonObject o = mine(s, req, body(req, "ro_id"));
            if (o == null) return error("101", "工单不存在");
            if ("1".equals(str(o, "pay_status"))) return error("101", "工单已付款");
            JsonArray chosen = charges(s, o, body(req, "chargesContent"));
            if (chosen == null || chosen.size() == 0) return error("106", "费项信息发生变化，请重新选择！");
            setCharges(o, chosen);
            return ok(null);
        });
        s.on("old/appRepairWorkOrderActiom!repairWorkOrderFinish.action", req -> {
            JsonObject o = mine(s, req, body(req, "ro_id"));
            if (o == null) return error("101", "工单不存在");
            if (!"3".equals(str(o, "status"))) return error("101", "工单不在处理中");
            if (empty(body(req, "complete_desc"))) return error("101", "完成描述不能为空");
            JsonArray pictures = req.json != null && req.json.getAsJsonObject().has("picture") ? req.json.getAsJsonObject().getAsJsonArray("picture") : new JsonArray();
            if (pictures.size() == 0) return error("101", "照片不能为空");
            String category = empty(body(req, "order_finish_category")) ? str(o, "order_category") : body(req, "order_finish_category");
            JsonObject finishClass = s.find("repairClasses", "id", category);
            if (finishClass == null) return error("101", "报修分类不能为空");
            boolean inHome = inHome(o) && "2".equals(str(finishClass, "orderType")); // a public class collects nothing
            if (inHome) {
                JsonArray chosen = charges(s, o, body(req, "chargesContent"));
                if (chosen == null) return error("106", "费项信息发生变化，请重新选择！");
                if (chosen.size() > 0) setCharges(o, chosen);
                else o.addProperty("pay_money", money(new BigDecimal(str(o, "orderMoney").isEmpty() ? "0" : str(o, "orderMoney"))));
                o.addProperty("pay_status", "0");
            }
            o.addProperty("status", "5");
            o.addProperty("complete_desc", body(req, "complete_desc"));
            o.add("completePictures", pictures);
            o.addProperty("order_finish_category", category);
            o.addProperty("end_deal_time", empty(body(req, "uploadFinishTime")) ? LocalDateTime.now().format(SECONDS) : body(req, "uploadFinishTime"));
            log(o, req.user, "完成工单");
            return ok(null);
        });
        // JSON body {ro_id, order_finish_category}: the class the work done falls under
        s.on("old/appRepairWorkOrderActiom!repairOrderSaveFinshCategory.action", req -> {
            JsonObject o = mine(s, req, body(req, "ro_id"));
            if (o == null) return error("101", "工单不存在");
            JsonObject cls = s.find("repairClasses", "id", body(req, "order_finish_category"));
            if (cls == null || !"3".equals(str(cls, "class_level"))) return error("101", "报修分类不能为空");
            o.addProperty("order_finish_category", str(cls, "id"));
            return ok(null);
        });
        s.on("old/appRepairWorkOrderActiom!deleteCharges.action", req -> {
            JsonObject o = mine(s, req, body(req, "ro_id"));
            if (o == null) return error("101", "工单不存在");
            if ("1".equals(str(o, "pay_status"))) return error("101", "工单已付款");
            o.remove("checkedCharges");
            o.remove("pay_money");
            o.remove("paySerialNumber");
            return ok(null);
        });
        // a payment code for the order's amount; paying it (the resident scans codeUrl) marks the order paid
        s.on("api/equipmng/yjxRepairOrder/getCodeUrl", req -> {
            JsonObject o = mine(s, req, req.param("roId"));
            if (o == null) return error("101", "工单不存在");
            if (!"5".equals(str(o, "status")) || !inHome(o) || str(o, "pay_money").isEmpty()) return error("101", "工单无需收款");
            if ("1".equals(str(o, "pay_status"))) return error("101", "工单已付款");
            BigDecimal asked;
            try {
                asked = new BigDecimal(req.param("payMoney"));
            } catch (RuntimeException e) {
                return error("101", "收款金额有误");
            }
            if (asked.compareTo(new BigDecimal(str(o, "pay_money"))) != 0) return error("101", "收款金额与账单不符");
            String serial = "P" + str(o, "ro_id") + "-" + Records.code(8);
            o.addProperty("paySerialNumber", serial);
            o.addProperty("codeUrl", s.baseUrl() + "api/equipmng/yjxRepairOrder/pay?serial=" + serial);
            return ok(payment(o, serial));
        });
        s.on("api/equipmng/yjxRepairOrder/queryStatus", req -> {
            JsonObject o = mine(s, req, req.param("roId"));
            if (o == null) return error("101", "工单不存在");
            return ok(payment(o, req.param("paySerialNumber")));
        });
        s.open("api/equipmng/yjxRepairOrder/pay", req -> {
            JsonObject o = s.find("repairOrders", "paySerialNumber", req.param("serial"));
            if (o == null || "1".equals(str(o, "pay_status"))) return error("101", "支付码已失效");
            o.addProperty("pay_status", "1");
            o.addProperty("pay_time", LocalDateTime.now().format(SECONDS));
            return ok(null);
        });
    }

    /** The order with the id when the user handles it (null otherwise). */
    static JsonObject mine(StandInServer s, StandInServer.Req req, String roId) {
        JsonObject o = s.find("repairOrders", "ro_id", roId);
        return o != null && str(o, "handlerId").equals(str(req.user, "userId")) ? o : null;
    }

    static String body(StandInServer.Req req, String field) {
        if (req.json != null && req.json.isJsonObject()) return str(req.json.getAsJsonObject(), field);
        return req.param(field);
    }

    static String gdlx(JsonObject o) {
        return str(o, "gdlx").isEmpty() ? "1" : str(o, "gdlx");
    }

    static boolean inHome(JsonObject o) {
        return "入户维修".equals(str(o, "repair_type_value"));
    }

    static void log(JsonObject order, JsonObject user, String content) {
        if (!order.has("logs")) order.add("logs", new JsonArray());
        JsonObject l = new JsonObject();
        l.addProperty("operation_time", LocalDateTime.now().format(SECONDS));
        l.addProperty("operation_content", content);
        l.addProperty("operation_user_name", str(user, "userName"));
        order.getAsJsonArray("logs").add(l);
    }

    /** A row of the hall and of my orders (OrderHellBean). */
    static JsonObject row(StandInServer s, JsonObject o, JsonObject user) {
        JsonObject r = new JsonObject();
        JsonObject c = s.find("communities", "communityId", str(o, "communityId"));
        JsonObject cls = s.find("repairClasses", "id", str(o, "order_category"));
        r.addProperty("id", str(o, "ro_id"));
        r.addProperty("workId", str(user, "userId"));
        r.addProperty("NAME", cls != null ? str(cls, "name") : str(o, "repair_content"));
        r.addProperty("status", Integer.parseInt(str(o, "status")));
        r.addProperty("gdlx", Integer.parseInt(gdlx(o)));
        r.addProperty("communityId", str(o, "communityId"));
        r.addProperty("communityName", str(c, "communityName"));
        r.addProperty("address", str(o, "repair_address"));
        r.addProperty("xm", str(o, "post_user"));
        r.addProperty("dh", str(o, "post_user_phone"));
        r.addProperty("sj", str(o, "create_time"));
        r.addProperty("cjsj", str(o, "create_time"));
        r.addProperty("bzgs", cls != null ? str(cls, "standard_duration") : "");
        r.addProperty("bzgsdj", cls != null ? str(cls, "standard_price") : "");
        r.addProperty("yjsr", str(o, "service_money").isEmpty() ? "0" : str(o, "service_money"));
        r.addProperty("jl", distance(user, c));
        LocalDateTime dispatch = time(str(o, "dispatch_time"));
        r.addProperty("djs", String.valueOf(dispatch == null ? -1 : Duration.between(LocalDateTime.now(), dispatch).getSeconds()));
        if (!str(o, "overtime_status").isEmpty()) r.addProperty("overtime_status", Integer.parseInt(str(o, "overtime_status")));
        if (inHome(o) && "5".equals(str(o, "status"))) r.addProperty("payStatus", str(o, "pay_status"));
        r.addProperty("repairTypeValue", str(o, "repair_type_value"));
        return r;
    }

    /** A row of my orders for an inspection order (xjOrders): a device room's when it inspects the room's devices (gdlx2 4). */
    static JsonObject xjRow(StandInServer s, JsonObject o, JsonObject user) {
        JsonObject r = new JsonObject();
        r.addProperty("id", str(o, "id"));
        r.addProperty("workId", str(user, "userId"));
        r.addProperty("NAME", str(o, "name"));
        r.addProperty("status", Integer.parseInt(str(o, "status")));
        r.addProperty("gdlx", 3);
        if ("1".equals(str(o, "patrol_source_type"))) r.addProperty("gdlx2", 4);
        r.addProperty("communityId", str(o, "communityId"));
        r.addProperty("communityName", str(s.find("communities", "communityId", str(o, "communityId")), "communityName"));
        r.addProperty("address", str(o, "address"));
        r.addProperty("xm", str(o, "serialNum"));
        r.addProperty("sj", str(o, "patrolDate"));
        r.addProperty("cjsj", str(o, "patrolDate"));
        r.addProperty("yjsr", str(o, "service_money").isEmpty() ? "0" : str(o, "service_money"));
        return r;
    }

    /** The order as the pending, completion, charges and payment screens read it (WXOrderTableBean). */
    static JsonObject table(StandInServer s, JsonObject o, JsonObject user) {
        JsonObject t = new JsonObject();
        for (String f : new String[]{"order_serial_number", "status", "source_type", "repair_type_value", "repair_address",
                "repair_content", "device_name", "serial_num", "create_time", "end_deal_time", "post_user", "post_user_phone",
                "complete_desc", "pay_time", "paySerialNumber"}) t.addProperty(f, str(o, f));
        t.addProperty("id", str(o, "ro_id"));
        t.addProperty("community_id", str(o, "communityId"));
        t.addProperty("address", str(o, "repair_address"));
        t.addProperty("start_deal_time", str(o, "checkTime"));
        long duration = str(o, "finish_duration").isEmpty() ? 0 : Long.parseLong(str(o, "finish_duration"));
        t.addProperty("finish_duration", duration);
        LocalDateTime start = time(str(o, "checkTime"));
        t.addProperty("timestamp", String.valueOf(start == null ? duration : duration - Duration.between(start, LocalDateTime.now()).getSeconds()));
        if (!str(o, "end_deal_time").isEmpty()) {
            t.addProperty("deal_time", "处理用时：" + seconds(str(o, "checkTime"), str(o, "end_deal_time")) / 60 + "分钟");
        }
        if (!str(o, "subscribe_time_start").isEmpty()) {
            t.addProperty("subscribe_time", str(o, "subscribe_time_start").substring(0, 16) + "-" + str(o, "subscribe_time_end").substring(11, 16));
        }
        JsonObject c = s.find("communities", "communityId", str(o, "communityId"));
        t.addProperty("distance", distance(user, c));
        t.addProperty("dispatcher_phone", str(c, "dispatcherPhone"));
        JsonObject handler = s.find("users", "userId", str(o, "handlerId"));
        t.addProperty("charger_user_name", str(handler, "userName"));
        t.addProperty("charger_user_phone", str(handler, "userPhone"));
        t.addProperty("service_money", str(o, "service_money"));
        t.addProperty("orderMoney", str(o, "orderMoney").isEmpty() ? 0 : Double.parseDouble(str(o, "orderMoney")));
        t.addProperty("isOpenPay", str(o, "isOpenPay").isEmpty() ? 0 : Integer.parseInt(str(o, "isOpenPay")));
        t.addProperty("pay_status", str(o, "pay_status").isEmpty() ? 0 : Integer.parseInt(str(o, "pay_status")));
        t.addProperty("pay_money", str(o, "pay_money"));
        t.addProperty("finish_order_money", str(o, "pay_money").isEmpty() ? 0 : Double.parseDouble(str(o, "pay_money")));
        classPath(s, str(o, "order_category"), t, 0);
        classPath(s, str(o, "order_finish_category"), t, 3);
        t.add("repairPicList", pics(o, "pictures"));
        t.add("completePicList", pics(o, "completePictures"));
        JsonObject info = new JsonObject();
        String[] kinds = {"drainageCharges", "electricalCharges", "comprehensiveCharges"};
        for (int i = 0; i < kinds.length; i++) {
            JsonArray list = new JsonArray();
            if (inHome(o)) for (JsonObject item : items(s, o)) if (str(item, "type").equals(String.valueOf(i + 1))) list.add(charge(item, 0));
            info.add(kinds[i], list);
        }
        info.add("checkedCharges", o.has("checkedCharges") ? o.getAsJsonArray("checkedCharges").deepCopy() : new JsonArray());
        t.add("chargesInfo", info);
        return t;
    }

    /** The charge items of the order's community. */
    static List<JsonObject> items(StandInServer s, JsonObject o) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.records("chargeItems")) {
            if (str(e.getAsJsonObject(), "communityId").equals(str(o, "communityId"))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    static JsonObject charge(JsonObject item, int num) {
        JsonObject c = new JsonObject();
        for (String f : new String[]{"id", "name", "standard_price", "price_unit"}) c.addProperty(f, str(item, f));
        c.addProperty("status", 1);
        c.addProperty("num", num);
        c.addProperty("all_price", money(new BigDecimal(str(item, "standard_price")).multiply(BigDecimal.valueOf(num))));
        return c;
    }

    /**
     * The chosen items (JSON text of [{id, standard_price, num}…]) as the order's items with their totals; empty when
     * none are sent and the order has no items (a fixed fee); null when they don't match the order's items.
     */
    static JsonArray charges(StandInServer s, JsonObject o, String content) {
        List<JsonObject> items = inHome(o) ? items(s, o) : new ArrayList<>();
        JsonArray chosen = new JsonArray();
        if (empty(content)) return items.isEmpty() ? chosen : null;
        for (JsonElement e : JsonParser.parseString(content).getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            JsonObject item = null;
            for (JsonObject i : items) if (str(i, "id").equals(str(c, "id"))) item = i;
            if (item == null || new BigDecimal(str(item, "standard_price")).compareTo(new BigDecimal(str(c, "standard_price"))) != 0
                    || Records.num(c, "num") <= 0) return null;
            chosen.add(charge(item, Records.num(c, "num")));
        }
        return chosen;
    }

    /** Stores the chosen items and their sum; a changed amount voids an earlier payment code. */
    static void setCharges(JsonObject o, JsonArray chosen) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : chosen) sum = sum.add(new BigDecimal(str(e.getAsJsonObject(), "all_price")));
        if (!money(sum).equals(str(o, "pay_money"))) o.remove("paySerialNumber");
        o.add("checkedCharges", chosen);
        o.addProperty("pay_money", money(sum));
    }

    static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** PayMentBean: status 1 paid, 3 the bill changed since the code was made, 0 waiting. */
    static JsonObject payment(JsonObject o, String serial) {
        JsonObject p = new JsonObject();
        p.addProperty("orderNo", str(o, "paySerialNumber"));
        p.addProperty("codeUrl", str(o, "codeUrl"));
        p.addProperty("code", str(o, "ro_id"));
        p.addProperty("status", "1".equals(str(o, "pay_status")) ? "1"
                : !empty(serial) && !serial.equals(str(o, "paySerialNumber")) ? "3" : "0");
        return p;
    }

    /** name1..3 and id1..3 (offset 0) or name4..6 and id4..6 (offset 3) of a level-3 class and its parents. */
    static void classPath(StandInServer s, String id, JsonObject out, int offset) {
        JsonObject c = s.find("repairClasses", "id", id);
        for (int level = 3; level >= 1 && c != null; level--) {
            out.addProperty("name" + (level + offset), str(c, "name"));
            out.addProperty("id" + (level + offset), str(c, "id"));
            c = s.find("repairClasses", "id", str(c, "pid"));
        }
    }

    static JsonArray pics(JsonObject o, String field) {
        JsonArray list = new JsonArray();
        if (o.has(field)) for (JsonElement e : o.getAsJsonArray(field)) {
            JsonObject p = new JsonObject();
            p.addProperty("fileUrl", e.getAsString());
            list.add(p);
        }
        return list;
    }

    /** Kilometres from the user's last saved place (saveLongitude) to the community, "" when either is unknown. */
    static String distance(JsonObject user, JsonObject community) {
        if (str(user, "latitude").isEmpty() || str(community, "latitude").isEmpty()) return "";
        double la1 = Math.toRadians(Double.parseDouble(str(user, "latitude"))), la2 = Math.toRadians(Double.parseDouble(str(community, "latitude")));
        double dl = Math.toRadians(Double.parseDouble(str(community, "longitude")) - Double.parseDouble(str(user, "longitude")));
        double km = 6371 * Math.acos(Math.min(1, Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dl)));
        return BigDecimal.valueOf(km).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** A time as the app and the records write it (to the minute or the second), null when not one. */
    static LocalDateTime time(String v) {
        if (empty(v)) return null;
        try {
            return LocalDateTime.parse(v, v.length() > 16 ? SECONDS : Records.MINUTES);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static long seconds(String from, String to) {
        LocalDateTime a = time(from), b = time(to);
        return a == null || b == null ? 0 : Duration.between(a, b).getSeconds();
    }
}
