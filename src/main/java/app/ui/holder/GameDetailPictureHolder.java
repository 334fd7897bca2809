/*
 * Wraps a single GameDetailPictureItemView that is itself the layout root, so binding is just a
 * cast and no child lookups are made.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.android.widget.game.detail.GameDetailPictureItemView;

import net.pro.playmods.R;

public final class GameDetailPictureHolder extends ViewBinder {

    public GameDetailPictureItemView rootView;

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public GameDetailPictureHolder bindView(View rootView, View parent, int viewType) {
        // With no child lookups, a wrong root type is the only failure: anything other than a
        // GameDetailPictureItemView throws ClassCastException here.
        this.rootView = (GameDetailPictureItemView) (rootView != null ? rootView : parent);
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public GameDetailPictureHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public GameDetailPictureHolder inflate(LayoutInflater inflater) {
        // Defaults to the picture item layout. The chain then supplies a null parent and attach
        // true, so the inflated item view is returned unattached and becomes rootView.
        return this.inflate(inflater, R.layout.fragment_game_detail_info_picture_item);
    }

    @Override
    public GameDetailPictureHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public GameDetailPictureHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        View rootView = inflater.inflate(layoutId, parent, attach);
        return this.bindView(rootView, parent, 0);
    }
}
