/*
 * Wraps one declared method of a target class, found by name and parameter types on first use and
 * cached in the public method field. It invokes that method on a given object. A failed call
 * prints a stack trace and returns the configured default value.
 */
package compat.reflect;

import java.lang.reflect.Method;

public class MethodRefBuilder<T> extends ReflectBase<T> {
    private String methodName;
    private Class[] paramTypes;
    public Method method;

    /**
     * When the exact signature is not found, the declared methods are scanned by name and the last
     * match wins. With overloads foo(int) and foo(String) and no exact hit, whichever comes later
     * in the array is kept.
     */
    public final MethodRefBuilder<T> resolveMethod() {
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

    public final boolean exists() {
        return resolveMethod().method != null;
    }

    /**
     * Errors here are always printed, regardless of logErrors. For example, invoke(obj, 5, cb)
     * with cb a ResultCallback calls the method with just 5 and then cb.onResult(true). An
     * exception thrown from onResult(true) is caught as well, so cb may then also receive false.
     */
    public final T invoke(Object object, Object... objects) {
        ResultCallback resultCallback = null;
        try {
            if (targetClass == null) {
                targetClass = object.getClass();
            }
            // A trailing ResultCallback is taken out of the arguments and told whether the call succeeded
            if (objects != null && objects.length > 0 && (objects[objects.length - 1] instanceof ResultCallback)) {
                resultCallback = (ResultCallback) objects[objects.length - 1];
                Object[] objArr = new Object[objects.length - 1];
                System.arraycopy(objects, 0, objArr, 0, objArr.length);
                objects = objArr;
            }
            // As in the other builders, a targetClass taken from the first object stays fixed for
            // later calls on other objects.
            Object invoke = objects == null || objects.length == 0
                    ? resolveMethod().method.invoke(object)
                    : resolveMethod().method.invoke(object, objects);
            if (resultCallback != null) {
                resultCallback.onResult(true);
            }
            return (T) invoke;
        } catch (Exception e) {
            e.printStackTrace();
            if (resultCallback != null) {
                resultCallback.onResult(false);
            }
            return value;
        }
    }

    public final MethodRefBuilder<T> setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public final MethodRefBuilder<T> setDefaultValue(T defaultValue) {
        this.value = defaultValue;
        return this;
    }

    public final MethodRefBuilder<T> setMethodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public final MethodRefBuilder<T> setParamTypes(Class... paramTypes) {
        this.paramTypes = paramTypes;
        return this;
    }

    public final MethodRefBuilder<T> setLogErrors(boolean logErrors) {
        this.logErrors = logErrors;
        return this;
    }
}
