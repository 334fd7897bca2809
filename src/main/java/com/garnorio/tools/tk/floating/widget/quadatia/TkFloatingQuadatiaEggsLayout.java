/*
 * Eggs tab page. Each time it is made visible it reports a statistic event, and on its first
 * show() it asks its presenter to reload. The presenter is created in the constructor and bound to
 * this view in onFinishInflate. showEggs builds an AspectJ join point from a static part prepared
 * in the static initializer. It caches the StatisticMethod annotation read by reflection and
 * passes both to StatisticAspect.aroundStatistic.
 */
package com.garnorio.tools.tk.floating.widget.quadatia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalbera.lib.annotation.StatisticMethod;
import app.aspect.StatisticAspect;
import app.tk.floating.quadatia.invoke.QuadatiaEggsInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import gameplugin.floating.ui.FloatingViewControl;
import tk.velrovan.encyclopedia.presenter.TkFloatingEggsPresenter;

public class TkFloatingQuadatiaEggsLayout extends LinearLayout implements FloatingViewControl {

    private TkFloatingEggsPresenter presenter;
    private boolean dataRequested;

    public TkFloatingQuadatiaEggsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.presenter = new TkFloatingEggsPresenter();
    }

    @Override
    public void show() {
        // The data loads only once per view instance.
        if (dataRequested) {
            return;
        }
        // The flag is set before reload and never reset. A later show() from switching back to
        // this tab therefore returns early, even if reload threw.
        dataRequested = true;
        presenter.reload();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        presenter.bindView(this);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only VISIBLE triggers the event, not GONE or INVISIBLE. Each switch back to this tab is
        // counted again.
        if (visibility == VISIBLE) {
            showEggs();
        }
    }

    // Runs through the StatisticMethod aspect, which records the event
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗物品百科（彩蛋）")
    private void showEggs() {
        try {
            JoinPoint joinPoint = Factory.makeJP(showEggsStaticPart, this, this);
            ProceedingJoinPoint proceedingJoinPoint = new QuadatiaEggsInvoker(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = showEggsAnnotation;
            // Reflection runs only while the static cache is empty. Concurrent first calls would
            // each read the same annotation, so the cached value is the same.
            if (annotation == null) {
                annotation = TkFloatingQuadatiaEggsLayout.class.getDeclaredMethod("showEggs").getAnnotation(StatisticMethod.class);
                showEggsAnnotation = annotation;
            }
            StatisticAspect.aspectOf().aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // Checked throwables, such as NoSuchMethodException from getDeclaredMethod, leave this
            // method unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The body of showEggs, run through QuadatiaEggsInvoker once the statistic aspect has recorded the event.
     */
    public static final void onShowEggs(TkFloatingQuadatiaEggsLayout layout, JoinPoint joinPoint) {
    }

    private static JoinPoint.StaticPart showEggsStaticPart;

    private static Annotation showEggsAnnotation;

    static {
        Factory factory = new Factory("TkFloatingQuadatiaEggsLayout.java", TkFloatingQuadatiaEggsLayout.class);
        // Describes showEggs to the join point as a no-argument method returning void, declared in
        // this class.
        showEggsStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showEggs",
                "com.garnorio.tools.tk.floating.widget.quadatia.TkFloatingQuadatiaEggsLayout", "", "", "", "void"), 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
