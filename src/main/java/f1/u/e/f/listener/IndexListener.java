/*
 * Single-method callback that reports a selected index as an int.
 */
package f1.u.e.f.listener;

public interface IndexListener {

    void onIndexSelected(int index);
}
