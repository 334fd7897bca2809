/*
 * Holds a discover-header layout whose root is a single ImageView, so bindView stores that view
 * directly and getRootView hands the same object back; the inflate overloads default the layout, a
 * null parent and attachToRoot true.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import net.pro.playmods.R;

public final class DiscoverHeaderAdHolder extends BaseViewHolder {
    public ImageView adImage;

    @Override
    public DiscoverHeaderAdHolder bindView(View view, View defaultView, int type) {
        // No child lookup happens: the whole view must itself be an ImageView, else the cast
        // throws.
        this.adImage = (ImageView) (null == view ? defaultView : view);
        return this;
    }

    @Override
    public DiscoverHeaderAdHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_discover_header_ad_item);
    }

    @Override
    public DiscoverHeaderAdHolder inflate(LayoutInflater inflater, int layoutResId) {
        // A null parent makes the inflater ignore attachToRoot and return the ImageView itself.
        return inflate(inflater, layoutResId, null);
    }

    @Override
    public DiscoverHeaderAdHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
        return inflate(inflater, layoutResId, parent, true);
    }

    @Override
    public DiscoverHeaderAdHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }

    @Override
    public View getRootView() {
        return this.adImage;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
