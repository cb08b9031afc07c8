/*
 * An in-memory HTTP back end on the loopback address. Each request goes through handle: paths
 * under /files/ return upload or resource bytes, and any other path has its query parsed, its body
 * parsed when the content type mentions json, and its accessToken header mapped to a phone. Paths
 * in NEED_USER without a known token get a 401 envelope, unknown paths get a plain 404, and a
 * RuntimeException becomes a 500 envelope; every envelope goes out with HTTP status 200. Every
 * login or registration adds a new token, and earlier ones keep working. Auction and collection
 * lists run newest id first, and page slices them by the pageSize and pageNum query values.
 */
package example.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's back end (http://server.example, the default host of CommonClient), which
 * can't be had. Keeps users, SMS codes, tokens, auctions, collections, uploads, feedback, cases and
 * the company summary in memory and answers every path of work/web/*Api.java with the envelope
 * {"code":…,"msg":…,"data":…}. SMS codes are printed on the console instead of being sent.
 * <p>
 * Start alone: {@code java -cp <classes>:<gson.jar> example.server.StubServer 8080}, then run the app
 * with {@code -Dauction.host=http://127.0.0.1:8080}. Tests call {@link #start(int)} with port 0.
 */
public class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Paths that answer 401 without a valid accessToken header. */
    private static final Set<String> NEED_USER = new HashSet<>(Arrays.asList(
            "/api/user/me", "/api/user/edit", "/api/user/change/password", "/api/image/upload",
            "/api/auction/edit", "/api/auction/del", "/api/fabulous/add", "/api/fabulous/del",
            "/api/fabulous/my", "/api/feedback/add", "/api/feedback/list", "/api/case/add",
            "/api/company/edit"));

    /** One account, keyed by phone. */
    private static class User {
        String password;
        String nick;
        String headUrl;
    }

    private HttpServer server;
    private final Random random = new Random();
    // Read by tests from their own thread, so concurrent.
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final TreeMap<Long, JsonObject> auctions = new TreeMap<>();
    private long nextAuctionId = 1;
    private final Map<String, Set<Long>> collections = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final TreeMap<Long, JsonObject> cases = new TreeMap<>();
    private long nextCaseId = 1;
    private String company = "";
    private final Map<String, byte[]> uploads = new HashMap<>();

    public static void main(String[] args) {
        System.out.println("StubServer listening on " + start(Integer.parseInt(args[0])).url());
    }

    /**
     * Binds 127.0.0.1 on the port (0 = a free one) and starts serving on one thread.
     */
    public static StubServer start(int port) {
        StubServer stub = new StubServer();
        try {
            stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The last SMS code sent to the phone, or null. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    //==================================================================================== dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject in = type != null && type.contains("json") && body.length > 0
                    ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject()
                    : new JsonObject();
            String phone = tokens.get(ex.getRequestHeaders().getFirst("accessToken"));
            JsonObject answer;
            if (NEED_USER.contains(path) && phone == null) {
                answer = fail(401, "请重新登录");
            } else {
                switch (path) {
                    case "/api/sms/login": answer = sms(q); break;
                    case "/api/user/register": answer = register(in); break;
                    case "/api/login": answer = login(in); break;
                    case "/api/user/me": answer = ok(userJson(phone)); break;
                    case "/api/user/edit": answer = editUser(in, phone); break;
                    case "/api/user/change/password": answer = changePassword(in, phone); break;
                    case "/api/user/forget/password": answer = forgetPassword(in); break;
                    case "/api/image/upload": answer = upload(type, body); break;
                    case "/api/banner/list": answer = banners(); break;
                    case "/api/auction/list": answer = auctionList(q); break;
                    case "/api/auction/detail": answer = auctionDetail(q, phone); break;
                    case "/api/auction/edit": answer = auctionEdit(in); break;
                    case "/api/auction/del": answer = auctionDelete(q); break;
                    case "/api/fabulous/add": answer = collect(in, phone); break;
                    case "/api/fabulous/del": answer = cancelCollect(q, phone); break;
                    case "/api/fabulous/my": answer = collectList(q, phone); break;
                    case "/api/feedback/add": answer = feedbackAdd(in, phone); break;
                    case "/api/feedback/list": answer = page(feedback, q); break;
                    case "/api/case/list": answer = ok(new ArrayList<>(cases.values())); break;
                    case "/api/case/add": answer = caseAdd(in); break;
                    case "/api/company/get": answer = companyGet(); break;
                    case "/api/company/edit": answer = companyEdit(in); break;
                    default:
                        send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
                        return;
                }
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(fail(500, "请求有误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    //==================================================================================== account

    private JsonObject sms(Map<String, String> q) {
        String phone = q.get("phone");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        // The SMS gateway stand-in.
        System.out.println("SMS code for " + phone + ": " + code);
        return ok(true);
    }

    private JsonObject register(JsonObject in) {
        String phone = str(in, "phone");
        if (users.containsKey(phone)) {
            return fail(500, "手机号已注册");
        }
        if (!codeMatches(phone, str(in, "code"))) {
            return fail(500, "验证码错误");
        }
        User user = new User();
        user.password = str(in, "password");
        user.nick = phone;
        users.put(phone, user);
        return ok(token(phone));
    }

    private JsonObject login(JsonObject in) {
        String phone = str(in, "phone");
        User user = users.get(phone);
        if (user == null || !user.password.equals(str(in, "password"))) {
            return fail(500, "账号或密码错误");
        }
        return ok(token(phone));
    }

    private JsonObject editUser(JsonObject in, String phone) {
        User user = users.get(phone);
        user.nick = str(in, "nick");
        user.headUrl = str(in, "headUrl");
        return ok(userJson(phone));
    }

    private JsonObject changePassword(JsonObject in, String phone) {
        User user = users.get(phone);
        if (!user.password.equals(str(in, "oldPassword"))) {
            return fail(500, "原密码错误");
        }
        user.password = str(in, "password");
        return ok("修改成功");
    }

    private JsonObject forgetPassword(JsonObject in) {
        String phone = str(in, "phone");
        User user = users.get(phone);
        if (user == null) {
            return fail(500, "用户不存在");
        }
        if (!codeMatches(phone, str(in, "code"))) {
            return fail(500, "验证码错误");
        }
        user.password = str(in, "password");
        return ok("修改成功");
    }

    /** Takes the multipart part named "file", keeps it and answers the URL it is served at. */
    private JsonObject upload(String type, byte[] body) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        // ISO-8859-1 maps bytes 1:1 to chars, so the part's bytes survive the split.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            String head = headEnd < 0 ? "" : part.substring(0, headEnd);
            if (!head.contains("; name=\"file\"")) {
                continue;
            }
            int fileName = head.indexOf("filename=\"");
            String original = fileName < 0 ? "" : head.substring(fileName + 10, head.indexOf('"', fileName + 10));
            String name = "upload-" + (uploads.size() + 1)
                    + (original.contains(".") ? original.substring(original.lastIndexOf('.')) : "");
            // The part ends with the CRLF before the next boundary.
            uploads.put(name, part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            return ok(url() + "/files/" + name);
        }
        return fail(500, "没有上传文件");
    }

    //==================================================================================== content

    private JsonObject banners() throws IOException {
        try (InputStream stream = StubServer.class.getResourceAsStream("banners.json")) {
            JsonArray list = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonArray();
            for (JsonElement banner : list) {
                JsonObject item = banner.getAsJsonObject();
                item.addProperty("picture", url() + "/files/" + str(item, "picture"));
            }
            return ok(list);
        }
    }

    private JsonObject auctionList(Map<String, String> q) {
        String search = q.getOrDefault("search", "").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject auction : auctions.descendingMap().values()) {
            String name = str(auction, "name");
            if (search.isEmpty() || name != null && name.toLowerCase().contains(search)) {
                found.add(auction);
            }
        }
        return page(found, q);
    }

    private JsonObject auctionDetail(Map<String, String> q, String phone) {
        long id = Long.parseLong(q.get("id"));
        JsonObject auction = auctions.get(id);
        if (auction == null) {
            return fail(500, "拍品不存在");
        }
        JsonObject detail = auction.deepCopy();
        detail.addProperty("fabulous", phone != null && collected(phone).contains(id));
        return ok(detail);
    }

    /** No id (or 0) creates the auction, otherwise the whole auction is replaced. */
    private JsonObject auctionEdit(JsonObject in) {
        in.remove("fabulous");
        long id = in.has("id") && !in.get("id").isJsonNull() ? in.get("id").getAsLong() : 0;
        if (id == 0) {
            id = nextAuctionId++;
        } else if (!auctions.containsKey(id)) {
            return fail(500, "拍品不存在");
        }
        in.addProperty("id", id);
        auctions.put(id, in);
        return ok(in);
    }

    private JsonObject auctionDelete(Map<String, String> q) {
        long id = Long.parseLong(q.get("id"));
        if (auctions.remove(id) == null) {
            return fail(500, "拍品不存在");
        }
        for (Set<Long> ids : collections.values()) {
            ids.remove(id);
        }
        return ok("删除成功");
    }

    private JsonObject collect(JsonObject in, String phone) {
        long id = in.get("id").getAsLong();
        if (!auctions.containsKey(id)) {
            return fail(500, "拍品不存在");
        }
        collected(phone).add(id);
        return ok(true);
    }

    private JsonObject cancelCollect(Map<String, String> q, String phone) {
        collected(phone).remove(Long.parseLong(q.get("id")));
        return ok(true);
    }

    private JsonObject collectList(Map<String, String> q, String phone) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject auction : auctions.descendingMap().values()) {
            if (collected(phone).contains(auction.get("id").getAsLong())) {
                found.add(auction);
            }
        }
        return page(found, q);
    }

    private JsonObject feedbackAdd(JsonObject in, String phone) {
        JsonObject item = new JsonObject();
        item.addProperty("account", phone);
        item.addProperty("content", str(in, "content"));
        feedback.add(0, item);
        return ok("提交成功");
    }

    /** No id (or 0) creates the case, otherwise its content is replaced. */
    private JsonObject caseAdd(JsonObject in) {
        long id = in.has("id") ? in.get("id").getAsLong() : 0;
        if (id == 0) {
            id = nextCaseId++;
        } else if (!cases.containsKey(id)) {
            return fail(500, "案例不存在");
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("content", str(in, "content"));
        cases.put(id, item);
        return ok("保存成功");
    }

    private JsonObject companyGet() {
        JsonObject summary = new JsonObject();
        summary.addProperty("value", company);
        return ok(summary);
    }

    private JsonObject companyEdit(JsonObject in) {
        company = str(in, "value");
        return ok("保存成功");
    }

    //==================================================================================== helpers

    private static JsonObject ok(Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 200);
        envelope.addProperty("msg", "成功");
        envelope.add("data", GSON.toJsonTree(data));
        return envelope;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", null);
        return envelope;
    }

    /** The page asked for by pageSize / pageNum (from 1), as {"data","pageNum","pages"}. */
    private static JsonObject page(List<JsonObject> all, Map<String, String> q) {
        int pageSize = Integer.parseInt(q.get("pageSize"));
        int pageNum = Integer.parseInt(q.get("pageNum"));
        int from = Math.min(Math.max(0, (pageNum - 1) * pageSize), all.size());
        JsonObject page = new JsonObject();
        page.add("data", GSON.toJsonTree(all.subList(from, Math.min(from + pageSize, all.size()))));
        page.addProperty("pageNum", pageNum);
        page.addProperty("pages", (all.size() + pageSize - 1) / pageSize);
        return ok(page);
    }

    private JsonObject token(String phone) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, phone);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        return answer;
    }

    private JsonObject userJson(String phone) {
        User user = users.get(phone);
        JsonObject json = new JsonObject();
        json.addProperty("nick", user.nick);
        json.addProperty("account", phone);
        json.addProperty("headUrl", user.headUrl);
        return json;
    }

    private boolean codeMatches(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }

    private Set<Long> collected(String phone) {
        return collections.computeIfAbsent(phone, p -> new LinkedHashSet<>());
    }

    private static String str(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    /** An upload, else a resource beside this class (the banner pictures), else 404. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes = uploads.get(name);
        if (bytes == null) {
            try (InputStream stream = StubServer.class.getResourceAsStream(name)) {
                bytes = stream == null ? null : readAll(stream);
            }
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
    }

    private static byte[] readAll(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = stream.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
