/*
 * Stand-in for the app's HTTP API server, the game-save part: the Toca tool's archive lists
 * (search by name, likes, saving an uploaded archive into the user's list, sharing it), the
 * encyclopedia searches, upload tokens for the (local) upload stand-in and mod requests; the
 * virtual space's saves (uploaded, edited and shared from a game's floating menu). What
 * clients send is kept; the lists the app reads afterwards show it.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;

class ArchiveRoutes {

    static void register(ApiServer server) {
        // Archive search: the public archives whose name holds the keyword.
        server.route("archive/searchArchiveList", call -> ApiServer.filterAndPage(
                named(call.server, "archive/getArchiveList", call.param("keyword")), without(call, "keyword")));
        // A like adds one to the archive's count.
        server.route("archive/share/praise", call -> {
            synchronized (call.server) {
                String shareId = required(call, "shareId");
                JSONObject page = page(call.server, "archive/getArchiveList");
                JSONObject archive = find(page, "shareId", shareId);
                if (archive == null) {
                    throw new ApiServer.ApiError(404, "No shared archive " + shareId);
                }
                archive.put("praiseCount", archive.getIntValue("praiseCount") + 1);
                call.server.keep("archive/getArchiveList", page);
                return "Liked.";
            }
        });
        // An uploaded archive joins the user's list; the same archive id replaces its older entry.
        server.route("archive/saveArchive", call -> {
            synchronized (call.server) {
                JSONObject page = page(call.server, "archive/getMyArchiveList");
                JSONObject archive = new JSONObject(new LinkedHashMap<>());
                archive.putAll(call.params);
                if (archive.getString("archiveId") == null || archive.getString("archiveId").isEmpty()) {
                    archive.put("archiveId", String.valueOf(900 + page.getJSONArray("list").size()));
                } else {
                    page.getJSONArray("list").remove(find(page, "archiveId", archive.getString("archiveId")));
                }
                archive.put("status", 0);
                page.getJSONArray("list").add(0, archive);
                call.server.keep("archive/getMyArchiveList", page);
                return "Saved.";
            }
        });
        // Sharing one of the user's archives sends it to review (status 1) with the given name.
        server.route("archive/share", call -> {
            synchronized (call.server) {
                JSONObject page = page(call.server, "archive/getMyArchiveList");
                JSONObject archive = find(page, "archiveId", required(call, "archiveId"));
                if (archive == null) {
                    throw new ApiServer.ApiError(404, "No archive " + call.param("archiveId"));
                }
                archive.put("status", 1);
                archive.put("shareFlag", 1);
                if (call.param("shareName") != null) {
                    archive.put("name", call.param("shareName"));
                }
                if (call.param("description") != null) {
                    archive.put("description", call.param("description"));
                }
                call.server.keep("archive/getMyArchiveList", page);
                return "Shared, waiting for review.";
            }
        });

        // The virtual space's saves (v3.archive.userArchiveList, a plain list): an upload adds the
        // user's archive (v4.archive.addAndShare shares it at once), an edit changes the archive
        // with the id sent, and sharing gives a shared name, tag and description.
        server.route("v3.archive.addUserArchive", call -> addUserArchive(call, false));
        server.route("v4.archive.addAndShare", call -> addUserArchive(call, true));
        server.route("v3.archive.updateUserArchive", call -> {
            synchronized (call.server) {
                JSONArray list = userArchives(call.server);
                JSONObject archive = findIn(list, required(call, "id"));
                archive.putAll(call.params);
                archive.put("archiveUrl", fileUrl(call.server, call.param("archiveUrl")));
                archive.put("updateDatetime", System.currentTimeMillis());
                call.server.keep("v3.archive.userArchiveList", list);
                return "Saved.";
            }
        });
        server.route("v4.archiveShare.share", call -> {
            synchronized (call.server) {
                JSONArray list = userArchives(call.server);
                JSONObject archive = findIn(list, required(call, "archiveId"));
                archive.put("archiveName", call.param("archiveName"));
                archive.put("archiveTag", call.param("archiveTag"));
                archive.put("description", call.param("description"));
                archive.put("shareFlag", 1);
                archive.put("status", "published");
                call.server.keep("v3.archive.userArchiveList", list);
                return "Shared.";
            }
        });

        // Encyclopedia searches by name.
        server.route("toca/getObjectList", call -> ApiServer.filterAndPage(
                named(call.server, "toca/getObjectList", call.param("keyword")), without(call, "keyword")));
        server.route("toca/getCookbookList", call -> ApiServer.filterAndPage(
                named(call.server, "toca/getCookbookList", call.param("keyword")), without(call, "keyword")));

        // One upload token per file name (comma-separated); the key is where the file goes.
        server.route("upload/getManyUploadFileTokens", call -> {
            JSONArray tokens = new JSONArray();
            String names = call.param("fileNames");
            if (names != null) {
                // The app sends a JSON array of names; a plain comma list is taken too.
                String[] list = names.trim().startsWith("[")
                        ? JSONArray.parseArray(names).toJavaList(String.class).toArray(new String[0]) : names.split(",");
                for (String name : list) {
                    if (!name.isEmpty()) {
                        JSONObject token = new JSONObject(new LinkedHashMap<>());
                        // A token the Qiniu stand-in uploads to this server with (AccountRoutes.qiniuToken).
                        token.put("token", AccountRoutes.qiniuToken(call.server, "uploads/" + name));
                        token.put("fileKey", "uploads/" + name);
                        tokens.add(token);
                    }
                }
            }
            return tokens;
        });

        // A mod request is kept in mod/requests.
        server.route("mod/create", call -> {
            ApiServer.append("mod/requests").answer(call);
            return "Thanks, your request was sent.";
        });
    }

    private static Object addUserArchive(ApiServer.Call call, boolean share) throws ApiServer.ApiError {
        synchronized (call.server) {
            JSONArray list = userArchives(call.server);
            JSONObject archive = new JSONObject(new LinkedHashMap<>());
            archive.putAll(call.params);
            archive.put("id", String.valueOf(700 + list.size()));
            archive.put("archiveUrl", fileUrl(call.server, required(call, "archiveUrl")));
            archive.put("status", share ? "published" : "draft");
            archive.put("shareFlag", share ? 1 : 0);
            archive.put("createDatetime", System.currentTimeMillis());
            list.add(0, archive);
            call.server.keep("v3.archive.userArchiveList", list);
            return "Saved.";
        }
    }

    /**
     * A copy of the user's archive list.
     */
    private static JSONArray userArchives(ApiServer server) {
        Object data = server.data("v3.archive.userArchiveList");
        return data instanceof JSONArray ? (JSONArray) com.alibaba.fastjson.JSON.parse(((JSONArray) data).toJSONString()) : new JSONArray();
    }

    private static JSONObject findIn(JSONArray list, String id) throws ApiServer.ApiError {
        for (Object item : list) {
            if (item instanceof JSONObject && id.equals(((JSONObject) item).getString("id"))) {
                return (JSONObject) item;
            }
        }
        throw new ApiServer.ApiError(404, "No archive " + id);
    }

    /**
     * The app sends the key its upload went to; lists give the download URL of that file as the
     * Qiniu stand-in keeps it (a full URL stays as it is).
     */
    private static String fileUrl(ApiServer server, String url) {
        return url == null || url.startsWith("http") ? url : server.getBaseUrl() + "qiniu/files/" + url;
    }

    private static String required(ApiServer.Call call, String name) throws ApiServer.ApiError {
        String value = call.param(name);
        if (value == null || value.isEmpty()) {
            throw new ApiServer.ApiError(400, "Missing " + name);
        }
        return value;
    }

    private static java.util.Map<String, String> without(ApiServer.Call call, String name) {
        java.util.Map<String, String> params = new LinkedHashMap<>(call.params);
        params.remove(name);
        return params;
    }

    /**
     * A copy of the page at path, or an empty page.
     */
    private static JSONObject page(ApiServer server, String path) {
        Object data = server.data(path);
        if (data instanceof JSONObject && ((JSONObject) data).get("list") instanceof JSONArray) {
            return (JSONObject) com.alibaba.fastjson.JSON.parse(((JSONObject) data).toJSONString());
        }
        JSONObject page = new JSONObject(new LinkedHashMap<>());
        page.put("list", new JSONArray());
        return page;
    }

    private static JSONObject find(JSONObject page, String field, String value) {
        for (Object item : page.getJSONArray("list")) {
            if (item instanceof JSONObject && value.equals(((JSONObject) item).getString(field))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /**
     * The page at path with only the items whose name holds the keyword (any case); all of them for
     * an empty keyword.
     */
    private static JSONObject named(ApiServer server, String path, String keyword) {
        JSONObject page = page(server, path);
        if (keyword != null && !keyword.trim().isEmpty()) {
            JSONArray kept = new JSONArray();
            for (Object item : page.getJSONArray("list")) {
                String name = item instanceof JSONObject ? ((JSONObject) item).getString("name") : null;
                if (name != null && name.toLowerCase().contains(keyword.trim().toLowerCase())) {
                    kept.add(item);
                }
            }
            page.put("list", kept);
        }
        return page;
    }
}
