/*
 * Stand-in for the app's HTTP API server, the game pages' part: a game's detail picked by its id,
 * the game categories, the game search (names holding the keyword, from game/info/search), a game
 * mod picked by its id (from the mod list archive/hot), a game's mods (those in mod/list whose game
 * has the package asked as realPackageName), compilations with their games, following
 * games and collecting compilations (kept in the user's lists user/getMyFollowGames and
 * user/collect/compilations), and comments (all of them in game/comment/list, replies naming their
 * parent): listing, posting, replying, liking, reporting, and translating the ones the data
 * carries a translation for, the virtual space's update check (the newest version of each
 * game sent, not its mods) and its import check (how each app sent is imported, from
 * space/importModes). What clients send is kept; the lists the app reads afterwards show it. Update
 * requests for a game it knows are kept in game/info/updateRequests. A game's share (download by
 * sharing) and basic facts (a copied game code) are picked by id.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

class GameRoutes {

    static void register(ApiServer server) {
        server.route("game/info/get", call -> {
            JSONObject detail = findGame(call.server, "game/info/get", required(call, "gameId"));
            if (detail == null) {
                throw new ApiServer.ApiError(200008, "No game " + call.param("gameId"));
            }
            detail.getJSONObject("game").put("follow", followed(call.server, call.param("gameId")) != null);
            return detail;
        });
        server.route("game/info/getGameFollowStatus", call -> followed(call.server, required(call, "gameId")) != null);
        server.route("game/info/follow", call -> {
            synchronized (call.server) {
                String gameId = required(call, "gameId");
                JSONObject detail = findGame(call.server, "game/info/get", gameId);
                if (detail == null) {
                    throw new ApiServer.ApiError(404, "No game " + gameId);
                }
                JSONObject follows = page(call.server, "user/getMyFollowGames");
                if (followed(follows, gameId) == null) {
                    JSONObject item = new JSONObject(new LinkedHashMap<>());
                    item.put("game", detail.getJSONObject("game"));
                    follows.getJSONArray("list").add(0, item);
                    call.server.keep("user/getMyFollowGames", follows);
                }
                return "Followed.";
            }
        });
        server.route("game/info/cancelFollow", call -> {
            synchronized (call.server) {
                JSONObject follows = page(call.server, "user/getMyFollowGames");
                follows.getJSONArray("list").remove(followed(follows, required(call, "gameId")));
                call.server.keep("user/getMyFollowGames", follows);
                return "Unfollowed.";
            }
        });

        // A search matches the games whose name holds the keyword, on the tab (games or apps) asked.
        server.route("game/info/v1.7_1/search", call -> {
            String keyword = required(call, "name").toLowerCase(java.util.Locale.ROOT);
            JSONArray found = new JSONArray();
            for (Object item : list(call.server, "game/info/search")) {
                JSONObject game = ((JSONObject) item).getJSONObject("game");
                boolean onTab = call.param("tabType") == null || call.param("tabType").equals(((JSONObject) item).getString("tabType"));
                if (onTab && game.getString("name").toLowerCase(java.util.Locale.ROOT).contains(keyword)) {
                    found.add(item);
                }
            }
            JSONObject page = new JSONObject(new LinkedHashMap<>());
            page.put("list", found);
            return ApiServer.filterAndPage(page, pageParams(call));
        });
        // Game categories unless the app categories (type 2) are asked for.
        server.route("game/info/getCategory", call -> {
            java.util.Map<String, String> params = new LinkedHashMap<>(call.params);
            params.putIfAbsent("type", "1");
            return ApiServer.filterAndPage(call.server.data("game/info/getCategory"), params);
        });
        // Compilations: the games of each are in compilations/games; collected ones are kept in the
        // user's list user/collect/compilations.
        server.route("compilations/get", call -> compilation(call.server, required(call, "id")));
        server.route("compilations/game/list", call -> {
            JSONArray found = new JSONArray();
            for (Object item : list(call.server, "compilations/games")) {
                if (required(call, "id").equals(((JSONObject) item).getString("compilationId"))) {
                    found.add(item);
                }
            }
            JSONObject page = new JSONObject(new LinkedHashMap<>());
            page.put("list", found);
            return ApiServer.filterAndPage(page, pageParams(call));
        });
        server.route("compilations/is_collect", call -> collected(call.server, required(call, "id")) != null);
        server.route("compilations/collect", call -> {
            synchronized (call.server) {
                if (collected(call.server, required(call, "id")) == null) {
                    JSONObject compilation = compilation(call.server, call.param("id"));
                    JSONObject mine = page(call.server, "user/collect/compilations");
                    mine.getJSONArray("list").add(0, compilation);
                    call.server.keep("user/collect/compilations", mine);
                }
                return "Collected.";
            }
        });
        server.route("compilations/cancel/collect", call -> {
            synchronized (call.server) {
                JSONObject mine = page(call.server, "user/collect/compilations");
                mine.getJSONArray("list").remove(collected(mine, required(call, "id")));
                call.server.keep("user/collect/compilations", mine);
                return "Removed from collection.";
            }
        });
        server.route("archive/get", call -> {
            for (Object item : list(call.server, "archive/hot")) {
                if (String.valueOf(((JSONObject) item).get("id")).equals(required(call, "id"))) {
                    return item;
                }
            }
            throw new ApiServer.ApiError(404, "No mod " + call.param("id"));
        });
        // A game's mods, as a page (mod/list) or a plain list (mod/same).
        server.route("mod/list", call -> ApiServer.filterAndPage(mods(call), pageParams(call)));
        server.route("mod/same", call -> mods(call).getJSONArray("list"));
        server.route("game/comment/commentList", call -> ApiServer.filterAndPage(comments(call.server, required(call, "gameId"), null), pageParams(call)));
        server.route("game/comment/replyList", call -> ApiServer.filterAndPage(comments(call.server, null, required(call, "commentId")), pageParams(call)));
        server.route("game/comment/getComment", call -> comment(call.server, required(call, "commentId")));
        server.route("game/comment/getStarRange", call -> {
            JSONObject range = new JSONObject(new LinkedHashMap<>());
            for (int stars = 1; stars <= 5; stars++) {
                range.put("star" + stars, 0);
            }
            for (Object item : comments(call.server, required(call, "gameId"), null).getJSONArray("list")) {
                // A comment's star is twice its stars (1 to 10).
                int stars = Math.max(1, Math.min(5, (((JSONObject) item).getIntValue("star") + 1) / 2));
                range.put("star" + stars, range.getIntValue("star" + stars) + 1);
            }
            return range;
        });
        server.route("game/comment/comment", call -> {
            synchronized (call.server) {
                JSONObject item = newComment(call, Integer.parseInt(required(call, "gameId")));
                item.put("star", Integer.parseInt(required(call, "star")));
                addComment(call.server, item);
                return item.getJSONObject("comment");
            }
        });
        server.route("v1.8/game/comment/reply", call -> {
            synchronized (call.server) {
                JSONObject parent = comment(call.server, required(call, "commentId"));
                JSONObject item = newComment(call, parent.getJSONObject("comment").getIntValue("gameId"));
                item.getJSONObject("comment").put("parentId", parent.getJSONObject("comment").get("id"));
                item.put("beRepliedUser", parent.get("commentUser"));
                addComment(call.server, item);
                changeComment(call.server, call.param("commentId"), "replyCount", 1);
                return item.getJSONObject("comment");
            }
        });
        server.route("v1.8/game/comment/like", call -> {
            changeComment(call.server, required(call, "commentId"), "praiseCount", 1);
            return "Liked.";
        });
        server.route("game/comment/cancelPraise", call -> {
            changeComment(call.server, required(call, "commentId"), "praiseCount", -1);
            return "Like removed.";
        });
        server.route("v1.8/game/comment/inform", call -> {
            comment(call.server, required(call, "commentId"));
            return ApiServer.append("game/comment/informs").answer(call);
        });
        server.route("v1.8/game/comment/translate", call -> {
            JSONObject item = comment(call.server, required(call, "commentId"));
            if (item.getString("translation") == null) {
                throw new ApiServer.ApiError(404, "No translation of comment " + call.param("commentId"));
            }
            JSONObject translated = new JSONObject(new LinkedHashMap<>());
            translated.put("content", item.getString("translation"));
            return translated;
        });

        // The virtual space's update check: for each package sent (packageNames, comma-joined)
        // that names a game of game/info/get, that game with its newest version (the first listed
        // for the package: the game, not its mods); the app offers
        // an update where this version is newer than the copy in the space.
        server.route("space/checkUpdateForGamesNew", call -> {
            List<String> sent = new ArrayList<>(Arrays.asList(String.valueOf(call.param("packageNames")).split(",")));
            JSONArray found = new JSONArray();
            for (Object item : list(call.server, "game/info/get")) {
                JSONObject game = ((JSONObject) item).getJSONObject("game");
                if (game != null && sent.removeAll(Collections.singleton(game.getString("packageName")))) {
                    JSONObject update = new JSONObject(new LinkedHashMap<>());
                    update.put("game", game);
                    found.add(update);
                }
            }
            return found;
        });
        // The virtual space's import check: for each package sent (packageNames, comma-joined) that
        // space/importModes knows, its import mode (supportSpace, importType), keyed by package; a
        // package it doesn't know is left out (the app imports it the default way).
        server.route("space/selectByPackageNames", call -> {
            JSONObject modes = (JSONObject) call.server.data("space/importModes");
            JSONObject found = new JSONObject(new LinkedHashMap<>());
            for (String packageName : String.valueOf(call.param("packageNames")).split(",")) {
                if (modes.containsKey(packageName)) {
                    found.put(packageName, modes.get(packageName));
                }
            }
            return found;
        });
        // An update request for a game the server knows is kept in game/info/updateRequests.
        server.route("game/info/requestUpdate", call -> {
            knownGame(call);
            ApiServer.append("game/info/updateRequests").answer(call);
            return "Update requested.";
        });
        // A game's share (its link and text) and its basic facts, from its detail.
        server.route("game/info/share", call -> {
            JSONObject detail = knownGame(call);
            JSONObject share = new JSONObject(new LinkedHashMap<>());
            share.put("gameId", call.param("gameId"));
            share.put("shareUrl", detail.getString("shareUrl"));
            share.put("shareDocument", detail.getJSONObject("game").getString("shareDocument"));
            return share;
        });
        server.route("game/info/basic", call -> {
            JSONObject game = knownGame(call).getJSONObject("game");
            JSONObject basic = new JSONObject(new LinkedHashMap<>());
            basic.put("id", String.valueOf(game.get("id")));
            basic.put("name", game.getString("name"));
            basic.put("icon", game.getJSONObject("versionInfo").getString("icon"));
            return basic;
        });
    }

    private static JSONObject knownGame(ApiServer.Call call) throws ApiServer.ApiError {
        JSONObject detail = findGame(call.server, "game/info/get", required(call, "gameId"));
        if (detail == null) {
            throw new ApiServer.ApiError(404, "No game " + call.param("gameId"));
        }
        return detail;
    }

    /**
     * The comments of a game (top-level ones) or the replies to a comment, newest first, as a page.
     */
    private static JSONObject comments(ApiServer server, String gameId, String parentId) {
        JSONArray found = new JSONArray();
        for (Object item : list(server, "game/comment/list")) {
            JSONObject comment = ((JSONObject) item).getJSONObject("comment");
            boolean match = parentId != null ? parentId.equals(String.valueOf(comment.get("parentId")))
                    : comment.get("parentId") == null && gameId.equals(String.valueOf(comment.get("gameId")));
            if (match) {
                found.add(item);
            }
        }
        found.sort((a, b) -> Long.compare(((JSONObject) b).getJSONObject("comment").getLongValue("createTime"),
                ((JSONObject) a).getJSONObject("comment").getLongValue("createTime")));
        JSONObject page = new JSONObject(new LinkedHashMap<>());
        page.put("list", found);
        return page;
    }

    /**
     * Only the page params: the rest (gameId, commentId, language) picked the comments already.
     */
    private static java.util.Map<String, String> pageParams(ApiServer.Call call) {
        java.util.Map<String, String> params = new LinkedHashMap<>();
        if (call.param("page") != null) {
            params.put("page", call.param("page"));
        }
        if (call.param("pageSize") != null) {
            params.put("pageSize", call.param("pageSize"));
        }
        return params;
    }

    private static JSONObject comment(ApiServer server, String commentId) throws ApiServer.ApiError {
        for (Object item : list(server, "game/comment/list")) {
            if (commentId.equals(String.valueOf(((JSONObject) item).getJSONObject("comment").get("id")))) {
                return (JSONObject) item;
            }
        }
        throw new ApiServer.ApiError(404, "No comment " + commentId);
    }

    /**
     * A comment by the signed-in user (the profile user/getUserInfo) with what the client sent.
     */
    private static JSONObject newComment(ApiServer.Call call, int gameId) throws ApiServer.ApiError {
        JSONObject comment = new JSONObject(new LinkedHashMap<>());
        comment.put("id", nextCommentId(call.server));
        comment.put("gameId", gameId);
        comment.put("content", required(call, "content"));
        comment.put("createTime", System.currentTimeMillis());
        comment.put("replyCount", 0);
        comment.put("praiseCount", 0);
        comment.put("imgs", call.param("imgs") != null ? com.alibaba.fastjson.JSON.parseArray(call.param("imgs")) : new JSONArray());
        JSONObject item = new JSONObject(new LinkedHashMap<>());
        item.put("comment", comment);
        item.put("commentUser", call.server.data("user/getUserInfo"));
        return item;
    }

    private static int nextCommentId(ApiServer server) {
        int id = 0;
        for (Object item : list(server, "game/comment/list")) {
            id = Math.max(id, ((JSONObject) item).getJSONObject("comment").getIntValue("id"));
        }
        return id + 1;
    }

    private static void addComment(ApiServer server, JSONObject item) {
        JSONObject all = page(server, "game/comment/list");
        all.getJSONArray("list").add(0, item);
        server.keep("game/comment/list", all);
    }

    private static void changeComment(ApiServer server, String commentId, String field, int by) throws ApiServer.ApiError {
        synchronized (server) {
            JSONObject all = page(server, "game/comment/list");
            for (Object item : all.getJSONArray("list")) {
                JSONObject comment = ((JSONObject) item).getJSONObject("comment");
                if (commentId.equals(String.valueOf(comment.get("id")))) {
                    JSONObject changed = new JSONObject(new LinkedHashMap<>(comment));
                    changed.put(field, Math.max(0, changed.getIntValue(field) + by));
                    ((JSONObject) item).put("comment", changed);
                    server.keep("game/comment/list", all);
                    return;
                }
            }
            throw new ApiServer.ApiError(404, "No comment " + commentId);
        }
    }

    private static JSONObject compilation(ApiServer server, String id) throws ApiServer.ApiError {
        for (Object item : list(server, "compilations/list")) {
            if (id.equals(String.valueOf(((JSONObject) item).get("id")))) {
                return (JSONObject) item;
            }
        }
        throw new ApiServer.ApiError(404, "No compilation " + id);
    }

    private static JSONObject collected(ApiServer server, String id) {
        return collected(page(server, "user/collect/compilations"), id);
    }

    private static JSONObject collected(JSONObject mine, String id) {
        for (Object item : mine.getJSONArray("list")) {
            if (id.equals(String.valueOf(((JSONObject) item).get("id")))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private static JSONObject mods(ApiServer.Call call) throws ApiServer.ApiError {
        String packageName = required(call, "realPackageName");
        JSONArray found = new JSONArray();
        for (Object item : list(call.server, "mod/list")) {
            if (packageName.equals(((JSONObject) item).getJSONObject("game").getString("realPackageName"))) {
                found.add(item);
            }
        }
        JSONObject page = new JSONObject(new LinkedHashMap<>());
        page.put("list", found);
        return page;
    }

    private static String required(ApiServer.Call call, String name) throws ApiServer.ApiError {
        String value = call.param(name);
        if (value == null || value.isEmpty()) {
            throw new ApiServer.ApiError(400, "Missing " + name + ".");
        }
        return value;
    }

    /**
     * A copy of the list at path (an array, or the list of a page object) that may be changed.
     */
    private static JSONArray list(ApiServer server, String path) {
        Object data = server.data(path);
        if (data instanceof JSONObject) {
            data = ((JSONObject) data).getJSONArray("list");
        }
        JSONArray copy = new JSONArray();
        if (data instanceof JSONArray) {
            for (Object item : (JSONArray) data) {
                copy.add(item instanceof JSONObject ? new JSONObject(new LinkedHashMap<>((JSONObject) item)) : item);
            }
        }
        return copy;
    }

    /**
     * A copy of the page object at path that may be changed and kept (an empty page if none).
     */
    private static JSONObject page(ApiServer server, String path) {
        Object data = server.data(path);
        JSONObject page = new JSONObject(new LinkedHashMap<>());
        if (data instanceof JSONObject) {
            page.putAll((JSONObject) data);
        }
        page.put("list", list(server, path));
        return page;
    }

    /**
     * The item of the list at path whose "game" has the id.
     */
    private static JSONObject findGame(ApiServer server, String path, String gameId) {
        for (Object item : list(server, path)) {
            JSONObject game = ((JSONObject) item).getJSONObject("game");
            if (game != null && String.valueOf(game.get("id")).equals(gameId)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private static JSONObject followed(ApiServer server, String gameId) {
        return followed(page(server, "user/getMyFollowGames"), gameId);
    }

    private static JSONObject followed(JSONObject follows, String gameId) {
        for (Object item : follows.getJSONArray("list")) {
            JSONObject game = ((JSONObject) item).getJSONObject("game");
            if (game != null && String.valueOf(game.get("id")).equals(gameId)) {
                return (JSONObject) item;
            }
        }
        return null;
    }
}
