/*
 * Binds the share-image dialog layout by casting the root to DlgShareImageLayout, passing its
 * content area to a nested ShareImageHolder, and caching the bottom row's six ShareItemView
 * entries plus a cancel text. The inflate overloads add the default layout, a null parent and
 * attachToRoot true before bindView runs.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.android.widget.dlg.image.DlgShareImageLayout;
import com.dalbera.android.widget.text.ShareItemView;
import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class DlgShareImageHolder
        extends BaseViewHolder {

    public DlgShareImageLayout root;
    public ShareImageHolder content;
    public LinearLayout bottomLayout;
    public ShareItemView facebook;
    public ShareItemView twitter;
    public ShareItemView reddit;
    public ShareItemView whatsapp;
    public ShareItemView save;
    public ShareItemView more;
    public SolidTextView cancel;

    @Override
    public DlgShareImageHolder bindView(View view, View defaultView, int type) {
        this.root = (DlgShareImageLayout) (null == view ? defaultView : view);
        // The content subview goes to a fresh ShareImageHolder's attach, and whatever attach
        // returns is stored; this holder keeps no separate field for that subview.
        this.content =
                new ShareImageHolder().attach(this.root.findViewById(R.id.dlg_share_image_content));
        this.bottomLayout = this.root.findViewById(R.id.dlg_share_image_bottom_layout);
        // Each lookup searches the root's subtree and yields null when the layout lacks that id,
        // leaving the field null.
        this.facebook = this.root.findViewById(R.id.dlg_share_image_facebook);
        this.twitter = this.root.findViewById(R.id.dlg_share_image_twitter);
        this.reddit = this.root.findViewById(R.id.dlg_share_image_reddit);
        this.whatsapp = this.root.findViewById(R.id.dlg_share_image_whatsapp);
        this.save = this.root.findViewById(R.id.dlg_share_image_save);
        this.more = this.root.findViewById(R.id.dlg_share_image_more);
        this.cancel = this.root.findViewById(R.id.dlg_share_image_cancel);
        return this;
    }

    @Override
    public DlgShareImageHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_share_image);
    }

    @Override
    public DlgShareImageHolder inflate(LayoutInflater inflater, int layoutResId) {
        return inflate(inflater, layoutResId, null);
    }

    @Override
    public DlgShareImageHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
        return inflate(inflater, layoutResId, parent, true);
    }

    @Override
    public DlgShareImageHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, parent, attachToRoot);
        // The view handed to bindView is parent when parent is non-null and attachToRoot is true,
        // so parent must then be a DlgShareImageLayout.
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
