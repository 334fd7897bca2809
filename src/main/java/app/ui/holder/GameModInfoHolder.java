/*
 * Binds the mod-info section of a game detail screen: a LinearLayout root with a mod title, a
 * ReverseTextColorView used to change language, and a notice text. The inflate chain supplies the
 * default layout, a null parent and attach true, and ends in a call to bindView with position 0.
 * bindView casts the root and finds the three children by id.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.widget.text.ReverseTextColorView;

import net.pro.playmods.R;

public final class GameModInfoHolder extends ViewBinder {

    public LinearLayout root;
    public TextView modTitleView;
    public ReverseTextColorView languageChangeView;
    public TextView noticeView;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public GameModInfoHolder bindView(View rootView, View parent, int position) {
        // Falling back to parent when rootView is null lets bindView be called directly on an
        // existing view passed as parent.
        rootView = rootView == null ? parent : rootView;
        root = (LinearLayout) rootView;
        modTitleView = root.findViewById(R.id.fragment_game_detail_info_mod_title);
        languageChangeView = root.findViewById(R.id.fragment_game_detail_info_editor_notice_language_change);
        noticeView = root.findViewById(R.id.fragment_game_detail_info_editor_notice);
        return this;
    }

    @Override
    public GameModInfoHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_detail_info_mod);
    }

    @Override
    public GameModInfoHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public GameModInfoHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public GameModInfoHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View rootview = inflater.inflate(layoutId, parent, attachToParent);
        return bindView(rootview, parent, 0);
    }

    @Override
    public int getViewType() {
        // Returns the fixed value 1, as each holder in this package does.
        return 1;
    }
}
