package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbera.plugin.user.R;

/**
 * One country in the country list: a single text row that shows whether it is selected.
 */
public final class CountryItemBinding extends ViewBinder {
    public TextView root;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public CountryItemBinding bindView(View view, View viewParent, int position) {
        root = (TextView) (view != null ? view : viewParent);
        return this;
    }

    @Override
    public CountryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_country_item);
    }

    @Override
    public CountryItemBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public CountryItemBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent) {
        return inflate(inflater, layoutId, viewParent, true);
    }

    @Override
    public CountryItemBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent, boolean attach) {
        View view = inflater.inflate(layoutId, viewParent, attach);
        return bindView(view, viewParent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
