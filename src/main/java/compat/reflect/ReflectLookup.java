/*
 * Static reflection helpers: load classes by name through this class's own loader, copy field
 * values between objects, gather interfaces along a class chain, find and invoke methods, and put
 * the same loader on Intent extras and Bundles. Most helpers return null or false on bad input
 * instead of throwing.
 */
package compat.reflect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;

public class ReflectLookup {
    /**
     * Used for every class load here and installed on Intents and Bundles.
     */
    private static final ClassLoader classLoader = ReflectLookup.class.getClassLoader();

    /**
     * Copies only fields declared by clazz, not inherited ones. A field that fails to copy is
     * printed and skipped while the rest still copy.
     */
    public static final void copyFields(Object source, Object target, Class clazz) {
        if (source == null || target == null || clazz == null) return;
        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);
            try {
                field.set(target, field.get(source));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The set drops duplicates, so an interface listed by several classes in the chain appears
     * once. Interfaces extended by other interfaces are not added.
     */
    public static final Class[] getAllInterfaces(Class clazz) {
        HashSet<Class> hashSet = new HashSet<>();
        collectInterfaces(clazz, hashSet);
        return hashSet.toArray(new Class[0]);
    }

    public static final void collectInterfaces(Class clazz, HashSet<Class> hashSet) {
        hashSet.addAll(Arrays.asList(clazz.getInterfaces()));
        Class superClass = clazz.getSuperclass();
        if (superClass != null) {
            collectInterfaces(superClass, hashSet);
        }
    }

    /**
     * Returns the first declared method with that name and ignores parameter types, so with
     * overloads the result depends on the array order.
     */
    public static final Method findDeclaredMethod(Class clazz, String methodName) {
        if (clazz == null || TextUtils.isEmpty(methodName)) return null;
        Method[] declaredMethods = clazz.getDeclaredMethods();
        for (final Method method : declaredMethods) {
            if (method.getName().equals(methodName)) return method;
        }
        return null;
    }

    /**
     * Any failure, including an exception thrown by the method itself, yields null, the same as a
     * method that returns null.
     */
    public static final Object invokeMethod(Object object, Method method, Object[] objects) {
        try {
            return method.invoke(object, objects);
        } catch (Exception exception) {
            return null;
        }
    }

    public static final boolean isAssignable(Class clazz, Class target) {
        if (clazz == null || target == null) return false;
        return target.isAssignableFrom(clazz);
    }

    public static final boolean isInstanceOf(Object object, Class targetClass) {
        if (object == null || targetClass == null) return false;
        return targetClass.isInstance(object);
    }

    /**
     * Failures are silent and give null; loadClassLogged with true prints them.
     */
    public static final Class loadClass(String className) {
        return loadClassLogged(className, false);
    }

    public static final Class loadClassLogged(String className, boolean canBeNull) {
        return loadClassFrom(className, canBeNull, classLoader);
    }

    public static final Class loadClassFrom(String className, boolean canBeNull, ClassLoader classLoader) {
        try {
            return classLoader.loadClass(className);
        } catch (Exception e) {
            if (canBeNull) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * The loader is set only when the intent already carries extras.
     */
    public static final void setIntentClassLoader(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            intent.setExtrasClassLoader(classLoader);
        }
    }

    public static final void setBundleClassLoader(Bundle bundle) {
        if (bundle == null) return;
        bundle.setClassLoader(classLoader);
    }
}
