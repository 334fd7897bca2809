/*
 * Sends taps on the avatar text through the aspect layer before UserInfoFragment.onAvatarClick
 * runs. onClick wraps the listener, the view and a join point built from the static clickPoint
 * into a UserInfoClickInvoker, then passes its linked join point to TaskExecutor.aroundOnClick.
 * onClickAdvice is the end of that path and forwards the view to the fragment.
 */
package app.user.info;

import android.view.View;

import app.aspect.TaskExecutor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AvatarClickListener implements View.OnClickListener {

    /**
     * Fragment that gets the forwarded tap; it is fixed at construction and reached again through
     * the closure's state.
     */
    public final UserInfoFragment fragment;

    public AvatarClickListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            // The aspect runs the click through the closure, which calls onClickAdvice
            TaskExecutor.getInstance().aroundOnClick(
                    new UserInfoClickInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(
                            69648
                    )
            );
        } catch (Throwable throwable) {
            // Throwables from the aspect call, checked or not, leave onClick as they are, without
            // wrapping.
            throw rethrow(throwable);
        }
    }

    /**
     * Built once when the class loads, so all instances share one static part.
     */
    private static JoinPoint.StaticPart clickPoint;

    static {
        initClickPoint();
    }

    private static void initClickPoint() {
        Factory factory = new Factory("UserInfoFragment.java", AvatarClickListener.class);
        clickPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.dalbera.plugin.user.fragment.info.UserInfoFragment$1",
                        "android.view.View",
                        "v",
                        "",
                        "void"
                ),
                56
        );
    }

    public static final void onClickAdvice(AvatarClickListener listener, View view, JoinPoint jp) {
        listener.fragment.onAvatarClick(view);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
