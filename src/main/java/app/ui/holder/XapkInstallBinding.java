/*
 * Binds the xapk install layout: a RotatingIconView and an info text under a LinearLayout root.
 * The inflate overloads default the layout id, a null parent and attachToRoot true before
 * inflating and calling bindView, which stores root and finds both children by id beneath it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.splits.R;
import com.dalbera.lib.widget.icon.RotatingIconView;

public final class XapkInstallBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public XapkInstallBinding inflate(@NonNull LayoutInflater inflater) {
        // The default layout and both ids in bindView come from the imported splits R class.
        return inflate(inflater, R.layout.fragment_xapk_install_layout);
    }

    @NonNull
    @Override
    public XapkInstallBinding inflate(@NonNull LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @NonNull
    @Override
    public XapkInstallBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent) {
          // With a parent given, true makes the inflater add the layout to that parent and return
          // the parent, so root becomes the parent.
          return inflate(inflater, layoutId, parent, true);
    }

    @NonNull
    @Override
    public XapkInstallBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent, boolean attachToRoot) {
          return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    public LinearLayout root;

    public RotatingIconView fragmentXapkInstallLayoutIcon;

    public TextView fragmentXapkInstallLayoutInfo;

    @Override
    public XapkInstallBinding bindView(@Nullable View view, @Nullable View parent, int position) {
        // A null view falls back to parent. The cast throws unless that view is a LinearLayout.
        root = (LinearLayout) (view == null ? parent : view);
        fragmentXapkInstallLayoutIcon = root.findViewById(R.id.fragment_xapk_install_layout_icon);
        fragmentXapkInstallLayoutInfo = root.findViewById(R.id.fragment_xapk_install_layout_info);
        // Returns this so a caller can read a field straight off the result of inflate or
        // bindView.
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
