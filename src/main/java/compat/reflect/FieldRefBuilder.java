/*
 * Wraps one declared instance field of a target class, found by name on first use and cached, and
 * reads or writes it on given objects. Failures are swallowed: reads return the configured default
 * and writes do nothing. Stack traces print only when logErrors is set.
 */
package compat.reflect;

import java.lang.reflect.Field;

public class FieldRefBuilder<T> extends ReflectBase<T> {
    private String fieldName;
    private Field field;

    /**
     * Lookup errors leave field null, so later calls try again. getDeclaredField searches only the
     * target class itself, not its superclasses.
     */
    private FieldRefBuilder<T> resolveField() {
        if (field != null) return this;
        try {
            field = getDeclaredField(fieldName);
        } catch (Exception e) {
        }
        return this;
    }

    public Field getField() {
        return resolveField().field;
    }

    /**
     * With no target class set, the object's runtime class is used and kept for later calls, so
     * the first object decides which class is searched. A null object then ends in the default
     * value.
     */
    public final T get(Object object) {
        try {
            if (targetClass == null) {
                targetClass = object.getClass();
            }
            return (T) resolveField().field.get(object);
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

    public final FieldRefBuilder<T> setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public final FieldRefBuilder<T> setDefaultValue(T defaultValue) {
        this.value = defaultValue;
        return this;
    }

    public final FieldRefBuilder<T> setFieldName(String fieldName) {
        this.fieldName = fieldName;
        return this;
    }

    /**
     * Follows the same target-class rule as get; a failed write leaves the object unchanged.
     */
    public final void set(Object object, T value) {
        try {
            if (targetClass == null) {
                targetClass = object.getClass();
            }
            resolveField().field.set(object, value);
        } catch (Exception e) {
            if (logErrors) {
                e.printStackTrace();
            }
        }
    }

    public final FieldRefBuilder<T> setLogErrors(boolean logErrors) {
        this.logErrors = logErrors;
        return this;
    }
}
