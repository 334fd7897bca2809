/*
 * Tab item that tells a TabClickListener when clicked and copies its selected state onto its title
 * text and arrow image. The two child views are found in onFinishInflate, so calling setSelected
 * before inflation finishes would dereference null fields.
 */
package com.dalbera.archive.tk.widget.archive;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.archive.tk.R;

public class TkMainArchiveMainTabUserLayout extends LinearLayout {

    private TextView titleView;
    private ImageView arrowView;

    private TabClickListener listener;

    public TkMainArchiveMainTabUserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.tk_main_archive_tab_layout_user_tv);
        arrowView = findViewById(R.id.tk_main_archive_tab_layout_user_arrow);
    }

    @Override
    public boolean performClick() {
        // The tab listener runs before super.performClick, so it fires ahead of any
        // OnClickListener set on this view.
        if (null != listener) {
            listener.onTabClick();
        }
        return super.performClick();
    }

    public void setListener(TabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        titleView.setSelected(selected);
        arrowView.setSelected(selected);
        super.setSelected(selected);
    }

    /**
     * Callback invoked from performClick on each click of this tab.
     */
    public interface TabClickListener {
        void onTabClick();
    }
}
