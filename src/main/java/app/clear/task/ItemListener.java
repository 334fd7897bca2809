/*
 * Adds onItem to a list-valued ResultListener; ResultScanTask delivers posted single items through
 * it.
 */
package app.clear.task;

import java.util.List;

public interface ItemListener<T> extends ResultListener<List<T>> {
    void onItem (T t);
}
