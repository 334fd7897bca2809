/*
 * Maps string method names to static handler methods, and calls them with a Bundle in and a Bundle
 * out. The private constructor scans five handler classes for the HandlerMethod annotation and
 * stores each method under its annotation name, so a name reused in a later class replaces the
 * earlier entry. dispatch looks up the name, unpacks the request bean from the "data" key, calls
 * the method, and wraps its return value in a ResultBean stored under the method name.
 */
package app.virtual.handler;

import android.os.Bundle;

import com.dalbera.plugin.virtual_space.bean.RequestCC4VSBean;
import com.dalbera.plugin.virtual_space.bean.ResultBean;

import app.util.GameLog;
import app.virtual.annotation.HandlerMethod;

import java.lang.reflect.Method;
import java.util.HashMap;

public class HandlerRegistry {
    private static final String TAG = "e";
    private static volatile HandlerRegistry instance;
    /**
     * Filled only in the constructor, and only read after that.
     */
    private HashMap<String, Method> handlers = new HashMap<>();

    private HandlerRegistry() {
        registerHandlers(InstallHandlers.class);
        registerHandlers(ArchiveHandlers.class);
        registerHandlers(PermissionGuideHandlers.class);
        registerHandlers(UserHandlers.class);
        registerHandlers(AuthHandlers.class);
    }

    private void registerHandlers(Class clazz) {
        // getDeclaredMethods also returns non-annotated methods; only the annotated ones are kept.
        for (Method method : clazz.getDeclaredMethods()) {
            try {
                HandlerMethod annotation = method.getAnnotation(HandlerMethod.class);
                if (annotation != null) {
                    handlers.put(annotation.name(), method);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final static HandlerRegistry getInstance() {
        if (instance == null) {
            synchronized (HandlerRegistry.class) {
                if (instance == null) {
                    instance = new HandlerRegistry();
                }
            }
        }
        return instance;
    }

    private static final Bundle emptyBundle = new Bundle();

    /**
     * Returns null for an unknown name, a Bundle holding the result under the method's own name on
     * success, and the shared empty Bundle when unpacking or the call throws. A void handler
     * yields a ResultBean wrapping null.
     */
    public Bundle dispatch(String method, Bundle in) {
        Method handler = handlers.get(method);
        GameLog.infoAll(TAG, "checkAndCall", method, handler);
        if (handler == null) {
            return null;
        } else {
            try {
                // Sets the class loader so that getParcelable can resolve the bean class while
                // unparcelling.
                in.setClassLoader(HandlerRegistry.class.getClassLoader());
                RequestCC4VSBean argument = in.getParcelable("data");
                Class[] params = handler.getParameterTypes();
                Object returnValue;
                // Parameterless handlers are called without the bean; every other handler gets
                // exactly one argument, the bean, which may be null if the key is absent.
                if (params == null || params.length == 0) {
                    returnValue = handler.invoke(null);
                } else {
                    returnValue = handler.invoke(null, argument);
                }
                ResultBean result = new ResultBean(returnValue);
                Bundle data = new Bundle();
                data.putParcelable(method, result);
                return data;
            } catch (Exception e) {
                e.printStackTrace();
                return emptyBundle;
            }
        }
    }
}
