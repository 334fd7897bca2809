/*
 * Binds a horizontal download row: a root LinearLayout, a margin spacer, a rank area with a number
 * and an icon, a nested DownloadItemHolder, a download button, a second text button and a delete
 * icon. bindView casts the root and looks each part up under it; the inflate overloads add
 * defaults and always finish in bindView with view type 0. Nothing here sets visibility or
 * listeners, so callers work on the public fields after binding.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.android.widget.game.detail.GameDetailDownBtn;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

import net.pro.playmods.R;

public final class DownloadHorizontalItemHolder extends ViewBinder {

    public LinearLayout root;
    public View margin;
    public FrameLayout rankContent;
    public TextView rank;
    public ImageView rankIcon;

    public DownloadItemHolder noDownload;
    public GameDetailDownBtn downButton;
    public TextView torsanorButton;
    public RatioColorFilterImageView delete;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public DownloadHorizontalItemHolder bindView(View rootView, View parent, int viewType) {
        // Falls back to parent when rootView is null; the chosen view must be a LinearLayout or
        // the cast throws ClassCastException.
        this.root = (LinearLayout) (rootView == null ? parent : rootView);
        this.margin = this.root.findViewById(R.id.layout_download_horizontal_item_margin);
        this.rankContent = this.root.findViewById(R.id.layout_download_horizontal_item_rank_content);
        this.rank = this.root.findViewById(R.id.layout_download_horizontal_item_rank);
        this.rankIcon = this.root.findViewById(R.id.layout_download_horizontal_item_rank_icon);
        // The id for the nested download holder comes from com.dalbera.lib.R, unlike the other ids
        // here, which come from net.pro.playmods.R.
        this.noDownload = new DownloadItemHolder().attach(this.root.findViewById(com.dalbera.lib.R.id.layout_download_horizontal_item_no_down));
        // The download button, torsanor button and delete icon are looked up separately. Any of
        // them is null if the inflated layout omits its id.
        this.downButton = this.root.findViewById(R.id.layout_download_horizontal_item_down_btn);
        this.torsanorButton = this.root.findViewById(R.id.layout_download_horizontal_item_torsanor_btn);
        this.delete = this.root.findViewById(R.id.layout_download_horizontal_item_del);
        return this;
    }

    @Override
    public DownloadHorizontalItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_download_horizontal_item);
    }

    @Override
    public DownloadHorizontalItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public DownloadHorizontalItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public DownloadHorizontalItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        // With a null parent (the default path) attachToRoot has no effect and the inflated
        // layout's root is returned; with a parent and attachToRoot true, the parent itself is
        // returned and bound as root.
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
