/*
 * Holds typed references to the views of the APK install layout: a ConstraintLayout root with a
 * header image, a bottom bar, an icon and a title. Inflation passes down the inflate overloads,
 * each adding one default, to LayoutInflater. bindView then casts the root and looks up the four
 * children by id. The fields stay null until bindView has run.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.splits.R;
import com.dalbera.lib.widget.custom.CustomBgLinearLayout;
import com.dalbera.lib.widget.icon.RatioImageView;

public final class ApkInstallHolder extends ViewBinder {
    public ConstraintLayout root;
    public RatioImageView headerView;
    public CustomBgLinearLayout bottomView;
    public ImageView iconView;
    public TextView titleView;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public ApkInstallHolder bindView(View rootView, View parent, int position) {
        rootView = rootView == null ? parent : rootView;
        root = (ConstraintLayout) rootView;
        // findViewById returns null for an id that is not in this layout, so passing a different
        // layoutId can leave these fields null.
        headerView = root.findViewById(R.id.fragment_apk_install_layout_header);
        bottomView = root.findViewById(R.id.fragment_apk_install_layout_bottom);
        iconView = root.findViewById(R.id.fragment_apk_install_layout_icon);
        titleView = root.findViewById(R.id.fragment_apk_install_layout_title);
        return this;
    }

    @Override
    public ApkInstallHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_apk_install_layout);
    }

    @Override
    public ApkInstallHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public ApkInstallHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public ApkInstallHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // With a null parent the inflater returns the new layout root; with a parent and attach
        // true it returns the parent instead, and that is what bindView receives.
        View rootview = inflater.inflate(layoutId, parent, attachToParent);
        return bindView(rootview, parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
