/*
 * Binds the views of a search action bar to public fields so callers can reach the back button,
 * input, clear button and margins without repeated lookups. The inflate overloads narrow down to
 * the four-argument one, which inflates the layout and passes the result to bindView. bindView can
 * also be called directly on a view already in the hierarchy. The fields stay null until bindView
 * runs.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.actionbar.ActionBarLeftView;
import com.dalbera.lib.widget.actionbar.ActionBarSearchLayout;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

public final class ActionBarSearchHolder extends ViewBinder {

    public ActionBarSearchLayout rootLayout;

    public ActionBarLeftView backButton;
    public View inputMargin;
    public LinearLayout inputContent;
    public EditText searchInput;
    public RatioColorFilterImageView clearButton;
    public View inputMarginRight;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public ActionBarSearchHolder bindView(View rootView, View parent, int viewType) {
        // When the layout is inflated into a non-null parent with attach true, LayoutInflater
        // returns that parent, so the parent itself must be an ActionBarSearchLayout or the cast
        // throws ClassCastException. With a null parent, the freshly inflated root is cast
        // instead.
        this.rootLayout = (ActionBarSearchLayout) (rootView != null ? rootView : parent);
        this.backButton = this.rootLayout.findViewById(R.id.actionbar_search_layout_input_left);
        this.inputMargin = this.rootLayout.findViewById(R.id.actionbar_search_layout_input_margin);
        this.inputContent = this.rootLayout.findViewById(R.id.actionbar_search_layout_input_content);
        this.searchInput = this.rootLayout.findViewById(R.id.actionbar_search_layout_input);
        this.clearButton = this.rootLayout.findViewById(R.id.actionbar_search_layout_clear);
        this.inputMarginRight = this.rootLayout.findViewById(R.id.actionbar_search_layout_input_margin_right);
        return this;
    }

    @Override
    public int getViewType() {
        // Fixed type reported to ViewBinder callers. bindView ignores its viewType argument, so
        // the 0 that inflate passes has no effect here.
        return 1;
    }

    @Override
    public ActionBarSearchHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public ActionBarSearchHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.actionbar_search_layout);
    }

    @Override
    public ActionBarSearchHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public ActionBarSearchHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        View rootView = inflater.inflate(layoutId, parent, attach);
        return this.bindView(rootView, parent, 0);
    }
}
