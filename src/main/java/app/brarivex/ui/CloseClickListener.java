/*
 * Listener for the web page's close button that routes each click through TaskExecutor's
 * around-click advice. The handler body is the static handleClose, which is reached through
 * BrariVexClickInvoker. The static join-point part is built once at class load, and a fresh join
 * point is built per click.
 */
package app.brarivex.ui;

import android.view.View;

import app.aspect.TaskExecutor;
import app.util.Logger2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CloseClickListener implements View.OnClickListener {

    static {
        // Static initializers run in textual order, and joinPoint is declared below without an
        // initializer, so the value set here is kept.
        initJoinPoint();
    }
    private final BrariVexWebViewFragment fragment;
    public CloseClickListener(BrariVexWebViewFragment fragment) {
        this.fragment = fragment;
    }
    private static JoinPoint.StaticPart joinPoint;

    private static void initJoinPoint(){
        Factory factory = new Factory("BrariVexWebViewFragment.java", CloseClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.brarivex.BrariVexWebViewFragment$1",
                        "android.view.View", "v", "", "void"), 40);
    }

    public static final void handleClose(CloseClickListener listener, View v, JoinPoint joinPoint) {
        Logger2.debugWithTag("debug", "关闭互动广告");
        listener.fragment.isLazyLoad();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(CloseClickListener.joinPoint, this, this, v);
            // The advice receives the closure; handleClose runs only when that closure's run is
            // invoked.
            TaskExecutor.aspectOf().aroundOnClick(new BrariVexClickInvoker(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // 重新抛出原异常，不包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it cannot fail and the original throwable propagates
        // unchanged, checked or not.
        throw (T) thrown;
    }
}
