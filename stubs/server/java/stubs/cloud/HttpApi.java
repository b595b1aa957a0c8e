/*
 * Answers the app's HTTP paths from the shared Store: the check-code, register and password-reset
 * paths need no login, while the device, binding, weather and password-update paths first need a
 * matching identifier and token and then, for most of them, a binding of that user to the device;
 * a reply is a resCode envelope, except the version check, or null for an unknown path.
 */
package stubs.cloud;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/**
 * Part of the stand-in cloud server (see CloudServer). The HTTP side (ApiRequest): each call
 * answers the BaseCallModel envelope {resCode, resMsg, commKey?, querys?, device?}; the version
 * check answers WelcomInfoBean. Paths come without their leading "/". Runs under the CloudServer's
 * lock.
 */
final class HttpApi {
    private final CloudServer server;

    HttpApi(CloudServer server) {
        this.server = server;
    }

    /** The reply for the path, or null when there is no such path. */
    JsonObject handle(String path, Map<String, String> p) {
        Store store = server.store;
        switch (path) {
            case "appcheckvs.do":
                return Json.obj("commResult", 0, "lastVersion", store.lastVersion, "vsLevel", store.vsLevel,
                        "msgNumber", 0, "isShowWelcomeImg", false, "welcomeImgUrl", "", "downloadApkName", "app.apk");
            case "api/v1/user/register/checkcode":
                return registerCheckcode(store, p);
            case "api/v1/user/register":
                return register(store, p);
            case "api/v1/user/pwd/reset/checkcode":
                return resetCheckcode(store, p);
            case "api/v1/user/pwd/reset/verification":
                return resetVerification(store, p);
            case "api/v1/user/pwd/reset":
                return resetPassword(store, p);
            default:
                break;
        }
        boolean known = path.startsWith("api/v1/devices/") || path.startsWith("api/v1/ud/")
                || path.startsWith("api/v1/weather/") || path.equals("api/v1/user/pwd/update");
        if (!known) {
            return null;
        }
        // Everything below belongs to a signed-in user: identifier + the token of the last TCP login.
        Store.Account me = store.authed(nz(p.get("identifier")), p.get("token"));
        if (me == null) {
            return envelope(7);
        }
        if (path.equals("api/v1/user/pwd/update")) {
            return updatePassword(me, p);
        }
        if (path.equals("api/v1/ud/bind")) {
            return bind(me, p);
        }
        String deviceId = path.startsWith("api/v1/devices/") ? path.substring("api/v1/devices/".length()) : p.get("deviceId");
        Store.Device d = deviceId == null ? null : store.devices.get(deviceId);
        Store.Binding mine = d == null ? null : d.bindingOf(me.userId);
        if (mine == null) {
            return deviceId == null || deviceId.isEmpty() ? envelope(81) : envelope(9);
        }
        switch (path.startsWith("api/v1/devices/") ? "api/v1/devices/" : path) {
            case "api/v1/devices/": {
                JsonObject r = envelope(0);
                r.add("device", store.deviceView(d, me.userId));
                return r;
            }
            case "api/v1/ud/device/update":
                if (p.containsKey("name")) {
                    mine.deviceName = p.get("name");
                }
                if (p.containsKey("msgPushState")) {
                    try {
                        mine.msgPushState = Integer.parseInt(p.get("msgPushState").trim());
                    } catch (NumberFormatException e) {
                        return envelope(82);
                    }
                }
                return envelope(0);
            case "api/v1/ud/unbind":
                if (mine.bindType == 1) {
                    d.bindings.clear(); // the owner gives the device up for everyone
                } else {
                    d.bindings.remove(mine);
                }
                return envelope(0);
            case "api/v1/ud/update":
            case "api/v1/ud/delete":
                return manageOperator(path, d, mine, p);
            case "api/v1/weather/u": {
                if (d.weatherCityId == null || d.weatherCityId.isEmpty()) {
                    return envelope(102);
                }
                JsonObject r = envelope(0);
                r.add("querys", Json.obj("deviceId", d.id, "weatherCityId", d.weatherCityId));
                return r;
            }
            case "api/v1/weather/city/update/u": {
                // CityPickerActivity sends the city as weatherCnId.
                String city = p.containsKey("weatherCityId") ? p.get("weatherCityId") : p.get("weatherCnId");
                if (city == null || city.isEmpty()) {
                    return envelope(81);
                }
                if (!city.matches("\\d{9}")) {
                    return envelope(101);
                }
                d.weatherCityId = city;
                return envelope(0);
            }
            default:
                return null;
        }
    }

    private JsonObject registerCheckcode(Store store, Map<String, String> p) {
        String phone = b64(p.get("actionId"));
        if (phone == null || phone.isEmpty()) {
            return envelope(81);
        }
        if (store.byPhone(phone) != null) {
            return envelope(65);
        }
        JsonObject r = envelope(0);
        r.addProperty("commKey", store.issueCode(phone, "register"));
        return r;
    }

    private JsonObject register(Store store, Map<String, String> p) {
        Store.Pending pending = store.pending.get(nz(p.get("commKey")));
        String code = b64(p.get("verfCode"));
        if (pending == null || !pending.purpose.equals("register") || !pending.code.equals(code)) {
            return envelope(42);
        }
        String pwd = b64(p.get("pwd"));
        if (pwd == null || pwd.isEmpty()) {
            return envelope(81);
        }
        if (store.byPhone(pending.phone) != null) {
            return envelope(65);
        }
        String userName = p.get("userName");
        Store.Account a = store.newAccount(pending.phone, pwd, userName == null || userName.isEmpty() ? pending.phone : userName);
        store.pending.remove(p.get("commKey"));
        System.out.println("[cloud] registered " + a.phone + " as user " + a.userId);
        return envelope(0);
    }

    private JsonObject resetCheckcode(Store store, Map<String, String> p) {
        String phone = b64(p.get("actionId"));
        if (phone == null || phone.isEmpty()) {
            return envelope(81);
        }
        if (store.byPhone(phone) == null) {
            return envelope(44);
        }
        JsonObject r = envelope(0);
        r.addProperty("commKey", store.issueCode(phone, "reset"));
        return r;
    }

    private JsonObject resetVerification(Store store, Map<String, String> p) {
        String commKey = nz(p.get("commKey"));
        Store.Pending pending = store.pending.get(commKey);
        if (pending == null || !pending.purpose.equals("reset") || !pending.code.equals(b64(p.get("verfCode")))) {
            return envelope(42);
        }
        pending.verified = true;
        JsonObject r = envelope(0);
        r.addProperty("commKey", commKey); // the same key then authorises pwd/reset
        return r;
    }

    private JsonObject resetPassword(Store store, Map<String, String> p) {
        String commKey = nz(p.get("commKey"));
        Store.Pending pending = store.pending.get(commKey);
        if (pending == null || !pending.purpose.equals("reset") || !pending.verified) {
            return envelope(42);
        }
        String pwd = b64(p.get("pwd"));
        if (pwd == null || pwd.isEmpty()) {
            return envelope(81);
        }
        store.byPhone(pending.phone).password = pwd;
        store.pending.remove(commKey);
        return envelope(0);
    }

    private JsonObject updatePassword(Store.Account me, Map<String, String> p) {
        String old = b64(p.get("pwd"));
        String pwd = b64(p.get("newPwd"));
        if (pwd == null || pwd.isEmpty()) {
            return envelope(81);
        }
        if (!me.password.equals(old)) {
            return envelope(49);
        }
        if (pwd.equals(old)) {
            return envelope(50);
        }
        me.password = pwd;
        return envelope(0);
    }

    /** deviceKey = the 16-char device id followed by the device's 16-char master key. */
    private JsonObject bind(Store.Account me, Map<String, String> p) {
        String key = nz(p.get("deviceKey")).trim();
        if (key.isEmpty()) {
            return envelope(81);
        }
        return envelope(key.length() < 16 ? 52 : server.bindOwner(key.substring(0, 16).toUpperCase(), me.userId));
    }

    /** ud/update (alias) and ud/delete act on one operator (dvurId) and need the owner. */
    private JsonObject manageOperator(String path, Store.Device d, Store.Binding mine, Map<String, String> p) {
        if (mine.bindType != 1) {
            return envelope(9);
        }
        Store.Binding target = null;
        try {
            target = d.bindingOf(Long.parseLong(nz(p.get("dvurId")).trim()));
        } catch (NumberFormatException e) {
            return envelope(81);
        }
        if (target == null || target == mine) {
            return envelope(98);
        }
        if (path.equals("api/v1/ud/update")) {
            target.userNameForBind = nz(p.get("name"));
        } else {
            d.bindings.remove(target);
        }
        return envelope(0);
    }

    static JsonObject envelope(int resCode) {
        return Json.obj("resCode", resCode, "resMsg", message(resCode));
    }

    static String message(int resCode) {
        switch (resCode) {
            case 0: return "OK";
            case 7: return "user not logged in";
            case 8: return "device not online";
            case 9: return "device does not belong to the user";
            case 37: return "wrong account or password";
            case 42: return "wrong check code";
            case 44: return "user does not exist";
            case 49: return "wrong current password";
            case 50: return "new password equals the current one";
            case 51: return "device already has an owner";
            case 52: return "device does not exist";
            case 54: return "you already have this device";
            case 65: return "phone already registered";
            case 81: return "missing parameter";
            case 82: return "parameter type mismatch";
            case 98: return "device user does not exist";
            case 101: return "invalid weather city";
            case 102: return "device has no weather city";
            case 250: return "invalid instruction";
            default: return "error " + resCode;
        }
    }

    /** Decodes the app's Base64 (NO_WRAP, UTF-8); null when missing or not Base64. */
    static String b64(String s) {
        if (s == null) {
            return null;
        }
        try {
            // a '+' that reached us unescaped in a query string was decoded to a space
            return new String(Base64.getDecoder().decode(s.trim().replace(' ', '+')), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
