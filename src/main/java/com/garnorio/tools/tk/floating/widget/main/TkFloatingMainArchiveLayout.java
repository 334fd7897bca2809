/*
 * Archive tab of the floating tool, built on TabLayout. The first show picks the initial tab from
 * the app's login state and routes that choice through onStateChanged. bindView shows the child
 * that matches the chosen view, hides the other children and then lets TabLayout do its own
 * binding. State changes, archive-download results and destroy calls are forwarded to the login
 * layout found at inflation.
 */
package com.garnorio.tools.tk.floating.widget.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.callback4.Destroyable;
import app.callback4.StateListener;
import archive.callback.ArchiveDownCallback;
import gameplugin.floating.ui.FloatingViewControl;
import com.garnorio.tools.tk.floating.widget.archive.TkFloatingArchiveLoginLayout;
import com.dalbera.archive.tk.R;
import com.dalbera.archive.widget.TabLayout;
import com.dalbera.lib.app.LibApplication;

/**
 * 类说明：工具-存档
 */
public class TkFloatingMainArchiveLayout extends TabLayout implements FloatingViewControl,
        StateListener, ArchiveDownCallback, Destroyable {

    /**
     * Lets show pick the initial tab only once per instance; later calls return at once.
     */
    private boolean loaded;

    private TkFloatingArchiveLoginLayout loginLayout;

    public TkFloatingMainArchiveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void show() {
        if (loaded) return;
        loaded = true;
        // Logged in becomes state 1 and anything else becomes state 3, so both go through the same
        // tab logic.
        boolean wifiConnected = LibApplication.instance.isLoggedIn();
        if (wifiConnected) {
            onStateChanged(1);
        } else {
            onStateChanged(3);
        }
    }


    @Override
    public void bindView(View v, int textId, Integer tag) {
        // Every child must implement FloatingViewControl or the cast fails; only the child equal
        // to v is made visible and shown, all others go GONE.
        for (int i = 0; i < getChildCount(); i++) {
            FloatingViewControl itemView = (FloatingViewControl) getChildAt(i);
            if (itemView != null) {
                if (v.equals(itemView)) {
                    itemView.setVisibility(VISIBLE);
                    itemView.show();
                } else {
                    itemView.setVisibility(GONE);
                }
            }
        }
        super.bindView(v, textId, tag);
    }

    private static final int TAB_LOGIN = 1;
    private static final int TAB_MAIN = 0;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        loginLayout = findViewById(R.id.tk_velrovan_main_tab_archive_login);
    }

    @Override
    public void onStateChanged(int state) {
        // State 1 selects index 1; any other state selects index 0 and forwards the state to
        // loginLayout, which is only set in onFinishInflate, so this must not run before inflation
        // ends.
        if (1 == state) {
            setSelectView(TAB_LOGIN);
        } else {
            setSelectView(TAB_MAIN);
            loginLayout.onStateChanged(state);
        }
    }

    @Override
    public void onArchiveDownSuccessById(String archiveId) {
        if (loginLayout != null) {
            loginLayout.onArchiveDownSuccessById(archiveId);
        }
    }

    @Override
    public void onDestroy() {
        if (loginLayout != null) {
            loginLayout.onDestroy();
        }
    }
}
