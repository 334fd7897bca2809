/*
 * Hooks the video fragment calls around full-screen changes and orientation locks.
 */
package app.video.orientation;

public interface FullScreenCallback {
    void onEnterFullScreen();

    void onExitFullScreen();

    void onOrientationLockChanged(boolean locked);
}
