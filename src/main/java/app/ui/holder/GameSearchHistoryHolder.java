/*
 * Keeps references into a search history layout: a title, a delete icon, a keyword layout and a
 * horizontal image area wrapped in a HorizontalImageHolder. inflate(inflater) supplies the default
 * layout, a null parent and attachToRoot true through the chained overloads. bindView then casts
 * the root to LinearLayout and finds each child by id.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.android.widget.gridview.GameSearchHotKeywordLayout;

import net.pro.playmods.R;

public final class GameSearchHistoryHolder extends ViewBinder {
    public ImageView deleteIcon;
    public HorizontalImageHolder historyHelper;
    public GameSearchHotKeywordLayout keywordLayout;
    public LinearLayout rootView;
    public TextView titleText;

    @Override
    public GameSearchHistoryHolder bindView(View view, View parent, int position) {
        // A null view makes parent the root, and the cast requires a LinearLayout.
        LinearLayout linearLayout = (LinearLayout) (view == null ? parent : view);
        this.rootView = linearLayout;
        this.titleText = linearLayout.findViewById(R.id.fragment_game_search_history_title);
        this.deleteIcon = this.rootView.findViewById(R.id.fragment_game_search_history_del);
        this.keywordLayout = this.rootView.findViewById(R.id.fragment_game_search_history_content);
        // Unlike the other lookups, this id comes from a different module's R class, but it still
        // has to exist inside this layout or findViewById returns null and that null is passed to
        // attach.
        this.historyHelper = new HorizontalImageHolder().attach(this.rootView.findViewById(com.dalbera.lib.R.id.layout_horizontal_10));
        return this;
    }

    @Override
    public GameSearchHistoryHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_search_history);
    }

    @Override
    public GameSearchHistoryHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public GameSearchHistoryHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    /**
     * With a null parent, the inflated root is returned as is and bound; with a parent and
     * attachToRoot true, the parent is bound instead.
     */
    @Override
    public GameSearchHistoryHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
