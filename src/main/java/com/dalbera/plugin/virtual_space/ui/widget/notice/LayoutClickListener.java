/*
 * Click listener for the whole body of PackageInfoNoticeLayout. Each tap goes to TaskExecutor as a
 * PackageInfoNoticeAInvoker closure carrying this listener, the view and a join point.
 * onLayoutClicked marks the layout as waiting for a resume and then opens a permission settings
 * screen through RomProperties.
 */
package com.dalbera.plugin.virtual_space.ui.widget.notice;

import android.view.View;

import app.aspect.TaskExecutor;
import app.util.RomProperties;
import app.virtual.ui.notice.PackageInfoNoticeAInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handler for taps on the whole PackageInfoNoticeLayout, wrapped by TaskExecutor's aroundOnClick.
 */
public class LayoutClickListener implements View.OnClickListener {

    /**
     * Static description of the intercepted onClick(View), created once when the class loads.
     */
    private static final JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("PackageInfoNoticeLayout.java", LayoutClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.widget.notice.PackageInfoNoticeLayout$1", "android.view.View", "v", "", "void"), 34);
    }

    public LayoutClickListener(PackageInfoNoticeLayout layout) {
        this.layout = layout;
    }

    public final PackageInfoNoticeLayout layout;

    @Override
    public void onClick(View view) {
        try {
            // A new join point for each tap, with this listener as this and target and the view as
            // its argument.
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, view);
            TaskExecutor.aspectOf().aroundOnClick(new PackageInfoNoticeAInvoker(new Object[]{this, view, joinPoint1}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown through aroundOnClick, checked or not, leaves onClick unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public static final void onLayoutClicked(LayoutClickListener clickListener, View view, JoinPoint joinPoint) {
        // The flag is set before the settings screen opens, so that a later resumeIfPending call
        // on the layout runs its listener exactly once.
        PackageInfoNoticeLayout.setResumePending(clickListener.layout, true);
        RomProperties.getInstance().openHuaweiPermissionSettings(clickListener.layout.getContext());
    }

    // Rethrows the throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
