/*
 * Describes three Instrumentation methods for reflective calls and copies every field declared by
 * Instrumentation from one object onto another. execStartActivity and execStartActivities are
 * named without parameter types. execStartActivitiesAsUser is pinned to its seven-parameter form.
 */
package android.reflect;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.lang.reflect.Field;

import compat.reflect.MethodRefBuilder;

/**
 * @Description 用于 {@link Instrumentation} 的 API 反射效果辅助类
 */
public final class InstrumentationReflect {
    public static final Class instrumentationClass = Instrumentation.class;

    /**
     * No parameter types are set here, unlike execStartActivitiesAsUserMethod, so only the name
     * identifies the target.
     */
    public static final MethodRefBuilder execStartActivityMethod = new MethodRefBuilder<Void>().setTargetClass(instrumentationClass).setMethodName("execStartActivity");

    public static final MethodRefBuilder execStartActivitiesMethod = new MethodRefBuilder<>().setTargetClass(instrumentationClass).setMethodName("execStartActivities");

    public static final MethodRefBuilder execStartActivitiesAsUserMethod = new MethodRefBuilder<>().setTargetClass(instrumentationClass).setMethodName("execStartActivitiesAsUser").setParamTypes(
            Context.class,
            IBinder.class,
            IBinder.class,
            Activity.class,
            Intent[].class,
            Bundle.class,
            int.class
    );

    /**
     * 拷贝 {@link Instrumentation} 声明的全部字段给传进来的对象
     *
     * @param instrumentation {@link Instrumentation 本类对象}
     * @param target          目标{@link Instrumentation 本类对象}
     */
    public static final void copyFields(Instrumentation instrumentation, Object target) {
        // getDeclaredFields yields only Instrumentation's own fields, so fields added by
        // subclasses are not copied. Static fields are included, and setting one writes the single
        // class-wide value regardless of target.
        for (Field field : instrumentationClass.getDeclaredFields()) {
            field.setAccessible(true);
            try {
                // The target must be an Instrumentation or a subclass; otherwise set throws
                // IllegalArgumentException for each instance field.
                field.set(target, field.get(instrumentation));
            }
            catch (Exception e) {
                // A failure on one field is only printed, so the loop continues and the copy can
                // end up partial.
                e.printStackTrace();
            }
        }
    }
}
