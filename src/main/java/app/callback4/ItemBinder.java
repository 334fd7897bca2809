package app.callback4;

import android.view.View;

/**
 * Told when a list row is long-clicked, with the row's view, position and item.
 */
public interface ItemBinder<T> {
    void bindItem(View view, int position, T item);
}
