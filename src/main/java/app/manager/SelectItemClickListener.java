package app.manager;

import android.view.View;
import com.dalbera.android.bean.event.SelectVSItemEvent;
import org.greenrobot.eventbus.EventBus;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.aspect.TaskExecutor;

/**
 * Only posts a SelectVSItemEvent on the default EventBus; the fragment field is not read. The click runs inside TaskExecutor's around advice, whose closure FeedbackListenerInvoker calls postSelectItemEvent.
 */
public class SelectItemClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart;
    public final ManagerFragment fragment;

    static {
        initJoinPoints();
    }

    public SelectItemClickListener(ManagerFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ManagerFragment.java", SelectItemClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.main.ManagerFragment$16", "android.view.View", "v", "", "void"), 302);
    }

    /** The click body; the view and join point are not read. */
    public static final void postSelectItemEvent(SelectItemClickListener listener, View view, JoinPoint joinPoint) {
        EventBus.getDefault().post(new SelectVSItemEvent());
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            // Slot order listener, view, join point is what FeedbackListenerInvoker.run casts.
            TaskExecutor.aspectOf().aroundOnClick(new FeedbackListenerInvoker(new Object[] {this, v, joinPoint}).linkClosureAndJoinPoint(69648));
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
