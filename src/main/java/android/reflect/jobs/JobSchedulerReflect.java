package android.reflect.jobs;

import app.virtual.engine.reflect.core.ReflectLookup;

/**
 * Provides access to android.app.job.IJobScheduler class and android.app.job.IJobScheduler$Stub inner class
 */

public final class JobSchedulerReflect {

    /**
     * Loaded by name because the class is hidden and cannot be referenced at compile time.
     */
    public final static Class jobSchedulerClass = ReflectLookup.forName("android.app.job.IJobScheduler");

    // android.app.job.IJobScheduler$Stub
    public final static class JobSchedulerStub {

        /**
         * Nested Stub class, named with '$' because reflection uses binary class names.
         */
        public final static Class stubClass = ReflectLookup.forName("android.app.job.IJobScheduler$Stub");

    }
}
