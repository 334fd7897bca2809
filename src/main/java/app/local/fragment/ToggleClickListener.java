/*
 * Flips the selected state of the copy-APK check on each click, passing the click through the
 * around-click advice. When the check becomes selected, the click is reported to the fragment.
 * LocalImportFragment.isInstalling reads this same selected state. joinPoint is declared after the
 * static block, but it has no initializer of its own, so the value initJoinPoints sets during
 * class loading stays in place.
 */
package app.local.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class ToggleClickListener implements View.OnClickListener{
    public final LocalImportFragment fragment;

    public ToggleClickListener(LocalImportFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VSLocalFragment.java", ToggleClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.fragment.local.VSLocalFragment$1", "android.view.View", "v", "", "void"), 69);
    }

    @Override
    public void onClick(View v) {
        try {
            // The closure built here receives the listener, view and join point in that order; a
            // throwable from the advice is rethrown unchanged.
            TaskExecutor.getInstance().aroundOnClick(new ItemClickAction(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static {
        initJoinPoints();
    }

    public static final void onToggleClick(ToggleClickListener listener, View v, JoinPoint joinPoint) {
        // Unselected becomes selected and calls onCopyApkClicked; selected becomes unselected and
        // nothing is reported.
        v.setSelected(!v.isSelected());
        if (v.isSelected())
            listener.fragment.onCopyApkClicked();
    }

    private static JoinPoint.StaticPart joinPoint;

    // Rethrows the advice's throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
