/*
 * Holds handles for android.app.usage.StorageStats on API 26: two byte count fields and a
 * constructor handle.
 */
package android.reflect.usage;

import android.annotation.TargetApi;
import android.os.Build;

import compat.reflect.ConstructorRefBuilder;
import compat.reflect.FieldRefBuilder;

/**
 * Provides access to methods and fields of StorageStats class
 *
 * @TargetApi(26)
 */

@TargetApi(Build.VERSION_CODES.O)
public final class StorageStatsReflect {

    // this class
    public static final Class storageStatsClass = android.app.usage.StorageStats.class;

    /**
     * This field and dataBytesField are found only by their string names.
     */
    public static final FieldRefBuilder codeBytesField = new FieldRefBuilder<>()
            .setTargetClass(android.app.usage.StorageStats.class).setFieldName("codeBytes");

    public static final FieldRefBuilder dataBytesField = new FieldRefBuilder<>()
            .setTargetClass(android.app.usage.StorageStats.class).setFieldName("dataBytes");

    /**
     * There is no setParamTypes call here, unlike the constructor handle in
     * ServiceStartArgsReflect, so this builder holds only the target class.
     */
    public static final ConstructorRefBuilder storageStatsHandle = new ConstructorRefBuilder<>()
            .setTargetClass(android.app.usage.StorageStats.class);
}
