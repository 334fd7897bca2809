/*
 * Binds a detail screen whose CustomNestedScrollView root is split into five sections, each passed
 * to its own holder through attach. The root has to be set first because every section is found
 * beneath it by id. Callers then reach each section through the public fields. Inflation follows
 * the usual chain of overloads: default layout, null parent, attachToRoot true, then bindView at
 * position 0.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.custom.CustomNestedScrollView;

import net.pro.playmods.R;

public final class GameDetailInfoHolder2 extends ViewBinder {
    public GameDetailInfoAdapterHolder infoAdapterHolder;
    public GameModInfoHolder modHolder;
    public CustomNestedScrollView rootView;
    public GameDetailPictureBinding pictureHolder;
    public GameDetailDescHolder descHolder;
    public GameDetailTagsHolder tagsHolder;
    @Override
    public GameDetailInfoHolder2 bindView(View view, View parent, int position) {
        if (view == null) {
            view = parent;
        }
        // Storing the cast root first matters, since the lookups below all search rootView.
        this.rootView = (CustomNestedScrollView) view;
        // Every bind creates new section holders, so binding again replaces all five references
        // instead of reusing the earlier objects.
        this.infoAdapterHolder = new GameDetailInfoAdapterHolder().attach(this.rootView.findViewById(R.id.fragment_game_detail_info_adapter));
        this.modHolder = new GameModInfoHolder().attach(this.rootView.findViewById(R.id.fragment_game_detail_info_mod));
        // If an id is missing, findViewById returns null and that null is what gets passed to
        // attach.
        this.pictureHolder = new GameDetailPictureBinding().attach(this.rootView.findViewById(R.id.fragment_game_detail_info_picture));
        this.tagsHolder = new GameDetailTagsHolder().attach(this.rootView.findViewById(R.id.fragment_game_detail_info_tags));
        this.descHolder = new GameDetailDescHolder().attach(this.rootView.findViewById(R.id.fragment_game_detail_info_desc));
        return this;
    }

    @Override
    public GameDetailInfoHolder2 inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_detail_info);
    }

    @Override
    public GameDetailInfoHolder2 inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public GameDetailInfoHolder2 inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    /**
     * The view LayoutInflater returns, which is the parent when attaching to a non-null parent,
     * becomes the root passed to bindView.
     */
    @Override
    public GameDetailInfoHolder2 inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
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
