/*
 * Caches, per package key, the GameConfig fetched with ArchiveInfoRequest and the ArchiveParser
 * built from the text at that config's config URL. loadConfigForKey chains the two steps:
 * fetchBean yields the GameConfig, then loadConfig yields the parser, and each step skips the
 * network on a cache hit. A failure at either step ends in the caller's checkFail. Both caches are
 * plain HashMaps with no expiry and are filled only from fetch callbacks.
 */
package archive.helper.action;

import com.dalbera.lib.bean.EntityResponseBean;

import app.archive.config.ArchiveParser;
import app.archive.config.DirFilter;
import app.game.config.GameConfig;

import archive.callback.ArchiveInfoCallback;
import archive.callback.DownloadCallback;
import archive.request.ArchiveInfoRequest;

import callback.CallbackDispatcher;
import callback.TextCallback;

import app.download4.Downloader;

import java.util.HashMap;

import org.json.JSONObject;

public class ArchiveConfigCache {


    /**
     * Double-checked locking; volatile makes the constructed instance visible to other threads.
     */
    private static volatile ArchiveConfigCache instance;
    private HashMap<String, GameConfig> beanCache;
    private HashMap<String, ArchiveParser> configCache;

    public ArchiveConfigCache() {
        this.beanCache = new HashMap<>();
        this.configCache = new HashMap<>();
    }

    public static final ArchiveConfigCache getInstance(){
        if( instance == null ) {
            synchronized (ArchiveConfigCache.class) {
                if( instance == null ) {
                    instance = new ArchiveConfigCache();
                }
            }
        }
        return instance;
    }

    /**
     * A cached parser is delivered synchronously with the given bean; otherwise the text at
     * bean.config is downloaded and parsed.
     */
    public void loadConfig(final String key, final GameConfig bean, final DownloadCallback callback ) {
        ArchiveParser parser = this.getCachedConfig(key);
        if (parser != null) {
            callback.onDownloaded(bean, parser);
        } else {
            Downloader.fetchString(bean.config, new TextCallback() {
                @Override
                public void onFailed() {
                    callback.checkFail();
                }

                @Override
                public void onText( String text ) throws Exception {
                    // Text that is not valid JSON throws here, before any parsing or caching, and
                    // the exception leaves onText.
                    JSONObject json = new JSONObject(text);
                    // Every downloaded config is parsed as a DirFilter. If parse fails, the raw
                    // text goes to onLoadText, and the result is still cached and delivered.
                    ArchiveParser config = new DirFilter();
                    try {
                        config.parse(json);
                    } catch (Exception e) {
                        config.onLoadText(text);
                    }
                    configCache.put(key, config);
                    callback.onDownloaded(bean, config);
                }
            });
        }
    }

    /**
     * On a cache hit the callback runs synchronously. Otherwise the request's onSuccess caches and
     * delivers res.data, and onFailure reports checkFail.
     */
    public void fetchBean( final String key, final ArchiveInfoCallback callback ) {
        GameConfig cached = this.getCachedBean(key);
        if (cached == null) {
            CallbackDispatcher<GameConfig> dispatcher = new CallbackDispatcher<GameConfig>() {
                @Override
                public void onSuccess( EntityResponseBean<GameConfig> res ) {
                    GameConfig bean = res.data;
                    // A null res.data is stored too, but getCachedBean then returns null, so the
                    // next call fetches again.
                    beanCache.put(key, bean);
                    callback.onArchiveInfo(bean);
                }

                @Override
                public void onFailure( EntityResponseBean<GameConfig> res ) {
                    callback.checkFail();
                }
            };
            ArchiveInfoRequest request = new ArchiveInfoRequest();
            request.setPackageName(key);
            request.withCallback(dispatcher);
            request.execute();
        } else {
            callback.onArchiveInfo(cached);
        }
    }

    /**
     * The key is both the package name sent in the request and the cache key for both maps.
     */
    public void loadConfigForKey( final String key, final DownloadCallback callback ) {
        fetchBean(key, new ArchiveInfoCallback() {
            @Override
            public void onArchiveInfo(GameConfig config) {
                loadConfig(key,config,callback);
            }

            @Override
            public void checkFail() {
                callback.checkFail();
            }
        });
    }

    public ArchiveParser getCachedConfig( String key ) {
        return this.configCache.get(key);
    }

    public GameConfig getCachedBean( String key ) {
        return this.beanCache.get(key);
    }


}
