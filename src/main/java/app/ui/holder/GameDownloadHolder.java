/*
 * Binds a download screen layout made of a notice text, a nested list holder and a frame for ad
 * content. bindView resolves the LinearLayout root and its children, and it wraps the list area in
 * a RecycleViewBinding attached to that sub-view, so list views are reached through recycleView.
 * The inflate overloads default to that layout with no parent.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.pro.playmods.R;

public final class GameDownloadHolder extends ViewBinder {
    public LinearLayout root;

    public TextView noticeText;

    public RecycleViewBinding recycleView;

    public FrameLayout adContent;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public GameDownloadHolder bindView(View view, View defParent, int position) {
        // A null view falls back to defParent, and the chosen view must be a LinearLayout.
        this.root = (LinearLayout) (view != null ? view : defParent);

        this.noticeText = this.root.findViewById(R.id.fragment_game_down_layout_notice);
        this.recycleView = (RecycleViewBinding) (new RecycleViewBinding()).attach(this.root.findViewById(R.id.layout_recycleview));
        this.adContent = this.root.findViewById(R.id.fragment_game_down_layout_ad_content);

        return this;
    }

    @Override
    public GameDownloadHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_game_down_layout);
    }

    @Override
    public GameDownloadHolder inflate(LayoutInflater inflater, int resource) {
        return this.inflate(inflater, resource, null);
    }

    @Override
    public GameDownloadHolder inflate(LayoutInflater inflater, int resource, ViewGroup root) {
        // With the null root from the shorter overloads, attachToRoot true has no effect and the
        // inflated view itself is bound.
        return this.inflate(inflater, resource, root, true);
    }

    @Override
    public GameDownloadHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(resource, root, attachToRoot);
        // The position argument is always 0 from this path.
        return this.bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }

}
