/*
 * Only loads android.app.IAlarmManager and its nested Stub class by name; no fields or methods are
 * described.
 */
package android.reflect;

import compat.reflect.ReflectLookup;

public final class IAlarmManagerReflect {
    public static final Class alarmManagerClass = ReflectLookup.loadClass("android.app.IAlarmManager");
    public static final class IAlarmManagerStub{
        public static final Class stubClass = ReflectLookup.loadClass("android.app.IAlarmManager$Stub");
    }
}
