/*
 * Binds one game edition row from the fragment_game_detail_edition_item layout: icon, name,
 * publisher, score, version, a torsanor count, a download button, a torsanor button and a
 * recommend text. GameDetailToolItemHolder creates an instance and passes a child view to its
 * attach method, and this class can also inflate its own layout through the inflate chain. Fields
 * stay null until bindView runs.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;
import com.dalbera.lib.widget.game.GameIconView;
import com.dalbera.lib.widget.game.GameNameTextView;

import net.pro.playmods.R;

public final class GameEditionItemHolder extends ViewBinder
{
    public LinearLayout rootLayout;

    public GameIconView icon;

    public GameNameTextView name;

    public TextView publisher;

    public TextView score;

    public TextView version;

    public TextView torsanorNum;

    public GameDownloadHorizontalIBtn downloadButton;

    public TextView torsanorButton;

    public TextView recommend;


    @Override
    public View getRootView()
    {
        return this.rootLayout;
    }

    @Override
    public GameEditionItemHolder bindView(View convertView, View parent, int position)
    {
        // The root must be a LinearLayout; when convertView is null the parent is cast instead, so
        // a parent of another type fails here before any lookup.
        this.rootLayout = (LinearLayout) (convertView == null ? parent : convertView);
        this.icon = this.rootLayout.findViewById(R.id.fragment_game_detail_edition_item_game_icon);
        this.name = this.rootLayout.findViewById(R.id.fragment_game_detail_edition_item_game_name);
        // The publisher id carries a torsanor prefix though it fills the publisher field; keep the
        // id as it stands.
        this.publisher = this.rootLayout.findViewById(R.id
                .fragment_game_detail_edition_item_torsanor_publisher);
        // score, version and torsanorNum are plain TextViews, and this holder does no formatting
        // of their values.
        this.score = this.rootLayout.findViewById(R.id.fragment_game_detail_edition_item_score);
        this.version = this.rootLayout.findViewById(R.id.fragment_game_detail_edition_item_version);
        this.torsanorNum = this.rootLayout.findViewById(R.id.fragment_game_detail_edition_item_torsanor_num);
        // Download and torsanor buttons are bound separately; callers decide which one is shown.
        this.downloadButton = this.rootLayout.findViewById(R.id
                .fragment_game_detail_edition_item_btn);
        this.torsanorButton = this.rootLayout.findViewById(R.id
                .fragment_game_detail_edition_item_torsanor_btn);
        // recommend is looked up last; the lookups depend on nothing except rootLayout being set
        // first.
        this.recommend = this.rootLayout.findViewById(R.id.fragment_game_detail_edition_item_recommend);
        return this;
    }

    @Override
    public int getViewType()
    {
        // The constant 1 is returned for every position.
        return 1;
    }

    @Override
    public GameEditionItemHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_game_detail_edition_item);
    }

    @Override
    public GameEditionItemHolder inflate(LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public GameEditionItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public GameEditionItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        // Passing a parent with attachToRoot true makes inflate return that parent, which bindView
        // then casts to LinearLayout.
        View convertView = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(convertView, parent, 0);
    }
}
