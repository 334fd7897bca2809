/*
 * Info tab of a game detail page: a list of mixed BaseBean rows whose view type picks both the
 * layout and the holder. initData passes the game detail and the similar and developer game lists
 * to the presenter's buildItems. The two lists are read again when recommend rows get their
 * holders. Tapping an article row opens that article, refreshData does nothing, and onDone scrolls
 * back to the top.
 */
package app.game.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.lib.article.bean.ArticleItemBean;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.adapter.game.detail.ArticleItemHolder;
import app.adapter.game.detail.GameDetailArticleHolder;
import app.adapter.game.detail.GameDetailDescHolder;
import app.adapter.game.detail.GameDetailInfoHolder2;
import app.adapter.game.detail.GameDetailMagicTranslateHolder;
import app.adapter.game.detail.GameDetailPictureHolder;
import app.adapter.game.detail.GameDetailRecommendHolder;
import app.adapter.game.detail.GameDetailTagsHolder;
import app.adapter.game.detail.GameDetailTipsHolder;
import app.adapter.game.detail.GameDetailTocaHolder;
import app.adapter.game.detail.GameDetailUpdateHolder;
import app.base.ui.LinearRecycleFragment;
import app.game.detail2.GameDetailListFragment;
import app.recycler.list.BaseNewHolder;
import app.statistics.StatisticsDetails;
import app.ui.holder.RecycleViewBinding;
import article.fragment.ArticleDetailFragment;
import game.detail.GameInfoListView;

import java.util.List;

import net.pro.playmods.R;

/**
 * [Zh] 应用详情信息子页面
 */

public class GameDetailInfoFragment extends LinearRecycleFragment<GameDetailListFragment, BaseBean, RecycleViewBinding> implements GameInfoListView {

    /**
     * The game detail plus the similar and developer lists must be set before initData builds
     * the items.
     */
    private static final String TAG = GameDetailInfoFragment.class.getSimpleName();

    /**
     * Read only by initData.
     */
    private GameDetailBean gameDetail;

    /**
     * Each list stays null until its show method runs; type 8 and 9 holders get whatever the field
     * holds when they are created.
     */
    public List<GameInfoAndTagBean> similarGames;
    public List<GameInfoAndTagBean> developerGames;

    @Override
    public void showDeveloperGames(List<GameInfoAndTagBean> arrayList) {
        this.developerGames = arrayList;
    }

    @Override
    public void showSimilarGames(List<GameInfoAndTagBean> arrayList) {
        this.similarGames = arrayList;
    }

    @Override
    public void onItemClick(View view, int position, BaseBean baseBean) {
        // Only article beans react to taps here; other rows are ignored.
        if (baseBean instanceof ArticleItemBean) {
            ArticleDetailFragment.start(this.activity, (ArticleItemBean) baseBean);
            // The statistics event is logged only after an article page is opened.
            StatisticsDetails.m0();
        }
    }

    @Override
    public void onDone() {
        this.layoutManager.scrollToPosition(0);
    }

    public void setGameDetail(GameDetailBean gameDetailBean) {
        this.gameDetail = gameDetailBean;
    }

    @Override
    public void initData() {
        super.initData();
        // Passes the three fields as they are at this call.
        this.presenter.buildItems(this.gameDetail, this.similarGames, this.developerGames);
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        this.recyclerView.setBackgroundResource(R.color.color_common_white);
        this.recyclerView.setDividerHeight(0.0f);
        this.recyclerView.setHorizontalDrawable(null);
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public String getPageName() {
        return "GameDetailInfoFragment";
    }

    /**
     * Empty, so a refresh request on this tab does nothing.
     */
    @Override
    public void refreshData() {

    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        // View types map to layouts: 12 toca, 10 magic translate, 2 mod, 3 picture, 4 tags, 5
        // desc, 6 update, 7 detail, 8 and 9 both recommend, 11 article item; any other type falls
        // back to the card article layout.
        if (12 == viewType) {
            return R.layout.fragment_game_detail_info_toca;
        } else if (10 == viewType) {
            return R.layout.fragment_game_detail_info_magic_translate_item;
        } else if (2 == viewType) {
            return R.layout.fragment_game_detail_info_mod;
        } else if (3 == viewType) {
            return R.layout.fragment_game_detail_info_picture;
        } else if (4 == viewType) {
            return R.layout.fragment_game_detail_info_tags;
        } else if (5 == viewType) {
            return R.layout.fragment_game_detail_info_desc;
        } else if (6 == viewType) {
            return R.layout.fragment_game_detail_info_update;
        } else if (7 == viewType) {
            return R.layout.fragment_game_detail_info_detail;
        } else if (8 == viewType || 9 == viewType) {
            return R.layout.fragment_game_detail_info_recommend;
        } else if (11 == viewType) {
            return R.layout.fragment_game_detail_info_article_item;
        }
        return R.layout.fragment_home_item_card_article_item;
    }

    @Override
    public BaseNewHolder createViewHolder(View view, int viewType) {
        // Must match getItemLayout case by case: type 2 pairs the mod layout with
        // GameDetailTipsHolder, and any type not listed gets ArticleItemHolder with the card
        // article layout.
        if (12 == viewType) {
            return new GameDetailTocaHolder(view, this.adapter);
        } else if (10 == viewType) {
            return new GameDetailMagicTranslateHolder(view, this.adapter);
        } else if (2 == viewType) {
            return new GameDetailTipsHolder(view, this.adapter);
        } else if (3 == viewType) {
            return new GameDetailPictureHolder(view, this.adapter);
        } else if (4 == viewType) {
            return new GameDetailTagsHolder(view, this.adapter);
        } else if (5 == viewType) {
            GameDetailDescHolder gameDetailDescHolder = new GameDetailDescHolder(view, this.adapter);
            // Only the description holder is given this fragment as its listener.
            gameDetailDescHolder.setListener(this);
            return gameDetailDescHolder;
        } else if (6 == viewType) {
            return new GameDetailUpdateHolder(view, this.adapter);
        } else if (7 == viewType) {
            return new GameDetailInfoHolder2(view, this.adapter);
        } else if (8 == viewType) {
            // Type 8 shows the similar games, and type 9 the developer's other games.
            return new GameDetailRecommendHolder(view, this.adapter).updateVisibility(this.similarGames);
        } else if (9 == viewType) {
            return new GameDetailRecommendHolder(view, this.adapter).updateVisibility(this.developerGames);
        } else if (11 == viewType) {
            return new GameDetailArticleHolder(view, this.adapter);
        }
        return new ArticleItemHolder(view, this.adapter);
    }
}
