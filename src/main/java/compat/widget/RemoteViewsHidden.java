/*
 * Gives raw field accessors for private state of RemoteViews instances and of a nested action
 * class. That nested class is loaded by a name built from the name of RemoteViews. Fields are
 * looked up only on the exact class set as the target.
 */
package compat.widget;

import android.widget.RemoteViews;

import compat.reflect.FieldRefBuilder;
import compat.reflect.ReflectLookup;

public final class RemoteViewsHidden {
    public static final Class remoteViewsClass = RemoteViews.class;
    /**
     * These are raw types, so get returns Object and callers cast. With no default set, a failed
     * read returns null.
     */
    public static final FieldRefBuilder layoutId = new FieldRefBuilder<>()
            .setTargetClass(RemoteViews.class)
            .setFieldName("mLayoutId");
    public static final FieldRefBuilder application = new FieldRefBuilder<>()
            .setTargetClass(RemoteViews.class)
            .setFieldName("mApplication");
    public static final FieldRefBuilder actions = new FieldRefBuilder<>()
            .setTargetClass(RemoteViews.class)
            .setFieldName("mActions");
    public static final FieldRefBuilder packageName = new FieldRefBuilder<>()
            .setTargetClass(RemoteViews.class)
            .setFieldName("mPackage");

    /**
     * If the nested class fails to load, targetClass is null and is taken from the first object
     * passed to get or set.
     */
    public static final class ReflectionActionHolder {
        public static final Class reflectionActionClass =
                ReflectLookup.loadClass(RemoteViews.class.getName() + "$ReflectionAction");
        /**
         * A failed read returns 0, the default set here.
         */
        public static final FieldRefBuilder<Integer> viewId = new FieldRefBuilder<Integer>()
                .setTargetClass(reflectionActionClass)
                .setFieldName("viewId").setDefaultValue(0);
        /**
         * Unlike viewId, the remaining fields have no default, so a failed read returns null.
         */
        public static final FieldRefBuilder<String> methodName = new FieldRefBuilder<String>()
                .setTargetClass(reflectionActionClass)
                .setFieldName("methodName");
        public static final FieldRefBuilder<Integer> type = new FieldRefBuilder<Integer>()
                .setTargetClass(reflectionActionClass)
                .setFieldName("type");
        public static final FieldRefBuilder<Object> value = new FieldRefBuilder<>()
                .setTargetClass(reflectionActionClass)
                .setFieldName("value");
    }
}
