/*
 * Hosts a tabbed pager of collected items. launch opens it through ActivityLauncher with a
 * localized title, initAdapter registers three child fragments with the presenter, and
 * getTabTitles supplies three labels. The fragments are added as game, then topic, then article,
 * and the title array lists its labels in that same order.
 */
package app.user.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.activity.launch.ActivityLauncher;
import app.base.ui.ViewPager2TabFragment;
import app.game.collect.CollectPresenter;
import app.topic.view.TopicBaseView;
import app.ui.holder.ViewPagerTitleHolder;

import article.fragment.UserArticleListFragment;

public class UserGameCollectPagerFragment extends ViewPager2TabFragment<CollectPresenter, ViewPagerTitleHolder> implements TopicBaseView{
    public static void launch(Context context) {
        Intent intent = new Intent();
        ActivityLauncher.startWithTitleIntent(context, UserGameCollectPagerFragment.class, LibApplication.instance.getString(R.string.playmods_text_manager_game_collect), intent);
    }

    @Override
    public void initAdapter() {
        // Each child gets its own fresh Bundle with has_title set to false before it is handed to
        // the presenter.
        UserGameCollectFragment gameFragment = new UserGameCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        gameFragment.setArguments(bundle);
        // Add order fixes each fragment's index: the game list is first, the topic list second and
        // the article list third.
        presenter.add(gameFragment);
        UserGameTopicCollectFragment topicFragment = new UserGameTopicCollectFragment();
        Bundle topicBundle = new Bundle();
        topicBundle.putBoolean("has_title", false);
        topicFragment.setArguments(topicBundle);
        presenter.add(topicFragment);
        UserArticleListFragment articleFragment = new UserArticleListFragment();
        Bundle articleBundle = new Bundle();
        articleBundle.putBoolean("has_title", false);
        articleFragment.setArguments(articleBundle);
        presenter.add(articleFragment);
    }

    @Override
    public String[] getTabTitles() {
        // Three titles in the same order as the fragments added in initAdapter, so adding,
        // removing or reordering a fragment there needs the matching change here.
        return new String[]{LibApplication.instance.getString(R.string.playmods_text_user_collect_tab_game), LibApplication.instance.getString(R.string.playmods_text_user_collect_tab_topic), LibApplication.instance.getString(R.string.playmods_200_text_article)};
    }

    @Override
    public String getPageName() {
        return "UserGameCollectPagerFragment";
    }

}
