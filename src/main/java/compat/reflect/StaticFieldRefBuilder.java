/*
 * Wraps one static field of a target class, resolved by name on first use and cached, and reads or
 * writes it with no instance. A failed read returns the configured default and a failed write does
 * nothing. Stack traces print only when logErrors is set.
 */
package compat.reflect;

import java.lang.reflect.Field;

public class StaticFieldRefBuilder<T> extends ReflectBase<T> {
    private String fieldName;
    private Field field;

    /**
     * Uses findField, so a missing field or a null targetClass leaves field null and the next call
     * tries again.
     */
    private StaticFieldRefBuilder<T> resolveField() {
        if (field != null) return this;
        field = findField(this.fieldName);
        return this;
    }

    /**
     * Unlike FieldRefBuilder, this class never takes targetClass from an object, so it must be set
     * before the first call.
     */
    public final T getStatic() {
        try {
            return (T) resolveField().field.get(null);
        } catch (Exception e) {
            if (logErrors) {
                e.printStackTrace();
            }
            return value;
        }
    }

    public final boolean exists() {
        return resolveField().field != null;
    }

    public final StaticFieldRefBuilder<T> setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public final StaticFieldRefBuilder<T> setDefaultValue(T defaultValue) {
        this.value = defaultValue;
        return this;
    }

    public final StaticFieldRefBuilder<T> setFieldName(String fieldName) {
        this.fieldName = fieldName;
        return this;
    }

    public final void setStatic(T value) {
        try {
            resolveField().field.set(null, value);
        } catch (Exception e) {
            if (logErrors) {
                e.printStackTrace();
            }
        }
    }

    public final StaticFieldRefBuilder<T> setLogErrors(boolean logErrors) {
        this.logErrors = logErrors;
        return this;
    }
}
