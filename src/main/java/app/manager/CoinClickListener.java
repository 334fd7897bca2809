package app.manager;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.aspect.TaskExecutor;

/**
 * Opens the About page from the about row, despite the class name. The click runs inside TaskExecutor's around advice, whose closure CacheListenerInvoker calls invokeAbout.
 */
public class CoinClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart;
    public final ManagerFragment fragment;

    static {
        initJoinPoints();
    }

    public CoinClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ManagerFragment.java", CoinClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$14", "android.view.View", "v", "", "void"), 292);
    }

    /** The click body; the view and join point are not read. */
    public static final void invokeAbout(CoinClickListener listener, View view, JoinPoint joinPoint) throws Throwable {
        listener.fragment.openAbout();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            // Slot order listener, view, join point is what CacheListenerInvoker.run casts.
            TaskExecutor.aspectOf().aroundOnClick(new CacheListenerInvoker(new Object[] {this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows the throwable unchanged without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
