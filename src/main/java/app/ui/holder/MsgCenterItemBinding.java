package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.plugin.user.R;

/**
 * One official message in the message center: icon, unread mark, title, content and time.
 */
public final class MsgCenterItemBinding extends ViewBinder {
    public ConstraintLayout root;
    public ImageView icon;
    public ImageView markIcon;
    public TextView titleText;
    public TextView contentText;
    public TextView timeText;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public MsgCenterItemBinding bindView(View view, View viewParent, int position) {
        root = (ConstraintLayout) (view != null ? view : viewParent);
        icon = root.findViewById(R.id.fragment_msg_center_item_layout_icon);
        markIcon = root.findViewById(R.id.fragment_msg_center_item_layout_mark);
        titleText = root.findViewById(R.id.fragment_msg_center_item_layout_title);
        contentText = root.findViewById(R.id.fragment_msg_center_item_layout_content);
        timeText = root.findViewById(R.id.fragment_msg_center_item_layout_time);
        return this;
    }

    @Override
    public MsgCenterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_msg_center_item_layout);
    }

    @Override
    public MsgCenterItemBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public MsgCenterItemBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent) {
        return inflate(inflater, layoutId, viewParent, true);
    }

    @Override
    public MsgCenterItemBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent, boolean attach) {
        View view = inflater.inflate(layoutId, viewParent, attach);
        return bindView(view, viewParent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
