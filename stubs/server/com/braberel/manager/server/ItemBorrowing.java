// Stand-in for the backend's item borrowing endpoints (ItemBorrowingService): goods in stock, lend orders, returns, codes.
package com.braberel.manager.server;

import static com.braberel.manager.server.Records.empty;
import static com.braberel.manager.server.Records.num;
import static com.braberel.manager.server.Records.str;
import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;
import static com.braberel.manager.server.StandInServer.paged;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * goodsCategories: {categoryId, categoryName}; goods: {goodsId, categoryId, goodsName, goodsPicture, surplusNum};
 * borrowOrders: {orderId, lendStatus (0 to take out, 1 to return, 2 returned), lendType (1 owner, 2 others),
 * lendUserId, lendUserName, lendUserMobile, lendUserRoomId, lendUserRoomAddress, lendUserCompany, planReturnTime,
 * lendOutTime, returnTime, remindTimes, orderGoodsList [{goodsId, goodsName, goodsPicture, lendNum, noReturnNum}],
 * returnRecords [{returnTime, remark}]}. Lending takes goods out of stock, returning puts them back.
 */
class ItemBorrowing {

    private static final String CODE_TYPE = "borrow";

    static void routes(StandInServer s) {
        s.on("butler/borrow/order/list", req -> {
            List<JsonObject> list = new ArrayList<>();
            JsonArray orders = s.records("borrowOrders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if (matches(order, req)) list.add(withTimeOut(order));
            }
            return paged(list, req);
        });
        s.on("butler/borrow/order/detail", req -> {
            JsonObject order = s.find("borrowOrders", "orderId", req.param("orderId"));
            return order == null ? error("101", "借用单不存在") : ok(withTimeOut(order));
        });
        s.on("butler/borrow/order/remind", req -> {
            JsonObject order = s.find("borrowOrders", "orderId", req.param("orderId"));
            if (order == null) return error("101", "借用单不存在");
            if (!"1".equals(str(withTimeOut(order), "isTimeOut"))) return error("101", "借用单未超时");
            order.addProperty("remindTimes", num(order, "remindTimes") + 1);
            return ok(true);
        });
        s.on("butler/borrow/goods/categories", req -> {
            JsonArray categories = new JsonArray();
            for (JsonElement e : s.records("goodsCategories")) {
                JsonObject category = e.getAsJsonObject().deepCopy();
                JsonArray goodsList = new JsonArray();
                for (JsonElement g : s.records("goods")) {
                    if (str(g.getAsJsonObject(), "categoryId").equals(str(category, "categoryId"))) goodsList.add(g);
                }
                category.add("goodsList", goodsList);
                categories.add(category);
            }
            return ok(categories);
        });
        s.on("butler/borrow/code/send", req -> {
            String phone = req.param("mobile");
            if (!empty(req.param("userId"))) {
                JsonObject owner = s.find("owners", "ownerId", req.param("userId"));
                if (owner == null) return error("101", "业主不存在");
                phone = str(owner, "ownerNum");
            }
            if (empty(phone)) return error("101", "请输入手机号");
            Records.putCode(s, phone, CODE_TYPE);
            return ok(true);
        });
        s.on("butler/borrow/order/lend", req -> {
            JsonObject order = new JsonObject();
            String lendType = req.param("lendType");
            if ("2".equals(lendType)) {
                String name = req.param("lendUserName"), mobile = req.param("lendUserMobile"), company = req.param("lendUserCompany");
                if (empty(name) || empty(mobile) || empty(company)) return error("101", "请填写借用人信息");
                if (!Records.takeCode(s, mobile, CODE_TYPE, req.param("borrowingCode"))) return error("101", "验证码错误");
                order.addProperty("lendUserName", name);
                order.addProperty("lendUserMobile", mobile);
                order.addProperty("lendUserCompany", company);
            } else if ("1".equals(lendType)) {
                JsonObject owner = s.find("owners", "ownerId", req.param("lendUserId"));
                if (owner == null || !str(owner, "roomId").equals(req.param("lendUserRoomId"))) return error("101", "该房屋下没有此业主");
                String error = verify(s, owner, req.param("userToken"), req.param("borrowingCode"));
                if (error != null) return error("101", error);
                order.addProperty("lendUserId", str(owner, "ownerId"));
                order.addProperty("lendUserName", str(owner, "ownerName"));
                order.addProperty("lendUserMobile", str(owner, "ownerNum"));
                order.addProperty("lendUserRoomId", str(owner, "roomId"));
                order.addProperty("lendUserRoomAddress", Records.address(s, str(owner, "roomId")));
            } else {
                return error("101", "借用类型错误");
            }
            String planError = checkPlanReturnTime(req.param("planReturnTime"));
            if (planError != null) return error("101", planError);
            JsonArray goods = new JsonArray();
            JsonArray chosen = empty(req.param("goods")) ? new JsonArray() : JsonParser.parseString(req.param("goods")).getAsJsonArray();
            for (JsonElement e : chosen) {
                JsonObject item = new JsonObject();
                item.addProperty("goodsId", str(e.getAsJsonObject(), "goodsId"));
                item.addProperty("lendNum", str(e.getAsJsonObject(), "lendNum"));
                goods.add(item);
            }
            String stockError = takeOut(s, goods);
            if (stockError != null) return error("101", stockError);
            order.addProperty("orderId", Records.nextId(s, "borrowOrders", "orderId"));
            order.addProperty("lendType", lendType);
            order.addProperty("lendStatus", "1");
            order.addProperty("planReturnTime", req.param("planReturnTime"));
            order.addProperty("lendOutTime", Records.now());
            order.add("orderGoodsList", goods);
            order.add("returnRecords", new JsonArray());
            s.records("borrowOrders").add(order);
            return ok(str(order, "orderId"));
        });
        // an order the owner booked in the owner app: the goods are handed out now
        s.on("butler/borrow/order/confirm", req -> {
            JsonObject order = s.find("borrowOrders", "orderId", req.param("orderId"));
            if (order == null || !"0".equals(str(order, "lendStatus"))) return error("101", "借用单不是待取出状态");
            if (!empty(req.param("userToken"))) {
                JsonObject owner = s.find("owners", "ownerId", str(order, "lendUserId"));
                if (owner == null || !str(owner, "userToken").equals(req.param("userToken"))) return error("101", "二维码与借用人不符");
            }
            String planError = checkPlanReturnTime(req.param("planReturnTime"));
            if (planError != null) return error("101", planError);
            String stockError = takeOut(s, order.getAsJsonArray("orderGoodsList"));
            if (stockError != null) return error("101", stockError);
            order.addProperty("lendStatus", "1");
            order.addProperty("planReturnTime", req.param("planReturnTime"));
            order.addProperty("lendOutTime", Records.now());
            return ok(true);
        });
        s.on("butler/borrow/order/return", req -> {
            JsonObject order = s.find("borrowOrders", "orderId", req.param("orderId"));
            if (order == null || !"1".equals(str(order, "lendStatus"))) return error("101", "借用单不是待归还状态");
            JsonArray returns = empty(req.param("returnGoods")) ? new JsonArray() : JsonParser.parseString(req.param("returnGoods")).getAsJsonArray();
            List<String> names = new ArrayList<>();
            for (JsonElement e : returns) {
                JsonObject item = line(order, str(e.getAsJsonObject(), "goodsId"));
                int n = num(e.getAsJsonObject(), "returnNum");
                if (item == null || n <= 0 || n > num(item, "noReturnNum")) return error("101", "归还数量超过未还数量");
            }
            if (returns.size() == 0) return error("101", "请选择归还的物品");
            boolean allReturned = true;
            for (JsonElement e : returns) {
                JsonObject item = line(order, str(e.getAsJsonObject(), "goodsId"));
                int n = num(e.getAsJsonObject(), "returnNum");
                item.addProperty("noReturnNum", String.valueOf(num(item, "noReturnNum") - n));
                JsonObject stock = s.find("goods", "goodsId", str(item, "goodsId"));
                if (stock != null) stock.addProperty("surplusNum", String.valueOf(num(stock, "surplusNum") + n));
                names.add(str(item, "goodsName") + "x" + n);
            }
            for (JsonElement e : order.getAsJsonArray("orderGoodsList")) {
                if (num(e.getAsJsonObject(), "noReturnNum") > 0) allReturned = false;
            }
            String remark = String.join("、", names) + (empty(req.param("remark")) ? "" : "（" + req.param("remark") + "）");
            JsonObject record = new JsonObject();
            record.addProperty("returnTime", Records.now());
            record.addProperty("remark", remark);
            order.getAsJsonArray("returnRecords").add(record);
            if (allReturned) {
                order.addProperty("lendStatus", "2");
                order.addProperty("returnTime", Records.now());
            }
            return ok(true);
        });
    }

    /** The owner says it is them by the token of their QR code, or by the code texted to their phone. */
    private static String verify(StandInServer s, JsonObject owner, String userToken, String code) {
        if (!empty(userToken)) return userToken.equals(str(owner, "userToken")) ? null : "业主二维码已失效";
        return Records.takeCode(s, str(owner, "ownerNum"), CODE_TYPE, code == null ? "" : code) ? null : "验证码错误";
    }

    private static String checkPlanReturnTime(String planReturnTime) {
        if (empty(planReturnTime)) return "请选择预计归还时间";
        return LocalDateTime.parse(planReturnTime, Records.MINUTES).isAfter(LocalDateTime.now()) ? null : "预计归还时间需晚于当前时间";
    }

    /** Takes each line's lendNum out of stock (all or nothing) and sets its names and noReturnNum. */
    private static String takeOut(StandInServer s, JsonArray lines) {
        if (lines == null || lines.size() == 0) return "请选择借用的物品";
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject stock = s.find("goods", "goodsId", str(line, "goodsId"));
            if (stock == null || num(line, "lendNum") <= 0) return "物品不存在";
            if (num(stock, "surplusNum") < num(line, "lendNum")) return str(stock, "goodsName") + "库存不足";
        }
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject stock = s.find("goods", "goodsId", str(line, "goodsId"));
            stock.addProperty("surplusNum", String.valueOf(num(stock, "surplusNum") - num(line, "lendNum")));
            line.addProperty("goodsName", str(stock, "goodsName"));
            line.addProperty("goodsPicture", str(stock, "goodsPicture"));
            line.addProperty("noReturnNum", str(line, "lendNum"));
        }
        return null;
    }

    private static JsonObject line(JsonObject order, String goodsId) {
        for (JsonElement e : order.getAsJsonArray("orderGoodsList")) {
            if (str(e.getAsJsonObject(), "goodsId").equals(goodsId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Status and the search of the list: goods name, borrower name or mobile (contains), room. */
    private static boolean matches(JsonObject order, StandInServer.Req req) {
        if (!empty(req.param("lendStatus")) && !req.param("lendStatus").equals(str(order, "lendStatus"))) return false;
        if (!empty(req.param("lendUserName")) && !str(order, "lendUserName").contains(req.param("lendUserName"))) return false;
        if (!empty(req.param("lendUserMobile")) && !str(order, "lendUserMobile").contains(req.param("lendUserMobile"))) return false;
        if (!empty(req.param("lendUserRoomId")) && !req.param("lendUserRoomId").equals(str(order, "lendUserRoomId"))) return false;
        if (!empty(req.param("goodsName"))) {
            for (JsonElement e : order.getAsJsonArray("orderGoodsList")) {
                if (str(e.getAsJsonObject(), "goodsName").contains(req.param("goodsName"))) return true;
            }
            return false;
        }
        return true;
    }

    /** A copy with isTimeOut and timeOutString: an order to return whose plan return time has passed. */
    private static JsonObject withTimeOut(JsonObject order) {
        JsonObject o = order.deepCopy();
        String plan = str(order, "planReturnTime");
        boolean timeOut = "1".equals(str(order, "lendStatus")) && !plan.isEmpty()
                && LocalDateTime.parse(plan, Records.MINUTES).isBefore(LocalDateTime.now());
        o.addProperty("isTimeOut", timeOut ? "1" : "0");
        if (timeOut) {
            Duration d = Duration.between(LocalDateTime.parse(plan, Records.MINUTES), LocalDateTime.now());
            o.addProperty("timeOutString", d.toDays() > 0 ? d.toDays() + "天" : d.toHours() > 0 ? d.toHours() + "小时" : d.toMinutes() + "分钟");
        }
        return o;
    }
}
