package android.reflect;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.IBinder;

import app.virtual.engine.reflect.core.FieldRefBuilder;
import app.virtual.engine.reflect.core.MethodRefBuilder;
import app.virtual.engine.reflect.core.ReflectLookup;
import app.content.reflect.ContextWrapperReflection;

/**
 * Provides access to methods and fields of android.app.Service
 */

public final class ServiceReflect {

    // this class
    public static final Class serviceClass = Service.class;

    // fields
    public static final FieldRefBuilder activityManagerField = new FieldRefBuilder<>()
            .ofClass(Service.class).withName("mActivityManager");

    // methods
    public static final MethodRefBuilder detachAndCleanUpMethod = new MethodRefBuilder<>()
            .ofClass(Service.class).named("detachAndCleanUp");

    // fields
    public static final FieldRefBuilder classNameField = new FieldRefBuilder<>()
            .ofClass(Service.class).withName("mClassName");

    // methods
    public static final MethodRefBuilder attachMethod = new MethodRefBuilder<>()
            .ofClass(Service.class).named("attach")
            .withParams(Context.class, ActivityThreadClass.ActivityThreadClass, String.class, IBinder.class, Application.class, Object.class);

    /**
     * Copies the stub service's context into the target service, then names it and swaps its base
     * context. The copy comes first so the later writes are not overwritten by it.
     */
    public static final void attachServiceContext(Service stServiceObj, Service ptServiceObj, String pkg) {
        ReflectLookup.copyContext(stServiceObj, ptServiceObj, serviceClass);
        // Stores the package string in mClassName, so the target reports this value rather than
        // its own class name.
        classNameField.set(ptServiceObj, pkg);
        // Points the target's base context at the stub's, so calls through the target resolve
        // against the stub's context.
        ContextWrapperReflection.ServiceContextUpdater.updateBaseContext(ptServiceObj, stServiceObj.getBaseContext());
    }
}
