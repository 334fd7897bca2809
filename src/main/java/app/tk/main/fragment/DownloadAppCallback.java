/*
 * Passes the two actions handed to the download row through the statistic aspect. a and b each
 * build a join point from a static part prepared once at class load and wrap this instance plus
 * that join point in a closure. They then pass the closure, with the cached StatisticMethod
 * annotation, to aroundStatistic. When the aspect proceeds, the closure's run calls the matching
 * static body, doAddDownload or doOpenApp. Checked throwables from the aspect leave unwrapped
 * through rethrow.
 */
package app.tk.main.fragment;

import com.dalbera.lib.annotation.StatisticMethod;

import app.aspect.StatisticAspect;
import app.callback4.Toggle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class DownloadAppCallback implements Toggle {

    private static JoinPoint.StaticPart openAppStaticPart;

    /**
     * Each annotation field is filled on the first call of its method and reused afterwards, and
     * stays null until then.
     */
    private static Annotation openAppAnnotation;

    private static JoinPoint.StaticPart addDownloadStaticPart;

    private static Annotation addDownloadAnnotation;

    public final TkMainFragment owner;

    static {
        initStaticParts();
    }

    public DownloadAppCallback(TkMainFragment owner) {
        this.owner = owner;
    }

    /**
     * Runs from the static initializer, so both static parts exist before any instance can call a
     * or b. Each describes a method-execution join point with no parameters.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("TkMainFragment.java", DownloadAppCallback.class);
        openAppStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openApp", "com.dalbera.archive.tk.fragment.main.TkMainFragment$5", "", "", "", "boolean"),
                174);
        addDownloadStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "addDownload", "com.dalbera.archive.tk.fragment.main.TkMainFragment$5", "", "", "", "void"),
                181);
    }

    /**
     * 打开托卡游戏（经统计切面执行）
     */
    @StatisticMethod
    (
            eventId = "TocaTool",
            eventValue = "托卡游戏打开（点击打开托卡游戏）"
    )
    @Override
    public boolean b() {
        try {
            JoinPoint joinPoint = Factory.makeJP(openAppStaticPart, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new DownloadAppBooleanClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = openAppAnnotation;
            if (annotation == null) {
                // The lookup uses the literal method name. Renaming b without changing this string
                // makes getDeclaredMethod throw NoSuchMethodException, which rethrow passes on.
                annotation = DownloadAppCallback.class.getDeclaredMethod("b").getAnnotation(StatisticMethod.class);
                openAppAnnotation = annotation;
            }
            // The Object that aroundStatistic returns is unboxed into b's boolean result.
            return Conversions.booleanValue(aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 下载托卡游戏（经统计切面执行）
     */
    @StatisticMethod
    (
            eventId = "TocaTool",
            eventValue = "托卡游戏下载（点击下载托卡）"
    )
    @Override
    public void a() {
        try {
            JoinPoint joinPoint = Factory.makeJP(addDownloadStaticPart, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new DownloadAppClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = addDownloadAnnotation;
            if (annotation == null) {
                annotation = DownloadAppCallback.class.getDeclaredMethod("a").getAnnotation(StatisticMethod.class);
                addDownloadAnnotation = annotation;
            }
            // a ignores whatever aroundStatistic returns, because its join point is declared void.
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void doAddDownload(DownloadAppCallback callback, JoinPoint joinPoint) {
    }

    public static final boolean doOpenApp(DownloadAppCallback callback, JoinPoint joinPoint) {
        return false;
    }

    /**
     * Throws any Throwable as if it were unchecked. The cast to T is erased, so nothing is
     * wrapped, and the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
