package android.reflect.jobs;

import compat.reflect.ReflectLookup;

/**
 * Provides access to android.app.job.IJobScheduler class and android.app.job.IJobScheduler$Stub inner class
 */

public final class JobSchedulerReflect {

    /**
     * Loaded by name because the class is hidden and cannot be referenced at compile time.
     */
    public final static Class jobSchedulerClass = ReflectLookup.loadClass("android.app.job.IJobScheduler");

    // android.app.job.IJobScheduler$Stub
    public final static class JobSchedulerStub {

        /**
         * Nested Stub class, named with '$' because reflection uses binary class names.
         */
        public final static Class stubClass = ReflectLookup.loadClass("android.app.job.IJobScheduler$Stub");

    }
}
