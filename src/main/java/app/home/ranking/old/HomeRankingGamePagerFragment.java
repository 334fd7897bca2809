/*
 * Builds three GameRankItemFragment pages from a fixed list of ranking codes and reports one
 * statistic for each tab selection. presenter.typeFlag picks both the set of codes in initTabs and
 * which of six annotated methods selectTab calls for indexes 0 to 2. Each of those methods creates
 * a join point from a static part built in the static initializer and wraps it in a closure of its
 * own. It then passes the closure and its cached StatisticMethod annotation to
 * StatisticAspect.aroundStatistic. When the closure runs, it leads to an empty static report
 * method.
 */
package app.home.ranking.old;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.annotation.StatisticMethod;

import app.aspect.StatisticAspect;
import app.base.ui.ViewPagerTabFragment;
import app.callback4.ViewHolderBinder;
import app.ranking.home.RankingTypeFragment;
import app.ui.holder.RankingGameBinding;
import game.ranking.RankingBaseView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

/**
 * Pager of three ranking lists, either for apps or for games depending on presenter.typeFlag.
 */
public class HomeRankingGamePagerFragment extends ViewPagerTabFragment<RankingTypeFragment, RankingGameBinding> implements RankingBaseView {

    /**
     * These tab indexes follow the order of the codes in initTabs.
     */
    private static final int TAB_FIRST = 0;
    private static final int TAB_SECOND = 1;
    private static final int TAB_THIRD = 2;
    /**
     * Each static part is paired with the annotation cache that follows it; the parts are filled
     * once by the static initializer, and each annotation is looked up on the first call of its
     * method.
     */
    private static JoinPoint.StaticPart gameRisingStaticPart;
    private static Annotation gameRisingAnnotation;
    private static JoinPoint.StaticPart gameNewStaticPart;
    private static Annotation gameNewAnnotation;
    private static JoinPoint.StaticPart gameTotalStaticPart;
    private static Annotation gameTotalAnnotation;
    private static JoinPoint.StaticPart appRisingStaticPart;
    private static Annotation appRisingAnnotation;
    private static JoinPoint.StaticPart appNewStaticPart;
    private static Annotation appNewAnnotation;
    private static JoinPoint.StaticPart appTotalStaticPart;
    private static Annotation appTotalAnnotation;

    @Override
    public void initTabs() {
        String[] types;
        // The same typeFlag is read again in selectTab, so the statistic sent matches the kind of
        // list the pages were built for.
        if (presenter.typeFlag) {
            types = new String[]{"new-app-download-ranking-list", "new-app-ranking-list", "app-download-ranking-list"};
        } else {
            types = new String[]{"new-game-download-ranking-list", "new-game-ranking-list", "download-ranking-list"};
        }
        for (int i = 0; i < types.length; i++) {
            GameRankItemFragment rankFragment = new GameRankItemFragment();
            Bundle bundle = new Bundle();
            // Each page gets its code in the arguments, one page per entry, so types.length sets
            // the number of tabs: three.
            bundle.putString("code", types[i]);
            bundle.putBoolean("has_title", false);
            rankFragment.setArguments(bundle);
            presenter.add(rankFragment);
        }
    }

    @Override
    public void selectTab(int index) {
        super.selectTab(index);
        // setSelectView is called only when tabLayout is present.
        if (null != binding.tabLayout) {
            binding.tabLayout.setSelectView(index);
        }
        // Index 0 calls q9 for apps or w9 for games, 1 calls o9 or u9, and 2 calls m9 or s9; any
        // other index reports nothing.
        if (index == TAB_FIRST) {
            if (presenter.typeFlag) {
                q9();
            } else {
                w9();
            }
        } else if (index == TAB_SECOND) {
            if (presenter.typeFlag) {
                o9();
            } else {
                u9();
            }
        } else if (index == TAB_THIRD) {
            if (presenter.typeFlag) {
                m9();
            } else {
                s9();
            }
        }
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        binding.tabLayout.setOnItemClickListener(new ViewHolderBinder<Integer>() {
            @Override
            public void onItemClick(View v, int pos, Integer item) {
                // A tab click moves the pager to the clicked position.
                selectPage(pos);
            }
        });
    }

    // The following statistic methods keep their names: the woven code looks them up by name.
    @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "APP_上升榜")
    private void q9() {
        try {
            // The join point uses this as both the executing object and the target, with no
            // arguments because the method takes none.
            JoinPoint joinPoint = Factory.makeJP(appRisingStaticPart, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            // AppRisingTrackingCall.run reads back the state {this, joinPoint} by index.
            ProceedingJoinPoint proceedingJoinPoint = new AppRisingTrackingCall(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = appRisingAnnotation;
            if (annotation == null) {
                // Renaming q9 without changing this string makes getDeclaredMethod throw
                // NoSuchMethodException, which is rethrown unchanged below.
                annotation = HomeRankingGamePagerFragment.class.getDeclaredMethod("q9", new Class[0]).getAnnotation(StatisticMethod.class);
                appRisingAnnotation = annotation;
            }
            // The aspect is given the annotation with its event values and the closure to proceed
            // with.
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // Checked throwables pass through sneakyThrow unwrapped, even though q9 declares none.
            throw sneakyThrow(throwable);
        }
    }

    @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "APP_新品榜")
    private void o9() {
        try {
            JoinPoint joinPoint = Factory.makeJP(appNewStaticPart, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            // AppNewTrackingCall.run reads back the state {this, joinPoint} by index.
            ProceedingJoinPoint proceedingJoinPoint = new AppNewTrackingCall(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = appNewAnnotation;
            if (annotation == null) {
                // The lookup happens on the first call only; afterwards appNewAnnotation serves
                // every instance.
                annotation = HomeRankingGamePagerFragment.class.getDeclaredMethod("o9", new Class[0]).getAnnotation(StatisticMethod.class);
                appNewAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "APP_总榜")
    private void m9() {
        try {
            JoinPoint joinPoint = Factory.makeJP(appTotalStaticPart, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            // AppTotalTrackingCall.run reads back the state {this, joinPoint} by index.
            ProceedingJoinPoint proceedingJoinPoint = new AppTotalTrackingCall(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = appTotalAnnotation;
            if (annotation == null) {
                // The lookup happens on the first call only; afterwards appTotalAnnotation serves
                // every instance.
                annotation = HomeRankingGamePagerFragment.class.getDeclaredMethod("m9", new Class[0]).getAnnotation(StatisticMethod.class);
                appTotalAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "游戏_上升榜")
    private void w9() {
        try {
            JoinPoint joinPoint = Factory.makeJP(gameRisingStaticPart, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            // GameRisingTrackingCall.run reads back the state {this, joinPoint} by index.
            ProceedingJoinPoint proceedingJoinPoint = new GameRisingTrackingCall(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = gameRisingAnnotation;
            if (annotation == null) {
                // The lookup happens on the first call only; afterwards gameRisingAnnotation
                // serves every instance.
                annotation = HomeRankingGamePagerFragment.class.getDeclaredMethod("w9", new Class[0]).getAnnotation(StatisticMethod.class);
                gameRisingAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "游戏_新品榜")
    private void u9() {
        try {
            JoinPoint joinPoint = Factory.makeJP(gameNewStaticPart, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            // GameNewTrackingCall.run reads back the state {this, joinPoint} by index.
            ProceedingJoinPoint proceedingJoinPoint = new GameNewTrackingCall(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = gameNewAnnotation;
            if (annotation == null) {
                // The lookup happens on the first call only; afterwards gameNewAnnotation serves
                // every instance.
                annotation = HomeRankingGamePagerFragment.class.getDeclaredMethod("u9", new Class[0]).getAnnotation(StatisticMethod.class);
                gameNewAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "游戏_总榜")
    private void s9() {
        try {
            JoinPoint joinPoint = Factory.makeJP(gameTotalStaticPart, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            // GameTotalTrackingCall.run reads back the state {this, joinPoint} by index.
            ProceedingJoinPoint proceedingJoinPoint = new GameTotalTrackingCall(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = gameTotalAnnotation;
            if (annotation == null) {
                // The lookup happens on the first call only; afterwards gameTotalAnnotation serves
                // every instance.
                annotation = HomeRankingGamePagerFragment.class.getDeclaredMethod("s9", new Class[0]).getAnnotation(StatisticMethod.class);
                gameTotalAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String getPageName() {
        // This returns the same page name as HomeRankPagerFragment.getPageName.
        return "HomeRankPagerFragment";
    }

    // Join point data for the woven statistic advice.
    private static void initStaticParts() {
        // Each static part describes a private void method with no arguments; which method it
        // belongs to is set only by which field q9 to s9 pass to makeJP.
        Factory factory = new Factory("HomeRankingGamePagerFragment.java", HomeRankingGamePagerFragment.class);
        gameRisingStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showGameTrending", "com.dalbera.android.fragment.main.ranking.old.HomeRankingGamePagerFragment", "", "", "", "void"), 92);
        gameNewStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showGameNew", "com.dalbera.android.fragment.main.ranking.old.HomeRankingGamePagerFragment", "", "", "", "void"), 97);
        gameTotalStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showGameHot", "com.dalbera.android.fragment.main.ranking.old.HomeRankingGamePagerFragment", "", "", "", "void"), 102);
        appRisingStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showAppTrending", "com.dalbera.android.fragment.main.ranking.old.HomeRankingGamePagerFragment", "", "", "", "void"), 107);
        appNewStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showAppNew", "com.dalbera.android.fragment.main.ranking.old.HomeRankingGamePagerFragment", "", "", "", "void"), 112);
        appTotalStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showAppHot", "com.dalbera.android.fragment.main.ranking.old.HomeRankingGamePagerFragment", "", "", "", "void"), 117);
    }

    static {
        // This runs on class load, so the static parts exist before selectTab can reach any of q9
        // to s9.
        initStaticParts();
    }

    // Bodies of the statistic methods; the events themselves are sent by StatisticAspect.
    public static final void reportGameRising(HomeRankingGamePagerFragment fragment, JoinPoint joinPoint) {
    }

    /**
     * Reached from GameNewTrackingCall.run with the fragment and the join point.
     */
    public static final void reportGameNew(HomeRankingGamePagerFragment fragment, JoinPoint joinPoint) {
    }

    /**
     * Reached from GameTotalTrackingCall.run with the fragment and the join point.
     */
    public static final void reportGameTotal(HomeRankingGamePagerFragment fragment, JoinPoint joinPoint) {
    }

    /**
     * Reached from AppRisingTrackingCall.run with the fragment and the join point.
     */
    public static final void reportAppRising(HomeRankingGamePagerFragment fragment, JoinPoint joinPoint) {
    }

    /**
     * Reached from AppNewTrackingCall.run with the fragment and the join point.
     */
    public static final void reportAppNew(HomeRankingGamePagerFragment fragment, JoinPoint joinPoint) {
    }

    /**
     * Reached from AppTotalTrackingCall.run with the fragment and the join point.
     */
    public static final void reportAppTotal(HomeRankingGamePagerFragment fragment, JoinPoint joinPoint) {
    }

    /**
     * The cast to T is unchecked, so the original throwable leaves the method as it is.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
