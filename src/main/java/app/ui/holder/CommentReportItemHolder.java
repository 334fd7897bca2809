/*
 * Wraps a single SolidTextView that is itself the root of the dlg_comment_report_item layout, so
 * label and getRootView refer to the same view. The inflate overloads reduce to inflating that
 * layout and binding it at position 0.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class CommentReportItemHolder extends ViewBinder
{
    public SolidTextView label;


    @Override
    public View getRootView()
    {
        return this.label;
    }

    @Override
    public CommentReportItemHolder bindView(View convertView, View parent, int position)
    {
        // No child lookup is needed: the whole view is cast to SolidTextView, falling back to
        // parent when convertView is null.
        this.label = (SolidTextView) (convertView == null ? parent : convertView);
        return this;
    }

    @Override
    public int getViewType()
    {
        return 1;
    }

    @Override
    public CommentReportItemHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.dlg_comment_report_item);
    }

    @Override
    public CommentReportItemHolder inflate(LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public CommentReportItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public CommentReportItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        // Passing a null parent makes LayoutInflater ignore attachToRoot and return the inflated
        // view itself.
        View convertView = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(convertView, parent, 0);
    }
}
