/*
 * Binds a share-info dialog: a LinearLayout root with a bottom LinearLayout and two texts, an info
 * text and a logo text. Calls flow from inflate(inflater) through the overloads, which add a
 * default layout id, a null root and attachNow true, to one inflate followed by bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.pro.playmods.R;

public final class GoogleInfoHolder extends ViewBinder {

    public LinearLayout layout;

    public LinearLayout bottomLayout;

    public TextView infoText;
    public TextView logoText;

    @Override
    public View getRootView() {
        return layout;
    }

    @Override
    public GoogleInfoHolder bindView(View root, View parent, int viewType) {
        layout = (LinearLayout) (root != null ? root : parent);
        // All three lookups search the whole tree under the root, so the bottom layout and texts
        // need not be direct children.
        bottomLayout = layout.findViewById(R.id.dlg_share_google_info_bottom);
        infoText = layout.findViewById(R.id.dlg_share_google_info_text);
        logoText = layout.findViewById(R.id.dlg_share_google_info_text_logo);
        return this;
    }

    @Override
    public GoogleInfoHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_share_google_info);
    }

    @Override
    public GoogleInfoHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public GoogleInfoHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public GoogleInfoHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root,
                                               boolean attachNow) {
        View view = inflater.inflate(layoutId, root, attachNow);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
