/*
 * Binds a share header whose root is an ArchiveUserShareLayout: a notice text, a button row with
 * share and login buttons, and a login notice text. The inflate overloads chain down to one that
 * inflates the layout and hands the result to bindView with view type 0, which bindView does not
 * read.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.widget.archive.ArchiveUserShareLayout;
import com.dalbera.lib.widget.icon.BigIconBtn;

public final class ArchiveShareHeaderHolder extends ViewBinder {

    public ArchiveUserShareLayout layout;
    public TextView noticeText;
    public LinearLayout btnLayout;
    public BigIconBtn shareButton;
    public BigIconBtn loginButton;
    public TextView loginNotice;

    @Override
    public View getRootView() {
        return layout;
    }

    @Override
    public ArchiveShareHeaderHolder bindView(View root, View parent, int viewType) {
        layout = (ArchiveUserShareLayout) (root != null ? root : parent);
        noticeText = layout.findViewById(R.id.tk_main_archive_user_share_header_layout_notice);
        btnLayout = layout.findViewById(R.id.tk_main_archive_user_share_header_layout_btn_layout);
        shareButton = layout.findViewById(R.id.tk_main_archive_user_share_header_layout_share_btn);
        loginButton = layout.findViewById(R.id.tk_main_archive_user_share_header_layout_login_btn);
        loginNotice = layout.findViewById(R.id.tk_main_archive_user_share_header_layout_login_notice);
        return this;
    }

    @Override
    public ArchiveShareHeaderHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_main_archive_user_share_header_layout);
    }

    @Override
    public ArchiveShareHeaderHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public ArchiveShareHeaderHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public ArchiveShareHeaderHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root,
                                                  boolean attachNow) {
        // When root is null, LayoutInflater ignores attachNow and returns the new view. When root
        // is non-null and attachNow is true, it returns root itself, so bindView then casts and
        // searches the parent rather than the inflated child.
        View view = inflater.inflate(layoutId, root, attachNow);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        // Constant 1; no field or argument changes it.
        return 1;
    }
}
