/*
 * Click listener for the close view of AppItemLongClickNoticeLayout. onClick wraps the click in a
 * join point and an AppItemLongClickNoticeAInvoker closure and passes it to TaskExecutor.
 * onCloseClicked takes the listener, view and join point in the same order as that closure's
 * array, stores the dismissal and hides the layout.
 */
package com.dalbera.plugin.virtual_space.ui.widget.notice;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import app.aspect.TaskExecutor;
import app.virtual.ui.notice.AppItemLongClickNoticeAInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the long-click hint's close button. It routes the click through TaskExecutor's
 * aroundOnClick so the aspect can wrap it.
 */
public class CloseListener implements View.OnClickListener {

    /**
     * Static description of the intercepted onClick(View), built once when the class loads and
     * shared by all clicks.
     */
    private static final JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("AppItemLongClickNoticeLayout.java", CloseListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.widget.notice.AppItemLongClickNoticeLayout$1", "android.view.View", "v", "", "void"), 30);
    }

    public CloseListener(AppItemLongClickNoticeLayout layout) {
        this.layout = layout;
    }

    public final AppItemLongClickNoticeLayout layout;

    @Override
    public void onClick(View view) {
        try {
            // A new join point for each click; this listener is both this and target, and the view
            // is its single argument.
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, view);
            TaskExecutor.aspectOf().aroundOnClick(new AppItemLongClickNoticeAInvoker(new Object[]{this, view, joinPoint1}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrown unchanged, because onClick cannot declare the checked exceptions that may
            // come back through aroundOnClick.
            throw sneakyThrow(throwable);
        }
    }

    public static final void onCloseClicked(CloseListener closeListener, View view, JoinPoint joinPoint) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(closeListener.layout.getContext());
        // The key must match the one AppItemLongClickNoticeLayout reads. With 0 stored, that
        // layout stays GONE on later inflations and in updateVisibility.
        preferences.edit().putInt("isLongClickShow", 0).apply();
        closeListener.layout.setVisibility(View.GONE);
    }

    // Rethrows the throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
