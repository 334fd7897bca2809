package android.reflect.jobs;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.content.ComponentName;

import app.virtual.engine.reflect.core.FieldRefBuilder;
import app.virtual.engine.reflect.core.StaticFieldRefBuilder;

/**
 * Provides access to android.app.job.JobInfo class
 *
 * @TargetApi(21)
 */

@TargetApi(21)
public final class JobInfoReflect {

    public final static Class jobInfoClass = JobInfo.class;

    // fields
    public final static FieldRefBuilder<Integer> jobIdField = new FieldRefBuilder<Integer>()
            .ofClass(JobInfo.class).withName("jobId");

    /**
     * Typed as ComponentName so reads of the job's target service need no cast.
     */
    public final static FieldRefBuilder<ComponentName> serviceField = new FieldRefBuilder<ComponentName>()
            .ofClass(JobInfo.class).withName("service");

    // static fields
    public final static StaticFieldRefBuilder prioritySyncInitializationField = new StaticFieldRefBuilder<>()
            .ofClass(JobInfo.class).named("PRIORITY_SYNC_INITIALIZATION");

    /**
     * Priority constants are read reflectively, since these fields may be absent from the
     * compile-time JobInfo.
     */
    public final static StaticFieldRefBuilder prioritySyncExpeditedField = new StaticFieldRefBuilder<>()
            .ofClass(JobInfo.class).named("PRIORITY_SYNC_EXPEDITED");

    /**
     * Same reflective read as above, for the default priority value.
     */
    public final static StaticFieldRefBuilder priorityDefaultField = new StaticFieldRefBuilder<>()
            .ofClass(JobInfo.class).named("PRIORITY_DEFAULT");
}
