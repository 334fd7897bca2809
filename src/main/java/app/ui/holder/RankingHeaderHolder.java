/*
 * Binds a ranking header rooted in a FrameLayout. It caches a header layout with game, app and
 * type texts, plus a FrameHolder attached to a frame child. Inflate calls end in the four-argument
 * overload, which inflates and calls bindView. bindView fills the text fields and builds the
 * helper.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.pro.playmods.R;

public final class RankingHeaderHolder extends ViewBinder {

    public FrameLayout rootFrame;
    public LinearLayout headerLayout;
    public TextView gameText;
    public TextView appText;
    public TextView typeText;
    public FrameHolder frameHelper;

    @Override
    public View getRootView() {
        return rootFrame;
    }

    @Override
    public RankingHeaderHolder bindView(View itemView, View parentView, int viewType) {
        rootFrame = (FrameLayout) (itemView != null ? itemView : parentView);

        // The header and its three texts use ids from this module's R, while the frame below uses
        // an id from com.dalbera.lib.R, so the inflated layout must contain both.
        headerLayout = rootFrame.findViewById(R.id.fragment_home_ranking_new_ranking_header);
        gameText = rootFrame.findViewById(R.id.fragment_home_ranking_new_ranking_game);
        appText = rootFrame.findViewById(R.id.fragment_home_ranking_new_ranking_app);
        typeText = rootFrame.findViewById(R.id.fragment_home_ranking_new_ranking_type);

        // A new FrameHolder is created each time bindView runs and attached to the layout_frame
        // child.
        frameHelper = (FrameHolder) new FrameHolder()
                .attach(rootFrame.findViewById(com.dalbera.lib.R.id.layout_frame));

        return this;
    }

    @Override
    public RankingHeaderHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_home_ranking_new);
    }

    @Override
    public RankingHeaderHolder inflate(LayoutInflater inflater, int resourceId) {
        // The default parent is null, so the inflated view is returned on its own.
        return inflate(inflater, resourceId, null);
    }

    @Override
    public RankingHeaderHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent) {
        return inflate(inflater, resourceId, parent, true);
    }

    @Override
    public RankingHeaderHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent, boolean flag) {
        return bindView(inflater.inflate(resourceId, parent, flag), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
