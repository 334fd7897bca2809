/*
 * Click listener for the text of AutoPermissionNoticeLayout. Each tap is wrapped in a join point
 * and an AutoPermissionNoticeBInvoker closure and passed to TaskExecutor. onOpenAppClicked opens
 * the auto-start permission settings through AppSettings for a fixed package name.
 */
package com.dalbera.plugin.virtual_space.ui.widget.notice;

import android.view.View;

import app.aspect.TaskExecutor;
import app.permission2.AppSettings;
import app.virtual.ui.notice.AutoPermissionNoticeBInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handler for tapping the auto-permission notice text. It is wrapped by TaskExecutor's aroundOnClick
 * like the close listeners.
 */
public class OpenAppListener implements View.OnClickListener {

    /**
     * Static description of the intercepted onClick(View), created once when the class loads.
     */
    private static final JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("AutoPermissionNoticeLayout.java", OpenAppListener.class);
        // The signature names AutoPermissionNoticeLayout$2, not the close listener's $1, so each
        // of the two listeners on that layout has its own description.
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.widget.notice.AutoPermissionNoticeLayout$2", "android.view.View", "v", "", "void"), 47);
    }

    public OpenAppListener(AutoPermissionNoticeLayout layout) {
        this.layout = layout;
    }

    public final AutoPermissionNoticeLayout layout;

    @Override
    public void onClick(View view) {
        try {
            // A new join point for each tap, with this listener as this and target and the view as
            // its argument.
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, view);
            TaskExecutor.aspectOf().aroundOnClick(new AutoPermissionNoticeBInvoker(new Object[]{this, view, joinPoint1}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever comes back through aroundOnClick unchanged, checked exceptions
            // included.
            throw sneakyThrow(throwable);
        }
    }

    public static final void onOpenAppClicked(OpenAppListener openAppListener, View view, JoinPoint joinPoint) {
        String pkgName = "net.pro.playmods";
        // The package name is fixed in code; only the context comes from the layout.
        AppSettings.openAutoPermissionSettings(openAppListener.layout.getContext(), pkgName);
    }

    // Rethrows the throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
