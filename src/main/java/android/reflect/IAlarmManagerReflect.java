package android.reflect;

import app.base.lib.reflect.builder.ReflectLookup;

/**
 * Class handles for the hidden alarm service interface and its Stub, used to identify proxy types.
 */
public final class IAlarmManagerReflect {
    public static final Class alarmManagerClass = ReflectLookup.findClass("android.app.IAlarmManager");
    public static final class IAlarmManagerStub{
        public static final Class stubClass = ReflectLookup.findClass("android.app.IAlarmManager$Stub");
    }
}
