/*
 * Describes Application's attach method, which takes a Context, and its seven dispatchActivity
 * methods, one per activity lifecycle callback. Each method is matched by the exact parameter
 * types given. The attach handle is final. The seven dispatch handles are typed Void but are not
 * final, so any code can reassign them at run time.
 */
package android.reflect;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import compat.reflect.MethodRefBuilder;

/**
 * Description: Application反射映射类
 */

public final class ApplicationReflect {
    public static final Class applicationClass = Application.class;
    /**
     * Built with Void but declared as a raw MethodRefBuilder, so the Void result type does not
     * reach callers.
     */
    public static final MethodRefBuilder attachMethod = new MethodRefBuilder<Void>()
            .setTargetClass(applicationClass)
            .setMethodName("attach").setParamTypes(Context.class);
    /**
     * Created and SaveInstanceState take an Activity followed by a Bundle. The other five dispatch
     * methods take only the Activity, so the two-type lists here and below must keep that order.
     */
    public static MethodRefBuilder<Void> dispatchActivityCreatedMethod = new MethodRefBuilder<Void>()
            .setTargetClass(applicationClass)
            .setMethodName("dispatchActivityCreated").setParamTypes(Activity.class, Bundle.class);
    public static MethodRefBuilder<Void> dispatchActivityStartedMethod = new MethodRefBuilder<Void>()
            .setTargetClass(applicationClass)
            .setMethodName("dispatchActivityStarted").setParamTypes(Activity.class);
    public static MethodRefBuilder<Void> dispatchActivityResumedMethod = new MethodRefBuilder<Void>()
            .setTargetClass(applicationClass)
            .setMethodName("dispatchActivityResumed").setParamTypes(Activity.class);
    public static MethodRefBuilder<Void> dispatchActivityPausedMethod = new MethodRefBuilder<Void>()
            .setTargetClass(applicationClass)
            .setMethodName("dispatchActivityPaused").setParamTypes(Activity.class);
    public static MethodRefBuilder<Void> dispatchActivityStoppedMethod = new MethodRefBuilder<Void>()
            .setTargetClass(applicationClass)
            .setMethodName("dispatchActivityStopped").setParamTypes(Activity.class);
    public static MethodRefBuilder<Void> dispatchActivitySaveInstanceStateMethod = new MethodRefBuilder<Void>()
            .setTargetClass(applicationClass)
            .setMethodName("dispatchActivitySaveInstanceState").setParamTypes(Activity.class, Bundle.class);
    public static MethodRefBuilder<Void> dispatchActivityDestroyedMethod = new MethodRefBuilder<Void>()
            .setTargetClass(applicationClass)
            .setMethodName("dispatchActivityDestroyed").setParamTypes(Activity.class);
}
