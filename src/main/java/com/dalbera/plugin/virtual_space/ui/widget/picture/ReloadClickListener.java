/*
 * Passes taps on the item layout's add button to the layout's ScreenshotListener as onReload. Its
 * only difference from the icon and delete handlers in this package is which invoker class it uses
 * and which callback it calls. The aspect's around advice, not onClick, decides when that callback
 * runs.
 */
package com.dalbera.plugin.virtual_space.ui.widget.picture;

import android.view.View;

import app.aspect.TaskExecutor;
import app.virtual.ui.picture.ResourceScreenshotItemBInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Clicks are routed through the TaskExecutor aspect, which invokes onClickBody.
public class ReloadClickListener implements View.OnClickListener {

    /**
     * Built once when the class loads and reused for each tap; only the join point for each call
     * is new.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    public final ResourceScreenshotItemLayout layout;

    static {
        initStaticParts();
    }

    public ReloadClickListener(ResourceScreenshotItemLayout layout) {
        this.layout = layout;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ResourceScreenshotItemLayout.java", ReloadClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.dalbera.plugin.virtual_space.ui.widget.picture.ResourceScreenshotItemLayout$2",
                        "android.view.View", "v", "", "void"), 53);
    }

    /**
     * The throws clause lets the body pass NoSuchMethodException up to its caller; onClick then
     * rethrows anything that reaches it unchecked.
     */
    public static final void onClickBody(ReloadClickListener listener, View v, JoinPoint joinPoint) throws NoSuchMethodException {
        // With no listener set, the tap is ignored. onReload takes no arguments, so the layout's
        // path is not read here.
        if (ResourceScreenshotItemLayout.getActionListener(listener.layout) != null) {
            ResourceScreenshotItemLayout.getActionListener(listener.layout).onReload();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Records this listener as the executing object and the target, and the tapped view as
            // the argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            TaskExecutor aspect = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundOnClick(new ResourceScreenshotItemBInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the caught Throwable as it is; because of generic erasure the cast does nothing at
     * runtime, and the checked type still gets past onClick's signature.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
