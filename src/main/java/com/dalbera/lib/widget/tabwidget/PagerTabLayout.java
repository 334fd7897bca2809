package com.dalbera.lib.widget.tabwidget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.callback4.ViewHolderBinder;

/**
 * Row of tab views: every child is a tab. A tapped tab becomes the selected one and is reported
 * with its position; tapping the selected tab again goes to the self-click listener instead. Set up
 * with setItemClickListener(true, ...) the children are plain buttons: every tap is reported and
 * nothing stays selected.
 */
public class PagerTabLayout extends LinearLayout {

    private ViewHolderBinder<Integer> itemClickListener;

    private ViewHolderBinder<Integer> itemClickSelfListener;

    private boolean clickOnly;

    private int selectedIndex = -1;

    public PagerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children take tab clicks only once a listener is set, so a row of views with their own
     * clicks keeps them.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (itemClickListener != null || itemClickSelfListener != null) {
            child.setOnClickListener(new TabClickListener());
        }
    }

    private void listenToTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new TabClickListener());
        }
    }

    public void setOnItemClickListener(ViewHolderBinder<Integer> listener) {
        this.clickOnly = false;
        this.itemClickListener = listener;
        listenToTabs();
    }

    public void setItemClickListener(boolean clickOnly, ViewHolderBinder<Integer> listener) {
        this.clickOnly = clickOnly;
        this.itemClickListener = listener;
        listenToTabs();
    }

    public void setOnItemClickSelf(ViewHolderBinder<Integer> listener) {
        this.itemClickSelfListener = listener;
        listenToTabs();
    }

    /**
     * Marks the tab at index as selected without reporting it.
     */
    public void setSelectView(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    /**
     * Selects the tab at index and scrolls it into view, gliding when smooth.
     */
    public void smoothSelect(int index, boolean smooth) {
        setSelectView(index);
        View child = getChildAt(index);
        if (child != null) {
            child.requestRectangleOnScreen(new Rect(0, 0, child.getWidth(), child.getHeight()), !smooth);
        }
    }

    private void onTabClick(View child) {
        int index = indexOfChild(child);
        if (index < 0) {
            return;
        }
        if (clickOnly) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(child, index, index);
            }
            return;
        }
        if (index == selectedIndex) {
            if (itemClickSelfListener != null) {
                itemClickSelfListener.onItemClick(child, index, index);
            }
            return;
        }
        setSelectView(index);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(child, index, index);
        }
    }

    private class TabClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            onTabClick(v);
        }
    }
}
