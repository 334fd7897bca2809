/*
 * Binds the game-detail ad dialog layout, caching its CustomScaleFrameLayout root plus cover and
 * close image views; the inflate overloads narrow down to one call that inflates and then binds.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbera.lib.widget.custom.CustomScaleFrameLayout;

import net.pro.playmods.R;

public final class GameDetailAdHolder extends BaseViewHolder {
    public CustomScaleFrameLayout root;
    public ImageView cover;
    public ImageView close;

    @Override
    public GameDetailAdHolder bindView(View view, View defaultView, int type) {
        // Both child lookups run on the cast root, so they search the view actually passed in or,
        // if that is null, defaultView.
        this.root = (CustomScaleFrameLayout) (null == view ? defaultView : view);
        this.cover = this.root.findViewById(R.id.dlg_game_detail_ad_cover);
        this.close = this.root.findViewById(R.id.dlg_game_detail_ad_close);
        return this;
    }

    @Override
    public GameDetailAdHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_game_detail_ad);
    }

    @Override
    public GameDetailAdHolder inflate(LayoutInflater inflater, int layoutResId) {
        return inflate(inflater, layoutResId, null);
    }

    @Override
    public GameDetailAdHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
        return inflate(inflater, layoutResId, parent, true);
    }

    @Override
    public GameDetailAdHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, parent, attachToRoot);
        // bindView gets parent as defaultView, but that fallback goes unused here because the
        // inflater returns a non-null view.
        return bindView(view, parent, 0);
    }

    @Override
    public View getRootView() {
        return this.root;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
