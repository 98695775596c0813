// Stand-in for the backend's data report endpoints (DataService: the signed-in employee's task completion).
package com.braberel.manager.server;

import static com.braberel.manager.server.StandInServer.ok;
import static com.braberel.manager.server.Workbench.finished;
import static com.braberel.manager.server.Workbench.str;
import static com.braberel.manager.server.Workbench.tasksOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class DataReport {

    static void routes(StandInServer s) {
        // the task types (pageId) of the user's tasks, each with its number of finished tasks
        s.on("butler/data/taskTypes", req -> {
            Map<String, JsonObject> types = new LinkedHashMap<>();
            for (JsonObject t : tasksOf(s, req.user)) {
                JsonObject type = types.computeIfAbsent(str(t, "pageId"), id -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("value", id);
                    o.addProperty("text", str(t, "title"));
                    o.addProperty("count", "0");
                    return o;
                });
                if (finished(t)) type.addProperty("count", String.valueOf(Integer.parseInt(type.get("count").getAsString()) + 1));
            }
            return ok(types.values());
        });
        // the user's finished tasks, of one type (pageId) when taskType is given
        s.on("butler/data/employeeTaskCompletion", req -> {
            String taskType = req.param("taskType");
            JsonArray list = new JsonArray();
            for (JsonObject t : tasksOf(s, req.user)) {
                if (!finished(t) || (taskType != null && !taskType.isEmpty() && !taskType.equals(str(t, "pageId")))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", str(t, "taskId"));
                o.addProperty("title", str(t, "title"));
                o.addProperty("text", "完成于" + str(t, "finishDate"));
                o.addProperty("serialNumber", str(t, "serialNumber"));
                o.addProperty("taskType", str(t, "pageId"));
                o.addProperty("type", str(t, "type"));
                list.add(o);
            }
            return ok(list);
        });
    }
}
