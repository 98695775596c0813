// Stand-in server helpers shared by the area endpoints: new ids, times, text fields of records.
package com.braberel.manager.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;

final class Records {

    static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final SecureRandom RANDOM = new SecureRandom();

    private Records() {
    }

    /** One more than the largest numeric id of the kind (ids start at 1). */
    static String nextId(StandInServer s, String kind, String field) {
        long max = 0;
        for (JsonElement e : s.records(kind)) {
            try {
                max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), field)));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    static String now() {
        return LocalDateTime.now().format(MINUTES);
    }

    /** The field as text, "" when missing or null. */
    static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    static int num(JsonObject o, String field) {
        String v = str(o, field);
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** A new random code of the given number of digits. */
    static String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    /** Stores a new code of the type for the phone, replacing its older one. */
    static void putCode(StandInServer s, String phone, String type) {
        takeCode(s, phone, type, null);
        JsonObject code = new JsonObject();
        code.addProperty("phone", phone);
        code.addProperty("code", code(6));
        code.addProperty("type", type);
        s.records("codes").add(code);
    }

    /** Removes the phone's code of the type; true when it matched the given code (any code when null). */
    static boolean takeCode(StandInServer s, String phone, String type, String code) {
        for (Iterator<JsonElement> it = s.records("codes").iterator(); it.hasNext(); ) {
            JsonObject c = it.next().getAsJsonObject();
            if (str(c, "phone").equals(phone) && str(c, "type").equals(type) && (code == null || str(c, "code").equals(code))) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** The room's full address: building, unit and room names. */
    static String address(StandInServer s, String roomId) {
        JsonObject room = s.find("rooms", "roomId", roomId);
        if (room == null) return "";
        JsonObject building = s.find("buildings", "buildingId", str(room, "buildingId"));
        String unitName = "";
        if (building != null && building.has("units")) {
            for (JsonElement u : building.getAsJsonArray("units")) {
                if (str(u.getAsJsonObject(), "unitId").equals(str(room, "unitId"))) unitName = str(u.getAsJsonObject(), "unitName");
            }
        }
        return str(building, "buildingName") + unitName + str(room, "roomName");
    }
}
