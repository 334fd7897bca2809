/*
 * Holds reflective handles on android.app.job.JobInfo for API 21. It has two instance fields whose
 * generic arguments give their value types, Integer for jobId and ComponentName for service, and
 * three static priority fields held as raw builders.
 */
package android.reflect.jobs;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.os.Build;

import compat.reflect.FieldRefBuilder;
import compat.reflect.StaticFieldRefBuilder;

/**
 * Provides access to android.app.job.JobInfo class
 *
 * @TargetApi(21)
 */

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class JobInfoReflect {

    public final static Class jobInfoClass = JobInfo.class;

    // fields
    public final static FieldRefBuilder<Integer> jobIdField = new FieldRefBuilder<Integer>()
            .setTargetClass(JobInfo.class).setFieldName("jobId");

    public final static FieldRefBuilder<ComponentName> serviceField = new FieldRefBuilder<ComponentName>()
            .setTargetClass(JobInfo.class).setFieldName("service");

    // static fields
    public final static StaticFieldRefBuilder prioritySyncInitializationField = new StaticFieldRefBuilder<>()
            .setTargetClass(JobInfo.class).setFieldName("PRIORITY_SYNC_INITIALIZATION");

    /**
     * The priority constants are named only as strings, so this class compiles even if the SDK in
     * use does not declare them. Whether they exist is decided only when the handle is used.
     */
    public final static StaticFieldRefBuilder prioritySyncExpeditedField = new StaticFieldRefBuilder<>()
            .setTargetClass(JobInfo.class).setFieldName("PRIORITY_SYNC_EXPEDITED");

    /**
     * Built the same way as the two priority handles above; only the name differs.
     */
    public final static StaticFieldRefBuilder priorityDefaultField = new StaticFieldRefBuilder<>()
            .setTargetClass(JobInfo.class).setFieldName("PRIORITY_DEFAULT");
}
