/*
 * Keeps a persisted, most-recent-first list of up to ten mini games in a file-backed singleton.
 * onLoaded makes sure the list exists, addRecentGame reorders and saves it, and getRecentGames
 * hands out a copy.
 */
package app.cache;

import com.dalbera.android.bean.game.mini.MiniGameBean;
import com.dalbera.android.cache.MiniGameRecentlyCacheBean;

import app.base.lib.cache.CacheMarker;
import app.base.lib.cache.FileBeanCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MiniGameRecentlyCache extends FileBeanCache<MiniGameRecentlyCacheBean, CacheMarker> {

	private static volatile MiniGameRecentlyCache instance;

	public static MiniGameRecentlyCache getInstance() {
		if (null == instance) {
			synchronized (MiniGameRecentlyCache.class) {
				if (null == instance) {
					instance = new MiniGameRecentlyCache();
				}
			}
		}
		return instance;
	}

	@Override
	public String getFileName() {
		return "mini_game_recently.conf";
	}

	@Override
	public void onLoaded() {
		super.onLoaded();
		if (null == bean) {
			bean = new MiniGameRecentlyCacheBean();
		}
		if (null == bean.mMiniGameRecentlyBeanList) {
			bean.mMiniGameRecentlyBeanList = new ArrayList<>();
        }
    }

    public List<MiniGameBean> getRecentGames() {
        // Returns a copy, so callers cannot change the cached list. The game objects inside it are
        // still shared.
        List<MiniGameBean> result = new ArrayList<>();
        result.addAll(bean.mMiniGameRecentlyBeanList);
        return result;
    }

    // Moves the game to the front, dropping the oldest entry once ten are stored.
    public List<MiniGameBean> addRecentGame(MiniGameBean bean) {
        Iterator<MiniGameBean> iterator = this.bean.mMiniGameRecentlyBeanList.iterator();
        while (iterator.hasNext()) {
            MiniGameBean cur = iterator.next();
            // Only the first earlier entry with the same id is removed, because the loop stops
            // there.
            if (cur.id == bean.id) {
                iterator.remove();
                break;
            }
        }

        int size = this.bean.mMiniGameRecentlyBeanList.size();
        // Trimming happens only at exactly ten entries. For example, re-adding a game that is
        // already stored first drops the size to nine, so nothing is trimmed and the list stays at
        // ten.
        if (size == 10) {
            this.bean.mMiniGameRecentlyBeanList.remove(size - 1);
        }

        this.bean.mMiniGameRecentlyBeanList.add(0, bean);

        saveToFile();

        return this.bean.mMiniGameRecentlyBeanList;
    }

}
