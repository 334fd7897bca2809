/*
 * Wraps a game-detail info row whose layout root is a lone TextView; the inflate chain inflates it
 * and bindView stores that TextView as both the only field and the root view.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.pro.playmods.R;

public final class GameDetailInfoAdapterHolder extends BaseViewHolder {
    public TextView infoText;

    @Override
    public GameDetailInfoAdapterHolder bindView(View view, View defaultView, int type) {
        // The same cast applies to parent when inflating into a non-null parent with attachToRoot
        // true, because the inflater then returns parent.
        this.infoText = (TextView) (null == view ? defaultView : view);
        return this;
    }

    @Override
    public GameDetailInfoAdapterHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_detail_info_adapter);
    }

    @Override
    public GameDetailInfoAdapterHolder inflate(LayoutInflater inflater, int layoutResId) {
        return inflate(inflater, layoutResId, null);
    }

    @Override
    public GameDetailInfoAdapterHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
        return inflate(inflater, layoutResId, parent, true);
    }

    @Override
    public GameDetailInfoAdapterHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }

    @Override
    public View getRootView() {
        return this.infoText;
    }

    @Override
    public int getViewType() {
        // Always 1; bindView's type argument never changes it.
        return 1;
    }
}
