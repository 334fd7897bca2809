/*
 * Goods tab page and the default page of the panel. Whenever it is set VISIBLE it records a
 * statistic event through StatisticAspect. Its first show() asks the goods presenter to reload,
 * and search hands keywords to that presenter. The presenter is constructed with the view and
 * bound in onFinishInflate. showGoods creates a join point from a static part made in the static
 * initializer, caches the StatisticMethod annotation found by reflection, and calls
 * aroundStatistic with them.
 */
package com.garnorio.tools.tk.floating.widget.quadatia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalbera.lib.annotation.StatisticMethod;
import app.aspect.StatisticAspect;
import app.tk.floating.quadatia.invoke.QuadatiaGoodsInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import gameplugin.floating.ui.FloatingViewControl;
import tk.velrovan.encyclopedia.presenter.TkFloatingGoodsPresenter;

public class TkFloatingQuadatiaGoodsLayout extends LinearLayout implements FloatingViewControl {

    private TkFloatingGoodsPresenter presenter;
    private boolean released;

    public TkFloatingQuadatiaGoodsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.presenter = new TkFloatingGoodsPresenter();
    }

    @Override
    public void show() {
        if (released) {
            return;
        }
        // Set before reload so that only the first show() on this instance loads data. A failure
        // in reload does not allow a retry.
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
        // Only VISIBLE counts; hiding the page sends no event, and each re-show sends another.
        if (visibility == VISIBLE) {
            showGoods();
        }
    }

    public void search(String keyword) {
        // Called by the content layout when this page is shown; keywords, empty ones included, go
        // to the presenter as given.
        presenter.search(keyword);
    }

    // Runs through the StatisticMethod aspect, which records the event
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗物品百科（物品）")
    private void showGoods() {
        try {
            JoinPoint joinPoint = Factory.makeJP(showGoodsStaticPart, this, this);
            ProceedingJoinPoint proceedingJoinPoint = new QuadatiaGoodsInvoker(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = showGoodsAnnotation;
            // First call reads the annotation reflectively and stores it; subsequent calls skip
            // reflection.
            if (annotation == null) {
                annotation = TkFloatingQuadatiaGoodsLayout.class.getDeclaredMethod("showGoods").getAnnotation(StatisticMethod.class);
                showGoodsAnnotation = annotation;
            }
            StatisticAspect.aspectOf().aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // Propagates the throwable unwrapped, whether checked or not, so callers see the
            // original type.
            throw rethrow(throwable);
        }
    }

    /**
     * The body of showGoods, run through QuadatiaGoodsInvoker once the statistic aspect has recorded the event.
     */
    public static final void onShowGoods(TkFloatingQuadatiaGoodsLayout layout, JoinPoint joinPoint) {
    }

    private static JoinPoint.StaticPart showGoodsStaticPart;

    private static Annotation showGoodsAnnotation;

    static {
        Factory factory = new Factory("TkFloatingQuadatiaGoodsLayout.java", TkFloatingQuadatiaGoodsLayout.class);
        // Join point signature for showGoods: owned by this class, no arguments, returns void.
        showGoodsStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showGoods",
                "com.garnorio.tools.tk.floating.widget.quadatia.TkFloatingQuadatiaGoodsLayout", "", "", "", "void"), 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the throwable is rethrown as is. Returning RuntimeException only lets
        // the caller write throw rethrow(...).
        throw (T) thrown;
    }
}
