/*
 * Lazily created singleton that keeps a redirect configuration in two places: an UpdateInfo record
 * in shared preferences under PREFS_KEY, and an AES-encoded JSON file named by CACHE_FILE_NAME in
 * the playmods storage folder. checkLocalConfig compares the stored record with the bundled asset
 * and copies the asset when it is newer, recording the new UpdateInfo only after a successful
 * copy. saveGameList decodes one encrypted PackageRedirect, merges it into the decoded file
 * contents by package name, and writes the result back encoded. Both paths return early without
 * storage permission, and init has an empty body.
 */
package app.config7;

import android.os.Environment;
import android.text.TextUtils;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import com.bradaro.HookEntity.SampleHookEntity.AppHooker.pathredirect.AESUtil;
import app.host.util.AssetFileUtils;
import app.host.util.StoragePathUtils;
import app.network.JsonParser;
import app.permission2.PermissionChecker;
import app.util.GameLog;
import app.virtual.config2.PackageRedirect;
import app.virtual.config2.RedirectConfig;
import app.virtual.config2.UpdateInfo;

import java.io.File;
import java.util.Iterator;

public class GameRedirectConfig {
    /**
     * Preference key whose value is the JSON of the last applied UpdateInfo; checkLocalConfig
     * reads its updateTime to decide whether to copy.
     */
    private static final String PREFS_KEY = "VIRTUAL_GAME_REDIRECT_CONFIG";
    private static final String CONFIG_FILE_NAME = "games_redirect_info.json";
    /**
     * File name, under the playmods folder, of the encoded redirect list that saveGameList reads
     * and rewrites.
     */
    private static final String CACHE_FILE_NAME = "games_redirect_info_newc";

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    private static volatile GameRedirectConfig instance;

    public void init() {

    }

    /**
     * Runs the bundled-asset-versus-preferences comparison; each parse step has its own try, so a
     * broken preference value does not stop the asset from being read.
     */
    private void checkLocalConfig() {
        if (!PermissionChecker.hasStoragePermission()) return;
        UpdateInfo cacheUpdateInfo = null;
        UpdateInfo localUpdateInfo = null;

        try {
            String localConfig = AppPreferences.getInstance().getPreferences().getString(PREFS_KEY, "");
            // A parse failure or null result leaves cacheUpdateInfo null, which counts as out of
            // date below.
            cacheUpdateInfo = (UpdateInfo) JsonParser.getInstance().parseObject(localConfig, UpdateInfo.class);
        } catch (Exception e) {
        }

        try {
            String localPath = AssetFileUtils.readAssetNoNewlines(UIApp.getInstance(), CONFIG_FILE_NAME);
            localUpdateInfo = (UpdateInfo) JsonParser.getInstance().parseObject(localPath, UpdateInfo.class);
        } catch (Exception e) {
        }

        // Without a readable bundled asset there is nothing to compare, so the cache file and
        // preferences are left as they are.
        if (localUpdateInfo == null) return;

        // Example: cached updateTime 100 and asset updateTime 120 gives needCopy true; equal
        // times, or a cached time of 130, give false.
        boolean needCopy = (cacheUpdateInfo == null || cacheUpdateInfo.updateTime < localUpdateInfo.updateTime);
        GameLog.infoAll("VSGameConfigHelper", "checkLocal", needCopy);
        if (needCopy) {
            File outFile = StoragePathUtils.getPlaymodsFile(CACHE_FILE_NAME);
            if (AssetFileUtils.copyAssetToFile(UIApp.getInstance(), localUpdateInfo.downloadUrl, outFile)) {
                // Preferences change only after the copy succeeds, so a failed copy is tried again
                // on the next check.
                persistConfig(localUpdateInfo);
            }
        }
    }

    /**
     * Double-checked locking: the unsynchronized read skips the lock once the instance exists.
     */
    public static final GameRedirectConfig getInstance() {
        if (instance == null) {
            synchronized (GameRedirectConfig.class) {
                if (instance == null) {
                    instance = new GameRedirectConfig();
                }
            }
        }
        return instance;
    }

    private void persistConfig(UpdateInfo updateInfo) {
        String jsonStr = JsonParser.getInstance().toJson(updateInfo, null);
        saveToPrefs(jsonStr);
    }

    private void saveToPrefs(String jsonStr) {
        AppPreferences.getInstance().getPreferences().edit().putString(PREFS_KEY, jsonStr).apply();
    }

    public String getCachePath() {
        // Creates the playmods folder under external storage when absent, then returns the
        // absolute path of the cache file inside it; the file itself is not created here, and no
        // permission check is made.
        File cacheDir = new File(Environment.getExternalStorageDirectory(), "playmods");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File outFile = new File(cacheDir, CACHE_FILE_NAME);
        return outFile.getAbsolutePath();
    }

    /**
     * 将包名信息写入本地（加密文件，按包名替换已有条目）
     */
    public void saveGameList(String redirectStr) {
        if (!PermissionChecker.hasStoragePermission()) return;
        try {
            if (TextUtils.isEmpty(redirectStr)) return;
            // The argument is AES-encoded JSON of a single PackageRedirect; decoding or parsing
            // errors land in the catch below and nothing is written.
            String decrypted = AESUtil.decode(redirectStr);
            PackageRedirect packageRedirect = (PackageRedirect) JsonParser.getInstance().parseObject(decrypted, PackageRedirect.class);
            if (packageRedirect == null) return;
            File localFile = StoragePathUtils.getPlaymodsFile(CACHE_FILE_NAME);
            // The file holds the whole list encoded; newlines are stripped before decoding.
            String localJson = AESUtil.decode(AssetFileUtils.readFileWithoutNewlines(localFile));
            GameLog.infoAll("VSGameConfigHelper", "save2Local", "old", localJson);
            RedirectConfig config = (RedirectConfig) JsonParser.getInstance().parseObject(localJson, RedirectConfig.class);
            // When the file's contents do not parse, merging starts from a new RedirectConfig.
            if (config == null) {
                config = new RedirectConfig();
            }
            // Drops the first existing entry with the same package name, then appends the new one,
            // so a re-saved package moves to the end of the list.
            Iterator<PackageRedirect> iterator = config.games.iterator();
            while (iterator.hasNext()) {
                PackageRedirect pkg = iterator.next();
                if (pkg != null && packageRedirect.packageName.contentEquals(pkg.packageName)) {
                    iterator.remove();
                    break;
                }
            }
            config.games.add(packageRedirect);
            String newJson = JsonParser.getInstance().toJson(config, RedirectConfig.class);
            GameLog.infoAll("VSGameConfigHelper", "save2Local", "new", newJson);
            // Re-encodes the merged JSON before overwriting the file, matching the decode step
            // above.
            String encrypted = AESUtil.encode(newJson);
            AssetFileUtils.writeTextFile(localFile.getAbsolutePath(), encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
