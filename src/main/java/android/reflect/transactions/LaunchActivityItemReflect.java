/*
 * Describes android.app.servertransaction.LaunchActivityItem, loaded by name. It exposes the
 * ActivityInfo and Intent fields that the item carries.
 */
package android.reflect.transactions;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import compat.reflect.FieldRefBuilder;
import compat.reflect.ReflectLookup;

/**
 * Provides access to methods and fields of android.app.servertransaction.LaunchActivityItem class
 */

public final class LaunchActivityItemReflect {

    /* android.app.servertransaction.LaunchActivityItem */
    public final static Class launchActivityItemClass = ReflectLookup.loadClass("android.app.servertransaction.LaunchActivityItem");

    /**
     * The generic argument ties this handle's value type to ActivityInfo.
     */
    public final static FieldRefBuilder<ActivityInfo> infoField = new FieldRefBuilder<ActivityInfo>()
            .setTargetClass(launchActivityItemClass).setFieldName("mInfo");

    /**
     * The generic argument ties this handle's value type to Intent; the field is named mIntent.
     */
    public final static FieldRefBuilder<Intent> intentField = new FieldRefBuilder<Intent>()
            .setTargetClass(launchActivityItemClass).setFieldName("mIntent");
}
