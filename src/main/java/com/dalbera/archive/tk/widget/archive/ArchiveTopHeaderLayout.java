/*
 * Header that wires its inflated children: the search area gets a SearchClickListener, and the sub
 * tab row reports item clicks to this layout, which relays them to an outside listener.
 * setSelectView moves the tab row's selection. onFinishInflate must run before setSelectView,
 * because subTabLayout stays null until then.
 */
package com.dalbera.archive.tk.widget.archive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.widget.TabLayout;

import app.callback4.ViewHolderBinder;

public class ArchiveTopHeaderLayout extends LinearLayout implements ViewHolderBinder<Integer> {

    private TabLayout subTabLayout;

    /**
     * Outside receiver of tab clicks; while null, clicks are dropped.
     */
    private ViewHolderBinder<Integer> itemClickListener;

    public ArchiveTopHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onItemClick(View view, int position, Integer integer) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(view, position, integer);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.tk_archive_top_header_layout_search_layout).setOnClickListener(
            new SearchClickListener(this));
        subTabLayout = findViewById(R.id.tk_archive_top_header_layout_sub_tab_layout);
        // Registering this layout rather than the outside listener lets setOnItemClickListener
        // swap or set the receiver at any time, even after inflation.
        subTabLayout.setOnItemClickListener(this);
    }

    public void setOnItemClickListener(ViewHolderBinder<Integer> onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setSelectView(int position) {
        subTabLayout.setSelectView(position);
    }
}
