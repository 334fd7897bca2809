/*
 * Hosts three tabbed lists of mini games, a horizontal row of recently played games and a vertical
 * list filled through showMiniGameList. Every click, whether in a tab, the recent row or that
 * list, ends in showMiniGame. That method opens the game's url in a Custom Tab, falls back to
 * H5WebViewActivity, stores the game as recent through refreshGames and passes its id to
 * presenter.searchGames. tabHelper is created in onCreate, bound in onStart and unbound in onStop,
 * so showMiniGame depends on onCreate having run first.
 */
package app.minigame.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.mini.MiniGameBean;
import com.dalbera.lib.R;
import com.dalbera.lib.activity.H5WebViewActivity;
import com.dalbera.lib.app.LibApplication;

import app.activity.launch.ActivityLauncher;
import app.base.ui.ViewPager2TabFragment;
import app.cache.MiniGameRecentlyCache;
import app.callback4.ViewHolderBinder;
import app.minigame.adapter.MiniGameItemFactory;
import app.minigame.adapter.MiniGameTopFactory;
import app.customtabs.CustomTabsHelper;
import app.minigame.view.MiniGameView;
import app.presenter.minigame.TopGamesPresenter;
import app.statistics.MiniStatistics;
import app.ui.holder.MiniGameHolder;
import app.util.Logger2;

import java.util.List;

public class MiniGamePagerFragment extends ViewPager2TabFragment<TopGamesPresenter, MiniGameHolder> implements MiniGameView {
    private CustomTabsHelper tabHelper;
    /**
     * Latest recent-games list; the delayed runnable in refreshGames reads this field when it
     * runs, so it shows the newest value rather than the one current when it was posted.
     */
    private List<MiniGameBean> games;
    private MiniGameItemFactory gameAdapter;
    private MiniGameTopFactory featuredAdapter;

    public String featuredTitle =
            LibApplication.instance.getString(R.string.playmods_text_mini_featured_games);
    public String newTitle =
            LibApplication.instance.getString(R.string.playmods_text_mini_new_games);
    public String popularTitle =
            LibApplication.instance.getString(R.string.playmods_text_mini_popular_games);
    /**
     * Field initializers run in textual order, so the three title strings above are already set
     * when this array is built; moving it above them would fill it with nulls.
     */
    public String[] tabTitles = {
            featuredTitle,
            newTitle,
            popularTitle
    };
    /**
     * Parallel to tabTitles: initAdapter passes tabCodes[i] as the "code" argument of the i-th
     * tab, so both arrays must keep the same length and order.
     */
    public String[] tabCodes = {
            "Featured Games",
            "New Games",
            "Popular Games"
    };

    /**
     * Opens this fragment in a titled host activity; the intent carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        ActivityLauncher.startWithTitleIntent(context,
                MiniGamePagerFragment.class,
                ActivityLauncher.getString(R.string.playmods_text_mini_game_two),
                intent);
    }

    /**
     * Reloads the recent list, first adding currentGame to the cache when it is not null, and
     * toggles playLayout and noPlayLayout by whether the list is empty. The first call builds the
     * horizontal adapter at once; later calls update it after 1500 ms and scroll back to position
     * 0. Example: initView calls refreshGames(null), which only reads the cache; a later
     * showMiniGame(bean) adds bean, and the row refreshes 1.5 s afterwards.
     */
    private void refreshGames(MiniGameBean currentGame) {
        games = MiniGameRecentlyCache.getInstance().getRecentGames();
        if (currentGame != null) {
            games = MiniGameRecentlyCache.getInstance().addRecentGame(currentGame);
        }
        if (games.size() > 0) {
            binding.noPlayLayout.setVisibility(View.GONE);
            binding.playLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noPlayLayout.setVisibility(View.VISIBLE);
            binding.playLayout.setVisibility(View.GONE);
        }
        if (gameAdapter == null) {
            gameAdapter = new MiniGameItemFactory();
            gameAdapter.setItems(games);
            gameAdapter.setItemClickListener(new ViewHolderBinder<MiniGameBean>() {
                @Override
                public void onItemClick(View view, int position, MiniGameBean bean) {
                    showMiniGame(bean);
                    // Clicks in the recent row are recorded as played, while featured and tab
                    // clicks go to statisticGameClick.
                    MiniStatistics.statisticGamePlayed();
                }
            });
            binding.recentlyHelper.recyclerView.setAdapter(gameAdapter);
            binding.recentlyHelper.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            binding.recentlyHelper.recyclerView.setHorizontalDrawable(null);
        } else {
            LibApplication.instance.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gameAdapter.setItems(games);
                    gameAdapter.notifyDataSetChanged();
                    binding.recentlyHelper.recyclerView.scrollToPosition(0);
                }
            }, 1500);
        }
    }

    @Override
    public void showMiniGameList(List<MiniGameBean> games) {
        // The parameter shadows the games field, so this list never replaces the recent list. An
        // empty list hides topGameLayout but keeps any adapter already built.
        if (games.size() > 0) {
            binding.topGameLayout.setVisibility(View.VISIBLE);
            if (featuredAdapter == null) {
                featuredAdapter = new MiniGameTopFactory();
                featuredAdapter.setItems(games);
                featuredAdapter.setItemClickListener(new ViewHolderBinder<MiniGameBean>() {
                    @Override
                    public void onItemClick(View view, int position, MiniGameBean bean) {
                        showMiniGame(bean);
                        MiniStatistics.statisticGameClick();
                    }
                });
                binding.topGameHelper.recyclerView.setAdapter(featuredAdapter);
                binding.topGameHelper.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            } else {
                featuredAdapter.setItems(games);
                featuredAdapter.notifyDataSetChanged();
            }
        } else {
            binding.topGameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMiniGame(MiniGameBean bean) {
        Logger2.errorWithTag("hhhhh", "miniGameBean = " + bean.toString());
        // The builder takes tabHelper's session, so tabHelper must exist; it is created in
        // onCreate.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(tabHelper.getSession())
                .build();
        CustomTabsHelper.openCustomTab(activity, customTabsIntent,
                Uri.parse(bean.url), new CustomTabsHelper.FallbackCallback() {
                    @Override
                    public void onFallback(Context context, Uri uri) {
                        Logger2.errorWithTag("hhhhh", "open my webview");
                        String url = bean.url;
                        H5WebViewActivity.launch(activity, url, bean.name);
                    }
                });
        // Runs right after the tab is requested, so the recent list updates whichever path opened
        // the game.
        refreshGames(bean);
        // The id is sent as text; an id of 42 becomes "42".
        presenter.searchGames(String.valueOf(bean.id));
    }

    @Override
    public void initAdapter() {
        // Each tab gets its own MiniGameListFragment with "has_title" false and its code, added to
        // the presenter in the same index order as tabTitles.
        for (int i = 0; i < tabTitles.length; i++) {
            MiniGameListFragment fragment = new MiniGameListFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("has_title", false);
            bundle.putString("code", tabCodes[i]);
            fragment.setItemClickListener(new ViewHolderBinder<MiniGameBean>() {
                @Override
                public void onItemClick(View view, int position, MiniGameBean bean) {
                    showMiniGame(bean);
                    MiniStatistics.statisticGameClick();
                }
            });
            fragment.setArguments(bundle);
            presenter.add(fragment);
        }
    }

    @Override
    public String[] getTabTitles() {
        return tabTitles;
    }

    @Override
    public int getContentLayoutId() {
        // The page's own title bar, which initView colours.
        return R.layout.actionbar_title_layout;
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        actionBar.setBackgroundColor(getResources().getColor(R.color.color_mini_game_bg_top));
        // Passing null only reads the cache, filling the recent row without adding any game.
        refreshGames(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabHelper = new CustomTabsHelper();
        tabHelper.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the listener set in onCreate so tabHelper no longer refers to this fragment.
        tabHelper.setListener(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bound here and unbound in onStop, so the connection is held only while the fragment is
        // started.
        tabHelper.bind(activity);
    }

    @Override
    public void onStop() {
        super.onStop();
        tabHelper.unbind(activity);
    }

    @Override
    public void selectTab(int position) {
        try {
            // scroll the tab strip so the selected tab comes into view
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.scrollView.smoothScrollTo(tabWidget.getItemOffset(position), 0);
                }
            }, 150);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The base selection runs at once; the scroll above follows 150 ms later.
        super.selectTab(position);
    }

    /**
     * Both connection callbacks are empty; showMiniGame reads the session from tabHelper at click
     * time instead.
     */
    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public String getPageName() {
        return "MiniGamePagerFragment";
    }
}
