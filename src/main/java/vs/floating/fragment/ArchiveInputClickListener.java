/*
 * Click listener set on the root view of ArchiveInputFragment. onClick routes the click through
 * TaskExecutor's aroundOnClick advice inside an ArchiveInputClickInvocation. When the advice
 * proceeds, handleClick finishes the fragment's activity through closeFragment. The static join
 * point part is created once, in the class's static initializer.
 */
package vs.floating.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class ArchiveInputClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoints;
    public final ArchiveInputFragment fragment;

    public ArchiveInputClickListener(ArchiveInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // The array order (this, view, join point) must match the indices that
            // ArchiveInputClickInvocation.run casts back.
            TaskExecutor.aspectOf().aroundOnClick(new ArchiveInputClickInvocation(new Object[]{this, view, Factory.makeJP(joinPoints, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VSArchiveInputFragment.java", ArchiveInputClickListener.class);
        joinPoints = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.vs4floating.fragment.VSArchiveInputFragment$1", "android.view.View", "v", "", "void"), 51);
    }

    static {
        initJoinPoints();
    }


    public static final void handleClick(ArchiveInputClickListener listener, View view, JoinPoint joinPoint) {

        ArchiveInputFragment.closeFragment(listener.fragment);

    }

    // rethrows checked exceptions from the advice without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
