/*
 * Single-method callback that reports a changed selection index.
 */
package f1.u.e.f.listener;

public interface SelectionListener {

    void onSelectionChanged(int index);
}
