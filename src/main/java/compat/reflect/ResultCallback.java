/*
 * MethodRefBuilder.invoke uses it to report whether the reflective call succeeded.
 */
package compat.reflect;

public interface ResultCallback {
    void onResult(boolean result);
}
