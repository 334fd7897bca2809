/*
 * Stand-in for the app's HTTP API server, the store-front part: article lists (latest and popular
 * orders of article/list) and collecting articles, claiming gift codes from each gift's pool of
 * codes, pre-registering games (register, cancel, delete a record), the played mini games and likes
 * on the donation ranking's rows. What clients send is kept; the lists the app reads afterwards show it.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

class HomeRoutes {

    static void register(ApiServer server) {
        server.route("article/latest", call -> ApiServer.filterAndPage(sorted(call.server, "article/list", "releaseTime"), call.params));
        server.route("article/hot", call -> ApiServer.filterAndPage(sorted(call.server, "article/list", "readCount"), call.params));
        server.route("article/collectFlag", call -> find(call.server, "article/collectList", "id", required(call, "articleId")) != null);
        server.route("article/collect", call -> {
            synchronized (call.server) {
                String id = required(call, "articleId");
                JSONObject article = find(call.server, "article/list", "id", id);
                if (article == null) {
                    throw new ApiServer.ApiError(404, "No article " + id);
                }
                JSONObject collected = page(call.server, "article/collectList");
                if (find(collected, "id", id) == null) {
                    collected.getJSONArray("list").add(0, article);
                    call.server.keep("article/collectList", collected);
                }
                return "Collected.";
            }
        });
        server.route("article/cancel_collect", call -> {
            synchronized (call.server) {
                JSONObject collected = page(call.server, "article/collectList");
                collected.getJSONArray("list").remove(find(collected, "id", required(call, "articleId")));
                call.server.keep("article/collectList", collected);
                return "Removed from collection.";
            }
        });

        server.route("game/gift/detail", call -> {
            JSONObject gift = find(call.server, "game/gift/list", "id", required(call, "id"));
            if (gift == null) {
                throw new ApiServer.ApiError(404, "No gift " + call.param("id"));
            }
            JSONObject mine = find(call.server, "game/gift/userGiftList", "id", call.param("id"));
            return mine != null ? mine : gift;
        });
        server.route("game/gift/receive", call -> {
            synchronized (call.server) {
                String id = required(call, "id");
                JSONObject gifts = page(call.server, "game/gift/list");
                JSONObject gift = find(gifts, "id", id);
                if (gift == null) {
                    throw new ApiServer.ApiError(404, "No gift " + id);
                }
                JSONObject mine = page(call.server, "game/gift/userGiftList");
                JSONObject claimed = find(mine, "id", id);
                if (claimed != null) {
                    return claimed;
                }
                JSONArray pool = gift.getJSONArray("codes");
                if (pool == null || pool.isEmpty()) {
                    throw new ApiServer.ApiError(200022, "No codes left.");
                }
                JSONArray left = new JSONArray(new ArrayList<>(pool));
                String code = left.remove(0).toString();
                gift.put("codes", left);
                gift.put("receiveCount", gift.getIntValue("receiveCount") + 1);
                call.server.keep("game/gift/list", gifts);
                claimed = new JSONObject(new LinkedHashMap<>(gift));
                claimed.remove("codes");
                claimed.put("code", code);
                mine.getJSONArray("list").add(0, claimed);
                call.server.keep("game/gift/userGiftList", mine);
                return claimed;
            }
        });

        server.route("game/torsanor", call -> {
            synchronized (call.server) {
                JSONObject game = setRegistered(call.server, required(call, "gameId"), true);
                JSONObject mine = page(call.server, "game/myTorsanorList");
                if (find(mine, "gameId", call.param("gameId")) == null) {
                    mine.getJSONArray("list").add(0, game);
                    call.server.keep("game/myTorsanorList", mine);
                }
                return game;
            }
        });
        server.route("game/cancelTorsanor", call -> {
            synchronized (call.server) {
                JSONObject game = setRegistered(call.server, required(call, "gameId"), false);
                removeRecord(call.server, call.param("gameId"));
                return game;
            }
        });
        server.route("game/deleteTorsanor", call -> {
            synchronized (call.server) {
                JSONObject record = removeRecord(call.server, required(call, "gameId"));
                if (record == null) {
                    throw new ApiServer.ApiError(404, "No record of game " + call.param("gameId"));
                }
                return record;
            }
        });

        server.route("mini/game/open", ApiServer.append("mini/game/opened"));

        // A like on a donor's row of a ranking (type): kept as the row's giveFlag, once. Its
        // giveCount stays the ranking's, as the app adds the signed-in user's own like to it.
        server.route("pay_rank/give", call -> {
            synchronized (call.server) {
                String toUserId = required(call, "toUserId");
                JSONArray rows = new JSONArray();
                JSONObject row = null;
                for (Object item : (JSONArray) call.server.data("pay_rank/list")) {
                    JSONObject copy = new JSONObject(new LinkedHashMap<>((JSONObject) item));
                    if (toUserId.equals(copy.getString("userId")) && copy.getString("type").equals(call.param("type"))) {
                        row = copy;
                    }
                    rows.add(copy);
                }
                if (row == null) {
                    throw new ApiServer.ApiError(404, "No donor " + toUserId + " in ranking " + call.param("type"));
                }
                if (row.getBooleanValue("giveFlag")) {
                    throw new ApiServer.ApiError(200023, "You already liked " + row.getString("nickName") + ".");
                }
                row.put("giveFlag", true);
                call.server.keep("pay_rank/list", rows);
                return "Liked.";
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
     * A copy of the page object at path that may be changed and kept (an empty page if none).
     */
    private static JSONObject page(ApiServer server, String path) {
        Object data = server.data(path);
        JSONObject page = new JSONObject(new LinkedHashMap<>());
        if (data instanceof JSONObject) {
            page.putAll((JSONObject) data);
        }
        JSONArray list = page.getJSONArray("list");
        JSONArray copy = new JSONArray();
        if (list != null) {
            for (Object item : list) {
                copy.add(item instanceof JSONObject ? new JSONObject(new LinkedHashMap<>((JSONObject) item)) : item);
            }
        }
        page.put("list", copy);
        return page;
    }

    private static JSONObject find(ApiServer server, String path, String field, String value) {
        return find(page(server, path), field, value);
    }

    private static JSONObject find(JSONObject page, String field, String value) {
        for (Object item : page.getJSONArray("list")) {
            if (item instanceof JSONObject && String.valueOf(((JSONObject) item).get(field)).equals(value)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /**
     * The list at path, newest or largest first by the given field.
     */
    private static JSONObject sorted(ApiServer server, String path, String field) {
        JSONObject page = page(server, path);
        List<Object> items = new ArrayList<>(page.getJSONArray("list"));
        items.sort(Comparator.comparingLong((Object item) -> ((JSONObject) item).getLongValue(field)).reversed());
        page.put("list", new JSONArray(items));
        return page;
    }

    /**
     * Marks the game registered or not in game/torsanorList, counting it up or down, and answers
     * the changed game.
     */
    private static JSONObject setRegistered(ApiServer server, String gameId, boolean registered) throws ApiServer.ApiError {
        JSONObject games = page(server, "game/torsanorList");
        JSONObject game = find(games, "gameId", gameId);
        if (game == null) {
            throw new ApiServer.ApiError(404, "No pre-registration for game " + gameId);
        }
        boolean was = game.getIntValue("myStatus") == 2;
        if (was != registered) {
            game.put("myStatus", registered ? 2 : 1);
            game.put("torsanorNum", game.getIntValue("torsanorNum") + (registered ? 1 : -1));
            server.keep("game/torsanorList", games);
        }
        return game;
    }

    private static JSONObject removeRecord(ApiServer server, String gameId) {
        JSONObject mine = page(server, "game/myTorsanorList");
        JSONObject record = find(mine, "gameId", gameId);
        if (record != null) {
            mine.getJSONArray("list").remove(record);
            server.keep("game/myTorsanorList", mine);
        }
        return record;
    }
}
