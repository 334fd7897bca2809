package app.callback4;

import android.view.View;

/**
 * Told when a list row is clicked, with the row's view, position and item.
 */
public interface ViewHolderBinder<T> {
    void onItemClick(View view, int position, T item);
}
