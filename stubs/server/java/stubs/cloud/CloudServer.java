package stubs.cloud;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's cloud server, for the tests and the start command. It listens on this
 * machine only (127.0.0.1): HTTP on port 80 (the Retrofit API, the version check and the APK
 * download, for every host name the app uses) and the JSON-over-TCP link on port 63702 (login,
 * heartbeat, device list, device control and the pushes). It answers from its own state, loaded
 * from the seed file (system property "stub.seed", default stubs/seed.json): accounts, devices
 * with their bindings and live status, check codes and tokens.
 *
 * Run it alone with {@code java -cp ... stubs.cloud.CloudServer}. Each request is logged in one line
 * to stdout, and so is each check code issued ("check code for PHONE: CODE").
 */
public final class CloudServer {
    static final int HTTP_PORT = 80;
    static final int TCP_PORT = 63702;
    private static final String ACCEPT_THREAD = "stubs.cloud.CloudServer";
    /** What /downloadappprogram.do serves: a file that is not an APK. */
    private static final byte[] DOWNLOAD = "not an apk\n".getBytes(StandardCharsets.US_ASCII);

    private static CloudServer instance;

    private final Path seedFile;
    Store store;
    final Set<TcpLink.Client> clients = new CopyOnWriteArraySet<>();
    private final Map<String, Integer> counts = new HashMap<>();
    private final HttpApi httpApi = new HttpApi(this);
    private final TcpLink tcpLink = new TcpLink(this);

    private CloudServer(Path seedFile) {
        this.seedFile = seedFile;
    }

    public static void main(String[] args) throws InterruptedException {
        get();
        Thread.currentThread().join(); // the server threads are daemons
    }

    /** Starts the server on the first call in this JVM; later calls return the same server. */
    public static synchronized CloudServer get() {
        if (instance == null) {
            CloudServer s = new CloudServer(Paths.get(System.getProperty("stub.seed", "stubs/seed.json")));
            try {
                s.start();
            } catch (IOException e) {
                throw new IllegalStateException("cloud stand-in could not start: " + e, e);
            }
            instance = s;
        }
        return instance;
    }

    /** Reloads the seed (accounts, devices, codes, tokens), forgets the counts and closes every TCP client. */
    public synchronized void reset() {
        try {
            store = Store.load(seedFile);
        } catch (IOException e) {
            throw new IllegalStateException("cloud stand-in: cannot read seed " + seedFile.toAbsolutePath() + ": " + e, e);
        }
        counts.clear();
        dropClients();
        System.out.println("[cloud] reset from " + seedFile);
    }

    /** The last check code issued to that phone (register or password reset), or null. */
    public synchronized String checkCode(String phone) {
        return store.lastCode.get(phone);
    }

    /** A copy of the device's status; whole numbers are Long, others Double. Null for an unknown device. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> status(String deviceId) {
        Store.Device d = store.devices.get(deviceId);
        return d == null ? null : Json.PLAIN.fromJson(d.status, Map.class);
    }

    /** Phone of the device's owner (bindType 1), or null. */
    public synchronized String ownerOf(String deviceId) {
        Store.Device d = store.devices.get(deviceId);
        Store.Binding owner = d == null ? null : d.owner();
        return owner == null ? null : store.accounts.get(owner.userId).phone;
    }

    /** Ids of the devices bound to that account (owned or shared), in the order they were bound. */
    @SuppressWarnings("unchecked")
    public synchronized List<String> devicesOf(String phone) {
        List<String> ids = new ArrayList<>();
        Store.Account a = store.byPhone(phone);
        if (a != null) {
            for (Store.Device d : store.devicesOf(a.userId)) {
                ids.add(d.id);
            }
        }
        return ids;
    }

    public synchronized String weatherCityOf(String deviceId) {
        Store.Device d = store.devices.get(deviceId);
        return d == null ? null : d.weatherCityId;
    }

    /**
     * Binds the device to the account with that user id as its owner and pushes
     * /api/v1/push/user/msg to that user: the app's bind (HttpApi) and a LAN device's (LanDevice).
     * Answers the resCode: 0, 44 no such user, 52 no such device, 54 the user has it, 51 another
     * user owns it.
     */
    public synchronized int bindOwner(String deviceId, long userId) {
        Store.Account me = store.accounts.get(userId);
        Store.Device d = store.devices.get(deviceId);
        if (me == null || d == null) {
            return me == null ? 44 : 52;
        }
        if (d.bindingOf(me.userId) != null) {
            return 54;
        }
        if (d.owner() != null) {
            return 51;
        }
        Store.Binding b = store.bind(d, me, 1, d.defaultName, 1, me.userName);
        JsonObject attr = Json.obj("bindType", 1, "deviceName", b.deviceName, "device",
                Json.obj("deviceId", d.id, "deviceType", d.type, "structType", Store.STRUCT_TYPE, "cpuType", d.cpuType));
        pushToUser(me.userId, "/api/v1/push/user/msg", Json.obj("deviceAttr", attr,
                "messageNum", b.seq, "needResponse", false, "userId", String.valueOf(me.userId)));
        System.out.println("[cloud] " + d.id + " bound to " + me.phone);
        return 0;
    }

    /** Binds the account with that user id to the device as a guest (bindType 2), for tests. */
    public synchronized void bindGuest(String deviceId, long userId) {
        Store.Account a = store.accounts.get(userId);
        store.bind(store.devices.get(deviceId), a, 2, store.devices.get(deviceId).defaultName, 0, a.userName);
    }

    /** Sets onLineCount and pushes /api/v1/d/login/push or /api/v1/d/logout/push to the device's users. */
    public synchronized void setOnline(String deviceId, boolean online) {
        Store.Device d = store.devices.get(deviceId);
        if (d == null) {
            throw new IllegalArgumentException("no device " + deviceId);
        }
        d.onLineCount = online ? 1 : 0;
        String url = online ? "/api/v1/d/login/push" : "/api/v1/d/logout/push";
        for (TcpLink.Client c : clients) {
            Store.Binding b = c.userId == null ? null : d.bindingOf(c.userId);
            if (b != null) {
                c.push(url, Json.obj("deviceId", d.id, "deviceName", b.deviceName, "deviceType", d.type,
                        "structType", Store.STRUCT_TYPE, "onLineCount", d.onLineCount));
            }
        }
        System.out.println("[cloud] device " + deviceId + (online ? " online" : " offline"));
    }

    /** Closes every TCP client connection (the app then reconnects). */
    public void dropClients() {
        for (TcpLink.Client c : clients) {
            c.close();
        }
    }

    /** How many messages with that url came in since the last reset (TCP urls; HTTP paths with a leading "/"). */
    public synchronized int count(String url) {
        return counts.getOrDefault(url, 0);
    }

    /** What /appcheckvs.do answers from now on. */
    public synchronized void offerVersion(int lastVersion, int vsLevel) {
        store.lastVersion = lastVersion;
        store.vsLevel = vsLevel;
    }

    // ---------------------------------------------------------------- plumbing

    private void start() throws IOException {
        store = Store.load(seedFile);
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        ServerSocket tcp = new ServerSocket();
        tcp.setReuseAddress(true);
        tcp.bind(new InetSocketAddress(loopback, TCP_PORT));
        Thread acceptor = new AcceptThread(this, tcp);
        acceptor.start();

        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-http");
            t.setDaemon(true);
            return t;
        });
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, HTTP_PORT), 50);
        http.createContext("/", this::serveHttp);
        http.setExecutor(pool);
        // HttpServer's dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(http::start, "cloud-http-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.out.println("[cloud] listening on 127.0.0.1: HTTP " + HTTP_PORT + ", TCP " + TCP_PORT
                + " (seed " + seedFile.toAbsolutePath() + ")");
    }

    /** The TCP accept loop. */
    private static final class AcceptThread extends Thread {
        private final CloudServer server;
        private final ServerSocket socket;

        AcceptThread(CloudServer server, ServerSocket socket) {
            super(ACCEPT_THREAD);
            setDaemon(true);
            this.server = server;
            this.socket = socket;
        }

        @Override
        public void run() {
            while (true) {
                try {
                    Socket s = socket.accept();
                    server.tcpLink.open(s);
                } catch (IOException e) {
                    System.out.println("[cloud] accept failed: " + e);
                }
            }
        }
    }

    synchronized void counted(String url) {
        counts.merge(url, 1, Integer::sum);
    }

    static void log(String transport, String url, Object resCode) {
        System.out.println("[cloud] " + transport + " " + url + " -> " + resCode);
    }

    private void serveHttp(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                params.putAll(parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            }
            counted("/" + path);
            if (path.equals("downloadappprogram.do")) {
                byte[] bytes = DOWNLOAD;
                ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
                log("HTTP", ex.getRequestMethod() + " /" + path, bytes.length + " bytes");
                return;
            }
            JsonObject reply;
            synchronized (this) {
                reply = httpApi.handle(path, params);
            }
            int httpStatus = 200;
            if (reply == null) {
                httpStatus = 404;
                reply = HttpApi.envelope(250);
            }
            Object code = reply.has("resCode") ? reply.get("resCode") : reply.get("commResult");
            byte[] body = Json.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(httpStatus, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
            log("HTTP", ex.getRequestMethod() + " /" + path, code);
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    /** Pushes the device's new state (/api/v1/d/update/push) to every connected user who sees it. */
    void pushUpdate(Store.Device d) {
        for (TcpLink.Client c : clients) {
            if (c.userId != null && d.bindingOf(c.userId) != null) {
                c.push("/api/v1/d/update/push", store.deviceView(d, c.userId));
            }
        }
    }

    /** Sends a message to every connection of that user. */
    void pushToUser(long userId, String url, JsonObject body) {
        for (TcpLink.Client c : clients) {
            if (c.userId != null && c.userId == userId) {
                c.push(url, body);
            }
        }
    }
}
