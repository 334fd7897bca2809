/*
 * Wraps one constructor of a target class, found by reflection on first use and cached. Callers
 * can then build instances and check whether the constructor exists without handling reflection
 * exceptions.
 */
package compat.reflect;

import java.lang.reflect.Constructor;

public class ConstructorRefBuilder<T> extends ReflectBase<T> {
    private Constructor constructor;
    private Class[] paramTypes;

    /**
     * Caches the first non-null lookup; a failed lookup stays null and is tried again on the next
     * call.
     */
    public ConstructorRefBuilder<T> resolveConstructor() {
        if (constructor != null) return this;
        constructor = getConstructor(paramTypes);
        return this;
    }

    /**
     * Returns null on any failure, not the configured default value. An empty or null argument
     * array calls the no-argument form.
     */
    public T newInstance(Object... objects) {
        try {
            return objects == null || objects.length == 0
                    ? (T) resolveConstructor().constructor.newInstance()
                    : (T) resolveConstructor().constructor.newInstance(objects);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean exists() {
        return resolveConstructor().constructor != null;
    }

    public ConstructorRefBuilder<T> setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public ConstructorRefBuilder<T> setParamTypes(Class... paramTypes) {
        this.paramTypes = paramTypes;
        return this;
    }

    public final ConstructorRefBuilder<T> setDefaultValue(T defaultValue) {
        this.value = defaultValue;
        return this;
    }

    public final ConstructorRefBuilder<T> setLogErrors(boolean logErrors) {
        this.logErrors = logErrors;
        return this;
    }
}
