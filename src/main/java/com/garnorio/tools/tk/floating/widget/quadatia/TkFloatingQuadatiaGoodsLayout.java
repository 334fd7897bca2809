package com.garnorio.tools.tk.floating.widget.quadatia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalbera.lib.annotation.StatisticMethod;

import gameplugin.floating.ui.FloatingViewControl;
import tk.velrovan.encyclopedia.presenter.TkFloatingGoodsPresenter;

public class TkFloatingQuadatiaGoodsLayout extends LinearLayout implements FloatingViewControl {

    private TkFloatingGoodsPresenter presenter;
    private boolean released;

    public TkFloatingQuadatiaGoodsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.presenter = new TkFloatingGoodsPresenter();
    }

    @Override
    public void show() {
        // The flag means data has already been requested; the goods data loads only once per
        // instance.
        if (released) {
            return;
        }
        released = true;
        presenter.reload();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The presenter is bound after inflation so its view lookups succeed.
        presenter.bindView(this);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The page-view event fires on each switch to VISIBLE.
        if (visibility == VISIBLE) {
            showGoods();
        }
    }

    /**
     * The keyword is passed through unchanged; empty text is searched too.
     */
    public void search(String keyword) {
        presenter.search(keyword);
    }

    // Empty on purpose: the StatisticMethod aspect records the event
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗物品百科（物品）")
    private void showGoods() {
    }
}
