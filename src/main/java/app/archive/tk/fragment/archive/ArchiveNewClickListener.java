/*
 * Routes taps on the newest-archives page's search bar through the TaskExecutor aspect's
 * around-click advice and then opens the archive search screen. The static block builds one shared
 * join-point descriptor for onClick. Each click packs the listener, the view and a fresh join
 * point into a ClickListenerInvoker; when that invoker runs, it calls invokeOnClick, which
 * launches the search page with the fragment's host activity.
 */
package app.archive.tk.fragment.archive;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ArchiveNewClickListener implements View.OnClickListener
{
    public final ArchiveNewFragment fragment;

    public ArchiveNewClickListener(ArchiveNewFragment fragment)
    {
        this.fragment = fragment;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TkArchiveNewFragment.java", ArchiveNewClickListener.class);
        // The descriptor is created once when the class loads, and every onClick reads it, so the
        // static block must run first. Field declaration order does not matter here because the
        // field has no initializer.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.fragment.archive.TkArchiveNewFragment$2", "android.view.View", "v", "", "void"), 71);
    }

    private static JoinPoint.StaticPart clickJoinPoint ;

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The array order (listener, view, join point) must match the indexes that
            // ClickListenerInvoker.run reads back.
            ProceedingJoinPoint proceedingJoinPoint = new ClickListenerInvoker(args).linkClosureAndJoinPoint(69648);
            executor.aroundOnClick(proceedingJoinPoint);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The cast to an unchecked type parameter lets any Throwable, checked ones included, leave
     * onClick as it is, without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final void invokeOnClick(ArchiveNewClickListener listener, View v, JoinPoint joinPoint)
    {
        // This runs only if the aspect proceeds with the closure. The view and join point
        // arguments are not used.
        ArchiveSearchFragment.showSearchTip(ArchiveNewFragment.getHostActivity(listener.fragment));
    }

}
