/*
 * Gathers reflective handles on android.app.Notification and its nested Builder: one instance
 * method, three instance fields and one static Builder method. Each handle is a shared static
 * builder set up once with a target class and a member name, so callers reuse the same object
 * instead of describing the member again.
 */
package android.reflect;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import compat.reflect.FieldRefBuilder;
import compat.reflect.MethodRefBuilder;
import compat.reflect.StaticMethodRefBuilder;

/**
 * Provides access to methods and fields of android.app.Notification
 */

public final class NotificationReflect {

    // this class
    public static final Class notificationClass = Notification.class;

    /**
     * The four parameter types pick out the setLatestEventInfo overload, so they must match its
     * declared signature in this order.
     */
    public static final MethodRefBuilder setLatestEventInfoMethod = new MethodRefBuilder<>()
            .setTargetClass(Notification.class).setMethodName("setLatestEventInfo")
            .setParamTypes(Context.class, CharSequence.class, CharSequence.class, PendingIntent.class);

    // fields
    public static final FieldRefBuilder largeIconField = new FieldRefBuilder<>()
            .setTargetClass(Notification.class).setFieldName("mLargeIcon");

    public static final FieldRefBuilder smallIconField = new FieldRefBuilder<>()
            .setTargetClass(Notification.class).setFieldName("mSmallIcon");

    /**
     * Like the two icon handles above, this one differs only in the field name, and the name is
     * resolved from a string rather than from compiled code.
     */
    public static final FieldRefBuilder channelIdField = new FieldRefBuilder<>()
            .setTargetClass(Notification.class).setFieldName("mChannelId");

    /**
     * Used to lookup android.app.Notification.Builder methods and fields
     */
    public final static class NotificationBuilderReflect {

        // this class
        public static final Class notificationBuilderClass = Notification.Builder.class;

        /**
         * The handle is static with two parameters, a Context and then a Notification, unlike the
         * instance method handle above.
         */
        public static final StaticMethodRefBuilder rebuildMethod = new StaticMethodRefBuilder<>()
                .setTargetClass(Notification.Builder.class).setMethodName("rebuild")
                .setParamTypes(Context.class, Notification.class);

    }
}
