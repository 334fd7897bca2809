/*
 * Binds a header layout for a user area, exposing a notice text, a login button and a login notice
 * text once the view tree is inflated or supplied. The inflate overloads fill in defaults step by
 * step (default layout, no root, attach true) and end in one call that inflates and binds. The
 * fields stay null until bindView runs.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.widget.archive.ArchiveUserDownLayout;
import com.dalbera.lib.widget.icon.BigIconBtn;

public final class ArchiveUserDownHolder2 extends BaseViewHolder
{
    
    public ArchiveUserDownLayout layout;
    
    public TextView noticeText;
    
    public BigIconBtn loginButton;
    
    public TextView loginNoticeText;
    
    @Override
    public int getViewType()
    {
        return 1;
    }
    
    @Override
    public View getRootView()
    {
        return layout;
    }
    
    @Override
    public ArchiveUserDownHolder2 bindView(View rootView, View parent, int position)
    {
        // The root must be an ArchiveUserDownLayout, so a custom layout passed to inflate needs
        // that root element type.
        layout = (ArchiveUserDownLayout) (rootView != null ? rootView : parent);
        
        noticeText = layout.findViewById(R.id.tk_main_archive_user_down_layout_notice);
        loginButton = layout.findViewById(R.id.tk_main_archive_user_down_layout_login_btn);
        // findViewById returns null for an id missing from the tree, so a substitute layout
        // lacking one of these ids leaves that field null instead of failing here.
        loginNoticeText = layout.findViewById(R.id.tk_main_archive_user_down_layout_login_notice);
        
        return this;
    }
    
    @Override
    public ArchiveUserDownHolder2 inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.tk_main_archive_user_down_header_layout);
    }
    
    @Override
    public ArchiveUserDownHolder2 inflate(LayoutInflater inflater, int resource)
    {
        return inflate(inflater, resource, null);
    }
    
    @Override
    public ArchiveUserDownHolder2 inflate(LayoutInflater inflater, int resource, ViewGroup root)
    {
        return inflate(inflater, resource, root, true);
    }
    
    @Override
    public ArchiveUserDownHolder2 inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot)
    {
        return bindView(inflater.inflate(resource, root, attachToRoot), root, 0);
    }
}
