// Stand-in for the backend's password endpoints (FindPassWordApi: check code, set a new one; SettingsApiService.changePassword).
package com.braberel.manager.server;

import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

class Password {

    /** Codes sent to find a password have type "1" (see SignIn's send/code). */
    private static final String FIND_PASSWORD = "1";

    static void routes(StandInServer s) {
        s.open("butler/common/check/code", req ->
                code(s, req.param("phone"), FIND_PASSWORD, req.param("verCode"), false) ? ok(true) : error("101", "验证码错误"));
        // the code is used up; the user's other sign-ins end
        s.open("butler/user/forget/password", req -> {
            JsonObject user = s.find("users", "userPhone", req.param("phone"));
            String newPwd = req.param("newPwd");
            if (user == null || newPwd == null || newPwd.isEmpty()) return error("101", "参数错误");
            if (!code(s, req.param("phone"), FIND_PASSWORD, req.param("verCode"), true)) return error("101", "验证码错误");
            user.addProperty("passwordMd5", newPwd.toLowerCase());
            user.remove("token");
            return ok(true);
        });
        // oldPwd and newPwd are MD5 digests
        s.on("butler/user/modify/password", req -> {
            String oldPwd = req.param("oldPwd"), newPwd = req.param("newPwd");
            if (oldPwd == null || !oldPwd.equalsIgnoreCase(req.user.get("passwordMd5").getAsString())) return error("101", "原密码错误");
            if (newPwd == null || newPwd.isEmpty()) return error("101", "参数错误");
            if (newPwd.equalsIgnoreCase(oldPwd)) return error("101", "新密码不能与原密码相同");
            req.user.addProperty("passwordMd5", newPwd.toLowerCase());
            return ok(true);
        });
    }

    /** Whether the phone has this code of this type; take removes it when it does. */
    static boolean code(StandInServer s, String phone, String type, String code, boolean take) {
        for (Iterator<JsonElement> it = s.records("codes").iterator(); it.hasNext(); ) {
            JsonObject c = it.next().getAsJsonObject();
            if (c.get("phone").getAsString().equals(phone) && c.get("code").getAsString().equals(code)
                    && type.equals(Settings.str(c, "type"))) {
                if (take) it.remove();
                return true;
            }
        }
        return false;
    }
}
