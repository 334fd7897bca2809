/*
 * Loads the first page of a package's archive list through MyArchiveListRequest and relays the
 * outcome to the listeners registered under that package key. Successful responses are kept per
 * key, so a later loadArchives with useCache set answers from memory through notifyLoaded without
 * sending a request. A failure drops the cached entry. Each notify method looks up the listeners
 * by key and calls one ResponseCallback method on each of them.
 */
package archive.helper.action;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;


import archive.request.MyArchiveListRequest;

import callback.CallbackDispatcher;
import callback.ResponseCallback;

import app.listener.registry.ListenerRegistry;

import java.util.HashMap;

public class ArchiveListCache extends ListenerRegistry<ResponseCallback<ArrayDataBean<ArchiveBean>>> {

    private static volatile ArchiveListCache instance;
    /**
     * Last successful response per package key; removed on failure and never expired otherwise.
     */
    private HashMap<String, EntityResponseBean<ArrayDataBean<ArchiveBean>>> responseCache;

    public ArchiveListCache() {
        this.responseCache = new HashMap<>();
    }

    /**
     * Double-checked lazy singleton; the constructor stays public, so an instance created directly
     * has its own separate cache.
     */
    public static final ArchiveListCache getInstance(){
        if( instance == null ) {
            synchronized (ArchiveListCache.class) {
                if( instance == null ) {
                    instance = new ArchiveListCache();
                }
            }
        }
        return instance;
    }


    /**
     * With useCache false, or on a miss, a fresh request is always sent. A cache hit returns early
     * and, unlike the network path, never reaches notifyFinish.
     */
    public void loadArchives( final String key, boolean useCache ) {
        if( useCache ) {
            EntityResponseBean<ArrayDataBean<ArchiveBean>> res = responseCache.get(key);
            if( res != null ) {
                notifyLoaded( key, res );
                return;
            }
        }

        CallbackDispatcher<ArrayDataBean<ArchiveBean>> callback = new CallbackDispatcher<ArrayDataBean<ArchiveBean>>() {

            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<ArchiveBean>> res) {
                // Only responses arriving through onSuccess are cached, and they are passed to
                // listeners through notifyLoaded.
                responseCache.put( key, res );
                notifyLoaded( key, res );
            }

            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<ArchiveBean>> res) {
                // 清除缓存
                responseCache.remove(key);
                // Listeners learn of the failure only after the entry is gone, so a cached reload
                // started from onFailure sends a new request.
                notifyFailure( key, res );
            }

            @Override
            public void onFinish( EntityResponseBean<ArrayDataBean<ArchiveBean>> res) {
                notifyFinish( key, res );
            }
        };

        MyArchiveListRequest request = new MyArchiveListRequest();
        // Always asks for type 0 and page 1; no other page is requested or cached here.
        request.setType(0);
        request.withPage(1);
        request.setPackageName(key);
        request.withCallback(callback);
        request.execute();

    }


    public void notifyFailure( final String key, final EntityResponseBean<ArrayDataBean<ArchiveBean>> res ) {
        ListenerRegistry.forEachNonNull(listenersByKey.get(key), new ListenerRegistry.ListenerVisitor<ResponseCallback<ArrayDataBean<ArchiveBean>>>() {
            @Override
            public void visit(ResponseCallback<ArrayDataBean<ArchiveBean>> listener) {
                listener.onFailure(res);
            }
        });
    }

    public void notifyFinish( final String key, final EntityResponseBean<ArrayDataBean<ArchiveBean>> res ) {
        ListenerRegistry.forEachNonNull(listenersByKey.get(key), new ListenerRegistry.ListenerVisitor<ResponseCallback<ArrayDataBean<ArchiveBean>>>() {
            @Override
            public void visit(ResponseCallback<ArrayDataBean<ArchiveBean>> listener) {
                listener.onFinish(res);
            }
        });
    }

    /**
     * Calls each listener's onSuccess with the response.
     */
    public void notifyLoaded( final String key,final EntityResponseBean<ArrayDataBean<ArchiveBean>> res ) {
        ListenerRegistry.forEachNonNull(listenersByKey.get(key), new ListenerRegistry.ListenerVisitor<ResponseCallback<ArrayDataBean<ArchiveBean>>>() {
            @Override
            public void visit(ResponseCallback<ArrayDataBean<ArchiveBean>> listener) {
                listener.onSuccess(res);
            }
        });
    }
}
