// Stand-in for the app's backend: an in-process HTTP server answering the app's API from in-memory records.
package com.braberel.manager.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves each API path (relative to {@link #baseUrl()}) with a handler over the records, which are kept per kind
 * ("users", "communities", …) as JSON objects. Every call but the open ones must carry the token of a signed-in
 * user in the header {@code token}; otherwise it answers status "102".
 */
public class StandInServer {

    /** Answers one request, mostly with {@link #ok} or {@link #error}. */
    public interface Handler {
        JsonObject handle(Req req) throws Exception;
    }

    /** A file part of a multipart request. */
    public static class Part {
        public final String name, fileName;
        public final byte[] bytes;

        Part(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** One request: query, form and multipart text fields in params, file parts in files, a JSON body in json. */
    public static class Req {
        public final String method, path;
        public final Map<String, String> params = new HashMap<>();
        public final List<Part> files = new ArrayList<>();
        public JsonElement json;
        /** The signed-in user's record (null on open paths). */
        public JsonObject user;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }
    }

    public static final Gson GSON = new Gson();

    private final JsonObject records;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Set<String> openPaths = new HashSet<>();
    private final Map<String, Function<String, byte[]>> fileDirs = new HashMap<>();
    private final HttpServer http;

    private StandInServer(JsonObject records) throws IOException {
        this.records = records;
        SignIn.routes(this);
        Home.routes(this);
        Main.routes(this);
        Workbench.routes(this);
        DataReport.routes(this);
        AddressBook.routes(this);
        ActivitySign.routes(this);
        Life.routes(this);
        Search.routes(this);
        DeviceWarning.routes(this);
        MiddlePage.routes(this);
        SwitchAddress.routes(this);
        Device.routes(this);
        DeviceInfo.routes(this);
        Addresses.routes(this);
        Uploads.routes(this);
        ItemBorrowing.routes(this);
        ItemOut.routes(this);
        Donations.routes(this);
        Decoration.routes(this);
        Notices.routes(this);
        Settings.routes(this);
        Password.routes(this);
        Mine.routes(this);
        RepairOrders.routes(this);
        WorkOrders.routes(this);
        MaintOrders.routes(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on a free port with the records of a JSON data file ({"users":[…],"communities":[…],…}). */
    public static StandInServer start(String dataFile) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        return new StandInServer(JsonParser.parseString(text).getAsJsonObject());
    }

    /** Starts on a free port with the given records. */
    public static StandInServer start(JsonObject records) throws IOException {
        return new StandInServer(records);
    }

    /** The base address the app's Retrofit services are built on, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The records of one kind; a kind not in the data starts empty. Changes stay in the server. */
    public synchronized JsonArray records(String kind) {
        if (!records.has(kind)) records.add(kind, new JsonArray());
        return records.getAsJsonArray(kind);
    }

    /** The first record of a kind whose field has the value, or null. */
    public synchronized JsonObject find(String kind, String field, String value) {
        for (JsonElement e : records(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** Serves a path for signed-in users; a segment "{name}" of the path matches any segment, handed on as param name. */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** What serves the path now (null when nothing does). */
    public Handler handler(String path) {
        return handlers.get(path);
    }

    /** Serves a path without a token (sign-in and what the app calls before it). */
    public void open(String path, Handler handler) {
        handlers.put(path, handler);
        openPaths.add(path);
    }

    /**
     * Serves the files of a directory path (ending in "/") without a token, as a plain download does: the bytes
     * for a file name, or null when there is no such file (404).
     */
    public void files(String dir, Function<String, byte[]> bytes) {
        fileDirs.put(dir, bytes);
    }

    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "100");
        o.addProperty("msg", "成功");
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject error(String status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    /** One page of a list as the app reads it: data {resultList, pageResult {curPage, pageSize, hasMore}}. */
    public static JsonObject paged(List<?> all, Req req) {
        int curPage = req.intParam("curPage", 1), pageSize = req.intParam("pageSize", 20);
        int from = Math.min(all.size(), Math.max(0, (curPage - 1) * pageSize));
        int to = Math.min(all.size(), from + pageSize);
        JsonObject pageResult = new JsonObject();
        pageResult.addProperty("curPage", curPage);
        pageResult.addProperty("pageSize", pageSize);
        pageResult.addProperty("hasMore", to < all.size());
        JsonObject data = new JsonObject();
        data.add("resultList", GSON.toJsonTree(new ArrayList<>(all.subList(from, to))));
        data.add("pageResult", pageResult);
        return ok(data);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Function<String, byte[]> dir = fileDirs.get(path.substring(0, path.lastIndexOf('/') + 1));
        if (dir != null) {
            byte[] file;
            synchronized (this) {
                file = dir.apply(path.substring(path.lastIndexOf('/') + 1));
            }
            send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
            return;
        }
        Handler handler = handlers.get(path);
        int code = 200;
        JsonObject answer;
        try {
            Req req = read(ex, path);
            if (handler == null) handler = byTemplate(path, req);
            String token = ex.getRequestHeaders().getFirst("token");
            if (handler == null) {
                code = 404;
                answer = error("404", "接口不存在：" + path);
            } else if (!openPaths.contains(path)
                    && (token == null || token.isEmpty() || (req.user = find("users", "token", token)) == null)) {
                answer = error("102", "登录已失效，请重新登录");
            } else {
                synchronized (this) {
                    answer = handler.handle(req);
                }
            }
        } catch (Exception e) {
            code = 500;
            answer = error("500", "服务器错误：" + e);
        }
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The handler of a path with "{name}" segments that matches path; puts the segments' values into req.params. */
    private Handler byTemplate(String path, Req req) {
        String[] parts = path.split("/");
        for (Map.Entry<String, Handler> e : handlers.entrySet()) {
            String[] template = e.getKey().split("/");
            if (!e.getKey().contains("{") || template.length != parts.length) continue;
            Map<String, String> values = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (template[i].startsWith("{")) values.put(template[i].substring(1, template[i].length() - 1), parts[i]);
                else match = template[i].equals(parts[i]);
            }
            if (match) {
                req.params.putAll(values);
                return e.getValue();
            }
        }
        return null;
    }

    private static Req read(HttpExchange ex, String path) throws IOException {
        Req req = new Req(ex.getRequestMethod(), path);
        addFields(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return req;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            addFields(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (type.contains("json")) {
            req.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) readParts(body, m.group(1), req);
        }
        return req;
    }

    private static void addFields(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    /** Parts are "--boundary CRLF headers CRLF CRLF content CRLF"; the last boundary ends in "--". */
    private static void readParts(byte[] body, String boundary, Req req) {
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
        if (pos < 0) return;
        pos += delim.length - 2;
        while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int headEnd = indexOf(body, blank, pos);
            int end = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + blank.length);
            if (end < 0) return;
            String head = new String(body, pos, headEnd - pos, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + blank.length, end);
            Matcher name = NAME.matcher(head), file = FILE_NAME.matcher(head);
            if (name.find()) {
                if (file.find()) req.files.add(new Part(name.group(1), file.group(1), content));
                else req.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = end + delim.length;
        }
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = from; i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (in[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
