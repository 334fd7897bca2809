package com.dalbera.lib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose call is logged as a statistics event (StatisticAspect).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface StatisticMethod {

    String eventId() default "";

    String eventKey() default "";

    String eventValue() default "";
}
