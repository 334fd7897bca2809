package app.network;

import app.callback4.TypeVisitor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the type arguments a class gives its generic superclasses.
 */
public class ReflectionUtil {

    /**
     * Visits the type arguments of every generic superclass, from the class itself up.
     */
    public static void visitGenericTypes(Class<?> clazz, TypeVisitor visitor) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type type : ((ParameterizedType) superType).getActualTypeArguments()) {
                    visitor.visitType(type);
                }
            }
        }
    }

    /**
     * Visits the type arguments of the nearest generic superclass.
     */
    public static void findGenericType(Class<?> clazz, TypeVisitor visitor) {
        ParameterizedType superType = nearestGenericSuperclass(clazz);
        if (superType != null) {
            for (Type type : superType.getActualTypeArguments()) {
                visitor.visitType(type);
            }
        }
    }

    /**
     * The first type argument of the nearest generic superclass, or Object when there is none.
     */
    public static Type getGenericType(Class<?> clazz) {
        ParameterizedType superType = nearestGenericSuperclass(clazz);
        return superType == null ? Object.class : superType.getActualTypeArguments()[0];
    }

    private static ParameterizedType nearestGenericSuperclass(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                return (ParameterizedType) superType;
            }
        }
        return null;
    }
}
