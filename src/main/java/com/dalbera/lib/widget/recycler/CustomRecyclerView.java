/*
 * Wraps any adapter given to setAdapter in a HeaderFooterAdapter, which also holds header and
 * footer containers created on first use, and installs a DividerDecoration at construction that
 * the divider setters configure. setAdapter swaps the content adapter inside the wrapper and, for
 * grid layouts, makes header and footer rows span the whole row. The intercept and touch handlers
 * share one set of start and previous coordinates. When the layout manager is a horizontal
 * LinearLayoutManager, they hand mostly vertical drags back to the parent and claim mostly
 * horizontal ones. release clears the wrapper, header, footer and decoration fields, so it belongs
 * at the end of the view's use.
 */
package com.dalbera.lib.widget.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.recycler.header.FooterLayout;
import com.dalbera.lib.widget.recycler.header.HeaderLayout;

import app.recycler.list.DividerDecoration;
import app.recycler.list.TouchListener;
import app.recycler.adapter.HeaderFooterAdapter;
import app.callback4.RecyclerFilter;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * Recycle视图，支持横向滚动
 *
 */

public class CustomRecyclerView extends RecyclerView implements RecyclerFilter {

	private final static String TAG = CustomRecyclerView.class.getSimpleName();

	/**
	 * Raw screen coordinates of the gesture start; a zero in either axis marks the start as
	 * unknown, so the next MOVE records a new start instead of measuring.
	 */
	private float downX;
	private float downY;
	/**
	 * Raw coordinates of the previous event, replaced on each measured MOVE.
	 */
	private float lastX;
	private float lastY;

	/**
	 * Filled from ViewConfiguration in init; drag decisions use twice this value.
	 */
	private int touchSlop = 0;// 大于该距离就认为滑动有效

	/**
	 * True only when setLayoutManager received a LinearLayoutManager in horizontal orientation; it
	 * turns on the parent hand-off in both touch handlers.
	 */
	private boolean horizontal;

	/**
	 * Created and added in init; the divider setters forward to it and skip the call once release
	 * has set it to null.
	 */
	public DividerDecoration dividerDecoration;

	private int dividerHeight;// 分隔线的高度
	private int dividerWidth;// 分隔线的宽度

	private boolean swipeEnable;

	/**
	 * Delegate for filterItem; when null, filterItem reports false for every position.
	 */
	private RecyclerFilter dividerListener;

	private int moveCount = 0;

	/**
	 * The adapter actually installed on RecyclerView; it holds the caller's adapter plus the
	 * header and footer.
	 */
	private HeaderFooterAdapter wrapperAdapter;
	/**
	 * Last adapter passed to setAdapter; cleared by release.
	 */
	private Adapter originalAdapter;

	private TouchListener touchListener;

	/**
	 * Held weakly, so registering an action does not keep its owner alive; see invalidate.
	 */
	private WeakReference<CustomRecyclerViewAction> viewAction;

	private SparseArray<LinkedList<ViewHolder>> scrapViews;

	public CustomRecyclerView(Context context) {
		super(context);
		this.init();
	}

	public CustomRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Created by the first addHeaderViewAt or addFooterViewAt call and handed to the wrapper; null
	 * until then and again after release.
	 */
	private HeaderLayout header;
	private FooterLayout footer;

	/**
	 * 获取包装的Adapter
	 */
	public static HeaderFooterAdapter getWrapperAdapter(CustomRecyclerView recyclerView) {
		// Used by the span-size lookup in setAdapter to ask the wrapper which positions are header
		// or footer.
		return recyclerView.wrapperAdapter;
	}

	/**
	 * dp转px
	 */
	public static int dpToPx(Context context, float dp) {
		// Rounds to the nearest pixel: at density 2.75, 1 dp gives 2.75 + 0.5 = 3.25, which is
		// cast to 3 px.
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * 添加底部的View
	 */
	public void addFooterView(View view) {
		this.addFooterViewAt(view, -1);
	}

	/**
	 * 在指定位置添加底部的View
	 */
	public void addFooterViewAt(View view, int position) {
		// Orientation is read once, when the footer is first created. LinearLayoutManager
		// (including GridLayoutManager) and StaggeredGridLayoutManager supply it; any other
		// manager, or none, gives VERTICAL. A later orientation change does not rebuild the
		// footer.
		if (footer == null) {// 懒加载
			int orientation = RecyclerView.VERTICAL;
			if (getLayoutManager() instanceof LinearLayoutManager) {
				orientation = ((LinearLayoutManager) getLayoutManager()).getOrientation();
			} else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
				orientation = ((StaggeredGridLayoutManager) getLayoutManager()).getOrientation();
			}
			// Vertical lists inflate the vertical footer layout with this view as parent for its
			// layout params; other orientations inflate the horizontal layout without a parent.
			if (RecyclerView.VERTICAL == orientation) {
				footer = (FooterLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_recycle_footer, this, false);
			} else {
				footer = (FooterLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_recycle_footer_horizontal, null);
			}
			// The wrapper learns the footer and orientation only at creation; later calls only add
			// children.
			wrapperAdapter.setFooter(footer);
			wrapperAdapter.setOrientation(orientation);
		}
		footer.addView(view, position);
		// Full refresh so the wrapper's item count and positions reflect the changed footer.
		wrapperAdapter.notifyDataSetChanged();
	}

	/**
	 * 添加顶部视图
	 */
	public void addHeaderView(View view) {
		this.addHeaderViewAt(view, -1);
	}

	/**
	 * 在指定位置添加顶部的View
	 */
	public void addHeaderViewAt(View view, int position) {
		// Same path as in addFooterViewAt: the layout manager's orientation, defaulting to
		// VERTICAL, picks the header layout to inflate.
		if (header == null) {// 懒加载
			int orientation = RecyclerView.VERTICAL;
			if (getLayoutManager() instanceof LinearLayoutManager) {
				orientation = ((LinearLayoutManager) getLayoutManager()).getOrientation();
			} else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
				orientation = ((StaggeredGridLayoutManager) getLayoutManager()).getOrientation();
			}
			if (RecyclerView.VERTICAL == orientation) {
				header = (HeaderLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_recycle_header, this, false);
			} else {
				header = (HeaderLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_recycle_header_horizontal, null);
			}
			wrapperAdapter.setHeader(header);
			wrapperAdapter.setOrientation(orientation);
		}
		header.addView(view, position);
		wrapperAdapter.notifyDataSetChanged();
	}

	/**
	 * 初始化分隔线等信息
	 */
	public void init() {
		// init runs from both constructors, so the slop, wrapper and decoration exist before any
		// setter or setAdapter call.
		this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		scrapViews = new SparseArray<>();
		wrapperAdapter = new HeaderFooterAdapter();
		wrapperAdapter.setContext(getContext());
		dividerDecoration = new DividerDecoration();
		this.addItemDecoration(dividerDecoration);
		// The extension supplies no cached views: returning null makes the Recycler fall back to
		// its own pools and the adapter.
		this.setViewCacheExtension(new ViewCacheExtension() {
			@Override
			public View getViewForPositionAndType(Recycler recycler, int position, int type) {
				return null;
			}
		});
	}


	public int getDividerHeight() {
		return dividerHeight;
	}

	/**
	 * 释放资源
	 */
	public void release() {
		// The wrapper is taken off RecyclerView first, before the header, footer and wrapper
		// references are dropped.
		super.setAdapter(null);
		if (header != null) {
			header.removeAllViews();
			header = null;
		}
		if (footer != null) {
			footer.removeAllViews();
			footer = null;
		}
		this.clearOnScrollListeners();
		this.originalAdapter = null;
		this.viewAction = null;

		// After this, dividerDecoration and wrapperAdapter are null. The divider setters become
		// no-ops through their null checks, and removeHeaderView and removeFooterView find header
		// and footer already null.
		this.removeItemDecoration(this.dividerDecoration);
		this.dividerDecoration = null;
		this.wrapperAdapter = null;
	}

	@Override
	public boolean filterItem(int position, RecyclerView parent) {
		// No listener means no position is filtered.
		return dividerListener != null && dividerListener.filterItem(position, parent);
	}

	/**
	 * The decoration object stays in the field, so the divider setters still update it, but it
	 * stops drawing until it is added again.
	 */
	public void removeDividerDecoration() {
		this.removeItemDecoration(dividerDecoration);
	}

	@Override
	public void invalidate() {
		// Once an action is registered, invalidate runs only that action instead of redrawing, and
		// does nothing if the action has been garbage-collected. Without a registered action, the
		// normal invalidate runs.
		if (viewAction != null) {
			CustomRecyclerViewAction action = viewAction.get();
			if (action != null) {
				action.perform();
			}
		} else {
			super.invalidate();
		}
	}

	/**
	 * Does nothing if no footer was ever created; the footer container stays attached to the
	 * wrapper even after its last child is removed.
	 */
	public void removeFooterView(View view) {
		if (footer != null) {
			footer.removeView(view);
			if (wrapperAdapter != null) {
				wrapperAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Same rules as removeFooterView, for the header container.
	 */
	public void removeHeaderView(View view) {
		if (header != null) {
			header.removeView(view);
			if (wrapperAdapter != null) {
				wrapperAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 设置分隔线的位置偏移
	 *
	 * @param start 左
	 * @param end   右
	 */
	public void setDividerOffset(int start, int end) {
		// Ignored after release, when the decoration is null.
		if (this.dividerDecoration != null) {
			this.dividerDecoration.setOffsets(start, end);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Exceptions from RecyclerView's own intercept logic are printed and counted as no
		// interception, so the gesture tracking below still runs.
		boolean result = false;
		try {
			result = super.onInterceptTouchEvent(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
		float moveX = event.getRawX();
		float moveY = event.getRawY();
		// getAction is compared unmasked, so pointer events of extra fingers fall into default and
		// change nothing.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = moveX;
				lastX = moveX;
				downY = moveY;
				lastY = moveY;
				// A new gesture resets the start point, the previous point and the move counter.
				moveCount = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				// Zero start coordinates come from a cleared start (see
				// requestDisallowInterceptTouchEvent); this MOVE becomes the new start and is not
				// measured.
				if (downX == 0f || downY == 0f) {
					downX = moveX;
					lastX = moveX;
					downY = moveY;
					lastY = moveY;
					break;
				}
				//依此计算X和Y轴上的移动距离
				float offsetX = Math.abs(moveX - downX);
				float offsetY = Math.abs(moveY - downY);
				float perX = Math.abs(moveX - lastX);
				float perY = Math.abs(moveY - lastY);

				//记录当前的X,Y，作为下次move的前一个位置
				lastX = moveX;
				lastY = moveY;

				ViewParent parent = getParent();
				if (parent == null) {
					break;
				}
				// With touchSlop 8 the threshold is 16 px. A drag of 20 px down and 5 px across
				// returns false and lets the parent intercept; 20 across and 5 down asks the
				// parent to keep out. Drags under 16 px on both axes change nothing.
				if (horizontal) {//如果是横向滚动的话，则判断是否要交给父View
					if (offsetY > touchSlop * 2 && offsetY > offsetX) {//上下滚动
						parent.requestDisallowInterceptTouchEvent(false);
						return false;
					} else if (offsetX > touchSlop * 2 && offsetX > offsetY) {
						parent.requestDisallowInterceptTouchEvent(true);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				break;
			default:
				break;
		}
		return result;
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		// Layout exceptions inside RecyclerView are printed and swallowed instead of propagating
		// up the view hierarchy.
		try {
			super.onLayout(changed, l, t, r, b);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = false;
		// Same gesture tracking as onInterceptTouchEvent, for events that reach this view's own
		// touch handling. Both share the start and previous fields, so either one can reset them.
		try {
			result = super.onTouchEvent(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
		float moveX = event.getRawX();
		float moveY = event.getRawY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = moveX;
				lastX = moveX;
				downY = moveY;
				lastY = moveY;
				moveCount = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				if (downX == 0f || downY == 0f) {
					downX = moveX;
					lastX = moveX;
					downY = moveY;
					lastY = moveY;
					break;
				}
				//依此计算X和Y轴上的移动距离
				float offsetX = Math.abs(moveX - downX);
				float offsetY = Math.abs(moveY - downY);
				float perX = Math.abs(moveX - lastX);
				float perY = Math.abs(moveY - lastY);

				//记录当前的X,Y，作为下次move的前一个位置
				lastX = moveX;
				lastY = moveY;

				ViewParent parent = getParent();
				if (parent == null) {
					break;
				}
				if (horizontal) {//如果是横向滚动的话，则判断是否要交给父View
					if (offsetY > touchSlop * 2 && offsetY > offsetX) {//上下滚动
						parent.requestDisallowInterceptTouchEvent(false);
						return false;
					} else if (offsetX > touchSlop * 2 && offsetX > offsetY) {
						parent.requestDisallowInterceptTouchEvent(true);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				break;
			default:
				break;
		}
		return result;
	}

	@Override
	public void removeDetachedView(View child, boolean animate) {
		super.removeDetachedView(child, animate);
	}

	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		super.requestDisallowInterceptTouchEvent(disallowIntercept);
		// When interception is allowed again, the start point is zeroed; the MOVE branches treat
		// that as unknown and take the next event as the new start.
		if (!disallowIntercept) {
			this.downX = 0f;
			this.downY = 0f;
		}
	}

	@Override
	public void setAdapter(Adapter adapter) {
		originalAdapter = adapter;
		// The caller's adapter is always wrapped; RecyclerView itself only ever sees the
		// header/footer wrapper. The wrapper is detached first, so the observer leaves the
		// previous content adapter before the new one takes its place.
		super.setAdapter(null);
		wrapperAdapter.setContentAdapter(adapter);
		super.setAdapter(wrapperAdapter);
		// The span lookup is installed only if a GridLayoutManager is already set, so
		// setLayoutManager must precede setAdapter for full-width rows. With span count 3, header
		// and footer positions get 3 and other items get 1.
		if (getLayoutManager() instanceof GridLayoutManager) {
			final GridLayoutManager gridManager = ((GridLayoutManager) getLayoutManager());
			gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					return (getWrapperAdapter(CustomRecyclerView.this).isHeaderPosition(position)
							|| getWrapperAdapter(CustomRecyclerView.this).isFooterPosition(position)) ? gridManager.getSpanCount() : 1;
				}
			});
		}
	}

	public void setDividerHeight(float height) {
		// Converts dp to px and keeps the result: 1.5 dp at density 2 gives 3.5, cast to 3 px.
		dividerHeight = dpToPx(getContext(), height);
		this.setDividerHeightPx(dividerHeight);
	}

	/**
	 * Stores the pixel height even when the decoration is gone, so getDividerHeight still reports
	 * it.
	 */
	public void setDividerHeightPx(int height) {
		dividerHeight = height;
		if (this.dividerDecoration != null) {
			this.dividerDecoration.setDividerHeight(dividerHeight);
		}
	}

	public void setDividerWidth(float width) {
		// Same conversion as setDividerHeight, for the divider width.
		dividerWidth = dpToPx(getContext(), width);
		this.setDividerWidthPx(dividerWidth);
	}

	public void setDividerWidthPx(int width) {
		dividerWidth = width;
		if (this.dividerDecoration != null) {
			this.dividerDecoration.setDividerWidth(width);
		}
	}

	/**
	 * Like the other divider setters below, this does nothing once release has cleared the
	 * decoration.
	 */
	public void setDrawCenter(boolean drawColumnCenters) {
		if (this.dividerDecoration != null) {
			this.dividerDecoration.setIncludeEdge(drawColumnCenters);
		}
	}

	public void setHasTopLine(boolean first) {
		if (this.dividerDecoration != null) {
			this.dividerDecoration.setDrawFirst(first);
		}
	}

	public void setHorizontalDrawable(Drawable drawable) {
		if (this.dividerDecoration != null) {
			this.dividerDecoration.setHorizontalDivider(drawable);
		}
	}

	@Override
	public void setLayoutDirection(int layoutDirection) {
		super.setLayoutDirection(layoutDirection);
	}

	@Override
	public void setLayoutManager(@Nullable LayoutManager layoutManager) {
		super.setLayoutManager(layoutManager);
		// Only LinearLayoutManager and its subclasses such as GridLayoutManager update the flag;
		// other managers, or null, keep the previous value.
		if (layoutManager instanceof LinearLayoutManager) {
			horizontal = ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL ? true : false;
		}
	}

	public void setOnCustomRecyclerTouchListener(TouchListener listener) {
		this.touchListener = listener;
	}

	public void setOnCustomRecyclerViewAction(CustomRecyclerViewAction action) {
		// Stored weakly, so the caller must keep its own reference for invalidate to go on running
		// the action.
		viewAction = new WeakReference<>(action);
	}

	/**
	 * Consulted by filterItem.
	 */
	public void setOnDividerDecorationListener(RecyclerFilter listener) {
		this.dividerListener = listener;
	}

	public void setShowLastItem(boolean last) {
		if (this.dividerDecoration != null) {
			this.dividerDecoration.setDrawEdges(last);
		}
	}

	public void setSwipeEnable(boolean swipeEnable) {
		this.swipeEnable = swipeEnable;
	}

	public void setVerticalDrawable(Drawable drawable) {
		if (this.dividerDecoration != null) {
			this.dividerDecoration.setVerticalDivider(drawable);
		}
	}

	/**
	 * Callback that invalidate runs in place of the normal redraw once it is registered.
	 */
	public interface CustomRecyclerViewAction {
		void perform();
	}

}
