package app.ui.scroll;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a vertical list behave like a picker wheel: when scrolling stops, the list settles so its
 * first visible row is whole, and that row's position is reported; while it scrolls, the visible
 * range is reported.
 */
public abstract class ScrollAlignListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;

    public ScrollAlignListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onVisibleRangeChanged(int start, int end, int total);

    public abstract void onItemFullyVisible(int position);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        onVisibleRangeChanged(layoutManager.findFirstVisibleItemPosition(),
                layoutManager.findLastVisibleItemPosition(), layoutManager.getItemCount());
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        View row = layoutManager.findViewByPosition(first);
        if (row == null) {
            return;
        }
        int top = row.getTop();
        if (top != 0) {
            // Settles on the row that shows more than half; the list goes idle again afterwards.
            recyclerView.smoothScrollBy(0, -top > row.getHeight() / 2 ? row.getHeight() + top : top);
            return;
        }
        onItemFullyVisible(first);
    }
}
