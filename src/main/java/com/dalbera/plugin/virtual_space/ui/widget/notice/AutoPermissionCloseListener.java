/*
 * Click listener for the close view of AutoPermissionNoticeLayout. onClick builds a join point for
 * the click. It then hands TaskExecutor a closure made by AutoPermissionNoticeAInvoker that
 * carries this listener, the view and that join point. onCloseClicked takes the same three values
 * in that order and records the dismissal.
 */
package com.dalbera.plugin.virtual_space.ui.widget.notice;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import app.aspect.TaskExecutor;
import app.virtual.ui.notice.AutoPermissionNoticeAInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Close handler for AutoPermissionNoticeLayout. The click passes through TaskExecutor's
 * aroundOnClick before onCloseClicked runs.
 */
public class AutoPermissionCloseListener implements View.OnClickListener {

    /**
     * Static description of the intercepted onClick(View) method. It is built once when the class
     * loads and shared by every click.
     */
    private static final JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("AutoPermissionNoticeLayout.java", AutoPermissionCloseListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.widget.notice.AutoPermissionNoticeLayout$1", "android.view.View", "v", "", "void"), 39);
    }

    public AutoPermissionCloseListener(AutoPermissionNoticeLayout layout) {
        this.layout = layout;
    }

    public final AutoPermissionNoticeLayout layout;

    @Override
    public void onClick(View view) {
        try {
            // A new join point for each click, with this listener as both this and target and the
            // clicked view as the only argument.
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, view);
            TaskExecutor.aspectOf().aroundOnClick(new AutoPermissionNoticeAInvoker(new Object[]{this, view, joinPoint1}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so anything thrown through aroundOnClick
            // is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public static final void onCloseClicked(AutoPermissionCloseListener closeListener, View view, JoinPoint joinPoint) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(closeListener.layout.getContext());
        // Writing 0 makes isAutoShown false in AutoPermissionNoticeLayout, so the notice stays
        // hidden on later inflations. apply updates the in-memory value at once and writes to disk
        // in the background.
        preferences.edit().putInt("isAutoShow", 0).apply();
        // Hides the notice right away, without waiting for the next inflation.
        closeListener.layout.setVisibility(View.GONE);
    }

    // Rethrows the throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
