// Part of the stand-in server (stubs/server): the HTTP core; routes by path, wraps replies in the {code,msg} envelope.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    public final State state = new State();
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private ExecutorService executor;
    /** 为 true 时每个请求都答 503，如同服务器连不上 */
    public volatile boolean down;
    /** 路径到原样答复的正文：测试用它让某个接口答出 app 读不懂的内容 */
    public final Map<String, String> raw = new java.util.concurrent.ConcurrentHashMap<>();

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        LoginRoutes.register(s);
        HomeRoutes.register(s);
        AccountRoutes.register(s);
        StoreRoutes.register(s);
        FarmerRoutes.register(s);
        s.http = HttpServer.create(new InetSocketAddress(port), 0);
        s.executor = Executors.newSingleThreadExecutor();
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public void route(String path, Route r) {
        routes.put(path, r);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            if (down) {
                send(ex, 503, "application/json", error("服务器暂时不可用"));
                return;
            }
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            if (raw.containsKey(path)) {
                send(ex, 200, "application/json", raw.get(path));
                return;
            }
            Route r = routes.get(path);
            if (r == null) {
                send(ex, 404, "application/json", error("没有这个接口: " + path));
                return;
            }
            Object out;
            try {
                out = r.handle(new Call(this, ex));
            } catch (ApiError e) {
                send(ex, 200, "application/json", error(e.getMessage()));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "application/json", error(String.valueOf(e)));
                return;
            }
            if (out instanceof String) {
                send(ex, 200, "text/plain; charset=utf-8", (String) out);
                return;
            }
            JsonElement tree = gson.toJsonTree(out);
            if (tree.isJsonObject()) {
                JsonObject o = new JsonObject();
                o.addProperty("code", "SUCCESS");
                o.addProperty("msg", "操作成功");
                for (Entry<String, JsonElement> e : tree.getAsJsonObject().entrySet()) o.add(e.getKey(), e.getValue());
                tree = o;
            }
            send(ex, 200, "application/json", gson.toJson(tree));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] b = state.files.get(name);
        File f = new File(State.dataDir(), name);
        if (b == null && !name.contains("/") && !name.contains("..") && f.isFile()) b = Files.readAllBytes(f.toPath());
        if (b == null) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        String n = name.toLowerCase();
        ex.getResponseHeaders().set("Content-Type", n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private String error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "ERROR");
        o.addProperty("msg", msg);
        return gson.toJson(o);
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        if (type.equals("application/json")) type += "; charset=utf-8";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8765);
        StubServer s = start(port);
        System.out.println("stub server at " + s.baseUrl());
    }
}
