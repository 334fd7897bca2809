/*
 * A title bar built on ActionBasicLayout that shows its navigation and title through an
 * ActionBarTitleBinding header. The header is attached in onFinishInflate, after the base class
 * adds the status bar padding. The navigation and title setters are redirected to header.leftIcon
 * and header.titleText instead of Toolbar's built-in views. The bar's height is fixed to its
 * minimum height plus the top padding.
 */
package com.dalbera.lib.widget.actionbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalbera.lib.app.LibApplication;

import app.ui.widget.BaseCountView;
import app.ui.holder.ActionBarTitleBinding;

public class TitleBarLayout extends ActionBasicLayout {

    /**
     * Created with the bar but bound to its child views only in onFinishInflate.
     */
    private ActionBarTitleBinding header = new ActionBarTitleBinding();
    /**
     * Read once from the application when the bar is constructed.
     */
    public boolean useCompactLayout = LibApplication.instance.isCompactLayout();


    public TitleBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public TextView getLeftView() {
        return header.leftIcon;
    }

    @Override
    public TextView getTitleView() {
        return header.titleText;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        header.attach(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top padding already includes the status bar height, so the measured height is that
        // height plus the minimum height. For example, a 56 px minimum height and a 24 px status
        // bar give 80 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight() + getPaddingTop(), MeasureSpec.EXACTLY));
    }

    /**
     * Tints only BaseCountView action views, and marks each one as having a filter. Text action
     * views are left unchanged.
     */
    @Override
    public void setMenuColorFilter(int colorFilter) {
        Menu menu = getMenu();
        if (menu == null) return;
        int count = menu.size();
        if (count <= 0) return;
        for (int index = 0; index < count; index++) {
            MenuItem item = menu.getItem(index);
            if (item != null) {
                View view = item.getActionView();
                if (view instanceof BaseCountView) {
                    BaseCountView verifiedIconCountView = (BaseCountView) view;
                    verifiedIconCountView.setColorFilter(colorFilter);
                    verifiedIconCountView.setHasColorFilter(true);
                }
            }
        }
    }

    /**************基类重写方法********************/

    @Override
    public void setNavigationText(CharSequence text) {
        header.leftIcon.setText(text);
    }

    @Override
    public void setNavigationText(int resid) {
        header.leftIcon.setText(resid);
    }

    /**
     * The icon is placed as the left compound drawable of the header's left view, beside any
     * navigation text.
     */
    @Override
    public void setNavigationIcon(int resId) {
        header.leftIcon.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    @Override
    public void setNavigationIcon(@Nullable Drawable drawable) {
        header.leftIcon.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void setTitleOnClickListener(OnClickListener onClickListener) {
        // This is the only header setter here that checks for a null view before using it.
        if (header.titleText != null) {
            header.titleText.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void setNavigationIconSelect(boolean select) {
        header.leftIcon.setSelected(select);
    }

    @Override
    public void setTitleSelect(boolean select) {
        // The title is marked through its check state, not through setSelected.
        header.titleText.setCheck(select);
    }

    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
        header.leftIcon.setOnClickListener(listener);
    }

    @Override
    public void setTitle(CharSequence title) {
        header.titleText.setText(title);
    }

    @Override
    public void setTitle(int resId) {
        header.titleText.setText(resId);
    }

    @Override
    public void setTitleColor(int color) {
        header.titleText.setTextColor(color);
    }

    @Override
    public void setTitleSize(float size) {
        header.titleText.setTextSize(size);
    }

    @Override
    public void setTitleVisibility(int visibility) {
        header.titleText.setVisibility(visibility);

    }
}
