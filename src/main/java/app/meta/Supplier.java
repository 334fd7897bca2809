/*
 * Single-method interface whose get() takes no arguments and returns a T.
 */
package app.meta;

public interface Supplier<T> {
    T get();
}
