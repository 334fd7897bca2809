package com.dalbera.lib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that runs after access to Android/data (or Android/obb) is granted (AspectManager).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AndroidDataPermission {

    // Android/data when true, Android/obb when false.
    boolean isData();

    boolean useArchive() default false;

    // Run the method even when access is denied.
    boolean failRun() default false;

    boolean isRunMainThread() default true;
}
