/*
 * Handles the search button on the archive search page by routing the click through TaskExecutor's
 * around-click advice before reloading. The static block builds the one shared join-point
 * descriptor. Each click packs the listener, the view and a new join point into a
 * SearchClickInvoker; when that runs, it calls invokeOnClick, which calls the fragment's
 * refreshData.
 */
package app.archive.tk.fragment.archive;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchClickListener implements View.OnClickListener
{

    public final ArchiveSearchFragment fragment;

    public SearchClickListener(ArchiveSearchFragment fragment)
    {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart clickJoinPoint ;

    @Override
    public void onClick(View v)
    {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The array order must match SearchClickInvoker.run; the aspect decides whether the
            // closure runs.
            ProceedingJoinPoint proceedingJoinPoint = new SearchClickInvoker(args).linkClosureAndJoinPoint(69648);
            executor.aroundOnClick(proceedingJoinPoint);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Passes any Throwable out of onClick unchanged, without checked-exception wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TkArchiveSearchFragment.java", SearchClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.fragment.archive.TkArchiveSearchFragment$4", "android.view.View", "v", "", "void"), 88);
    }

    public static final void invokeOnClick(SearchClickListener listener, View v, JoinPoint joinPoint)
    {
        // refreshData clears the list when the input is empty, and otherwise hides the keyboard
        // and reloads.
        listener.fragment.refreshData();
    }

}
