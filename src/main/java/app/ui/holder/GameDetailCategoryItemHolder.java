/*
 * Holds a category item layout whose top view is a single SolidTextView, which serves both as root
 * and as the text to fill. Each inflate overload fills in one default (layout, null parent,
 * attachToRoot true), and the last one inflates and delegates to bindView, which casts and stores
 * the view.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.game_module.R;
import com.dalbera.lib.widget.text.SolidTextView;

public final class GameDetailCategoryItemHolder extends ViewBinder{

    public SolidTextView categoryText;

    @NonNull
    @Override
    public View getRootView() {
        return categoryText;
    }

    @Override
    public GameDetailCategoryItemHolder bindView(View itemView, View rootView, int viewType) {
        View view = itemView != null ? itemView : rootView;
        // The cast is the only check. A layout that wraps the text view in another view would
        // throw here rather than fail later.
        this.categoryText = (SolidTextView) view;
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public GameDetailCategoryItemHolder inflate(@NonNull LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_game_detail_module_list_category_layout_item);
    }

    @Override
    public GameDetailCategoryItemHolder inflate(@NonNull LayoutInflater inflater, int layoutResId) {
        return this.inflate(inflater, layoutResId, null);
    }

    @Override
    public GameDetailCategoryItemHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root) {
        return this.inflate(inflater, layoutResId, root, true);
    }

    @Override
    public GameDetailCategoryItemHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root, boolean attachToRoot) {
        // With root null, the inflater returns the newly built top view, which becomes itemView.
        // root is passed along only as the fallback.
        View view = inflater.inflate(layoutResId, root, attachToRoot);
        return this.bindView(view, root, 0);
    }
}
