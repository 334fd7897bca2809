/*
 * Binds a ConstraintLayout tree that holds a web view holder and a close button, keeping both in
 * public fields. Callers either inflate the default layout through the chained inflate overloads
 * or pass an existing view to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.pro.playmods.R;

public final class BrariVexWebviewBinding extends ViewBinder {

    @Override
    public int getViewType() {
        return 1;
    }

    public ConstraintLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    public WebViewHolder webviewHolder;

    public ImageView closeButton;


    @Override
    public BrariVexWebviewBinding bindView(View contentView, View root, int viewType) {
        // The chosen view must be a ConstraintLayout; anything else fails with ClassCastException
        // before any child is looked up.
        this.root = (ConstraintLayout) (contentView != null ? contentView : root);
        // The holder is attached to the child with id layout_webview. If that child is absent,
        // attach receives null.
        this.webviewHolder = new WebViewHolder().attach(getRootView().findViewById(R.id.layout_webview));
        this.closeButton = getRootView().findViewById(R.id.fragment_interact_ad_webview_close);
        return this;
    }

    @Override
    public BrariVexWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_interact_ad_webview);
    }

    @Override
    public BrariVexWebviewBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public BrariVexWebviewBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public BrariVexWebviewBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resId, parent, attachToParent);
        return bindView(root, parent, 0);
    }
}
