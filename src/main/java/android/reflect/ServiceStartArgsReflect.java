/*
 * Describes the android.app.ServiceStartArgs class, which is located by name: a constructor with
 * four parameters and four instance fields. Every builder uses serviceStartArgsClass as its
 * target, so all of them depend on that one lookup.
 */
package android.reflect;

import android.content.Intent;

import compat.reflect.ConstructorRefBuilder;
import compat.reflect.FieldRefBuilder;
import compat.reflect.ReflectLookup;

/**
 * Provides access to hidden android.app.ServiceStartArgs class
 */
public final class ServiceStartArgsReflect {

    /**
     * Keep this declaration above the builders that read it. Java initialises static fields in
     * textual order and rejects a forward reference by simple name.
     */
    public final static Class serviceStartArgsClass = ReflectLookup.loadClass("android.app.ServiceStartArgs");

    // constructor
    public final static ConstructorRefBuilder startArgsConstructor = new ConstructorRefBuilder<>()
            .setTargetClass(serviceStartArgsClass).setParamTypes(boolean.class, int.class, int.class, Intent.class);

    // Fields
    public final static FieldRefBuilder taskRemovedField = new FieldRefBuilder<>()
            .setTargetClass(serviceStartArgsClass).setFieldName("taskRemoved");

    // startId
    public final static FieldRefBuilder startIdField = new FieldRefBuilder<>()
            .setTargetClass(serviceStartArgsClass).setFieldName("startId");

    // flags
    public final static FieldRefBuilder flagsField = new FieldRefBuilder<>()
            .setTargetClass(serviceStartArgsClass).setFieldName("flags");

    // args
    public final static FieldRefBuilder argsField = new FieldRefBuilder<>()
            .setTargetClass(serviceStartArgsClass).setFieldName("args");
}
