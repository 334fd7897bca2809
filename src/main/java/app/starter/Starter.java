/*
 * Single-method contract for anything that can be started with no arguments and no result.
 */
package app.starter;

public interface Starter {
    void start();
}
