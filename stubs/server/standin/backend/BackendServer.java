// Stand-in backend: the HTTP server for the app's ShopCenterAuthService and the MQTT broker, both on loopback.
package standin.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * Serves the endpoints of ShopCenterAuthService from the state in {@link ShopState}, and runs the
 * MQTT broker the app's push service connects to. Start it from a test with {@link #start(int, int)}
 * (0 picks a free port; the system properties pos.server.port and pos.mqtt.port are then set to the
 * ports in use) or from the command line through {@link #main(String[])}.
 */
public final class BackendServer {
    enum Access { OPEN, DEVICE, ACCOUNT }

    interface Handler {
        JsonObject handle(Call call);
    }

    record Route(Access access, Handler handler) {
    }

    /** One request: its JSON body, its headers and the account whose token it carries. */
    static final class Call {
        final ShopState state;
        final JsonObject body;
        final Headers headers;
        final ShopState.Session session;

        Call(ShopState state, JsonObject body, Headers headers, ShopState.Session session) {
            this.state = state;
            this.body = body;
            this.headers = headers;
            this.session = session;
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v;
        }
    }

    private static BackendServer running;

    private final ShopState state;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final MqttBroker broker;
    private final boolean log;

    private BackendServer(Path seed, String host, int httpPort, int mqttPort) throws IOException {
        state = new ShopState(seed, host);
        log = Boolean.getBoolean("pos.server.log");
        new DeviceApi(this).register(routes);
        new SyncApi().register(routes);
        new OrderApi(this).register(routes);
        new PayApi().register(routes);
        broker = new MqttBroker(state);
        broker.start(host, mqttPort);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), httpPort), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        state.httpPort = http.getAddress().getPort();
        state.mqttPort = broker.port();
    }

    /**
     * Starts server and broker with the seed file named by pos.server.seed (default
     * stubs/server/backend-seed.json) on pos.server.host (default 127.0.0.1). A running instance
     * is stopped first.
     */
    public static synchronized BackendServer start(int httpPort, int mqttPort) throws IOException {
        stop();
        String host = System.getProperty("pos.server.host", "127.0.0.1");
        Path seed = Paths.get(System.getProperty("pos.server.seed", "stubs/server/backend-seed.json"));
        running = new BackendServer(seed, host, httpPort, mqttPort);
        System.setProperty("pos.server.port", String.valueOf(running.httpPort()));
        System.setProperty("pos.mqtt.port", String.valueOf(running.mqttPort()));
        return running;
    }

    /** Starts on the ports of the setting: pos.server.port (18080) and pos.mqtt.port (11883). */
    public static BackendServer start() throws IOException {
        return start(Integer.getInteger("pos.server.port", 18080), Integer.getInteger("pos.mqtt.port", 11883));
    }

    public static synchronized void stop() {
        if (running == null) return;
        running.http.stop(0);
        running.pool.shutdownNow();
        running.broker.stop();
        running = null;
    }

    public static synchronized BackendServer current() {
        return running;
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0) System.setProperty("pos.server.seed", args[0]);
        if (System.getProperty("pos.server.log") == null) System.setProperty("pos.server.log", "true");
        BackendServer server = start();
        Runtime.getRuntime().addShutdownHook(new Thread(BackendServer::stop));
        System.out.println("backend stand-in: " + server.baseUrl() + "/  mqtt: tcp://"
                + server.state.host + ":" + server.mqttPort());
        Thread.currentThread().join();
    }

    public int httpPort() {
        return state.httpPort;
    }

    public int mqttPort() {
        return state.mqttPort;
    }

    public String baseUrl() {
        return state.baseUrl();
    }

    /**
     * Publishes a push message of the given type (for example "goods", "btn_setting",
     * "stock_info", "make_order") on the store's topic that carries that type.
     */
    public void publish(String type, String body) {
        broker.publish(state, type, body);
    }

    /** The last payment code sent to a member's phone by getMemberConsumeSecurity. */
    public String sentCaptcha(String phone) {
        synchronized (state) {
            return state.captchas.get(phone);
        }
    }

    /** The uploaded order as the app sent it, or null. */
    public String uploadedOrder(String orderNo) {
        synchronized (state) {
            JsonObject o = state.orders.get(orderNo);
            return o == null ? null : Json.GSON.toJson(Json.obj(o, "dto"));
        }
    }

    /** A member card (balances and points) as the server holds it, or null. */
    public String memberCard(String cardNo) {
        synchronized (state) {
            for (JsonObject m : state.members) {
                for (com.google.gson.JsonElement c : Json.arr(m, "cards")) {
                    if (cardNo.equals(Json.str(c.getAsJsonObject(), "cardNo"))) return Json.GSON.toJson(c);
                }
            }
            return null;
        }
    }

    /** The print jobs sent to a cloud printer. */
    public String cloudPrintJobs(String deviceSn) {
        synchronized (state) {
            return Json.GSON.toJson(state.cloudPrintJobs.getOrDefault(deviceSn, java.util.List.of()));
        }
    }

    /**
     * Replaces a catalogue section of the seed (e.g. "goods", "categories", "buttons",
     * "subjectGroups", "members") as the back office would, and pushes the message that makes the app
     * sync it again.
     */
    public void change(String section, String jsonArray) {
        String type;
        synchronized (state) {
            state.setSection(section, com.google.gson.JsonParser.parseString(jsonArray).getAsJsonArray());
            if (section.equals("members")) {
                state.members.clear();
                for (com.google.gson.JsonElement m : com.google.gson.JsonParser.parseString(jsonArray).getAsJsonArray()) {
                    state.members.add(m.getAsJsonObject());
                }
            }
            String kind = switch (section) {
                case "categories" -> "cat";
                case "combinationGroups", "combinations" -> "combination";
                case "shopPracticeGroups", "shopPractices", "practiceGroups", "practices" -> "practice";
                case "sideDishGroups", "sideDishes" -> "tag";
                case "printTemplates" -> "ticket";
                default -> "goods";
            };
            state.changedAt.put(kind, System.currentTimeMillis());
            type = switch (section) {
                case "buttons" -> "btn_setting";
                case "subjectGroups" -> "pay_subject";
                case "printTemplates" -> "ticket";
                case "shopPracticeGroups", "shopPractices", "practiceGroups", "practices" -> "practice";
                case "categories" -> "cat";
                default -> "goods";
            };
        }
        publish(type, "");
    }

    void onOrderStored(String orderNo) {
        broker.publish(state, "order", Json.GSON.toJson(java.util.List.of(orderNo)));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().trim();
            if ("GET".equals(method)) {
                serveFile(ex, path);
                return;
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "application/json; charset=UTF-8", "{\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject resp;
            synchronized (state) {
                resp = answer(ex, route, ex.getRequestURI().getRawPath(), body);
            }
            if (log) System.out.println("POST " + path + " -> " + Json.str(resp, "code") + " " + Json.str(resp, "message"));
            send(ex, 200, "application/json; charset=UTF-8", Json.GSON.toJson(resp).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=UTF-8",
                    Json.GSON.toJson(Json.fail("500", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Checks the sign and the token, then runs the handler. */
    private JsonObject answer(HttpExchange ex, Route route, String rawPath, String body) {
        Headers headers = ex.getRequestHeaders();
        String expected = md5("kaci-android-pos_" + Json.str(state.seed, "secret") + "_" + rawPath + "_" + body);
        if (!expected.equalsIgnoreCase(String.valueOf(headers.getFirst("sign")))) {
            return Json.fail("003", "签名校验失败");
        }
        ShopState.Session session = null;
        String token = headers.getFirst("accessToken");
        if (route.access() != Access.OPEN && token != null && !token.isEmpty()) {
            session = state.sessions.get(token);
            if (session == null || session.expiresAt < System.currentTimeMillis()) {
                if (session != null) state.sessions.remove(token);
                return Json.fail("002", "登录已失效，请重新登录");
            }
        }
        if (route.access() == Access.ACCOUNT && session == null) {
            return Json.fail("002", "登录已失效，请重新登录");
        }
        JsonObject json;
        try {
            json = Json.parse(body);
        } catch (RuntimeException e) {
            return Json.fail("001", "请求格式错误");
        }
        return route.handler().handle(new Call(state, json, headers, session));
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/pay/qr/")) {
            boolean paid;
            synchronized (state) {
                paid = PayApi.customerScanned(state, path.substring("/pay/qr/".length()));
            }
            byte[] text = (paid ? "paid" : "unknown or closed").getBytes(StandardCharsets.UTF_8);
            send(ex, paid ? 200 : 404, "text/plain; charset=UTF-8", text);
            return;
        }
        Path root = state.filesDir.normalize();
        Path file = root.resolve(path.replaceFirst("^/+", "")).normalize();
        if (file.startsWith(root) && Files.isRegularFile(file)) {
            String type = file.toString().endsWith(".json") ? "application/json; charset=UTF-8" : "application/octet-stream";
            send(ex, 200, type, Files.readAllBytes(file));
        } else if (path.endsWith(".png") && (file.startsWith(root.resolve("img")) || file.startsWith(root.resolve("ad")))) {
            send(ex, 200, "image/png", placeholderImage(file.getFileName().toString()));
        } else {
            send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A plain image in one solid colour, for the OEM pictures and display ads the seed names. */
    private static byte[] placeholderImage(String name) throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < 180; y++) {
            for (int x = 0; x < 320; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
