/*
 * Looks up the icon, name, publisher, score, version, type, torsanorNum and tag views of one
 * horizontal list item and keeps them in public fields. Inflation runs from the one-argument
 * overload through the default layout, a null parent and attachToRoot true to the four-argument
 * form, which calls bindView on the result. The fields stay set until the next bindView call
 * replaces them.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.game.GameIconView;
import com.dalbera.lib.widget.game.GameNameTextView;
import com.dalbera.lib.widget.text.SolidTextView;

public final class DownloadItemHolder extends ViewBinder {
    public LinearLayout rootView;
    public GameIconView gameIcon;
    public GameNameTextView gameNameText;
    public TextView publisherText;
    public TextView scoreText;
    public TextView versionText;
    public SolidTextView typeText;
    public TextView torsanorNumText;
    public TextView tagText;

    @Override
    public View getRootView(){
        return rootView;
    }
    @Override
    public DownloadItemHolder bindView(android.view.View view, android.view.View parent, int position) {
        // Falls back to parent only when view is null; the chosen view must be a LinearLayout.
        rootView = (LinearLayout) (view!=null ? view:parent);
        gameIcon = rootView.findViewById(R.id.layout_download_horizontal_item_no_down_game_icon);
        gameNameText = rootView.findViewById(R.id.layout_download_horizontal_item_no_down_game_name);
        publisherText = rootView.findViewById(R.id.layout_download_horizontal_item_no_down_torsanor_publisher);
        scoreText = rootView.findViewById(R.id.layout_download_horizontal_item_no_down_score);
        versionText = rootView.findViewById(R.id.layout_download_horizontal_item_no_down_version);
        typeText = rootView.findViewById(R.id.layout_download_horizontal_item_no_down_type);
        torsanorNumText = rootView.findViewById(R.id.layout_download_horizontal_item_no_down_torsanor_num);
        tagText = rootView.findViewById(R.id.layout_download_horizontal_item_no_down_tag);
        return this;
    }

    @Override
    public DownloadItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater,R.layout.layout_download_horizontal_item_no_down);
    }

    @Override
    public DownloadItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater,layoutId,null);
    }

    @Override
    public DownloadItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // A non-null parent with attachToRoot true makes LayoutInflater add the layout to parent
        // and return parent, so bindView then treats parent as the root and searches its whole
        // subtree.
        return inflate(inflater,layoutId,parent,true);
    }

    @Override
    public DownloadItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        // The inflated view goes in as view and the caller's parent as parent; the 0 fills the
        // position that bindView does not read.
        View view = inflater.inflate(layoutId,parent,attachToRoot);
        return bindView(view,parent,0);
    }

    @Override
    public int getViewType(){
        return 1;
    }
}
