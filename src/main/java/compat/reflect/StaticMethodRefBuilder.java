/*
 * Wraps one static method of a target class, resolved on first use by name and parameter types and
 * cached. It invokes that method with a null receiver. Failures return the configured default
 * value and are printed only when logErrors is set.
 */
package compat.reflect;

import java.lang.reflect.Method;

public class StaticMethodRefBuilder<T> extends ReflectBase<T> {
    private String methodName;
    private Class[] paramTypes;
    private Method method;

    /**
     * Falls back to a scan by name when the exact signature is missing; the last name match in the
     * array of declared methods is kept.
     */
    public final StaticMethodRefBuilder<T> resolveMethod() {
        if (method != null) return this;
        Method declaredMethod = getDeclaredMethod(methodName, paramTypes);
        method = declaredMethod;
        if (declaredMethod == null && getDeclaredMethods() != null) {
            for (final Method method : getDeclaredMethods()) {
                if (method.getName().equals(methodName)) {
                    this.method = method;
                }
            }
        }
        return this;
    }

    public boolean exists() {
        return resolveMethod().method != null;
    }

    /**
     * If the method resolved here is an instance method, the null receiver makes the call fail and
     * the default is returned. With no method name set, the lookup finds nothing and the default,
     * null unless configured, comes back.
     */
    public final T invokeStatic(Object... objects) {
        try {
            return objects == null || objects.length == 0
                    ? (T) resolveMethod().method.invoke(null)
                    : (T) resolveMethod().method.invoke(null, objects);
        } catch (Exception e) {
            if (logErrors) {
                e.printStackTrace();
            }
            return value;
        }
    }

    public final StaticMethodRefBuilder<T> setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public final StaticMethodRefBuilder<T> setDefaultValue(T defaultValue) {
        this.value = defaultValue;
        return this;
    }

    public final StaticMethodRefBuilder<T> setMethodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public final StaticMethodRefBuilder<T> setParamTypes(Class... paramTypes) {
        this.paramTypes = paramTypes;
        return this;
    }

    public final StaticMethodRefBuilder<T> setLogErrors(boolean logErrors) {
        this.logErrors = logErrors;
        return this;
    }
}
