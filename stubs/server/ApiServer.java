/*
 * Stand-in for the app's own HTTP API server (the host SettingConfigHelper.getBaseUrl() names).
 * It listens on 127.0.0.1 at a free port and answers POST <base>/<path> (form params, optional
 * "token" header) with {"code":200,"msg":"success","data":...}.
 * The data of a path is the file stubs/server/data/<path>.json (the "data" value, plain JSON), or what a
 * client sent to it earlier (see ApiRoutes). Lists are filtered by the params that name a field of
 * their items and paged by "page"/"pageSize": a {"list":[...]} page object always, a plain array when
 * a page is asked for. A path with no data answers code 404; a route can answer any other error code.
 * "{server}" in a data file stands for the server's own base URL (a data file can't know the port).
 * Download and picture paths answer with a file's bytes instead (see FileRoutes).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import app.analytics.SettingConfigHelper;
import app.network.ApiClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class ApiServer {

    public static final String DATA_DIR = "stubs/server/data";

    private static final String BASE_PATH = "/app/";

    private static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * Answers one path; returns the reply's data or throws ApiError.
     */
    public interface Route {
        Object answer(Call call) throws ApiError;
    }

    /**
     * One request as the server got it.
     */
    public static class Call {
        public final ApiServer server;
        public final String path;
        public final Map<String, String> params;
        public final String token;

        Call(ApiServer server, String path, Map<String, String> params, String token) {
            this.server = server;
            this.path = path;
            this.params = params;
            this.token = token;
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    /**
     * An answer with an error code instead of data.
     */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final File dataDir;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Object> kept = new ConcurrentHashMap<>();
    final FileRoutes files;
    private int nextId = 1000;

    private ApiServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        files = new FileRoutes(dataDir);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext(BASE_PATH, this::handle);
        http.setExecutor(executor);
        ApiRoutes.register(this);
        http.start();
    }

    /**
     * Starts a server on the data files under stubs/server/data (or the folder the system property
     * "apiserver.data" names).
     */
    public static ApiServer start() throws IOException {
        return new ApiServer(new File(System.getProperty("apiserver.data", DATA_DIR)));
    }

    /**
     * Starts a server and points the app's base-URL setting at it; the app's Application must exist.
     */
    public static ApiServer startForApp() throws IOException {
        ApiServer server = start();
        SettingConfigHelper.getInstance().setBaseUrl(server.getBaseUrl());
        return server;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE_PATH;
    }

    /**
     * Stops once the app's requests in flight have their answers (for at most 5 s), so that none
     * of them is answered to the app after the server has gone.
     */
    public void stop() {
        try {
            Field field = ApiClient.class.getDeclaredField("executor");
            field.setAccessible(true);
            ThreadPoolExecutor requests = (ThreadPoolExecutor) field.get(ApiClient.getInstance());
            for (long end = System.currentTimeMillis() + 5000; requests.getActiveCount() > 0 && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
            }
        } catch (ReflectiveOperationException | InterruptedException ignored) {
        }
        http.stop(0);
        executor.shutdownNow();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /**
     * The route of a path, or null (a test may wrap it to see the path asked).
     */
    public Route route(String path) {
        return routes.get(path);
    }

    /**
     * Serves these bytes at a download path (see FileRoutes).
     */
    public void serveFile(String path, byte[] bytes) {
        files.serve(path, bytes);
    }

    /**
     * Whether a path has data: kept for it, or a data file.
     */
    public boolean hasData(String path) {
        return kept.containsKey(path) || new File(dataDir, path + ".json").isFile();
    }

    /**
     * The data of a path: what was kept for it, else its data file (parsed anew each time, "{server}"
     * replaced by the base URL), else null.
     */
    public Object data(String path) {
        Object value = kept.get(path);
        if (value != null) {
            return value;
        }
        File file = new File(dataDir, path + ".json");
        if (!file.isFile()) {
            return null;
        }
        try {
            return JSON.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{server}", getBaseUrl()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Keeps data for a path; it replaces the path's data file from now on.
     */
    public void keep(String path, Object value) {
        kept.put(path, value);
    }

    /**
     * A route that merges the params into the object at objectPath, keeps it and answers it; a
     * param sent empty keeps the stored value (the app sends "" for fields it doesn't change).
     */
    public static Route merge(final String objectPath) {
        return call -> {
            synchronized (call.server) {
                Object data = call.server.data(objectPath);
                JSONObject object = data instanceof JSONObject ? new JSONObject(new LinkedHashMap<>((JSONObject) data)) : new JSONObject();
                call.params.forEach((name, value) -> {
                    if (!value.isEmpty()) {
                        object.put(name, value);
                    }
                });
                call.server.keep(objectPath, object);
                return object;
            }
        };
    }

    /**
     * A route that puts the params, with a new "id", first into the list at listPath (a page object
     * or an array), keeps the list and answers the new item.
     */
    public static Route append(final String listPath) {
        return call -> {
            synchronized (call.server) {
                JSONObject item = new JSONObject(new LinkedHashMap<>());
                item.put("id", call.server.nextId++);
                item.putAll(call.params);
                Object data = call.server.data(listPath);
                if (data instanceof JSONObject && ((JSONObject) data).get("list") instanceof JSONArray) {
                    JSONObject page = new JSONObject(new LinkedHashMap<>((JSONObject) data));
                    JSONArray list = new JSONArray(new ArrayList<>(page.getJSONArray("list")));
                    list.add(0, item);
                    page.put("list", list);
                    call.server.keep(listPath, page);
                } else {
                    JSONArray list = data instanceof JSONArray ? new JSONArray(new ArrayList<>((JSONArray) data)) : new JSONArray();
                    list.add(0, item);
                    call.server.keep(listPath, list);
                }
                return item;
            }
        };
    }

    /**
     * The answer of a path without a route: its data, lists filtered and paged by the params.
     */
    public Object answerFromData(Call call) throws ApiError {
        if (!hasData(call.path)) {
            throw new ApiError(404, "no data for " + call.path);
        }
        return filterAndPage(data(call.path), call.params);
    }

    public static Object filterAndPage(Object data, Map<String, String> params) {
        if (data instanceof JSONObject && ((JSONObject) data).get("list") instanceof JSONArray) {
            JSONObject page = new JSONObject(new LinkedHashMap<>((JSONObject) data));
            JSONArray items = filter(page.getJSONArray("list"), params);
            int size = intParam(params, "pageSize", DEFAULT_PAGE_SIZE);
            int current = intParam(params, "page", 1);
            page.put("list", slice(items, current, size));
            page.put("currentPage", current);
            page.put("totalPage", Math.max(1, (items.size() + size - 1) / size));
            page.put("totalCount", items.size());
            return page;
        }
        if (data instanceof JSONArray) {
            JSONArray items = filter((JSONArray) data, params);
            if (params.containsKey("page")) {
                return slice(items, intParam(params, "page", 1), intParam(params, "pageSize", DEFAULT_PAGE_SIZE));
            }
            return items;
        }
        return data;
    }

    /**
     * Keeps the items whose fields equal the params of the same name; page params don't filter.
     */
    private static JSONArray filter(JSONArray items, Map<String, String> params) {
        JSONArray kept = new JSONArray();
        for (Object item : items) {
            boolean match = true;
            if (item instanceof JSONObject) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    String name = param.getKey();
                    if (!"page".equals(name) && !"pageSize".equals(name) && ((JSONObject) item).containsKey(name)
                            && !String.valueOf(((JSONObject) item).get(name)).equals(param.getValue())) {
                        match = false;
                        break;
                    }
                }
            }
            if (match) {
                kept.add(item);
            }
        }
        return kept;
    }

    private static JSONArray slice(JSONArray items, int page, int size) {
        JSONArray part = new JSONArray();
        for (int i = Math.max(0, (page - 1) * size); i < items.size() && i < page * size; i++) {
            part.add(items.get(i));
        }
        return part;
    }

    private static int intParam(Map<String, String> params, String name, int fallback) {
        try {
            int value = Integer.parseInt(params.get(name));
            return value > 0 ? value : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
        if (files.isFilePath(path)) {
            files.send(exchange, path);
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Call call = new Call(this, path, params, exchange.getRequestHeaders().getFirst("token"));
        JSONObject reply = new JSONObject(new LinkedHashMap<>());
        try {
            Route route = routes.get(path);
            Object data = route != null ? route.answer(call) : answerFromData(call);
            reply.put("code", 200);
            reply.put("msg", "success");
            reply.put("data", data);
        } catch (ApiError e) {
            reply.put("code", e.code);
            reply.put("msg", e.getMessage());
        }
        byte[] body = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
