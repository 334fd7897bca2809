/*
 * Decides, gesture by gesture, whether the host's parent may intercept touches that land on a list
 * inside the host. findRecyclerView must run first to pick that list from the host's children.
 * interceptTouchEvent passes raw screen coordinates to dispatchInRecycler, which checks the touch
 * is inside the list and caches its orientation once. handleChildTouchEvent then blocks parent
 * interception on DOWN and, on each MOVE, uses checkDirection and the list's scroll limits to hand
 * the gesture back. Down and last positions, interceptEnabled and edgeHitCount carry state between
 * events of a gesture.
 */
package app.ui.nestedscroll;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.recycler.CustomSwipeRefreshLayout;

import app.util.Logger2;

public class NestedScrollHelper {
    private static final String TAG = "a";
    
    private ViewGroup host; // 拥有该helper的组件
    /**
     * Scaled system touch slop in pixels; a MOVE makes no decision until the total drag passes it
     * on some axis.
     */
    private int touchSlop = 0;
    private float downX = 0;
    private float downY = 0;
    private float lastX = 0;
    private float lastY = 0;
    private float rawX = 0;
    private float rawY = 0;
    /**
     * Null until the first touch inside the list, then set once from its layout manager and kept
     * for the helper's lifetime.
     */
    private Boolean isHorizontal; // 是否是横向
    public int[] location = new int[2];
    private RecyclerView recyclerView;
    /**
     * Set true on DOWN; once a MOVE clears it, later MOVEs of that gesture return at once without
     * rechecking.
     */
    private boolean interceptEnabled; // 是否允许拦截事件
    private boolean touchInterceptEnabled;
    /**
     * Consecutive MOVE steps larger on the cross axis; the fourth in a row releases the gesture,
     * and DOWN or an on-axis step resets it.
     */
    private int edgeHitCount = 0; // 方向无法区分时的连续计数

    private ViewPager2 viewPager;

    public NestedScrollHelper(Context context, ViewGroup host) {
        this.host = host;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void onHostChanged(ViewGroup newHost, boolean isParentListHost) {
    }

    // 判断是否在边界
    private boolean canScroll(View view, boolean isHorizontal, float direction) {
        // A missing child counts as unable to scroll, so the caller releases the gesture to the
        // parent.
        if (view == null) {
            return false;
        }
        // The sign is flipped because a finger moving down or right (positive offset) pulls
        // content toward its start: offset 30 asks canScrollVertically(-30), whether the list can
        // still scroll up.
        return isHorizontal ? view.canScrollHorizontally((int) -direction)
            : view.canScrollVertically((int) -direction);
    }

    // 在子View中寻找列表
    public void findRecyclerView(ViewGroup vg) {
        // Only direct children are scanned, and each match overwrites the previous one, so the
        // last matching child wins.
        for (int i = 0; i < vg.getChildCount(); i++) {
            View view = vg.getChildAt(i);
            if (view instanceof ViewPager2) {
                viewPager = (ViewPager2) view;
                recyclerView = (RecyclerView) viewPager.getChildAt(0);
            } else if (view instanceof RecyclerView) {
                recyclerView = (RecyclerView) view;
            } else if (view instanceof CustomSwipeRefreshLayout) {
                CustomSwipeRefreshLayout _swipe = (CustomSwipeRefreshLayout) view;
                recyclerView = _swipe.findViewById(R.id.layout_recycleview);
            }
        }
    }

    // 检测在RecyclerView的事件分发处理
    private boolean dispatchInRecycler(MotionEvent ev, float eventX, float eventY) {
        // 检测在 recycler 中的滚动
        if (recyclerView == null) {
            return false;
        }
        // Screen coordinates match the raw event coordinates; both edges count as inside, so a
        // list at (0, 200) that is 1500 high accepts y from 200 to 1700.
        recyclerView.getLocationOnScreen(location);
        if (location[0] <= eventX
            && eventX <= location[0] + recyclerView.getWidth()
            && location[1] <= eventY
            && eventY <= location[1] + recyclerView.getHeight()) {
            // 在recycler内
            if (isHorizontal == null) {
                this.isHorizontal = false;
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    // 横向
                    this.isHorizontal = ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
                }
            }
            return handleChildTouchEvent(ev.getAction(), eventX, eventY, recyclerView, isHorizontal);
        }
        return false;
    }

    // 优化的事件分发处理（子 list 方向）
    public boolean handleChildTouchEvent(int action, float eventX, float eventY, View scrollableChild, boolean isDispatchVertical) {
        if (host == null) {
            return false;
        }
        ViewParent parent = host.getParent();
        if (parent == null) {
            return false;
        }
        // 确定action
        if (action == MotionEvent.ACTION_DOWN) {
            // 在手指按下的时候，取消拦截事件
            // 重置边界计数器
            downX = eventX;
            lastX = eventX;
            downY = eventY;
            lastY = eventY;
            edgeHitCount = 0;
            interceptEnabled = true;
            // Blocking the parent on DOWN gives the list the gesture until a MOVE decides to hand
            // it back.
            parent.requestDisallowInterceptTouchEvent(true);
            Logger2.infoChunked(TAG, "handleChildTouchEvent", "ACTION_DOWN", isDispatchVertical, touchSlop, eventX, eventY, edgeHitCount, host);
        } else if (2 == action) {
            float offsetX = eventX - downX;
            float offsetY = eventY - downY;
            float absX = Math.abs(eventX - lastX);
            float absY = Math.abs(eventY - lastY);
            // The offset checked against scroll limits is the X drag when the flag is true and the
            // Y drag otherwise.
            float offset = isDispatchVertical ? offsetX : offsetY;
            float _offsetX = Math.abs(offsetX);
            float _offsetY = Math.abs(offsetY);
            Logger2.infoChunked(TAG, "handleChildTouchEvent", "ACTION_MOVE", isDispatchVertical, interceptEnabled, touchSlop, _offsetX, _offsetY, absX, absY, edgeHitCount, host);
            lastX = eventX;
            lastY = eventY;
            // 没有权限拦截时，不处理
            if (!interceptEnabled) {
                return true;
            }
            int scrollThreshold = this.touchSlop;
            // Example: with slop 24, a total drag of (10, 20) changes nothing; (30, 5) goes on to
            // the checks.
            if (_offsetX > scrollThreshold || _offsetY > scrollThreshold) {
                boolean isVertical = isDispatchVertical;
                // 分别按两个方向判断是否交给父容器
                if (checkDirection(parent, scrollThreshold, isVertical, _offsetY, _offsetX, absY, absX)) {
                    return true;
                }
                if (checkDirection(parent, touchSlop, !isVertical, _offsetX, _offsetY, absX, absY)) {
                    return true;
                }

                // 判断是否可以滚动
                boolean canScroll = canScroll(scrollableChild, isDispatchVertical, offset);
                // The child cannot move further this way, so the parent may intercept for the rest
                // of the gesture.
                if (!canScroll) {
                    interceptEnabled = false;
                    parent.requestDisallowInterceptTouchEvent(false);
                    return true;
                } else {
                    // 在滚动到边界时
                    if (recyclerView != null) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (layoutManager instanceof LinearLayoutManager && adapter != null) {
                            LinearLayoutManager ll = (LinearLayoutManager) layoutManager;
                            // A fully visible last item counts as the end; the first-item check is
                            // an else branch, so it runs only when the end is not reached.
                            if (ll.findLastCompletelyVisibleItemPosition() >= adapter.getItemCount() - 1) {
                                // 滚动到末尾，且继续向末尾方向滑动时交给父容器
                                if (isVertical && offset < 0) {
                                    interceptEnabled = false;
                                    parent.requestDisallowInterceptTouchEvent(false);
                                    return true;
                                }
                            } else if (ll.findFirstCompletelyVisibleItemPosition() == 0) {
                                if (isVertical && offset > 0) {
                                    interceptEnabled = false;
                                    parent.requestDisallowInterceptTouchEvent(false);
                                    return true;
                                }
                            }
                        }
                    }
                }
                interceptEnabled = true;
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return false;
    }

    // 设置分发事件标识
    public boolean checkDirection(ViewParent parent, int threshold, boolean isVertical, float movementX, float movementY, float absX, float absY) {
        // Returns true once it has decided, which stops the caller. With the flag true, a total
        // movementX past the threshold and above movementY releases; otherwise each step where
        // absX exceeds absY is counted, three raise the count to 3, the fourth releases, and
        // counted steps still skip the scroll checks.
        Logger2.infoChunked(TAG, "checkDirection", isVertical, movementX, movementY, threshold);
        if (isVertical) {
            // 无法区分方向时，连续计数超过三次后交给父容器
            if (movementX > threshold && movementX > movementY) {
                // 横向判定
                interceptEnabled = false;
                parent.requestDisallowInterceptTouchEvent(false);
                return true;
            } else if (absX > absY) {
                if (edgeHitCount < 3) {
                    edgeHitCount++;
                } else {
                    interceptEnabled = false;
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            } else {
                edgeHitCount = 0;
            }
        }
        return false;
    }

    // 是否拦截垂直方向的列表
    public boolean shouldInterceptVertical(View touchView, int dy, boolean isDispatchVertical) {
        return isDispatchVertical;
    }

    // 是否拦截横向方向的列表
    public boolean shouldInterceptHorizontal(View touchView, int dx, boolean isDispatchVertical) {
        return isDispatchVertical;
    }

    // 记录分发时的原始坐标
    public void onDispatchTouchEvent(MotionEvent ev) {
        rawX = ev.getRawX();
        rawY = ev.getRawY();
        Logger2.infoChunked(TAG, "dispatchTouchEvent", host);
    }

    // 拦截在RecyclerView中的点击事件处理
    public boolean interceptTouchEvent(MotionEvent ev) {
        float rawX = ev.getRawX();
        float rawY = ev.getRawY();
        int eventAction = ev.getAction();
        if (host == null) {
            return false;
        }
        ViewParent parent = host.getParent();
        if (parent == null) {
            return false;
        }
        return dispatchInRecycler(ev, rawX, rawY);

    }

    public void logTouchEvent(MotionEvent ev) {
        // Only logs the raw coordinates; no gesture state changes.
        float rawX = ev.getRawX();
        float rawY = ev.getRawY();
        Logger2.infoChunked(TAG, "onTouchEvent", rawX, rawY);
    }
}
