package app.hook5;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * One call on a hooked service: the original service object, the method and its arguments, which
 * handlers may change before the original runs.
 */
public class MethodCall {
    private final Object target;
    private final Method method;
    private final Object[] args;

    public MethodCall(Object target, Method method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args;
    }

    public Object getTarget() {
        return target;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }

    /**
     * Runs the call on the original service with the current arguments; the service's own
     * exception is thrown as it is.
     */
    public Object invokeOriginal() throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
