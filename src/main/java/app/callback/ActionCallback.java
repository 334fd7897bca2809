/*
 * Single no-argument callback whose implementers run their action in invoke.
 */
package app.callback;

public interface ActionCallback {

    void invoke();
}
