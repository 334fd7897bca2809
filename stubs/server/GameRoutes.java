/*
 * Stand-in for the app's HTTP API server, the game pages' part: a game's detail picked by its id,
 * following games (kept in the followed list user/getMyFollowGames), and comments: posting,
 * replying, liking, reporting and translating them. What clients send is kept; the lists the app
 * reads afterwards show it.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;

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
