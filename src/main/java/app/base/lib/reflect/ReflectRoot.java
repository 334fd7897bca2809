/*
 * An empty, non-final public class with only the implicit default constructor.
 */
package app.base.lib.reflect;

public class ReflectRoot {
}
