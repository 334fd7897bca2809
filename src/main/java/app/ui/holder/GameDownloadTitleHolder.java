/*
 * Binds the title bar of a download list under a LinearLayout root: a name label and two action
 * views, one to pause all and one to delete all. Every inflate overload reaches the four-argument
 * one. Callers then use the public fields to set text and listeners.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.widget.text.ReverseTextColorView;

import net.pro.playmods.R;

/**
 * 下载界面标题
 */
public final class GameDownloadTitleHolder extends BaseViewHolder {
    public LinearLayout root;
    public TextView name;
    /**
     * The pause-all and delete-all views are typed as ReverseTextColorView, not plain TextView, so
     * code that uses them can call that type's methods.
     */
    public ReverseTextColorView pauseAll;
    public ReverseTextColorView delAll;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public GameDownloadTitleHolder bindView(View view, View viewParent, int position) {
        // When inflate attached to a parent, the inflater returns the parent, which is then cast
        // and used as root for the lookups.
        root = (LinearLayout) (view != null ? view : viewParent);

        name = root.findViewById(R.id.fragment_game_download_title_name);

        pauseAll = root.findViewById(R.id.fragment_game_download_title_pause_all);

        delAll = root.findViewById(R.id.fragment_game_download_title_del_all);

        return this;
    }

    @Override
    public GameDownloadTitleHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_download_title);
    }

    @Override
    public GameDownloadTitleHolder inflate(LayoutInflater inflater, int layoutId) {
        // With a null parent the view comes back detached, since attach has no effect without a
        // root.
        return inflate(inflater, layoutId, null);
    }

    @Override
    public GameDownloadTitleHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent) {
        return inflate(inflater, layoutId, viewParent, true);
    }

    @Override
    public GameDownloadTitleHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent, boolean attach) {
        View view = inflater.inflate(layoutId, viewParent, attach);
        return bindView(view, viewParent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
