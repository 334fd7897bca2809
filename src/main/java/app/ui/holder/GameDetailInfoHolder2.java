package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.custom.CustomNestedScrollView;

import net.pro.playmods.R;

/**
 * Composes five nested binders, each attached to its own section inside the detail scroll view.
 */
public final class GameDetailInfoHolder2 extends ViewBinder {
    public GameDetailInfoAdapterHolder infoAdapterHolder;
    public GameModInfoHolder modHolder;
    public CustomNestedScrollView rootView;
    public GameDetailPictureBinding pictureHolder;
    public GameDetailDescHolder descHolder;
    public GameDetailTagsHolder tagsHolder;
    @Override
    public GameDetailInfoHolder2 bindView(View view, View view2, int i) {
        // Falls back to the parent; the cast requires a CustomNestedScrollView.
        if (view == null) {
            view = view2;
        }
        this.rootView = (CustomNestedScrollView) view;
        // Each nested binder looks up its fields only inside the subview passed to attach, so
        // section ids must match fragment_game_detail_info.
        this.infoAdapterHolder = new GameDetailInfoAdapterHolder().attach(this.rootView.findViewById(R.id.fragment_game_detail_info_adapter));
        this.modHolder = new GameModInfoHolder().attach(this.rootView.findViewById(R.id.fragment_game_detail_info_mod));
        // The field order differs from the attach order; the sections are independent, so the
        // order here does not matter.
        this.pictureHolder = new GameDetailPictureBinding().attach(this.rootView.findViewById(R.id.fragment_game_detail_info_picture));
        this.tagsHolder = new GameDetailTagsHolder().attach(this.rootView.findViewById(R.id.fragment_game_detail_info_tags));
        this.descHolder = new GameDetailDescHolder().attach(this.rootView.findViewById(R.id.fragment_game_detail_info_desc));
        return this;
    }

    @Override
    public GameDetailInfoHolder2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, R.layout.fragment_game_detail_info);
    }

    @Override
    public GameDetailInfoHolder2 inflate(LayoutInflater layoutInflater, int i) {
        return inflate(layoutInflater, i, null);
    }

    @Override
    public GameDetailInfoHolder2 inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup) {
        // With a non-null parent and attach true, the parent is searched for all section ids.
        return inflate(layoutInflater, i, viewGroup, true);
    }

    @Override
    public GameDetailInfoHolder2 inflate(LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z) {
        return bindView(layoutInflater.inflate(i, viewGroup, z), viewGroup, 0);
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
