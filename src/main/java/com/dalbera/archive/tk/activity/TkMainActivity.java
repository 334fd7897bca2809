/*
 * Opens the main screen by starting TkMainFragment through ActivityLauncher, but passes the call
 * through StatisticAspect first. startMainActivity builds an AspectJ join point that describes
 * itself, wraps it with the context in a TkStartTask closure, and hands both to aroundStatistic
 * together with the method's StatisticMethod annotation. launch does the actual start. The static
 * part must exist before any call, so the static initializer builds it when the class loads.
 */
package com.dalbera.archive.tk.activity;

import android.content.Context;
import android.content.Intent;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.annotation.StatisticMethod;

import app.aspect.StatisticAspect;
import app.tk.main.fragment.TkMainFragment;
import app.tk.task.TkStartTask;
import app.activity.launch.ActivityLauncher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class TkMainActivity extends BaseActivity {

    /**
     * Static description of startMainActivity's execution, built once and reused for every join
     * point.
     */
    private static JoinPoint.StaticPart startMainStaticPart;

    /**
     * Filled in lazily on the first call; if two threads race, both just look it up.
     */
    private static Annotation startMainAnnotation;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        // The signature strings name startMainActivity(Context) returning void, so the join point
        // the aspect sees matches that method.
        Factory factory = new Factory("TkMainActivity.java", TkMainActivity.class);
        startMainStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startMainActivity", "com.dalbera.archive.tk.activity.TkMainActivity",
                        "android.content.Context", "context", "", "void"), 14);
    }

    public static void start(Context context) {
        startMainActivity(context);
    }

    /**
     * Runs launch through the statistic aspect, which records the event first.
     */
    @StatisticMethod(eventId = "TocaTool", eventValue = "托卡工具（启动）")
    public static void startMainActivity(Context context) {
        try {
            // A static method has no this or target, so the context is the only argument recorded.
            JoinPoint joinPoint = Factory.makeJP(startMainStaticPart, null, null, context);
            ProceedingJoinPoint proceedingJoinPoint = new TkStartTask(new Object[]{context, joinPoint}).linkClosureAndJoinPoint(65536);
            Annotation annotation = startMainAnnotation;
            if (annotation == null) {
                // Looked up by reflection once, then read from the static field on later calls.
                annotation = TkMainActivity.class.getDeclaredMethod("startMainActivity", Context.class).getAnnotation(StatisticMethod.class);
                startMainAnnotation = annotation;
            }
            StatisticAspect.aspectOf().aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // rethrow throws the original Throwable unchanged, even a checked one, because the
            // cast to T is unchecked; its return type only lets this line compile as a throw.
            throw rethrow(throwable);
        }
    }

    /**
     * The body of startMainActivity, run only through TkStartTask.
     */
    public static final void launch(Context context, JoinPoint joinPoint) {
        Intent intent = new Intent(context, TkMainActivity.class);
        // Sends title_linear as false in the intent to the fragment host.
        intent.putExtra("title_linear", false);
        ActivityLauncher.startWithIntent(context, TkMainFragment.class, intent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
