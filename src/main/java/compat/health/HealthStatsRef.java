/*
 * Gives a reflective handle to the private mBatteryStats field of SystemHealthManager. The
 * TargetApi annotation records API 24 as the level this class is written for.
 */
package compat.health;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.health.SystemHealthManager;

import compat.reflect.FieldRefBuilder;

@TargetApi(Build.VERSION_CODES.N)
public final class HealthStatsRef {

    public static final Class targetClass = SystemHealthManager.class;

    public static final FieldRefBuilder<Object> batteryStatsField;

    static {
        // The class is named as a class literal rather than loaded by string, so it must be
        // present when this class initializes.
        batteryStatsField = new FieldRefBuilder<Object>()
                .setTargetClass(SystemHealthManager.class)
                .setFieldName("mBatteryStats");

    }
}
