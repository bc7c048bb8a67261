// Stand-in for the app's server (not the real one): its data, held in memory as Gson trees and
// seeded from one JSON file; "${today}" / "${today+N}" in the file become dates around today, and
// "${server}" the server's own address, so that the seed's pictures are served by it.
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {

    static final Gson GSON = new Gson();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JsonObject data;
    /** token → account id */
    final Map<String, String> tokens = new HashMap<>();
    /** "regist"/"retrieve" + phone → verification code */
    final Map<String, String> codes = new HashMap<>();
    private int seq = 1000;

    Store(String seedPath, String address) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8).replace("${server}", address);
        Matcher m = Pattern.compile("\\$\\{today([+-]\\d+)?}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            long shift = m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", ""));
            m.appendReplacement(sb, LocalDate.now().plusDays(shift).toString());
        }
        data = JsonParser.parseString(m.appendTail(sb).toString()).getAsJsonObject();
    }

    JsonArray all(String kind) {
        if (!data.has(kind)) data.add(kind, new JsonArray());
        return data.getAsJsonArray(kind);
    }

    List<JsonObject> list(String kind) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : all(kind)) l.add(e.getAsJsonObject());
        return l;
    }

    /** Records of kind whose field equals value. */
    List<JsonObject> where(String kind, String field, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : list(kind)) if (s(o, field).equals(value)) l.add(o);
        return l;
    }

    /** Records of l whose field equals v; all of l when v is empty. */
    static List<JsonObject> filter(List<JsonObject> l, String f, String v) {
        if (v == null || v.trim().isEmpty()) return l;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) if (s(o, f).equals(v.trim())) out.add(o);
        return out;
    }

    JsonObject byId(String kind, String id) {
        List<JsonObject> l = where(kind, "id", id == null ? "" : id);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Like byId, but a missing record ends the call with "not found". */
    JsonObject need(String kind, String id, String what) {
        JsonObject o = byId(kind, id);
        if (o == null) throw new AppServer.Fail(AppServer.NOT_FOUND, what + "不存在");
        return o;
    }

    JsonObject add(String kind, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", newId(kind));
        all(kind).add(o);
        return o;
    }

    String newId(String kind) {
        return kind.substring(0, 2) + (++seq);
    }

    JsonObject account(String token) {
        return token == null ? null : byId("accounts", tokens.get(token));
    }

    /** The public face of an account: {nickName, avatarPicUrls}. */
    JsonObject person(String accountId) {
        JsonObject a = byId("accounts", accountId);
        return obj("nickName", a == null ? "已注销用户" : s(a, "nickName"), "avatarPicUrls", strs(a, "avatarPicUrls").deepCopy());
    }

    // ---- small helpers over Gson trees ----

    static String s(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String f) {
        try {
            return Double.parseDouble(s(o, f));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String f) {
        return (int) d(o, f);
    }

    /** Builds an object from key/value pairs; a null value leaves the key out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof JsonElement) o.add((String) kv[k], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[k], (Number) v);
            else if (v != null) o.addProperty((String) kv[k], v.toString());
        }
        return o;
    }

    /** A deep copy of the named fields that src has (none when src is null). */
    static JsonObject pick(JsonObject src, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) if (src != null && src.has(f)) o.add(f, src.get(f).deepCopy());
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(x instanceof JsonElement ? (JsonElement) x : new JsonPrimitive(x.toString()));
        return a;
    }

    static JsonArray strs(JsonObject o, String f) {
        return o != null && o.has(f) && o.get(f).isJsonArray() ? o.getAsJsonArray(f) : new JsonArray();
    }

    static int num(String v, String what) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new AppServer.Fail(AppServer.BAD, what + "须为整数");
        }
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** The day of "yyyy-M-d[ HH:mm:ss]" (unpadded month/day accepted); null if it is not one. */
    static LocalDate day(String v) {
        try {
            String[] p = v.trim().split(" ")[0].split("-");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A "yyyy-MM-dd HH:mm:ss" value, or the call ends with a parameter error. */
    static String time(String v, String what) {
        try {
            return LocalDateTime.parse(v.trim(), TIME).format(TIME);
        } catch (RuntimeException e) {
            throw new AppServer.Fail(AppServer.BAD, what + "格式应为yyyy-MM-dd HH:mm:ss");
        }
    }

    /** 680.0 → "680", 12.5 → "12.50" */
    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    static double cents(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
