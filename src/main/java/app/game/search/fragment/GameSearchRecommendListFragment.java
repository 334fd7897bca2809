/*
 * Shows a fixed row of recommended games on the search page and sends its clicks through a
 * statistic aspect. showSearchGames fills the child views that already exist in contentLayout, one
 * per game, and hides the whole block when there is nothing to show. The title click goes to
 * MoreClickListener and each item click to an ItemClickListener, whose static entry points call m9
 * and k9. Each of these builds a join point from a static part made at class load and wraps the
 * real action, openAdPage or openGameDetail, in an around closure. It passes that closure to
 * StatisticAspect.aroundStatistic with its StatisticMethod annotation, which is cached after the
 * first reflective lookup.
 */
package app.game.search.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;

import game.search.SearchHotView;
import app.ui.search.GameRecommendFragment;
import app.aspect.StatisticAspect;
import app.navigation.PageLauncher;
import app.request.api.GameInfoAreaRequest;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.util.ImageLoader;
import app.ui.holder.GameSearchRecommendHolder;
import app.ui.holder.HomeGameInfoItemHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * 游戏搜索 - 推荐游戏
 */
public class GameSearchRecommendListFragment extends BaseRefreshBindingFragment<GameRecommendFragment, GameSearchRecommendHolder> implements SearchHotView {

    // AspectJ 织入的连接点与注解缓存
    private static JoinPoint.StaticPart recommendMoreStaticPart;
    /**
     * Null until the first call to m9, which then stores the annotation read from its own
     * declaration so later clicks skip reflection.
     */
    private static Annotation recommendMoreAnnotation;
    /**
     * Describes the execution of k9. It is built once in preClinit and reused for every join point
     * k9 creates.
     */
    private static JoinPoint.StaticPart recommendItemClickStaticPart;
    /**
     * Lazily filled by k9, kept separate from m9's cache because the two methods carry their own
     * annotations.
     */
    private static Annotation recommendItemClickAnnotation;

    static {
        // Runs preClinit once at class load, so both static parts exist before any click reaches
        // m9 or k9; makeJP receives them with no null check.
        preClinit();
    }

    private static void preClinit() {
        // The factory is tied to this class and a source file name, and is used only here to
        // produce the two signature objects.
        Factory factory = new Factory("GameSearchRecommendListFragment.java", GameSearchRecommendListFragment.class);
        // Signature of a static method named recommendMore taking one Context and returning void;
        // these strings are descriptive metadata carried by the join point.
        recommendMoreStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "recommendMore", "com.dalbera.android.fragment.game.search.GameSearchRecommendListFragment",
                        "android.content.Context", "context", "", "void"), 98);
        // Same for recommendItemClick, whose colon-separated lists give Context then GameInfo,
        // matching the argument order k9 passes to makeJP.
        recommendItemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "recommendItemClick",
                        "com.dalbera.android.fragment.game.search.GameSearchRecommendListFragment",
                        "android.content.Context:com.dalbera.lib.bean.game.GameInfo", "context:gameInfo", "", "void"), 103);
    }

    @Override
    public void showSearchGames(List<GameInfoAndTagBean> gameInfoList) {
        // A null or empty list hides the entire block instead of leaving the slots from an earlier
        // result on screen.
        if (gameInfoList == null || gameInfoList.isEmpty()) {
            binding.rootLayout.setVisibility(View.GONE);
            return;
        }
        binding.rootLayout.setVisibility(View.VISIBLE);
        // The number of slots is fixed by the children already inflated in contentLayout, and none
        // are added here, so extra games are dropped; for example 7 games and 4 children give size
        // 4.
        int count = binding.contentLayout.getChildCount();
        int size = Math.min(gameInfoList.size(), count);
        GameInfo gameInfo;
        VersionInfo versionInfo;
        for (int i = 0; i < size; i++) {
            GameInfoAndTagBean bean = gameInfoList.get(i);
            // The game and its version info are used without null checks, so every bean shown must
            // carry a game with version info.
            gameInfo = bean.getGame();
            versionInfo = gameInfo.getVersionInfo();
            View view = binding.contentLayout.getChildAt(i);
            view.setVisibility(View.VISIBLE);
            // A new holder is attached to the existing child on every call, so the child views are
            // reused across results and only their contents and listener are replaced.
            HomeGameInfoItemHolder holder = (HomeGameInfoItemHolder) new HomeGameInfoItemHolder().attach(view);
            // The listener captures this game, so a click on slot i opens the game currently shown
            // in that slot.
            holder.root.setOnClickListener(new ItemClickListener(this, gameInfo));
            new ImageLoader.ImageRequestBuilder().context(activity).model(versionInfo.icon).imageView(holder.gameIcon).load();
            holder.gameIcon.setGameInfoAndTagBean(bean);
            holder.titleText.setText(gameInfo.name);
            holder.categoryText.setText(gameInfo.getSubName());
        }

        // Unused slots become INVISIBLE rather than GONE, so they keep their space and the row
        // layout stays fixed; 2 games in 4 slots hide slots 2 and 3.
        for (int i = size; i < count; i++) {
            View view = binding.contentLayout.getChildAt(i);
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        // The block starts hidden and appears only once showSearchGames receives a non-empty list.
        binding.rootLayout.setVisibility(View.GONE);
        // The title works as the entry for the more action; its click is handled by
        // MoreClickListener.
        binding.titleText.setOnClickListener(new MoreClickListener(this));
    }

    /**
     * Target of AdClickInvoker.run; it passes whatever ad GameInfoAreaRequest holds at click time
     * to AdBean.checkAndGoto with the given context.
     */
    public static final void openAdPage(Context context, JoinPoint point) {
        AdBean.checkAndGoto(context, GameInfoAreaRequest.getAdBean());
    }

    /**
     * Lets MoreClickListener reach the host activity, which m9 then receives as its Context.
     */
    public static Activity getActivityForMore(GameSearchRecommendListFragment fragment) {
        return fragment.activity;
    }

    // 方法名通过 getDeclaredMethod 按名查找，保持不变
    @StatisticMethod(eventId = "Search", eventKey = "Search", eventValue = "\u641c\u7d22\u9875_\u70b9\u51fb\u5546\u52a1\u6a21\u5757\u5185\u5bb9")
    public static void m9(Context context) throws Throwable {
        // m9 is static, so the join point has no this or target, and the context is its only
        // argument.
        JoinPoint point = Factory.makeJP(recommendMoreStaticPart, null, null, context);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        // The order matters because AdClickInvoker.run reads index 0 as the Context and index 1 as
        // the JoinPoint.
        Object[] args = {context, point};
        // Links the closure to the join point, so calling proceed on the result runs
        // AdClickInvoker.run.
        ProceedingJoinPoint proceedingPoint = new AdClickInvoker(args).linkClosureAndJoinPoint(65536);
        Annotation annotation = recommendMoreAnnotation;
        if (annotation == null) {
            // The lookup uses the literal name and parameter types; if they no longer match,
            // getDeclaredMethod throws NoSuchMethodException out of m9.
            annotation = GameSearchRecommendListFragment.class.getDeclaredMethod("m9", Context.class).getAnnotation(StatisticMethod.class);
            recommendMoreAnnotation = annotation;
        }
        // openAdPage is reached only through the proceeding join point passed here, so whether it
        // runs depends on aroundStatistic; m9 never calls it directly.
        aspect.aroundStatistic(proceedingPoint, (StatisticMethod) annotation);
    }

    @Override
    public boolean isStateViewReady() {
        return false;
    }

    @Override
    public String getPageName() {
        return "GameSearchRecommendListFragment";
    }

    /**
     * Same as getActivityForMore; ItemClickListener uses it to pass the host activity into k9.
     */
    public static Activity getActivityForItem(GameSearchRecommendListFragment fragment) {
        return fragment.activity;
    }

    // 方法名通过 getDeclaredMethod 按名查找，保持不变
    @StatisticMethod(eventId = "Search", eventKey = "Search", eventValue = "\u641c\u7d22\u9875_\u70b9\u51fb\u5546\u52a1\u6a21\u5757\u5185\u5bb9")
    public static void k9(Context context, GameInfo gameInfo) throws Throwable {
        // Join point with the context and game as its two arguments, again without this or target.
        JoinPoint point = Factory.makeJP(recommendItemClickStaticPart, null, null, context, gameInfo);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        // The order context, game, join point must match the casts in GameClickInvoker.run.
        Object[] args = {context, gameInfo, point};
        // Same pattern as m9: the aspect records the event, then proceeds into openGameDetail
        // with the context and game.
        ProceedingJoinPoint proceedingPoint = new GameClickInvoker(args).linkClosureAndJoinPoint(65536);
        Annotation annotation = recommendItemClickAnnotation;
        if (annotation == null) {
            // Looked up with both parameter types; a mismatch throws NoSuchMethodException just as
            // in m9.
            annotation = GameSearchRecommendListFragment.class.getDeclaredMethod("k9", Context.class, GameInfo.class).getAnnotation(StatisticMethod.class);
            recommendItemClickAnnotation = annotation;
        }
        aspect.aroundStatistic(proceedingPoint, (StatisticMethod) annotation);
    }

    public static final void openGameDetail(Context context, GameInfo gameInfo, JoinPoint point) {
        // The numeric id is turned into a string for the detail page, so gameInfo must not be null
        // here.
        PageLauncher.openDetail(context, String.valueOf(gameInfo.id));
    }
}
