// Stand-in for the app's backend server (not available): a small HTTP server on this machine, state in
// memory, seeded from backend-seed.json (class path). Serves the API paths (rules in Backend), uploads
// and images, the agreement pages, the APK download and the third-party ad list the app reads.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** Paths whose data.data the app decrypts. */
    private static final Set<String> ENCRYPTED = Set.of("/user/oneLoginPhone", "/user/loginqqwx",
            "/user/QQWxLoginPhone", "/user/loginforDeviceNo", "/user/getSignIn");
    private static final String AD_LIST = "/IFS/SDK/SDK_Api_AdList.ashx";

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend api;
    private final JSONObject seed;
    private final Map<String, byte[]> images = new HashMap<>();

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-seed.json")) {
            if (in == null) throw new IOException("backend-seed.json is not on the class path");
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        for (Map.Entry<String, Object> e : seed.getJSONObject("images").entrySet()) {
            images.put(e.getKey(), solidPng(Color.decode((String) e.getValue())));
        }
        api = new Backend(seed, System.getProperty("app.key", "0123456789abcdef"),
                System.getProperty("app.sign.key", "model1-sign-salt"), images);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the port (0 = any free port). */
    public static BackendServer start(int port) throws IOException { return new BackendServer(port); }

    public String baseUrl() { return "http://localhost:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8080);
        System.out.println("backend stand-in listening on " + start(port).baseUrl());
    }

    // ---- test hooks ----

    /** The last SMS code sent to the phone and not used yet, or null. */
    public String lastSmsCode(String phone) { synchronized (api) { return api.smsCodes.get(phone); } }

    /** limitType 1 bans the user: logins and the version check report it, money paths refuse it. */
    public void setLimitType(String userid, int limitType) { synchronized (api) { api.find(userid).limitType = limitType; } }

    /** The user's record as the app's User bean reads it, or null. */
    public JSONObject user(String userid) {
        synchronized (api) { return api.users.containsKey(userid) ? api.view(api.users.get(userid)) : null; }
    }

    /** The user id that holds the phone, or null. */
    public String userIdByPhone(long phone) {
        synchronized (api) { Backend.User u = api.byPhone(phone); return u == null ? null : u.userId; }
    }

    /** Credits (negative: debits) the balance, or the team money, recorded as a balance change. */
    public void adjustBalance(String userid, int cents, boolean team) { synchronized (api) { api.adjust(userid, cents, team); } }

    /** Moves the server's clock forward (day roll-over, ten-minute punch gap, SMS expiry). */
    public void advanceClock(long millis) { synchronized (api) { api.clockOffset += millis; } }

    /** Feedback stored so far: text, contacts, image names and those found among the uploads. */
    public List<JSONObject> feedback() { synchronized (api) { return new ArrayList<>(api.feedback); } }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host;
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (path.equals("/upload")) { upload(ex, type, body, base); return; }
            if (path.startsWith("/images/") || path.startsWith("/head/")) {
                byte[] img;
                synchronized (api) { img = image(images, path.substring(path.indexOf('/', 1) + 1)); }
                send(ex, img == null ? 404 : 200, img != null && img.length > 1 && img[0] == (byte) 0xFF ? "image/jpeg" : "image/png",
                        img == null ? new byte[0] : img);
                return;
            }
            if (path.startsWith("/download/")) { download(ex); return; }
            Map<String, String> p = params(ex.getRequestURI().getRawQuery());
            if (!type.startsWith("multipart/")) p.putAll(params(new String(body, StandardCharsets.UTF_8)));
            if (path.equals(AD_LIST)) { json(ex, adList(p), base); return; }
            JSONObject page = seed.getJSONObject("pages").getJSONObject(path);
            if (page != null) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.getString("title")
                        + "</title></head><body><h2>" + page.getString("title") + "</h2>" + page.getString("body") + "</body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject reply = new JSONObject(true);
            synchronized (api) {
                try {
                    Object payload = api.call(path, p);
                    if (payload == null) {
                        byte[] img = path.lastIndexOf('/') == 0 ? image(images, path.substring(1)) : null;
                        send(ex, img == null ? 404 : 200, "image/png", img == null ? new byte[0] : img);
                        return;
                    }
                    String text = JSON.toJSONString(payload).replace("{base}", base);
                    reply.put("status", "200");
                    reply.put("message", "success");
                    reply.put("data", Backend.data("data", ENCRYPTED.contains(path)
                            ? encrypt(text, api.key) : JSON.parse(text)));
                } catch (Backend.Fail f) {
                    reply.put("status", f.status);
                    reply.put("message", f.message);
                    if (f.extra != null) reply.put("extra", f.extra);
                }
            }
            json(ex, reply, base);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> p = new HashMap<>();
        if (raw == null || raw.isEmpty()) return p;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    private static void json(HttpExchange ex, Object o, String base) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(o).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** The third-party ad list: {"status": int (<0 error), "data": {"items": [...]}} of the type asked. */
    private JSONObject adList(Map<String, String> p) {
        if (Backend.str(p, "pid") == null) return Backend.data("status", -2, "msg", "pid");
        if (Backend.str(p, "userid") == null) return Backend.data("status", -1, "msg", "userid");
        int type = Backend.num(p, "type", -1);
        JSONArray items = new JSONArray();
        for (Object o : seed.getJSONArray("adList")) {
            JSONObject ad = (JSONObject) ((JSONObject) o).clone();
            if (ad.getJSONArray("types").contains(type)) { ad.remove("types"); items.add(ad); }
        }
        return Backend.data("status", 1, "data", Backend.data("items", items));
    }

    // ---- uploads, images, download ----

    /** Multipart form: each file part is stored under the form field "name" (or "fileName") if sent, else its file name. */
    private void upload(HttpExchange ex, String type, byte[] body, String base) throws IOException {
        Map<String, String> fields = params(ex.getRequestURI().getRawQuery());
        Map<String, byte[]> files = new LinkedHashMap<>();
        int b = type.indexOf("boundary=");
        if (b < 0) {
            if (body.length > 0) files.put("upload", body);
        } else {
            byte[] delim = ("--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length + 2, next = indexOf(body, delim, start);
                if (next < 0) break;
                int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, head + 4, next - 2);
                String name = attr(headers, "name"), file = attr(headers, "filename");
                if (file != null) files.put(file.isEmpty() ? "upload" + files.size() : file, content);
                else if (name != null) fields.put(name, new String(content, StandardCharsets.UTF_8));
                pos = next;
            }
        }
        String given = fields.getOrDefault("name", fields.get("fileName"));
        if (files.isEmpty()) { json(ex, Backend.data("status", "1012", "message", "1012"), base); return; }
        List<String> names = new ArrayList<>();
        synchronized (api) {
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                String name = files.size() == 1 && given != null ? given : f.getKey();
                name = name.substring(name.lastIndexOf('/') + 1);
                images.put(name, f.getValue());
                names.add(name);
            }
        }
        JSONObject data = Backend.data("url", names.get(0), "name", names.get(0), "names", names);
        json(ex, Backend.data("status", "200", "message", "success", "data", Backend.data("data", data)), base);
    }

    private static String attr(String headers, String name) {
        int i = headers.indexOf("; " + name + "=\"");
        if (i < 0) return null;
        int s = i + name.length() + 4;
        return headers.substring(s, headers.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A stored image by path or by its last segment; a "!thumb" suffix asks for the same image. */
    static byte[] image(Map<String, byte[]> images, String name) {
        name = name.replace("!thumb", "");
        byte[] img = images.get(name);
        return img != null ? img : images.get(name.substring(name.lastIndexOf('/') + 1));
    }

    static byte[] solidPng(Color color) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    /** The APK the version check names is the file the property server.apk.file points at. */
    private static void download(HttpExchange ex) throws IOException {
        String file = System.getProperty("server.apk.file");
        Path path = file == null ? null : Path.of(file);
        if (path == null || !Files.isRegularFile(path)) { send(ex, 404, "text/plain", new byte[0]); return; }
        send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(path));
    }

    static long apkSize(long seeded) {
        try { return Files.size(Path.of(System.getProperty("server.apk.file"))); } catch (Exception e) { return seeded; }
    }

    // ---- crypto, as the app's CryptoUtil does it ----

    static String encrypt(String text, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String decrypt(String text, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(text.replace(' ', '+'))), StandardCharsets.UTF_8);
        } catch (Exception e) { throw new IllegalArgumentException(e); }
    }
}
