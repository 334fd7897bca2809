/*
 * Opens the system app-details settings page for this app when the file list's settings button is
 * clicked. Each click builds a join point and wraps itself, the view and that join point in an
 * XApkFileListSettingsClickAdvice. It passes the closure to TaskExecutor.aroundOnClick. Running
 * the closure reaches onSettingsClick, which builds the settings intent and starts it from the
 * fragment's activity.
 */
package app.splits.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class XApkFileListSettingsClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;
    public final XApkFileListFragment fragment;

    static {
        initJoinPoint();
    }

    public XApkFileListSettingsClickListener(XApkFileListFragment xApkFileListFragment) {
        this.fragment = xApkFileListFragment;
    }

    private static void initJoinPoint() {
        Factory factory;
        staticPart = (factory = new Factory("XApkFileListFragment.java", XApkFileListSettingsClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.splits.fragment.XApkFileListFragment$2", "android.view.View", "v",
                "", "void"), 62);
    }

    public static final void onSettingsClick(XApkFileListSettingsClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data URI is the package: scheme plus the host activity's own package name, which
        // selects whose details the settings screen shows.
        intent.setData(Uri.parse("package:" + XApkFileListFragment.getActivityForPackage(listener.fragment).getPackageName()));
        XApkFileListFragment.getActivityForSettings(listener.fragment).startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            TaskExecutor executor = TaskExecutor.aspectOf();
            // State order is fixed by XApkFileListSettingsClickAdvice.run: listener, view, join
            // point.
            Object[] state = {this, view, joinPoint};
            executor.aroundOnClick(new XApkFileListSettingsClickAdvice(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect path leaves onClick unwrapped through rethrow.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
