/*
 * Binds a GameDetailTitleLayout root from fragment_game_detail_title and four of its children: a
 * color-filtered left icon, the game icon image, a GameDetailDownBtn and the torsanorButton text.
 * The inflate overloads each supply one default (the layout, a null parent, attachToRoot true)
 * before the last one inflates and calls bindView. bindView casts the root and caches the four
 * children in public fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.android.widget.game.detail.GameDetailDownBtn;
import com.dalbera.android.widget.game.detail.GameDetailTitleLayout;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

import net.pro.playmods.R;

final
public class GameDetailTitleHolder extends ViewBinder {
    public GameDetailTitleLayout rootView;
    public RatioColorFilterImageView leftIcon;
    public ImageView gameIcon;
    public GameDetailDownBtn downButton;
    public TextView torsanorButton;

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public GameDetailTitleHolder bindView(View convertView, View rootView, int viewType) {
        // The cast to GameDetailTitleLayout limits this holder to layouts whose root is that
        // class. The lookups below depend on this field being set first, and a missing id leaves
        // its field null.
        this.rootView = (convertView != null ? (GameDetailTitleLayout) convertView : (GameDetailTitleLayout) rootView);
        this.leftIcon = this.rootView.findViewById(R.id.fragment_game_detail_title_left_icon);
        this.gameIcon = this.rootView.findViewById(R.id.fragment_game_detail_title_game_icon);
        this.downButton = this.rootView.findViewById(R.id.fragment_game_detail_title_down_btn);
        this.torsanorButton = this.rootView.findViewById(R.id.fragment_game_detail_title_btn_torsanor);
        return this;
    }

    @Override
    public GameDetailTitleHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_detail_title);
    }

    @Override
    public GameDetailTitleHolder inflate(LayoutInflater inflater, int layoutID) {
        return inflate(inflater, layoutID, null);
    }

    @Override
    public GameDetailTitleHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup) {
        return inflate(inflater, layoutID, viewGroup, true);
    }

    @Override
    public GameDetailTitleHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup, boolean attachToRoot) {
        View convertView = inflater.inflate(layoutID, viewGroup, attachToRoot);
        return bindView(convertView, viewGroup, 0);
    }

    @Override
    public int getViewType() {
        // Returns the same constant 1 for every instance; the viewType argument received by
        // bindView is ignored.
        return 1;
    }
}
