package app.manager;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.aspect.TaskExecutor;

/**
 * Opens the official community page from its row, despite the class name. The click runs inside TaskExecutor's around advice, whose closure LanguageListenerInvoker calls invokeOfficialCommunity.
 */
public class SubscribeClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart;
    public final ManagerFragment fragment;

    static {
        initJoinPoints();
    }

    public SubscribeClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ManagerFragment.java", SubscribeClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$13", "android.view.View", "v", "", "void"), 287);
    }

    /** The click body; the view and join point are not read. */
    public static final void invokeOfficialCommunity(SubscribeClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.openOfficialCommunity();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            // Slot order listener, view, join point is what LanguageListenerInvoker.run casts.
            TaskExecutor.aspectOf().aroundOnClick(new LanguageListenerInvoker(new Object[] {this, v, joinPoint}).linkClosureAndJoinPoint(69648));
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
