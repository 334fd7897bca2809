/*
 * Binds a scrolling home page built from nested sections: a ScrollView root and twelve child
 * bindings. Each binding is created fresh and attached to the child view found under its own id.
 * Three sections use HomeCardArticleHolder and two use HomeTopicCardHolder, each under separate
 * ids, so every field holds its own instance. The inflate overloads supply the page layout, a null
 * parent and attach true. The four-argument overload then inflates and calls bindView, which
 * builds all sections in one pass.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import net.pro.playmods.R;

public final class HomeNewTestHolder extends ViewBinder {
    public ScrollView scrollView;
    public HomeCarouselHolder carouselHolder;
    public HomeFourButtonHolder fourButtonHolder;
    public HomeGameInfoHolder gameInfoHolder;
    public HomeCardArticleHolder newTest1Holder;
    public HomeRecommendCardBinder cardRecommendHolder;
    public HomeCardArticleHolder newTest2Holder;
    public HomeTopicCardHolder topicHolder;
    public HomeSingleItemHolder singleItemHolder;
    public HomeCardArticleHolder newTest3Holder;
    public HomeTopicCardHolder articleListHolder;
    public RecommendFirstHolder recommendFirstHolder;
    public DownloadHorizontalItemHolder horizontalDownloadHolder;

    @Override
    public View getRootView() {
        return scrollView;
    }

    @Override
    public HomeNewTestHolder bindView(View rootView, View parent, int position) {
        // The fallback to parent lets an already inflated page be bound without inflating it
        // again.
        rootView = rootView == null ? parent : rootView;

        // All nested lookups search the whole ScrollView tree, and findViewById returns the first
        // match, so each section id needs to appear only once in the page layout.
        scrollView = (ScrollView) rootView;
        // Every bindView call creates new section binding objects; earlier ones are dropped, not
        // reused.
        carouselHolder = new HomeCarouselHolder().attach(scrollView.findViewById(R.id.fragment_home_item_image_carousel));
        fourButtonHolder = new HomeFourButtonHolder().attach(scrollView.findViewById(R.id.fragment_home_item_4_btn));
        gameInfoHolder = new HomeGameInfoHolder().attach(scrollView.findViewById(R.id.fragment_home_item_8_game_info));
        newTest1Holder = new HomeCardArticleHolder().attach(scrollView.findViewById(R.id.fragment_home_new_test_1));
        cardRecommendHolder = new HomeRecommendCardBinder().attach(scrollView.findViewById(R.id.fragment_home_item_card_recommend));
        newTest2Holder = new HomeCardArticleHolder().attach(scrollView.findViewById(R.id.fragment_home_new_test_2));
        topicHolder = new HomeTopicCardHolder().attach(scrollView.findViewById(R.id.fragment_home_item_card_topic));
        singleItemHolder = new HomeSingleItemHolder().attach(scrollView.findViewById(R.id.fragment_home_item_single_item));
        newTest3Holder = new HomeCardArticleHolder().attach(scrollView.findViewById(R.id.fragment_home_new_test_3));
        // articleListHolder uses the topic-card binding type on the article list section's id.
        articleListHolder = new HomeTopicCardHolder().attach(scrollView.findViewById(R.id.fragment_home_new_test_article_list));
        recommendFirstHolder = new RecommendFirstHolder().attach(scrollView.findViewById(R.id.fragment_home_item_recommend_first));
        horizontalDownloadHolder = new DownloadHorizontalItemHolder().attach(scrollView.findViewById(R.id.fragment_home_new_test_layout_download_horizontal_item));
        return this;
    }

    @Override
    public HomeNewTestHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_home_new_test);
    }

    @Override
    public HomeNewTestHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public HomeNewTestHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public HomeNewTestHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View rootview = inflater.inflate(layoutId, parent, attachToParent);
        return bindView(rootview, parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
