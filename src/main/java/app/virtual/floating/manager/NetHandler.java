package app.virtual.floating.manager;

import com.dalbera.plugin.virtual_space.bean.RequestVS4FloatingBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.hook.ResolveHooks;

/**
 * Which virtual apps are cut off from the network: set when a game is opened, from its config
 * (the request's needAutoStart carries the flag), and asked by its floating tools.
 */
public final class NetHandler {
    private static final Map<String, Boolean> netBlocked = new ConcurrentHashMap<>();

    private NetHandler() {
    }

    public static void setNetBlock(RequestVS4FloatingBean bean) {
        netBlocked.put(bean.packageName, bean.needAutoStart);
    }

    @ResolveHooks(name = "isNetBlock")
    public static boolean isNetBlock(RequestVS4FloatingBean bean) {
        Boolean blocked = netBlocked.get(bean.packageName);
        return blocked != null && blocked;
    }
}
