package android.reflect;

import android.app.NotificationManager;
import android.os.IInterface;

import app.virtual.engine.reflect.core.StaticFieldRefBuilder;
import app.virtual.engine.reflect.core.StaticMethodRefBuilder;

/**
 * Provides access to methods and fields of android.app.NotificationManager
 */

public final class NotificationManagerReflect {

    // this class
    public static final Class notificationManagerClass = NotificationManager.class;

    // methods
    public static final StaticMethodRefBuilder<IInterface> getServiceMethod = new StaticMethodRefBuilder<IInterface>()
            .ofClass(NotificationManager.class).named("getService");

    // fields
    public static final StaticFieldRefBuilder<Object> serviceField = new StaticFieldRefBuilder<Object>()
            .ofClass(NotificationManager.class).named("sService");
}
