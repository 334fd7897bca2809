/*
 * Connects a click on a menu action view to the owning ActionBasicLayout's menuItemClickListener,
 * passing the MenuItem it was built with. onClick builds a JoinPoint from the static part created
 * once in the static initializer and hands it to handleClickAdvice. handleClickAdvice asks
 * TaskExecutor whether the click is allowed and, if so, calls invokeMenuClick. The layout's
 * listener is looked up at click time. If no listener is set, the resulting exception is caught
 * and printed.
 */
package com.dalbera.lib.widget.actionbar;

import android.view.MenuItem;
import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MenuItemClickListener implements View.OnClickListener {

    public final ActionBasicLayout layout;
    public final MenuItem menuItem;

    public MenuItemClickListener(ActionBasicLayout layout, MenuItem menuItem) {
        this.layout = layout;
        this.menuItem = menuItem;
    }

    private static final void invokeMenuClick(MenuItemClickListener listener, View v,
                                              JoinPoint joinPoint) {
        listener.layout.menuItemClickListener.onMenuItemClick(listener.menuItem);
    }

    /**
     * Built once per class by initJoinPoints and shared by every instance; onClick wraps it with
     * the target and the clicked view for each click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory
            = new Factory("ActionBasicLayout.java",
            MenuItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1",
                "onClick",
                "com.dalbera.lib.widget.actionbar.ActionBasicLayout$1",
                "android.view.View",
                "v",
                "",
                "void"),
            160);
    }

    private static final void handleClickAdvice(MenuItemClickListener listener, View v, JoinPoint joinPoint,
                                                TaskExecutor aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // The menu listener runs only when TaskExecutor.isClickAllowed returns true for this join
        // point's getSignature() string. Otherwise the click is dropped.
        if (TaskExecutor.isClickAllowed(proceedingJoinPoint.getSignature().toString())) {
            try {
                org.aspectj.lang.ProceedingJoinPoint pj = (org.aspectj.lang.ProceedingJoinPoint) proceedingJoinPoint;
                invokeMenuClick(listener, v, pj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        handleClickAdvice(this, v,joinPoint,
            TaskExecutor.getInstance(), (org.aspectj.lang.ProceedingJoinPoint)joinPoint);
    }
}
