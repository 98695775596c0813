// Stand-in for the backend's endpoints of the search screen (owners, parcels, visitors, service and business orders, deposits, illegal parking), of the detail screens it opens and of the module lists the workbench opens (filtered by status).
package com.braberel.manager.server;

import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;
import static com.braberel.manager.server.StandInServer.paged;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Search {

    static void routes(StandInServer s) {
        // owners: {ownerId, ownerName, labelApplication, ownerNum (mobile), ownerPlateNumber ("A,B"), ownerType, ownerParkAddress, status,
        //   applyType (the owner's application: "1" house verification, "2" house report, "3" real name)}
        s.on("butler/owner/search", req -> paged(matching(s, "owners", req, "ownerName", "ownerNum", "ownerPlateNumber", "ownerParkAddress"), req));
        // the owner management lists: the owners who applied so, with the asked status
        s.on("owner/getOwnerExamineList", req -> paged(having(having(s.records("owners"), "applyType", "1"), "status", req.param("status")), req));
        s.on("owner/getComplaintAddressList", req -> paged(having(having(s.records("owners"), "applyType", "2"), "status", req.param("status")), req));
        s.on("owner/getOwnerRealnameApproveList", req -> paged(having(having(s.records("owners"), "applyType", "3"), "status", req.param("status")), req));
        // expresses: {expressId, expressCompany, expressNo, receiverName, receiverPhone, receiverAddress, arriveTime, accepted}
        // asked status "0": not yet picked up, "1": picked up
        s.on("express", req -> {
            String status = req.param("status");
            return paged(having(matching(s, "expresses", req, "expressNo", "receiverName", "receiverPhone", "receiverAddress"),
                    "accepted", status == null || status.isEmpty() ? null : String.valueOf("1".equals(status))), req);
        });
        // visitors: {visitorId, visitorType ("3" shared parking), passStatus, passStatusName, visitorName, visitorPhone, plateNumber, visitTime, visitAddress}
        s.on("butler/visitor/infoList", req -> paged(matching(s, "visitors", req, "visitorName", "visitorPhone", "plateNumber", "visitAddress"), req));
        s.on("butler/visitor/info/{visitorId}", req -> one(s, "visitors", "visitorId", req.param("visitorId")));
        s.on("sharedParking/visitInfo", req -> one(s, "visitors", "visitorId", req.param("visitorId")));
        // serviceOrders: {caseId, caseNo, caseContent, caseStatus (text, asked as status), ownerName, address, createTime, handlerId (the staff user's)}
        s.on("operateOrder/queryCaseList", req -> paged(having(matching(s, "serviceOrders", req, "caseNo", "caseContent", "ownerName", "address"),
                "caseStatus", req.param("status")), req));
        s.on("operateOrder/queryMyCaseList", req -> paged(having(having(s.records("serviceOrders"), "handlerId", req.user.get("userId").getAsString()),
                "caseStatus", req.param("status")), req));
        s.on("operateOrder/queryCaseDetail", req -> one(s, "serviceOrders", "caseId", req.param("caseId")));
        // businessOrders: {caseId, orderNo, goodsName, ownerName, ownerPhone, createTime, caseStatus (text, asked as status), handlerId (the staff user's)}
        s.on("order/bussiness/list", req -> paged(having(matching(s, "businessOrders", req, "orderNo", "goodsName", "ownerName", "ownerPhone"),
                "caseStatus", req.param("status")), req));
        s.on("my/order/bussiness", req -> paged(having(having(s.records("businessOrders"), "handlerId", req.user.get("userId").getAsString()),
                "caseStatus", req.param("status")), req));
        s.on("order/bussiness/detail", req -> one(s, "businessOrders", "caseId", req.param("caseId")));
        // deposits: {id, goodsName, ownerName, ownerPhone, depositTime, status (text)}
        s.on("deposit", req -> paged(having(matching(s, "deposits", req, "goodsName", "ownerName", "ownerPhone"), "status", req.param("status")), req));
        s.on("deposit/{id}", req -> one(s, "deposits", "id", req.param("id")));
        // offences: {offenceId, plateNumber, ownerName, ownerType, sourceType, offenceAddress, offenceTime, remark}
        s.on("illegalParking/searchCar", req -> ok(matching(s, "offences", req, "plateNumber", "ownerName")));
        s.on("illegalParking/offenceDetail", req -> one(s, "offences", "offenceId", req.param("offenceId")));
    }

    /** The records of a kind with one of the fields containing the request's keyWord (letters in either case). */
    private static List<JsonObject> matching(StandInServer s, String kind, StandInServer.Req req, String... fields) {
        String keyWord = req.param("keyWord") == null ? "" : req.param("keyWord").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.records(kind)) {
            JsonObject record = e.getAsJsonObject();
            for (String field : fields) {
                if (record.has(field) && record.get(field).getAsString().toLowerCase().contains(keyWord)) {
                    found.add(record);
                    break;
                }
            }
        }
        return found;
    }

    /** Of the records, those whose field holds the value; all of them when no value is asked (null or empty). */
    private static List<JsonObject> having(Iterable<?> records, String field, String value) {
        List<JsonObject> kept = new ArrayList<>();
        for (Object e : records) {
            JsonObject record = ((JsonElement) e).getAsJsonObject();
            if (value == null || value.isEmpty() || record.has(field) && record.get(field).getAsString().equals(value)) kept.add(record);
        }
        return kept;
    }

    private static JsonObject one(StandInServer s, String kind, String idField, String id) {
        JsonObject record = s.find(kind, idField, id);
        return record == null ? error("101", "记录不存在") : ok(record);
    }
}
