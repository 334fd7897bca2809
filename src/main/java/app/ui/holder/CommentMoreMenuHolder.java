/*
 * Wraps the dlg_comment_more_menu layout: a LinearLayout root plus the report TextView found
 * inside it. The inflate overloads default the layout, a null parent and attachToRoot true. All of
 * them end in bindView with view type 0, which bindView does not read.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.pro.playmods.R;

final
public class CommentMoreMenuHolder extends ViewBinder {
    public LinearLayout rootView;
    public TextView reportText;

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public CommentMoreMenuHolder bindView(View convertView, View rootView, int viewType) {
        this.rootView = (convertView != null ? (LinearLayout) convertView : (LinearLayout) rootView);
        // findViewById returns null if the report id is missing from the inflated layout, so a
        // custom layoutID should keep that id.
        this.reportText = this.rootView.findViewById(R.id.dlg_comment_more_menu_report);
        return this;
    }

    @Override
    public CommentMoreMenuHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_comment_more_menu);
    }

    @Override
    public CommentMoreMenuHolder inflate(LayoutInflater inflater, int layoutID) {
        return inflate(inflater, layoutID, null);
    }

    @Override
    public CommentMoreMenuHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup) {
        return inflate(inflater, layoutID, viewGroup, true);
    }

    @Override
    public CommentMoreMenuHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup, boolean attachToRoot) {
        View convertView = inflater.inflate(layoutID, viewGroup, attachToRoot);
        return bindView(convertView, viewGroup, 0);
    }

    /**
     * Returns the constant 1 for every instance, whatever view type was passed to bindView.
     */
    @Override
    public int getViewType() {
        return 1;
    }
}
