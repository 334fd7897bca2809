/*
 * Callback with one method receiving the new position as an int.
 */
package app.callback.comment;

public interface PositionListener {
    void onPositionChanged(int position);
}
