/*
 * Wraps Java reflection so callers can read and write fields, call methods and build objects by
 * name, including non-public members. Instance lookups (findField, findMethod) start at the
 * object's runtime class and walk up its superclasses, stopping before Object. The static helpers
 * look only at members declared on one class, loaded with Class.forName or with a supplied
 * ClassLoader. Many helpers catch failures, pass them to LogFacade.impl.logError and return null
 * or false; getStaticFieldQuietly and callStaticMethodOrNull return null without logging. The
 * instance helpers throw IllegalArgumentException when the member is missing, and copyField chains
 * getFieldValue into setField.
 */
package app.interrupt;


import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;

import app.device.LogFacade;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Kotlin metadata that Kotlin tooling reads to see this class with its Kotlin signatures; Java
 * callers are unaffected by it.
 */
@Metadata(bv = {}, d1 = "", d2 = {"LOooOOoo/o0OoOo0;",
        "", "Ljava/lang/Class;", "clazz", "", "index", "", "T", "object", "", "methodName", "", "parameterTypes",
        "Ljava/lang/reflect/Method;",
        "(Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/Class;)Ljava/lang/reflect/Method;",
        "Ljava/lang/reflect/Field;", "field", "", "filedName", "parameters",
        "(Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/Class;[Ljava/lang/Object;)Ljava/lang/Object;", "",
        "cls", "pts", "ps", "(Ljava/lang/String;[Ljava/lang/Class;[Ljava/lang/Object;)Ljava/lang/Object;", "fieldName",
        "value", "", "sClassName", "targetClass", "obj", "Ljava/lang/ClassLoader;", "classLoader", "", "new",
        "old", "f", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
public final class ReflectionUtils {
    // Single shared instance, needed because copyField is an instance method and copyField$default
    // receives its receiver explicitly.
    @NotNull
    public static final ReflectionUtils INSTANCE = new ReflectionUtils();

    @JvmStatic
    @NotNull
    public static final <T> Class<?> getSuperclassTypeArgument(@NotNull Class<?> cls) {
        // The Kotlin null check throws before any reflection runs when a parameter declared
        // non-null arrives null; the same guard opens most methods below.
        Intrinsics.checkNotNullParameter(cls, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Shortcut for the first type argument; every fallback case of getSuperclassTypeArgumentAt
        // applies unchanged.
        return getSuperclassTypeArgumentAt(cls, 0);
    }

    @JvmStatic
    @NotNull
    public static final Class<?> getSuperclassTypeArgumentAt(@NotNull Class<?> cls, int index) {
        Intrinsics.checkNotNullParameter(cls, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the direct superclass is inspected, so type arguments bound further up the
        // hierarchy are not seen.
        Type genericSuperclass = cls.getGenericSuperclass();
        ParameterizedType parameterizedType = genericSuperclass instanceof ParameterizedType ? (ParameterizedType) genericSuperclass : null;
        if (parameterizedType == null) {
            // A raw or non-generic superclass gives Object.class rather than null, so callers
            // never have to check for null.
            return Object.class;
        }
        Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
        // Out-of-range indexes, negative ones included, fall back to Object.class instead of
        // throwing ArrayIndexOutOfBoundsException.
        if (index >= actualTypeArguments.length || index < 0) {
            return Object.class;
        }
        // For a class extending Base<String, List<Integer>>, index 0 gives String.class, while
        // index 1 is a ParameterizedType rather than a Class and so yields Object.class; type
        // variables and wildcards fall back the same way.
        return !(actualTypeArguments[index] instanceof Class) ? Object.class : (Class<?>) actualTypeArguments[index];
    }

    @JvmStatic
    @Nullable
    public static final Object callStaticMethod(@NotNull Class<?> cls, @NotNull String methodName) {
        Intrinsics.checkNotNullParameter(cls, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(methodName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // Only a no-argument method declared directly on cls is found; inherited methods raise
            // NoSuchMethodException and end in the catch.
            Method declaredMethod = cls.getDeclaredMethod(methodName, new Class[0]);
            declaredMethod.setAccessible(true);
            // A void method and a method returning null both give null here, which callers cannot
            // tell apart from the failure result.
            return declaredMethod.invoke(null, new Object[0]);
        } catch (Exception e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    @JvmStatic
    @Nullable
    public static final Object callStaticMethodByName(@NotNull ClassLoader classLoader, @NotNull String className, @NotNull String methodName) {
        Intrinsics.checkNotNullParameter(classLoader, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(className, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(methodName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // loadClass resolves the name through the given loader rather than the one that loaded
            // this class.
            Method declaredMethod = classLoader.loadClass(className).getDeclaredMethod(methodName, new Class[0]);
            declaredMethod.setAccessible(true);
            return declaredMethod.invoke(null, new Object[0]);
        } catch (Exception e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    // Unlike the static helpers, this one lets InvocationTargetException from the called method
    // reach the caller.
    @JvmStatic
    @Nullable
    public static final Object invokeMethod(@Nullable Object target, @NotNull String methodName, @NotNull Class<?>[] parameterTypes, @NotNull Object[] args)
            throws InvocationTargetException {
        Method method;
        Intrinsics.checkNotNullParameter(methodName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(parameterTypes, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(args, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null target leaves method null and therefore ends in the IllegalArgumentException
        // below.
        if (target != null) {
            method = findMethod(target, methodName, parameterTypes);
        } else {
            method = null;
        }
        if (method == null) {
            StringBuilder sb = new StringBuilder();
            // The message combines decoded text, the method name and the target's toString, closed
            // with a bracket.
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}, sb, methodName).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(target).append(']').toString();
            throw new IllegalArgumentException(message);
        }
        method.setAccessible(true);
        try {
            // The args array is copied before the call so the caller's array is not passed through
            // directly; wrong argument types make invoke throw IllegalArgumentException, which is
            // not caught.
            return method.invoke(target, Arrays.copyOf(args, args.length));
        } catch (IllegalAccessException e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    @JvmStatic
    @Nullable
    public static final Object callStaticMethodOfClass(@NotNull String className, @NotNull String methodName) {
        Intrinsics.checkNotNullParameter(className, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(methodName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // Class.forName uses the loader of this class and initialises the loaded class,
            // running its static initialisers.
            Class<?> cls = Class.forName(className);
            Intrinsics.checkNotNullExpressionValue(cls, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // callStaticMethod already logs its own failures, so the catch below mainly sees
            // class-loading failures.
            return callStaticMethod(cls, methodName);
        } catch (Exception e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    @JvmStatic
    @Nullable
    public static final Object createInstance(@NotNull String className, @NotNull Class<?>[] parameterTypes, @NotNull Object[] args)
            throws InvocationTargetException {
        // Undeclared checked exceptions are passed on unchanged
        try {
            // Everything in this block, null checks included, is rethrown through sneakyThrow
            // without being wrapped.
            Intrinsics.checkNotNullParameter(className, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(parameterTypes, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(args, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Class<?> cls = Class.forName(className);
            // Only a constructor declared on the class itself whose parameter list exactly matches
            // parameterTypes is used.
            Constructor<?> constructor = cls.getDeclaredConstructor(Arrays.copyOf(parameterTypes, parameterTypes.length));
            constructor.setAccessible(true);
            try {
                return constructor.newInstance(Arrays.copyOf(args, args.length));
            } catch (IllegalAccessException e) {
                LogFacade.impl.logError(e);
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @JvmStatic
    @Nullable
    public static final Field findField(@NotNull Object target, @Nullable String fieldName) {
        Intrinsics.checkNotNullParameter(target, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> cls = target.getClass();
        // The walk stops before Object, so for a plain Object target the loop never runs and the
        // result is null.
        while (!Intrinsics.areEqual(cls, Object.class)) {
            try {
                // getDeclaredField sees private fields as well, so the nearest declaration wins
                // and a subclass field hides a superclass field of the same name.
                return cls.getDeclaredField(fieldName);
            } catch (NoSuchFieldException unused) {
                // Advances one level up after a miss; the loop ends once the superclass is Object.
                cls = cls.getSuperclass();
                Intrinsics.checkNotNullExpressionValue(cls, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    @JvmStatic
    @Nullable
    public static final Method findMethod(@NotNull Object target, @Nullable String methodName, @NotNull Class<?>[] parameterTypes) {
        Intrinsics.checkNotNullParameter(target, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(parameterTypes, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> cls = target.getClass();
        // Methods only declared on Object, such as an un-overridden hashCode, are never found
        // because the walk stops before Object.
        while (!Intrinsics.areEqual(cls, Object.class)) {
            try {
                // Matching needs the exact parameter types; a subtype in parameterTypes does not
                // match a supertype parameter.
                return cls.getDeclaredMethod(methodName, Arrays.copyOf(parameterTypes, parameterTypes.length));
            } catch (NoSuchMethodException unused) {
                cls = cls.getSuperclass();
                Intrinsics.checkNotNullExpressionValue(cls, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    // Kotlin default-argument bridge: when mask bit 4 is set the third argument counts as omitted
    // and the default shown here replaces fieldName; marker is not read.
    public static void copyField$default(ReflectionUtils reflectionUtils, Object target, Object source, String fieldName, int defaultsMask, Object marker) {
        reflectionUtils.copyField(target, source, (defaultsMask & 4) != 0 ? "" : fieldName);
    }

    @JvmStatic
    public static final void setStaticField(@Nullable Class<?> cls, @NotNull String fieldName, @Nullable Object value) {
        Intrinsics.checkNotNullParameter(fieldName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null class is ignored silently, without logging.
        if (cls == null) {
            return;
        }
        try {
            // Only fields declared on cls itself are considered, not inherited ones.
            Field declaredField = cls.getDeclaredField(fieldName);
            Intrinsics.checkNotNullExpressionValue(declaredField, StringDecoder.decode(new byte[]{}, new byte[]{}));
            makeAccessible(declaredField);
            declaredField.set(null, value);
        } catch (Exception e) {
            LogFacade.impl.logError(e);
        }
    }

    @JvmStatic
    public static final void setField(@NotNull Object target, @NotNull String fieldName, @Nullable Object value) {
        Intrinsics.checkNotNullParameter(target, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(fieldName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Resolves the field through the superclass walk, so inherited private fields are writable
        // too.
        Field findField = findField(target, fieldName);
        if (findField == null) {
            StringBuilder sb = new StringBuilder();
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}, sb, fieldName).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(target).append(']').toString();
            // A missing field is reported by exception rather than logged, unlike setStaticField.
            throw new IllegalArgumentException(message);
        }
        makeAccessible(findField);
        try {
            // A value of an incompatible type makes set throw IllegalArgumentException, which
            // propagates because only IllegalAccessException is caught here.
            findField.set(target, value);
        } catch (IllegalAccessException e) {
            LogFacade.impl.logError(e);
        }
    }

    @JvmStatic
    public static final void setStaticFieldByName(@NotNull String className, @NotNull String fieldName, @Nullable Object value) {
        Intrinsics.checkNotNullParameter(className, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(fieldName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // Class-loading failures are logged here, and setStaticField logs its own failures, so
            // nothing escapes.
            setStaticField(Class.forName(className), fieldName, value);
        } catch (Exception e) {
            LogFacade.impl.logError(e);
        }
    }

    @JvmStatic
    public static final void makeAccessible(@NotNull Field field) {
        Intrinsics.checkNotNullParameter(field, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int modifiers = field.getModifiers();
        // Accessibility is forced when the field or its declaring class is not public, or when the
        // field is final, so an instance final field can still be written by setField; a public
        // non-final field in a public class is left as is.
        if (!Modifier.isPublic(modifiers) || !Modifier.isPublic(field.getDeclaringClass().getModifiers()) || Modifier.isFinal(modifiers)) {
            field.setAccessible(true);
        }
    }

    @JvmStatic
    public static final boolean isInstanceOf(@NotNull String className, @Nullable Object target) {
        Intrinsics.checkNotNullParameter(className, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // isInstance gives false for a null target, and a class that cannot be loaded also
            // gives false after logging.
            return Class.forName(className).isInstance(target);
        } catch (Exception e) {
            LogFacade.impl.logError(e);
            return false;
        }
    }

    @JvmStatic
    @Nullable
    public static final Object getStaticField(@Nullable Class<?> cls, @NotNull String fieldName) {
        Field field;
        Intrinsics.checkNotNullParameter(fieldName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // A null class yields null; the two null checks below keep the field lookup and the
            // read in the same order.
            if (cls == null) {
                field = null;
            } else {
                field = cls.getDeclaredField(fieldName);
            }
            if (field != null) {
                makeAccessible(field);
            }
            if (field != null) {
                // A null result cannot be told apart from a static field that holds null.
                return field.get(null);
            }
            return null;
        } catch (Exception e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    @JvmStatic
    @Nullable
    public static final Object callStaticMethodOrNull(@NotNull ClassLoader classLoader, @NotNull String className, @NotNull String methodName) {
        Intrinsics.checkNotNullParameter(classLoader, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(className, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(methodName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // Same lookup as callStaticMethodByName, but every failure maps to null with nothing
            // logged.
            Method declaredMethod = classLoader.loadClass(className).getDeclaredMethod(methodName, new Class[0]);
            declaredMethod.setAccessible(true);
            return declaredMethod.invoke(null, new Object[0]);
        } catch (Exception unused) {
            return null;
        }
    }

    @JvmStatic
    @Nullable
    public static final Object getFieldValue(@NotNull Object target, @NotNull String fieldName) {
        Intrinsics.checkNotNullParameter(target, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(fieldName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Uses the same hierarchy walk as setField, so reads and writes resolve the same field for
        // a given class.
        Field findField = findField(target, fieldName);
        if (findField == null) {
            StringBuilder sb = new StringBuilder();
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}, sb, fieldName).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(target).append(']').toString();
            throw new IllegalArgumentException(message);
        }
        makeAccessible(findField);
        try {
            return findField.get(target);
        } catch (IllegalAccessException e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    @JvmStatic
    @Nullable
    public static final Object getStaticFieldByName(@NotNull String className, @NotNull String fieldName) {
        Intrinsics.checkNotNullParameter(className, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(fieldName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // Only a field declared on the named class is read; forName also runs that class's
            // static initialiser first.
            Field declaredField = Class.forName(className).getDeclaredField(fieldName);
            Intrinsics.checkNotNullExpressionValue(declaredField, StringDecoder.decode(new byte[]{}, new byte[]{}));
            makeAccessible(declaredField);
            return declaredField.get(null);
        } catch (Exception e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    @JvmStatic
    @Nullable
    public static final Object getStaticFieldQuietly(@Nullable Class<?> cls, @NotNull String fieldName) {
        Field field;
        Intrinsics.checkNotNullParameter(fieldName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            if (cls == null) {
                field = null;
            } else {
                // Same steps as getStaticField, but exceptions are dropped without logging.
                field = cls.getDeclaredField(fieldName);
            }
            if (field != null) {
                makeAccessible(field);
            }
            if (field != null) {
                return field.get(null);
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    @JvmStatic
    @Nullable
    public static final Object invokeNoArgMethod(@Nullable Object target, @NotNull String methodName) throws InvocationTargetException {
        Intrinsics.checkNotNullParameter(methodName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passes empty type and argument arrays, so only a parameterless method matches, and a
        // null target still throws IllegalArgumentException.
        return invokeMethod(target, methodName, new Class[0], new Object[0]);
    }

    public final void copyField(@NotNull Object target, @NotNull Object source, @NotNull String fieldName) {
        Intrinsics.checkNotNullParameter(target, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(source, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(fieldName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The field is looked up separately in source and target, so they may be unrelated
            // classes sharing a field name; a missing field on either side ends in the catch and
            // leaves target unchanged.
            setField(target, fieldName, getFieldValue(source, fieldName));
        } catch (Exception e) {
            LogFacade.impl.logError(e);
        }
    }

    // Throws the given throwable without the compiler requiring it to be declared
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the original throwable is
        // thrown as is; because T is inferred as an unchecked type at the call site, callers need
        // not declare it, and the RuntimeException return type only lets callers write throw in
        // front of the call.
        throw (T) thrown;
    }
}
