/*
 * Single-method callback that reports a changed position as an int.
 */
package f1.u.e.f.listener;

public interface PositionListener {

    void onPositionChanged(int position);
}
