package app.callback4;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Says whether the divider is left out at a list position.
 */
public interface RecyclerFilter {
    boolean filterItem(int position, RecyclerView parent);
}
