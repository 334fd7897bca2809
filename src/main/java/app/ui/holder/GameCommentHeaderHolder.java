/*
 * Binds the header of game comments: a LinearLayout root with a score layout, score text, tip
 * text, star view, a line view, and title, count, comment type and none texts. All are taken by id
 * from the app R class. The default inflate path loads fragment_game_detail_comment_header without
 * a parent and then runs bindView. bindView casts the root and resolves all nine children once,
 * and later reads go through the public fields.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.android.widget.game.detail.GameCommentStarView;

import net.pro.playmods.R;

final
public class GameCommentHeaderHolder extends ViewBinder {

    public LinearLayout rootView;
    public LinearLayout scoreLayout;
    public TextView scoreText;
    public TextView tipText;
    public GameCommentStarView starView;
    public View lineView;
    public TextView titleText;
    public TextView countText;
    public TextView commentTypeText;
    public TextView noneText;

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public GameCommentHeaderHolder bindView(View convertView, View rootView, int viewType) {
        // Assigned before the nine lookups because they all search inside this root. The fields
        // stay null until bindView runs.
        this.rootView = (convertView != null ? (LinearLayout) convertView : (LinearLayout) rootView);
		this.scoreLayout = this.rootView.findViewById(R.id.fragment_game_detail_comment_header_score_layout);
		this.scoreText = this.rootView.findViewById(R.id.fragment_game_detail_comment_header_score);
		this.tipText = this.rootView.findViewById(R.id.fragment_game_detail_comment_header_tip);
		this.starView = this.rootView.findViewById(R.id.fragment_game_detail_comment_header_star);
		this.lineView = this.rootView.findViewById(R.id.fragment_game_detail_comment_header_line);
		this.titleText = this.rootView.findViewById(R.id.fragment_game_detail_comment_header_title);
		this.countText = this.rootView.findViewById(R.id.fragment_game_detail_comment_header_count);
		this.commentTypeText = this.rootView.findViewById(R.id.fragment_game_detail_comment_header_comment_type);
		// noneText uses an id without the header_ part. Like the others, it is null if the
		// inflated layout lacks that id.
		this.noneText = this.rootView.findViewById(R.id.fragment_game_detail_comment_none);
        return this;
    }

    @Override
    public GameCommentHeaderHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_detail_comment_header);
    }

    @Override
    public GameCommentHeaderHolder inflate(LayoutInflater inflater, int layoutID) {
        return inflate(inflater, layoutID, null);
    }

    @Override
    public GameCommentHeaderHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup) {
        return inflate(inflater, layoutID, viewGroup, true);
    }

    @Override
    public GameCommentHeaderHolder inflate(LayoutInflater inflater, int layoutID, ViewGroup viewGroup, boolean attachToRoot) {
        // attachToRoot only matters when viewGroup is non-null. In that case the inflater returns
        // viewGroup itself, and viewGroup is bound instead of the new layout.
        View convertView = inflater.inflate(layoutID, viewGroup, attachToRoot);
        return bindView(convertView, viewGroup, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
