/*
 * Wraps a network permission notice layout with a content text and a close image, looked up once
 * in bindView and exposed as public fields. The inflate overloads default the layout, root and
 * attach flag, then inflate and bind; nothing is set until that chain or a direct bindView call
 * runs.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.notice.MiuiNetNoticeLayout;

public final class NetPermissionNoticeHolder extends BaseViewHolder
{
    public MiuiNetNoticeLayout layout;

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
    public NetPermissionNoticeHolder bindView(View rootView, View parent, int position)
    {
        // The root must be of the notice layout type named in the cast or it throws; parent stands
        // in when rootView is null.
        layout = (MiuiNetNoticeLayout) (rootView != null ? rootView : parent);
        contentText = layout.findViewById(R.id.layout_net_permission_content);
        closeButton = layout.findViewById(R.id.layout_net_permission_close);
        return this;
    }

    @Override
    public NetPermissionNoticeHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.layout_net_permission);
    }

    @Override
    public NetPermissionNoticeHolder inflate(LayoutInflater inflater, int resource)
    {
        return inflate(inflater, resource, null);
    }

    @Override
    public NetPermissionNoticeHolder inflate(LayoutInflater inflater, int resource, ViewGroup root)
    {
        return inflate(inflater, resource, root, true);
    }

    @Override
    public NetPermissionNoticeHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot)
    {
        // With a non-null root and attach true, LayoutInflater returns root, so the cast in
        // bindView applies to root.
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
