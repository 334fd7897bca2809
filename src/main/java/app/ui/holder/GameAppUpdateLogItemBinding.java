/*
 * Holds references to the views of one update log entry, all under a CustomConstraintLayout root:
 * the version name text, the update time text and a GameDetailMoreView for the log description.
 * Inflating walks the overload chain down to LayoutInflater.inflate and then calls bindView.
 * bindView can also be called alone with a view that already exists. No data is set here; callers
 * fill the returned fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbera.android.widget.game.detail.GameDetailMoreView;
import com.dalbera.lib.widget.custom.CustomConstraintLayout;

import net.pro.playmods.R;

public final class GameAppUpdateLogItemBinding extends ViewBinder {
    
    public CustomConstraintLayout rootView;
    
    public TextView versionNameText;
    
    public TextView updateTimeText;
    
    public GameDetailMoreView updateLogDesc;
    
    @Override
    public View getRootView() {
        return rootView;
    }
    
    @Override
    public GameAppUpdateLogItemBinding bindView(View view, View viewParent, int viewType) {
        // When view is null the parent stands in, so the parent must then be the
        // CustomConstraintLayout itself.
        if (view == null) {
            view = viewParent;
        }
        rootView = (CustomConstraintLayout) view;
        versionNameText = rootView.findViewById(R.id.fragment_game_app_update_log_item_version_name);
        updateTimeText = rootView.findViewById(R.id.fragment_game_app_update_log_item_update_time);
        updateLogDesc = rootView.findViewById(R.id.fragment_game_app_update_log_item_update_log_desc);
        return this;
    }
    
    @Override
    public GameAppUpdateLogItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_app_update_log_item);
    }
    
    @Override
    public GameAppUpdateLogItemBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }
    
    @Override
    public GameAppUpdateLogItemBinding inflate(
            LayoutInflater inflater,
            int resId,
            ViewGroup viewGroup
    ) {
        return inflate(inflater, resId, viewGroup, true);
    }
    
    @Override
    public GameAppUpdateLogItemBinding inflate(
            LayoutInflater inflater,
            int resId,
            ViewGroup viewGroup,
            boolean attachToRoot
    ) {
        // resId may differ from the default layout, but bindView still looks up the same ids, so a
        // substitute layout needs them too.
        View view = inflater.inflate(resId, viewGroup, attachToRoot);
        return bindView(view, viewGroup, 0);
    }
    
    @Override
    public int getViewType() {
        return 1;
    }
}
