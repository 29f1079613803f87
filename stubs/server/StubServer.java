// A stand-in of the app's web service, for tests and local runs: plain JDK HttpServer + Gson,
// in memory. It answers the app's form-encoded POSTs under /web_services/ (as the app's callers
// send and read them), serves the uploaded images back
// under /uploads/, and answers the place-suggestion path that EducationActivity asks of an outside
// host (/maps/api/place/autocomplete/json) from its own city list.
// Command line: java -cp <classes>:<gson jar> server.StubServer [port]   (default 8080)
// The OTPs (and forgot-password passwords) a real server would mail or text are written to System.out.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public final class StubServer {

    interface Endpoint { Map<String, Object> call(Req r); }

    /** One request: its form fields (a missing field reads as "") and the origin for image URLs. */
    static final class Req {
        final Map<String, String> f = new HashMap<>();
        StubServer server;
        String origin;

        String s(String name) { return f.getOrDefault(name, ""); }

        String s(String name, String stored) { return f.getOrDefault(name, stored); }

        int i(String name, int dflt) {
            try { return Integer.parseInt(s(name).trim()); } catch (NumberFormatException e) { return dflt; }
        }

        /** Stores the base64 image in a field and returns its URL here, or null when there is none. */
        String image(String name) {
            if (s(name).trim().isEmpty()) return null;
            byte[] bytes;
            try { bytes = Base64.getMimeDecoder().decode(s(name)); } catch (IllegalArgumentException e) { return null; }
            if (bytes.length == 0) return null;
            String file;
            synchronized (server.images) {
                file = (server.images.size() + 1) + (bytes.length > 1 && (bytes[0] & 0xff) == 0xff ? ".jpg" : ".png");
                server.images.put(file, bytes);
            }
            return origin + "uploads/" + file;
        }
    }

    static Map<String, Object> ok(String message, Object... kv) {
        Map<String, Object> r = Store.m("status_code", "1", "message", message);
        r.putAll(Store.m(kv));
        return r;
    }

    static Map<String, Object> fail(String message) { return Store.m("status_code", "0", "message", message); }

    /** The window [start, end) of a newest-first list (missing start: 0, missing end: all). */
    static <T> List<T> page(List<T> newestFirst, Req r) {
        int start = Math.max(0, r.i("start", 0)), end = Math.min(newestFirst.size(), r.i("end", newestFirst.size()));
        return start >= end ? new ArrayList<>() : new ArrayList<>(newestFirst.subList(start, end));
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final Store store = new Store();
    final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        UserApi.register(routes, store, this);
        PostApi.register(routes, store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/web_services/", this::service);
        http.createContext("/uploads/", this::upload);
        http.createContext("/maps/api/place/autocomplete/json", this::places);
        http.start();
    }

    // ---- public API for tests and the start example ----

    /** Starts a server on 127.0.0.1 (port 0 = a free port). */
    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    public int port() { return http.getAddress().getPort(); }

    /** The app's api.base.url: "http://127.0.0.1:PORT/web_services/". */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/web_services/"; }

    /** The host to put in place of the place-suggestion service (it answers /maps/api/place/autocomplete/json). */
    public String placesUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** The last OTP sent to an email (register, otp_resend) or a contact number, or null. */
    public String lastOtp(String emailOrNumber) { synchronized (otps) { return otps.get(emailOrNumber); } }

    /** The last password forgot_password.php sent to an email, or null. */
    public String lastPassword(String email) { synchronized (otps) { return otps.get("password:" + email); } }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub-server] listening, base URL " + s.baseUrl());
    }

    /** Stands in for the mail or text a real server would send: the log line and lastOtp(). */
    void sendSecret(String to, String what, String value) {
        synchronized (otps) { otps.put(what.equals("password") ? "password:" + to : to, value); }
        System.out.println("[stub-server] " + what + " for " + to + ": " + value);
    }

    // ---- HTTP ----

    private void service(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/web_services/".length());
        Req r = new Req();
        r.server = this;
        String host = ex.getRequestHeaders().getFirst("Host");
        r.origin = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
        parse(ex.getRequestURI().getRawQuery(), r.f);
        parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), r.f);
        Endpoint e = routes.get(path);
        Map<String, Object> out;
        if (e == null) {
            out = fail("Unknown endpoint " + path);
        } else {
            try {
                synchronized (store) { out = e.call(r); }
            } catch (RuntimeException x) {
                x.printStackTrace();
                out = fail("Server error: " + x);
            }
        }
        System.out.println("[stub-server] " + path + " -> " + out.get("status_code") + " " + out.get("message"));
        send(ex, e == null ? 404 : 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private void upload(HttpExchange ex) throws IOException {
        String file = ex.getRequestURI().getPath().substring("/uploads/".length());
        byte[] bytes;
        synchronized (images) { bytes = images.get(file); }
        if (bytes == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, file.endsWith(".jpg") ? "image/jpeg" : "image/png", bytes);
    }

    /** {"predictions":[{"description":"City, State, Country"}],"status":"OK"}: cities whose name contains the input. */
    private void places(HttpExchange ex) throws IOException {
        // Only the input parameter is read here, and every other query parameter is ignored, the
        // key included. The Google Places Autocomplete service this path imitates answers
        // REQUEST_DENIED when no valid key is given, while this stub answers either way.
        Map<String, String> q = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), q);
        String input = q.getOrDefault("input", "").trim().toLowerCase(Locale.ROOT);
        List<Object> predictions = new ArrayList<>();
        for (String[] c : Store.CITIES) {
            if (input.isEmpty() || !c[2].toLowerCase(Locale.ROOT).contains(input)) continue;
            String[] state = null;
            for (String[] s : Store.STATES) if (s[0].equals(c[1])) state = s;
            // Each prediction carries only description. Predictions from the Google service also
            // carry fields such as place_id, terms and structured_formatting, so a caller that
            // reads those fields gets nothing from them here.
            predictions.add(Store.m("description", c[2] + ", " + state[2] + ", " + Store.name(Store.COUNTRIES, state[1])));
        }
        // Only OK and ZERO_RESULTS are ever returned, and an empty input gives ZERO_RESULTS. The
        // Google service can also answer with statuses such as INVALID_REQUEST, REQUEST_DENIED or
        // OVER_QUERY_LIMIT.
        Map<String, Object> out = Store.m("predictions", predictions, "status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK");
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}
