package app.hook5;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import proxy.CallInterceptor;

/**
 * Stands in front of one system service object: a generated proxy with the service's interfaces
 * sends each call to the handler registered for its method name, else to the observer, else to
 * the original service.
 */
public class ProxyRouter implements InvocationHandler {
    private final Object original;
    private final Map<String, CallInterceptor> handlers = new ConcurrentHashMap<>();
    private final CallInterceptor observer;
    private final Object generatedProxy;

    public ProxyRouter(Object original, CallInterceptor observer) {
        this.original = original;
        this.observer = observer;
        this.generatedProxy = Proxy.newProxyInstance(original.getClass().getClassLoader(),
                interfacesOf(original.getClass()), this);
    }

    private static Class<?>[] interfacesOf(Class<?> clazz) {
        LinkedHashSet<Class<?>> all = new LinkedHashSet<>();
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            all.addAll(Arrays.asList(c.getInterfaces()));
        }
        return all.toArray(new Class<?>[0]);
    }

    public Object getOriginal() {
        return original;
    }

    public Object getGeneratedProxyServiceHandler() {
        return generatedProxy;
    }

    public void registerHandler(String methodName, CallInterceptor handler) {
        handlers.put(methodName, handler);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        MethodCall call = new MethodCall(original, method, args);
        CallInterceptor handler = handlers.get(method.getName());
        if (handler == null) {
            handler = observer;
        }
        return handler == null ? call.invokeOriginal() : handler.intercept(call);
    }
}
