/*
 * Builds a fixed home screen from JSON files bundled in the app's assets. After super.initView,
 * each section holder is created on its view from binding and bound once, at position 0, to a
 * HomeItemBean list. The lists are built from those files or from built-in article and topic
 * lists, and this class never reloads them. Only the horizontal download item gets a click
 * listener, which opens the game's detail page.
 */
package app.home.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.home.HomeItemBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.home.holder.ArticleGameHolder;
import app.home.holder.DiscoverItemHolder;
import app.home.holder.GameListHolder;
import app.home.holder.HomeHorizontalGameListHolder;
import app.home.holder.HomeImageCarouselHolder;
import app.home.holder.HomeItem4BtnHolder;
import app.home.holder.HorizontalCoverHolder;
import app.home.holder.HorizontalGameHolder;
import app.home.holder.TopicListHolder;
import app.ui.comment.holder.GameItemHorizontalHolder;
import app.activity.launch.ActivityLauncher;
import app.callback4.ViewHolderBinder;
import app.navigation.PageLauncher;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.ui.holder.HomeNewTestHolder;
import app.util.FileUtils;
import ad2.AdBaseView;
import f1.u.b.p.home.HomeListPresenter;

public class HomeNewFragment extends BaseRefreshBindingFragment<HomeListPresenter, HomeNewTestHolder> implements AdBaseView {
    
    /**
     * Opens this fragment through ActivityLauncher with an empty title string.
     */
    public static void launch(Context context) {
        ActivityLauncher.startWithTitle(context, HomeNewFragment.class, "");
    }
    
    @Override
    public void initView(View viewRoot, LayoutInflater inflater) {
        super.initView(viewRoot, inflater);
        
        // Each asset is read again for every section that uses it: game_list.json is parsed for
        // three sections and game_detail.json for three, each in a separate read.
        new HomeImageCarouselHolder(binding.carouselHolder, null).bind(HomeItemBean.buildHomeImageCarouselList(FileUtils.readAssetJsonList(DalberaApplication.instance, "home-banner.json", AdBean.class)), 0);
        new HomeItem4BtnHolder(binding.fourButtonHolder, null).bind(HomeItemBean.buildHome4BtnList(FileUtils.readAssetJsonList(DalberaApplication.instance, "home-icon-btn.json", AdBean.class)), 0);
        new GameListHolder(binding.gameInfoHolder, null).bind(HomeItemBean.buildHome8Info(FileUtils.readAssetJsonList(DalberaApplication.instance, "game_list.json", GameInfoAndTagBean.class)), 0);
        new ArticleGameHolder(binding.newTest1Holder, null).bind(HomeItemBean.buildHomeArticleList1(), 0);
        new HorizontalCoverHolder(binding.cardRecommendHolder, null).bind(HomeItemBean.buildHomeHorizontalCoverList(FileUtils.readAssetJsonList(DalberaApplication.instance, "game_list.json", GameInfoAndTagBean.class)), 0);
        new ArticleGameHolder(binding.newTest2Holder, null).bind(HomeItemBean.buildHomeArticleList2(), 0);
        new DiscoverItemHolder(binding.singleItemHolder, null).bind(HomeItemBean.buildSingle(FileUtils.readAssetJson(DalberaApplication.instance, "game_detail.json", GameInfoAndTagBean.class)), 0);
        new HomeHorizontalGameListHolder(binding.topicHolder, null).bind(HomeItemBean.buildHomeHorizontalList(FileUtils.readAssetJsonList(DalberaApplication.instance, "game_list.json", GameInfoAndTagBean.class)), 0);
        new ArticleGameHolder(binding.newTest3Holder, null).bind(HomeItemBean.buildHomeArticleList3(), 0);
        new TopicListHolder(binding.articleListHolder, null).bind(HomeItemBean.buildHomeTopicList(), 0);
        new HorizontalGameHolder(binding.recommendFirstHolder, null).bind(HomeItemBean.buildRecommendTitle(FileUtils.readAssetJson(DalberaApplication.instance, "game_detail.json", GameInfoAndTagBean.class)), 0);
        // Kept in a variable because, unlike the other holders, it needs a click listener after
        // binding.
        GameItemHorizontalHolder horizontalHolder = new GameItemHorizontalHolder(binding.horizontalDownloadHolder, null);
        horizontalHolder.bind(FileUtils.readAssetJson(DalberaApplication.instance, "game_detail.json", GameInfoAndTagBean.class), 0);
        horizontalHolder.setClickListener(new ViewHolderBinder<GameInfoAndTagBean>() {
            @Override
            public void onItemClick(View v, int viewType, GameInfoAndTagBean gameInfoAndTagBean) {
                // openDetail takes the game id as a string, so the numeric id is converted first.
                PageLauncher.openDetail(activity, String.valueOf(gameInfoAndTagBean.getGame().id));
            }
        });
    }
    
    @Override
    public String getPageName() {
        return HomeNewFragment.class.getSimpleName();
    }
}
