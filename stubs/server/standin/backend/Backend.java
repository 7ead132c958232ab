/* Stand-in for the app's own server (the ntocc basic/tms/tps APIs under the "HTTPURL" preference), which
 * can't be had: a small HTTP server on 127.0.0.1 and a free port, with routes and an in-memory store.
 * Replies use the envelope Utils_head/MyStringCallback reads: {"status":"0","msg":"成功","data":...} for
 * success, {"status":"<code>","msg":"..."} for a refused request (21332: not logged in), HTTP 404 with a
 * short text for a path nobody serves yet. Data only another program would create is put in by tests
 * through table(name).add(map(...)); nothing is baked in. */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public class Backend {
    public static final String BASIC = "/ntocc-basic-api";
    public static final String TMS = "/ntocc-tms-api";
    public static final String TPS = "/ntocc-tps-api";

    private static Backend shared;

    /** One server for the whole JVM (the app keeps the URL it read first in static fields); call reset() between tests. */
    public static synchronized Backend shared() {
        if (shared == null) shared = start();
        return shared;
    }

    /** A new server on a free port of 127.0.0.1 with every route registered and the store empty. */
    public static Backend start() {
        Backend b = new Backend();
        b.open();
        return b;
    }

    private void registerRoutes() {
        on("GET", "/files/{name}", req -> {
            Upload f = files.get(req.pathVar("name"));
            if (f == null) return Reply.text(404, "No such file: " + req.pathVar("name"));
            return new Reply(200, f.contentType, f.bytes);
        });
        on("GET", "/agreement/{page}", req -> {
            String title = AGREEMENTS.get(req.pathVar("page"));
            if (title == null) return Reply.text(404, "No such page: " + req.path);
            return Reply.html(page(title, conf("groupName") + "与您就" + title + "所涉事项约定如下。"));
        });
        on("GET", "/", req -> Reply.html(page(conf("groupName"), conf("appName"))));
        AccountRoutes.register(this);
        CargoRoutes.register(this);
        ShellRoutes.register(this);
        MoneyRoutes.register(this);
        FleetRoutes.register(this);
        WaybillRoutes.register(this);
        // Each further area of the app registers its routes here, one line each: XxxRoutes.register(this);
    }

    private static final Map<String, String> AGREEMENTS = new LinkedHashMap<>();

    static {
        AGREEMENTS.put("userUseDriverAgreement.html", "司机服务协议");
        AGREEMENTS.put("driverPrivacyAgreement.html", "隐私政策");
        AGREEMENTS.put("driverAccountCancellationAgreement.html", "账号注销协议");
        AGREEMENTS.put("driverOrderReceivingAgreement.html", "司机接单协议");
    }

    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }

    // ---------------------------------------------------------------- server and routing

    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private ExecutorService executor;
    private final List<Entry> routes = new CopyOnWriteArrayList<>();

    private static final class Entry {
        final String method;
        final String pattern;
        final String[] segs;
        volatile Route route;

        Entry(String method, String pattern, Route route) {
            this.method = method;
            this.pattern = pattern;
            this.segs = pattern.split("/", -1);
            this.route = route;
        }
    }

    private Backend() {
        reset();
        registerRoutes();
    }

    private void open() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot bind", e);
        }
        // One worker: routes run one at a time, so the plain maps of the store need no locks.
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend-standin");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        // The server's dispatcher thread takes the daemon flag of the thread that starts it:
        // start it from a daemon thread so a running stand-in never keeps the JVM alive.
        Thread starter = new Thread(server::start, "backend-standin-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** What goes into the app's HTTPURL preference, e.g. "http://127.0.0.1:PORT". */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** Serves method + path pattern ("{x}" matches one non-empty segment); a later call for the same pair replaces the earlier route. */
    public void on(String method, String pattern, Route route) {
        String m = method.toUpperCase(Locale.ROOT);
        for (Entry e : routes) {
            if (e.method.equals(m) && e.pattern.equals(pattern)) {
                e.route = route;
                return;
            }
        }
        routes.add(new Entry(m, pattern, route));
    }

    private void handle(HttpExchange ex) {
        Reply reply;
        try {
            Req req = new Req(this, ex);
            requests.add(req);
            reply = dispatch(req);
        } catch (Throwable t) {
            t.printStackTrace();
            reply = Reply.text(500, "backend stand-in error: " + t);
        }
        try {
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            ex.sendResponseHeaders(reply.httpStatus, reply.body.length == 0 ? -1 : reply.body.length);
            OutputStream out = ex.getResponseBody();
            out.write(reply.body);
            out.close();
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(Req req) throws Exception {
        String[] path = req.path.split("/", -1);
        Entry best = null;
        int bestScore = -1;
        for (Entry r : routes) {
            String[] segs = r.segs;
            if (!r.method.equals(req.method) || segs.length != path.length) continue;
            int score = 0;
            boolean match = true;
            for (int i = 0; i < segs.length && match; i++) {
                if (isVar(segs[i])) match = !path[i].isEmpty();
                else if (segs[i].equals(path[i])) score++;
                else match = false;
            }
            if (match && score > bestScore) {
                best = r;
                bestScore = score;
            }
        }
        if (best == null) return Reply.text(404, "Not served by the backend stand-in: " + req.method + " " + req.path);
        String[] segs = best.segs;
        for (int i = 0; i < segs.length; i++) {
            if (isVar(segs[i])) req.pathVars.put(segs[i].substring(1, segs[i].length() - 1), path[i]);
        }
        try {
            Object out = best.route.handle(req);
            if (out instanceof Reply) return (Reply) out;
            return out == null ? ok() : ok(out);
        } catch (Reply refused) {
            return refused;
        }
    }

    private static boolean isVar(String seg) {
        return seg.length() > 2 && seg.startsWith("{") && seg.endsWith("}");
    }

    // ---------------------------------------------------------------- replies

    /** {"status":"0","msg":"成功","data":data} */
    public static Reply ok(Object data) {
        return envelope("0", "成功", data);
    }

    /** {"status":"0","msg":"成功"} */
    public static Reply ok() {
        return envelope("0", "成功", null);
    }

    /** {"status":"0","msg":msg} (screens that toast the server's msg on success show it). */
    public static Reply okMsg(String msg) {
        return envelope("0", msg, null);
    }

    /** {"status":"<status>","msg":msg}; throwable: `throw fail(400, "...")`. */
    public static Reply fail(int status, String msg) {
        return envelope(String.valueOf(status), msg, null);
    }

    private static final Gson ENVELOPE_GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static Reply envelope(String status, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status); // a string: org.json's getString and Gson's int both read it
        m.put("msg", msg);
        if (data != null) m.put("data", data);
        return Reply.json(ENVELOPE_GSON.toJson(m));
    }

    /**
     * One page of records as {"records":[...],"total":n,"size":s,"current":c,"pages":p}. The page number
     * comes from "pageNum" (what the app's lists send), "current" or a numeric "page", 1-based; the page
     * size from "pageSize", "size" or "limit". Without a size, all records form one page.
     */
    public static Map<String, Object> page(List<?> records, Req req) {
        int total = records.size();
        int current = Math.max(1, firstInt(req, 1, "pageNum", "current", "page"));
        int size = firstInt(req, 0, "pageSize", "size", "limit");
        if (size <= 0) {
            size = Math.max(total, 1);
            current = 1;
        }
        int from = (int) Math.min((long) (current - 1) * size, total);
        int to = (int) Math.min((long) from + size, total);
        return map("records", new ArrayList<Object>(records.subList(from, to)), "total", total, "size", size,
                "current", current, "pages", (total + size - 1) / size);
    }

    private static int firstInt(Req req, int def, String... names) {
        for (String n : names) {
            int v = req.intParam(n, Integer.MIN_VALUE);
            if (v != Integer.MIN_VALUE) return v;
        }
        return def;
    }

    /** A record: map("code", "C1", "name", "x") (insertion-ordered, mutable). */
    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) m.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        return m;
    }

    // ---------------------------------------------------------------- store

    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    private volatile String lastCaptcha;
    private final Map<String, Upload> files = new ConcurrentHashMap<>();
    private final List<Req> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Object> config = Collections.synchronizedMap(new LinkedHashMap<String, Object>());
    private final Map<String, Predicate<Map<String, Object>>> byeChecks = Collections.synchronizedMap(new LinkedHashMap<String, Predicate<Map<String, Object>>>());
    private final AtomicLong seq = new AtomicLong();

    /** Empties every table, session, code, file and the request log, and restores the default config. Routes stay. */
    public void reset() {
        tables.clear();
        tokens.clear();
        smsCodes.clear();
        captchas.clear();
        lastCaptcha = null;
        files.clear();
        requests.clear();
        config.clear();
        config.put("branchCode", "GROUP001");            // the default party group (branch) code
        config.put("groupName", "示例物流集团");
        config.put("telephone", "4008001234");            // service phone
        config.put("salt", Long.toHexString(random.nextLong())); // signs uploads without a login
        config.put("appName", "司机端");
        config.put("appVersion", "1.0.0");                // reported by AppInfoNew unless table("appInfo") has a record
        config.put("wwwUrl", "");                         // "" -> url() + "/"
        config.put("copyrightName", "Copyright © 示例物流集团");
        config.put("logoUrl", "");
        config.put("oilPayType", "");
        config.put("groupConfig", new LinkedHashMap<String, String>()); // e.g. "needDriverLicense_needDriverLicense" -> "1"
    }

    /** A table by name, made empty on first use. Thread-safe list; records are plain maps. */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    /** First record of the table whose field equals value (compared as strings), or null. */
    public Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> r : table(table)) {
            if (r.get(field) != null && String.valueOf(r.get(field)).equals(String.valueOf(value))) return r;
        }
        return null;
    }

    /** A new unique code, e.g. newCode("P") -> "P100001". */
    public String newCode(String prefix) {
        return prefix + (100000 + seq.incrementAndGet());
    }

    /** Settings routes read (see reset() for the keys); tests may change them. */
    public Map<String, Object> config() {
        return config;
    }

    public String conf(String key) {
        Object v = config.get(key);
        if ("wwwUrl".equals(key) && (v == null || "".equals(v))) return url() + "/";
        return v == null ? "" : String.valueOf(v);
    }

    /** Requests handled since the last reset, oldest first. */
    public List<Req> requests() {
        return requests;
    }

    /** "yyyy-MM-dd HH:mm:ss" of now, as records carry it. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // users and sessions

    /** Users, table "user": code, phone, password (as registered), name, driverType, branchCode, headImg, balance, ... */
    public List<Map<String, Object>> users() {
        return table("user");
    }

    /** The user (not cancelled) with that phone, or null. */
    public Map<String, Object> userByPhone(String phone) {
        for (Map<String, Object> u : users()) {
            if (String.valueOf(u.get("phone")).equals(phone) && !Boolean.TRUE.equals(u.get("cancelled"))) return u;
        }
        return null;
    }

    /** Adds a user as registration makes one (driverType "0" driver, "1" fleet manager, "2" fleet driver). */
    public Map<String, Object> addUser(String phone, String password, String name, String driverType) {
        Map<String, Object> u = map("code", newCode("P"), "phone", phone, "password", password, "name", name,
                "driverType", driverType, "branchCode", conf("branchCode"), "headImg", "", "balance", "0.00",
                "bankCardNum", "0", "oilCard", "", "authStatus", 0, "merchSign", 0, "merchSignType", 0, "isTax", "0",
                "elecSignType", "", "driverQrCode", "", "isOpenVehicleQrcode", "0", "zhaoyouService", "0",
                "createTime", now());
        users().add(u);
        return u;
    }

    /** Opens a session for the user; the token goes in the app's "token" preference. */
    public String login(Map<String, Object> user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, user);
        user.put("token", token);
        return token;
    }

    /** Ends every session of the user. */
    public void logout(Map<String, Object> user) {
        tokens.values().removeIf(u -> u == user);
        user.remove("token");
    }

    /** The user a token belongs to (null if unknown or the account is cancelled). */
    public Map<String, Object> userByToken(String token) {
        Map<String, Object> u = tokens.get(token);
        return u == null || Boolean.TRUE.equals(u.get("cancelled")) ? null : u;
    }

    // SMS and picture codes

    /** Makes and "sends" a new 6-digit SMS code to the phone. */
    public String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The last SMS code sent to the phone and not used yet, or null. */
    public String lastSms(String phone) {
        return smsCodes.get(phone);
    }

    /** True (and the code is used up) when it is the one sent to the phone. */
    public boolean useSms(String phone, String code) {
        return code != null && smsCodes.remove(phone, code.trim());
    }

    /** Makes a new 4-digit picture code for the phone. */
    public String newCaptcha(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(String.valueOf(phone), code);
        lastCaptcha = code;
        return code;
    }

    /** The last picture code made (for any phone), or null. */
    public String lastCaptcha() {
        return lastCaptcha;
    }

    /** The picture code shown for the phone, or null. */
    public String captcha(String phone) {
        return captchas.get(phone);
    }

    /** Checks the picture code for the phone; any attempt uses it up (the app asks for a new picture). */
    public boolean useCaptcha(String phone, String code) {
        String expected = captchas.remove(String.valueOf(phone));
        return expected != null && code != null && expected.equalsIgnoreCase(code.trim());
    }

    // files

    /** Keeps a file and answers the URL it is served at: url() + "/files/<stored name>". */
    public String putFile(String filename, String contentType, byte[] bytes) {
        String ext = filename != null && filename.lastIndexOf('.') >= 0 ? filename.substring(filename.lastIndexOf('.')) : "";
        String name = newCode("F") + ext.replaceAll("[^A-Za-z0-9.]", "");
        files.put(name, new Upload(name, filename, contentType, bytes));
        return url() + "/files/" + name;
    }

    /** A kept file by stored name (the last segment of its URL), or null. */
    public Upload file(String name) {
        return files.get(name.substring(name.lastIndexOf('/') + 1));
    }

    // account cancellation checklist

    /** Adds (or replaces) an item of the account-cancellation checklist: passes(user) true -> "YES", false -> "NO". */
    public void byeCheck(String name, Predicate<Map<String, Object>> passes) {
        byeChecks.put(name, passes);
    }

    /** The checklist for the user: [{"name":..., "result":"YES"|"NO"}]. */
    public List<Map<String, Object>> byeChecklist(Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (byeChecks) {
            for (Map.Entry<String, Predicate<Map<String, Object>>> e : byeChecks.entrySet()) {
                out.add(map("name", e.getKey(), "result", e.getValue().test(user) ? "YES" : "NO"));
            }
        }
        return out;
    }
}
