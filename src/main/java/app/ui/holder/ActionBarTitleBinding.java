/*
 * Binds the action bar title layout. The inflate overloads fill in a default layout id, a null
 * parent and attach=true, inflate the layout, then hand the result to bindView. bindView casts the
 * root to TitleBarLayout and looks up the left icon and title views inside it. getRootView and the
 * child fields stay null until bindView has run once.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.actionbar.ActionBarLeftView;
import com.dalbera.lib.widget.actionbar.TitleBarLayout;
import com.dalbera.lib.widget.text.MarqueeTextView;

public final class ActionBarTitleBinding extends ViewBinder {
    /**
     * Holds the view that bindView cast; it is reassigned on each call, so one instance can be
     * rebound to another view tree.
     */
    public TitleBarLayout rootLayout;

    public ActionBarLeftView leftIcon;
    public MarqueeTextView titleText;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public ActionBarTitleBinding bindView(View view, View parent, int position) {
        // the parent serves as root when no view is given
        rootLayout = (TitleBarLayout) (view == null ? parent : view);
        // findViewById yields null when the id is absent, so these fields may be null when inflate
        // is given a layout id that lacks them.
        leftIcon = rootLayout.findViewById(R.id.actionbar_title_layout_left_icon);
        titleText = rootLayout.findViewById(R.id.actionbar_title_layout_title);
        return this;
    }

    @Override
    public ActionBarTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.actionbar_title_layout);
    }

    @Override
    public ActionBarTitleBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public ActionBarTitleBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public ActionBarTitleBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return bindView(inflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public int getViewType() {
        // Fixed value 1, independent of the bound view.
        return 1;
    }
}
