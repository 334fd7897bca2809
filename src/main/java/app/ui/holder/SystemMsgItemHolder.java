/*
 * Holds the views of one system-message row under a ConstraintLayout root: icon, name, read
 * marker, time and content, with ids from the plugin module's R. bindView fills every field from
 * the root in one pass. Each inflate overload supplies defaults before reaching the four-argument
 * form, which inflates and binds with position 0.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.user.R;

/**
 * 系统消息的item
 */
public final class SystemMsgItemHolder extends BaseViewHolder {
    /**
     * Row root; getRootView returns it.
     */
    public ConstraintLayout root;
    public ImageView icon;
    public TextView name;
    public ImageView isRead;
    public TextView time;
    public SolidTextView content;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public SystemMsgItemHolder bindView(View view, View viewParent, int position) {
        // If inflate attached to a parent, the returned parent becomes root, and all the lookups
        // below run against its tree.
        root = (ConstraintLayout) (view != null ? view : viewParent);

        icon = root.findViewById(R.id.fragment_system_msg_item_layout_icon);

        name = root.findViewById(R.id.fragment_system_msg_item_layout_name);

        isRead = root.findViewById(R.id.fragment_system_msg_item_layout_is_read);

        time = root.findViewById(R.id.fragment_system_msg_item_layout_time);

        // Content uses SolidTextView rather than plain TextView; it is null if the id is absent.
        content = root.findViewById(R.id.fragment_system_msg_item_layout_content);

        return this;
    }

    @Override
    public SystemMsgItemHolder inflate(LayoutInflater inflater) {
        // The one-argument path passes no parent, so the row comes back detached for the caller to
        // add.
        return inflate(inflater, R.layout.fragment_system_msg_item_layout);
    }

    @Override
    public SystemMsgItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public SystemMsgItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent) {
        return inflate(inflater, layoutId, viewParent, true);
    }

    @Override
    public SystemMsgItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent, boolean attach) {
        View view = inflater.inflate(layoutId, viewParent, attach);
        return bindView(view, viewParent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
