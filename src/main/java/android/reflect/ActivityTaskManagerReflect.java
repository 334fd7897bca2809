/*
 * Loads android.app.ActivityTaskManager by name and describes its static
 * IActivityTaskManagerSingleton field. Unlike most holders beside it, this class is not final.
 */
package android.reflect;

import compat.reflect.ReflectLookup;
import compat.reflect.StaticFieldRefBuilder;

public class ActivityTaskManagerReflect {
    public static final Class taskManagerClass = ReflectLookup.loadClass("android.app.ActivityTaskManager");
    public static final StaticFieldRefBuilder singletonField = new StaticFieldRefBuilder()
            .setTargetClass(taskManagerClass)
            .setFieldName("IActivityTaskManagerSingleton");
}
