package android.reflect;

import android.app.NotificationManager;
import android.os.IInterface;

import compat.reflect.StaticFieldRefBuilder;
import compat.reflect.StaticMethodRefBuilder;

/**
 * Provides access to methods and fields of android.app.NotificationManager
 */

public final class NotificationManagerReflect {

    // this class
    public static final Class notificationManagerClass = NotificationManager.class;

    // methods
    public static final StaticMethodRefBuilder<IInterface> getServiceMethod = new StaticMethodRefBuilder<IInterface>()
            .setTargetClass(NotificationManager.class).setMethodName("getService");

    // fields
    public static final StaticFieldRefBuilder<Object> serviceField = new StaticFieldRefBuilder<Object>()
            .setTargetClass(NotificationManager.class).setFieldName("sService");
}
