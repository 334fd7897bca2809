/*
 * Passes taps on the item layout's icon view to the layout's ScreenshotListener as
 * onScreenshotAdded, with the layout as the argument. onClick does not call the listener itself:
 * it builds an AspectJ join point for the tap and gives it, with the listener and the view, to the
 * around advice of the TaskExecutor aspect.
 */
package com.dalbera.plugin.virtual_space.ui.widget.picture;

import android.view.View;

import app.aspect.TaskExecutor;
import app.virtual.ui.picture.ResourceScreenshotItemCInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Clicks are routed through the TaskExecutor aspect, which invokes onClickBody.
public class AddClickListener implements View.OnClickListener {

    /**
     * Every instance shares this; the static initializer builds it once, so each click only has to
     * create the join point for that call.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    public final ResourceScreenshotItemLayout layout;

    static {
        initStaticParts();
    }

    public AddClickListener(ResourceScreenshotItemLayout layout) {
        this.layout = layout;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ResourceScreenshotItemLayout.java", AddClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.dalbera.plugin.virtual_space.ui.widget.picture.ResourceScreenshotItemLayout$3",
                        "android.view.View", "v", "", "void"), 61);
    }

    public static final void onClickBody(AddClickListener listener, View v, JoinPoint joinPoint) {
        // The listener is null until setOnResourceScreenshotAction sets one, and a null listener
        // makes the tap do nothing. The getter is read again for the call rather than kept in a
        // local.
        if (ResourceScreenshotItemLayout.getActionListener(listener.layout) != null) {
            ResourceScreenshotItemLayout.getActionListener(listener.layout).onScreenshotAdded(listener.layout);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The listener is both the executing object and the target, and the clicked view is
            // the only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            TaskExecutor aspect = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundOnClick(new ResourceScreenshotItemCInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lets any Throwable from the aspect call leave onClick, which cannot declare checked
     * exceptions; the cast to T is erased, so the exception is rethrown as it was.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
