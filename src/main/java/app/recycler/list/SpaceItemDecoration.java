/*
 * Item decoration that shifts each cell of a spanCount-column grid right by a step that grows with
 * its column and leaves the other sides at zero.
 */
package app.recycler.list;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;

    public SpaceItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    /**
     * The older overload is left empty; only the view-based overload below sets offsets.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int parentWidth = parent.getMeasuredWidth() - parent.getPaddingStart() - parent.getPaddingEnd();
        final int childSpace = parentWidth - this.spanCount * this.spacing;
        // For example, width 1000 with no padding, span 3 and spacing 10 gives childSpace 970 and
        // a unit of 970 / 10 = 97, so column 2 gets a left inset of 194.
        final int childSpaceItem = childSpace / (this.spanCount * 2 + 4);
        final int spaceLeft = childSpaceItem * (parent.getChildAdapterPosition(view) % this.spanCount);
        outRect.left = spaceLeft;
        outRect.right = 0;
        outRect.top = 0;
        outRect.bottom = 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
