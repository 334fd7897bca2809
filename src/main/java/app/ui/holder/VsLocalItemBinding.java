/*
 * Binds a local app row in the virtual space list. The inflate overloads default to the local item
 * layout, a null parent and attach=true. bindView casts the root to ConstraintLayout and caches
 * the rounded icon, name, check and status images. Repeated bindView calls overwrite all five
 * fields with views from the new root.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.icon.RoundedCornersIconView;

public final class VsLocalItemBinding extends ViewBinder {
    public ConstraintLayout rootLayout;

    public RoundedCornersIconView icon;
    public TextView nameText;
    /**
     * The check and status icons are plain ImageViews, so any ImageView subclass under these ids
     * is accepted.
     */
    public ImageView checkIcon;
    public ImageView statusIcon;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public VsLocalItemBinding bindView(View view, View parent, int position) {
        // the parent serves as root when no view is given
        rootLayout = (ConstraintLayout) (view == null ? parent : view);
        // A mismatched class under this id fails the assignment with ClassCastException.
        icon = rootLayout.findViewById(R.id.fragment_vs_local_item_icon);
        nameText = rootLayout.findViewById(R.id.fragment_vs_local_item_name);
        checkIcon = rootLayout.findViewById(R.id.fragment_vs_local_item_check);
        statusIcon = rootLayout.findViewById(R.id.fragment_vs_local_item_status);
        return this;
    }

    @Override
    public VsLocalItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_vs_local_item);
    }

    @Override
    public VsLocalItemBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public VsLocalItemBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public VsLocalItemBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return bindView(inflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public int getViewType() {
        // Same constant as the other bindings.
        return 1;
    }
}
