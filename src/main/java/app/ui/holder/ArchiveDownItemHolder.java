/*
 * Looks up the child views of one list item inside a ConstraintLayout root once and keeps them in
 * public fields, so a caller can fill the row without calling findViewById again. Creation runs
 * through the inflate overloads, which default to the item layout, no parent and attach true, and
 * end in bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.widget.icon.BigIconBtn;

public final class ArchiveDownItemHolder extends ViewBinder {

    public ConstraintLayout rootLayout;

    public ImageView bannerImage;
    public BigIconBtn downButton;
    public LinearLayout deleteLayout;
    public TextView nameText;
    public TextView timeText;
    public TextView descText;
    /**
     * The view with this id must be a TextView, because the generic findViewById result is cast to
     * the field type at assignment and any other type throws ClassCastException.
     */
    public TextView categoryLayout;
    public LinearLayout bottomLayout;
    public TextView reasonText;
    public ImageView userIcon;
    public TextView userNameText;
    public TextView praiseText;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public ArchiveDownItemHolder bindView(View rootView, View parent, int viewType) {
        // rootView is used when given. parent is the fallback for direct bindView callers that
        // pass a null rootView, and either one must be a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) (rootView != null ? rootView : parent);
        // Each lookup searches only below rootLayout. An id missing from that subtree leaves its
        // field null rather than failing here.
        this.bannerImage = this.rootLayout.findViewById(R.id.tk_archive_user_down_item_layout_banner);
        this.downButton = this.rootLayout.findViewById(R.id.tk_archive_user_down_item_layout_down);
        this.deleteLayout = this.rootLayout.findViewById(R.id.tk_archive_user_down_item_layout_del);
        this.nameText = this.rootLayout.findViewById(R.id.tk_archive_user_down_item_layout_name);
        this.timeText = this.rootLayout.findViewById(R.id.tk_archive_user_down_item_layout_time);
        this.descText = this.rootLayout.findViewById(R.id.tk_archive_user_down_item_layout_desc);
        this.categoryLayout = this.rootLayout.findViewById(R.id.tk_archive_user_down_item_layout_category_layout);
        this.bottomLayout = this.rootLayout.findViewById(R.id.tk_archive_user_down_item_layout_bottom);
        this.reasonText = this.rootLayout.findViewById(R.id.tk_archive_user_down_item_layout_reason);
        this.userIcon = this.rootLayout.findViewById(R.id.tk_archive_user_down_item_layout_user_icon);
        this.userNameText = this.rootLayout.findViewById(R.id.tk_archive_user_down_item_layout_user_name);
        this.praiseText = this.rootLayout.findViewById(R.id.tk_archive_user_down_item_layout_praise);
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public ArchiveDownItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public ArchiveDownItemHolder inflate(LayoutInflater inflater) {
        // Example chain: inflate(inflater) calls inflate(inflater, layout), then inflate(inflater,
        // layout, null), then the four-argument form with attach true. With a null parent,
        // LayoutInflater ignores attach and returns the new root, which bindView binds.
        return this.inflate(inflater, R.layout.tk_archive_user_down_item_layout);
    }

    @Override
    public ArchiveDownItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public ArchiveDownItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        View rootView = inflater.inflate(layoutId, parent, attach);
        return this.bindView(rootView, parent, 0);
    }
}
