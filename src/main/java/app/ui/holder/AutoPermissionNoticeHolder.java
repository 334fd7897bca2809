/*
 * Wraps a permission notice layout with a content text and a close image, exposed as public fields
 * for callers to fill in and react to. inflate(inflater) picks the default layout; the longer
 * overloads let a caller swap the layout or parent, and all of them end by binding the inflated
 * result.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.notice.AutoPermissionNoticeLayout;

public final class AutoPermissionNoticeHolder extends BaseViewHolder
{
    public AutoPermissionNoticeLayout layout;

    public TextView contentText;

    public ImageView closeButton;

    @Override
    public int getViewType()
    {
        return 1;
    }

    @Override
    public View getRootView()
    {
        return layout;
    }

    @Override
    public AutoPermissionNoticeHolder bindView(View rootView, View parent, int position)
    {
        // A root of any type other than AutoPermissionNoticeLayout makes this cast throw
        // ClassCastException.
        layout = (AutoPermissionNoticeLayout) (rootView != null ? rootView : parent);

        // Both lookups search the whole subtree, so these ids may sit at any depth under the
        // layout.
        contentText = layout.findViewById(R.id.layout_auto_permission_content);
        closeButton = layout.findViewById(R.id.layout_auto_permission_close);

        return this;
    }

    @Override
    public AutoPermissionNoticeHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.layout_auto_permission);
    }

    @Override
    public AutoPermissionNoticeHolder inflate(LayoutInflater inflater, int resource)
    {
        return inflate(inflater, resource, null);
    }

    @Override
    public AutoPermissionNoticeHolder inflate(LayoutInflater inflater, int resource, ViewGroup root)
    {
        return inflate(inflater, resource, root, true);
    }

    @Override
    public AutoPermissionNoticeHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot)
    {
        // position is fixed at 0 here, and bindView does not read it.
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
