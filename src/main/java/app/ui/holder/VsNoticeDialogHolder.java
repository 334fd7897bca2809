/*
 * Binds a notice dialog: icon, title, normal and red content texts, an ignore label, a divider
 * line and a two-button row, the last two wrapped in nested holders. The inflate overloads narrow
 * to the four-argument form, which inflates the dialog layout and passes it to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;

/**
 * 功能 : 提示弹窗布局
 */
public final class VsNoticeDialogHolder extends BaseViewHolder {
    
    public ImageView iconView;
    public TextView titleText;
    public TextView contentText;
    public TextView redContentText;
    public TextView ignoreText;
    
    public VsLineHolder lineView;
    public TwoButtonHolder twoButtonHolder;
    
    public LinearLayout rootLayout;
    
    @Override
    public int getViewType() {
        return 1;
    }
    
    @Override
    public View getRootView() {
        return rootLayout;
    }
    
    @Override
    public VsNoticeDialogHolder bindView(View view, View parent, int layoutPosition) {
        final View realRoot = view != null ? view : parent;
        rootLayout = (LinearLayout) realRoot;
        this.iconView = realRoot.findViewById(R.id.dlg_vs_notice_icon);
        this.titleText = realRoot.findViewById(R.id.dlg_vs_notice_title);
        this.contentText = realRoot.findViewById(R.id.dlg_vs_notice_content);
        this.redContentText = realRoot.findViewById(R.id.dlg_vs_notice_content_red);
        this.ignoreText = realRoot.findViewById(R.id.dlg_vs_notice_ignore);
        // Each nested holder gets the view under its id, or null when the layout lacks that id.
        this.lineView = new VsLineHolder().attach(realRoot.findViewById(R.id.layout_vs_line));
        this.twoButtonHolder = new TwoButtonHolder().attach(realRoot.findViewById(R.id.dlg_vs_two_btn));
        return this;
    }
    
    @Override
    public VsNoticeDialogHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_vs_notice);
    }
    
    @Override
    public VsNoticeDialogHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }
    
    @Override
    public VsNoticeDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // A non-null parent together with the default attach flag makes inflate return the parent,
        // which then must be a LinearLayout for the cast in bindView.
        return inflate(inflater, layoutId, parent, true);
    }
    
    @Override
    public VsNoticeDialogHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        // With a null parent the inflater ignores attachToRoot and returns the dialog's own root.
        final View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }
}
