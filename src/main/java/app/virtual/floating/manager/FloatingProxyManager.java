/*
 * Process-wide singleton that implements the floating-action binder interface by forwarding each
 * call to callbacks registered by other processes, kept one per package name in beanMap. register
 * adds an entry and links to the caller's binder death, so the entry and that package's tracking
 * are dropped when that process goes away. show, remove, clear and hide-all go to every entry,
 * while hide, enable and update go only to the entry under the given package. Each forwarded call
 * catches its exceptions, so a missing entry or a failing remote call just has no effect.
 */
package app.virtual.floating.manager;

import android.os.IBinder;
import android.text.TextUtils;

import app.config7.PlayTimeTracker;
import app.floating.aidl.IOnVS4FloatingAction;
import app.item.action.AppDurationTracker;
import com.dalbera.plugin.virtual_space.bean.RequestVS4FloatingBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.hook.ResolveHooks;

/**
 * VA浮窗动作管理器
 *
 */
public class FloatingProxyManager extends IOnVS4FloatingAction.Stub {

    /**
     * Set through double-checked locking in getInstance; volatile makes the finished instance
     * visible to other threads.
     */
    private volatile static FloatingProxyManager instance;

    public static final FloatingProxyManager getInstance() {
        if (instance == null) {
            synchronized (FloatingProxyManager.class) {
                if (instance == null) {
                    instance = new FloatingProxyManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registered requests keyed by packageName; registering the same package again replaces the
     * stored request.
     */
    private HashMap<String, RequestVS4FloatingBean> beanMap = new HashMap<>();

    /**
     * Archive lists as JSON by cache key, for the floating tools to read (extraValue names the key).
     * A request without a cache key saves its page under null, so the map takes a null key.
     */
    private static final Map<String, String> archiveLists = Collections.synchronizedMap(new HashMap<String, String>());

    /**
     * Writes to the static map shared by all callers; a later save under the same key overwrites
     * the earlier JSON.
     */
    public void saveArchiveList(String cacheKey, String json) {
        archiveLists.put(cacheKey, json);
    }

    /**
     * Reads what saveArchiveList stored under the request's extraValue, or null when nothing was
     * saved for that key.
     */
    @ResolveHooks(name = "getArchiveList")
    public static String getArchiveList(RequestVS4FloatingBean bean) {
        return archiveLists.get(bean.extraValue);
    }

    @Override
    public void clearAll() {
        try {
            // The catch sits outside the loop, so an exception from one entry ends the loop and
            // later entries are not called.
            for (RequestVS4FloatingBean item : beanMap.values()) {
                item.onVS4FloatingAction.clearAll();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void hideAll() {
        try {
            for (RequestVS4FloatingBean item : beanMap.values()) {
                item.onVS4FloatingAction.hideAll();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void hideFloatingAction(String packageName, String crackBeanString) {
        try {
            // With no entry for packageName, get returns null and the resulting exception is
            // caught, so nothing happens.
            beanMap.get(packageName).onVS4FloatingAction.hideFloatingAction(packageName, crackBeanString);
        } catch (Exception e) {

        }
    }

    @Override
    public void removeFloatingAction(String packageName) {
        try {
            for (RequestVS4FloatingBean item : beanMap.values()) {
                item.onVS4FloatingAction.removeFloatingAction(packageName);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void showFloatingAction(String packageName, String crackBeanString) {
        try {
            // Every registered client gets the request, each receiving the target package as an
            // argument.
            for (RequestVS4FloatingBean item : beanMap.values()) {
                item.onVS4FloatingAction.showFloatingAction(packageName, crackBeanString);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean isFloatingActionShown(String packageName) {
        try {
            for (RequestVS4FloatingBean item : beanMap.values()) {
                if (TextUtils.equals(packageName, item.packageName)) {
                    // Only the first entry whose packageName matches answers; no match or a failed
                    // call gives false.
                    return item.onVS4FloatingAction.isFloatingActionShown(packageName);
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public void setFloatingEnabled(String packageName, boolean flag) {
        try {
            beanMap.get(packageName).onVS4FloatingAction.setFloatingEnabled(packageName, flag);
        } catch (Exception e) {

        }
    }

    @Override
    public void updateFloatingAction(String packageName, String crackBeanString) {
        try {
            beanMap.get(packageName).onVS4FloatingAction.updateFloatingAction(packageName, crackBeanString);
        } catch (Exception e) {

        }
    }

    /**
     * A null or empty package name is ignored. A null callback is stored without a death link.
     */
    public void register(final RequestVS4FloatingBean bean) {
        if (TextUtils.isEmpty(bean.packageName)) {
            return;
        }
        final String key = bean.packageName;
        beanMap.put(key, bean);
        if (bean.onVS4FloatingAction != null) {
            try {
                bean.onVS4FloatingAction.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        try {
                            // Unlinks first; a failure here is ignored so the cleanup below still
                            // runs.
                            bean.onVS4FloatingAction.asBinder().unlinkToDeath(this, 0);
                        } catch (Exception e) {
                        }

                        // Ends duration reporting and play-time tracking for the package, then
                        // drops its entry so later calls skip it.
                        AppDurationTracker.getInstance().stopAndReport(key);
                        PlayTimeTracker.getInstance().destroyApp(key);
                        beanMap.remove(key);
                    }
                }, 0);
            } catch (Exception e) {
                // If linking fails the entry is removed at once, since no death notice would ever
                // clear it.
                e.printStackTrace();
                beanMap.remove(key);
            }
        }
    }

    /**
     * True when no package other than calLifePackageName shows its floating action. Example: A and
     * B both shown, called with A: count 1, false. If a remote call throws, the count so far
     * decides.
     */
    public boolean isIdleExcept(String calLifePackageName) {
        int count = 0;
        try {
            for (RequestVS4FloatingBean item : beanMap.values()) {
                // 排除指定包名后统计仍在显示浮窗的数量
                if (!TextUtils.equals(calLifePackageName, item.packageName)
                        && item.onVS4FloatingAction.isFloatingActionShown(item.packageName)) {
                    count++;
                }
            }
        } catch (Exception e) {

        }

        return count == 0;
    }
}
