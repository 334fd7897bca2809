/*
 * Binds a Discover rank section: a title and a horizontal list of rank cards. Each RankItemHolder
 * fills the fixed child views of its bottom layout with games. The title and the cards both open
 * the rank pager through openRank, passing a title, a type index and a game-or-app index. The
 * title takes these values from the section bean and goes through TaskExecutor.aroundOnClick
 * first. A card passes its own values directly, with no statistics aspect.
 */
package app.discover.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.discover.GameDiscoverRankBean;
import com.dalbera.android.bean.game.discover.GameDiscoverRankItemBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.aspect.TaskExecutor;
import app.ui.fragment.gamesearch.GameSearchItemHolder;
import app.recycler.list.BaseNewHolder;
import app.recycler.list.BaseRecyclerFragment;
import app.ui.holder.RankHorizontalHolder;
import app.ui.holder.RankHorizontalItemHolder;
import app.util.Dimens;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import net.pro.playmods.R;

public class DiscoverRankHolder
    extends BaseRecyclerFragment<GameDiscoverRankBean, GameDiscoverRankItemBean, RankHorizontalHolder> {

    public static class RankMoreClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart clickPointcut;
        public final DiscoverRankHolder holder;

        static {
            initPointcut();
        }

        public RankMoreClickListener(DiscoverRankHolder holder) {
            this.holder = holder;
        }

        private static void initPointcut() {
            Factory joinPointFactory = new Factory("GameDiscoverHorizontalRankHolder.java", RankMoreClickListener.class);
            clickPointcut = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.game.discover.GameDiscoverHorizontalRankHolder$1", "android.view.View", "v", "", "void"), 33);
        }

        public static final void invokeMoreClick(RankMoreClickListener rankMoreClickListener, View view, JoinPoint joinPoint) {
            // The three rank values are read from the section bean bound to the holder at click
            // time, not from any card.
            DiscoverRankHolder discoverRankHolder = rankMoreClickListener.holder;
            discoverRankHolder.openRank(discoverRankHolder.data.mTitle, rankMoreClickListener.holder.data.mTypeIndex, rankMoreClickListener.holder.data.mGameOrAppIndex);
        }

        @Override
        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
                // State order is listener, view, join point, as RankMoreInvoker.run reads it.
                TaskExecutor.aspectOf().aroundOnClick(new RankMoreInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public class RankItemHolder extends BaseNewHolder<GameDiscoverRankItemBean, RankHorizontalItemHolder> {
        public RankItemHolder(View containerView, RecyclerView.Adapter adapter) {
            super(containerView, adapter);
        }

        @Override
        public void bind(GameDiscoverRankItemBean data, int type) {
            super.bind(data, type);
            binding.titleText.setText(data.name);
            // Binds as many games as both the child count and the list size allow. With 3 children
            // and 5 games, the first 3 games are shown. With 2 games, only the first two children
            // are rebound, and the third keeps whatever it showed before.
            int childSize = Math.min(binding.bottomLayout.getChildCount(), data.getGameInfoAndTagBeanList().size());
            for (int i = 0; i < childSize; i++) {
                GameInfoAndTagBean gameInfoAndTagBean = data.getGameInfoAndTagBeanList().get(i);
                // A new GameSearchItemHolder wraps the existing child view on every bind; it is
                // bound but not kept.
                GameSearchItemHolder childHolder = new GameSearchItemHolder(binding.bottomLayout.getChildAt(i), adapter);
                childHolder.onBindData(gameInfoAndTagBean);
            }
        }
    }

    public DiscoverRankHolder(View containerView, RecyclerView.Adapter adapter) {
        super(containerView, adapter);
    }

    /**
     * Used by both the title listener and card clicks.
     */
    public void openRank(String title, int typeIndex, int gameOrAppIndex) {
        LibApplication.instance.openRankPager(context, title, typeIndex, gameOrAppIndex);
    }

    @Override
    public void bind(GameDiscoverRankBean data, int type) {
        super.bind(data, type);
        binding.titleView.setText(data.mTitle);
        children.clear();
        // Replaces the cards with the section's list, then redraws the whole inner list.
        children.addAll(data.gameDiscoverRankItemBeans);
        adapter2.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position, GameDiscoverRankItemBean t) {
        // Base click handling runs first; then the card's own title and indexes open the rank
        // pager.
        super.onItemClick(view, position, t);
        openRank(t.mTitle, t.mTypeIndex, t.mGameOrAppIndex);
    }

    @Override
    public BaseNewHolder createChildHolder(View containerView, int type) {
        // The type is ignored; every card uses RankItemHolder and the single layout below.
        return new RankItemHolder(containerView, adapter2);
    }

    @Override
    public int getChildLayoutId(Context context, int type) {
        return R.layout.fragment_game_discover_rank_horizontal_layout_item;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        binding.titleView.setOnClickListener(new RankMoreClickListener(this));
        binding.recyclerHolder.recyclerView.setPaddingRelative(Dimens.dp13, 0, 0, 0);
        binding.recyclerHolder.recyclerView.setDividerWidth(13F);
        binding.recyclerHolder.recyclerView.setVerticalDrawable(null);
        binding.recyclerHolder.recyclerView.setBackgroundResource(R.color.color_common_white);
        // Inflated with no parent and added as a header before the first card.
        binding.recyclerHolder.recyclerView.addHeaderView(inflater.inflate(R.layout.layout_margin_view, null));
    }

}
