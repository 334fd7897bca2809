package android.reflect;

import app.base.lib.reflect.builder.ReflectLookup;
import app.base.lib.reflect.builder.StaticFieldRefBuilder;

/**
 * ActivityTaskManager exists only on newer platforms, so this class lookup can fail on older ones.
 */
public class ActivityTaskManagerReflect {
    public static final Class taskManagerClass = ReflectLookup.findClass("android.app.ActivityTaskManager");
    /**
     * This singleton holds the activity task service proxy, separate from the activity manager
     * singleton.
     */
    public static final StaticFieldRefBuilder singletonField = new StaticFieldRefBuilder()
            .staticFieldOwner(taskManagerClass)
            .staticFieldName("IActivityTaskManagerSingleton");
}
