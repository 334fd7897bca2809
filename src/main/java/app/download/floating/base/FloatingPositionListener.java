/*
 * Callback for a floating window's new x and y position.
 */
package app.download.floating.base;

public interface FloatingPositionListener {

    void onPositionChanged(int x, int y);

}
