package com.dalbera.lib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ad.base.ActionSource;
import ad.base.AdType2;

/**
 * Marks a method that runs after the ad of its type is shown (AdAspect).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AdAction {

    AdType2 adType() default AdType2.NONE;

    ActionSource configType() default ActionSource.None;
}
