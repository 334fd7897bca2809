/*
 * Wraps a layout whose root is a ViewPager2 and keeps that pager as the only bound view. The
 * overloads default to layout_viewpager2 from the imported R class.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.dalbera.lib.R;

public final class ViewPagerHolder extends ViewBinder {
    public ViewPager2 root;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public ViewPagerHolder bindView(View view, View parent, int position) {
        // No children are looked up. The cast fails if the chosen view is not itself a ViewPager2,
        // for example a container that wraps one.
        this.root = (ViewPager2) (view == null ? parent : view);
        return this;
    }

    @Override
    public ViewPagerHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.layout_viewpager2);
    }

    @Override
    public ViewPagerHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public ViewPagerHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // A non-null parent with attachToRoot true makes the inflater return parent. This class
        // then treats parent as the ViewPager2 root.
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public ViewPagerHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
