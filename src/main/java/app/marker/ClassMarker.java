package app.marker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker annotation
 */
@Retention(RetentionPolicy.CLASS) // Annotation will be accessible within class file
@Target({ElementType.TYPE})
public @interface ClassMarker {
}
