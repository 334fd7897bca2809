/*
 * Reports installed game package names to the server and records each reported name as a key in
 * the play_games SharedPreferences file, so the same name is not sent again. submitPlayGame sends
 * one name, and submitUnreportedGames sends every cached installed package not yet recorded. Both
 * run on a cached executor thread, return early when no user is logged in, and record names only
 * in the success callback. clearPrefs empties the record, so later calls send every name again.
 */
package app.net.user.playgames;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalbera.lib.bean.EntityResponseBean;

import app.support2.InstalledPackageCache;
import app.network.JsonParser;
import app.util.ExecutorManager;
import callback.CallbackDispatcher;
import request.ObjectRequest;
import user.cache.UserCache;

import java.util.List;
import java.util.Set;

import org.json.JSONArray;

/**
 * @description 提交已安装游戏
 */
public class SubmitPlayGamesRequest extends ObjectRequest<String> {

    /**
     * Name of the preferences file. Only its keys carry meaning; every stored value is an empty
     * string.
     */
    private static final String PLAY_GAMES_PREF = "play_games";

    public void setPackageNames(String packageNames) {
        // Expects a JSON array string of names; both submit methods build one before calling this.
        params.packageNames = packageNames;
    }

    @Override
    public String getPath() {
        return "user/submitPlayGames";
    }

    public static void submitPlayGame(final Context context, final String packageName) {
        // 已登录，则提交
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                try {
                    // This runs later on the executor thread, so context is read only when the
                    // task runs and must still be usable then.
                    if (!UserCache.getInstance().isLoggedIn()) {
                        return;
                    }
                    final SharedPreferences sharedPreferences = context.getSharedPreferences(PLAY_GAMES_PREF, Context.MODE_PRIVATE);
                    Set<String> strings = sharedPreferences.getAll().keySet();
                    // A name already present as a key was reported before, so nothing is sent.
                    // When the key set is empty, every name goes through.
                    if (strings.contains(packageName)) {
                        return;
                    }
                    // Wraps the single name in a JSON array, so a.b becomes ["a.b"], the same
                    // format the batch path sends.
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(packageName);
                    SubmitPlayGamesRequest request = new SubmitPlayGamesRequest();
                    request.withContext(context);
                    request.setPackageNames(jsonArray.toString());
                    request.withCallback(new CallbackDispatcher<String>() {
                        @Override
                        public void onSuccess(EntityResponseBean<String> responseBean) {
                            super.onSuccess(responseBean);
                            // The name is recorded only in onSuccess, so after a failure it is not
                            // stored and a later call sends it again.
                            sharedPreferences.edit().putString(packageName, "").apply();
                        }
                    });
                    request.execute();
                } catch (Exception e) {
                    // Any exception is printed and the submission is dropped, including one thrown
                    // by the login check, the preferences or building the request.
                    e.printStackTrace();
                }
            }
        });
    }

    public static void clearPrefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PLAY_GAMES_PREF, Context.MODE_PRIVATE);
        // apply writes in the background. Once the record is cleared, every name counts as
        // unreported.
        sharedPreferences.edit().clear().apply();
    }

    public static void submitUnreportedGames(final Context context) {
        // 已登录，则提交
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!UserCache.getInstance().isLoggedIn()) {
                        return;
                    }
                    final SharedPreferences sharedPreferences = context.getSharedPreferences(PLAY_GAMES_PREF, Context.MODE_PRIVATE);
                    Set<String> strings = sharedPreferences.getAll().keySet();
                    final List<String> packages = InstalledPackageCache.getInstance().getPackageNames();
                    // Removes every recorded name from the installed list. For example, installed
                    // [a, b, c] with {b} recorded leaves [a, c].
                    packages.removeAll(strings);
                    // When nothing is left to report, no request is made.
                    if (packages.isEmpty()) {
                        return;
                    }
                    // The remaining names are serialized into one JSON array string.
                    String allPackages = JsonParser.getInstance().toJson(packages, String.class);
                    SubmitPlayGamesRequest request = new SubmitPlayGamesRequest();
                    request.withContext(context);
                    request.setPackageNames(allPackages);
                    request.withCallback(new CallbackDispatcher<String>() {
                        @Override
                        public void onSuccess(EntityResponseBean<String> responseBean) {
                            super.onSuccess(responseBean);
                            // As in submitPlayGame, names are marked only on success.
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // packages is the same filtered list that was sent, so exactly the
                            // submitted names are marked.
                            for (int i = 0; i < packages.size(); i++) {
                                String pname = packages.get(i);
                                editor.putString(pname, "");
                            }
                            editor.apply();
                        }
                    });
                    request.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
