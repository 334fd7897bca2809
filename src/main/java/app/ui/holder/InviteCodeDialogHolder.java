/*
 * Binds a dialog body rooted in a FrameLayout and caches its description text, a SolidTextView
 * confirm control and a cancel text. Inflate calls funnel into the four-argument overload, which
 * inflates and hands the view to bindView. The fields are set only after that.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class InviteCodeDialogHolder extends ViewBinder {
    public FrameLayout rootFrame;
    public TextView descText;
    public SolidTextView sureText;
    public TextView cancelText;

    @Override
    public View getRootView() {
        return rootFrame;
    }

    @Override
    public InviteCodeDialogHolder bindView(View itemView, View parentView, int viewType) {
        // itemView wins when non-null, else parentView; the chosen view has to be a FrameLayout.
        rootFrame = (FrameLayout) (itemView != null ? itemView : parentView);

        descText = rootFrame.findViewById(R.id.dlg_invite_code_copy_register_desc);
        // sureText is declared as SolidTextView, so the view with this id must be of that type or
        // the assignment throws ClassCastException.
        sureText = rootFrame.findViewById(R.id.dlg_invite_code_copy_register_sure);
        cancelText = rootFrame.findViewById(R.id.dlg_invite_code_copy_register_cancel);

        return this;
    }

    @Override
    public InviteCodeDialogHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_invite_code_copy_register);
    }

    @Override
    public InviteCodeDialogHolder inflate(LayoutInflater inflater, int resourceId) {
        // No parent here, so the inflater returns the layout root without attaching it.
        return inflate(inflater, resourceId, null);
    }

    @Override
    public InviteCodeDialogHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent) {
        return inflate(inflater, resourceId, parent, true);
    }

    @Override
    public InviteCodeDialogHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent, boolean flag) {
        return bindView(inflater.inflate(resourceId, parent, flag), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
