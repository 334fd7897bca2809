/*
 * Runtime-retained annotation carrying one optional string value, itself meta-annotated with
 * AnnotationTypeTarget.
 */
package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AnnotationTypeTarget
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Alias {
    String value() default "";
}
