/*
 * Inflates a notice dialog layout, or wraps an existing one, and keeps references to its title
 * text, notice text and nested two-button holder in public fields. Every inflate overload funnels
 * into the four-argument one, which inflates and then calls bindView. bindView must run before any
 * field or getRootView is read, since all of them start null.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

public final class ArchiveTkNoticeHolder extends BaseViewHolder
{
    
    public LinearLayout rootLayout;
    
    public TextView titleText;
    
    public TextView noticeText;
    
    public TwoButtonDialogHolder2 twoButtons;
    
    @Override
    public int getViewType()
    {
        // The same constant is returned for every instance, and position is never consulted.
        return 1;
    }
    
    @Override
    public View getRootView()
    {
        return rootLayout;
    }
    
    @Override
    public ArchiveTkNoticeHolder bindView(View rootView, View parent, int position)
    {
        // When rootView is null the parent becomes the root instead, and whichever is chosen must
        // be a LinearLayout or the cast throws.
        rootLayout = (LinearLayout) (rootView != null ? rootView : parent);
        
        titleText = rootLayout.findViewById(R.id.dlg_vs_archive_tk_notice_title);
        noticeText = rootLayout.findViewById(R.id.dlg_vs_archive_tk_notice_1);
        
        twoButtons = (TwoButtonDialogHolder2) (new TwoButtonDialogHolder2()
                .attach(rootLayout.findViewById(R.id.dlg_vs_tk_two_btn)));
        return this;
    }
    
    @Override
    public ArchiveTkNoticeHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.dlg_vs_archive_tk_notice);
    }
    
    @Override
    public ArchiveTkNoticeHolder inflate(LayoutInflater inflater, int resource)
    {
        return inflate(inflater, resource, null);
    }
    
    @Override
    public ArchiveTkNoticeHolder inflate(LayoutInflater inflater, int resource, ViewGroup root)
    {
        return inflate(inflater, resource, root, true);
    }
    
    @Override
    public ArchiveTkNoticeHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot)
    {
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
