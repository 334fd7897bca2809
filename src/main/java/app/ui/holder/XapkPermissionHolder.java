/*
 * Binds a list screen with a permission prompt: a FrameLayout root holding a nested recycler view
 * holder and a permission panel with a notice and two buttons. inflate(inflater) inflates the
 * default list layout with no parent and passes it to bindView. bindView attaches the list holder
 * and finds the panel views. The field rootView and the bindView parameter of the same name are
 * different things: the parameter is only the fallback view.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.splits.R;

public final class XapkPermissionHolder extends ViewBinder {

    public FrameLayout rootView;
    public RecycleViewBinding recycleListHolder;

    public LinearLayout permissionContent;
    public TextView noticeText;
    public TextView permissionButton;
    public TextView settingButton;

    @NonNull
    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public XapkPermissionHolder bindView(View itemView, View rootView, int viewType) {
        // Inside this method the bare name rootView means the parameter, which shadows the field;
        // the field is written through this.
        View view = itemView != null ? itemView : rootView;
        // From here on, this.rootView is the cast FrameLayout, and every lookup goes through it.
        this.rootView = (FrameLayout) view;

        // A new RecycleViewBinding is attached to the sub-view with the recycle view id before the
        // permission panel views are found.
        this.recycleListHolder = new RecycleViewBinding().attach(this.rootView.findViewById(R.id.layout_recycleview));
        this.permissionContent = this.rootView.findViewById(R.id.fragment_xapk_list_permission_content);
        this.noticeText = this.rootView.findViewById(R.id.fragment_xapk_list_permission_content_notice);
        this.permissionButton = this.rootView.findViewById(R.id.fragment_xapk_list_permission_btn_permission);
        this.settingButton = this.rootView.findViewById(R.id.fragment_xapk_list_permission_btn_setting);
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public XapkPermissionHolder inflate(@NonNull LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_xapk_list);
    }

    @Override
    public XapkPermissionHolder inflate(@NonNull LayoutInflater inflater, int layoutResId) {
        return this.inflate(inflater, layoutResId, null);
    }

    @Override
    public XapkPermissionHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root) {
        return this.inflate(inflater, layoutResId, root, true);
    }

    @Override
    public XapkPermissionHolder inflate(@NonNull LayoutInflater inflater, int layoutResId, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, root, attachToRoot);
        return this.bindView(view, root, 0);
    }
}
