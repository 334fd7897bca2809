/*
 * A final class whose only constructor is private, so it can be neither instantiated nor extended.
 */
package app.base.lib.reflect;

public final class ReflectHelper {
    private ReflectHelper() {
    }
}
