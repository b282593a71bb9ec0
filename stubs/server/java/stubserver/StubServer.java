package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server, which can't be had here: a small HTTP server on this machine's
 * loopback (UrlConstants.BASE_URL, port 18080) answering the app's calls in the envelope its code
 * reads, {"code": 200, "message": "...", "data": ...}, from state loaded from seed.json and
 * changed by the calls. The launcher and the tests start it in their JVM; it also runs alone:
 * {@code java -cp <test class path> stubserver.StubServer [port]}.
 * Calls under /stub/ exist only here: they stand in for the courier's phone (the SMS code), a
 * customer placing an order, a new release, and the payment service (tests only).
 */
public class StubServer {
    public static final int PORT = 18080;

    /** One endpoint: returns the envelope's data, or throws ApiError for another code. */
    public interface Handler {
        Object handle(Req r) throws IOException;
    }

    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;

    public StubServer(int port) throws IOException {
        AuthApi.register(this);
        AppApi.register(this);
        CourierApi.register(this);
        TeamApi.register(this);
        OrderApi.register(this);
        ProgressApi.register(this);
        CollectApi.register(this);
        DetailApi.register(this);
        MineApi.register(this);
        ProfileApi.register(this);
        MoneyApi.register(this);
        LevelApi.register(this);
        SettingApi.register(this);
        InsureApi.register(this);
        CampusApi.register(this);
        CenterApi.register(this);
        LocationApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("stand-in server at " + s.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void close() {
        http.stop(0);
    }

    /** Adds an endpoint; returns the one it takes the place of (null: none), for a path two areas serve. */
    public Handler route(String path, Handler h) {
        return routes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req r = new Req(ex.getRequestMethod(), path, store);
            for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
                r.headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
            parseQuery(ex.getRequestURI().getRawQuery(), r.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = r.header("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                Multipart.parse(body, type, r);
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
            }
            if (path.startsWith("/files/") || path.startsWith("/web")) {
                Store.Blob blob = store.file(path);
                if (blob == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, blob.type, blob.bytes);
                }
                return;
            }
            Handler h = routes.get(path);
            JSONObject env = new JSONObject(true);
            if (h == null) {
                env.put("code", 404);
                env.put("message", "没有该接口");
                env.put("data", null);
            } else {
                try {
                    Object data;
                    synchronized (store) {
                        data = h.handle(r);
                    }
                    if (data instanceof Raw) {
                        send(ex, 200, ((Raw) data).type, ((Raw) data).body.getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    env.put("code", 200);
                    env.put("message", "操作成功");
                    env.put("data", data);
                } catch (ApiError e) {
                    env.put("code", e.code);
                    env.put("message", e.getMessage());
                    env.put("data", e.data);
                }
            }
            send(ex, 200, "application/json; charset=utf-8",
                JSON.toJSONString(env, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An answer sent as it is, outside the envelope: JSON of an object, or a page. */
    public static class Raw {
        final String type;
        final String body;

        public Raw(Object o) {
            this("application/json; charset=utf-8", JSON.toJSONString(o));
        }

        public Raw(String type, String body) {
            this.type = type;
            this.body = body;
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
