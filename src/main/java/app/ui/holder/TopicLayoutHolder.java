/*
 * Binds a topic block rooted in a NestedScrollableLinearLayout. It caches a ReverseTextColorView
 * title and a RecycleViewBinding helper for the list inside. Inflate calls reduce to one that
 * inflates and calls bindView, after which the caller reads the fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.custom.scroll.NestedScrollableLinearLayout;
import com.dalbera.lib.widget.text.ReverseTextColorView;

import net.pro.playmods.R;

public final class TopicLayoutHolder extends ViewBinder {

    public NestedScrollableLinearLayout rootLayout;
    public ReverseTextColorView titleView;
    public RecycleViewBinding recyclerHelper;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public TopicLayoutHolder bindView(View itemView, View parentView, int viewType) {
        // The chosen view, itemView or else parentView, must be a NestedScrollableLinearLayout.
        rootLayout = (NestedScrollableLinearLayout) (itemView != null ? itemView : parentView);

        titleView = rootLayout.findViewById(R.id.fragment_game_discover_topic_layout_title);

        // A fresh RecycleViewBinding is created on each bind and attached to the child with the
        // layout_recycleview id.
        recyclerHelper = (RecycleViewBinding) new RecycleViewBinding()
                .attach(rootLayout.findViewById(R.id.layout_recycleview));
        return this;
    }

    @Override
    public TopicLayoutHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_discover_topic_layout);
    }

    @Override
    public TopicLayoutHolder inflate(LayoutInflater inflater, int resourceId) {
        return inflate(inflater, resourceId, null);
    }

    @Override
    public TopicLayoutHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent) {
        return inflate(inflater, resourceId, parent, true);
    }

    @Override
    public TopicLayoutHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent, boolean flag) {
        // The viewType passed is 0 on every inflate path.
        return bindView(inflater.inflate(resourceId, parent, flag), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }

}
