package com.dalbera.lib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that runs after the permissions it needs are granted (AspectPermission).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Permission {

    boolean needStorageOK() default false;

    boolean needCamera() default false;

    // Run the method even when the permission is denied.
    boolean failRun() default false;

    boolean isRunMainThread() default true;
}
