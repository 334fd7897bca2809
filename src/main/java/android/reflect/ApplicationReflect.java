package android.reflect;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.base.lib.reflect.builder.MethodRefBuilder;

/**
 * Description: Application反射映射类
 */

public final class ApplicationReflect {
    /**
     * Handles for Application methods that are not public.
     */
    public static final Class applicationClass = Application.class;
    /**
     * attach takes the base Context and sets up the Application before onCreate runs.
     */
    public static final MethodRefBuilder attachMethod = new MethodRefBuilder<Void>()
            .methodOwner(applicationClass)
            .methodName("attach").methodParams(Context.class);
    /**
     * The dispatch methods forward each activity lifecycle step to the registered
     * ActivityLifecycleCallbacks. Each needs the exact parameter list of its platform method.
     */
    public static MethodRefBuilder<Void> dispatchActivityCreatedMethod = new MethodRefBuilder<Void>()
            .methodOwner(applicationClass)
            .methodName("dispatchActivityCreated").methodParams(Activity.class, Bundle.class);
    /**
     * These fields are not final, so they can be reassigned after the class is loaded.
     */
    public static MethodRefBuilder<Void> dispatchActivityStartedMethod = new MethodRefBuilder<Void>()
            .methodOwner(applicationClass)
            .methodName("dispatchActivityStarted").methodParams(Activity.class);
    public static MethodRefBuilder<Void> dispatchActivityResumedMethod = new MethodRefBuilder<Void>()
            .methodOwner(applicationClass)
            .methodName("dispatchActivityResumed").methodParams(Activity.class);
    public static MethodRefBuilder<Void> dispatchActivityPausedMethod = new MethodRefBuilder<Void>()
            .methodOwner(applicationClass)
            .methodName("dispatchActivityPaused").methodParams(Activity.class);
    public static MethodRefBuilder<Void> dispatchActivityStoppedMethod = new MethodRefBuilder<Void>()
            .methodOwner(applicationClass)
            .methodName("dispatchActivityStopped").methodParams(Activity.class);
    /**
     * Takes the out-state Bundle together with the activity, like the created step.
     */
    public static MethodRefBuilder<Void> dispatchActivitySaveInstanceStateMethod = new MethodRefBuilder<Void>()
            .methodOwner(applicationClass)
            .methodName("dispatchActivitySaveInstanceState").methodParams(Activity.class, Bundle.class);
    public static MethodRefBuilder<Void> dispatchActivityDestroyedMethod = new MethodRefBuilder<Void>()
            .methodOwner(applicationClass)
            .methodName("dispatchActivityDestroyed").methodParams(Activity.class);
}
