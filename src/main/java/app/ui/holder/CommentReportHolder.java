/*
 * Binds a comment report dialog: a LinearLayout root holding a tab layout, four report-reason rows
 * and a two-button bar. Each row and the button bar is found by id and passed to attach on a fresh
 * binding, so every bindView call builds five new child bindings and replaces the old ones. The
 * inflate overloads end in one inflate plus bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.tabwidget.PagerTabLayout;

import net.pro.playmods.R;

public final class CommentReportHolder extends ViewBinder {

    public LinearLayout contentLayout;
    public PagerTabLayout contentTabs;

    public CommentReportItemHolder pornographyItem;
    public CommentReportItemHolder bloodyItem;
    public CommentReportItemHolder violenceItem;
    public CommentReportItemHolder adItem;

    public TwoBtnDialogBinding buttons;

    @Override
    public View getRootView() {
        return contentLayout;
    }

    @Override
    public CommentReportHolder bindView(View root, View parent, int viewType) {
        contentLayout = (LinearLayout) (root != null ? root : parent);
        contentTabs = contentLayout.findViewById(R.id.dlg_comment_report_content);
        // Each reason row gets its own CommentReportItemHolder from a distinct id, so callers
        // address the rows by field rather than by position.
        pornographyItem = new CommentReportItemHolder().attach(contentLayout.findViewById(R.id.dlg_comment_report_item_pornography));
        bloodyItem = new CommentReportItemHolder().attach(contentLayout.findViewById(R.id.dlg_comment_report_item_bloody));
        violenceItem = new CommentReportItemHolder().attach(contentLayout.findViewById(R.id.dlg_comment_report_item_violence));
        adItem = new CommentReportItemHolder().attach(contentLayout.findViewById(R.id.dlg_comment_report_item_ad));
        // The button bar is looked up by its own id under the same root and wrapped the same way
        // as the rows.
        buttons = new TwoBtnDialogBinding().attach(contentLayout.findViewById(R.id.dlg_two_btn));
        return this;
    }

    @Override
    public CommentReportHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_comment_report);
    }

    @Override
    public CommentReportHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public CommentReportHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public CommentReportHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root,
                                           boolean attachNow) {
        View view = inflater.inflate(layoutId, root, attachNow);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
