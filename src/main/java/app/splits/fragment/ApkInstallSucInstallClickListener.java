/*
 * Launches the just-installed app when the install-success screen's open button is clicked.
 * onClick builds a join point, wraps itself, the view and the join point in an
 * ApkInstallSucInstallAdvice, and hands the closure to TaskExecutor.aroundOnClick. Running the
 * closure reaches onInstallClick. That method asks BrowserLauncher to start the package the
 * fragment's presenter names, from the fragment's activity.
 */
package app.splits.fragment;

import android.view.View;

import app.aspect.TaskExecutor;
import app.util.BrowserLauncher;
import app.xapk.presenter.GameRecommendPresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ApkInstallSucInstallClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;
    public final ApkInstallSucFragment fragment;

    static {
        initJoinPoint();
    }

    public ApkInstallSucInstallClickListener(ApkInstallSucFragment apkInstallSucFragment) {
        this.fragment = apkInstallSucFragment;
    }

    /**
     * Built once in the static initializer and shared by all instances; each click makes its own
     * dynamic join point from it.
     */
    private static void initJoinPoint() {
        Factory factory;
        staticPart = (factory = new Factory("ApkInstallSucFragment.java", ApkInstallSucInstallClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.splits.fragment.ApkInstallSucFragment$3", "android.view.View",
                "v", "", "void"), 76);
    }

    public static final void onInstallClick(ApkInstallSucInstallClickListener listener, View view, JoinPoint joinPoint) {
        // getPresenterForOpen returns BasePresenter, so the cast relies on the fragment's
        // presenter being a GameRecommendPresenter, as its type parameter declares.
        BrowserLauncher.launchApp(ApkInstallSucFragment.getActivityForOpen(listener.fragment),
                ((GameRecommendPresenter) ApkInstallSucFragment.getPresenterForOpen(listener.fragment)).getPackageName());
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] state = {this, view, joinPoint};
            // Listener, view, join point: the order ApkInstallSucInstallAdvice.run casts back.
            executor.aroundOnClick(new ApkInstallSucInstallAdvice(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
