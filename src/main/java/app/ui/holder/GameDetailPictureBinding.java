/*
 * Binds the picture strip of the game detail page. The inflate chain supplies the picture layout,
 * a null parent and attach=true. bindView casts the root to FrameLayout and wraps its recycler
 * view in a nested RecycleViewBinding, so the list is reached through pictureList rather than a
 * direct view field.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.pro.playmods.R;

public final class GameDetailPictureBinding extends ViewBinder {
    public FrameLayout rootLayout;

    /**
     * Rebuilt on each bindView call from the view with the shared id layout_recycleview.
     */
    public RecycleViewBinding pictureList;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public GameDetailPictureBinding bindView(View view, View parent, int position) {
        // the parent serves as root when no view is given
        rootLayout = (FrameLayout) (view == null ? parent : view);
        pictureList = new RecycleViewBinding().attach(rootLayout.findViewById(R.id.layout_recycleview));

        return this;
    }

    @Override
    public GameDetailPictureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_detail_info_picture);
    }

    @Override
    public GameDetailPictureBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public GameDetailPictureBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public GameDetailPictureBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return bindView(inflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public int getViewType() {
        // Constant 1, the same value every binding in this package returns.
        return 1;
    }
}
