package app.manager;

import android.view.View;
import com.dalbera.lib.app.LibApplication;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.aspect.TaskExecutor;

/**
 * Signed in, opens the user's gift codes; signed out, the login page, which opens them after login. Both use the fragment's activity. The click runs inside TaskExecutor's around advice, whose closure LogoutListenerInvoker calls openGiftCodes.
 */
public class LoginToggleClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart;
    public final ManagerFragment fragment;

    static {
        initJoinPoints();
    }

    public LoginToggleClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ManagerFragment.java", LoginToggleClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$18", "android.view.View", "v", "", "void"), 317);
    }

    /** The click body; the view and join point are not read. */
    public static final void openGiftCodes(LoginToggleClickListener listener, View view, JoinPoint joinPoint) {
        if (LibApplication.instance.isLoggedIn()) {
            LibApplication.instance.openMyGiftCode(ManagerFragment.activityForSettings(listener.fragment));
        } else {
            LibApplication.instance.startLoginWithRestore(ManagerFragment.activityForSplash(listener.fragment));
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            // Slot order listener, view, join point is what LogoutListenerInvoker.run casts.
            TaskExecutor.aspectOf().aroundOnClick(new LogoutListenerInvoker(new Object[] {this, v, joinPoint}).linkClosureAndJoinPoint(69648));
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
