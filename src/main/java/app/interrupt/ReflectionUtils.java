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
    @NotNull
    public static final ReflectionUtils INSTANCE = new ReflectionUtils();

    @JvmStatic
    @NotNull
    public static final <T> Class<?> getSuperclassTypeArgument(@NotNull Class<?> cls) {
        Intrinsics.checkNotNullParameter(cls, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return getSuperclassTypeArgumentAt(cls, 0);
    }

    @JvmStatic
    @NotNull
    public static final Class<?> getSuperclassTypeArgumentAt(@NotNull Class<?> cls, int i) {
        Intrinsics.checkNotNullParameter(cls, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Type genericSuperclass = cls.getGenericSuperclass();
        ParameterizedType parameterizedType = genericSuperclass instanceof ParameterizedType ? (ParameterizedType) genericSuperclass : null;
        if (parameterizedType == null) {
            return Object.class;
        }
        Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
        if (i >= actualTypeArguments.length || i < 0) {
            return Object.class;
        }
        Class<?> cls2 = !(actualTypeArguments[i] instanceof Class) ? Object.class : (Class<?>) actualTypeArguments[i];
        return cls2;
    }

    @JvmStatic
    @Nullable
    public static final Object callStaticMethod(@NotNull Class<?> cls, @NotNull String str) {
        Intrinsics.checkNotNullParameter(cls, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            Method declaredMethod = cls.getDeclaredMethod(str, new Class[0]);
            declaredMethod.setAccessible(true);
            return declaredMethod.invoke(null, new Object[0]);
        } catch (Exception e) {
            LogFacade.LogImpl logFacade = LogFacade.impl;
            logFacade.logError(e);
            return null;
        }
    }

    @JvmStatic
    @Nullable
    public static final Object callStaticMethodByName(@NotNull ClassLoader classLoader, @NotNull String cls, @NotNull String str) {
        Intrinsics.checkNotNullParameter(classLoader, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(cls, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            Method declaredMethod = classLoader.loadClass(cls).getDeclaredMethod(str, new Class[0]);
            declaredMethod.setAccessible(true);
            return declaredMethod.invoke(null, new Object[0]);
        } catch (Exception e) {
            LogFacade.LogImpl logFacade = LogFacade.impl;
            logFacade.logError(e);
            return null;
        }
    }

    @JvmStatic
    @Nullable
    public static final Object invokeMethod(@Nullable Object obj, @NotNull String str, @NotNull Class<?>[] clsArr, @NotNull Object[] objArr)
            throws InvocationTargetException {
        Method method;
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(clsArr, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(objArr, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (obj != null) {
            method = findMethod(obj, str, clsArr);
        } else {
            method = null;
        }
        if (method == null) {
            StringBuilder sb = new StringBuilder();
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}, sb, str).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(obj).append(']').toString();
            IllegalArgumentException message2 = new IllegalArgumentException(message);
            throw message2;
        }
        method.setAccessible(true);
        try {
            return method.invoke(obj, Arrays.copyOf(objArr, objArr.length));
        } catch (IllegalAccessException e) {
            LogFacade.LogImpl logFacade = LogFacade.impl;
            logFacade.logError(e);
            return null;
        }
    }

    @JvmStatic
    @Nullable
    public static final Object callStaticMethodOfClass(@NotNull String str, @NotNull String str2) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            Class<?> cls = Class.forName(str);
            Intrinsics.checkNotNullExpressionValue(cls, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return callStaticMethod(cls, str2);
        } catch (Exception e) {
            LogFacade.LogImpl logFacade = LogFacade.impl;
            logFacade.logError(e);
            return null;
        }
    }

    @JvmStatic
    @Nullable
    public static final Object createInstance(@NotNull String str, @NotNull Class<?>[] clsArr, @NotNull Object[] objArr)
            throws InvocationTargetException {
        // Undeclared checked exceptions are passed on unchanged
        try {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(clsArr, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(objArr, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Class<?> cls = Class.forName(str);
            Constructor<?> declaredConstructor2 = cls.getDeclaredConstructor(Arrays.copyOf(clsArr, clsArr.length));
            declaredConstructor2.setAccessible(true);
            try {
                return declaredConstructor2.newInstance(Arrays.copyOf(objArr, objArr.length));
            } catch (IllegalAccessException e) {
                LogFacade.LogImpl logFacade = LogFacade.impl;
                logFacade.logError(e);
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @JvmStatic
    @Nullable
    public static final Field findField(@NotNull Object obj, @Nullable String str) {
        Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> cls = obj.getClass();
        while (!Intrinsics.areEqual(cls, Object.class)) {
            try {
                return cls.getDeclaredField(str);
            } catch (NoSuchFieldException unused) {
                cls = cls.getSuperclass();
                Intrinsics.checkNotNullExpressionValue(cls, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    @JvmStatic
    @Nullable
    public static final Method findMethod(@NotNull Object obj, @Nullable String str, @NotNull Class<?>[] clsArr) {
        Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(clsArr, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> cls = obj.getClass();
        while (!Intrinsics.areEqual(cls, Object.class)) {
            try {
                return cls.getDeclaredMethod(str, Arrays.copyOf(clsArr, clsArr.length));
            } catch (NoSuchMethodException unused) {
                cls = cls.getSuperclass();
                Intrinsics.checkNotNullExpressionValue(cls, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    public static void copyField$default(ReflectionUtils reflectionUtils, Object obj, Object obj2, String str, int i, Object obj3) {
        reflectionUtils.copyField(obj, obj2, (i & 4) != 0 ? "" : str);
    }

    @JvmStatic
    public static final void setStaticField(@Nullable Class<?> cls, @NotNull String str, @Nullable Object obj) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cls == null) {
            return;
        }
        try {
            Field declaredField = cls.getDeclaredField(str);
            Intrinsics.checkNotNullExpressionValue(declaredField, StringDecoder.decode(new byte[]{}, new byte[]{}));
            makeAccessible(declaredField);
            declaredField.set(null, obj);
        } catch (Exception e) {
            LogFacade.LogImpl logFacade = LogFacade.impl;
            logFacade.logError(e);
        }
    }

    @JvmStatic
    public static final void setField(@NotNull Object obj, @NotNull String str, @Nullable Object obj2) {
        Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Field findField = findField(obj, str);
        if (findField == null) {
            StringBuilder sb = new StringBuilder();
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}, sb, str).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(obj).append(']').toString();
            IllegalArgumentException message2 = new IllegalArgumentException(message);
            throw message2;
        }
        makeAccessible(findField);
        try {
            findField.set(obj, obj2);
        } catch (IllegalAccessException e) {
            LogFacade.LogImpl logFacade = LogFacade.impl;
            logFacade.logError(e);
        }
    }

    @JvmStatic
    public static final void setStaticFieldByName(@NotNull String str, @NotNull String str2, @Nullable Object obj) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            setStaticField(Class.forName(str), str2, obj);
        } catch (Exception e) {
            LogFacade.LogImpl logFacade = LogFacade.impl;
            logFacade.logError(e);
        }
    }

    @JvmStatic
    public static final void makeAccessible(@NotNull Field field) {
        Intrinsics.checkNotNullParameter(field, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int modifiers = field.getModifiers();
        if (!Modifier.isPublic(modifiers) || Modifier.isFinal(modifiers)) {
            field.setAccessible(true);
        }
    }

    @JvmStatic
    public static final boolean isInstanceOf(@NotNull String str, @Nullable Object obj) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            return Class.forName(str).isInstance(obj);
        } catch (Exception e) {
            LogFacade.LogImpl logFacade = LogFacade.impl;
            logFacade.logError(e);
            return false;
        }
    }

    @JvmStatic
    @Nullable
    public static final Object getStaticField(@Nullable Class<?> cls, @NotNull String str) {
        Field field;
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            if (cls == null) {
                field = null;
            } else {
                field = cls.getDeclaredField(str);
            }
            if (field != null) {
                makeAccessible(field);
            }
            if (field != null) {
                return field.get(null);
            }
            return null;
        } catch (Exception e) {
            LogFacade.LogImpl logFacade = LogFacade.impl;
            logFacade.logError(e);
            return null;
        }
    }

    @JvmStatic
    @Nullable
    public static final Object callStaticMethodOrNull(@NotNull ClassLoader classLoader, @NotNull String str, @NotNull String str2) {
        Intrinsics.checkNotNullParameter(classLoader, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            Method declaredMethod = classLoader.loadClass(str).getDeclaredMethod(str2, new Class[0]);
            declaredMethod.setAccessible(true);
            return declaredMethod.invoke(null, new Object[0]);
        } catch (Exception unused) {
            return null;
        }
    }

    @JvmStatic
    @Nullable
    public static final Object getFieldValue(@NotNull Object obj, @NotNull String str) {
        Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Field findField = findField(obj, str);
        if (findField == null) {
            StringBuilder sb = new StringBuilder();
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}, sb, str).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(obj).append(']').toString();
            IllegalArgumentException message2 = new IllegalArgumentException(message);
            throw message2;
        }
        makeAccessible(findField);
        try {
            return findField.get(obj);
        } catch (IllegalAccessException e) {
            LogFacade.LogImpl logFacade = LogFacade.impl;
            logFacade.logError(e);
            return null;
        }
    }

    @JvmStatic
    @Nullable
    public static final Object getStaticFieldByName(@NotNull String str, @NotNull String str2) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            Field declaredField = Class.forName(str).getDeclaredField(str2);
            Intrinsics.checkNotNullExpressionValue(declaredField, StringDecoder.decode(new byte[]{}, new byte[]{}));
            makeAccessible(declaredField);
            return declaredField.get(null);
        } catch (Exception e) {
            LogFacade.LogImpl logFacade = LogFacade.impl;
            logFacade.logError(e);
            return null;
        }
    }

    @JvmStatic
    @Nullable
    public static final Object getStaticFieldQuietly(@Nullable Class<?> cls, @NotNull String str) {
        Field field;
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            if (cls == null) {
                field = null;
            } else {
                field = cls.getDeclaredField(str);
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
    public static final Object invokeNoArgMethod(@Nullable Object obj, @NotNull String str) throws InvocationTargetException {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return invokeMethod(obj, str, new Class[0], new Object[0]);
    }

    public final void copyField(@NotNull Object obj, @NotNull Object obj2, @NotNull String str) {
        Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(obj2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            setField(obj, str, getFieldValue(obj2, str));
        } catch (Exception e) {
            LogFacade.LogImpl logFacade = LogFacade.impl;
            logFacade.logError(e);
        }
    }

    // Throws the given throwable without the compiler requiring it to be declared
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
