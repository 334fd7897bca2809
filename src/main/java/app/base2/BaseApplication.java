/*
 * Application base class that records process and device facts and checks whether Google Play is
 * installed. attachBaseContext stores the process name, and onCreate stores ABI bitness and screen
 * metrics. The lifecycle callbacks keep an inForeground flag, applyResources swaps in a Resources
 * override and sets the RTL flag, and runOnMainThread runs work on the main thread with exceptions
 * caught. checkGooglePlay probes three packages and calls d() when all are found, otherwise h().
 * Each builds an AspectJ join point from static parts made in the static initializer, reads its
 * own StatisticMethod annotation once, logs an analytics event and stores the result in
 * SettingConfigHelper.
 */
package app.base2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.multidex.MultiDexApplication;

import app.analytics.AnalyticsUtil;
import app.analytics.SettingConfigHelper;
import app.aspect.StatisticAspect;
import app.ui.helper.HandlerUtils;
import app.util.Logger2;

import java.lang.annotation.Annotation;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BaseApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = BaseApplication.class.getSimpleName();

    public static final String VENDING_PACKAGE = "com.android.vending";
    public static final String GMS_PACKAGE = "com.google.android.gms";
    public static final String GSF_PACKAGE = "com.google.android.gsf";

    /**
     * Created with the application object, so it is bound to the main thread's looper;
     * runOnMainThread and postDelayed post to it.
     */
    public Handler mainHandler = new Handler();
    public int screenDensityDpi;
    public boolean isMainProcess;
    public boolean inForeground;
    public String processName;

    public boolean forceResetFloating;
    private boolean isRtl;
    public int screenWidth;
    public int screenHeight;
    private Resources customResources;
    // true when the device reports no 64-bit ABIs
    private boolean is32Bit;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so processName is already set when onCreate and its subclasses
        // run.
        this.processName = getCurrentProcessName(BaseApplication.this);
    }

    @Override
    public Resources getResources() {
        // Once applyResources has set a non-null value, every resource lookup, including the
        // display metrics read in onCreate, goes through it; applyResources(null) restores the
        // default.
        if (customResources != null) {
            return this.customResources;
        }
        return super.getResources();
    }

    public boolean is32BitDevice() {
        return this.is32Bit;
    }

    public boolean isRtl() {
        return this.isRtl;
    }

    /**
     * On the main thread the runnable runs at once, before this method returns; from any other
     * thread it is queued and runs later. In both cases an exception it throws is caught and
     * printed, not propagated.
     */
    public void runOnMainThread(final Runnable runnable) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Follows the last pause or resume event. When activity A opens B, A's pause sets false
        // and B's resume then sets true, so the flag is false only briefly.
        inForeground = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        inForeground = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onCreate() {
        // Worked out before super.onCreate, so is32BitDevice already answers correctly while the
        // superclass sets up. An empty 64-bit ABI list makes it true.
        String[] abis = Build.SUPPORTED_64_BIT_ABIS;
        is32Bit = abis == null || abis.length == 0;
        super.onCreate();
        // Screen size and density are read once, at creation.
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        this.screenDensityDpi = displayMetrics.densityDpi;
    }

    public void onAppInit() {

    }

    public final void postDelayed(Runnable runnable, long delayMillis) {
        HandlerUtils.postDelayed(this.mainHandler, runnable, delayMillis);
    }

    public void applyResources(Resources res) {
        this.customResources = res;
        Locale locale = Locale.getDefault();
        // Uses the default Locale at call time, not the locale of the given resources; a default
        // locale such as Arabic or Hebrew gives true.
        this.isRtl = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Stores the positive result for later checks.
     */
    private static final void setGpInstalled(BaseApplication application, JoinPoint joinPoint) {
        SettingConfigHelper.getInstance().setGooglePlayCheck(true);
    }

    static {
        // Runs when the class loads, so both pointcut static parts exist before d() or h() can
        // build a join point.
        initPointcuts();
    }

    private void checkGooglePlay() {
        Logger2.infoChunked(TAG, "SettingConfigHelper.getIns().hasGP()", SettingConfigHelper.getInstance().hasGP());
        // When SettingConfigHelper's isCheckGP returns true, nothing is probed and no event is
        // logged.
        if (SettingConfigHelper.getInstance().isCheckGP()) {
            return;
        }

        try {
            PackageManager packageManager = this.getPackageManager();
            // getPackageInfo throws for a missing package, so one missing package out of the three
            // leads to h(). An exception thrown by d() also lands in this catch and leads to h().
            packageManager.getPackageInfo("com.google.android.gms", 0);
            packageManager.getPackageInfo("com.google.android.gsf", 0);
            packageManager.getPackageInfo("com.android.vending", 0);
            this.d();
        } catch (Exception e) {
            this.h();
        }

    }

    public void initGooglePlay() {
        this.checkGooglePlay();
    }

    public static String getCurrentProcessName(Context context) {
        // Matches this process's pid against the running processes. If several entries match, the
        // last one wins, and if none match the result stays empty.
        int myPid = android.os.Process.myPid();
        String name = "";

        for (ActivityManager.RunningAppProcessInfo info : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
            if (info.pid == myPid) {
                name = info.processName;
            }
        }
        return name;
    }

    // Reports that Google Play is installed; the annotation is looked up by this method's name
    @StatisticMethod(
            eventId = "GPStatistics",
            eventKey = "GPStatistics",
            eventValue = "手机有安装GP"
    )
    private void d() throws NoSuchMethodException {
        BaseApplication target = this;
        StatisticAspect aspect = StatisticAspect.aspectOf();
        // The join point is built with no arguments, so getArgs has no StatisticBean and the event
        // value is just the annotation's.
        JoinPoint joinPoint = Factory.makeJP(hasGPEnablePointcut, this, target);
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation cached = hasGPEnableAnnotation;
        Annotation annotation = cached;
        // getDeclaredMethod finds this private method; the annotation is kept in a static field,
        // so only the first call uses reflection.
        if (cached == null) {
            annotation = BaseApplication.class.getDeclaredMethod("d").getAnnotation(StatisticMethod.class);
            hasGPEnableAnnotation = annotation;
        }

        reportGpInstalledAround(target, joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    // Logs the statistic event, appending the first StatisticBean argument to the event value
    private static final Object reportGpInstalledAround(BaseApplication application, JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            // Only the first StatisticBean is used, because every branch breaks. With an empty key
            // and value {"x"}, "x" is appended. With key "%s-%s" and value {"a","b"}, the format
            // result "a-b" is appended. A null or empty value adds nothing.
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] value = bean.value;
                    if (value != null && value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);
        // Records the positive result only after the event has been logged.
        setGpInstalled(application, proceedingJoinPoint);
        return null;
    }

    private static final void setGpNotInstalled(BaseApplication application, JoinPoint joinPoint) {
        // Stores the negative result for later checks.
        SettingConfigHelper.getInstance().setGooglePlayCheck(false);
    }

    // Reports that Google Play is missing; the annotation is looked up by this method's name
    @StatisticMethod(
            eventId = "GPStatistics",
            eventKey = "GPStatistics",
            eventValue = "手机未安装GP"
    )
    private void h() {
        try {
            BaseApplication target = this;
            StatisticAspect aspect = StatisticAspect.aspectOf();
            // No arguments are attached, so the event value stays the annotation's text.
            JoinPoint joinPoint = Factory.makeJP(hasGPUnablePointcut, this, target);
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation cached = hasGPUnableAnnotation;
            Annotation annotation = cached;
            // The annotation is fetched by reflection on the first call and cached in a static
            // field for later calls.
            if (cached == null) {
                annotation = BaseApplication.class.getDeclaredMethod("h").getAnnotation(StatisticMethod.class);
                hasGPUnableAnnotation = annotation;
            }

            reportGpNotInstalledAround(target, joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // Lets NoSuchMethodException and any other checked throwable leave h() even though h()
            // declares none.
            throw rethrow(throwable);
        }
    }

    // Logs the statistic event, appending the first StatisticBean argument to the event value
    private static final Object reportGpNotInstalledAround(BaseApplication application, JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod method) {
        String eventId = method.eventId();
        String eventKey = method.eventKey();
        String eventValue = method.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            // Same rule as in the positive report: only the first StatisticBean with a non-empty
            // value changes the event value.
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) arg;
                    String[] value = bean.value;
                    if (value != null && value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue = eventValue + bean.value[0];
                            break;
                        }
                        eventValue = eventValue + String.format(bean.key, bean.value);
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);
        // Records the negative result after the event is logged.
        setGpNotInstalled(application, proceedingJoinPoint);
        return null;
    }

    /**
     * Returns true in this class; subclasses can override it.
     */
    public boolean shouldInitGp() {
        return true;
    }

    private static void initPointcuts() {
        // Builds the static join point descriptions once; d() and h() pass them to makeJP as
        // metadata for their events.
        Factory factory = new Factory("BaseApplication.java", BaseApplication.class);
        hasGPEnablePointcut = factory.makeSJP("method-execution", factory.makeMethodSig("2", "hasGPEnable", "com.dalbera.lib.app.BaseApplication", "", "", "", "void"), 192);
        hasGPUnablePointcut = factory.makeSJP("method-execution", factory.makeMethodSig("2", "hasGPUnable", "com.dalbera.lib.app.BaseApplication", "", "", "", "void"), 197);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The return type
        // lets callers write throw rethrow(t), so the compiler treats that path as ending there.
        throw (T) thrown;
    }

    /**
     * Static part and cached annotation for the positive event, set by initPointcuts and by the
     * first call to d().
     */
    private static JoinPoint.StaticPart hasGPEnablePointcut;
    private static Annotation hasGPEnableAnnotation;
    /**
     * Static part and cached annotation for the negative event, set by initPointcuts and by the
     * first call to h().
     */
    private static JoinPoint.StaticPart hasGPUnablePointcut;
    private static Annotation hasGPUnableAnnotation;
}
