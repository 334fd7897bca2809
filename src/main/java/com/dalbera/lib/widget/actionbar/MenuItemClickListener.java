package com.dalbera.lib.widget.actionbar;

import android.view.MenuItem;
import android.view.View;

import app.aspect.TaskExecutor;

import n1.a.b.c;
import n1.a.c.c.e;

public class MenuItemClickListener implements View.OnClickListener {

    public final ActionBasicLayout layout;
    public final MenuItem menuItem;

    public MenuItemClickListener(ActionBasicLayout layout, MenuItem menuItem) {
        this.layout = layout;
        this.menuItem = menuItem;
    }

    /**
     * A null layout listener throws here; handleClickAdvice catches that and only prints it.
     */
    private static final void invokeMenuClick(MenuItemClickListener listener, View v,
                                              c joinPoint) {
        listener.layout.menuItemClickListener.onMenuItemClick(listener.menuItem);
    }

    private static c.b clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        e factory
            = new e("ActionBasicLayout.java",
            MenuItemClickListener.class);
        clickJoinPoint = factory.H("method-execution",
            factory.E("1",
                "onClick",
                "com.dalbera.lib.widget.actionbar.ActionBasicLayout$1",
                "android.view.View",
                "v",
                "",
                "void"),
            160);
    }

    private static final void handleClickAdvice(MenuItemClickListener listener, View v, c joinPoint,
                                                TaskExecutor aspect, n1.a.b.e proceedingJoinPoint) {
        // The menu listener runs only when TaskExecutor.isClickAllowed returns true for this join
        // point's c() string. Otherwise the click is dropped.
        if (TaskExecutor.isClickAllowed(proceedingJoinPoint.c().toString())) {
            try {
                n1.a.b.e pj = (n1.a.b.e) proceedingJoinPoint;
                invokeMenuClick(listener, v, pj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The join point is built on each click and passed to the advice together with the
        // TaskExecutor instance.
        c joinPoint = e.w(clickJoinPoint, this, this, v);
        handleClickAdvice(this, v,joinPoint,
            TaskExecutor.getInstance(), (n1.a.b.e)joinPoint);
    }
}
