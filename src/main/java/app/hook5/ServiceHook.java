package app.hook5;

import android.os.IBinder;
import android.os.IInterface;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

import app.device.LogFacade;
import proxy.CallInterceptor;

/**
 * A hook on one system service in a virtual app's process: the service's binder in the system's
 * service cache is replaced by one that hands out a ProxyRouter's proxy, so the app's calls pass
 * through the handlers first. Hidden system classes are reached by reflection; where the process
 * may not touch them the hook is left out and the service works unhooked.
 */
public abstract class ServiceHook {
    private CallInterceptor observer;

    public abstract void install();

    public void setObserver(CallInterceptor observer) {
        this.observer = observer;
    }

    public ProxyRouter hookServiceWithBinder(String serviceName, IInterface original) {
        if (original == null) {
            return null;
        }
        final ProxyRouter router = new ProxyRouter(original, observer);
        try {
            final IBinder binder = original.asBinder();
            Object binderProxy = Proxy.newProxyInstance(IBinder.class.getClassLoader(), new Class<?>[]{IBinder.class},
                    (proxy, method, args) -> "queryLocalInterface".equals(method.getName())
                            ? router.getGeneratedProxyServiceHandler()
                            : method.invoke(binder, args));
            Class<?> serviceManager = Class.forName("android.os.ServiceManager");
            Field cacheField = serviceManager.getDeclaredField("sCache");
            cacheField.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<String, IBinder> cache = (Map<String, IBinder>) cacheField.get(null);
            cache.put(serviceName, (IBinder) binderProxy);
        } catch (Exception e) {
            LogFacade.impl.logError(e);
        }
        return router;
    }

    public ProxyRouter hookServiceByName(String serviceName, String stubClassName) {
        try {
            IBinder binder = getService(serviceName);
            if (binder == null) {
                return null;
            }
            Method asInterface = Class.forName(stubClassName).getMethod("asInterface", IBinder.class);
            return hookServiceWithBinder(serviceName, (IInterface) asInterface.invoke(null, binder));
        } catch (Exception e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    public ProxyRouter hookService(String serviceName) {
        try {
            IBinder binder = getService(serviceName);
            return binder == null ? null : hookServiceByName(serviceName, binder.getInterfaceDescriptor() + "$Stub");
        } catch (Exception e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    private static IBinder getService(String serviceName) throws Exception {
        Method getService = Class.forName("android.os.ServiceManager").getMethod("getService", String.class);
        return (IBinder) getService.invoke(null, serviceName);
    }
}
