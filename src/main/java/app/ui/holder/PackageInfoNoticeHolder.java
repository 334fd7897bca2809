/*
 * Binds a package permission notice whose top view is a PackageInfoNoticeLayout, caching its text
 * and close button. The inflate overloads funnel into inflating a layout and then into bindView.
 * The defaults are the package permission layout and a null parent. getRootView returns that
 * custom layout once bindView has stored it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.notice.PackageInfoNoticeLayout;

public final class PackageInfoNoticeHolder extends ViewBinder {

    public PackageInfoNoticeLayout permissionNoticeLayout;

    public TextView permissionText;
    public ImageView closeButton;

    @NonNull
    @Override
    public View getRootView() {
        return permissionNoticeLayout;
    }

    @Override
    public PackageInfoNoticeHolder bindView(View itemView, View rootView, int viewType) {
        View view = itemView != null ? itemView : rootView;
        // The cast requires the layout's top view to be a PackageInfoNoticeLayout, so a custom
        // layoutResId with another root type throws here.
        this.permissionNoticeLayout = (PackageInfoNoticeLayout) view;
        // Both children are looked up under the custom root, and a missing id leaves its field
        // null.
        this.permissionText = this.permissionNoticeLayout.findViewById(R.id.layout_package_permission_content);
        this.closeButton = this.permissionNoticeLayout.findViewById(R.id.layout_package_permission_close);
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public PackageInfoNoticeHolder inflate(@NonNull LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.layout_vs_package_permission);
    }

    @Override
    public PackageInfoNoticeHolder inflate(@NonNull LayoutInflater inflater, int layoutResId) {
        return this.inflate(inflater, layoutResId, null);
    }

    @Override
    public PackageInfoNoticeHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root) {
        return this.inflate(inflater, layoutResId, root, true);
    }

    @Override
    public PackageInfoNoticeHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, root, attachToRoot);
        return this.bindView(view, root, 0);
    }
}
