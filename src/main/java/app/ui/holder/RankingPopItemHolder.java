/*
 * Binds a ranking popup item whose entire layout is one SolidTextView, so bindView only casts the
 * view and getRootView returns that same text view. Inflating defaults to the ranking pop item
 * layout with no parent.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class RankingPopItemHolder extends ViewBinder {
    public SolidTextView text;

    @Override
    public View getRootView() {
        return text;
    }

    @Override
    public RankingPopItemHolder bindView(View view, View defParent, int position) {
        // No child lookups are needed; the bound view, or defParent when view is null, must itself
        // be a SolidTextView.
        this.text = (SolidTextView) (view != null ? view : defParent);

        return this;
    }

    @Override
    public RankingPopItemHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_home_ranking_pop_item);
    }

    @Override
    public RankingPopItemHolder inflate(LayoutInflater inflater, int resource) {
        return this.inflate(inflater, resource, null);
    }

    @Override
    public RankingPopItemHolder inflate(LayoutInflater inflater, int resource, ViewGroup root) {
        return this.inflate(inflater, resource, root, true);
    }

    @Override
    public RankingPopItemHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(resource, root, attachToRoot);
        return this.bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }

}
