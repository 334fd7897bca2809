/*
 * Binds a layout whose root is a CustomConstraintLayout holding a title text, a description text
 * and a RefreshIconView. Calls pass down the inflate overloads, each adding one default, to the
 * four-argument form, which inflates the layout and hands it to bindView with position 0. bindView
 * sets root first and then looks up each child by id beneath it; a missing id leaves that field
 * null rather than failing.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.android.widget.icon.RefreshIconView;
import com.dalbera.lib.widget.custom.CustomConstraintLayout;

import net.pro.playmods.R;

public final class ClearTitleNoSelectBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public ClearTitleNoSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_app_clear_title_no_select);
    }

    @NonNull
    @Override
    public ClearTitleNoSelectBinding inflate(@NonNull LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @NonNull
    @Override
    public ClearTitleNoSelectBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent) {
          // The true default only matters when a parent is given: the inflater then adds the view
          // to that parent and returns the parent, and that is what bindView receives.
          return inflate(inflater, layoutId, parent, true);
    }

    @NonNull
    @Override
    public ClearTitleNoSelectBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent, boolean attachToRoot) {
          return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    public CustomConstraintLayout root;

    public TextView title;

    public TextView desc;

    public RefreshIconView refresh;

    @Override
    public ClearTitleNoSelectBinding bindView(@Nullable View view, @Nullable View parent, int position) {
        // A null view falls back to parent. The cast throws for any other root type.
        root = (CustomConstraintLayout) (view == null ? parent : view);
        title = root.findViewById(R.id.fragment_app_clear_title_no_select_title);
        desc = root.findViewById(R.id.fragment_app_clear_title_no_select_desc);
        refresh = root.findViewById(R.id.fragment_app_clear_title_no_select_refresh);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
