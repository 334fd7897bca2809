/*
 * Fetches and caches, per package, the archive config and the rule set that governs how an archive
 * is unpacked. fetchArchive gets the config from the cache or an ArchiveDetailRequest. loadArchive
 * gets the rule from the cache or a download. downloadArchive parses the downloaded text into a
 * rule subclass chosen by LightPlayCache's archive type and then reports to the listener. Both
 * caches live in the singleton and are never cleared here, so a package's rule is downloaded at
 * most once per process after a success.
 */
package app.archive2;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.OnVSArchiveMainBeanListener;

import app.archive.delete.ArchiveDirDeleteHelper;
import app.archive.delete.ArchiveFileDeleteHelper;
import app.archive.delete.ArchiveFullDeleteHelper;
import app.clean.rule.CleanRule;
import app.clean.rule.FileRule;
import app.clean.rule.RuleBase;
import app.clean.rule.ScanRule;
import app.config7.LightPlayCache;
import app.download.task.model.GameInfo2;
import app.host.util.PackageUtils;
import app.space.request.archive.ArchiveDetailRequest;
import app.ui.helper.DownloadHelper;
import app.util.GameLog;
import callback.CallbackDispatcher;
import callback.TextCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class ArchiveManager {

    /**
     * Double-checked locking in getInstance relies on this field being volatile.
     */
    private static volatile ArchiveManager instance = null;

    /**
     * Config per requested package name, filled after a successful detail request.
     */
    private HashMap<String, GameInfo2> configs = new HashMap<>();

    /**
     * Parsed rule per package; once an entry is present, loadArchive answers without any network
     * request.
     */
    private HashMap<String, RuleBase> archives = new HashMap<>();

    /**
     * Packages that first try a rule URL keyed by their installed version code.
     */
    private static Set<String> whitelistPackages = new HashSet<>();

    private static final String buildArchiveUrl(String packName, String versionCode) {
        return String.format("http://archive.example/archive/%s/%s", packName, versionCode);
    }

    static {
        whitelistPackages.add("com.mojang.minecraftpe");
        whitelistPackages.add("com.drpanda.town.street");
    }

    public static final ArchiveManager getInstance() {
        if (instance == null) {
            synchronized (ArchiveManager.class) {
                if (instance == null) {
                    instance = new ArchiveManager();
                }
            }
        }
        return instance;
    }

    public void fetchArchive(String packName, OnVSArchiveMainBeanListener listener) {
        GameInfo2 gameInfo = getConfig(packName);
        // A cached config counts only if it carries a configUrl; otherwise the details are
        // requested again.
        if (gameInfo != null && !TextUtils.isEmpty(gameInfo.configUrl)) {
            loadArchive(packName, gameInfo, listener);
            return;
        }
        // Archive type 2 requests details under a fixed package name instead of packName, but the
        // result is still cached under packName.
        final String archive = 2 == LightPlayCache.getInstance().getArchiveType(packName) ? "sakura.tool" : packName;
        ArchiveDetailRequest archiveDetailRequest = new ArchiveDetailRequest();
        archiveDetailRequest.setArchivePackageName(archive);
        CallbackDispatcher<GameInfo2> dispatcher = new CallbackDispatcher<GameInfo2>() {
            @Override
            public void onSuccess(EntityResponseBean<GameInfo2> bean) {
                configs.put(packName, bean.data);
                loadArchive(packName, bean.data, listener);
            }

            @Override
            public void onFailure(EntityResponseBean<GameInfo2> bean) {
                // A failed detail request goes straight to the listener, and nothing is cached.
                listener.checkFail();
            }
        };
        archiveDetailRequest.withCallback(dispatcher);
        archiveDetailRequest.execute();
    }

    public void loadArchive(String packName, GameInfo2 config, OnVSArchiveMainBeanListener listener) {
        RuleBase rule = getArchive(packName);
        // A cached rule is delivered at once, on the caller's thread.
        if (rule != null) {
            listener.checkSuccess(config, rule);
        } else if (whitelistPackages.contains(packName)) {
            PackageInfo packageInfo = UIApp.getInstance().getPackageInfo(packName);
            long versionCode = PackageUtils.getVersionCode(packageInfo);
            // A version code of 0 or less skips the versioned URL and uses the plain configUrl.
            if (versionCode > 0) {
                String url = buildArchiveUrl(packName, String.valueOf(versionCode));
                downloadArchive(true, url, packName, config, listener);
            } else {
                downloadArchive(false, config.configUrl, packName, config, listener);
            }
        } else {
            downloadArchive(false, config.configUrl, packName, config, listener);
        }
    }

    /**
     * Downloads the rule text from url. useVersion marks the versioned attempt: if it fails, the
     * download is retried once with config.configUrl before checkFail is reported.
     */
    public void downloadArchive(final boolean useVersion, final String url, final String packName, final GameInfo2 config, final OnVSArchiveMainBeanListener listener) {
        DownloadHelper.fetchString(url, new TextCallback() {
            @Override
            public void onText(String content) throws Exception {
                GameLog.infoAll("GamePluginLog", "downloadConfig success", content);
                RuleBase rule = null;
                // The archive type chooses both the delete helper that stores the raw text and the
                // rule class: 2 gives ScanRule, 1 gives FileRule, anything else CleanRule.
                int archiveType = LightPlayCache.getInstance().getArchiveType(packName);
                if (2 == archiveType) {
                    ArchiveFullDeleteHelper.getInstance().writeFile(packName, content);
                    rule = new ScanRule();
                } else if (1 == archiveType) {
                    ArchiveDirDeleteHelper.getInstance().writeFile(packName, content);
                    rule = new FileRule();
                } else {
                    ArchiveFileDeleteHelper.getInstance().writeFile(packName, content);
                    rule = new CleanRule();
                }
                // Any exception while parsing the JSON or loading it keeps the raw text on the
                // rule instead, so the download still counts as a success.
                try {
                    rule.load(new JSONObject(content));
                } catch (Exception e) {
                    rule.setText(content);
                }
                // Caching before notifying means later loadArchive calls for this package skip the
                // download.
                archives.put(packName, rule);
                listener.checkSuccess(config, rule);
            }

            @Override
            public void onFailed() {
                if (useVersion) {
                    downloadArchive(false, config.configUrl, packName, config, listener);
                } else {
                    listener.checkFail();
                }
            }
        });
    }


    /**
     * Returns null for packages whose rule has not been downloaded yet.
     */
    public RuleBase getArchive(String packName) {
        return archives.get(packName);
    }

    /**
     * Returns null for packages whose details have not been fetched yet.
     */
    public GameInfo2 getConfig(String packName) {
        return configs.get(packName);
    }
}
