/*
 * Starts the storage permission check when the file list's permission button is clicked. The click
 * goes through TaskExecutor.aroundOnClick, wrapped in an XApkFileListStorageClickAdvice. If the
 * aspect runs the closure, onStorageClick calls XApkFileListFragment.requestStorageCheck. That
 * call goes through the permission aspect and on into onPageShown.
 */
package app.splits.fragment;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class XApkFileListStorageClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;
    public final XApkFileListFragment fragment;

    static {
        initJoinPoint();
    }

    public XApkFileListStorageClickListener(XApkFileListFragment xApkFileListFragment) {
        this.fragment = xApkFileListFragment;
    }

    private static void initJoinPoint() {
        Factory factory;
        // Built once per class load; every click makes its own join point from this shared
        // description.
        staticPart = (factory = new Factory("XApkFileListFragment.java", XApkFileListStorageClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.splits.fragment.XApkFileListFragment$1", "android.view.View", "v",
                "", "void"), 52);
    }

    /**
     * Declares Throwable because the permission path can throw checked exceptions; rethrow passes
     * them on.
     */
    public static final void onStorageClick(XApkFileListStorageClickListener listener, View view, JoinPoint joinPoint) throws Throwable {
        XApkFileListFragment.requestStorageCheck(listener.fragment);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            TaskExecutor executor = TaskExecutor.aspectOf();
            // Listener, view, join point: the order XApkFileListStorageClickAdvice.run casts back.
            Object[] state = {this, view, joinPoint};
            executor.aroundOnClick(new XApkFileListStorageClickAdvice(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown along the click and permission path, checked or not, leaves onClick
            // unwrapped through rethrow.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
