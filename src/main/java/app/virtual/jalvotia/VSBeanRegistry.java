/*
 * Keeps one request bean per package name and forwards enable flags to each bean's vs4Action.
 * register links a death recipient to the bean's binder, so the entry leaves the map when that
 * remote process dies or when linking fails. getInstance lazily builds one shared registry.
 * setPermission only reaches packages registered earlier; for an unknown package the lookup yields
 * null, and the exception that follows is caught, so nothing happens.
 */
package app.virtual.jalvotia;

import android.os.IBinder;
import android.text.TextUtils;

import com.market.jalvotia.virtual.bean.RequestVS4JalvoTiaBean;

import app.jalvotia.virtual.action.OnJalvoTiaAction.PermissionHolder;

import java.util.HashMap;

public class VSBeanRegistry extends PermissionHolder {

    /**
     * Volatile, so a thread that passes the unlocked null check in getInstance sees a fully
     * constructed registry.
     */
    private static volatile VSBeanRegistry instance;
    /**
     * Keyed by packageName, so registering a second bean for the same package replaces the first.
     */
    private HashMap<String, RequestVS4JalvoTiaBean> beans = new HashMap<>();

    @Override
    public void setEnabled(boolean isEasyModelReady) {
        try {
            for (RequestVS4JalvoTiaBean bean : beans.values()) {
                bean.vs4Action.setEnabled(isEasyModelReady);
            }
        } catch (Exception ignored) {
        }
    }

    public boolean containsBean(String pkg) {
        return beans.containsKey(pkg);
    }

    public void register(RequestVS4JalvoTiaBean bean) {
        if (TextUtils.isEmpty(bean.packageName)) {
            return;
        }
        String pkg = bean.packageName;
        beans.put(pkg, bean);

        // forget the bean once its remote binder dies
        if (bean.vs4Action != null) {
            try {
                bean.vs4Action.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        beans.remove(pkg);
                    }
                }, 0);
            } catch (Exception e) {
                // linkToDeath throws when the binder is already dead, so the entry is dropped at
                // once.
                beans.remove(pkg);
            }
        }
    }

    public void setPermission(String pkg, boolean isGranted) {
        try {
            RequestVS4JalvoTiaBean bean = beans.get(pkg);
            bean.vs4Action.setEnabled(isGranted);
        } catch (Exception ignored) {
        }
    }

    public static final VSBeanRegistry getInstance() {
        if (instance == null) {
            synchronized (VSBeanRegistry.class) {
                if (instance == null) {
                    instance = new VSBeanRegistry();
                }
            }
        }
        return instance;
    }
}
