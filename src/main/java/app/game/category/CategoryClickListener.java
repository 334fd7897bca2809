/*
 * Handles a click on a category entry by routing it through AspectJ around advice instead of
 * running the body directly. onClick builds a join point from the static part prepared at class
 * load. It wraps the listener, view and join point in a ClickInvocation and passes it to
 * TaskExecutor.aroundOnClick. When the advice proceeds, the closure calls handleClick, which opens
 * the category pager for the stored bean.
 */
package app.game.category;

import android.view.View;

import com.dalbera.lib.bean.game.GameCategoryNewItemBean;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class CategoryClickListener implements View.OnClickListener {

    public final GameCategoryInfoFragment fragment;

    public final GameCategoryNewItemBean bean;

    public CategoryClickListener(GameCategoryInfoFragment fragment, GameCategoryNewItemBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    static {
        initJoinPoint();
    }

    /**
     * Runs once from the static initializer, so pointcut is set before any onClick builds a join
     * point from it.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("GameCategoryInfoFragment.java", CategoryClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.category.GameCategoryInfoFragment$1", "android.view.View", "v", "", "void"), 103);
    }

    /**
     * Does the click's real work: converts the bean to an ad bean and starts the pager in the
     * fragment's activity; v and joinPoint are received but not read.
     */
    public static final void handleClick(CategoryClickListener listener, View v, JoinPoint joinPoint) {
        GameCategoryPagerFragment.startCategoryPager(GameCategoryInfoFragment.getActivity(listener.fragment), listener.bean.buildAdBean());
    }

    @Override
    public void onClick(View v) {
        try{
            // The click body runs through the aspect's around advice
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, CategoryClickListener.this, v);
            TaskExecutor taskExecutor = TaskExecutor.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            AroundClosure invocation = new ClickInvocation(args);
            taskExecutor.aroundOnClick(invocation.linkClosureAndJoinPoint(69648));
        } catch (Throwable t){
            throw rethrow(t);
        }
    }

    /**
     * The cast to the type parameter lets any Throwable, checked or not, leave onClick as it is
     * without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    private static JoinPoint.StaticPart pointcut;
}
