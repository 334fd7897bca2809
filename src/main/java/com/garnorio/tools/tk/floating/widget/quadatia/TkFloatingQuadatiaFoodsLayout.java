/*
 * Foods tab page. Each time it becomes visible it reports a statistic event, and its first show()
 * triggers one presenter reload. search passes keywords straight to the same presenter, which is
 * bound to this view after inflation. showFoods wraps a reporting call in an AspectJ join point
 * built from a static part set up at class load. The StatisticMethod annotation is fetched
 * reflectively once and kept in a static field, and both are handed to
 * StatisticAspect.aroundStatistic.
 */
package com.garnorio.tools.tk.floating.widget.quadatia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalbera.lib.annotation.StatisticMethod;
import app.aspect.StatisticAspect;
import app.tk.floating.quadatia.invoke.QuadatiaFoodsInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import gameplugin.floating.ui.FloatingViewControl;
import tk.velrovan.encyclopedia.presenter.TkFloatingFoodsPresenter;

public class TkFloatingQuadatiaFoodsLayout extends LinearLayout implements FloatingViewControl {

    private TkFloatingFoodsPresenter presenter;
    private boolean released;

    public TkFloatingQuadatiaFoodsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.presenter = new TkFloatingFoodsPresenter();
    }

    @Override
    public void show() {
        if (released) {
            return;
        }
        // Despite its name, released marks that the one reload has been requested. It is set
        // first, so repeated show() calls, including after a failed reload, return early.
        released = true;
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
        // GONE and INVISIBLE are ignored. Every return to this tab reports the event again.
        if (visibility == VISIBLE) {
            showFoods();
        }
    }

    public void search(String keyword) {
        // Reached from the content layout only while this page is shown; an empty keyword is
        // passed through unchanged.
        presenter.search(keyword);
    }

    // Runs through the StatisticMethod aspect, which records the event
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗物品百科（食谱）")
    private void showFoods() {
        try {
            JoinPoint joinPoint = Factory.makeJP(showFoodsStaticPart, this, this);
            ProceedingJoinPoint proceedingJoinPoint = new QuadatiaFoodsInvoker(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = showFoodsAnnotation;
            // The lookup happens on the first call; later calls reuse the cached annotation.
            if (annotation == null) {
                annotation = TkFloatingQuadatiaFoodsLayout.class.getDeclaredMethod("showFoods").getAnnotation(StatisticMethod.class);
                showFoodsAnnotation = annotation;
            }
            StatisticAspect.aspectOf().aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the join point setup or the aspect propagates unwrapped, checked
            // ones included.
            throw rethrow(throwable);
        }
    }

    /**
     * The body of showFoods, run through QuadatiaFoodsInvoker once the statistic aspect has recorded the event.
     */
    public static final void onShowFoods(TkFloatingQuadatiaFoodsLayout layout, JoinPoint joinPoint) {
    }

    private static JoinPoint.StaticPart showFoodsStaticPart;

    private static Annotation showFoodsAnnotation;

    static {
        Factory factory = new Factory("TkFloatingQuadatiaFoodsLayout.java", TkFloatingQuadatiaFoodsLayout.class);
        // Signature for showFoods: declared in this class, no parameters, void return.
        showFoodsStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showFoods",
                "com.garnorio.tools.tk.floating.widget.quadatia.TkFloatingQuadatiaFoodsLayout", "", "", "", "void"), 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast does nothing at runtime, so the throwable keeps its type. The declared
        // return type exists so the call site can use throw.
        throw (T) thrown;
    }
}
