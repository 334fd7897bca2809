package app.manager;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.aspect.TaskExecutor;

/**
 * Opens favorites through the fragment's login-checked onCollectClick. The click runs inside TaskExecutor's around advice, whose closure BackupListenerInvoker calls invokeCollect.
 */
public class LoginClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart;
    public final ManagerFragment fragment;

    static {
        initJoinPoints();
    }

    public LoginClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ManagerFragment.java", LoginClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$10", "android.view.View", "v", "", "void"), 272);
    }

    /** The click body; the view and join point are not read. */
    public static final void invokeCollect(LoginClickListener listener, View view, JoinPoint joinPoint) throws Throwable {
        listener.fragment.onCollectClick();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            // Slot order listener, view, join point is what BackupListenerInvoker.run casts.
            TaskExecutor.aspectOf().aroundOnClick(new BackupListenerInvoker(new Object[] {this, v, joinPoint}).linkClosureAndJoinPoint(69648));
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
