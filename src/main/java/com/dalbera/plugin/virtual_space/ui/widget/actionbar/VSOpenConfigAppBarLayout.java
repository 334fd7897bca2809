/*
 * An app bar that uses its first child as the header. Its scroll range is the header height minus
 * the status bar and action bar, which stay visible while scrolling.
 */
package com.dalbera.plugin.virtual_space.ui.widget.actionbar;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import app.host.util.SystemBarUtils;

public class VSOpenConfigAppBarLayout extends AppBarLayout {


    public VSOpenConfigAppBarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public View getHeaderLayout() {
        return this.getChildAt(0);
    }


    @Override
    public int getScrollHeight() {
        return super.getScrollHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            height = SystemBarUtils.getInstance().getStatusBarHeight();
        }

        height += getResources().getDimensionPixelOffset(R.dimen.common_actionbar_height);
        // For example, a 600 px header, a 60 px status bar and a 120 px action bar leave 420 px to
        // scroll. Before KitKat the status bar part is 0.
        scrollHeight = scrollHeight - height;
    }

}
