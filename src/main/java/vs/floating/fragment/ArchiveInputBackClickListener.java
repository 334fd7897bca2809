/*
 * Click listener for the landscape back button of ArchiveInputFragment. onClick does not act
 * directly: it wraps itself, the view and a join point in an ArchiveInputBackClickInvocation and
 * passes that to TaskExecutor's aroundOnClick advice. When the advice proceeds, handleClick calls
 * onBackPressed on the fragment's activity. The static join point part is built once, when the
 * class is loaded.
 */
package vs.floating.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class ArchiveInputBackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoints;
    public final ArchiveInputFragment fragment;

    public ArchiveInputBackClickListener(ArchiveInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // The state array order (this, view, join point) must match the indices that
            // ArchiveInputBackClickInvocation.run reads back.
            TaskExecutor.aspectOf().aroundOnClick(new ArchiveInputBackClickInvocation(new Object[]{this, view, Factory.makeJP(joinPoints, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VSArchiveInputFragment.java", ArchiveInputBackClickListener.class);
        joinPoints = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.vs4floating.fragment.VSArchiveInputFragment$2", "android.view.View", "v", "", "void"), 81);
    }

    static {
        initJoinPoints();
    }

    public static final void handleClick(ArchiveInputBackClickListener listener, View view, JoinPoint joinPoint) {

        ArchiveInputFragment.getActivityForBack(listener.fragment).onBackPressed();

    }

    // rethrows checked exceptions from the advice without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
