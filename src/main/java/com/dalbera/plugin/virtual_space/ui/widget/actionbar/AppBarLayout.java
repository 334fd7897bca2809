/*
 * A vertical-scrolling base layout that tracks how far its header can scroll. After inflation, the
 * subclass chooses the header view. Each measure pass lets the children grow past the height the
 * parent offered, then stores the header's measured height in scrollHeight. Each scrollTo passes
 * the new y to an overridable hook.
 */
package com.dalbera.plugin.virtual_space.ui.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class AppBarLayout extends LinearLayout {

    public int scrollHeight;

    public View headerView;


    public AppBarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public int getScrollHeight() {
        return this.scrollHeight;
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // This must run before the first measure, because onMeasure reads headerView without a
        // null check.
        this.headerView = getHeaderLayout();
    }

    public abstract View getHeaderLayout();

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // (1 << 30) - 1 is the largest size a measure spec can carry, so with AT_MOST the children
        // are limited only by their own needs.
        int exactlyMeasureSpec = MeasureSpec.makeMeasureSpec((1 << 30) - 1, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, exactlyMeasureSpec);
        this.scrollHeight = headerView.getMeasuredHeight();
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        onVerticalScrollChanged(y);
    }

    // 滚动位置改变回调
    public void onVerticalScrollChanged(int verticalOffset) {

    }


}
