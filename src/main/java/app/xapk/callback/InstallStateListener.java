/*
 * Listener for the start, stop and error points of an install.
 */
package app.xapk.callback;

public interface InstallStateListener {

    void onStart();

    void onStop();

    void onError();

}
