/*
 * Holds reflective handles on android.app.job.JobParameters for API 21: the jobId and callback
 * fields, two static stop reason constants, and two stop reason getters. Each getter is described
 * by name with no parameter types.
 */
package android.reflect.jobs;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.os.Build;
import android.os.IBinder;

import compat.reflect.FieldRefBuilder;
import compat.reflect.MethodRefBuilder;
import compat.reflect.StaticFieldRefBuilder;

/**
 * Provides access to android.app.job.JobParameters class
 *
 * @TargetApi(21)
 */

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class JobParametersReflect {

    public final static Class jobParametersClass = JobParameters.class;

    // Fields
    // jobId
    public final static FieldRefBuilder<Integer> jobParamsIdField = new FieldRefBuilder<Integer>()
            .setTargetClass(JobParameters.class).setFieldName("jobId");

    /**
     * Both this handle and callbackAltField name the same "callback" field. This one is typed as
     * IBinder, while the other is raw, so callers can choose which view of the value they get.
     */
    public final static FieldRefBuilder<IBinder> callbackField = new FieldRefBuilder<IBinder>()
            .setTargetClass(JobParameters.class).setFieldName("callback");

    /**
     * Raw counterpart of callbackField for the same field, with no value type fixed.
     */
    public final static FieldRefBuilder callbackAltField = new FieldRefBuilder<>()
            .setTargetClass(JobParameters.class).setFieldName("callback");

    // static fields
    public final static StaticFieldRefBuilder reasonCanceledField = new StaticFieldRefBuilder<>()
            .setTargetClass(JobParameters.class).setFieldName("REASON_CANCELED");

    /**
     * Set up the same way as reasonCanceledField, with only the constant name changed.
     */
    public final static StaticFieldRefBuilder reasonTimeoutField = new StaticFieldRefBuilder<>()
            .setTargetClass(JobParameters.class).setFieldName("REASON_TIMEOUT");

    // methods
    public final static MethodRefBuilder getStopReasonMethod = new MethodRefBuilder<>()
            .setTargetClass(JobParameters.class).setMethodName("getStopReason");

    /**
     * Set up like getStopReasonMethod, without setParamTypes, so only the name identifies the
     * method.
     */
    public final static MethodRefBuilder getDebugStopReasonMethod = new MethodRefBuilder<>()
            .setTargetClass(JobParameters.class).setMethodName("getDebugStopReason");

}
