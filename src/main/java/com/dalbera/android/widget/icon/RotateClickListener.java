/*
 * Wraps the click listener set on an ArrowIconView. onClick passes this wrapper, the view and a
 * JoinPoint to TaskExecutor.aroundOnClick through an ArrowIconClickCall. dispatchClick takes those
 * same values and starts the arrow's rotation with the wrapped listener.
 */
package com.dalbera.android.widget.icon;

import android.view.View;

import app.aop.icon.ArrowIconClickCall;
import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RotateClickListener implements View.OnClickListener {

   public final ArrowIconView iconView;
   public final View.OnClickListener listener;

    public RotateClickListener(ArrowIconView arrowIconView, View.OnClickListener onClickListener) {
        this.iconView = arrowIconView;
        this.listener = onClickListener;
    }

    /**
     * Does not call the wrapped listener directly; animateRotation hands it to a
     * RotateEndListener, which delivers it after the rotation.
     */
    public static final void dispatchClick(RotateClickListener clickListener, View view, JoinPoint joinPoint) {
        clickListener.iconView.animateRotation(clickListener.listener);
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        //创建实体类切点对象 这样子才知道是哪个类的哪个方法
        Factory factory = new Factory("ArrowIconView.java",RotateClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.widget.icon.ArrowIconView$1", "android.view.View", "v", "", "void"), 35);
    }


    @Override
    public void onClick(View v) {
        try {
            // This wrapper serves as both this and target, and the view is the single argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor.getInstance().aroundOnClick(new ArrowIconClickCall(new java.lang.Object[]{this, v, clickJoinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any Throwable from the advice without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged; the return type only lets
        // onClick write throw rethrow(...).
        throw (T) thrown;
    }
}
