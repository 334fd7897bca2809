/*
 * Binds a two-button dialog with a title and a content text under a LinearLayout root. The inflate
 * chain supplies the dialog layout, a null parent and attach true, then inflates and calls
 * bindView. bindView casts the root, finds the two texts and attaches a new TwoBtnDialogBinding to
 * the child with id dlg_two_btn.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.R;

public final class SyncVipHolder extends ViewBinder {
    public LinearLayout root;
    public TextView titleView;
    public TextView contentView;
    public TwoBtnDialogBinding dualButtons;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public SyncVipHolder bindView(View rootView, View parent, int position) {
        rootView = rootView == null ? parent : rootView;
        root = (LinearLayout) rootView;
        titleView = root.findViewById(R.id.dlg_sync_vip_title);
        contentView = root.findViewById(R.id.dlg_sync_vip_content);
        // Uses TwoBtnDialogBinding with id dlg_two_btn, unlike StoragePermissionHolder, which
        // pairs TwoButtonHolder with dlg_vs_two_btn.
        dualButtons = new TwoBtnDialogBinding().attach(root.findViewById(R.id.dlg_two_btn));
        return this;
    }

    @Override
    public SyncVipHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_sync_vip);
    }

    @Override
    public SyncVipHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public SyncVipHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public SyncVipHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View rootview = inflater.inflate(layoutId, parent, attachToParent);
        return bindView(rootview, parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
