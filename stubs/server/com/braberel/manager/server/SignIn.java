// Stand-in for the backend's sign-in endpoints (MainService.login and getCode, as SignInCopyActivity calls them).
package com.braberel.manager.server;

import static com.braberel.manager.server.StandInServer.error;
import static com.braberel.manager.server.StandInServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.UUID;

class SignIn {

    /** The user record's fields that the app reads from SignInfoBean after sign-in. */
    private static final String[] SIGN_INFO = {"userId", "userName", "userPhone", "userType", "orgId", "alias",
            "defCommunityId", "userImgUrl", "isSystemAdded"};

    private static final SecureRandom RANDOM = new SecureRandom();

    static void routes(StandInServer s) {
        // users: {account, passwordMd5 (lowercase hex MD5 of the UTF-8 password), userPhone, …SIGN_INFO}
        s.open("butler/login", req -> {
            String username = req.param("username"), password = req.param("password");
            JsonObject user;
            if ("verification".equals(req.param("mode"))) {
                user = s.find("users", "userPhone", username);
                if (user == null || !takeCode(s, username, password)) return error("101", "验证码错误");
            } else {
                user = s.find("users", "account", username);
                if (user == null || password == null || !password.equalsIgnoreCase(user.get("passwordMd5").getAsString())) {
                    return error("101", "用户名或密码错误");
                }
            }
            // a new sign-in makes the user's older token stale
            String token = UUID.randomUUID().toString().replace("-", "");
            user.addProperty("token", token);
            JsonObject info = new JsonObject();
            info.addProperty("token", token);
            for (String field : SIGN_INFO) if (user.has(field)) info.add(field, user.get(field));
            return ok(info);
        });
        // codes: {phone, code, type}, one per phone; sign-in by code uses it up
        s.open("butler/common/send/code", req -> {
            String phone = req.param("phone");
            boolean registered = s.find("users", "userPhone", phone) != null;
            // type "2" is for changing the phone number: the code goes to the new number, which no user has yet
            if ("2".equals(req.param("type"))) {
                if (registered) return error("101", "该手机号已被使用");
            } else if (!registered) {
                return error("101", "该手机号未注册");
            }
            takeCode(s, phone, null);
            JsonObject code = new JsonObject();
            code.addProperty("phone", phone);
            code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            code.addProperty("type", req.param("type"));
            s.records("codes").add(code);
            return ok(true);
        });
    }

    /** Removes the phone's code; true when it matched the given code (any code when null). */
    private static boolean takeCode(StandInServer s, String phone, String code) {
        for (Iterator<JsonElement> it = s.records("codes").iterator(); it.hasNext(); ) {
            JsonObject c = it.next().getAsJsonObject();
            if (c.get("phone").getAsString().equals(phone) && (code == null || c.get("code").getAsString().equals(code))) {
                it.remove();
                return true;
            }
        }
        return false;
    }
}
