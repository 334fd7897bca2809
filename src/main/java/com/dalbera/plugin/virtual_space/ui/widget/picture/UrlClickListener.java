/*
 * Passes taps on the item layout's delete button to the layout's ScreenshotListener as
 * onUrlChanged, along with the layout's current image path. onClick wraps the tap in an AspectJ
 * join point and gives it, with the listener and the view, to the around advice of TaskExecutor.
 */
package com.dalbera.plugin.virtual_space.ui.widget.picture;

import android.view.View;

import app.aspect.TaskExecutor;
import app.virtual.ui.picture.ResourceScreenshotItemAInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Clicks are routed through the TaskExecutor aspect, which invokes onClickBody.
public class UrlClickListener implements View.OnClickListener {

    /**
     * Set by the static initializer before any instance exists, so onClick has a non-null static
     * part as long as class initialization succeeded.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    public final ResourceScreenshotItemLayout layout;

    static {
        initStaticParts();
    }

    public UrlClickListener(ResourceScreenshotItemLayout layout) {
        this.layout = layout;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ResourceScreenshotItemLayout.java", UrlClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.dalbera.plugin.virtual_space.ui.widget.picture.ResourceScreenshotItemLayout$1",
                        "android.view.View", "v", "", "void"), 45);
    }

    public static final void onClickBody(UrlClickListener listener, View v, JoinPoint joinPoint) {
        if (ResourceScreenshotItemLayout.getActionListener(listener.layout) != null) {
            // The path is read when the tap happens, so it is whatever showImage last set, which
            // may be null or empty.
            ResourceScreenshotItemLayout.getActionListener(listener.layout).onUrlChanged(ResourceScreenshotItemLayout.getImagePath(listener.layout));
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // This listener is both the executing object and the target; the clicked view is the
            // single argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            TaskExecutor aspect = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundOnClick(new ResourceScreenshotItemAInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws whatever Throwable the aspect call raised, checked or not, without wrapping it; the
     * declared return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
