/*
 * Keeps direct references to the views of an about screen, so callers can fill them in without
 * looking each one up again. The shorter inflate overloads each supply one default and delegate to
 * the four-argument form. That form inflates the layout and passes the result to bindView, which
 * picks the root and resolves every child by id. A caller can also skip inflation and hand an
 * already inflated view straight to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.lib.settings.R;
import com.dalbera.lib.settings.widget.AboutItemView;
import com.dalbera.lib.widget.custom.CustomConstraintLayout;

public final class AboutBinding extends ViewBinder {

    public CustomConstraintLayout root;
    public ImageView appIcon;
    public ImageView appText;
    public TextView versionText;
    public AboutItemView websiteItem;
    public AboutItemView emailItem;
    public AboutItemView policyItem;
    public AboutItemView termsItem;
    public AboutItemView disclaimerItem;
    public AboutItemView permissionItem;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public AboutBinding bindView(View customView, View defaultView, int viewType) {
        // A non-null customView takes priority, and defaultView is read only when customView is
        // null. Whichever view is chosen must be a CustomConstraintLayout, or the cast throws a
        // ClassCastException.
        this.root = (CustomConstraintLayout) (customView == null ? defaultView : customView);
        // Each lookup searches only beneath root. If a layout has no view with one of these ids,
        // that field stays null, so any layout passed to bindView needs every id to be fully
        // bound.
        this.appIcon = root.findViewById(R.id.fragment_about_app_icon);
        this.appText = root.findViewById(R.id.fragment_about_app_text);
        this.versionText = root.findViewById(R.id.fragment_about_version);
        this.websiteItem = root.findViewById(R.id.fragment_about_website);
        this.emailItem = root.findViewById(R.id.fragment_about_email);
        this.policyItem = root.findViewById(R.id.fragment_about_policy);
        this.termsItem = root.findViewById(R.id.fragment_about_terms);
        this.disclaimerItem = root.findViewById(R.id.fragment_about_disclaimer);
        this.permissionItem = root.findViewById(R.id.fragment_about_permission_desc);
        return this;
    }

    @Override
    public AboutBinding inflate(LayoutInflater inflater) {
        // The no-argument form fixes the about layout. It then reaches a null parent, so the
        // inflater returns the new layout's own root, and bindView receives that root as
        // customView.
        return inflate(inflater, R.layout.fragment_about);
    }

    @Override
    public AboutBinding inflate(LayoutInflater inflater, int layoutRes) {
        return inflate(inflater, layoutRes, null);
    }

    @Override
    public AboutBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent) {
        return inflate(inflater, layoutRes, parent, true);
    }

    @Override
    public AboutBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent, boolean attach) {
        return bindView(inflater.inflate(layoutRes, parent, attach), parent, 0);
    }

    @Override
    public int getViewType() {
        // Returns the fixed value 1 for every instance, whatever has been bound.
        return 1;
    }
}
