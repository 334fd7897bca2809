/*
 * Callbacks for a splash ad: load failure, shown, and close.
 */
package app.ad.splash;

public interface SplashAdListener {
    void onLoadFailed();

    void onShown();

    void onSplashClose();
}
