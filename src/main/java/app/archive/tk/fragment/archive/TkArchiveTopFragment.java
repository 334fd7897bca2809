/*
 * Routes three actions of an archive list page (G3, u5 and startGame) through StatisticAspect's
 * around advice, so the advice sees each call together with its StatisticMethod annotation. Each
 * of these methods builds a JoinPoint from a static part prepared once at class load and packs its
 * arguments into a matching closure (GotoDownloadInvoker2, GotoUseInvoker2 or StartGameInvoker2).
 * It then passes that closure and the cached annotation to aroundStatistic. If the advice
 * proceeds, the closure calls one of the static invoke methods, which run gotoDownload, useArchive
 * or launchGame. Any throwable from this chain reaches the caller unchanged.
 */
package app.archive.tk.fragment.archive;

import android.content.Context;

import app.aspect.StatisticAspect;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.annotation.StatisticMethod;

import java.lang.annotation.Annotation;

public class TkArchiveTopFragment extends ArchiveNewFragment {
    /**
     * Annotation caches, one per wrapped method, start null and are filled by reflection on that
     * method's first call; the static parts beside them are set by initPointcuts.
     */
    private static Annotation gotoDownloadAnnotation_2;
    private static org.aspectj.lang.JoinPoint.StaticPart gotoDownloadPointcut0;
    private static Annotation gotoUseAnnotation_3;
    private static org.aspectj.lang.JoinPoint.StaticPart gotoUsePointcut1;
    private static Annotation startGameAnnotation_4;
    private static org.aspectj.lang.JoinPoint.StaticPart startGamePointcut2;

    /**
     * Builds the three static join-point parts that makeJP needs; the static initializer calls it,
     * so the parts exist before any wrapped method runs.
     */
    private static void initPointcuts() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("TkArchiveTopFragment.java", TkArchiveTopFragment.class);
        gotoDownloadPointcut0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "gotoDownload", "com.dalbera.archive.tk.fragment.archive.TkArchiveTopFragment", "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 21);
        gotoUsePointcut1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "gotoUse", "com.dalbera.archive.tk.fragment.archive.TkArchiveTopFragment", "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 27);
        startGamePointcut2 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "startGame", "com.dalbera.archive.tk.fragment.archive.TkArchiveTopFragment", "", "", "", "void"), 33);
    }

    /**
     * Called back by GotoDownloadInvoker2; the join point is passed through but not read here, and
     * the work goes to gotoDownload.
     */
    public static final void invokeGotoDownload(TkArchiveTopFragment tkArchiveTopFragment, Context context, ArchiveBean archiveBean, org.aspectj.lang.JoinPoint joinPoint) {
        tkArchiveTopFragment.gotoDownload(context, archiveBean);
    }

    /**
     * Called back by GotoUseInvoker2; forwards context and bean to useArchive.
     */
    public static final void invokeGotoUse(TkArchiveTopFragment tkArchiveTopFragment, Context context, ArchiveBean archiveBean, org.aspectj.lang.JoinPoint joinPoint) {
        tkArchiveTopFragment.useArchive(context, archiveBean);
    }

    /**
     * Called back by StartGameInvoker2; runs launchGame with no arguments.
     */
    public static final void invokeStartGame(TkArchiveTopFragment tkArchiveTopFragment, org.aspectj.lang.JoinPoint joinPoint) {
        tkArchiveTopFragment.launchGame();
    }

    /**
     * Download click: the call into gotoDownload sits inside the closure, so it runs only if
     * aroundStatistic proceeds the ProceedingJoinPoint.
     */
    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "大神存档（点击下载）")
    public void G3(Context context, ArchiveBean archiveBean) throws NoSuchMethodException {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(gotoDownloadPointcut0, this, this, context, archiveBean);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            // The array order this, context, bean, joinPoint is the slot order
            // GotoDownloadInvoker2 reads back, so both must change together.
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = new GotoDownloadInvoker2(new Object[]{this, context, archiveBean, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = gotoDownloadAnnotation_2;
            if (annotation == null) {
                // getDeclaredMethod must name this method with its exact parameter types, or
                // NoSuchMethodException is thrown and passed on through rethrow$; if the method
                // lacks the annotation, null is cached and looked up again on the next call.
                annotation = TkArchiveTopFragment.class.getDeclaredMethod("G3", Context.class, ArchiveBean.class).getAnnotation(StatisticMethod.class);
                gotoDownloadAnnotation_2 = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable undeclared$) {
            // Rethrows the same throwable, checked or not, so exceptions from the advice or the
            // proceeded call reach the caller unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public String getPageName() {
        // Fixed string, so renaming the class does not change the reported page name.
        return "TkArchiveTopFragment";
    }

    /**
     * Start-game action, wrapped the same way as G3 but with no arguments; the join point carries
     * only this as both this and target.
     */
    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "大神存档（进入游戏）")
    public void startGame() {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(startGamePointcut2, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            // StartGameInvoker2 reads slot 0 as the fragment and slot 1 as the join point.
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = new StartGameInvoker2(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = startGameAnnotation_4;
            if (annotation == null) {
                annotation = TkArchiveTopFragment.class.getDeclaredMethod("startGame").getAnnotation(StatisticMethod.class);
                startGameAnnotation_4 = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Use click: same steps as G3, using gotoUsePointcut1, GotoUseInvoker2 and its own annotation
     * cache.
     */
    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "大神存档（点击使用）")
    public void u5(Context context, ArchiveBean archiveBean) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(gotoUsePointcut1, this, this, context, archiveBean);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = new GotoUseInvoker2(new Object[]{this, context, archiveBean, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = gotoUseAnnotation_3;
            if (annotation == null) {
                annotation = TkArchiveTopFragment.class.getDeclaredMethod("u5", Context.class, ArchiveBean.class).getAnnotation(StatisticMethod.class);
                gotoUseAnnotation_3 = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Must run at class load; without it makeJP would receive null static parts.
        initPointcuts();
    }
}
