/*
 * Binds a Discover section as a horizontal grid of games in three rows. Each child is a
 * GameSearchItemHolder sized by layout params built in onInitView. A title click goes through
 * TaskExecutor.aroundOnClick to J, then through StatisticAspect.aroundStatistic to openItem, which
 * opens the category pager. A game click goes through aroundStatistic to recordItemClick, which
 * opens the game's detail page and records a click. The join point parts and cached annotations
 * are static and shared by all instances.
 */
package app.discover.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.R;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.aspect.StatisticAspect;
import app.aspect.TaskExecutor;
import app.ui.fragment.gamesearch.GameSearchItemHolder;
import app.game.category.GameCategoryPagerFragment;
import app.navigation.PageLauncher;
import app.recycler.list.BaseNewHolder;
import app.recycler.list.BaseRecyclerFragment;
import app.recycler.list.SnapScrollListener;
import app.statistics.DiscoverStatistics;
import app.ui.holder.GameDiscoverHolder;
import app.util.Dimens;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class DiscoverItemHolder extends BaseRecyclerFragment<GameDiscoverItemBean, GameInfoAndTagBean, GameDiscoverHolder> {

    /**
     * 默认spanCount 显示3个item
     */
    public static final int SPAN_COUNT = 3;
    /**
     * item 宽度 充满整行状态
     */
    public static final int FULL_WIDTH_TYPE = 100;
    private static final String TAG;

    static {
        // initPointcuts assigns fields declared near the end of the class. Those fields have no
        // initializers, so nothing resets them after this block.
        initPointcuts();
        TAG = DiscoverItemHolder.class.getSimpleName();
    }

    /**
     * Static nested listener for the title click; the holder is passed in explicitly.
     */
    public static class ItemMoreClickListener implements View.OnClickListener {

        static {
            // This block runs before the clickPointcut declaration further down. That declaration
            // must keep no initializer, or it would overwrite the value set here.
            initPointcut();
        }
        public final DiscoverItemHolder holder;

        public ItemMoreClickListener(DiscoverItemHolder holder) {
            this.holder = holder;
        }
    
        private static void initPointcut() {
            Factory joinPointFactory = new Factory("GameDiscoverItemHolder.java", ItemMoreClickListener.class);
            clickPointcut = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.game.discover.GameDiscoverItemHolder$1", "android.view.View", "v", "", "void"), 56);
        }

        /**
         * Called when the GridMoreInvoker closure runs. It calls the holder's private J, which the
         * nested class can reach.
         */
        public static final void invokeMoreClick(ItemMoreClickListener itemMoreClickListener, View view, JoinPoint joinPoint) throws Throwable {
            itemMoreClickListener.holder.J();
        }

        @Override
        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
                // State order is listener, view, join point, matching the casts in
                // GridMoreInvoker.run.
                TaskExecutor.aspectOf().aroundOnClick(new GridMoreInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        /**
         * Rethrows the given Throwable unchanged, checked or not; the return type only lets
         * callers write throw rethrow(th).
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
     
        private static JoinPoint.StaticPart clickPointcut;
    }

    /**
     * The click becomes a GridClickInvoker closure run under StatisticAspect.aroundStatistic, and
     * recordItemClick does the actual work.
     */
    @Override
    @StatisticMethod(eventId = "Discover", eventKey = "Discover", eventValue = "\u53d1\u73b0_\u6a21\u5757_\u663e\u793a\u5185\u5bb9")
    public void onItemClick(View view, int position, GameInfoAndTagBean t) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onItemClickPointcut, this, this, new Object[]{view, Conversions.intObject(position), t});
            StatisticAspect statisticAspect = StatisticAspect.aspectOf();
            // Holder, view, boxed position, bean and join point, in the order GridClickInvoker.run
            // reads them.
            ProceedingJoinPoint proceedingJoinPoint = new GridClickInvoker(new Object[]{this, view, Conversions.intObject(position), t, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = onItemClickAnnotation;
            // The annotation is looked up on the first click only. The parameter types must match
            // this signature exactly, or the lookup throws and the exception leaves onItemClick
            // unchecked.
            if (annotation == null) {
                annotation = DiscoverItemHolder.class.getDeclaredMethod("onItemClick", View.class, Integer.TYPE, GameInfoAndTagBean.class).getAnnotation(StatisticMethod.class);
                onItemClickAnnotation = annotation;
            }
            statisticAspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // The name is looked up reflectively to read its StatisticMethod annotation.
    @StatisticMethod(eventId = "Discover", eventKey = "Discover", eventValue = "\u53d1\u73b0_\u6a21\u5757_\u66f4\u591a")
    private void J() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(clickMorePointcut, this, this);
        StatisticAspect statisticAspect = StatisticAspect.aspectOf();
        // Holder and join point; GridOpenInvoker.run passes them on to openItem.
        ProceedingJoinPoint proceedingJoinPoint = new GridOpenInvoker(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
        Annotation annotation = clickMoreAnnotation;
        // Cached after the first lookup, the same as onItemClick's annotation.
        if (annotation == null) {
            annotation = DiscoverItemHolder.class.getDeclaredMethod("J").getAnnotation(StatisticMethod.class);
            clickMoreAnnotation = annotation;
        }
        statisticAspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    public DiscoverItemHolder(View containerView, RecyclerView.Adapter adapter) {
        super(containerView, adapter);
    }

    /**
     * Items fill each column of three from top to bottom before moving right; reverseLayout is
     * false.
     */
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Three rows laid out horizontally.
        return new GridLayoutManager(context, SPAN_COUNT, GridLayoutManager.HORIZONTAL, false);
    }

    /**
     * No Discover flag and no compilation branch here: any bound section goes straight to the
     * category pager, and nothing happens when data is null.
     */
    public static final void openItem(DiscoverItemHolder discoverItemHolder, JoinPoint joinPoint) {
        if (discoverItemHolder.data != null) {
            GameCategoryPagerFragment.startCategoryPager(discoverItemHolder.context, discoverItemHolder.data);
        }
    }

    /**
     * The position and join point go unused. The detail page opens before the click is recorded
     * under the bound section's name.
     */
    public static final void recordItemClick(DiscoverItemHolder discoverItemHolder, View view, int i, GameInfoAndTagBean gameInfoAndTagBean, JoinPoint joinPoint) {
        PageLauncher.openDetail(discoverItemHolder.getContext(), String.valueOf(gameInfoAndTagBean.getGame().id));
        DiscoverStatistics.statisticDiscoverClick(new StatisticBean(discoverItemHolder.data.name));
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Both widths subtract Dimens.dp13, the recycler's start padding set below, and normal
        // items are a further Dimens.dp41 narrower. For example, with screenWidth 1080, dp13 39
        // and dp41 123, items are 918 wide and full-width ones 1041; both are Dimens.dp94 tall.
        this.itemLayoutParams = new ViewGroup.LayoutParams(
            LibApplication.instance.screenWidth - Dimens.dp13 - Dimens.dp41, Dimens.dp94);
        this.fullLayoutParams = new ViewGroup.LayoutParams(LibApplication.instance.screenWidth - Dimens.dp13, Dimens.dp94);
        // A title click leads through ItemMoreClickListener and J to openItem.
        binding.titleView.setOnClickListener(new ItemMoreClickListener(this));
        binding.recyclerBinder.recyclerView.setPaddingRelative(Dimens.dp13, 0, 0, 0);
        binding.recyclerBinder.recyclerView.setDividerWidth(0.0F);
        binding.recyclerBinder.recyclerView.setVerticalDrawable(null);
        binding.recyclerBinder.recyclerView.addOnScrollListener(new SnapScrollListener());
    }

    @Override
    public BaseNewHolder createChildHolder(View view, int type) {
        // Type 100 selects fullLayoutParams; every other type, including 0, selects
        // itemLayoutParams.
        if (DiscoverItemHolder.FULL_WIDTH_TYPE == type) {
            view.setLayoutParams(this.fullLayoutParams);
        } else {
            view.setLayoutParams(this.itemLayoutParams);
        }
        GameSearchItemHolder gameSearchItemHolder = new GameSearchItemHolder(view, adapter2);
        // R here is the imported com.dalbera.lib.R, so this drawable comes from that library's
        // resources.
        gameSearchItemHolder.setBackgroundRes(R.drawable.drawable_selector_transparent);
        return gameSearchItemHolder;
    }

    @Override
    public int getChildLayoutId(Context context, int type) {
        // Fully qualified because the imported R is the library's; this layout comes from the
        // app's own R class.
        return net.pro.playmods.R.layout.layout_download_horizontal_item_no_down;
    }

    @Override
    public void onBindData(GameDiscoverItemBean data) {
        // This holder fills its data in onBindData, not bind.
        super.onBindData(data);
        binding.titleView.setText(data.name);
        // Replaces the children with the section's games, then redraws the whole grid.
        children.clear();
        children.addAll(data.getGameItemList());
        adapter2.notifyDataSetChanged();
    }

    
    /**
     * Called from the static block at the top of the class; one Factory builds both join point
     * parts.
     */
    private static void initPointcuts() {
        Factory joinPointFactory = new Factory("GameDiscoverItemHolder.java", DiscoverItemHolder.class);
        clickMorePointcut = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("2", "clickMore", "com.dalbera.android.adapter.game.discover.GameDiscoverItemHolder", "", "", "", "void"), 68);
        onItemClickPointcut = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onItemClick", "com.dalbera.android.adapter.game.discover.GameDiscoverItemHolder", "android.view.View:int:com.dalbera.lib.bean.game.GameInfoAndTagBean", "view:position:bean", "", "void"), 106);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Set by initPointcuts from the static block at the top of the class; an initializer added
     * here would run later and clear them.
     */
    private static JoinPoint.StaticPart clickMorePointcut;
    private static Annotation clickMoreAnnotation;
    private static JoinPoint.StaticPart onItemClickPointcut;
    private static Annotation onItemClickAnnotation;
    /**
     * Created in onInitView. createChildHolder depends on them, so children must not be created
     * before binding.
     */
    public ViewGroup.LayoutParams itemLayoutParams;
    public ViewGroup.LayoutParams fullLayoutParams;
}
