package com.dalbera.archive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.aspect.TaskExecutor;
import app.callback4.ViewHolderBinder;
import app.catalog.tab.TabLayoutInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Tabs of the game-save and floating tool pages: every child is a tab. A tapped tab not yet selected,
 * or one chosen with setSelectView, becomes the selected one and goes through bindView, which subclasses extend
 * to show the content of the tab, and then to the item click listener with its position.
 */
public class TabLayout extends LinearLayout {

    private ViewHolderBinder<Integer> itemClickListener;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children take tab clicks only once a listener is set: a TabLayout used to switch content
     * panels leaves their clicks alone.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (itemClickListener != null) {
            child.setOnClickListener(new TabClickListener(this));
        }
    }

    public void setOnItemClickListener(ViewHolderBinder<Integer> listener) {
        this.itemClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new TabClickListener(this));
        }
    }

    public void setSelectView(int index) {
        View child = getChildAt(index);
        if (child != null) {
            bindView(child, index, index);
        }
    }

    public void bindView(View view, int position, Integer data) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position, data);
        }
    }

    /**
     * Tab click, run through TaskExecutor.aroundOnClick like the other clicks of the app.
     */
    public static class TabClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart joinPoint;

        public final TabLayout layout;

        static {
            Factory factory = new Factory("TabLayout.java", TabClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.archive.widget.TabLayout$TabClickListener", "android.view.View", "v", "", "void"), 60);
        }

        public TabClickListener(TabLayout layout) {
            this.layout = layout;
        }

        public static void handleClick(TabClickListener listener, View v, JoinPoint joinPoint) {
            int index = listener.layout.indexOfChild(v);
            // A tap on the tab already selected changes nothing: the archive page's own tab opens
            // its type choice then (MainArchiveFragment), which a new selection would close.
            if (index >= 0 && !v.isSelected()) {
                listener.layout.bindView(v, index, index);
            }
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint invocation = Factory.makeJP(joinPoint, this, this, v);
                ProceedingJoinPoint proceeding = new TabLayoutInvoker(new Object[]{this, v, invocation}).linkClosureAndJoinPoint(69648);
                TaskExecutor.aspectOf().aroundOnClick(proceeding);
            } catch (Throwable any) {
                throw rethrow(any);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
