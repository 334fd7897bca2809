/*
 * Binds a topic entry made of a rounded cover image and a title text under a LinearLayout root, so
 * the code that fills the discover list can set both without lookups.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.widget.icon.RoundedImageView;

import net.pro.playmods.R;

/**
 * 发现页专题模块条目布局封装类
 */

public final class GameDiscoverTopicItemHolder extends ViewBinder {

    public LinearLayout rootLayout;

    public RoundedImageView coverImage;
    public TextView titleText;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public GameDiscoverTopicItemHolder bindView(View rootView, View parent, int viewType) {
        // The root must be a LinearLayout. With a non-null parent and attach true, that root is
        // the parent returned by LayoutInflater, not the inflated view.
        this.rootLayout = (LinearLayout) (rootView != null ? rootView : parent);
        // The cover and title fields end up null if their ids are not under the root.
        this.coverImage = this.rootLayout.findViewById(R.id.fragment_game_discover_topic_item_layout_cover);
        this.titleText = this.rootLayout.findViewById(R.id.fragment_game_discover_topic_item_layout_title);
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public GameDiscoverTopicItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public GameDiscoverTopicItemHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_game_discover_topic_item_layout);
    }

    @Override
    public GameDiscoverTopicItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Attach defaults to true, so a caller that wants the view returned unattached must use
        // the four-argument overload with false.
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public GameDiscoverTopicItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        View rootView = inflater.inflate(layoutId, parent, attach);
        return this.bindView(rootView, parent, 0);
    }
}
