/*
 * Binds a home card that shows a title bar and a row of game cells. onInitView wraps each child
 * view of gameInfoContent in a HomeGameInfoItemHolder and sets the title click to
 * AdBeanClickListener. onBindData then fills as many cells as both the cell list and the game list
 * allow, giving each cell a GameInfoClickListener for its game. The static accessors let the two
 * listeners read this holder's context and bound data.
 */
package app.home.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.support2.NumberFormatUtils;
import app.recycler.list.BaseNewHolder;
import app.ui.holder.HomeGameInfoHolder;
import app.ui.holder.HomeGameInfoItemHolder;
import app.util.ImageLoader;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;

import java.util.ArrayList;
import java.util.List;

public class GameListHolder extends BaseNewHolder<GameDiscoverItemBean, HomeGameInfoHolder> {

    /**
     * Holds one binding per child of gameInfoContent, in child order; its size caps how many games
     * are shown.
     */
    private List<HomeGameInfoItemHolder> cardBindings;

    public GameListHolder(HomeGameInfoHolder binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }

    public GameListHolder(View root, RecyclerView.Adapter adapter) {
        super(root, adapter);
    }

    public static Context getContextForGameClick(GameListHolder holder) {
        return holder.context;
    }

    public static Object getDataForGameClick(GameListHolder holder) {
        return holder.data;
    }

    public static Context getContextForAdClick(GameListHolder holder) {
        return holder.context;
    }

    public static Object getDataForAdClick(GameListHolder holder) {
        return holder.data;
    }

    @Override
    public void onBindData(GameDiscoverItemBean data) {
        super.onBindData(data);
        this.binding.title.titleContent.setText(data.name);
        NumberFormatUtils.setTextOrHide(this.binding.title.newDesc, data.desc);
        int max = cardBindings.size();
        // Example: 5 games and 4 cells fill cells 0 to 3; 2 games and 4 cells fill cells 0 and 1
        // and leave the other cells as they were.
        int count = Math.min(data.gameInfoAndTagBeanList.size(), max);

        for (int i = 0; i < count; i++) {
            GameInfoAndTagBean gameInfoAndTagBean = data.gameInfoAndTagBeanList.get(i);
            GameInfo gameInfo = gameInfoAndTagBean.getGame();
            VersionInfo version = gameInfo.getVersionInfo();
            HomeGameInfoItemHolder itemHolder = cardBindings.get(i);
            // A new listener is set on every bind, so a recycled cell opens the game it currently
            // shows.
            itemHolder.root.setOnClickListener(new GameInfoClickListener(this, gameInfo));
            new ImageLoader.ImageRequestBuilder()
                    .context(context)
                    .model(version.icon)
                    .imageView(itemHolder.gameIcon)
                    .load();

            itemHolder.gameIcon.setGameInfoAndTagBean(gameInfoAndTagBean);
            itemHolder.titleText.setText(gameInfo.name);
            itemHolder.categoryText.setText(gameInfo.getSubName());
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Created fresh here, so onInitView must run before onBindData reads its size.
        this.cardBindings = new ArrayList();
        this.binding.title.root.setOnClickListener(new AdBeanClickListener(this));
        int childCount = this.binding.gameInfoContent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = binding.gameInfoContent.getChildAt(i);
            HomeGameInfoItemHolder childHolder = new HomeGameInfoItemHolder();
            childHolder.attach(child);
            cardBindings.add(childHolder);
        }
    }
}
