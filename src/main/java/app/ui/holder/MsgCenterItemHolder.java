/*
 * Caches the icon, mark icon, time, title and content views of a list item built on a
 * ConstraintLayout root. A caller gets a holder either through an inflate overload or by calling
 * bindView on an existing view. Both paths end with bindView setting root and looking up the five
 * children.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.plugin.user.R;

public final class MsgCenterItemHolder extends ViewBinder {
    public ConstraintLayout root;
    public TextView contentText;
    public ImageView icon;
    public ImageView markIcon;
    public TextView timeText;
    public TextView titleText;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public MsgCenterItemHolder bindView(View view, View parent, int position) {
        // Passing a null view, with the item as parent, lets a row that is already inflated be
        // bound without inflating it again.
        this.root = (ConstraintLayout) (view == null ? parent : view);
        this.icon = this.root.findViewById(R.id.fragment_msg_center_item_layout_icon);
        this.timeText = this.root.findViewById(R.id.fragment_msg_center_item_layout_time);
        this.titleText = this.root.findViewById(R.id.fragment_msg_center_item_layout_title);
        this.contentText = this.root.findViewById(R.id.fragment_msg_center_item_layout_content);
        // markIcon and icon are separate ImageViews with distinct ids, so setting an image on one
        // does not change the other.
        this.markIcon = this.root.findViewById(R.id.fragment_msg_center_item_layout_mark);
        return this;
    }

    @Override
    public MsgCenterItemHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_msg_center_item_layout);
    }

    @Override
    public MsgCenterItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public MsgCenterItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public MsgCenterItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        // position is fixed at 0 and bindView ignores it, so nothing bound here depends on a row
        // index.
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
