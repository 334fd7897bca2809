/*
 * Binds a dialog that holds a content text, a second text, an extra section with its own text, and
 * a two-button row reached through a nested TwoButtonHolder. The inflate overloads supply defaults
 * down to the four-argument form. That form inflates the layout and calls bindView, which resolves
 * the texts by id and builds the button holder.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

public final class VsCheckInternetPermissionDialogBinding extends ViewBinder {

    public LinearLayout root;
    public TextView contentText;
    public TextView vsText;
    public RelativeLayout extLayout;
    public TextView extText;
    public TwoButtonHolder buttons;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public VsCheckInternetPermissionDialogBinding bindView(View customView, View defaultView, int viewType) {
        // The chosen view must be a LinearLayout. defaultView is used only when customView is
        // null.
        this.root = (LinearLayout) (customView == null ? defaultView : customView);
        this.contentText = root.findViewById(R.id.dlg_vs_check_internet_permission_content);
        this.vsText = root.findViewById(R.id.dlg_vs_check_internet_permission_vs);
        // extText is looked up from root, not from extLayout, so it is found wherever its id sits
        // under root.
        this.extLayout = root.findViewById(R.id.dlg_vs_check_internet_permission_ext_layout);
        this.extText = root.findViewById(R.id.dlg_vs_check_internet_permission_ext);
        // The row under dlg_vs_two_btn is passed to attach on a new TwoButtonHolder, and buttons
        // keeps the result.
        this.buttons = new TwoButtonHolder().attach(root.findViewById(R.id.dlg_vs_two_btn));
        return this;
    }

    @Override
    public VsCheckInternetPermissionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_vs_check_internet_permission);
    }

    @Override
    public VsCheckInternetPermissionDialogBinding inflate(LayoutInflater inflater, int layoutRes) {
        return inflate(inflater, layoutRes, null);
    }

    @Override
    public VsCheckInternetPermissionDialogBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent) {
        return inflate(inflater, layoutRes, parent, true);
    }

    @Override
    public VsCheckInternetPermissionDialogBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent, boolean attach) {
        return bindView(inflater.inflate(layoutRes, parent, attach), parent, 0);
    }

    @Override
    public int getViewType() {
        // Returns 1 for every instance.
        return 1;
    }
}
