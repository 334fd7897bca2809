/*
 * Keeps a persisted first-launch flag in a file-backed singleton. The flag reads true until
 * markNotFirst is called.
 */
package app.cache;

import com.dalbera.android.cache.MainFirstBean;

import app.base.lib.cache.CacheMarker;
import app.base.lib.cache.FileBeanCache;

public class MainFirstCache extends FileBeanCache<MainFirstBean, CacheMarker> {

	private static volatile MainFirstCache instance;

	private MainFirstCache() {
	}

	public static MainFirstCache getInstance() {
		if (null == instance) {
			synchronized (MainFirstCache.class) {
				if (null == instance) {
					instance = new MainFirstCache();
				}
			}
		}
		return instance;
	}

	@Override
	public String getFileName() {
		return "main_first.conf";
	}

	@Override
	public void onLoaded() {
		super.onLoaded();
		if (null == bean) {
			bean = new MainFirstBean();
		}
		// A null flag defaults to true, so a fresh cache counts as a first launch.
		if (null == bean.isFirst) {
			bean.isFirst = true;
		}
	}

	public void markNotFirst() {
		// Each call writes the file.
		bean.isFirst = false;
		saveToFile();
	}

}
