/*
 * Holds reflective handles on android.app.Service: two fields, a no-argument method and a
 * six-parameter attach method. attachServiceContext uses three of these pieces to give one Service
 * object the state of another. It copies fields with serviceClass as the class argument, then
 * writes the class name and the base context directly.
 */
package android.reflect;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.IBinder;

import compat.reflect.FieldRefBuilder;
import compat.reflect.MethodRefBuilder;
import compat.reflect.ReflectLookup;
import app.content.reflect.ContextWrapperReflection;

/**
 * Provides access to methods and fields of android.app.Service
 */

public final class ServiceReflect {

    // this class
    public static final Class serviceClass = Service.class;

    // fields
    public static final FieldRefBuilder activityManagerField = new FieldRefBuilder<>()
            .setTargetClass(Service.class).setFieldName("mActivityManager");

    // methods
    public static final MethodRefBuilder detachAndCleanUpMethod = new MethodRefBuilder<>()
            .setTargetClass(Service.class).setMethodName("detachAndCleanUp");

    // fields
    public static final FieldRefBuilder classNameField = new FieldRefBuilder<>()
            .setTargetClass(Service.class).setFieldName("mClassName");

    // methods
    public static final MethodRefBuilder attachMethod = new MethodRefBuilder<>()
            .setTargetClass(Service.class).setMethodName("attach")
            .setParamTypes(Context.class, android.app.ActivityThread.class, String.class, IBinder.class, Application.class, Object.class);

    /**
     * The two set calls run after copyFields, so whatever copyFields placed in those fields is
     * replaced. mClassName gets pkg exactly as passed, and the base of ptServiceObj becomes the
     * context returned by stServiceObj.getBaseContext().
     */
    public static final void attachServiceContext(Service stServiceObj, Service ptServiceObj, String pkg) {
        ReflectLookup.copyFields(stServiceObj, ptServiceObj, serviceClass);
        classNameField.set(ptServiceObj, pkg);
        ContextWrapperReflection.baseField.set(ptServiceObj, stServiceObj.getBaseContext());
    }
}
