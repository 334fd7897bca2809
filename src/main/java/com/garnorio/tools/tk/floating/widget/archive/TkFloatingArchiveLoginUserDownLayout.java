package com.garnorio.tools.tk.floating.widget.archive;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.callback4.Destroyable;
import app.presenter.archive.ArchiveDownPresenter;
import archive.callback.ArchiveDownCallback;
import gameplugin.floating.ui.FloatingViewControl;

/**
 * 类说明：工具-存档-我的下载：用户下载过的存档列表
 */
public class TkFloatingArchiveLoginUserDownLayout extends FrameLayout implements FloatingViewControl, ArchiveDownCallback, Destroyable {

    private final ArchiveDownPresenter presenter = new ArchiveDownPresenter();

    private boolean loaded;

    public TkFloatingArchiveLoginUserDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        presenter.bindView(this);
    }

    @Override
    public void show() {
        // The list loads on its first showing only.
        if (loaded) {
            return;
        }
        loaded = true;
        presenter.reload();
    }

    /**
     * Empties the list; it loads again on its next showing.
     */
    public void reset() {
        loaded = false;
        presenter.clearItems();
    }

    @Override
    public void onArchiveDownSuccessById(String archiveId) {
        presenter.onArchiveDownSuccessById(archiveId);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
    }
}
