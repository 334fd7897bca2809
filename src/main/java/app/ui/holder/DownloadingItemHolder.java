/*
 * Keeps references to eight child views of a game download list item: an icon, a title, action and
 * delete buttons, a progress layout with its bar, and speed and point texts. bindView resolves all
 * of them from one GameDownManagerItemLayout root. Callers can then update labels and progress
 * through fields, without searching the tree each time. The inflate chain supplies the default
 * item layout, a null parent and attachToRoot true before delegating to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalbera.android.widget.game.GameDownIngItemProgressLayout;
import com.dalbera.android.widget.game.GameDownManagerItemLayout;
import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;
import com.dalbera.lib.widget.game.GameIconView;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

import net.pro.playmods.R;

public final class DownloadingItemHolder extends ViewBinder {
    public RatioColorFilterImageView deleteButton;
    public GameIconView icon;
    public GameDownManagerItemLayout root;
    public TextView speedText;
    public TextView titleText;
    public GameDownloadHorizontalIBtn actionButton;
    public TextView pointText;
    public ProgressBar progressBar;
    /**
     * progressBar and progressLayout are looked up separately from root. findViewById searches the
     * whole subtree, so the bar is found whether or not it sits inside progressLayout.
     */
    public GameDownIngItemProgressLayout progressLayout;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public DownloadingItemHolder bindView(View view, View parent, int position) {
        // The root must be a GameDownManagerItemLayout. When view is null, parent is used instead,
        // so a caller can bind an item that was already inflated by passing it as parent.
        this.root = (GameDownManagerItemLayout) (view == null ? parent : view);
        // Each child cast happens at its assignment, through the generic findViewById. An id that
        // maps to an incompatible view class throws at that line.
        this.icon = this.root.findViewById(R.id.fragment_game_download_item_ing_icon);
        this.actionButton = this.root.findViewById(R.id.fragment_game_download_item_ing_btn);
        this.deleteButton = this.root.findViewById(R.id.fragment_game_download_item_ing_del);
        this.titleText = this.root.findViewById(R.id.fragment_game_download_item_ing_title);
        this.progressLayout = this.root.findViewById(R.id.fragment_game_download_item_ing_progress_layout);
        this.progressBar = this.root.findViewById(R.id.fragment_game_download_item_ing_progress);
        this.speedText = this.root.findViewById(R.id.fragment_game_download_item_ing_speed);
        this.pointText = this.root.findViewById(R.id.fragment_game_download_item_ing_point);
        return this;
    }

    @Override
    public DownloadingItemHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_game_download_item_ing);
    }

    @Override
    public DownloadingItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public DownloadingItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public DownloadingItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        // Each overload returns the holder that bindView returns, so new
        // DownloadingItemHolder().inflate(inflater) gives a fully bound holder in one expression.
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        // Returns 1, as every holder here does, so this value alone does not tell the holders
        // apart.
        return 1;
    }
}
