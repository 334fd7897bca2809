/*
 * Binds the dlg_vs_tk_two_btn layout, a FrameLayout with cancel and sure image buttons.
 * ArchiveShareDialogHolder2 creates one of these for its tk option through attach, and the class
 * can also inflate its own layout through the inflate chain.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalbera.lib.widget.icon.RatioColorFilterImageView;
import com.dalbera.plugin.virtual_space.ui.R;

public final class TwoButtonDialogHolder2 extends ViewBinder
{
    public FrameLayout rootLayout;

    /**
     * Both buttons are RatioColorFilterImageView, so the views with these ids must be of that type
     * or the cast at assignment fails.
     */
    public RatioColorFilterImageView cancelButton;

    public RatioColorFilterImageView sureButton;


    @Override
    public View getRootView()
    {
        return this.rootLayout;
    }

    @Override
    public TwoButtonDialogHolder2 bindView(View convertView, View parent, int position)
    {
        // rootLayout is cast first because both button lookups search inside it; a null
        // convertView binds parent instead.
        this.rootLayout = (FrameLayout) (convertView == null ? parent : convertView);
        this.cancelButton = this.rootLayout.findViewById(R.id.dlg_vs_tk_two_btn_cancel);
        this.sureButton = this.rootLayout.findViewById(R.id.dlg_vs_tk_two_btn_sure);
        return this;
    }

    @Override
    public int getViewType()
    {
        return 1;
    }

    @Override
    public TwoButtonDialogHolder2 inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.dlg_vs_tk_two_btn);
    }

    @Override
    public TwoButtonDialogHolder2 inflate(LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public TwoButtonDialogHolder2 inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public TwoButtonDialogHolder2 inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        View convertView = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(convertView, parent, 0);
    }
}
