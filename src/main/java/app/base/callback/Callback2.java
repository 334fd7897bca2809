/*
 * Callbacks that ads and presenters pass to register and attach: reload, failure, idle.
 */
package app.base.callback;

public interface Callback2 {

    void onReload();

    void onFail();

    void onIdle();
}
