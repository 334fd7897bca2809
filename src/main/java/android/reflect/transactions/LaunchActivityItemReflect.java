package android.reflect.transactions;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import app.virtual.engine.reflect.core.FieldRefBuilder;
import app.virtual.engine.reflect.core.ReflectLookup;

/**
 * Provides access to methods and fields of android.app.servertransaction.LaunchActivityItem class
 */

public final class LaunchActivityItemReflect {

    /* android.app.servertransaction.LaunchActivityItem */
    public final static Class launchActivityItemClass = ReflectLookup.forName("android.app.servertransaction.LaunchActivityItem");

    /**
     * Holds the ActivityInfo the launch item will start with; writing it changes the activity that
     * gets launched.
     */
    public final static FieldRefBuilder<ActivityInfo> infoField = new FieldRefBuilder<ActivityInfo>()
            .ofClass(launchActivityItemClass).withName("mInfo");

    /**
     * The launch intent carried by the item; reading or replacing it affects the activity that
     * receives it.
     */
    public final static FieldRefBuilder<Intent> intentField = new FieldRefBuilder<Intent>()
            .ofClass(launchActivityItemClass).withName("mIntent");
}
