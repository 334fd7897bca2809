/*
 * Routes clicks on the about layout's button through an aspect before acting on them. onClick
 * builds a join point from the static part created once in the static initializer. It wraps this
 * listener, the view and that join point in an AboutLayoutClickInvoker and passes it to
 * TaskExecutor's aroundOnClick. The click's own action is in onClickAdvice, which closes the
 * floating window through the layout that created the listener.
 */
package com.garnorio.tools.tk.floating.widget.main;

import android.view.View;

import app.aspect.TaskExecutor;
import app.tk.floating.main.invoke.AboutLayoutClickInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AboutClickListener implements View.OnClickListener {

    public final TkFloatingAboutLayout aboutLayout;

    public AboutClickListener(TkFloatingAboutLayout aboutLayout) {
        this.aboutLayout = aboutLayout;
    }

    public static final void onClickAdvice(AboutClickListener listener, View v, JoinPoint joinPoint) {
        listener.aboutLayout.closeFloating();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            TaskExecutor.aspectOf().aroundOnClick(new AboutLayoutClickInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        Factory factory = new Factory("TkFloatingAboutLayout.java", AboutClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.garnorio.tools.tk.floating.widget.main.AboutClickListener", "android.view.View", "v", "", "void"), 0);
    }

    /**
     * Casts to the caller-inferred T so any Throwable, checked ones included, propagates unchanged
     * and unwrapped; the return type only lets callers write "throw rethrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
