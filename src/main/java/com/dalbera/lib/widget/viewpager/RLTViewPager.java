package com.dalbera.lib.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalbera.lib.app.LibApplication;

import java.util.ArrayList;
import java.util.List;

import ui.viewpager.reverse.ReversedDataSetObserver;
import ui.viewpager.reverse.ReversedPageChangeListener;
import ui.viewpager.reverse.ReversedPagerAdapter;

/**
 * ViewPager that, in a right-to-left layout, shows its pages in reverse order so the first page
 * sits at the right. Callers keep using the adapter's own positions: adapter, current item and
 * page-change events are translated both ways.
 */
public class RLTViewPager extends ViewPager {

    private final List<OnPageChangeListener> registeredListeners = new ArrayList<>();

    private ReversedDataSetObserver dataSetObserver;

    public RLTViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isReversed() {
        return super.getAdapter() instanceof ReversedPagerAdapter;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter current = super.getAdapter();
        if (current instanceof ReversedPagerAdapter && dataSetObserver != null) {
            ((ReversedPagerAdapter) current).getWrapped().unregisterDataSetObserver(dataSetObserver);
            dataSetObserver = null;
        }
        if (adapter != null && LibApplication.instance.isRtl()) {
            ReversedPagerAdapter reversed = new ReversedPagerAdapter(this, adapter);
            dataSetObserver = new ReversedDataSetObserver(reversed);
            adapter.registerDataSetObserver(dataSetObserver);
            super.setAdapter(reversed);
            setCurrentItemWithoutNotification(0);
        } else {
            super.setAdapter(adapter);
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        PagerAdapter adapter = super.getAdapter();
        return adapter instanceof ReversedPagerAdapter ? ((ReversedPagerAdapter) adapter).getWrapped() : adapter;
    }

    private int convert(int position) {
        return isReversed() ? super.getAdapter().getCount() - position - 1 : position;
    }

    @Override
    public int getCurrentItem() {
        return convert(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(convert(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(convert(item), smoothScroll);
    }

    /**
     * Moves to the item at once, with the page-change listeners added here left out.
     */
    public void setCurrentItemWithoutNotification(int item) {
        for (OnPageChangeListener listener : registeredListeners) {
            super.removeOnPageChangeListener(listener);
        }
        setCurrentItem(item, false);
        for (OnPageChangeListener listener : registeredListeners) {
            super.addOnPageChangeListener(listener);
        }
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        OnPageChangeListener registered = LibApplication.instance.isRtl() ? new ReversedPageChangeListener(this, listener) : listener;
        registeredListeners.add(registered);
        super.addOnPageChangeListener(registered);
    }
}
