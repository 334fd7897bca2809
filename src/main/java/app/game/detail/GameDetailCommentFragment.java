/*
 * Comment tab of a game detail page: a comment list under a header holder that shows the score,
 * count, star breakdown and a language filter label, with a spacer footer below. onDataLoaded,
 * showCommentStar and initData all read the game from gameDetail, so setGameDetail has to come
 * first. Loading hides the spacer; a successful load shows it again and reports the total count to
 * commentCountListener. Language picks come in through CommentLanguageClickListener and
 * LanguageSelectListener, which read and change the private state through the static accessors
 * here.
 */
package app.game.detail;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.android.bean.game.comment.CommentStarBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.setting.LanguageBean;

import app.base.ui.LinearRecycleFragment;
import app.callback.comment.PositionListener;
import app.core.text.TextSizeSpan;
import app.game.cache.CommentBroadcaster;
import app.game.detail2.CommentListFragment;
import app.recycler.list.BaseNewHolder;
import app.ui.comment.holder.GameDetailCommentItemHolder;
import app.ui.holder.GameCommentHeaderHolder;
import app.ui.holder.RecycleViewBinding;
import app.ui.page.BasePresenter;
import app.util.Dimens;
import game.detail.CommentStarView;

import net.pro.playmods.R;

public class GameDetailCommentFragment extends LinearRecycleFragment<CommentListFragment, CommentItemBean, RecycleViewBinding> implements CommentStarView {
    private LanguageBean language;
    private GameCommentHeaderHolder headerBinding = new GameCommentHeaderHolder();
    private GameDetailBean gameDetail = null;
    public int gameId = 0;
    public boolean hasLoaded = false;
    private View spacerView = null;
    public PositionListener commentCountListener = null;

    /**
     * These static accessors give CommentLanguageClickListener and LanguageSelectListener access
     * to the fragment's private language, header, presenter and activity.
     */
    public static LanguageBean getLanguage(GameDetailCommentFragment gameDetailCommentFragment) {
        return gameDetailCommentFragment.language;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static LanguageBean setLanguage(GameDetailCommentFragment gameDetailCommentFragment, LanguageBean languageBean) {
        gameDetailCommentFragment.language = languageBean;
        return languageBean;
    }

    public static GameCommentHeaderHolder getBinding(GameDetailCommentFragment gameDetailCommentFragment) {
        return gameDetailCommentFragment.headerBinding;
    }

    public static BasePresenter getPresenter(GameDetailCommentFragment gameDetailCommentFragment) {
        return gameDetailCommentFragment.presenter;
    }

    public static Activity getActivity(GameDetailCommentFragment gameDetailCommentFragment) {
        return gameDetailCommentFragment.activity;
    }

    @Override
    public void onCommentClick(CommentItemBean commentItemBean) {
        // Reloads only when the comment's game id matches the game shown here; comments for other
        // games, or any arriving before setGameDetail, are ignored.
        if (commentItemBean != null && this.gameDetail != null && commentItemBean.getComment().gameId == this.gameDetail.getGame().id) {
            this.spacerView.setVisibility(View.GONE);
            this.presenter.startLoading();
        }
    }

    /**
     * On a message, its frame is hidden again: the header's own "none" text tells of an empty list.
     */
    @Override
    public void showMessage(CharSequence charSequence) {
        super.showMessage(charSequence);
        FrameLayout frameLayout = this.pageState.scrollContent;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
    }

    public void setGameDetail(GameDetailBean gameDetailBean) {
        this.gameDetail = gameDetailBean;
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<CommentItemBean>> entityResponseBean, boolean cache) {
        super.onDataLoaded(entityResponseBean, cache);
        GameInfo game = this.gameDetail.getGame();
        float score = game.score;
        // The fixed score replaces the raw one only when there are more than 10 comments and
        // fixedScore is positive. Example: 11 comments, score 4.2 and fixedScore 4.5 show 4.5,
        // while 10 comments keep 4.2.
        if (entityResponseBean.data.totalCount > 10 && game.fixedScore > 0) {
            score = game.fixedScore;
        }
        this.headerBinding.scoreText.setText(TextSizeSpan.createSizedText(score, Dimens.dp25));
        // The count is shown in parentheses, so 42 becomes "(42)".
        this.headerBinding.countText.setText(String.format("(%s)", entityResponseBean.data.totalCount + ""));
        if (entityResponseBean.data.totalCount == 0) {
            this.headerBinding.noneText.setVisibility(View.VISIBLE);
        } else {
            this.headerBinding.noneText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCommentStar(CommentStarBean commentStarBean) {
        GameInfo game = this.gameDetail.getGame();
        this.gameId = game.id;
        // Registration here is paired with the removal in onDestroy.
        CommentBroadcaster.getInstance().add(this);
        this.headerBinding.scoreText.setText(TextSizeSpan.createSizedText(game.score, Dimens.dp25));
        this.headerBinding.starView.setCommentStarBean(commentStarBean);
        // The language label gets its click listener only here, so it does nothing until star data
        // has arrived.
        this.headerBinding.commentTypeText.setOnClickListener(new CommentLanguageClickListener(this));
    }

    @Override
    public void onDataSuccess(EntityResponseBean<ArrayDataBean<CommentItemBean>> entityResponseBean) {
        super.onDataSuccess(entityResponseBean);
        this.spacerView.setVisibility(View.VISIBLE);
        PositionListener positionListener = this.commentCountListener;
        if (positionListener != null) {
            // Reports the server's total count, not the number of rows loaded so far.
            positionListener.onPositionChanged(entityResponseBean.data.totalCount);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // hasLoaded is set after the base initData runs and before the presenter receives the game
        // id, as a string, as its target.
        this.hasLoaded = true;
        this.presenter.setTargetId(this.gameDetail.getGame().id + "");
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        this.headerBinding.inflate(layoutInflater);
        this.recyclerView.addHeaderView(this.headerBinding.rootView);
        // The spacer is a plain view, 100dp tall, added as a footer; its visibility follows the
        // loading state.
        View spacer = new View(this.activity);
        this.spacerView = spacer;
        spacer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Dimens.dp100));
        this.recyclerView.addFooterView(this.spacerView);
        styleLoadingViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommentBroadcaster.getInstance().remove(this);
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public String getPageName() {
        return "GameDetailCommentFragment";
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        return R.layout.layout_comment_item;
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int viewType) {
        GameDetailCommentItemHolder holder = new GameDetailCommentItemHolder(view, this.adapter);
        // Official replies are hidden for view types 11, 21, 31 and 41 only; every other type
        // keeps them.
        holder.setHideOfficialReply(11 == viewType || 21 == viewType || 31 == viewType || 41 == viewType);
        return holder;
    }

    @Override
    public int getItemViewTypeAt(int position) {
        // Each row's view type comes from its comment's own getViewType, and that value then
        // drives createViewHolder.
        return this.items.get(position).getComment().getViewType();
    }

    @Override
    public void startLoading() {
        // The spacer stays hidden for the whole load and is shown again in onDataSuccess.
        this.spacerView.setVisibility(View.GONE);
        super.startLoading();
    }
}
