/*
 * Map tab of the floating tool, driven by a TkFloatingMapPresenter. The presenter is bound to this
 * view when inflation finishes, reloads on the first show only and is destroyed with the view.
 * Each time the visibility is set to VISIBLE, showMap runs. showMap sends a join point and the
 * StatisticMethod annotation through StatisticAspect, and its advice body is empty, so the call
 * only records the view event.
 */
package com.garnorio.tools.tk.floating.widget.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.callback4.Destroyable;
import gameplugin.floating.ui.FloatingViewControl;
import app.tk.floating.presenter.map.TkFloatingMapPresenter;
import com.dalbera.lib.annotation.StatisticMethod;
import app.aspect.StatisticAspect;
import app.tk.floating.main.invoke.MapLayoutInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

/**
 * 类说明：工具-地图
 */
public class TkFloatingMapLayout extends LinearLayout implements FloatingViewControl, Destroyable {

    /**
     * Keeps the presenter reload to the first show; later show calls return at once.
     */
    private boolean loaded = false;
    /**
     * Created at field initialisation, so it already exists when onFinishInflate binds it.
     */
    private TkFloatingMapPresenter mapPresenter = new TkFloatingMapPresenter();

    public TkFloatingMapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void show() {
        if (loaded) return;
        loaded = true;
        mapPresenter.reload();
    }

    @Override
    public void onDestroy() {
        if (mapPresenter != null)
            mapPresenter.onDestroy();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mapPresenter.bindView(this);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            showMap();
        }
    }

    @StatisticMethod(eventId = "TocaTool",
            eventValue = "悬浮窗地图（点击查看）")
    private void showMap() {
        try {
            JoinPoint joinPoint = Factory.makeJP(showMapStaticPart, this, this);
            ProceedingJoinPoint proceedingJoinPoint = new MapLayoutInvoker(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            // Reflection runs only on the first call; the annotation is then reused from the
            // static cache.
            Annotation annotation = showMapAnnotation;
            if (annotation == null) {
                annotation = TkFloatingMapLayout.class.getDeclaredMethod("showMap").getAnnotation(StatisticMethod.class);
                showMapAnnotation = annotation;
            }
            StatisticAspect.aspectOf().aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The body of showMap, run through MapLayoutInvoker once the statistic aspect has recorded the event.
     */
    public static final void showMapAdvice(TkFloatingMapLayout layout, JoinPoint joinPoint) {
    }

    /**
     * Built once in the static initializer and shared by every showMap call.
     */
    private static JoinPoint.StaticPart showMapStaticPart;

    private static Annotation showMapAnnotation;

    static {
        Factory factory = new Factory("TkFloatingMapLayout.java", TkFloatingMapLayout.class);
        showMapStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showMap",
                "com.garnorio.tools.tk.floating.widget.main.TkFloatingMapLayout", "", "", "", "void"), 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
