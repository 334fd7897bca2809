package com.garnorio.tools.tk.floating.widget.quadatia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalbera.lib.annotation.StatisticMethod;

import gameplugin.floating.ui.FloatingViewControl;
import tk.velrovan.encyclopedia.presenter.TkFloatingFoodsPresenter;

public class TkFloatingQuadatiaFoodsLayout extends LinearLayout implements FloatingViewControl {

    private TkFloatingFoodsPresenter presenter;
    private boolean released;

    public TkFloatingQuadatiaFoodsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.presenter = new TkFloatingFoodsPresenter();
    }

    @Override
    public void show() {
        // The flag means data has already been requested; later calls do nothing, so the recipe
        // data loads once per instance.
        if (released) {
            return;
        }
        released = true;
        presenter.reload();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The presenter is bound only once the children exist.
        presenter.bindView(this);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The page-view event fires on each switch to VISIBLE, including repeats.
        if (visibility == VISIBLE) {
            showFoods();
        }
    }

    /**
     * The keyword is passed through unchanged, empty text included, which the input clears to
     * reset the list.
     */
    public void search(String keyword) {
        presenter.search(keyword);
    }

    // Empty on purpose: the StatisticMethod aspect records the event
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗物品百科（食谱）")
    private void showFoods() {
    }
}
