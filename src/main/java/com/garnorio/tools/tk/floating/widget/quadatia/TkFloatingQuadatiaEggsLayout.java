package com.garnorio.tools.tk.floating.widget.quadatia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalbera.lib.annotation.StatisticMethod;

import gameplugin.floating.ui.FloatingViewControl;
import tk.velrovan.encyclopedia.presenter.TkFloatingEggsPresenter;

public class TkFloatingQuadatiaEggsLayout extends LinearLayout implements FloatingViewControl {

    private TkFloatingEggsPresenter presenter;
    private boolean released;

    public TkFloatingQuadatiaEggsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.presenter = new TkFloatingEggsPresenter();
    }

    @Override
    public void show() {
        // Despite its name, the flag means data has already been requested, so the data loads only
        // once per view instance.
        if (released) {
            return;
        }
        released = true;
        presenter.reload();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The presenter is bound after the children are inflated, so it can reach them.
        presenter.bindView(this);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The event is counted every time the page becomes visible, not only on the first show.
        if (visibility == VISIBLE) {
            showEggs();
        }
    }

    // Empty on purpose: the StatisticMethod aspect records the event
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗物品百科（彩蛋）")
    private void showEggs() {
    }
}
