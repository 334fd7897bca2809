/*
 * Checks installed packages against the latest versions reported by a server and tags the cached
 * package entries that have a newer version. loadGamesPaged splits the names into pages of 50, and
 * loadGamePage sends one request per page. PagedGameCallback adds each page to a shared result and
 * requests the next page; after the last page, applyUpdateTags marks cache entries and may post an
 * update notification. The counting and collecting methods read those tags back from
 * InstalledPackageCache, and game-action events received here are relayed to registered listeners.
 */
package app.misc;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.common.ApkInfoBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;

import app.callback2.GameActionListener;
import app.net.download.LatestVersionRequest;
import app.network.JsonParser;
import app.notice.NotificationHelper;
import app.util.Logger2;
import callback.CallbackDispatcher;
import app.support2.InstalledPackageCache;
import app.listener.registry.ListenerRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameUpdateManager extends ListenerRegistry<GameActionListener> implements GameActionListener {

    /**
     * Volatile together with the double-checked lock in getInstance, so one instance is created
     * and other threads see it fully built.
     */
    private static volatile GameUpdateManager instance;

    /**
     * Set to true by a completed load with tagging enabled; nothing in this class sets it back to
     * false.
     */
    private boolean pendingUpdate = false;

    private GameUpdateManager() {
    }

    public static GameUpdateManager getInstance() {
        if (instance == null) {
            synchronized (GameUpdateManager.class) {
                if (instance == null) {
                    instance = new GameUpdateManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void onGameAction(final GameInfoAndTagBean tagBean, final int game) {
        // Relays the event to the registered listeners through the registry's visitor helper.
        ListenerRegistry.forEachNonNull(this.listeners, new ListenerRegistry.ListenerVisitor<GameActionListener>() {
            @Override
            public void visit(GameActionListener gameActionListener) {
                gameActionListener.onGameAction(tagBean, game);
            }
        });
    }

    public void loadGames(List<String> packageNames, CallbackDispatcher<ArrayDataBean<GameInfoAndTagBean>> callback, boolean updateWidget) {
        // Passes notify as false, so a load started here never posts the update notification.
        this.loadGamesPaged(packageNames, callback, updateWidget, false);
    }

    public void loadGamesPaged(final List<String> games, final CallbackDispatcher<ArrayDataBean<GameInfoAndTagBean>> callback, final boolean updateState, final boolean notify) {
        EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> result = new EntityResponseBean.Builder<ArrayDataBean<GameInfoAndTagBean>>()
                .setList(new ArrayList<GameInfoAndTagBean>())
                .build();
        // Example: 120 names load as pages [0,50), [50,100) and [100,120), one request each, all
        // appending to the same result. An empty list still sends one request with an empty page,
        // since 0 + 50 >= 0 marks it as the last page.
        int pageSize = 50;
        int start = 0;
        int total = games.size();
        loadGamePage(games, callback, updateState, notify, start, pageSize, total, result);
    }

    // Requests one page of package names; the callback collects the results and requests the next page.
    public void loadGamePage(List<String> games, CallbackDispatcher<ArrayDataBean<GameInfoAndTagBean>> callback, boolean updateState, boolean notify, int start, int pageSize, int total, EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> result) {
        // The last page is cut at total so subList never runs past the end; e.g. start 100,
        // pageSize 50, total 120 takes names 100 to 119.
        boolean lastPage = start + pageSize >= total;
        List<String> part = lastPage ? games.subList(start, total) : games.subList(start, start + pageSize);
        Logger2.infoChunked(start, pageSize, total, part);
        LatestVersionRequest request = new LatestVersionRequest();
        request.setPackageNames(JsonParser.getInstance().toJson(part, String.class));
        request.setAsync(true);
        // The callback carries every paging argument so its onSuccess can call back here with
        // start + pageSize, chaining requests one after another rather than in parallel.
        PagedGameCallback listener = new PagedGameCallback(this, result, lastPage, updateState, notify, callback, games, start, pageSize, total);
        request.withCallback(listener);
        request.execute();
    }

    /**
     * Counts cached packages whose attached tag reports a higher version code than the installed
     * one; entries without a tag are skipped.
     */
    public int countUpdatableApps() {
        Iterator<ApkInfoBean> infoBeanIterator = InstalledPackageCache.getInstance().iterator();
        int count = 0;
        while (infoBeanIterator.hasNext()) {
            ApkInfoBean infoBean = infoBeanIterator.next();
            if (infoBean.mTagBean != null) {
                long versionCode = infoBean.packageInfo.versionCode;
                GameInfoAndTagBean tagBean = infoBean.mTagBean;
                if (versionCode < tagBean.getGame().getVersionInfo().versionCode) {
                    ++count;
                }
            }
        }
        return count;
    }

    public boolean isPendingUpdate() {
        return pendingUpdate;
    }

    /**
     * With pending false nothing happens, which is how the failure path calls it. Otherwise each
     * returned game is matched by its real package name against the installed cache and tagged
     * only when the server version is newer. The notification gets just those matched entries and
     * is posted on the main thread.
     */
    public void applyUpdateTags(List<GameInfoAndTagBean> games, boolean pending, boolean notify) {
        if (pending) {
            this.pendingUpdate = pending;
            List<ApkInfoBean> updates = new ArrayList<>();
            Iterator iterator = games.iterator();

            while (iterator.hasNext()) {
                GameInfoAndTagBean game = (GameInfoAndTagBean) iterator.next();
                String packageName = game.getGame().realPackageName;
                VersionInfo versionInfo = game.getGame().getVersionInfo();
                ApkInfoBean infoBean = InstalledPackageCache.getInstance().getBean(packageName);
                if (infoBean != null && infoBean.packageInfo.versionCode < versionInfo.versionCode) {
                    infoBean.mTagBean = game;
                    updates.add(infoBean);
                }
            }

            if (notify) {
                LibApplication.instance.runOnMainThread(new Runnable() {
                    public void run() {
                        NotificationHelper.getInstance().showAppUpdate(updates);
                    }
                });
            }
        }
    }

    /**
     * Builds the result from the cache tags rather than from a server response, so it includes any
     * entry tagged earlier that is still older than its tagged version.
     */
    public EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> collectUpdatableGames() {
        Iterator<ApkInfoBean> infoBeanIterator = InstalledPackageCache.getInstance().iterator();
        List<GameInfoAndTagBean> result = new ArrayList();

        while (infoBeanIterator.hasNext()) {
            ApkInfoBean infoBean = infoBeanIterator.next();
            if (infoBean.mTagBean != null) {
                long versionCode = infoBean.packageInfo.versionCode;
                if (versionCode < infoBean.mTagBean.getGame().getVersionInfo().versionCode) {
                    result.add(infoBean.mTagBean);
                }
            }
        }

        EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response = new EntityResponseBean.Builder<ArrayDataBean<GameInfoAndTagBean>>()
                .setList(result)
                .build();
        return response;
    }

    public void refreshUpdatableGames(DalberaApplication application) {
        // Requests every cached package name with tagging and notification on and no caller
        // callback.
        loadGamesPaged(InstalledPackageCache.getInstance().getPackageNames(), null, true, true);
    }

    /**
     * Looks only at the first entry and finds it by packageName in the cache. It tags the entry
     * and raises a game action with code 0 only when the server version is newer than the
     * installed one.
     */
    public void handleSingleUpdate(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> result) {
        if (!result.data.list.isEmpty()) {
            GameInfoAndTagBean tagBean = result.data.list.get(0);
            String packageName = tagBean.getGame().packageName;
            GameInfo gameInfo = tagBean.getGame();
            VersionInfo versionInfo = gameInfo.getVersionInfo();
            ApkInfoBean infoBean = InstalledPackageCache.getInstance().getBean(packageName);
            if (infoBean != null && infoBean.packageInfo.versionCode < versionInfo.versionCode) {
                infoBean.mTagBean = tagBean;
                onGameAction(tagBean, 0);
            }
        }
    }
}
