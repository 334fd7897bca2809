/*
 * Click handler put on the top header's search area; it holds the header layout, and its onClick
 * takes no action.
 */
package com.dalbera.archive.tk.widget.archive;

import android.view.View;

public class SearchClickListener implements View.OnClickListener {

    public final ArchiveTopHeaderLayout layout;

    public SearchClickListener(ArchiveTopHeaderLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {

    }
}
