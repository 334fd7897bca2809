/*
 * Calls methods by name through reflection, in two families. invokeStatic and invokeInstance need
 * an exact public signature that is reachable through a public class, interface or superclass. The
 * invokeAny variants fall back to the closest assignable overload, ranked by ReflectUtils
 * distances. The varargs forms take parameter types from the arguments' runtime classes and
 * delegate to the WithTypes forms. Those forms turn null arrays into empty ones and throw
 * NoSuchMethodException, naming the method and class, when lookup yields null. Exceptions thrown
 * by the target method arrive wrapped in InvocationTargetException, as Method.invoke does.
 */
package reflect;


import strings.StringDecoder;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.ClassUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class MethodInvoker {
    public static Object invokeStatic(Class<?> targetClass, String methodName, Object... params) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // Types come from getClass, so a null argument throws NullPointerException. Primitives
        // arrive boxed: passing 5 gives Integer.class, and the exact getMethod lookup then misses
        // a method declared as foo(int). invokeAny can still match it through autoboxing.
        Object[] safeParams = params == null ? ArrayUtils.EMPTY_OBJECT_ARRAY : params;
        Class<?>[] paramTypes = new Class[safeParams.length];
        for (int i = 0; i < safeParams.length; i++) {
            paramTypes[i] = safeParams[i].getClass();
        }
        return invokeStaticWithTypes(targetClass, methodName, safeParams, paramTypes);
    }

    public static Object invokeStaticWithTypes(Class<?> targetClass, String methodName, Object[] params, Class<?>[] paramTypes) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Object[] safeParams = params == null ? ArrayUtils.EMPTY_OBJECT_ARRAY : params;
        Class<?>[] safeParamTypes = paramTypes == null ? ArrayUtils.EMPTY_CLASS_ARRAY : paramTypes;
        // A null result means no such public method, or one reachable only through non-public
        // types.
        Method method = findPublicMethod(targetClass, methodName, safeParamTypes);
        if (method == null) {
            throw new NoSuchMethodException(StringDecoder.decode(new byte[]{}, new byte[]{}, new StringBuilder(), methodName).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(targetClass.getName()).toString());
        }
        // The null receiver only works for static methods; Method.invoke throws
        // NullPointerException for an instance method.
        return method.invoke(null, safeParams);
    }

    public static Object invokeInstance(Object target, String methodName, Object... params) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Object[] safeParams = params == null ? ArrayUtils.EMPTY_OBJECT_ARRAY : params;
        Class<?>[] paramTypes = new Class[safeParams.length];
        for (int i = 0; i < safeParams.length; i++) {
            paramTypes[i] = safeParams[i].getClass();
        }
        return invokeInstanceWithTypes(target, methodName, safeParams, paramTypes);
    }

    public static Object invokeInstanceWithTypes(Object target, String methodName, Object[] params, Class<?>[] paramTypes) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Object[] safeParams = params == null ? ArrayUtils.EMPTY_OBJECT_ARRAY : params;
        Class<?>[] safeParamTypes = paramTypes == null ? ArrayUtils.EMPTY_CLASS_ARRAY : paramTypes;
        // Lookup uses the target's runtime class, so a null target throws NullPointerException,
        // and methods of the concrete subclass are visible.
        Method method = findPublicMethod(target.getClass(), methodName, safeParamTypes);
        if (method == null) {
            throw new NoSuchMethodException(StringDecoder.decode(new byte[]{}, new byte[]{}, new StringBuilder(), methodName).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(target.getClass().getName()).toString());
        }
        return method.invoke(target, safeParams);
    }

    public static Method findPublicMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        try {
            // getMethod sees public methods that are declared or inherited; a miss becomes null
            // rather than an exception.
            return resolveAccessibleMethod(clazz.getMethod(name, parameterTypes));
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    public static Method resolveAccessibleMethod(Method method) {
        // Non-public and synthetic methods are rejected outright.
        if (!ReflectUtils.isPublicMember(method)) {
            return null;
        }
        Class<?> clazz = method.getDeclaringClass();
        if (Modifier.isPublic(clazz.getModifiers())) {
            return method;
        }
        String name = method.getName();
        Class<?>[] parameterTypes = method.getParameterTypes();
        // The method is declared in a non-public class, so the same signature is looked up on a
        // public interface first and then on the nearest public superclass. Either can be invoked
        // without access checks blocking it.
        Method ifaceMethod = findInterfaceMethod(clazz, name, parameterTypes);
        if (ifaceMethod == null) {
            ifaceMethod = findSuperclassMethod(clazz, name, parameterTypes);
        }
        return ifaceMethod;
    }

    public static Method findInterfaceMethod(Class<?> clazz, String methodName, Class<?>... paramTypes) {
        Class<?> current = clazz;
        Method found = null;
        // Each class up the superclass chain is checked. For each of its public interfaces, the
        // interface's own declared methods are tried before recursing into that interface's
        // super-interfaces. Non-public interfaces are skipped.
        while (current != null) {
            Class<?>[] ifaces = current.getInterfaces();
            for (int i = 0; i < ifaces.length; i++) {
                if (Modifier.isPublic(ifaces[i].getModifiers())) {
                    try {
                        found = ifaces[i].getDeclaredMethod(methodName, paramTypes);
                    } catch (NoSuchMethodException e) {
                    }
                    if (found != null) {
                        break;
                    }
                    found = findInterfaceMethod(ifaces[i], methodName, paramTypes);
                    if (found != null) {
                        break;
                    }
                }
            }
            current = current.getSuperclass();
        }
        return found;
    }

    // Looks the method up only on the nearest public superclass.
    public static Method findSuperclassMethod(Class<?> clazz, String methodName, Class<?>... paramTypes) {
        Class<?> superCls = clazz.getSuperclass();
        while (superCls != null) {
            if (Modifier.isPublic(superCls.getModifiers())) {
                try {
                    // getMethod on that superclass also finds public methods it inherits,
                    // including those from its interfaces.
                    return superCls.getMethod(methodName, paramTypes);
                } catch (NoSuchMethodException e) {
                    return null;
                }
            }
            superCls = superCls.getSuperclass();
        }
        return null;
    }

    public static Object invokeAnyStatic(Class<?> clazz, String methodName, Object... params) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Object[] safeParams = params == null ? ArrayUtils.EMPTY_OBJECT_ARRAY : params;
        Class<?>[] paramTypes = new Class[safeParams.length];
        for (int i = 0; i < safeParams.length; i++) {
            paramTypes[i] = safeParams[i].getClass();
        }
        return invokeAnyStaticWithTypes(clazz, methodName, safeParams, paramTypes);
    }

    public static Object invokeAnyStaticWithTypes(Class<?> clazz, String methodName, Object[] params, Class<?>[] paramTypes) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Class<?>[] safeParamTypes = paramTypes == null ? ArrayUtils.EMPTY_CLASS_ARRAY : paramTypes;
        Object[] safeParams = params == null ? ArrayUtils.EMPTY_OBJECT_ARRAY : params;
        // The method found may declare wider or primitive parameters than the argument classes.
        // Method.invoke then unboxes and widens the arguments.
        Method method = findMethod(clazz, methodName, safeParamTypes);
        if (method == null) {
            throw new NoSuchMethodException(StringDecoder.decode(new byte[]{}, new byte[]{}, new StringBuilder(), methodName).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(clazz.getName()).toString());
        }
        return method.invoke(null, safeParams);
    }

    public static Object invokeAny(Object target, String methodName, Object... params) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Object[] safeParams = params == null ? ArrayUtils.EMPTY_OBJECT_ARRAY : params;
        Class<?>[] paramTypes = new Class[safeParams.length];
        for (int i = 0; i < safeParams.length; i++) {
            paramTypes[i] = safeParams[i].getClass();
        }
        return invokeAnyWithTypes(target, methodName, safeParams, paramTypes);
    }

    public static Object invokeAnyWithTypes(Object target, String methodName, Object[] params, Class<?>[] paramTypes) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Class<?>[] safeParamTypes = paramTypes == null ? ArrayUtils.EMPTY_CLASS_ARRAY : paramTypes;
        Object[] safeParams = params == null ? ArrayUtils.EMPTY_OBJECT_ARRAY : params;
        Method method = findMethod(target.getClass(), methodName, safeParamTypes);
        if (method == null) {
            throw new NoSuchMethodException(StringDecoder.decode(new byte[]{}, new byte[]{}, new StringBuilder(), methodName).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(target.getClass().getName()).toString());
        }
        return method.invoke(target, safeParams);
    }

    // Exact match first, otherwise the closest compatible public method.
    public static Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        try {
            // Exact signature first. makeAccessible only opens public members of package-private
            // classes.
            Method found = clazz.getMethod(name, parameterTypes);
            ReflectUtils.makeAccessible(found);
            return found;
        } catch (NoSuchMethodException e) {
            Method bestMatch = null;
            // The fallback scans every public method with this name whose parameters accept the
            // given types, with autoboxing allowed. It keeps the accessible one with the lowest
            // total distance. For an Integer argument, foo(int) scores 0.1 and foo(Object) scores
            // 2.0, so foo(int) wins. On a tie the earlier method in getMethods order is kept.
            for (Method m : clazz.getMethods()) {
                if (m.getName().equals(name) && ClassUtils.isAssignable(parameterTypes, m.getParameterTypes(), true)) {
                    Method candidate = resolveAccessibleMethod(m);
                    if (candidate != null && (bestMatch == null || ReflectUtils.compareMatches(candidate.getParameterTypes(), bestMatch.getParameterTypes(), parameterTypes) < 0)) {
                        bestMatch = candidate;
                    }
                }
            }
            if (bestMatch != null) {
                ReflectUtils.makeAccessible(bestMatch);
            }
            return bestMatch;
        }
    }
}
