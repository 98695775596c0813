// Stand-in for the backend's address book endpoints (AddressBookPermissionService, AddressBookService).
package com.braberel.manager.server;

import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;
import static com.braberel.manager.server.StandInServer.paged;
import static com.braberel.manager.server.Workbench.contains;
import static com.braberel.manager.server.Workbench.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class AddressBook {

    static void routes(StandInServer s) {
        // users: {addressBooks: ["internal", "external", "owner"]} the address books the user may view
        s.on("user/getAddressBookPermission", req -> {
            JsonArray books = req.user.getAsJsonArray("addressBooks");
            JsonObject o = new JsonObject();
            for (String book : new String[]{"internal", "external", "owner"}) o.addProperty(book, contains(books, book));
            return ok(o);
        });
        // mailType 0: staff of the org (orgId, else the user's) and of its departments; 1: external contacts of orgType
        // (and orgId when given); grouped by the name of their org
        s.on("maillist/getMaillistByType", req -> {
            if ("1".equals(req.param("mailType"))) return ok(externals(s, req.param("orgType"), text(req, "orgId"), ""));
            return ok(internals(s, text(req, "orgId").isEmpty() ? str(req.user, "orgId") : text(req, "orgId"), ""));
        });
        // mailType 1: external contacts, else the user's org's staff, whose name holds userName; paged
        s.on("maillist/getMaillistByName", req -> {
            String name = text(req, "userName");
            return paged("1".equals(req.param("mailType")) ? externals(s, null, null, name) : internals(s, str(req.user, "orgId"), name), req);
        });
        // ownerContacts: {userName, mobileNum, communityId, addressList: ["community-building-unit-room"…]}; the owners of
        // the community orgId (else the user's) whose name or one of whose addresses holds keyWord; paged
        s.on("maillist/ownerList", req -> {
            String communityId = text(req, "orgId").isEmpty() ? str(req.user, "defCommunityId") : text(req, "orgId");
            String keyWord = text(req, "keyWord");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.records("ownerContacts")) {
                JsonObject o = e.getAsJsonObject();
                boolean found = str(o, "userName").contains(keyWord);
                for (JsonElement address : o.getAsJsonArray("addressList")) found |= address.getAsString().contains(keyWord);
                if (str(o, "communityId").equals(communityId) && found) list.add(o);
            }
            return paged(list, req);
        });
        // tenants: {orgId, orgName, regionId, regionName}, the companies external contacts belong to
        s.on("maillist/getTenantInfoList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.records("tenants")) list.add(filter(str(e.getAsJsonObject(), "orgId"), str(e.getAsJsonObject(), "orgName")));
            return ok(list);
        });
        s.on("maillist/getCommunityInfoList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : communities(s, req.user)) list.add(filter(str(c, "communityId"), str(c, "communityName")));
            return ok(list);
        });
        // the companies to choose from, grouped by region
        s.on("maillist/getRegionList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.records("tenants")) {
                JsonObject t = e.getAsJsonObject();
                list.add(address(str(t, "orgId"), str(t, "orgName"), str(t, "regionId"), str(t, "regionName")));
            }
            list.sort(Comparator.comparing(a -> str(a, "groupNo")));
            return ok(list);
        });
        // type "project": the projects (communities) of the user's org to choose from
        s.on("address/list", req -> {
            if (!"project".equals(req.param("type"))) return error("101", "不支持的地址类型");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : communities(s, req.user)) {
                list.add(address(str(c, "communityId"), str(c, "communityName"), str(c, "orgId"), str(s.find("orgs", "orgId", str(c, "orgId")), "orgName")));
            }
            return ok(list);
        });
        // externalContacts: {userName, mobileNum, roleName, orgType (1 platform, 2 company, 3 project), orgId}; a platform
        // contact belongs to the user's org
        s.on("saveOutMaillist", req -> {
            String orgType = req.param("orgType");
            String orgId = "1".equals(orgType) ? str(req.user, "orgId") : req.param("orgId");
            if (text(req, "userName").isEmpty() || text(req, "mobileNum").isEmpty()) return error("101", "请填写姓名和手机号");
            if (orgName(s, orgType, orgId).isEmpty()) return error("101", "请选择所属公司或项目");
            JsonObject contact = new JsonObject();
            for (String field : new String[]{"userName", "mobileNum", "roleName", "orgType"}) contact.addProperty(field, req.param(field));
            contact.addProperty("orgId", orgId);
            s.records("externalContacts").add(contact);
            return ok(null);
        });
    }

    /** A param without surrounding blanks, "" when missing. */
    private static String text(StandInServer.Req req, String name) {
        return req.param(name) == null ? "" : req.param(name).trim();
    }

    /**
     * staff: {userName, mobileNum, roleName, headPicName, orgId}; orgs: {orgId, orgName, parentId (the org a department
     * belongs to)}. The staff of the org and its departments whose name holds the text, each with its org's name.
     */
    private static List<JsonObject> internals(StandInServer s, String orgId, String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.records("staff")) {
            JsonObject staff = e.getAsJsonObject();
            JsonObject org = s.find("orgs", "orgId", str(staff, "orgId"));
            if ((str(staff, "orgId").equals(orgId) || str(org, "parentId").equals(orgId)) && str(staff, "userName").contains(name)) {
                JsonObject contact = staff.deepCopy();
                contact.addProperty("orgName", str(org, "orgName"));
                list.add(contact);
            }
        }
        list.sort(Comparator.comparing(c -> str(c, "orgId")));
        return list;
    }

    /** The external contacts of the org type and org (each when given) whose name holds the text, with their org's name. */
    private static List<JsonObject> externals(StandInServer s, String orgType, String orgId, String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.records("externalContacts")) {
            JsonObject contact = e.getAsJsonObject().deepCopy();
            if ((orgType == null || str(contact, "orgType").equals(orgType)) && (orgId == null || orgId.isEmpty() || str(contact, "orgId").equals(orgId))
                    && str(contact, "userName").contains(name)) {
                contact.addProperty("orgName", orgName(s, str(contact, "orgType"), str(contact, "orgId")));
                list.add(contact);
            }
        }
        list.sort(Comparator.comparing(c -> str(c, "orgType") + "/" + str(c, "orgId")));
        return list;
    }

    /** The name of a platform org (orgs), company (tenants) or project (communities); "" when there is none. */
    private static String orgName(StandInServer s, String orgType, String orgId) {
        if ("1".equals(orgType)) return str(s.find("orgs", "orgId", orgId), "orgName");
        if ("2".equals(orgType)) return str(s.find("tenants", "orgId", orgId), "orgName");
        if ("3".equals(orgType)) return str(s.find("communities", "communityId", orgId), "communityName");
        return "";
    }

    /** communities: {communityId, communityName, orgId}; those of the user's org. */
    private static List<JsonObject> communities(StandInServer s, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.records("communities")) {
            if (str(e.getAsJsonObject(), "orgId").equals(str(user, "orgId"))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject filter(String orgId, String orgName) {
        JsonObject o = new JsonObject();
        o.addProperty("orgId", orgId);
        o.addProperty("orgName", orgName);
        return o;
    }

    /** An address to choose, under the header of its group. */
    private static JsonObject address(String addressId, String addressName, String groupNo, String groupName) {
        JsonObject o = new JsonObject();
        o.addProperty("isChecked", false);
        o.addProperty("addressId", addressId);
        o.addProperty("addressName", addressName);
        o.addProperty("groupNo", groupNo);
        o.addProperty("groupName", groupName);
        o.addProperty("position", "");
        o.add("uncombinedCommunityList", new JsonArray());
        return o;
    }
}
