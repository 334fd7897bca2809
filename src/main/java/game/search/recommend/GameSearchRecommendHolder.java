/*
 * Shows a search recommendation row with its title over a horizontal three-row grid of games.
 * onInitView computes child sizes, attaches the title listener and styles the list.
 * refreshGameList replaces the children from the bound data's game list. Tapping the title opens
 * the category pager, and tapping a game opens its detail page by id.
 */
package game.search.recommend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.game.category.GameCategoryPagerFragment;
import app.navigation.PageLauncher;
import app.recycler.list.BaseNewHolder;
import app.recycler.list.BaseRecyclerFragment;
import app.recycler.list.SnapScrollListener;
import app.ui.fragment.gamesearch.GameSearchItemHolder;
import app.ui.holder.GameDiscoverHolder;
import app.util.Dimens;

public class GameSearchRecommendHolder extends BaseRecyclerFragment<GameDiscoverItemBean, GameInfoAndTagBean, GameDiscoverHolder> {

    public GameSearchRecommendHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public static void openCategoryPager(GameSearchRecommendHolder holder) {
        // Static bridge that lets RecommendClickListener reach the private method.
        holder.openCategoryPager();
    }

    private void openCategoryPager() {
        // A title click before any data is bound does nothing.
        if (this.data == null) {
            return;
        }
        GameCategoryPagerFragment.startCategoryPager(context, this.data);
    }

    /**
     * Both are null until onInitView runs, and createChildHolder applies them to every child view.
     */
    public ViewGroup.LayoutParams layoutParamsNormal;
    public ViewGroup.LayoutParams layoutParamsAd;
    private static final String TAG = "b";
    /**
     * With a horizontal grid this is the number of rows.
     */
    public static final int SPAN_COUNT = 3;
    public static final int TYPE_AD = 1;

    @Override
    public void onBindData(GameDiscoverItemBean gameDiscoverItemBean) {
        super.onBindData(gameDiscoverItemBean);
        // Only the title is bound here; the game list is filled only when refreshGameList is
        // called.
        this.binding.titleView.setText(gameDiscoverItemBean.name);
    }

    @Override
    public BaseNewHolder createChildHolder(View view, int viewType) {
        // Ad items get the wider params; every other view type gets the normal ones.
        if (TYPE_AD == viewType) {
            view.setLayoutParams(layoutParamsAd);
        } else {
            view.setLayoutParams(layoutParamsNormal);
        }
        GameSearchItemHolder itemHolder = new GameSearchItemHolder(view, this.adapter2);
        itemHolder.setBackgroundRes(R.drawable.drawable_selector_transparent);
        return itemHolder;
    }

    @Override
    public int getChildLayoutId(Context context, int viewType) {
        return net.pro.playmods.R.layout.layout_download_horizontal_item_no_down;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // For example, with screenWidth 1080 px and dp13 and dp41 at 39 and 123 px, normal items
        // are 918 px wide and ad items are 1041 px wide, all 94 dp tall.
        int width = LibApplication.instance.screenWidth - Dimens.dp13 - Dimens.dp41;
        int height = Dimens.dp94;
        this.layoutParamsNormal = new ViewGroup.LayoutParams(width, height);
        this.layoutParamsAd = new ViewGroup.LayoutParams(LibApplication.instance.screenWidth - Dimens.dp13, height);

        this.binding.titleView.setOnClickListener(new RecommendClickListener(this));
        this.binding.recyclerBinder.recyclerView.setPaddingRelative(Dimens.dp13, 0, 0, 0);
        this.binding.recyclerBinder.recyclerView.setDividerWidth(0.0f);
        this.binding.recyclerBinder.recyclerView.setVerticalDrawable(null);
        this.binding.recyclerBinder.recyclerView.addOnScrollListener(new SnapScrollListener());
    }

    public void refreshGameList() {
        if (this.data == null) {
            return;
        }
        // Clearing first makes a refresh replace the list instead of appending to it.
        this.children.clear();
        this.children.addAll(this.data.getGameItemList());

        this.adapter2.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // The layout is horizontal, so SPAN_COUNT gives three rows and items fill each column top
        // to bottom.
        return new GridLayoutManager(context, SPAN_COUNT, GridLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void onItemClick(View view, int position, GameInfoAndTagBean gameInfoBean) {
        // The game id is passed as a string, and getGame() must be non-null for every listed item.
        PageLauncher.openDetail(getContext(), String.valueOf(gameInfoBean.getGame().id));
    }
}
