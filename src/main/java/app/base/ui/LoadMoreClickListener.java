/*
 * Handles clicks on the list footer by asking the owning fragment to load more, behind a gate in
 * TaskExecutor. A static signature is built once when the class loads, and each click wraps it in
 * a new join point. handleClick asks TaskExecutor.isClickAllowed about that signature's text and
 * calls loadMore only if it is allowed. Any exception is printed instead of thrown.
 */
package app.base.ui;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LoadMoreClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; loadMore is called on it for each allowed click.
     */
    public final RecycleFragment recycleFragment;

    public LoadMoreClickListener(RecycleFragment recycleFragment) {
        this.recycleFragment = recycleFragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, v);
        handleClick(this, v, joinPoint, TaskExecutor.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Woven click advice and join point support
    private static final void loadMoreOnClick(LoadMoreClickListener listener, View v, JoinPoint joinPoint) {
        listener.recycleFragment.loadMore();
    }

    private static final void handleClick(LoadMoreClickListener listener, View v, JoinPoint joinPoint, TaskExecutor taskExecutor, ProceedingJoinPoint proceedingJoinPoint) {
        // The gate key is the static signature's text, so every instance of this listener is
        // checked under the same key.
        if (TaskExecutor.isClickAllowed(proceedingJoinPoint.getSignature().toString())) {
            try {
                LoadMoreClickListener.loadMoreOnClick(listener, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static {
        LoadMoreClickListener.initPointcut();
    }
    /**
     * Has no initializer because static setup runs in text order, and an initializer here would
     * overwrite the value the static block above has just assigned.
     */
    private static JoinPoint.StaticPart onClickSignature;
    private static void initPointcut() {
        Factory factory = new Factory("RecycleFragment.java", LoadMoreClickListener.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.fragment.RecycleFragment$4", "android.view.View", "v", "", "void"), 302);
    }
}
