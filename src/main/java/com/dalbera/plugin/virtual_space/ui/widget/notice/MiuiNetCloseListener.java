/*
 * Click listener for the close view of MiuiNetNoticeLayout. A tap is wrapped in a join point and a
 * MiuiNetNoticeAInvoker closure and passed to TaskExecutor. onCloseClicked takes the listener,
 * view and join point in the closure's order, stores the dismissal and hides the notice.
 */
package com.dalbera.plugin.virtual_space.ui.widget.notice;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import app.aspect.TaskExecutor;
import app.virtual.ui.notice.MiuiNetNoticeAInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Close handler for MiuiNetNoticeLayout, routed through TaskExecutor's aroundOnClick.
 */
public class MiuiNetCloseListener implements View.OnClickListener {

    /**
     * Static description of the intercepted onClick(View), shared by every click on this listener.
     */
    private static final JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("MiuiNetNoticeLayout.java", MiuiNetCloseListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.widget.notice.MiuiNetNoticeLayout$1", "android.view.View", "v", "", "void"), 47);
    }

    public MiuiNetCloseListener(MiuiNetNoticeLayout layout) {
        this.layout = layout;
    }

    public final MiuiNetNoticeLayout layout;

    @Override
    public void onClick(View view) {
        try {
            // A new join point for each click, with this listener as this and target and the
            // clicked view as the argument.
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, view);
            TaskExecutor.aspectOf().aroundOnClick(new MiuiNetNoticeAInvoker(new Object[]{this, view, joinPoint1}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever aroundOnClick throws without wrapping it, since onClick cannot
            // declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    public static final void onCloseClicked(MiuiNetCloseListener closeListener, View view, JoinPoint joinPoint) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(closeListener.layout.getContext());
        // The key must match netShowKey in MiuiNetNoticeLayout. With 0 stored, isNetShown is false
        // and the notice is hidden at every later inflation.
        preferences.edit().putInt("isNetShow", 0).apply();
        closeListener.layout.setVisibility(View.GONE);
    }

    // Rethrows the throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
