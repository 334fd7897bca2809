/*
 * Persists the set of ad ids already shown in a file-backed singleton cache, so each ad is counted
 * as new only once.
 */
package app.cache;

import android.content.Context;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.cache.MainAdBean;

import app.base.lib.cache.CacheMarker;
import app.base.lib.cache.FileBeanCache;

import java.util.HashSet;

public class MainAdCache extends FileBeanCache<MainAdBean, CacheMarker> {

	private static volatile MainAdCache instance;

	private MainAdCache() {
	}

	public static MainAdCache getInstance() {
		if (null == instance) {
			synchronized (MainAdCache.class) {
				if (null == instance) {
					instance = new MainAdCache();
				}
			}
		}
		return instance;
	}

	@Override
	public String getFileName() {
		return "main_ad.conf";
	}

	@Override
	public void onLoaded() {
		super.onLoaded();
		// After loading, the bean and its id set are non-null. markShown relies on this because it
		// does no null checks.
		if (null == bean) {
			bean = new MainAdBean();
		}
		if (null == bean.mStrings) {
			bean.mStrings = new HashSet<>();
		}
	}

    @Override
	public void clear() {
		if (bean != null && bean.mStrings != null) {
			bean.mStrings.clear();
			saveToFile();
		}
	}

	/**
	 * Returns true and saves only the first time an id is seen. A repeated id returns false
	 * without writing.
	 */
	public boolean markShown(Context context, AdBean adBean) {
		if (bean.mStrings.contains(adBean.id)) {
			return false;
		}
		bean.mStrings.add(adBean.id);
		saveToFile();
		return true;
	}

	public int getShownCount() {
		return (bean != null && bean.mStrings != null) ? bean.mStrings.size() : 0;
	}
}
