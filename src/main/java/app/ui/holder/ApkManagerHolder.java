/*
 * Binds a ScrollView-rooted screen and caches three TextViews from it. Each inflate overload fills
 * in defaults (layout, null parent, attach flag true) and ends in the four-argument version, whose
 * inflated view goes to bindView. bindView must run before the fields or getRootView hold
 * anything.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import net.pro.playmods.R;

public final class ApkManagerHolder extends ViewBinder {

    public ScrollView rootScroll;
    public TextView copySdcardText;
    public TextView shareText;
    public TextView hotPointText;

    @Override
    public View getRootView() {
        return rootScroll;
    }

    @Override
    public ApkManagerHolder bindView(View itemView, View parentView, int viewType) {
        // Falls back to parentView when itemView is null; the chosen view must be a ScrollView.
        rootScroll = (ScrollView) (itemView != null ? itemView : parentView);

        // Each lookup searches the root's subtree; an id not present in the inflated layout leaves
        // its field null.
        copySdcardText = rootScroll.findViewById(R.id.fragment_apk_manager_copy_sdcard);
        shareText = rootScroll.findViewById(R.id.fragment_apk_manager_share);
        hotPointText = rootScroll.findViewById(R.id.fragment_apk_manager_hot_point);

        return this;
    }

    @Override
    public ApkManagerHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_apk_manager);
    }

    @Override
    public ApkManagerHolder inflate(LayoutInflater inflater, int resourceId) {
        return inflate(inflater, resourceId, null);
    }

    @Override
    public ApkManagerHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent) {
        return inflate(inflater, resourceId, parent, true);
    }

    @Override
    public ApkManagerHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent, boolean flag) {
        // With a null parent, LayoutInflater ignores the flag and returns the layout's own root,
        // which bindView then receives as itemView.
        return bindView(inflater.inflate(resourceId, parent, flag), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
