/*
 * Shows a list with a linear or grid layout manager and loads more when the user scrolls to the
 * end. createLayoutManager returns the manager already held if there is one. Otherwise it builds a
 * grid manager when getPageLayoutId is above zero and a linear one when it is not, passing
 * getEmptyLayoutId as the orientation. The linear manager's smooth scroll uses a scroller that
 * reads scroll vectors from the fragment's layoutManager field, so that field must hold the
 * manager before any smooth scroll starts.
 */
package app.base.ui;

import android.graphics.PointF;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.bean.BaseBean;

import app.ui.page.ListPresenter;
import app.ui.holder.ViewBinder;

public abstract class LinearRecycleFragment<Presenter extends ListPresenter, T extends BaseBean, VB extends ViewBinder> extends BaseRecycleFragment<Presenter, T, LinearLayoutManager, VB> {
    private static final String TAG;

    public LinearRecycleFragment() {
    }

    @Override
    public void onPositionsChanged(int start, int offset) {
        // Jumps without animation, placing the start of item start at offset pixels from the
        // list's start edge.
        this.layoutManager.scrollToPositionWithOffset(start, offset);
    }

    @Override
    public void onScrolledDelta(RecyclerView v, int dx, int dy) {
        // Fires only when the adapter's last item is fully visible. With 20 items, a last
        // completely visible position of 19 calls tryLoadMore and 18 does not. Both layoutManager
        // and the view's adapter must be set.
        if (this.hasMore && this.layoutManager.findLastCompletelyVisibleItemPosition() == v.getAdapter().getItemCount() - 1) {
            this.tryLoadMore();
        }

    }

    @Override
    public int getEmptyLayoutId() {
        // This value is passed as the orientation argument to both managers below, so by default
        // the list is vertical.
        return RecyclerView.VERTICAL;
    }

    @Override
    public int getPageLayoutId() {
        // This value is used as the grid span count. With 0 the grid branch is skipped and a
        // linear manager is built.
        return 0;
    }

    @Override
    public LinearLayoutManager createLayoutManager() {
        if (this.layoutManager != null) {
            return this.layoutManager;
        } else {
            if (this.getPageLayoutId() > 0) {
                return new GridLayoutManager(this.activity, this.getPageLayoutId(), this.getEmptyLayoutId(), false) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                    }
                };
            } else {
                return new LinearLayoutManager(this.activity, this.getEmptyLayoutId(), false) {
                    @Override
                    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                        // Exceptions thrown during layout are printed and not passed on, so the
                        // layout pass ends early instead of propagating the error.
                        try {
                            super.onLayoutChildren(recycler, state);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(LinearRecycleFragment.this.activity) {
                            @Override
                            public PointF computeScrollVectorForPosition(int targetPosition) {
                                return LinearRecycleFragment.this.layoutManager.computeScrollVectorForPosition(targetPosition);
                            }

                            @Override
                            public int calculateTimeForScrolling(int dx) {
                                // Distances over 3000 pixels are timed as 3000, so a 9000 pixel
                                // scroll takes as long as a 3000 pixel one.
                                return super.calculateTimeForScrolling(dx > 3000 ? 3000 : dx);
                            }
                        };
                        smoothScroller.setTargetPosition(position);
                        this.startSmoothScroll(smoothScroller);
                    }
                };
            }
        }
    }

    public void smoothScrollToPosition(int position) {
        if (this.layoutManager != null) {
            // Does nothing until a layout manager is set. It passes a new State object rather than
            // the view's own.
            this.layoutManager.smoothScrollToPosition(this.recyclerView, new RecyclerView.State(), position);
        }

    }

    static {
        TAG = LinearRecycleFragment.class.getSimpleName();
    }
}
