/*
 * Binds a dialog layout's root LinearLayout, its content text and three button views into public
 * fields, so callers can set text and click handlers. Every inflate overload fills in defaults and
 * ends in the four-argument form, which inflates the layout and passes the result to bindView. The
 * one-argument call uses the default dialog layout with no parent.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.pro.playmods.R;

public final class AdultNoticeHolder extends BaseViewHolder {
    public LinearLayout root;
    public TextView content;
    public TextView sureButton;
    public TextView cancelButton;
    public TextView repeatButton;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public AdultNoticeHolder bindView(View view, View viewParent, int position) {
        // Uses the view that inflate returned, or viewParent if it is null. When inflate was given
        // a parent and attach true, LayoutInflater returns that parent, so root is the parent and
        // the lookups below search its whole tree.
        root = (LinearLayout) (view != null ? view : viewParent);

        // findViewById returns null when the id is not under root, so any of these fields can end
        // up null.
        content = root.findViewById(R.id.dlg_adult_notice_content);

        sureButton = root.findViewById(R.id.dlg_adult_notice_sure);

        cancelButton = root.findViewById(R.id.dlg_adult_notice_cancel);

        repeatButton = root.findViewById(R.id.dlg_adult_notice_repeat);

        return this;
    }

    @Override
    public AdultNoticeHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_adult_notice);
    }

    @Override
    public AdultNoticeHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public AdultNoticeHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent) {
        return inflate(inflater, layoutId, viewParent, true);
    }

    @Override
    public AdultNoticeHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent, boolean attach) {
        View view = inflater.inflate(layoutId, viewParent, attach);
        return bindView(view, viewParent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
