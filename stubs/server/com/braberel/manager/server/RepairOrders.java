// Stand-in for the backend's repair work-order endpoints the app's queued offline work sends (MainService).
package com.braberel.manager.server;

import static com.braberel.manager.server.Records.empty;
import static com.braberel.manager.server.Records.str;
import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;

import com.google.gson.JsonObject;

/**
 * repairOrders: {ro_id, status (2 to handle, 3 in hand), order_category, handlerId, checkTime (when the worker took
 * it in hand, as the app sends it: also the time of work done offline)}.
 */
class RepairOrders {

    static void routes(StandInServer s) {
        s.on("old/appRepairWorkOrderActiom!updateRepairWorkOrderStatus.action", req -> {
            JsonObject order = s.find("repairOrders", "ro_id", req.param("ro_id"));
            if (order == null) return error("101", "工单不存在");
            order.addProperty("status", "3");
            order.addProperty("checkTime", req.param("now"));
            if (!empty(req.param("order_category"))) order.addProperty("order_category", req.param("order_category"));
            order.addProperty("handlerId", str(req.user, "userId"));
            return ok(null);
        });
    }
}
