/*
 * Shows a home-screen ad as a dialog whose cover comes from the AdBean passed to setAdBean, with
 * one listener for taps on the body and another for the close button. Both listeners reach back
 * into the dialog through the static accessors and report statistics through the static N and P.
 * Each of those builds an AspectJ join point from a static part prepared at class load and passes
 * it, with the method's own StatisticMethod annotation, to StatisticAspect.aroundStatistic.
 * setAdBean must come before the view is ready, since the cover load reads it.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.annotation.StatisticMethod;

import app.aspect.StatisticAspect;
import app.dialog2.BaseAlertDialog;
import app.ui.holder.MainAdHolder;
import app.util.ImageLoader;
import app.window.DismissListener;
import app.window.ManagedWindow;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 主页广告弹窗
 */
public class MainAdDialog extends BaseAlertDialog<MainAdHolder> implements ManagedWindow {

    /**
     * The static parts are built once in the static initializer; the annotations are filled lazily
     * on the first N or P call.
     */
    private static JoinPoint.StaticPart openMainAdStaticPart;
    private static Annotation openMainAdAnnotation;
    private static JoinPoint.StaticPart closeMainAdStaticPart;
    private static Annotation closeMainAdAnnotation;

    /**
     * 广告内容
     */
    private AdBean adBean;

    static {
        // Runs before any N or P call can happen, so the static parts they read are never null.
        initStaticParts();
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public MainAdDialog(Context context) {
        super(context);
        dlgBackground = false;
    }

    public static AdBean getAdBean(MainAdDialog dialog) {
        return dialog.adBean;
    }

    public static Context getDialogContext(MainAdDialog dialog) {
        return dialog.context;
    }

    /**
     * Returns the same context as getDialogContext; the click handler uses both.
     */
    public static Context getActivityContext(MainAdDialog dialog) {
        return dialog.context;
    }

    /**
     * 创建统计切面使用的连接点静态信息
     */
    private static void initStaticParts() {
        Factory factory = new Factory("DlgMainAd.java", MainAdDialog.class);
        openMainAdStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "umengOpenMainAd", "com.dalbera.android.dlg.DlgMainAd", "", "", "", "void"), 71);
        closeMainAdStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "umengCloseMainAd", "com.dalbera.android.dlg.DlgMainAd", "", "", "", "void"), 76);
    }

    /**
     * 统计关闭弹窗广告，交由统计切面处理
     */
    @StatisticMethod(eventId = "Home", eventKey = "Home", eventValue = "\u9996\u9875_\u5173\u95ed\u5f39\u7a97\u5e7f\u544a")
    public static void N() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(closeMainAdStaticPart, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] state = {joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new BirthdayEnableJoinPoint(state).linkClosureAndJoinPoint(65536);
        Annotation annotation = MainAdDialog.closeMainAdAnnotation;
        // Looked up by reflection once and then cached; the lookup uses the literal name N, so
        // renaming the method makes getDeclaredMethod throw NoSuchMethodException.
        if (annotation == null) {
            annotation = MainAdDialog.class.getDeclaredMethod("N").getAnnotation(StatisticMethod.class);
            MainAdDialog.closeMainAdAnnotation = annotation;
        }
        aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * 统计进入弹窗广告详情，交由统计切面处理
     */
    @StatisticMethod(eventId = "Home", eventKey = "Home", eventValue = "\u9996\u9875_\u8fdb\u5165\u5f39\u7a97\u5e7f\u544a\u8be6\u60c5")
    public static void P() throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(openMainAdStaticPart, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] state = {joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new BirthdayResetJoinPoint(state).linkClosureAndJoinPoint(65536);
        Annotation annotation = MainAdDialog.openMainAdAnnotation;
        if (annotation == null) {
            // Same lazy reflective lookup as in N, bound to the literal name P.
            annotation = MainAdDialog.class.getDeclaredMethod("P").getAnnotation(StatisticMethod.class);
            MainAdDialog.openMainAdAnnotation = annotation;
        }
        aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * 设置广告内容
     *
     * @param adBean 广告数据
     * @return 当前实例，支持链式调用
     */
    public MainAdDialog setAdBean(AdBean adBean) {
        this.adBean = adBean;
        return this;
    }

    @Override
    public void setDismissListener(final DismissListener listener) {
        // Adapts the window-level DismissListener, dropping the DialogInterface argument.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss();
            }
        });
    }

    @Override
    public String getName() {
        return MainAdDialog.class.getSimpleName();
    }

    @Override
    public void onViewReady(View view) {
        // Throws if setAdBean has not been called, since adBean.cover is read without a check.
        new ImageLoader.ImageRequestBuilder().context(context).model(adBean.cover).imageView(binding.coverImage).load();

        // The root view is the click target for opening the ad, while the close button below gets
        // its own listener.
        view.setOnClickListener(new MainAdClickListener(this));

        binding.closeButton.setOnClickListener(new MainAdCloseListener(this));

        setCancelableFlag(false);
    }

    /**
     * 显示弹窗
     *
     * @param activity 宿主 Activity
     */
    @Override
    public void show(Activity activity) {
        showIfAlive(activity);
    }

    /**
     * 关闭统计的原始方法体（为空）
     */
    public static final void closeMainAdBody(JoinPoint joinPoint) {}

    /**
     * 进入详情统计的原始方法体（为空）
     */
    public static final void openMainAdBody(JoinPoint joinPoint) {}
}
