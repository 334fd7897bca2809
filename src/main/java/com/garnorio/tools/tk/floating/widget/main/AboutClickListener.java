package com.garnorio.tools.tk.floating.widget.main;

import android.view.View;

public class AboutClickListener implements View.OnClickListener {

    public final TkFloatingAboutLayout aboutLayout;

    /**
     * Holds the layout so the click can reach its annotated closeFloating method.
     */
    public AboutClickListener(TkFloatingAboutLayout aboutLayout) {
        this.aboutLayout = aboutLayout;
    }

    @Override
    public void onClick(View v) {
        aboutLayout.closeFloating();
    }
}
