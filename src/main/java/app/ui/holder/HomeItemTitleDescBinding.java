/*
 * Binds a layout whose root is itself a TextView, so title serves as both the root and the only
 * field. The four-argument inflate adds the view to the parent by hand instead of letting the
 * inflater do it, and passes the TextView on to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.pro.playmods.R;

public final class HomeItemTitleDescBinding extends ViewBinder {

    public TextView title;

    @Override
    public View getRootView() {
        // Returns title because the TextView is the whole layout.
        return title;
    }

    @Override
    public HomeItemTitleDescBinding bindView(View customView, View defaultView, int viewType) {
        // The chosen view must be a TextView. defaultView is used only when customView is null.
        this.title = (TextView) (customView == null ? defaultView : customView);
        return this;
    }

    @Override
    public HomeItemTitleDescBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_home_item_title_desc);
    }

    @Override
    public HomeItemTitleDescBinding inflate(LayoutInflater inflater, int layoutRes) {
        return inflate(inflater, layoutRes, null);
    }

    @Override
    public HomeItemTitleDescBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent) {
        return inflate(inflater, layoutRes, parent, true);
    }

    @Override
    public HomeItemTitleDescBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent, boolean attach) {
        // Inflate without attaching so the returned view is the TextView root, then attach it if asked.
        View view = inflater.inflate(layoutRes, parent, false);
        // Both conditions must hold. The shorter overloads pass a null parent with attach set to
        // true, and in that case nothing is added. Otherwise the view is added using the layout
        // params the inflater built from parent.
        if (attach && parent != null) {
            parent.addView(view);
        }
        // bindView receives the inflated TextView as customView, so parent is never the view that
        // gets cast.
        return bindView(view, parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
