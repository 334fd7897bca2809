/*
 * Binds a dialog layout with a scaling frame root, a cover image and a close-button image. The
 * inflate overloads fill in the dialog layout, a null parent and attach true. The four-argument
 * form then inflates and calls bindView, after which callers use the public fields to load the
 * image and wire up the close button.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbera.lib.widget.custom.CustomScaleFrameLayout;

import net.pro.playmods.R;

public final class MainAdHolder extends BaseViewHolder {
    public CustomScaleFrameLayout root;
    public ImageView coverImage;
    public ImageView closeButton;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public MainAdHolder bindView(View view, View viewParent, int position) {
        // Root is whatever inflate returned, or viewParent if that was null. Attaching to a parent
        // makes inflate return the parent.
        root = (CustomScaleFrameLayout) (view != null ? view : viewParent);

        // Null when the id is missing from root's tree.
        coverImage = root.findViewById(R.id.dlg_main_ad_cover);

        closeButton = root.findViewById(R.id.dlg_main_ad_close);

        return this;
    }

    @Override
    public MainAdHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_main_ad);
    }

    @Override
    public MainAdHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public MainAdHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent) {
        return inflate(inflater, layoutId, viewParent, true);
    }

    @Override
    public MainAdHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent, boolean attach) {
        View view = inflater.inflate(layoutId, viewParent, attach);
        return bindView(view, viewParent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
