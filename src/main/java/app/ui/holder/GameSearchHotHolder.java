/*
 * Inflates a hot-search section made of a title and a keyword layout under a LinearLayout root,
 * and exposes all three as public fields. The inflate overloads chain down with the default
 * section layout and a null parent. bindView then caches the children once, so callers can set the
 * title and keywords directly. The fields stay unset until bindView runs.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.android.widget.gridview.GameSearchHotKeywordLayout;

import net.pro.playmods.R;

public final class GameSearchHotHolder extends ViewBinder {

    public LinearLayout rootLayout;

    public TextView titleText;
    public GameSearchHotKeywordLayout keywordLayout;

    @NonNull
    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public GameSearchHotHolder bindView(View itemView, View rootView, int viewType) {
        // An itemView, when given, wins over rootView; viewType is not used here.
        View view = itemView != null ? itemView : rootView;
        this.rootLayout = (LinearLayout) view;
        this.titleText = this.rootLayout.findViewById(R.id.fragment_game_search_hot_layout_title);
        // The assignment casts to GameSearchHotKeywordLayout, so the view under this id must be
        // that type or it throws.
        this.keywordLayout = this.rootLayout.findViewById(R.id.fragment_game_search_hot_layout_content);
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public GameSearchHotHolder inflate(@NonNull LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_game_search_hot_layout);
    }

    @Override
    public GameSearchHotHolder inflate(@NonNull LayoutInflater inflater, int layoutResId) {
        return this.inflate(inflater, layoutResId, null);
    }

    @Override
    public GameSearchHotHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root) {
        return this.inflate(inflater, layoutResId, root, true);
    }

    @Override
    public GameSearchHotHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, root, attachToRoot);
        return this.bindView(view, root, 0);
    }
}
