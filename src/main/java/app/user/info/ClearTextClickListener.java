/*
 * Listener for the nickname clear button. Each click becomes a join point and a
 * ClearTextClickInvoker, which are handed to the TaskExecutor aspect; when that closure runs,
 * handleClick clears the nickname input of the owning UserInfoEditFragment. The static join-point
 * part is built once, at class load.
 */
package app.user.info;

import android.view.View;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClearTextClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickPart;

    static {
        // Runs before any instance exists, so clickPart is set before the first onClick.
        initJoinPoint();
    }

    public final UserInfoEditFragment fragment;

    public ClearTextClickListener(UserInfoEditFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("UserInfoEditFragment.java", ClearTextClickListener.class);
        clickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.user.fragment.info.UserInfoEditFragment$1", "android.view.View", "v", "", "void"), 63);
    }

    public static final void handleClick(ClearTextClickListener listener, View v, JoinPoint jp) {
        listener.fragment.clearNickname(v);
    }

    // The click is routed through the aspect's around advice, which runs handleClick.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint jp = Factory.makeJP(clickPart, this, this, v);
            TaskExecutor.aspectOf().aroundOnClick(new ClearTextClickInvoker(new Object[] { this, v, jp }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the caught Throwable unchanged; the erased cast lets checked exceptions pass
     * through without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
