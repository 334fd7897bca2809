/*
 * Binds the login tips dialog: a LinearLayout root with title, content and shut-down time texts,
 * plus a nested TwoBtnDialogBinding attached to the included two-button view. bindView looks up
 * every child from the root, and the inflate chain fills in defaults before inflating and binding.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.lib.pay.R;

public final class LoginTipsHolder extends ViewBinder
{
    public LinearLayout root;
    public TextView titleText;
    public TextView contentText;
    public TwoBtnDialogBinding twoButtons;
    public TextView shutDownTimeText;

    @Override
    public View getRootView ()
    {
        return root;
    }

    @Override
    public LoginTipsHolder bindView (View layout, View container, int index)
    {
        root = (LinearLayout) (layout != null ? layout : container);
        titleText = root.findViewById(R.id.dlg_login_tips_title);
        contentText = root.findViewById(R.id.dlg_login_tips_content);
        // The two-button subview is found by id and passed to the attach method of a new
        // TwoBtnDialogBinding, and the field keeps what attach returns. This runs between the
        // other lookups, but none of them depend on it.
        twoButtons = new TwoBtnDialogBinding().attach(root.findViewById(R.id.dlg_two_btn));
        shutDownTimeText = root.findViewById(R.id.dlg_login_tips_shut_down_time);
        return this;
    }

    @Override
    public LoginTipsHolder inflate (LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.dlg_login_tips);
    }

    @Override
    public LoginTipsHolder inflate (LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public LoginTipsHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public LoginTipsHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        // Index 0 is passed, and bindView here does not read it.
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType ()
    {
        return 1;
    }

}
