package app.callback4;

import java.lang.reflect.Type;

/**
 * Visits the generic type arguments found on a class.
 */
public interface TypeVisitor {
    void visitType(Type type);
}
