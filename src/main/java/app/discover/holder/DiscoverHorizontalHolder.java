/*
 * Binds one Discover section: a title, a description and a horizontally scrolling list of games,
 * each shown by the inner GameItemHolder. Clicks pass through AspectJ around advice. The title's
 * listener hands a closure to TaskExecutor.aroundOnClick, and that closure calls J. J hands a
 * second closure to StatisticAspect.aroundStatistic, which leads to openDiscoverItem and the
 * section's page. A game click likewise goes through aroundStatistic to recordItemClick, which
 * opens the game's detail page and records a click for the section. The static join point parts
 * and cached annotations are shared by all instances.
 */
package app.discover.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.ad.AdType;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;

import app.aspect.StatisticAspect;
import app.aspect.TaskExecutor;
import app.ui.holder.GameDiscoverItemHolder;
import app.game.category.GameCategoryPagerFragment;
import app.navigation.PageLauncher;
import app.recycler.list.BaseNewHolder;
import app.recycler.list.BaseRecyclerFragment;
import app.statistics.DiscoverStatistics;
import app.util.Dimens;
import app.util.ImageLoader;
import app.support2.NumberFormatUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import net.pro.playmods.R;

/**
 * bind fills the inherited children list and adapter2 with the section's games; they feed the
 * inner recycler view configured in onInitView.
 */
public class DiscoverHorizontalHolder extends
    BaseRecyclerFragment<GameDiscoverItemBean, GameInfoAndTagBean, app.ui.holder.DiscoverHorizontalHolder> {

    static {
        // Runs once, before any instance exists, so both join point parts are ready for the first
        // click.
        initPointcuts();
    }

    public DiscoverHorizontalHolder(View containerView, RecyclerView.Adapter adapter) {
        super(containerView, adapter);
    }

    /**
     * Static nested listener that keeps its holder explicitly. Its onClick only builds a join
     * point and a closure; the section opens only when that closure's run reaches invokeMoreClick.
     */
    public static class MoreClickListener implements View.OnClickListener {

        public final DiscoverHorizontalHolder holder;
        /**
         * Describes the execution of onClick and is shared by every listener; makeJP pairs it with
         * the per-click listener and view.
         */
        private static JoinPoint.StaticPart clickPointcut;

        static {
            initPointcut();
        }

        public MoreClickListener(DiscoverHorizontalHolder holder) {
            this.holder = holder;
        }
        
        private static void initPointcut() {
            // The signature uses modifier "1" (public) and describes onClick(View) returning void.
            Factory joinPointFactory = new Factory("GameDiscoverHorizontalHolder.java", MoreClickListener.class);
            clickPointcut = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.game.discover.GameDiscoverHorizontalHolder$1", "android.view.View", "v", "", "void"), 43);
        }

        public static final void invokeMoreClick(MoreClickListener moreClickListener, View view, JoinPoint joinPoint) throws Throwable {
            // Called when the HorizontalMoreInvoker closure runs. It can call the private J
            // because this listener is nested in the holder.
            moreClickListener.holder.J();
        }

        @Override
        public void onClick(View view) {
            try {
                // This listener is both this and target, and the clicked view is the single
                // argument.
                JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
                // State order is listener, view, join point, and HorizontalMoreInvoker.run casts
                // the entries by these indexes. The click goes on only through the closure given
                // to aroundOnClick.
                TaskExecutor.aspectOf().aroundOnClick(new HorizontalMoreInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Throws the Throwable it is given, as it is: the cast to the type variable is erased and
         * unchecked at run time, so a checked exception leaves a method that does not declare it.
         * Nothing is ever returned. The RuntimeException return type only lets callers write throw
         * rethrow(e), which ends the catch branch.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }

    /**
     * Every game click goes through StatisticAspect.aroundStatistic with the annotation below. The
     * navigation and logging are in recordItemClick, reached through HorizontalClickInvoker.
     */
    @Override
    @StatisticMethod(eventId = "Discover", eventKey = "Discover", eventValue = "\u53d1\u73b0_\u6a21\u5757_\u663e\u793a\u5185\u5bb9")
    public void onItemClick(View view, int position, GameInfoAndTagBean t) {
        try {
            // The int position is boxed with Conversions.intObject because join point arguments
            // are objects.
            JoinPoint joinPoint = Factory.makeJP(onItemClickPointcut, this, this, new Object[]{view, Conversions.intObject(position), t});
            StatisticAspect statisticAspect = StatisticAspect.aspectOf();
            // State order is holder, view, boxed position, bean, join point.
            // HorizontalClickInvoker.run reads them by index and unboxes the position.
            ProceedingJoinPoint proceedingJoinPoint = new HorizontalClickInvoker(new Object[]{this, view, Conversions.intObject(position), t, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = onItemClickAnnotation;
            // The annotation is read reflectively on the first click and cached in a static field.
            // The name and parameter types must match this method exactly; otherwise
            // NoSuchMethodException is thrown and rethrown unchecked.
            if (annotation == null) {
                annotation = DiscoverHorizontalHolder.class.getDeclaredMethod("onItemClick", View.class, Integer.TYPE, GameInfoAndTagBean.class).getAnnotation(StatisticMethod.class);
                onItemClickAnnotation = annotation;
            }
            statisticAspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // The name is looked up reflectively to read its StatisticMethod annotation.
    @StatisticMethod(eventId = "Discover", eventKey = "Discover", eventValue = "\u53d1\u73b0_\u6a21\u5757_\u66f4\u591a")
    private void J() throws Throwable {
        // The join point has no arguments; this holder is both this and target.
        JoinPoint joinPoint = Factory.makeJP(clickMorePointcut, this, this);
        StatisticAspect statisticAspect = StatisticAspect.aspectOf();
        // State is holder then join point, and HorizontalOpenInvoker.run passes them to
        // openDiscoverItem.
        ProceedingJoinPoint proceedingJoinPoint = new HorizontalOpenInvoker(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
        // Same lazy annotation cache as onItemClick. The declared Throwable lets a failed
        // getDeclaredMethod, or anything thrown by aroundStatistic, reach invokeMoreClick.
        Annotation annotation = clickMoreAnnotation;
        if (annotation == null) {
            annotation = DiscoverHorizontalHolder.class.getDeclaredMethod("J").getAnnotation(StatisticMethod.class);
            clickMoreAnnotation = annotation;
        }
        statisticAspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Does nothing when no section data is bound. Compilation items open the topic detail page
     * with the id and name. Every other type opens the category pager.
     */
    public static final void openDiscoverItem(DiscoverHorizontalHolder discoverHorizontalHolder, JoinPoint joinPoint) {
        if (discoverHorizontalHolder.data != null) {
            if (AdType.compilations_item.name().equals(discoverHorizontalHolder.data.type)) {
                // The new AdBean carries only objId and name copied from the section bean; its
                // other fields keep their defaults.
                AdBean adBean = new AdBean();
                adBean.objId = discoverHorizontalHolder.data.objId;
                adBean.name = discoverHorizontalHolder.data.name;
                // Marks the request as coming from Discover for the topic detail page.
                adBean.isFromDiscover = true;
                LibApplication.instance.openTopicDetail(discoverHorizontalHolder.context, adBean);
                return;
            }
            // The flag is set on the bound section bean itself before that bean goes to the pager,
            // so the same object keeps the flag afterwards.
            discoverHorizontalHolder.data.isFromDiscover = true;
            GameCategoryPagerFragment.startCategoryPager(discoverHorizontalHolder.context, discoverHorizontalHolder.data);
        }
    }

    /**
     * Runs when the HorizontalClickInvoker closure runs; the position and join point go unused.
     * The game id becomes a String for PageLauncher.openDetail, and only then is a click recorded
     * under the bound section's name.
     */
    public static final void recordItemClick(DiscoverHorizontalHolder discoverHorizontalHolder, View view, int i, GameInfoAndTagBean gameInfoAndTagBean, JoinPoint joinPoint) {
        PageLauncher.openDetail(discoverHorizontalHolder.getContext(), String.valueOf(gameInfoAndTagBean.getGame().id));
        DiscoverStatistics.statisticDiscoverClick(new StatisticBean(discoverHorizontalHolder.data.name));
    }

    @Override
    public void bind(GameDiscoverItemBean data, int type) {
        super.bind(data, type);
        binding.homeItemTitle.titleContent.setText(data.name);
        NumberFormatUtils.setTextOrHide(binding.homeItemTitle.newDesc, data.desc);
        // Replaces rather than appends, so a rebound holder shows only the new section's games.
        // notifyDataSetChanged then redraws the whole inner list.
        children.clear();
        children.addAll(data.getGameItemList());
        adapter2.notifyDataSetChanged();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // The title view is the "more" target, and each onInitView call attaches a new listener
        // that holds this holder.
        binding.title.setOnClickListener(new MoreClickListener(this));
        binding.recyclerLayout.recyclerView.setPaddingRelative(Dimens.dp13, 0, 0, 0);
        binding.recyclerLayout.recyclerView.setDividerWidth(7F);
        binding.recyclerLayout.recyclerView.setVerticalDrawable(null);
        binding.recyclerLayout.recyclerView.setBackgroundResource(R.color.color_common_white);
    }

    @Override
    public BaseNewHolder createChildHolder(View containerView, int type) {
        // Every view type gets a GameItemHolder tied to adapter2, the inner list's adapter; the
        // type argument is ignored here, as it is in getChildLayoutId.
        return new GameItemHolder(containerView, adapter2);
    }

    @Override
    public int getChildLayoutId(Context context, int type) {
        return R.layout.fragment_game_discover_horizontal_layout_item;
    }

    /**
     * Inner class, so each instance belongs to the DiscoverHorizontalHolder that created it.
     */
    public class GameItemHolder extends BaseNewHolder<GameInfoAndTagBean, GameDiscoverItemHolder> {

        public GameItemHolder(View containerView, RecyclerView.Adapter adapter) {
            super(containerView, adapter);
        }

        @Override
        public void bind(GameInfoAndTagBean data, int type) {
            super.bind(data, type);
            // The bound bean must carry a game with version info, because both are dereferenced
            // directly.
            GameInfo gameInfo = data.getGame();
            VersionInfo versionInfo = gameInfo.getVersionInfo();
            // Unlike the ad holder, no default placeholder is requested for the icon.
            new ImageLoader.ImageRequestBuilder()
                .context(context)
                .model(versionInfo.icon)
                .imageView(binding.iconView)
                .load();
            binding.iconView.setGameInfoAndTagBean(data);
            binding.titleText.setText(gameInfo.name);
            binding.categoryText.setText(gameInfo.getSubName());
        }

    }

    
    /**
     * Called from the static block at the top of the class; one Factory builds both join point
     * parts.
     */
    private static void initPointcuts() {
        Factory joinPointFactory = new Factory("GameDiscoverHorizontalHolder.java", DiscoverHorizontalHolder.class);
        clickMorePointcut = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("2", "clickMore", "com.dalbera.android.adapter.game.discover.GameDiscoverHorizontalHolder", "", "", "", "void"), 75);
        onItemClickPointcut = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onItemClick", "com.dalbera.android.adapter.game.discover.GameDiscoverHorizontalHolder", "android.view.View:int:com.dalbera.lib.bean.game.GameInfoAndTagBean", "view:position:bean", "", "void"), 91);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Assigned by initPointcuts in the static block at the top of the class. These fields must
     * stay without initializers, because an initializer here would run after that block and reset
     * them to null. The two annotation caches start null and are filled on first use.
     */
    private static JoinPoint.StaticPart clickMorePointcut;
    private static Annotation clickMoreAnnotation;
    private static JoinPoint.StaticPart onItemClickPointcut;
    private static Annotation onItemClickAnnotation;
}
