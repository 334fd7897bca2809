package app.splits.fragment;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the permission button: through the TaskExecutor aspect it runs the
 * permission-checked ga path.
 */
public class XApkFileListStorageClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    public final XApkFileListFragment this$0;

    static {
        ajc$preClinit();
    }

    public XApkFileListStorageClickListener(XApkFileListFragment xApkFileListFragment) {
        this.this$0 = xApkFileListFragment;
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("XApkFileListFragment.java", XApkFileListStorageClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.splits.fragment.XApkFileListFragment$1", "android.view.View", "v",
                "", "void"), 52);
    }

    /**
     * Declares Throwable because the permission path can throw checked exceptions; rethrow$ passes
     * them on.
     */
    public static final void onStorageClick(XApkFileListStorageClickListener thisObj, View view, JoinPoint joinPoint) throws Throwable {
        XApkFileListFragment.requestStorageCheck(thisObj.this$0);
    }

    @Override
    public void onClick(View view) {
        try {
            // The array order this, view, joinPoint must match the indexes
            // XApkFileListStorageClickAdvice reads.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] objArr = {this, view, joinPoint};
            executor.aroundOnClick(new XApkFileListStorageClickAdvice(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows any Throwable unwrapped, since onClick cannot declare checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
