package stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the stand-in cloud server (see CloudServer). The JSON-over-TCP side
 * (NettyClient/NettyRequest). Messages are bare JSON objects back to back, each an envelope {url,
 * messgeNum, timeStamp, liftCycle, language, body}; a reply's url is the request's plus "/response"
 * and echoes messgeNum.
 */
final class TcpLink {
    /** Ctrl* fields that are not part of the device status. */
    private static final Set<String> NOT_STATUS = Set.of("dataVersion", "command", "deviceSubId");

    private final CloudServer server;
    private final AtomicInteger pushNum = new AtomicInteger();

    TcpLink(CloudServer server) {
        this.server = server;
    }

    /** One app connection; userId is set by a login (or by a request carrying a valid token). */
    final class Client implements Runnable {
        private final Socket socket;
        private final OutputStream out;
        volatile Long userId;
        private volatile String language = "en";

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        /** Splits the byte stream into objects by counting braces (the app puts none inside strings). */
        @Override
        public void run() {
            ByteArrayOutputStream current = new ByteArrayOutputStream();
            int depth = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = socket.getInputStream()) {
                for (int n; (n = in.read(buf)) > 0; ) {
                    for (int i = 0; i < n; i++) {
                        byte b = buf[i];
                        if (depth == 0 && b != '{') {
                            continue; // whitespace between messages
                        }
                        current.write(b);
                        if (b == '{') {
                            depth++;
                        } else if (b == '}' && --depth == 0) {
                            receive(this, current.toString(StandardCharsets.UTF_8));
                            current.reset();
                        }
                    }
                }
            } catch (IOException e) {
                // connection closed
            } finally {
                close();
            }
        }

        /** Writes one whole message, ASCII only, in a single write. */
        synchronized void send(JsonObject message) {
            try {
                out.write(Json.ascii(Json.GSON.toJson(message)).getBytes(StandardCharsets.US_ASCII));
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void push(String url, JsonObject body) {
            send(Json.obj("url", url, "messgeNum", pushNum.incrementAndGet(), "timeStamp", System.currentTimeMillis(),
                    "liftCycle", 0, "language", language, "body", body));
            CloudServer.log("TCP push", url, "user " + userId);
        }

        void close() {
            if (server.clients.remove(this)) {
                System.out.println("[cloud] TCP client " + socket.getRemoteSocketAddress() + " closed");
            }
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    void open(Socket socket) throws IOException {
        Client c = new Client(socket);
        server.clients.add(c);
        Thread t = new Thread(c, "cloud-tcp-" + socket.getPort());
        t.setDaemon(true);
        t.start();
        System.out.println("[cloud] TCP client " + socket.getRemoteSocketAddress() + " connected");
    }

    private void receive(Client c, String text) {
        JsonObject msg;
        try {
            msg = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            System.out.println("[cloud] TCP unreadable message: " + text);
            return;
        }
        String url = Json.str(msg, "url");
        url = url == null ? "" : url.trim();
        if (Json.str(msg, "language") != null) {
            c.language = Json.str(msg, "language");
        }
        JsonObject body = Json.child(msg, "body");
        if (body == null) {
            body = new JsonObject();
        }
        server.counted(url);
        JsonObject reply;
        Runnable after = null;
        synchronized (server) {
            Store store = server.store;
            try {
                switch (url) {
                    case "/api/v1/user/login":
                        reply = login(store, c, body);
                        break;
                    case "/api/v1/user/heart":
                        reply = Json.obj("resCode", 0, "resMsg", "OK", "serverTime", System.currentTimeMillis(),
                                "heartIntervalTime", store.heartIntervalTime);
                        break;
                    case "/api/v1/devices":
                    case "/api/v1/devices/":
                        reply = devices(store, c, body, url.endsWith("/"));
                        break;
                    case "/api/v1/user/ctrl/d/property": {
                        Store.Device[] changed = new Store.Device[1];
                        reply = control(store, c, body, changed);
                        if (changed[0] != null) {
                            after = () -> server.pushUpdate(changed[0]);
                        }
                        break;
                    }
                    default:
                        reply = HttpApi.envelope(250);
                }
            } catch (RuntimeException e) { // a field of an unexpected type
                System.out.println("[cloud] TCP " + url + " failed: " + e);
                reply = HttpApi.envelope(82);
                after = null;
            }
            c.send(Json.obj("url", url + "/response", "messgeNum", msg.get("messgeNum"),
                    "timeStamp", System.currentTimeMillis(), "liftCycle", msg.get("liftCycle"),
                    "language", c.language, "body", reply));
            CloudServer.log("TCP", url, reply.get("resCode"));
            if (after != null) {
                after.run();
            }
        }
    }

    /** Body (LoginRequestBody): account, pwd (plain text), checkCode, orgId, clientType, ... */
    private JsonObject login(Store store, Client c, JsonObject body) {
        Store.Account a = store.byPhone(String.valueOf(Json.str(body, "account")).trim());
        if (a == null) {
            return HttpApi.envelope(44);
        }
        if (!a.password.equals(Json.str(body, "pwd"))) {
            return HttpApi.envelope(37);
        }
        a.token = Store.randomHex(16);
        c.userId = a.userId;
        JsonArray devices = new JsonArray();
        for (Store.Device d : store.devicesOf(a.userId)) {
            devices.add(store.deviceView(d, a.userId));
        }
        JsonObject user = Json.obj("userId", a.userId, "account", a.phone, "userName", a.userName,
                "loginInfo", Json.obj("token", a.token), "devices", devices);
        JsonObject r = HttpApi.envelope(0);
        Json.put(r, "serverTime", System.currentTimeMillis());
        Json.put(r, "heartIntervalTime", store.heartIntervalTime);
        Json.put(r, "connectNum", 1);
        Json.put(r, "user", user);
        return r;
    }

    /** /api/v1/devices (all of the user's devices) and /api/v1/devices/ (one, by deviceId). */
    private JsonObject devices(Store store, Client c, JsonObject body, boolean one) {
        Store.Account a = store.authed(String.valueOf(Json.str(body, "identifier")), Json.str(body, "token"));
        if (a == null) {
            return HttpApi.envelope(7);
        }
        c.userId = a.userId;
        JsonObject r = HttpApi.envelope(0);
        if (one) {
            Store.Device d = store.devices.get(String.valueOf(Json.str(body, "deviceId")));
            if (d == null || d.bindingOf(a.userId) == null) {
                return HttpApi.envelope(9);
            }
            r.add("device", store.deviceView(d, a.userId));
        } else {
            JsonArray list = new JsonArray();
            for (Store.Device d : store.devicesOf(a.userId)) {
                list.add(store.deviceView(d, a.userId));
            }
            r.add("devices", list);
        }
        return r;
    }

    /**
     * Body (ControlRequestBody): deviceId, requestContent = one Ctrl* object, or for a room
     * device {"rooms":[{"deviceSubId":n, <fields>}]}. The fields are applied to the status.
     */
    private JsonObject control(Store store, Client c, JsonObject body, Store.Device[] changed) {
        if (c.userId == null) {
            return HttpApi.envelope(7);
        }
        Store.Device d = store.devices.get(String.valueOf(Json.str(body, "deviceId")));
        Store.Binding b = d == null ? null : d.bindingOf(c.userId);
        if (b == null || b.bindType == 3) {
            return HttpApi.envelope(9);
        }
        if (d.onLineCount == 0) {
            return HttpApi.envelope(8);
        }
        JsonObject content = Json.child(body, "requestContent");
        if (content == null) {
            return HttpApi.envelope(81);
        }
        JsonObject status = d.status.deepCopy();
        int code = apply(d.type, status, content);
        if (code != 0) {
            return HttpApi.envelope(code);
        }
        d.status = status;
        changed[0] = d;
        JsonObject r = HttpApi.envelope(0);
        Json.put(r, "confirmDate", System.currentTimeMillis());
        Json.put(r, "request", Json.obj("deviceId", d.id, "requestContent", content));
        return r;
    }

    private int apply(int deviceType, JsonObject status, JsonObject content) {
        for (Map.Entry<String, JsonElement> e : content.entrySet()) {
            String key = e.getKey();
            JsonElement value = e.getValue();
            if (NOT_STATUS.contains(key)) {
                continue;
            }
            switch (key) {
                case "rooms": {
                    int code = applyRooms(status, value);
                    if (code != 0) {
                        return code;
                    }
                    break;
                }
                case "setFanValve": // CtrlFanValveV20
                    status.add("fanValve", value);
                    break;
                case "strainerResetTimeTag": // CtrlStrainerWarnV22: a new filter, the full period again
                    if (Json.isTrue(value)) {
                        status.addProperty("strainerRemainTime", Json.num(status, "strainerSetTime", 0) * strainerUnit(deviceType));
                        status.addProperty("strainerWarnTag", 0);
                    }
                    break;
                case "strainerSetTime": { // days; the time left never exceeds the new period
                    long days = value.getAsLong();
                    status.addProperty("strainerSetTime", days);
                    Long remain = Json.lng(status, "strainerRemainTime");
                    if (remain != null && remain > days * strainerUnit(deviceType)) {
                        status.addProperty("strainerRemainTime", days * strainerUnit(deviceType));
                    }
                    break;
                }
                default:
                    if (value.isJsonObject() && status.has(key) && status.get(key).isJsonObject()) {
                        Json.merge(status.getAsJsonObject(key), value.getAsJsonObject());
                    } else {
                        status.add(key, value.deepCopy());
                    }
            }
        }
        return 0;
    }

    /** Merges each {"deviceSubId":n, ...} into the room with that deviceSubId. */
    private int applyRooms(JsonObject status, JsonElement value) {
        JsonElement rooms = status.get("rooms");
        if (!value.isJsonArray() || rooms == null || !rooms.isJsonArray()) {
            return 81;
        }
        for (JsonElement change : value.getAsJsonArray()) {
            Long subId = change.isJsonObject() ? Json.lng(change.getAsJsonObject(), "deviceSubId") : null;
            JsonObject room = null;
            for (JsonElement r : rooms.getAsJsonArray()) {
                if (subId != null && subId.equals(Json.lng(r.getAsJsonObject(), "deviceSubId"))) {
                    room = r.getAsJsonObject();
                }
            }
            if (room == null) {
                return 81;
            }
            JsonObject fields = change.getAsJsonObject().deepCopy();
            fields.remove("deviceSubId");
            Json.merge(room, fields);
            JsonObject fanCoil = Json.child(fields, "fanCoil");
            if (fanCoil != null && fanCoil.has("fanSetLevel")) {
                Json.child(room, "fanCoil").add("fanLevel", fanCoil.get("fanSetLevel")); // the fan follows
            }
        }
        return 0;
    }

    /** strainerRemainTime is in hours for types 16002/16004 and in seconds otherwise. */
    private static long strainerUnit(int deviceType) {
        return deviceType == 16002 || deviceType == 16004 ? 24L : 86400L;
    }
}
