/*
 * Binds a replay picture item: a CustomScaleFrameLayout root containing a CustomCardView, the
 * picture ImageView and a delete ImageView. The inflate overloads default to the item layout, no
 * parent and attachToRoot true, then delegate to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbera.lib.widget.custom.CustomCardView;
import com.dalbera.lib.widget.custom.CustomScaleFrameLayout;

import net.pro.playmods.R;

public final class ReplayPictureHolder extends BaseViewHolder {
    public CustomScaleFrameLayout root;
    public CustomCardView cardView;
    public ImageView picture;
    public ImageView delete;

    @Override
    public ReplayPictureHolder bindView(View view, View defaultView, int type) {
        this.root = (CustomScaleFrameLayout) (null == view ? defaultView : view);
        // Lookups are by id within root, so the card, picture and delete views may sit at any
        // depth below it.
        this.cardView = this.root.findViewById(R.id.fragment_replay_picture_item_cardView);
        this.picture = this.root.findViewById(R.id.fragment_replay_picture_item_picture);
        this.delete = this.root.findViewById(R.id.fragment_replay_picture_item_del);
        return this;
    }

    @Override
    public ReplayPictureHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_replay_picture_item);
    }

    @Override
    public ReplayPictureHolder inflate(LayoutInflater inflater, int layoutResId) {
        return inflate(inflater, layoutResId, null);
    }

    @Override
    public ReplayPictureHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
        return inflate(inflater, layoutResId, parent, true);
    }

    @Override
    public ReplayPictureHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, parent, attachToRoot);
        // With the default true flag, a non-null parent is what the inflater returns, and it
        // becomes the bound view instead of the item layout.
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
