package android.reflect;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;

import java.lang.reflect.Field;

import compat.reflect.ReflectLookup;

/**
 * @Description 用于 {@link Activity} 的 API 反射效果辅助 Activity 嵌套 Activity 内部
 */
public final class ActivityGroupHelper {

    /**
     * Only fields declared directly on ActivityGroup are scanned, not fields inherited from its
     * superclasses.
     */
    private static final Class activityGroupClass = ActivityGroup.class;

    /**
     * 将 Activity 内置的 {@link ActivityGroup} 的 {@link LocalActivityManager} 换成外部反射注入的另外的 {@link LocalActivityManager} 对象
     */
    public static final void injectLocalActivityManager(Activity activity, LocalActivityManager activityManager) {
        // Replaces every declared field whose current value is a LocalActivityManager, so the
        // result does not depend on the private field's name.
        for (Field activityGroup : activityGroupClass.getDeclaredFields()) {
            // Needed because the fields are private; without it get and set throw
            // IllegalAccessException.
            activityGroup.setAccessible(true);
            try {
                // A field that is still null is not an instance of anything, so it is not
                // replaced.
                if (ReflectLookup.isInstanceOf(activityGroup.get(activity), LocalActivityManager.class)) {
                    activityGroup.set(activity, activityManager);
                }
            }
            catch (Exception e) {
                // A failure is logged and the loop goes on, so a field that cannot be read or
                // written leaves the other fields unaffected.
                e.printStackTrace();
            }
        }
    }


}
