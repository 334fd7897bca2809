/*
 * Binds a notice dialog under a LinearLayout root: a title, a message text and a nested two-button
 * bar. bindView looks up the two texts and hands the button bar's child view to a new
 * TwoButtonDialogHolder. The inflate overloads default to the notice layout, no parent and attach
 * true.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.archive.tk.R;

public final class TkNoticeHolder extends BaseViewHolder {
    public LinearLayout root;
    public TextView title;
    public TextView message;
    public TwoButtonDialogHolder twoButton;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public TkNoticeHolder bindView(View view, View viewParent, int position) {
        root = (LinearLayout) (view != null ? view : viewParent);

        title = root.findViewById(R.id.dlg_tk_notice_title);

        message = root.findViewById(R.id.dlg_tk_notice_1);

        // Built anew on each bindView; the button bar's own views are reached through this holder.
        twoButton = new TwoButtonDialogHolder().attach(root.findViewById(R.id.dlg_tk_two_btn));

        return this;
    }

    @Override
    public TkNoticeHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_tk_notice);
    }

    @Override
    public TkNoticeHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public TkNoticeHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent) {
        return inflate(inflater, layoutId, viewParent, true);
    }

    @Override
    public TkNoticeHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent, boolean attach) {
        // With a parent and attach true, inflate returns the parent, which then becomes root.
        View view = inflater.inflate(layoutId, viewParent, attach);
        return bindView(view, viewParent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
