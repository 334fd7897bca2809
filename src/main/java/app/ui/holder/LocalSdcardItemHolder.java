/*
 * Caches the views of a list row in a ConstraintLayout: a RoundedCornersIconView, a name text and
 * two ImageViews. The one-argument inflate picks the default row layout, and the intermediate
 * overloads add a null parent and flag true. The last overload inflates and calls bindView, which
 * sets the root and looks up the four children by id.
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

public final class LocalSdcardItemHolder extends ViewBinder {
    public ConstraintLayout rootLayout;
    /**
     * Typed as RoundedCornersIconView, so the view behind its id must be that class or a subclass.
     */
    public RoundedCornersIconView iconView;
    public TextView nameText;
    public ImageView checkIcon;
    public ImageView statusIcon;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public LocalSdcardItemHolder bindView(View itemView, View parentView, int viewType) {
        // parentView is used only when itemView is null; the cast requires a ConstraintLayout.
        rootLayout = (ConstraintLayout) (itemView != null ? itemView : parentView);

        iconView = rootLayout.findViewById(R.id.fragment_vs_local_sdcard_item_icon);
        nameText = rootLayout.findViewById(R.id.fragment_vs_local_sdcard_item_name);
        // checkIcon and statusIcon are separate ImageViews; each stays null if its id is missing
        // from the inflated layout.
        checkIcon = rootLayout.findViewById(R.id.fragment_vs_local_sdcard_item_check);
        statusIcon = rootLayout.findViewById(R.id.fragment_vs_local_sdcard_item_status);

        return this;
    }

    @Override
    public LocalSdcardItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_vs_local_sdcard_item);
    }

    @Override
    public LocalSdcardItemHolder inflate(LayoutInflater inflater, int resourceId) {
        return inflate(inflater, resourceId, null);
    }

    @Override
    public LocalSdcardItemHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent) {
        return inflate(inflater, resourceId, parent, true);
    }

    @Override
    public LocalSdcardItemHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent, boolean flag) {
        return bindView(inflater.inflate(resourceId, parent, flag), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
