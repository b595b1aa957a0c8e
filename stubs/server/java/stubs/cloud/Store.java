/*
 * Keeps the cloud data in memory: load reads accounts first, then devices whose seeded users must
 * name a phone already loaded, and later bindings, accounts and check codes change only these
 * maps, with nothing written back to the seed file.
 */
package stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in cloud server (see CloudServer). The cloud's data: accounts, the registry of
 * devices with their bindings and live status, and the check codes issued. Loaded from the seed
 * file; callers synchronize on the CloudServer.
 */
final class Store {
    static final int STRUCT_TYPE = 100;
    static final int ORG_ID = 1010;
    private static final String X36 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class Account {
        long userId;
        String phone;
        String password;
        String userName;
        String token;
    }

    /** One user's link to one device: bindType 1 owner, 2 guest, 3 browse-only. */
    static final class Binding {
        long userId;
        int bindType;
        String deviceName;
        int msgPushState;
        String userNameForBind;
        long seq;
    }

    static final class Device {
        String id;
        int type;
        int cpuType;
        int onLineCount;
        String weatherCityId;
        String defaultName;
        JsonObject status;
        final List<Binding> bindings = new ArrayList<>();

        Binding bindingOf(long userId) {
            for (Binding b : bindings) {
                if (b.userId == userId) {
                    return b;
                }
            }
            return null;
        }

        Binding owner() {
            for (Binding b : bindings) {
                if (b.bindType == 1) {
                    return b;
                }
            }
            return null;
        }
    }

    /** A check code sent to a phone, found again by its commKey. */
    static final class Pending {
        String phone;
        String code;
        String purpose; // "register" or "reset"
        boolean verified;
    }

    int heartIntervalTime;
    int lastVersion;
    int vsLevel;
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<String, Pending> pending = new HashMap<>();
    final Map<String, String> lastCode = new HashMap<>();
    private long nextSeq = 1;

    static Store load(Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8))
                .getAsJsonObject();
        Store s = new Store();
        s.heartIntervalTime = Json.num(seed, "heartIntervalTime", 5);
        JsonObject version = Json.child(seed, "appVersion");
        s.lastVersion = Json.num(version, "lastVersion", 1);
        s.vsLevel = Json.num(version, "vsLevel", 0);
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = new Account();
            a.userId = Json.lng(o, "userId");
            a.phone = Json.str(o, "phone");
            a.password = Json.str(o, "password");
            a.userName = Json.str(o, "userName");
            a.token = Json.str(o, "token");
            s.accounts.put(a.userId, a);
        }
        for (JsonElement e : seed.getAsJsonArray("devices")) {
            JsonObject o = e.getAsJsonObject();
            Device d = new Device();
            d.id = Json.str(o, "deviceId");
            if (d.id == null || !d.id.matches("[0-9A-Z]{16}")) {
                throw new IOException("seed: device id must be 16 uppercase characters: " + d.id);
            }
            d.type = typeOf(d.id);
            d.cpuType = Json.num(o, "cpuType", 1);
            d.onLineCount = Json.num(o, "onLineCount", 0);
            d.weatherCityId = Json.str(o, "weatherCityId");
            d.defaultName = Json.str(o, "defaultName");
            d.status = Json.child(o, "status") == null ? new JsonObject() : Json.child(o, "status").deepCopy();
            JsonArray users = o.getAsJsonArray("users");
            for (JsonElement u : users == null ? new JsonArray() : users) {
                JsonObject uo = u.getAsJsonObject();
                Account a = s.byPhone(Json.str(uo, "phone"));
                if (a == null) {
                    throw new IOException("seed: unknown phone in users of " + d.id + ": " + Json.str(uo, "phone"));
                }
                s.bind(d, a, Json.num(uo, "bindType", 2), Json.str(uo, "deviceName"),
                        Json.num(uo, "msgPushState", 1), Json.str(uo, "userNameForBind"));
            }
            s.devices.put(d.id, d);
        }
        return s;
    }

    /** The device type is the base-36 value of the id's first three characters (as MyUtils.Convert36To10). */
    static int typeOf(String deviceId) {
        int v = 0;
        for (int i = 0; i < 3; i++) {
            v = v * 36 + X36.indexOf(deviceId.charAt(i));
        }
        return v;
    }

    Binding bind(Device d, Account a, int bindType, String deviceName, int msgPushState, String userNameForBind) {
        Binding b = new Binding();
        b.userId = a.userId;
        b.bindType = bindType;
        b.deviceName = deviceName == null ? "" : deviceName;
        b.msgPushState = msgPushState;
        b.userNameForBind = userNameForBind == null ? "" : userNameForBind;
        b.seq = nextSeq++;
        d.bindings.add(b);
        return b;
    }

    Account byPhone(String phone) {
        for (Account a : accounts.values()) {
            if (a.phone.equals(phone)) {
                return a;
            }
        }
        return null;
    }

    /** The account whose id and current token are these, or null. */
    Account authed(String identifier, String token) {
        try {
            Account a = accounts.get(Long.parseLong(identifier.trim()));
            return a != null && a.token != null && a.token.equals(token) ? a : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    Account newAccount(String phone, String password, String userName) {
        Account a = new Account();
        a.userId = 1001;
        for (long id : accounts.keySet()) {
            a.userId = Math.max(a.userId, id + 1);
        }
        a.phone = phone;
        a.password = password;
        a.userName = userName;
        accounts.put(a.userId, a);
        return a;
    }

    /** The devices bound to the user, in the order they were bound. */
    List<Device> devicesOf(long userId) {
        List<Device> list = new ArrayList<>();
        for (Device d : devices.values()) {
            if (d.bindingOf(userId) != null) {
                list.add(d);
            }
        }
        list.sort(Comparator.comparingLong(d -> d.bindingOf(userId).seq));
        return list;
    }

    /** Issues a fresh 6-digit code for the phone and returns its commKey. */
    String issueCode(String phone, String purpose) {
        Pending p = new Pending();
        p.phone = phone;
        p.code = String.format("%06d", RANDOM.nextInt(1000000));
        p.purpose = purpose;
        String commKey = randomHex(16);
        pending.put(commKey, p);
        lastCode.put(phone, p.code);
        System.out.println("[cloud] check code for " + phone + ": " + p.code);
        return commKey;
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /**
     * The device as this user sees it. The same shape serves as UserDeviceModel (TCP) and as
     * DeviceBean (HTTP); each side ignores the fields it does not have.
     */
    JsonObject deviceView(Device d, long userId) {
        Binding me = d.bindingOf(userId);
        JsonObject v = Json.obj(
                "deviceId", d.id,
                "deviceName", me != null && !me.deviceName.isEmpty() ? me.deviceName : d.defaultName,
                "deviceType", d.type,
                "structType", STRUCT_TYPE,
                "cpuType", d.cpuType,
                "hardwareVersion", 1,
                "softwareVersion", 1,
                "orgId", ORG_ID,
                "usingState", 1,
                "onLineCount", d.onLineCount,
                "bindType", me == null ? null : me.bindType,
                "msgPushState", me == null ? null : me.msgPushState,
                "rankIndex", me == null ? null : devicesOf(userId).indexOf(d),
                "shareLevel", 0,
                "weatherCityId", d.weatherCityId == null ? "" : d.weatherCityId);
        Binding owner = d.owner();
        if (owner != null) {
            v.add("master", userView(owner));
        }
        JsonArray operators = new JsonArray();
        for (Binding b : d.bindings) {
            if (b.userId != userId) {
                operators.add(userView(b));
            }
        }
        v.add("operators", operators);
        v.add("status", d.status.deepCopy());
        return v;
    }

    /** A device's user (DeviceUserModel / DeviceBean.OperatorsBean); userMarkForBind is the account. */
    JsonObject userView(Binding b) {
        Account a = accounts.get(b.userId);
        return Json.obj(
                "userId", a.userId,
                "account", a.phone,
                "userName", a.userName,
                "userType", 0,
                "orgId", ORG_ID,
                "usingState", 1,
                "bindType", b.bindType,
                "userNameForBind", b.userNameForBind,
                "userMarkForBind", a.phone,
                "deviceNameForBind", b.deviceName,
                "msgPushState", b.msgPushState);
    }
}
