// Stand-in backend: the in-memory state of the one group and store, loaded from the seed data file.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the stand-in knows. Handlers change it under the lock of this object, so one request
 * is served at a time.
 */
final class ShopState {
    /** One signed-in account on one device; the token dies at expiresAt or when the password changes. */
    static final class Session {
        final String token;
        final JsonObject clerk;
        final long expiresAt;

        Session(String token, JsonObject clerk, long expiresAt) {
            this.token = token;
            this.clerk = clerk;
            this.expiresAt = expiresAt;
        }
    }

    final JsonObject seed;
    final Path filesDir;
    final String host;
    int httpPort;
    int mqttPort;

    final JsonObject group;
    final JsonObject store;
    String workDate;
    final long tokenTtlMillis;

    /** Catalogue sections as the sync endpoints return them, and when each kind last changed. */
    final Map<String, JsonArray> sections = new HashMap<>();
    final Map<String, Long> changedAt = new HashMap<>();

    /** Registered devices by the identify code (MAC) the app sends. */
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    final Map<String, Integer> codeUses = new HashMap<>();
    final List<JsonObject> clerks = new ArrayList<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> pettyCash = new HashMap<>();

    /** Uploaded orders by order number, each {dto, callState, makeStatus, ...}. */
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, Integer> pickCodes = new HashMap<>();
    /** Open shifts by account id: the time the clerk signed in after the last handover. */
    final Map<String, Long> openShifts = new LinkedHashMap<>();
    final List<JsonObject> shiftRecords = new ArrayList<>();

    /** Sold-out settings by skuId, and stock held per meal date, business number and sku. */
    final Map<String, JsonObject> soldOut = new LinkedHashMap<>();
    final Map<String, Map<String, Map<String, java.math.BigDecimal>>> occupied = new HashMap<>();

    final List<JsonObject> members = new ArrayList<>();
    final Map<String, JsonObject> memberTrans = new LinkedHashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final List<JsonObject> giftCards = new ArrayList<>();
    final Map<String, JsonObject> giftTrans = new LinkedHashMap<>();
    final List<JsonObject> platformCoupons = new ArrayList<>();
    final List<JsonObject> couponVerifications = new ArrayList<>();
    final Map<String, JsonObject> scanPayments = new LinkedHashMap<>();
    final Map<String, List<List<String>>> cloudPrintJobs = new LinkedHashMap<>();
    int sequence = 1;

    ShopState(Path seedFile, String host) throws IOException {
        this.seed = Json.parse(Files.readString(seedFile, StandardCharsets.UTF_8));
        this.filesDir = seedFile.toAbsolutePath().getParent().resolve("files");
        this.host = host;
        long now = System.currentTimeMillis();
        group = Json.obj(seed, "group");
        store = Json.obj(seed, "store");
        workDate = Json.str(store, "workDate");
        if (workDate.isEmpty()) workDate = Json.day(now);
        tokenTtlMillis = Json.dec(seed, "tokenTtlMinutes").longValue() * 60_000L;

        for (String name : new String[]{"categories", "mealTimeSlots", "goods", "combinationGroups", "combinations",
                "shopPracticeGroups", "shopPractices", "practiceGroups", "practices", "sideDishGroups", "sideDishes",
                "subjectGroups", "buttons", "printers", "tables", "printTemplates", "businessParams", "dictionary", "oem"}) {
            sections.put(name, Json.arr(seed, name).deepCopy());
        }
        for (String name : new String[]{"categories", "goods", "printers", "subjectGroups"}) setSection(name, sections.get(name));
        for (String kind : new String[]{"cat", "goods", "practice", "combination", "ticket", "tag"}) {
            changedAt.put(kind, now);
        }

        for (JsonElement c : Json.arr(seed, "clerks")) clerks.add(c.getAsJsonObject().deepCopy());
        for (JsonElement s : Json.arr(seed, "soldOut")) {
            soldOut.put(Json.str(s.getAsJsonObject(), "skuId"), s.getAsJsonObject().deepCopy());
        }
        for (JsonElement m : Json.arr(seed, "members")) members.add(m.getAsJsonObject().deepCopy());
        for (JsonElement g : Json.arr(seed, "giftCards")) giftCards.add(g.getAsJsonObject().deepCopy());
        for (JsonElement p : Json.arr(seed, "platformCoupons")) platformCoupons.add(p.getAsJsonObject().deepCopy());
    }

    /** Sets a catalogue section; fields an item leaves out come from the seed's defaults for its kind. */
    void setSection(String name, JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            switch (name) {
                case "categories" -> item = Json.withDefaults(item, Json.obj(seed, "categoryDefaults"));
                case "goods" -> item = Json.withDefaults(item, Json.obj(seed, "goodsDefaults"));
                case "printers" -> item = Json.withDefaults(item, Json.obj(seed, "printerDefaults"));
                case "subjectGroups" -> {
                    JsonArray list = new JsonArray();
                    for (JsonElement s : Json.arr(item, "subjectList")) {
                        list.add(Json.withDefaults(s.getAsJsonObject(), Json.obj(seed, "subjectDefaults")));
                    }
                    item = item.deepCopy();
                    item.add("subjectList", list);
                }
                default -> item = item.deepCopy();
            }
            out.add(item);
        }
        sections.put(name, out);
    }

    String baseUrl() {
        return "http://" + host + ":" + httpPort;
    }

    /** A copy of a seed value with "{base}" and "{host}" in its strings pointing at this server. */
    JsonElement local(JsonElement e) {
        String text = Json.GSON.toJson(e)
                .replace("{base}", baseUrl())
                .replace("{host}", host);
        return com.google.gson.JsonParser.parseString(text);
    }

    String nextId(String prefix) {
        return prefix + System.currentTimeMillis() + String.format("%04d", sequence++ % 10000);
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    JsonObject deviceById(String deviceId) {
        for (JsonObject d : devices.values()) {
            if (Json.str(d, "deviceId").equals(deviceId)) return d;
        }
        return null;
    }

    JsonObject clerkById(String accountId) {
        for (JsonObject c : clerks) {
            if (Json.str(c, "accountId").equals(accountId)) return c;
        }
        return null;
    }

    JsonObject clerkByLogin(String loginName) {
        for (JsonObject c : clerks) {
            if (Json.str(c, "loginName").equals(loginName)) return c;
        }
        return null;
    }

    JsonObject role(JsonObject clerk) {
        return Json.obj(Json.obj(seed, "roles"), Json.str(clerk, "role"));
    }

    boolean sameGroup(String groupId) {
        return groupId.isEmpty() || groupId.equals(Json.str(group, "groupId"));
    }

    boolean sameStore(String orgId) {
        return orgId.isEmpty() || orgId.equals(Json.str(store, "orgId"));
    }

    /** The StoreModel the app keeps for a registered device. */
    JsonObject storeModel(JsonObject device) {
        JsonObject o = Json.ok();
        Json.put(o, "groupId", Json.str(group, "groupId"));
        Json.put(o, "groupName", Json.str(group, "groupName"));
        Json.put(o, "brandId", Json.str(group, "brandId"));
        Json.put(o, "brandName", Json.str(group, "brandName"));
        for (String f : new String[]{"orgId", "orgName", "orgCode", "linkTel", "address", "orgPath", "orgAlias", "wholeAddress"}) {
            Json.put(o, f, Json.str(store, f));
        }
        Json.put(o, "isActive", Json.num(store, "isActive"));
        Json.put(o, "workDate", workDate);
        Json.put(o, "deviceCode", device == null ? "" : Json.str(device, "deviceCode"));
        Json.put(o, "deviceId", device == null ? "" : Json.str(device, "deviceId"));
        Json.put(o, "registrationCode", device == null ? "" : Json.str(device, "registrationCode"));
        Json.put(o, "takeOutState", device == null ? 0 : Json.num(device, "takeOutState"));
        return o;
    }

    JsonArray subjects() {
        JsonArray all = new JsonArray();
        for (JsonElement g : sections.get("subjectGroups")) {
            for (JsonElement s : Json.arr(g.getAsJsonObject(), "subjectList")) {
                JsonObject subject = s.getAsJsonObject().deepCopy();
                subject.addProperty("paySubjectGroupCode", Json.str(g.getAsJsonObject(), "paySubjectGroupCode"));
                all.add(subject);
            }
        }
        return all;
    }

    JsonObject subject(String code) {
        for (JsonElement s : subjects()) {
            if (Json.str(s.getAsJsonObject(), "paySubjectCode").equals(code)) return s.getAsJsonObject();
        }
        return null;
    }

    JsonObject goodsBySku(String skuId) {
        for (JsonElement g : sections.get("goods")) {
            if (Json.str(g.getAsJsonObject(), "skuId").equals(skuId)) return g.getAsJsonObject();
        }
        return null;
    }
}
