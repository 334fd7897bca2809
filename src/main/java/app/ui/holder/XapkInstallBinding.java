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

/**
 * Binds the xapk install screen: a rotating icon and an info text under a LinearLayout root.
 */
public final class XapkInstallBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public XapkInstallBinding inflate(@NonNull LayoutInflater p1) {
        return inflate(p1, R.layout.fragment_xapk_install_layout);
    }

    @NonNull
    @Override
    public XapkInstallBinding inflate(@NonNull LayoutInflater p1, int p2) {
        return inflate(p1, p2, null);
    }

    @NonNull
    @Override
    public XapkInstallBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3) {
          // attachToRoot defaults to true, so a parent passed here becomes root.
          return inflate(p1, p2, p3, true);
    }

    @NonNull
    @Override
    public XapkInstallBinding inflate(@NonNull LayoutInflater p1, int p2, @Nullable ViewGroup p3, boolean p4) {
          return bindView(p1.inflate(p2, p3, p4), p3, 0);
    }

    public LinearLayout root;

    public RotatingIconView fragmentXapkInstallLayoutIcon;

    public TextView fragmentXapkInstallLayoutInfo;

    @Override
    public XapkInstallBinding bindView(@Nullable View p1, @Nullable View p2, int p3) {
        // A null p1 falls back to p2. The cast throws unless that view is a LinearLayout.
        root = (LinearLayout) (p1 == null ? p2 : p1);
        // A missing id leaves the icon field null, with no error raised during binding.
        fragmentXapkInstallLayoutIcon = root.findViewById(R.id.fragment_xapk_install_layout_icon);
        fragmentXapkInstallLayoutInfo = root.findViewById(R.id.fragment_xapk_install_layout_info);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}
