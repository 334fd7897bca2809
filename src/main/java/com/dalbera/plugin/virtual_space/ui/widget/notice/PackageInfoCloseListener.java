/*
 * Click listener for the close view of PackageInfoNoticeLayout. A tap is wrapped in a join point
 * and a PackageInfoNoticeBInvoker closure and passed to TaskExecutor. onCloseClicked takes the
 * listener, view and join point in the closure's order, stores the dismissal and hides the layout.
 */
package com.dalbera.plugin.virtual_space.ui.widget.notice;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import app.aspect.TaskExecutor;
import app.virtual.ui.notice.PackageInfoNoticeBInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Close handler for PackageInfoNoticeLayout, routed through TaskExecutor's aroundOnClick.
 */
public class PackageInfoCloseListener implements View.OnClickListener {

    /**
     * Static description of the intercepted onClick(View), shared by all clicks.
     */
    private static final JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("PackageInfoNoticeLayout.java", PackageInfoCloseListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.widget.notice.PackageInfoNoticeLayout$2", "android.view.View", "v", "", "void"), 44);
    }

    public PackageInfoCloseListener(PackageInfoNoticeLayout layout) {
        this.layout = layout;
    }

    public final PackageInfoNoticeLayout layout;

    @Override
    public void onClick(View view) {
        try {
            // A new join point for each click, with this listener as this and target and the view
            // as its argument.
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, view);
            TaskExecutor.aspectOf().aroundOnClick(new PackageInfoNoticeBInvoker(new Object[]{this, view, joinPoint1}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from aroundOnClick pass through unchanged, because onClick cannot declare
            // checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    public static final void onCloseClicked(PackageInfoCloseListener closeListener, View view, JoinPoint joinPoint) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(closeListener.layout.getContext());
        // Stores 0 under the key PackageInfoNoticeLayout reads. That layout hides itself at
        // inflation only when this value is not 1 and the RomProperties check is also false, so on
        // devices that pass that check it shows again.
        preferences.edit().putInt("isShow", 0).apply();
        closeListener.layout.setVisibility(View.GONE);
    }

    // Rethrows the throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
