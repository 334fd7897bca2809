package com.garnorio.tools.tk.floating.widget.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.widget.TabLayout;
import com.garnorio.tools.tk.floating.widget.quadatia.TkFloatingQuadatiaLayout;

import app.callback4.Destroyable;
import app.callback4.StateListener;
import app.callback4.VisibilityListener;
import archive.callback.ArchiveDownCallback;
import gameplugin.floating.ui.FloatingViewControl;

/**
 * 类说明：工具主面板的内容：存档、地图、百科、关于四页，按标签位置显示其中一页
 */
public class TkFloatingMainContentLayout extends TabLayout implements StateListener, ArchiveDownCallback, Destroyable {

    private TkFloatingMainArchiveLayout archiveLayout;

    private TkFloatingQuadatiaLayout quadatiaLayout;

    public TkFloatingMainContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        archiveLayout = findViewById(R.id.tk_velrovan_main_tab_archive);
        quadatiaLayout = findViewById(R.id.tk_velrovan_main_tab_quadatia);
    }

    /**
     * The page at the tab's position is shown and told to load; the others are hidden. Every
     * child must be a FloatingViewControl.
     */
    @Override
    public void bindView(View view, int position, Integer id) {
        for (int i = 0; i < getChildCount(); i++) {
            FloatingViewControl page = (FloatingViewControl) getChildAt(i);
            if (position == i) {
                page.setVisibility(VISIBLE);
                page.show();
            } else {
                page.setVisibility(GONE);
            }
        }
        super.bindView(view, position, id);
    }

    /**
     * The encyclopedia's search box tells the panel when the keyboard opens and closes.
     */
    public void setOnSoftListener(VisibilityListener listener) {
        quadatiaLayout.setOnSoftListener(listener);
    }

    @Override
    public void onStateChanged(int state) {
        archiveLayout.onStateChanged(state);
    }

    @Override
    public void onArchiveDownSuccessById(String archiveId) {
        archiveLayout.onArchiveDownSuccessById(archiveId);
    }

    @Override
    public void onDestroy() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Destroyable) {
                ((Destroyable) child).onDestroy();
            }
        }
    }
}
