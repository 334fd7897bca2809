/*
 * Stand-in for the app's HTTP API server, the download part: the files behind the download URLs
 * (ApiConfig.getApkVersionUrl() + version id, GET under the same base as the API) and the files
 * uploaded through the Qiniu stand-in (qiniu/files/<key>), and the pictures the data files name
 * (pictures/<name>, as "{server}pictures/<name>"). A file is what a
 * test gave serveFile for its path, else the file stubs/server/data/<path> (no suffix). A "Range:
 * bytes=N-" request gets the rest from byte N (206), so paused downloads resume; a path with no
 * file answers 404.
 */
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

class FileRoutes {

    private final File dataDir;
    private final List<String> prefixes = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> served = new ConcurrentHashMap<>();

    FileRoutes(File dataDir) {
        this.dataDir = dataDir;
    }

    static void register(ApiServer server) {
        // Game versions: game/version/download/<version id>.
        server.files.prefixes.add("game/version/download/");
        // Files uploaded through the Qiniu stand-in: qiniu/files/<key>.
        server.files.prefixes.add("qiniu/files/");
        // Pictures: pictures/<name>.
        server.files.prefixes.add("pictures/");
    }

    void serve(String path, byte[] bytes) {
        served.put(path, bytes);
    }

    boolean isFilePath(String path) {
        for (String prefix : prefixes) {
            if (path.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    void send(HttpExchange exchange, String path) throws IOException {
        byte[] bytes = served.get(path);
        File file = new File(dataDir, path);
        if (bytes == null && file.isFile()) {
            bytes = Files.readAllBytes(file.toPath());
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        int from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            from = Integer.parseInt(range.substring("bytes=".length(), range.length() - 1));
        }
        if (from > bytes.length) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
            exchange.sendResponseHeaders(416, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        if (range != null) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        int length = bytes.length - from;
        exchange.sendResponseHeaders(range != null ? 206 : 200, length == 0 ? -1 : length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes, from, length);
        }
    }
}
