// Stand-in for the backend's device-management endpoints: maintenance, device patrol, inspection, electronic patrol and meter reading.
package com.braberel.manager.server;

import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;
import static com.braberel.manager.server.StandInServer.paged;
import static com.braberel.manager.server.Workbench.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class Device {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void routes(StandInServer s) {
        // staff: {id, userName, mobileNum, communityId} the people device tasks can be assigned to

        // maints: {maintID, communityId, maintSerialNumber, name, location, maintDate, maintStatus (1 to assign, 2 to do,
        // 3 doing, 4 done, 5 closed), typeID, typeName, groupID, groupName, executorId, executorUserName,
        // executorUserMobile, remark, finishTime, modifiedTime}
        s.on("deviceMaint/listMaintLog", req -> changedSince(s, "maints", req));
        s.on("deviceMaint/detail/{maintId}", req -> one(s, "maints", "maintID", req.param("maintId")));
        s.on("deviceMaint/feedback", req -> {
            JsonObject maint = s.find("maints", "maintID", req.param("maintId"));
            if (maint == null || !community(req).equals(str(maint, "communityId"))) return error("101", "保养单不存在");
            if (maint.get("maintStatus").getAsInt() > 3) return error("101", "该保养单已处理");
            String remark = req.param("remark") == null ? "" : req.param("remark").trim();
            if (remark.isEmpty()) return error("101", "请填写保养结果");
            if (str(maint, "executorId").isEmpty()) setExecutor(maint, req.user.get("userId").getAsString(),
                    str(req.user, "userName"), str(req.user, "userPhone"));
            maint.addProperty("maintStatus", 4);
            maint.addProperty("remark", remark);
            maint.addProperty("finishTime", LocalDateTime.now().format(TIME));
            touch(maint);
            return ok(maint);
        });
        s.on("deviceMaint/task/redeploy", req -> assign(s, req, "maints", "maintID", "maintStatus", 3,
                ids(req, "devicePatrolLogIds"), str(req.json.getAsJsonObject(), "userId")));
        s.on("deviceMaint/permission/user/list", req -> executors(s, req, "maints", "maintStatus", 3));

        // patrols: {patrolID, communityId, patrolSerialNumber, patrolName, location, patrolDate, patrolStatus (1 to do,
        // 2 done), groupID, executorId, executorUserName, modifiedTime}
        s.on("devicePatrol/listPatrolLog", req -> {
            List<JsonObject> list = filter(s, "patrols", req, p -> inTime(p, req.param("timetype"))
                    && (empty(req.param("patrolStatus")) || req.param("patrolStatus").equals(str(p, "patrolStatus"))));
            list.sort(Comparator.comparing(p -> str(p, "patrolDate")));
            return paged(list, req);
        });
        s.on("devicePatrol/task/redeploy", req -> assign(s, req, "patrols", "patrolID", "patrolStatus", 1,
                ids(req, "devicePatrolLogIds"), str(req.json.getAsJsonObject(), "userId")));
        s.on("devicePatrol/task/allRedeploy", req -> {
            JsonObject body = req.json.getAsJsonObject();
            List<String> ids = new ArrayList<>();
            for (JsonObject p : filter(s, "patrols", req, p -> p.get("patrolStatus").getAsInt() == 1
                    && inTime(p, str(body, "timetype"))
                    && (empty(str(body, "groupID")) || str(body, "groupID").equals(str(p, "groupID"))))) {
                ids.add(str(p, "patrolID"));
            }
            if (ids.isEmpty()) return error("101", "没有可分配的巡检单");
            return assign(s, req, "patrols", "patrolID", "patrolStatus", 1, ids, str(body, "deployUserId"));
        });
        s.on("devicePatrol/permission/user/list", req -> executors(s, req, "patrols", "patrolStatus", 1));

        // inspections: {inspectLogId, communityId, inspectSerialNumber, blockName, inspectSite, inspectType, planTime,
        // status (1 to do, 2 done), executorId, executorUserName}
        s.on("inspect/manage", req -> paged(filter(s, "inspections", req,
                i -> empty(req.param("status")) || req.param("status").equals(str(i, "status"))), req));
        s.on("inspect/task/redeploy", req -> assign(s, req, "inspections", "inspectLogId", "status", 1,
                ids(req, "inspectLogIds"), str(req.json.getAsJsonObject(), "userId")));
        s.on("inspect/permission/user/list", req -> executors(s, req, "inspections", "status", 1));

        // epatrolRoutes: {routeLogId, communityId, routeName, planTime, status (1 to do, 2 doing, 3 done), pointCount,
        // checkedCount, executorUserName}
        s.on("electronicPatrol/routeLogList", req -> paged(filter(s, "epatrolRoutes", req,
                r -> empty(req.param("status")) || req.param("status").equals(str(r, "status"))), req));

        // meters: {meterID, communityId, location, panelSerialNum, serialNum, typeID, typeName, period, periodName,
        // periodDays, groupID, planDate, meterStatus (1 to read, 2 to recheck, 3 stopped, 4 paused), lastReading,
        // modifiedTime}; meterReadings: one per reading taken, the meter's fields with reading, readTime, readerName
        s.on("device/meterList", req -> changedSince(s, "meters", req));
        // the filter options of the meter lists: the types and the periods of the community's meters
        s.on("device/panelTypeMenu", req -> menu(s, req, "typeID", "typeName"));
        s.on("device/panelPeriodMenu", req -> menu(s, req, "period", "periodName"));
        s.on("device/completeMeterList", req -> {
            String[][] keys = {{"type", "typeID"}, {"period", "period"}, {"group", "groupID"}};
            String[][] texts = {{"location", "location"}, {"panelNum", "panelSerialNum"}, {"serialNum", "serialNum"}};
            List<JsonObject> list = filter(s, "meterReadings", req, r -> {
                for (String[] k : keys) if (!empty(req.param(k[0])) && !req.param(k[0]).equals(str(r, k[1]))) return false;
                for (String[] t : texts) if (!empty(req.param(t[0])) && !str(r, t[1]).contains(req.param(t[0]))) return false;
                return true;
            });
            list.sort(Comparator.comparing((JsonObject r) -> str(r, "readTime")).reversed());
            return paged(list, req);
        });
        s.on("device/meterData/{meterID}", req -> {
            JsonObject meter = s.find("meters", "meterID", req.param("meterID"));
            if (meter == null || !community(req).equals(str(meter, "communityId"))) return error("101", "抄表项不存在");
            int status = meter.get("meterStatus").getAsInt();
            if (status != 1 && status != 2) return error("101", "该表已停用或暂停，不能抄表");
            BigDecimal reading;
            try {
                reading = new BigDecimal(req.param("reading").trim());
            } catch (RuntimeException e) {
                return error("101", "请输入正确的读数");
            }
            if (!empty(str(meter, "lastReading")) && reading.compareTo(new BigDecimal(str(meter, "lastReading"))) < 0) {
                return error("101", "本次读数不能小于上次读数");
            }
            JsonObject record = meter.deepCopy();
            record.addProperty("reading", reading.toPlainString());
            record.addProperty("readTime", LocalDateTime.now().format(TIME));
            record.addProperty("readerName", str(req.user, "userName"));
            s.records("meterReadings").add(record);
            // the next reading is due one period after the planned date
            LocalDateTime plan = LocalDateTime.parse(str(meter, "planDate"), TIME);
            meter.addProperty("planDate", plan.plusDays(meter.get("periodDays").getAsInt()).format(TIME));
            meter.addProperty("lastReading", reading.toPlainString());
            meter.addProperty("meterStatus", 1);
            touch(meter);
            return ok(meter);
        });
    }

    /** Each distinct id of the community's meters with its name, as the filter's options {caseTypeId, caseTypeName}. */
    private static JsonObject menu(StandInServer s, StandInServer.Req req, String idField, String nameField) {
        List<JsonObject> options = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (JsonObject meter : filter(s, "meters", req, m -> true)) {
            if (ids.contains(str(meter, idField))) continue;
            ids.add(str(meter, idField));
            JsonObject o = new JsonObject();
            o.addProperty("caseTypeId", str(meter, idField));
            o.addProperty("caseTypeName", str(meter, nameField));
            options.add(o);
        }
        return ok(options);
    }

    private static String community(StandInServer.Req req) {
        return str(req.user, "defCommunityId");
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    /** The records of the user's community that pass the test. */
    private static List<JsonObject> filter(StandInServer s, String kind, StandInServer.Req req, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.records(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (community(req).equals(str(o, "communityId")) && test.test(o)) list.add(o);
        }
        return list;
    }

    /** Todo (timetype "1"): due today or earlier; plan ("2"): due later. */
    private static boolean inTime(JsonObject patrol, String timeType) {
        String day = str(patrol, "patrolDate").substring(0, 10);
        boolean due = day.compareTo(LocalDate.now().toString()) <= 0;
        return "2".equals(timeType) ? !due : due;
    }

    /** One page of the records changed after lastModifiedTime, with the newest change time to ask with next. */
    private static JsonObject changedSince(StandInServer s, String kind, StandInServer.Req req) {
        String since = req.param("lastModifiedTime") == null ? "" : req.param("lastModifiedTime");
        List<JsonObject> all = filter(s, kind, req, o -> true);
        String newest = since;
        List<JsonObject> changed = new ArrayList<>();
        for (JsonObject o : all) {
            String modified = str(o, "modifiedTime");
            if (modified.compareTo(since) > 0) changed.add(o);
            if (modified.compareTo(newest) > 0) newest = modified;
        }
        changed.sort(Comparator.comparing(o -> str(o, "modifiedTime")));
        JsonObject page = paged(changed, req);
        page.getAsJsonObject("data").addProperty("lastModifiedTime", newest);
        return page;
    }

    private static JsonObject one(StandInServer s, String kind, String idField, String id) {
        JsonObject record = s.find(kind, idField, id);
        return record == null ? error("101", "记录不存在") : ok(record);
    }

    private static List<String> ids(StandInServer.Req req, String field) {
        List<String> ids = new ArrayList<>();
        JsonArray array = req.json.getAsJsonObject().getAsJsonArray(field);
        if (array != null) for (JsonElement e : array) ids.add(e.getAsString());
        return ids;
    }

    /** Gives every listed open task (status up to maxOpenStatus) to the staff member; none changes if one can't be. */
    private static JsonObject assign(StandInServer s, StandInServer.Req req, String kind, String idField, String statusField,
                                     int maxOpenStatus, List<String> ids, String userId) {
        JsonObject staff = s.find("staff", "id", userId);
        if (staff == null || !community(req).equals(str(staff, "communityId"))) return error("101", "执行人不存在");
        if (ids.isEmpty()) return error("101", "请选择任务");
        List<JsonObject> tasks = new ArrayList<>();
        for (String id : ids) {
            JsonObject task = s.find(kind, idField, id);
            if (task == null || !community(req).equals(str(task, "communityId"))) return error("101", "任务不存在");
            if (task.get(statusField).getAsInt() > maxOpenStatus) return error("101", "已完成的任务不能分配");
            tasks.add(task);
        }
        for (JsonObject task : tasks) {
            setExecutor(task, userId, str(staff, "userName"), str(staff, "mobileNum"));
            // a maintenance task waiting for an executor is then to do
            if ("maints".equals(kind) && task.get(statusField).getAsInt() == 1) task.addProperty(statusField, 2);
            touch(task);
        }
        return ok(true);
    }

    /** The community's staff, each with the number of open tasks of this kind assigned to them. */
    private static JsonObject executors(StandInServer s, StandInServer.Req req, String kind, String statusField, int maxOpenStatus) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject staff : filter(s, "staff", req, o -> true)) {
            int open = filter(s, kind, req, t -> str(staff, "id").equals(str(t, "executorId"))
                    && t.get(statusField).getAsInt() <= maxOpenStatus).size();
            JsonObject o = new JsonObject();
            o.addProperty("id", str(staff, "id"));
            o.addProperty("userName", str(staff, "userName"));
            o.addProperty("mobileNum", str(staff, "mobileNum"));
            o.addProperty("inProcessTaskNumber", String.valueOf(open));
            list.add(o);
        }
        return ok(list);
    }

    private static void setExecutor(JsonObject task, String id, String name, String mobile) {
        task.addProperty("executorId", id);
        task.addProperty("executorUserName", name);
        task.addProperty("executorUserMobile", mobile);
    }

    private static void touch(JsonObject record) {
        record.addProperty("modifiedTime", LocalDateTime.now().format(TIME));
    }
}
