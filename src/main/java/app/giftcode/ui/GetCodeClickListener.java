/*
 * Handles the claim button on the gift detail page by sending the click through the TaskExecutor
 * aspect, the same way the copy listener does. onClick wraps listener, view and a fresh join point
 * in a GetCodeClickClosure. When the closure runs, it calls handleClick_aroundBody0, which either
 * runs GetCodeTask at once or starts login with RefreshTask as the callback. fragment and bean are
 * shared with both tasks, which read them only when they run.
 */
package app.giftcode.ui;

import android.view.View;

import com.dalbera.android.bean.giftcode.GiftCodeBean;
import com.dalbera.lib.app.LibApplication;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Claim button listener; onClick sends the body through TaskExecutor instead of calling it
 * directly.
 */
public class GetCodeClickListener implements View.OnClickListener {
    /**
     * Created once in the static initializer; every click builds its join point from it.
     */
    private static JoinPoint.StaticPart staticPart;
    public final GiftCodeDetailFragment fragment;
    public final GiftCodeBean bean;

    static {
        initStaticPart();
    }

    public GetCodeClickListener(GiftCodeDetailFragment fragment, GiftCodeBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    private static void initStaticPart() {
        Factory factory;
        staticPart = (factory = new Factory("GiftCodeDetailFragment.java", GetCodeClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.giftcode.GiftCodeDetailFragment$1",
                "android.view.View", "v", "", "void"), 130);
    }

    /**
     * Real click body: when logged in the code is requested at once, otherwise login is asked and
     * the page then reloads.
     */
    public static final void handleClick_aroundBody0(GetCodeClickListener listener, View v, JoinPoint joinPoint) {
        // Built before the login check but run only when the user is already logged in.
        Runnable receive = new GetCodeTask(listener);
        if (LibApplication.instance.isLoggedIn()) {
            receive.run();
        } else {
            RefreshTask refresh = new RefreshTask(listener);
            // Login is started from the fragment's activity field, read through the static
            // accessor.
            LibApplication.instance.startLoginWithCallback(GiftCodeDetailFragment.getLoginActivity(listener.fragment), refresh);
        }
    }

    @Override
    public void onClick(View v) {
        // the click body runs through the click aspect
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            TaskExecutor aspect = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundOnClick(new GetCodeClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked or not, because the cast to T is erased.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
