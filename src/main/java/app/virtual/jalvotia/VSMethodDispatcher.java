/*
 * Maps a call name to a static method found through the ExportMethod annotation. It reads the
 * request bean from the "data" entry of the input Bundle and invokes the method. The return value
 * is wrapped in a ResultBean stored under the call name. The handler table is filled once, in the
 * private constructor that getInstance runs.
 */
package app.virtual.jalvotia;

import android.os.Bundle;

import com.market.jalvotia.virtual.bean.RequestVS4JalvoTiaBean;
import com.market.jalvotia.virtual.bean.ResultBean;

import app.util.GameLog;
import app.virtual.annotation.ExportMethod;

import java.lang.reflect.Method;
import java.util.HashMap;

public class VSMethodDispatcher {
    private static final String TAG = "c";

    private static volatile VSMethodDispatcher instance;
    private HashMap<String, Method> handlers = new HashMap<>();
    private static final Bundle EMPTY_BUNDLE = new Bundle();

    private VSMethodDispatcher() {
        // Only these two classes are scanned, so a new exported class has to be added here. When
        // two methods share a name, the one put last wins.
        registerAnnotatedMethods(VSLinkHandler.class);
        registerAnnotatedMethods(VSFunctionHandler.class);
    }

    private void registerAnnotatedMethods(Class clz) {
        for (Method m : clz.getDeclaredMethods()) {
            try {
                ExportMethod exportMethod = m.getAnnotation(ExportMethod.class);
                if (exportMethod != null) {
                    handlers.put(exportMethod.name(), m);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null for an unknown key and the shared empty Bundle when the call throws. Otherwise
     * it returns a Bundle holding one ResultBean under key, and a void method yields a ResultBean
     * built from null.
     */
    public Bundle checkAndCall(String key, Bundle input) {
        Method m = handlers.get(key);
        GameLog.infoAll(TAG, "checkAndCall", key, m);
        if (m == null) {
            return null;
        }

        try {
            Object result;

            // The class loader must be set before reading the parcelable, otherwise the
            // RequestVS4JalvoTiaBean class may not resolve during unparceling.
            input.setClassLoader(VSMethodDispatcher.class.getClassLoader());
            RequestVS4JalvoTiaBean bean = input.getParcelable("data");
            Class<?>[] mPs = m.getParameterTypes();

            // A method with parameters receives exactly the bean, so exported methods take no
            // arguments or one RequestVS4JalvoTiaBean. invoke(null, ...) requires them to be
            // static.
            if (mPs == null || mPs.length == 0) {
                result = m.invoke(null);
            } else {
                GameLog.infoAll(TAG, "checkAndCall", key, m, bean);
                result = m.invoke(null, bean);
            }

            GameLog.infoAll(TAG, key, "result", result);
            ResultBean res = new ResultBean(result);
            Bundle bundle = new Bundle();
            bundle.putParcelable(key, res);
            return bundle;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return EMPTY_BUNDLE;
    }

    public static final VSMethodDispatcher getInstance() {
        if (instance == null) {
            synchronized (VSMethodDispatcher.class) {
                if (instance == null) {
                    instance = new VSMethodDispatcher();
                }
            }
        }
        return instance;
    }
}
