/*
 * Persists pay results to a file through FileBeanCache, keyed by order number in bean.cacheMap. A
 * single instance is created lazily, onLoaded makes sure bean and its map exist, and every add or
 * remove writes the cache back with saveToFile.
 */
package app.pay.cache;

import com.dalbera.plugin.lib.pay.bean.PayResultBean;
import com.dalbera.plugin.lib.pay.cache.GooglePayCacheBean;

import app.base.lib.cache.CacheMarker;
import app.base.lib.cache.FileBeanCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GooglePayCacheManager extends FileBeanCache<GooglePayCacheBean, CacheMarker> {

    private volatile static GooglePayCacheManager instance;

    /**
     * Locks on the class for every call, not only the first, so the instance is created once even
     * with concurrent callers.
     */
    public static GooglePayCacheManager getInstance() {
        synchronized (GooglePayCacheManager.class) {
            if (instance == null) {
                instance = new GooglePayCacheManager();
            }
        }
        return instance;

    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        // Both checks let the other methods dereference bean.cacheMap without null checks once
        // loading has finished.
        if (bean == null) {
            bean = new GooglePayCacheBean();
        }
        if (bean.cacheMap == null) {
            bean.cacheMap = new HashMap<>();
        }
    }

    /**
     * Returns a new list, so adding to or removing from it leaves the map unchanged; order follows
     * HashMap iteration and is unspecified.
     */
    public List<PayResultBean> getPayResults() {
        List<PayResultBean> payResultBeans = new ArrayList<>();
        payResultBeans.addAll(bean.cacheMap.values());
        return payResultBeans;
    }

    public void addPayResults(List<PayResultBean> payResultBeans) {
        for (PayResultBean payResultBean : payResultBeans) {
            // A result whose orderNo is already cached replaces the earlier entry, so two results
            // for one order leave only the later one.
            bean.cacheMap.put(payResultBean.orderNo, payResultBean);
        }
        saveToFile();
    }

    public void removePayResult(String orderNo) {
        bean.cacheMap.remove(orderNo);
        saveToFile();
    }

    public void removePayResults(List<PayResultBean> payResultBeans) {
        for (PayResultBean payResultBean : payResultBeans) {
            bean.cacheMap.remove(payResultBean.orderNo);
        }
        saveToFile();
    }

    @Override
    public String getFileName() {
        return "google_pay.cache";
    }
}
