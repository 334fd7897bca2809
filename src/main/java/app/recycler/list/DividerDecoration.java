/*
 * Item decoration that spaces and paints dividers for grid and linear RecyclerViews, and treats
 * header and footer rows of a HeaderFooterAdapter specially. getItemOffsets reserves the gaps and
 * onDraw paints drawables into them. Grids get horizontal and vertical bands around rows and
 * columns, vertical lists get horizontalDivider below each item, and horizontal lists get
 * verticalDivider to the right of each item. The setters configure it, and includeEdge, drawFirst
 * and filter decide which edges and items are left bare.
 */
package app.recycler.list;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback4.RecyclerFilter;
import app.recycler.adapter.HeaderFooterAdapter;

import com.dalbera.lib.widget.recycler.header.FooterLayout;
import com.dalbera.lib.widget.recycler.header.HeaderLayout;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "h";
    /**
     * When set, items it matches keep the offsets passed in and get no divider drawn in linear
     * lists.
     */
    private RecyclerFilter filter;
    private boolean drawEdges = false;
    private boolean drawFirst = true;
    private boolean drawLast = true;
    /**
     * In grids, true strips the gaps and lines along the outer edges, while false keeps full gaps
     * on every side and paints bands over the parent's padding.
     */
    private boolean includeEdge;
    /**
     * Thickness of horizontal bands; in grids it is also the top and bottom inset of every cell.
     */
    private int dividerHeight;
    private int dividerWidth;
    /**
     * Extra start and end insets, used only to shorten the lines drawn in vertical lists.
     */
    private int offsetStart;
    private int offsetEnd;
    private Drawable verticalDivider;
    private Drawable horizontalDivider;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Every grid cell starts with a full gap on all four sides, so two neighbouring cells
            // are separated by twice the divider size.
            outRect.set(this.dividerWidth, this.dividerHeight, this.dividerWidth, this.dividerHeight);
            if (!this.includeEdge) {
                return;
            }
            // Header views keep only their bottom gap and footer views keep only their right gap.
            if (view instanceof HeaderLayout) {
                // Header
                outRect.left = 0;
                outRect.top = 0;
                outRect.right = 0;
                return;
            } else if (view instanceof FooterLayout) {
                // Footer
                outRect.left = 0;
                outRect.top = 0;
                outRect.bottom = 0;
                return;
            }
            int position = parent.getChildLayoutPosition(view);
            int count = parent.getAdapter().getItemCount();
            int headerCount = 0;
            int footerCount = 0;
            if (parent.getAdapter() instanceof HeaderFooterAdapter) {
                HeaderFooterAdapter adapter = (HeaderFooterAdapter) parent.getAdapter();
                headerCount = adapter.getHeaderCount();
                footerCount = adapter.getFooterCount();
            }
            // Position and count are shifted so the first content cell is 0; count still includes
            // footers.
            position -= headerCount;
            count -= headerCount;
            int spanCount = gridLayoutManager.getSpanCount();

            // The first row loses its top gap only when no header sits above it.
            if (headerCount == 0 && position < spanCount) {
                // Top
                outRect.top = 0;
            }
            // Column of the cell; for example, with span 3 content position 4 falls in column 1
            // and keeps both side gaps.
            int column = position % spanCount;

            if (column == 0) {
                // Left
                outRect.left = 0;
            }
            if (column == spanCount - 1) {
                // Right
                outRect.right = 0;
            }
            // Cells in the last row count as the bottom row, e.g. count 7 with span
            // 3 gives 6, so only cell 6 loses its bottom gap.
            if (footerCount == 0 && position >= ((count - 1) / spanCount) * spanCount) {
                // Bottom
                outRect.bottom = 0;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // count comes from the layout manager and position is the layout position, so headers
            // and footers are counted in both.
            int count = linearLayoutManager.getItemCount();
            int position = parent.getChildLayoutPosition(view);
            parent.getAdapter().getItemCount();
            int headerCount = 0;
            int footerCount = 0;
            if (parent.getAdapter() instanceof HeaderFooterAdapter) {
                HeaderFooterAdapter adapter = (HeaderFooterAdapter) parent.getAdapter();
                headerCount = adapter.getHeaderCount();
                footerCount = adapter.getFooterCount();
            }
            // Without drawFirst, the header at position 0 gets no gap, and the last item always
            // gets none so nothing trails it. A filtered item keeps outRect as it was passed in.
            if (!this.drawFirst && headerCount > 0 && position == 0) {
                // Header
                outRect.set(0, 0, 0, 0);
            } else if (position == count - 1) {
                // Last item
                outRect.set(0, 0, 0, 0);
            } else if (footerCount > 0 && position == count - 1) {
                // Footer
                outRect.set(0, 0, 0, 0);
            } else if (this.filter != null && this.filter.filterItem(position, parent)) {
                // 指定的隐藏
            } else {
                // Otherwise a gap follows each item on its trailing side, below it in vertical
                // lists and to its right in horizontal ones, which is where drawHorizontal and
                // drawVertical paint.
                boolean vertical = RecyclerView.VERTICAL == linearLayoutManager.getOrientation();
                if (vertical) {
                    // Vertical list
                    outRect.set(0, 0, 0, this.dividerHeight);
                } else {
                    // Horizontal list
                    outRect.set(0, 0, this.dividerWidth, 0);
                }
            }

        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int spanCount = gridLayoutManager.getSpanCount();
            drawGrid(canvas, parent, spanCount);
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            boolean vertical = RecyclerView.VERTICAL == linearLayoutManager.getOrientation();
            // Vertical lists stack items, so the separating lines are horizontal, and horizontal
            // lists use vertical lines.
            if (vertical) {
                // Vertical list
                drawHorizontal(canvas, parent, this.horizontalDivider);
            } else {
                // Horizontal list
                drawVertical(canvas, parent, this.verticalDivider);
            }
        }
    }

    private void drawGrid(Canvas canvas, RecyclerView parent, int spanCount) {
        // first stays -1 unless the manager is linear; GridLayoutManager is a LinearLayoutManager,
        // so in a grid this is the first visible position.
        int first = -1;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
            first = mLayoutManager.findFirstVisibleItemPosition();
        }
        int footer = 0;
        if (parent.getAdapter() instanceof HeaderFooterAdapter) {
            HeaderFooterAdapter adapter = (HeaderFooterAdapter) parent.getAdapter();
            // Here footer holds the header count plus the footer count, and both are removed from
            // the attached children before rows are counted.
            footer = adapter.getHeaderCount();
            footer += adapter.getFooterCount();
        }
        // 是否显示第一行
        int first1 = (includeEdge && first == 0) ? 1 : 0;
        int row = parent.getChildCount() - footer;
        // Rows are the ceiling of children over span; for example, 7 content children with span 3
        // give 2 full rows plus 1 partial row, so 3.
        row = row / spanCount + (row % spanCount == 0 ? 0 : 1);

        // 横着的分割线
        if (this.horizontalDivider != null) {
            int left = 0;
            int right = parent.getWidth();
            // 上下边
            if (!this.includeEdge) {
                // 上边的分割线
                this.horizontalDivider.setBounds(left, 0, right, parent.getPaddingTop());
                horizontalDivider.draw(canvas);

                // 下边的分割线
                this.horizontalDivider.setBounds(left, parent.getHeight() - parent.getPaddingBottom(), right, parent.getHeight() - parent.getPaddingBottom() + parent.getPaddingBottom());
                horizontalDivider.draw(canvas);
            }

            for (int i = first1; i < row; i++) {
                // Top
                View child = parent.getChildAt(i * spanCount);
                if (child == null) {
                    break;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (includeEdge && i == 0) {
                    // 不画第一个了
                } else {
                    // The top line fills the dividerHeight just above the row's top-margin edge,
                    // because both of its bounds are shifted up by one divider.
                    int top = child.getTop() - params.topMargin;
                    int bottom = top + this.dividerHeight;

                    // 设置每个画分割线的位置
                    this.horizontalDivider.setBounds(left, top - dividerHeight, right, bottom - dividerHeight);
                    this.horizontalDivider.draw(canvas);
                }


                if (includeEdge && i == row - 1) {
                    // 不画最后一行
                } else {
                    // Bottom
                    int bottom = child.getBottom() + params.bottomMargin;
                    int top = bottom + this.dividerHeight;

                    // 设置每个画分割线的位置
                    this.horizontalDivider.setBounds(left, bottom, right, top);
                    this.horizontalDivider.draw(canvas);
                }
            }
        }

        // 竖着的分割线
        if (this.verticalDivider != null) {
            int top = 0;
            int bottom = parent.getHeight();
            // 两侧边
            if (!this.includeEdge) {
                // 左侧的分割线
                this.verticalDivider.setBounds(0, top, parent.getPaddingStart(), bottom);
                verticalDivider.draw(canvas);

                // 右侧的分割线
                this.verticalDivider.setBounds(parent.getWidth() - parent.getPaddingEnd(), top, parent.getWidth() - parent.getPaddingEnd() + parent.getPaddingEnd(), bottom);
                verticalDivider.draw(canvas);
            }

            // Only attached children with index below spanCount are used, one per column, and each
            // line spans the parent's full height.
            for (int i = first1; i < spanCount; i++) {
                // Left
                View child = parent.getChildAt(i);
                if (child == null) {
                    return;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (includeEdge && i == 0) {
                    // 第一个不画左边
                } else {
                    int left = child.getLeft() - params.leftMargin;
                    int right = left + this.dividerWidth;

                    // 设置每个画分割线的位置
                    this.verticalDivider.setBounds(left - dividerWidth, top, right - dividerWidth, bottom);
                    verticalDivider.draw(canvas);
                }

                if (includeEdge && i == spanCount - 1) {
                    // 最后一个不画右边
                } else {
                    // Right
                    int left = child.getRight() + params.rightMargin;
                    int right = left + this.dividerWidth;

                    // 设置每个画分割线的位置
                    this.verticalDivider.setBounds(left, top, right, bottom);
                    verticalDivider.draw(canvas);
                }
            }
        }
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent, Drawable divider) {
        // Nothing is drawn without a drawable or when the thickness is zero.
        if (divider == null || this.dividerHeight == 0) {
            return;
        }
        // Lines run across the padded width and are narrowed further by the setOffsets insets.
        int left = parent.getPaddingStart() + this.offsetStart;
        int right = parent.getWidth() - parent.getPaddingEnd() - this.offsetEnd;
        int[] range = this.getDrawRange(parent);
        int first = range[0];
        int childCount = range[1];
        for (int i = first; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Stops at the last adapter item so no line trails it, which matches its zero offset
            // in getItemOffsets.
            if (parent.getLayoutManager().getPosition(child) == parent.getLayoutManager().getItemCount() - 1) {
                break;
            }
            // The filter gets the layout position here, the same value getItemOffsets passes.
            if (this.filter != null && this.filter.filterItem(parent.getChildLayoutPosition(child), parent)) {
                // 指定的隐藏
            } else {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The band sits directly below the child's bottom margin and fills the
                // dividerHeight gap reserved below each item.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + this.dividerHeight;
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent, Drawable divider) {
        if (divider == null || this.dividerWidth == 0) {
            return;
        }
        final int top = parent.getPaddingTop();
        // Same walk as drawHorizontal, but the bands span the padded height and sit right of each
        // child's right margin.
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        int[] range = this.getDrawRange(parent);
        int first = range[0];
        int childCount = range[1];
        for (int i = first; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (parent.getLayoutManager().getPosition(child) == parent.getLayoutManager().getItemCount() - 1) {
                break;
            }
            if (this.filter != null && this.filter.filterItem(parent.getChildLayoutPosition(child), parent)) {
                // 指定的隐藏
            } else {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int left = child.getRight() + params.rightMargin;
                final int right = left + this.dividerWidth;
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }

    /**
     * Returns a start index and an exclusive end index over the attached children, trimming header
     * and footer views. For example, with 10 children, 1 header, 1 footer, drawFirst false and
     * both ends visible, first becomes 1 and last becomes 2, giving the range 1 to 8.
     */
    private int[] getDrawRange(RecyclerView parent) {
        int[] range = new int[2];
        int childCount = parent.getChildCount();
        // Holds the layout manager's item count and is used to test whether the final item is
        // visible.
        int width = parent.getLayoutManager().getItemCount();
        int firstPosition = -1;
        int lastPosition = -1;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
            firstPosition = mLayoutManager.findFirstVisibleItemPosition();
            lastPosition = mLayoutManager.findLastVisibleItemPosition();
        }
        int header = 0;
        int footer = 0;
        int first = 0;
        int last = 0;
        if (parent.getAdapter() instanceof HeaderFooterAdapter) {
            HeaderFooterAdapter adapter = (HeaderFooterAdapter) parent.getAdapter();
            header = adapter.getHeaderCount();
            footer = adapter.getFooterCount();
            // The header is skipped only while position 0 is visible: one index is taken off the
            // start and the header count off the end.
            if (!this.drawFirst && firstPosition == 0) {
                // Skip Header
                first = 1;
                last += header;
            }
            if (lastPosition == width - 1) {
                // Skip Footer
                last += footer;
            }
        }
        range[0] = first;
        range[1] = childCount - last;
        return range;
    }

    public void setDrawEdges(boolean drawEdges) {
        this.drawEdges = drawEdges;
    }

    public void setDrawFirst(boolean drawFirst) {
        this.drawFirst = drawFirst;
    }

    public void setDrawLast(boolean drawLast) {
        this.drawLast = drawLast;
    }

    public void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
    }

    public void setVerticalDivider(Drawable verticalDivider) {
        this.verticalDivider = verticalDivider;
    }

    public void setHorizontalDivider(Drawable horizontalDivider) {
        this.horizontalDivider = horizontalDivider;
    }

    public void setOffsets(int start, int end) {
        this.offsetStart = start;
        this.offsetEnd = end;
    }

    public void setFilter(RecyclerFilter filter) {
        this.filter = filter;
    }

}
