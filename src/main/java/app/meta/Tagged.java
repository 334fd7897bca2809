/*
 * Member-less runtime-retained annotation, itself marked with AnnotationTypeMarker.
 */
package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AnnotationTypeMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Tagged {
}
