package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.pro.playmods.R;

/**
 * One tool of the VS tab's tool row: icon, the VIP tag and the name.
 */
public final class ItemVsToolBinding extends BaseViewBinding {
    public LinearLayout root;
    public ImageView icon;
    public TextView vipTag;
    public TextView name;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public ItemVsToolBinding bindView(View view, View parent, int position) {
        root = (LinearLayout) (view != null ? view : parent);
        icon = root.findViewById(R.id.item_vs_tool_icon);
        vipTag = root.findViewById(R.id.item_vs_tool_vip);
        name = root.findViewById(R.id.item_vs_tool_name);
        return this;
    }

    @Override
    public ItemVsToolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.item_vs_tool);
    }

    @Override
    public ItemVsToolBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public ItemVsToolBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public ItemVsToolBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
