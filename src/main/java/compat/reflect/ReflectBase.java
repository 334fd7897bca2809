/*
 * Holds the state and lookup helpers shared by the reflection builders: a target class, a default
 * value returned on failure, and a logging flag. Method, field and constructor lookups go through
 * cached Method handles for the getDeclared* methods of Class. Each member found is made
 * accessible before it is returned. Lookup failures come back as null rather than as exceptions.
 */
package compat.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectBase<T> {
    private static final String TAG = "c";
    public static Method getDeclaredMethodMethod;
    public static Method getDeclaredMethodsMethod;
    public static Method getDeclaredFieldMethod;
    public static Method getDeclaredFieldsMethod;
    public static Method getDeclaredConstructorMethod;
    public static Method getDeclaredConstructorsMethod;
    /**
     * The default returned by subclass reads and invocations when they fail; each builder sets it
     * through setDefaultValue.
     */
    public T value;
    /**
     * The class searched by every lookup. FieldRefBuilder and MethodRefBuilder fill it from the
     * first object they receive when it is left null.
     */
    public Class targetClass;
    public boolean forceAccessible = true;
    public boolean logErrors = true;

    // The lookup methods of Class are themselves called through reflection
    static {
        // If one lookup is missing, that handle and the ones after it stay null, and the helpers
        // below that use them fail into their catch blocks and return null.
        try {
            getDeclaredMethodMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            getDeclaredMethodsMethod = Class.class.getDeclaredMethod("getDeclaredMethods");
            getDeclaredFieldMethod = Class.class.getDeclaredMethod("getDeclaredField", String.class);
            getDeclaredFieldsMethod = Class.class.getDeclaredMethod("getDeclaredFields");
            getDeclaredConstructorMethod = Class.class.getDeclaredMethod("getDeclaredConstructor", Class[].class);
            getDeclaredConstructorsMethod = Class.class.getDeclaredMethod("getDeclaredConstructors");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public static final Class forName(String className) {
        return forNameLogged(className, false);
    }

    /**
     * When canBeNull is true the failure is printed; in either case null is returned.
     */
    public static final Class forNameLogged(String className, boolean canBeNull) {
        try {
            return Class.class.getClassLoader().loadClass(className);
        } catch (Exception e) {
            if (canBeNull) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * A null lookup result makes setAccessible throw, which is caught, so null comes back.
     */
    public Field findField(String name) {
        try {
            Field field = getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The array of parameter types is wrapped in an Object[] so that it reaches
     * getDeclaredConstructor as one argument instead of being spread. With no parameter types, a
     * single null is passed as that argument.
     */
    public Constructor getConstructor(Class[] paramTypes) {
        try {
            Class clazz = targetClass;
            Constructor constructor = paramTypes == null || paramTypes.length == 0
                    ? (Constructor) getDeclaredConstructorMethod.invoke(clazz, new Object[]{null})
                    : (Constructor) getDeclaredConstructorMethod.invoke(clazz, new Object[]{paramTypes});
            if (constructor != null) {
                constructor.setAccessible(true);
            }
            return constructor;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Every constructor is made accessible; a failure returns null, not an empty array.
     */
    public Constructor[] getConstructors() {
        try {
            Constructor[] constructors = (Constructor[]) getDeclaredConstructorsMethod.invoke(targetClass);
            for (final Constructor constructor : constructors) {
                constructor.setAccessible(true);
            }
            return constructors;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only fields declared by targetClass itself are found; a missing field or a null targetClass
     * gives null.
     */
    public Field getDeclaredField(String name) {
        try {
            Field field = (Field) getDeclaredFieldMethod.invoke(targetClass, name);
            if (field != null) {
                field.setAccessible(true);
            }
            return field;
        } catch (Exception e) {
            return null;
        }
    }

    public Field[] getDeclaredFields() {
        try {
            Field[] fields = (Field[]) getDeclaredFieldsMethod.invoke(targetClass);
            for (final Field field : fields) {
                field.setAccessible(true);
            }
            return fields;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * With no parameter types, null is passed as the Class[] argument of getDeclaredMethod.
     * Otherwise paramTypes, being a Class[], goes in as that single argument.
     */
    public Method getDeclaredMethod(String name, Class[] paramTypes) {
        try {
            Method method = paramTypes == null || paramTypes.length == 0
                    ? (Method) getDeclaredMethodMethod.invoke(targetClass, name, null)
                    : (Method) getDeclaredMethodMethod.invoke(targetClass, name, paramTypes);
            if (method != null) {
                method.setAccessible(true);
            }
            return method;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null on failure, and MethodRefBuilder checks for that null before it scans the
     * methods by name.
     */
    public Method[] getDeclaredMethods() {
        try {
            Method[] methods = (Method[]) getDeclaredMethodsMethod.invoke(targetClass);
            for (final Method method : methods) {
                method.setAccessible(true);
            }
            return methods;
        } catch (Exception e) {
            return null;
        }
    }
}
