// Stand-in backend: JSON, money and time helpers shared by the stand-in's handlers.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Requests are read as plain JSON trees. Where the app's callers and its entity classes spell a
 * field two ways, the readers take a list of names and use the first one present.
 */
final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final TimeZone ZONE = TimeZone.getTimeZone("GMT+8");

    private Json() {
    }

    static JsonObject parse(String text) {
        if (text == null || text.isBlank()) return new JsonObject();
        JsonElement element = com.google.gson.JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    static JsonElement get(JsonObject o, String... names) {
        if (o == null) return null;
        for (String name : names) {
            JsonElement e = o.get(name);
            if (e != null && !e.isJsonNull()) return e;
        }
        return null;
    }

    static String str(JsonObject o, String... names) {
        JsonElement e = get(o, names);
        if (e == null) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static BigDecimal dec(JsonObject o, String... names) {
        String s = str(o, names);
        if (s.isEmpty()) return BigDecimal.ZERO;
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException ex) {
            return BigDecimal.ZERO;
        }
    }

    static int num(JsonObject o, String... names) {
        return dec(o, names).intValue();
    }

    static JsonArray arr(JsonObject o, String... names) {
        JsonElement e = get(o, names);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String... names) {
        JsonElement e = get(o, names);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The BaseResp envelope of a successful answer; data fields sit beside it. */
    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("code", "000");
        o.addProperty("message", "");
        o.addProperty("syncTime", "0");
        return o;
    }

    /** A business failure: the app treats any code but "000" with success false as one. */
    static JsonObject fail(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("syncTime", "0");
        return o;
    }

    static JsonObject of(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) put(o, (String) pairs[i], pairs[i + 1]);
        return o;
    }

    static void put(JsonObject o, String name, Object value) {
        o.add(name, value(value));
    }

    static JsonElement value(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement e) return e;
        if (value instanceof String s) return new JsonPrimitive(s);
        if (value instanceof Number n) return new JsonPrimitive(n);
        if (value instanceof Boolean b) return new JsonPrimitive(b);
        return GSON.toJsonTree(value);
    }

    /** Fields of defaults that item lacks are added to a copy of item. */
    static JsonObject withDefaults(JsonObject item, JsonObject defaults) {
        JsonObject out = item.deepCopy();
        if (defaults != null) {
            for (Map.Entry<String, JsonElement> e : defaults.entrySet()) {
                if (!out.has(e.getKey())) out.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return out;
    }

    static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    static String time(long millis, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        f.setTimeZone(ZONE);
        return f.format(new Date(millis));
    }

    /** yyyyMMddHHmmss, the form the app sends and reads times in. */
    static String stamp(long millis) {
        return time(millis, "yyyyMMddHHmmss");
    }

    static String day(long millis) {
        return time(millis, "yyyyMMdd");
    }

    static long parse(String text, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        f.setTimeZone(ZONE);
        try {
            return f.parse(text).getTime();
        } catch (ParseException | NullPointerException ex) {
            return 0L;
        }
    }
}
