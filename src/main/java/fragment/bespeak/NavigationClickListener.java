package fragment.bespeak;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NavigationClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickPointcut;

    static {
        initClickPointcut();
    }

    private static void initClickPointcut() {
        Factory f = new Factory("TorsanorFragment.java", NavigationClickListener.class);
        // The signature describes an anonymous onClick in TorsanorFragment and must stay in line
        // with what the click aspect matches on.
        clickPointcut = f.makeSJP("method-execution", f.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.bespeak.TorsanorFragment$1", "android.view.View", "v", "", "void"), 45);
    }

    public final TorsanorFragment fragment;

    public NavigationClickListener(TorsanorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This is the click body, and it runs only when the aspect proceeds through the closure.
     */
    public static final void handleNavigationClick(NavigationClickListener listener, View v, JoinPoint joinPoint) {
        TorsanorFragment.reloadFragment(listener.fragment);
    }

    // Hands the click body to the click aspect as an around closure.
    @Override
    public void onClick(View v) {
        try {
            // The join point is built for every click from the static part made once in the class
            // initializer.
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The shared flags value is passed unchanged to linkClosureAndJoinPoint, and the other
            // listeners use the same value.
            executor.aroundOnClick(new TorsanorToolbarClickAdvice(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect are rethrown unchanged, with checked ones left
            // undeclared.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause. The return
        // type exists only so callers can write "throw".
        throw (T) thrown;
    }
}
