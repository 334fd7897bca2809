/*
 * Binds the init notice dialog: a LinearLayout root, a notice text view, and a nested
 * SingleRedBtnDialogHolder attached to the included single red button view. bindView does the
 * lookups. The inflate overloads default to the notice layout and end in inflate-then-bind.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

public final class VsInitNoticeHolder extends ViewBinder
{
    public LinearLayout root;
    public TextView noticeText;
    public SingleRedBtnDialogHolder redButton;

    @Override
    public View getRootView ()
    {
        return root;
    }

    @Override
    public VsInitNoticeHolder bindView (View layout, View container, int index)
    {
        // layout takes priority over container, and the result must be a LinearLayout.
        root = (LinearLayout) (layout != null ? layout : container);
        noticeText = root.findViewById(R.id.dlg_vs_init_notice_notice);
        // A new SingleRedBtnDialogHolder is built on every bind and given the subview found by id.
        // redButton keeps what attach returns.
        redButton = new SingleRedBtnDialogHolder().attach(root.findViewById(R.id.dlg_single_red_btn));
        return this;
    }

    @Override
    public VsInitNoticeHolder inflate (LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.dlg_vs_init_notice);
    }

    @Override
    public VsInitNoticeHolder inflate (LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public VsInitNoticeHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public VsInitNoticeHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType ()
    {
        return 1;
    }

}
