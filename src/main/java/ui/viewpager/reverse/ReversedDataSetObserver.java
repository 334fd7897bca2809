/*
 * Reacts to a data change by having the reversed adapter notify its own observers, then calling
 * adjustCurrentItem.
 */
package ui.viewpager.reverse;

import android.database.DataSetObserver;

import androidx.annotation.NonNull;

public class ReversedDataSetObserver extends DataSetObserver {

    @NonNull
    private final ReversedPagerAdapter reversedAdapter;

    public ReversedDataSetObserver(@NonNull ReversedPagerAdapter reversedAdapter) {
        this.reversedAdapter = reversedAdapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Notification comes first, so the pager learns of the new count before its item is moved.
        reversedAdapter.notifyDataSetChanged();
        reversedAdapter.adjustCurrentItem();
    }
}
