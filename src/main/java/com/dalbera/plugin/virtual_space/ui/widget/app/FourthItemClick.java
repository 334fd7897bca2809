/*
 * Routes a tap on a long-click menu entry through an aspect before running its action. The static
 * initializer builds one join-point descriptor per class load. Each onClick wraps this listener,
 * the view and a fresh JoinPoint in a closure and passes it to TaskExecutor's around advice, which
 * leads to handleFourthAction. That action dismisses through the outer VSAppLongClick, then
 * removes the item's app by package name through AppDataManager.
 */
package com.dalbera.plugin.virtual_space.ui.widget.app;

import android.view.View;

import app.install.helper.AppDataManager;
import app.ui.widget.longclick.LongClickTaskM;
import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FourthItemClick implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;
    public final VSAppLongClick outer;

    static {
        initStaticPart();
    }

    public FourthItemClick(VSAppLongClick outer) {
        this.outer = outer;
    }

    private static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("VSAppLongClick.java", FourthItemClick.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.widget.app.VSAppLongClick$9",
                "android.view.View", "v", "", "void"), 223);
    }

    // Click body, invoked through the aspect's around advice
    public static final void handleFourthAction(FourthItemClick click, View v, JoinPoint joinPoint) {
        // Dismissal comes first, so the menu closes even when item data is null and nothing is
        // removed.
        VSAppLongClick.notifyDismiss(click.outer);
        if (VSAppLongClick.getItemData(click.outer) == null) return;
        AppDataManager.getInstance().removeApp(VSAppLongClick.getItemData(click.outer).packageName, true, true);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, view, joinPoint};
            executor.aroundOnClick(new LongClickTaskM(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
