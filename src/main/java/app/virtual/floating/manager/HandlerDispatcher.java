package app.virtual.floating.manager;

import android.os.Bundle;

import com.dalbera.plugin.virtual_space.bean.RequestVS4FloatingBean;
import com.dalbera.plugin.virtual_space.bean.ResultBean;

import java.lang.reflect.Method;
import java.util.HashMap;

import app.hook.ResolveHooks;
import app.util.GameLog;

/**
 * Answers the in-game floating tools: each @ResolveHooks method of the handler classes is called by
 * its name with the request bean from "data", and its result comes back under that name.
 */
public class HandlerDispatcher {
    private static final String TAG = "HandlerDispatcher";
    private static final Bundle EMPTY_BUNDLE = new Bundle();
    private static volatile HandlerDispatcher instance;

    private final HashMap<String, Method> handlers = new HashMap<>();

    private HandlerDispatcher() {
        register(ModCrackHelper.class);
        register(NetHandler.class);
        register(FloatingProxyManager.class);
    }

    public static HandlerDispatcher getInstance() {
        if (instance == null) {
            synchronized (HandlerDispatcher.class) {
                if (instance == null) {
                    instance = new HandlerDispatcher();
                }
            }
        }
        return instance;
    }

    private void register(Class<?> clazz) {
        for (Method method : clazz.getDeclaredMethods()) {
            ResolveHooks hook = method.getAnnotation(ResolveHooks.class);
            if (hook != null) {
                handlers.put(hook.name(), method);
            }
        }
    }

    /**
     * Null for an unknown name; an empty bundle when the call fails.
     */
    public Bundle checkAndCall(String key, Bundle input) {
        Method method = handlers.get(key);
        GameLog.infoAll(TAG, "checkAndCall", key, method);
        if (method == null) {
            return null;
        }
        try {
            input.setClassLoader(HandlerDispatcher.class.getClassLoader());
            RequestVS4FloatingBean bean = input.getParcelable("data");
            Object result = method.getParameterTypes().length == 0 ? method.invoke(null) : method.invoke(null, bean);
            Bundle bundle = new Bundle();
            bundle.putParcelable(key, new ResultBean(result));
            return bundle;
        } catch (Exception e) {
            e.printStackTrace();
            return EMPTY_BUNDLE;
        }
    }
}
