package android.reflect;

import android.content.Intent;

import app.virtual.engine.reflect.core.DpiResolver;
import app.virtual.engine.reflect.core.FieldRefBuilder;
import app.virtual.engine.reflect.core.ReflectLookup;

/**
 * Provides access to hidden android.app.ServiceStartArgs class
 */
public final class ServiceStartArgsReflect {

    /**
     * Loaded by name because the class is hidden; every reference below is built against this
     * value and depends on the lookup succeeding.
     */
    public final static Class serviceStartArgsClass = ReflectLookup.forName("android.app.ServiceStartArgs");

    // constructor
    public final static DpiResolver startArgsConstructor = new DpiResolver<>()
            .ofClass(serviceStartArgsClass).withParams(boolean.class, int.class, int.class, Intent.class);

    // Fields
    public final static FieldRefBuilder taskRemovedField = new FieldRefBuilder<>()
            .ofClass(serviceStartArgsClass).withName("taskRemoved");

    // startId
    public final static FieldRefBuilder startIdField = new FieldRefBuilder<>()
            .ofClass(serviceStartArgsClass).withName("startId");

    // flags
    public final static FieldRefBuilder flagsField = new FieldRefBuilder<>()
            .ofClass(serviceStartArgsClass).withName("flags");

    // args
    public final static FieldRefBuilder argsField = new FieldRefBuilder<>()
            .ofClass(serviceStartArgsClass).withName("args");
}
