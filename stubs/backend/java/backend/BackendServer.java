/*
 * Stand-in for the app's HTTP backend (the service behind StudentApi), which can't be had here.
 * A small generic server on 127.0.0.1: it answers each request from the JSON data files under
 * stubs/backend/data (one file per path the jobs read), keeps what writes send in memory so later
 * reads show it (as writes.json maps them), answers errors in the API's error format and checks the
 * SMS code it issued. Tests and the start command run it; nothing here is the real service.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BackendServer {
    /** System property the app's Configuration.getHttpUrl() reads. */
    public static final String URL_PROPERTY = "student.api.url";

    private final File dataDir;
    private final Map<String, JsonElement> records = new HashMap<>();
    private final Map<String, String> issuedCodes = new HashMap<>();
    private final List<JsonObject> writeRules = new ArrayList<>();
    private final Map<String, Map<String, String>> lastRequests = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;

    public BackendServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts on a free port of 127.0.0.1 and points the app at it; returns the base URL. */
    public static BackendServer startDefault() throws IOException {
        BackendServer backend = new BackendServer(new File(System.getProperty("student.data", "stubs/backend/data")));
        backend.start();
        System.setProperty(URL_PROPERTY, backend.url());
        return backend;
    }

    public void start() throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Reads the data files anew and forgets what was written and the codes issued. */
    public synchronized void reset() throws IOException {
        records.clear();
        issuedCodes.clear();
        writeRules.clear();
        lastRequests.clear();
        load(dataDir, "");
        JsonElement rules = records.remove("GET writes");
        if (rules != null) {
            for (JsonElement rule : rules.getAsJsonArray()) {
                writeRules.add(rule.getAsJsonObject());
            }
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The record a path template answers now (for a test that checks what a write stored). */
    public synchronized JsonElement record(String method, String template) {
        return records.get(method + " " + template);
    }

    /** Replaces a record: a test's way to make a path answer otherwise. */
    public synchronized void put(String method, String template, JsonElement value) {
        records.put(method + " " + template, value);
    }

    /** The SMS code last issued for this phone and not yet used (null if none): a test types it. */
    public synchronized String issuedCode(String phone) {
        return issuedCodes.get(phone);
    }

    /**
     * The parameters (query, form and path) of the last request that matched this path template
     * since the data were read, or null: a test's way to see what the app sent.
     */
    public synchronized Map<String, String> lastRequest(String method, String template) {
        return lastRequests.get(method + " " + template);
    }

    // data/v1/student.json answers GET v1/student; data/v1/session.POST.json answers POST v1/session
    private void load(File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                load(f, prefix + f.getName() + "/");
            } else if (f.getName().endsWith(".json")) {
                String name = f.getName().substring(0, f.getName().length() - 5);
                String method = "GET";
                int dot = name.lastIndexOf('.');
                if (dot > 0) {
                    method = name.substring(dot + 1);
                    name = name.substring(0, dot);
                }
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                records.put(method + " " + prefix + name, JsonParser.parseString(text));
            }
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
        }
        System.out.println("[backend] " + method + " /" + path + " " + params);
        Map<String, String> pathParams = new HashMap<>();
        String template = match(method, path, pathParams);
        params.putAll(pathParams);
        if (template != null) {
            lastRequests.put(method + " " + template, params);
        }
        if ("upload".equals(path) && "POST".equals(method)) {
            JsonObject stored = new JsonObject();
            String key = params.containsKey("key") ? params.get("key") : "upload/" + Long.toHexString(random.nextLong());
            stored.addProperty("key", key);
            stored.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(body)));
            send(exchange, 200, stored);
            return;
        }
        if (template == null) {
            send(exchange, 404, error(404, "Not found: " + method + " /" + path));
            return;
        }
        JsonElement answer = records.get(method + " " + template);
        if (path.equals("v1/session/captcha")) {
            String code = String.format("%04d", random.nextInt(10000));
            issuedCodes.put(params.get("phone"), code);
            System.out.println("[backend] SMS code for " + params.get("phone") + ": " + code);
        } else if ((path.equals("v1/session") || path.equals("v1/session/unionid")) && "POST".equals(method)) {
            String issued = issuedCodes.get(params.get("phone"));
            if (issued == null || !issued.equals(params.get("code"))) {
                send(exchange, 400, error(602, "验证码错误"));
                return;
            }
            issuedCodes.remove(params.get("phone"));
        }
        if (answer != null && answer.isJsonObject() && answer.getAsJsonObject().has("$error")) {
            JsonObject err = answer.getAsJsonObject().getAsJsonObject("$error");
            send(exchange, err.get("status").getAsInt(), error(err.get("code").getAsInt(), err.get("message").getAsString()));
            return;
        }
        if (!"GET".equals(method)) {
            applyWrite(method + " " + template, params);
        }
        if (answer == null) {
            answer = new JsonObject();
        }
        answer = narrow(method + " " + template, answer, params);
        if (answer == null) {
            send(exchange, 404, error(404, "Not found: " + method + " /" + path));
            return;
        }
        send(exchange, 200, "GET".equals(method) ? page(search(method + " " + template, answer, params), params) : answer);
    }

    // A rule with "filter" narrows the answer's list (the top-level array, the "list" field, or the
    // field "in" names) to the items whose fields equal the request's parameters:
    //   {"request": "GET v1/x/list", "filter": ["grade_id", "date"]}
    //   {"request": "GET v1/x/detail", "filter": ["x_id"], "single": true}  (the first item, else 404)
    //   {"request": "POST v1/x/multi", "filter": {"x_id": "x_id_list"}, "in": "result"}
    // An object maps the field to the parameter; a parameter may hold several values, comma-separated.
    // A request without the parameter, or an item without the field, is not narrowed by it.
    private JsonElement narrow(String request, JsonElement answer, Map<String, String> params) {
        for (JsonObject rule : writeRules) {
            if (!rule.has("filter") || !rule.get("request").getAsString().equals(request)) {
                continue;
            }
            JsonElement copy = answer.deepCopy();
            JsonArray list = rule.has("in") && copy.isJsonObject()
                    ? copy.getAsJsonObject().getAsJsonArray(rule.get("in").getAsString()) : listOf(copy);
            if (list == null) {
                continue;
            }
            Map<String, String> fields = new LinkedHashMap<>();
            JsonElement filter = rule.get("filter");
            if (filter.isJsonArray()) {
                for (JsonElement name : filter.getAsJsonArray()) {
                    fields.put(name.getAsString(), name.getAsString());
                }
            } else {
                for (Map.Entry<String, JsonElement> e : filter.getAsJsonObject().entrySet()) {
                    fields.put(e.getKey(), e.getValue().getAsString());
                }
            }
            for (int i = list.size() - 1; i >= 0; i--) {
                for (Map.Entry<String, String> e : fields.entrySet()) {
                    if (!matches(list.get(i).getAsJsonObject(), e.getKey(), params.get(e.getValue()))) {
                        list.remove(i);
                        break;
                    }
                }
            }
            if (rule.has("single") && rule.get("single").getAsBoolean()) {
                return list.size() == 0 ? null : list.get(0);
            }
            answer = copy;
        }
        return answer;
    }

    // True when the item's field is one of the comma-separated values (or either is missing).
    private static boolean matches(JsonObject item, String field, String values) {
        JsonElement v = item.get(field);
        return values == null || v == null || v.isJsonNull()
                || java.util.Arrays.asList(values.split(",")).contains(v.getAsString());
    }

    // Finds the data file whose path template ({name} segments match any value) fits the request.
    private String match(String method, String path, Map<String, String> pathParams) {
        String[] segments = path.split("/");
        for (String key : records.keySet()) {
            if (!key.startsWith(method + " ")) {
                continue;
            }
            String[] parts = key.substring(method.length() + 1).split("/");
            if (parts.length != segments.length) {
                continue;
            }
            Map<String, String> found = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    found.put(parts[i].substring(1, parts[i].length() - 1), segments[i]);
                } else {
                    ok = parts[i].equals(segments[i]);
                }
            }
            if (ok) {
                pathParams.putAll(found);
                return key.substring(method.length() + 1);
            }
        }
        return null;
    }

    // writes.json: [{"request": "PATCH v1/students/{uid}", "merge": "v1/student"},
    //   {"request": "POST v1/x", "append": "v1/x/list", "fields": {"name": "content"}},
    //   {"request": "DELETE v1/x/{id}", "remove": "v1/x/list", "match": "id"},
    //   {"request": "POST v1/x/multi", "merge": "v1/x/list", "match": "id", "param": "ids", "set": {"status": 3}}]
    // "fields" maps a record field to the request parameter it takes (default: the same name).
    // "merge" into a list changes the items whose "match" field is among the values of the
    // parameter ("param", default the same name; comma-separated values each match); "set" gives
    // fixed values (with "set" or "add" and no "fields", only those change); "add" raises number
    // fields by the given amounts ({"stu_num": 1}: one more signed up). "time" names a field an
    // appended record gets the current time in (seconds); "in" names the field of each record
    // whose nested list "remove" removes from; "first" puts an appended record at the head of a
    // newest-first list. An append rule with "in" and "where" appends to the
    // nested list "in" of the record whose "where" field is the request's parameter of that name:
    //   {"request": "POST v1/x/photo", "append": "v1/x/list", "where": "x_id", "in": "photos", "set": {"type": 2}}
    // "set" gives an appended item fixed values.
    private void applyWrite(String request, Map<String, String> params) {
        for (JsonObject rule : writeRules) {
            if (!rule.get("request").getAsString().equals(request)) {
                continue;
            }
            if (rule.has("merge")) {
                JsonElement target = records.get("GET " + rule.get("merge").getAsString());
                if (target != null && rule.has("match")) {
                    String field = rule.get("match").getAsString();
                    String value = params.get(rule.has("param") ? rule.get("param").getAsString() : field);
                    JsonArray list = listOf(target);
                    for (int i = 0; list != null && value != null && i < list.size(); i++) {
                        JsonObject item = list.get(i).getAsJsonObject();
                        if (item.has(field) && matches(item, field, value)) {
                            mergeInto(rule, params, item);
                        }
                    }
                } else if (target != null && target.isJsonObject()) {
                    mergeInto(rule, params, target.getAsJsonObject());
                }
            } else if (rule.has("append")) {
                JsonArray list = listOf(records.get("GET " + rule.get("append").getAsString()));
                if (list != null && rule.has("in")) {
                    list = nestedList(list, rule.get("in").getAsString(), rule.get("where").getAsString(), params);
                }
                if (list != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", String.valueOf(System.currentTimeMillis() % 1000000));
                    copyOther(rule, params, item);
                    copyFields(rule, params, item);
                    if (rule.has("time")) {
                        item.addProperty(rule.get("time").getAsString(), System.currentTimeMillis() / 1000);
                    }
                    if (rule.has("set")) {
                        for (Map.Entry<String, JsonElement> e : rule.getAsJsonObject("set").entrySet()) {
                            item.add(e.getKey(), e.getValue().deepCopy());
                        }
                    }
                    list.add(item);
                    for (int i = list.size() - 1; rule.has("first") && i > 0; i--) {
                        list.set(i, list.get(i - 1));
                    }
                    if (rule.has("first")) {
                        list.set(0, item);
                    }
                }
            } else if (rule.has("remove")) {
                JsonArray list = listOf(records.get("GET " + rule.get("remove").getAsString()));
                String field = rule.get("match").getAsString();
                String value = params.get(rule.has("param") ? rule.get("param").getAsString() : field);
                List<JsonArray> lists = new ArrayList<>();
                for (int i = 0; list != null && rule.has("in") && i < list.size(); i++) {
                    JsonElement nested = list.get(i).getAsJsonObject().get(rule.get("in").getAsString());
                    if (nested != null && nested.isJsonArray()) {
                        lists.add(nested.getAsJsonArray());
                    }
                }
                if (!rule.has("in") && list != null) {
                    lists.add(list);
                }
                for (JsonArray from : lists) {
                    for (int i = from.size() - 1; i >= 0; i--) {
                        JsonElement v = from.get(i).getAsJsonObject().get(field);
                        if (v != null && v.getAsString().equals(value)) {
                            from.remove(i);
                        }
                    }
                }
            }
        }
    }

    // An append rule with "in" and "where" adds the item to the nested list "in" of the record
    // whose "where" field is the request's parameter of that name (null when there is none).
    private static JsonArray nestedList(JsonArray list, String in, String where, Map<String, String> params) {
        for (JsonElement record : list) {
            JsonObject object = record.getAsJsonObject();
            if (object.has(where) && object.get(where).getAsString().equals(params.get(where))) {
                if (!object.has(in) || !object.get(in).isJsonArray()) {
                    object.add(in, new JsonArray());
                }
                return object.getAsJsonArray(in);
            }
        }
        return null;
    }

    private static void mergeInto(JsonObject rule, Map<String, String> params, JsonObject target) {
        if (rule.has("fields") || !(rule.has("set") || rule.has("add"))) {
            copyFields(rule, params, target);
        }
        if (rule.has("add")) {
            for (Map.Entry<String, JsonElement> e : rule.getAsJsonObject("add").entrySet()) {
                JsonElement old = target.get(e.getKey());
                target.addProperty(e.getKey(), (old == null ? 0 : old.getAsLong()) + e.getValue().getAsLong());
            }
        }
        if (rule.has("set")) {
            for (Map.Entry<String, JsonElement> e : rule.getAsJsonObject("set").entrySet()) {
                target.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    private static void copyFields(JsonObject rule, Map<String, String> params, JsonObject target) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (rule.has("fields")) {
            for (Map.Entry<String, JsonElement> e : rule.getAsJsonObject("fields").entrySet()) {
                fields.put(e.getKey(), e.getValue().getAsString());
            }
        } else {
            for (String name : params.keySet()) {
                if (target.has(name)) {
                    fields.put(name, name);
                }
            }
        }
        for (Map.Entry<String, String> e : fields.entrySet()) {
            String value = params.get(e.getValue());
            if (value == null) {
                continue;
            }
            JsonElement old = target.get(e.getKey());
            if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()) {
                try {
                    target.addProperty(e.getKey(), Double.parseDouble(value) % 1 == 0 ? (Number) Long.parseLong(value) : Double.parseDouble(value));
                    continue;
                } catch (NumberFormatException ignored) {
                }
            }
            target.addProperty(e.getKey(), value);
        }
    }

    // "copy" in an append rule fills the new item from other records: {"user_name": "v1/student name"}
    // copies one field, {"*": "v1/x/list x_id"} every field of the item whose x_id is the request's
    // x_id parameter (of the record itself when no field is named), {"time": "$now"} the time in
    // seconds, {"product": "v1/x/list id product_id"} (three words) the whole item of the list
    // whose id is the request's product_id, nested under that name. The request's own fields come
    // after.
    private void copyOther(JsonObject rule, Map<String, String> params, JsonObject item) {
        if (!rule.has("copy")) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : rule.getAsJsonObject("copy").entrySet()) {
            String[] from = e.getValue().getAsString().split(" ");
            if (from[0].equals("$now")) {
                item.addProperty(e.getKey(), System.currentTimeMillis() / 1000);
                continue;
            }
            JsonElement source = records.get("GET " + from[0]);
            if (from.length > 2 && listOf(source) != null) {
                for (JsonElement candidate : listOf(source)) {
                    JsonElement v = candidate.getAsJsonObject().get(from[1]);
                    if (v != null && v.getAsString().equals(params.get(from[2]))) {
                        item.add(e.getKey(), candidate.deepCopy());
                    }
                }
                continue;
            }
            if (e.getKey().equals("*") && from.length > 1 && listOf(source) != null) {
                JsonElement found = null;
                for (JsonElement candidate : listOf(source)) {
                    JsonElement v = candidate.getAsJsonObject().get(from[1]);
                    if (v != null && v.getAsString().equals(params.get(from[1]))) {
                        found = candidate;
                    }
                }
                source = found;
            }
            if (source == null || !source.isJsonObject()) {
                continue;
            }
            if (e.getKey().equals("*")) {
                for (Map.Entry<String, JsonElement> field : source.getAsJsonObject().entrySet()) {
                    item.add(field.getKey(), field.getValue().deepCopy());
                }
            } else if (source.getAsJsonObject().has(from[1])) {
                item.add(e.getKey(), source.getAsJsonObject().get(from[1]).deepCopy());
            }
        }
    }

    private static JsonArray listOf(JsonElement record) {
        if (record == null) {
            return null;
        }
        if (record.isJsonArray()) {
            return record.getAsJsonArray();
        }
        if (!record.isJsonObject()) {
            return null;
        }
        JsonElement list = record.getAsJsonObject().get("list");
        if (list == null) {
            list = record.getAsJsonObject().get("data");
        }
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : null;
    }

    // A read rule in writes.json, {"request": "GET v1/x/list", "search": "name", "param": "text"},
    // keeps the list items whose field contains the parameter's text (all when it is empty); "list"
    // names the object's field holding the list when it is not "list" or "data".
    private JsonElement search(String request, JsonElement answer, Map<String, String> params) {
        for (JsonObject rule : writeRules) {
            String text = rule.has("search") ? params.get(rule.get("param").getAsString()) : null;
            if (!rule.get("request").getAsString().equals(request) || text == null || text.isEmpty()) {
                continue;
            }
            JsonElement copy = answer.deepCopy();
            JsonArray list = rule.has("list") ? copy.getAsJsonObject().getAsJsonArray(rule.get("list").getAsString()) : listOf(copy);
            for (int i = list == null ? -1 : list.size() - 1; i >= 0; i--) {
                JsonElement v = list.get(i).getAsJsonObject().get(rule.get("search").getAsString());
                if (v == null || !v.getAsString().contains(text)) {
                    list.remove(i);
                }
            }
            return copy;
        }
        return answer;
    }

    // A list (a top-level array, or the "list" or else "data" field) is cut by page (or page_num,
    // from 1) and page_size (10 when not given).
    private static JsonElement page(JsonElement answer, Map<String, String> params) {
        String page = params.containsKey("page") ? params.get("page") : params.get("page_num");
        JsonElement copy = answer.deepCopy();
        JsonArray list = listOf(copy);
        if (page == null || list == null) {
            return answer;
        }
        int size = params.containsKey("page_size") ? Integer.parseInt(params.get("page_size")) : 10;
        int from = Math.max(Integer.parseInt(page) - 1, 0) * size;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (i < from || i >= from + size) {
                list.remove(i);
            }
        }
        return copy;
    }

    private static JsonObject error(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        return body;
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
