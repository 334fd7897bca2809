/*
 * Handles taps on the upload header button by passing them through TaskExecutor.aroundOnClick
 * before handleClick runs. onClick builds a join point from the static part made at class load,
 * packs {listener, view, joinPoint} into a ClickJob and hands it to the advice; when the advice
 * proceeds, ClickJob calls handleClick. Logged-in users get the fragment's U2 run on the current
 * thread through ClickRunnable; others are sent to the login screen with the fragment's activity.
 */
package app.archive.user.ui;

import android.view.View;

import app.aspect.TaskExecutor;
import app.tk.helper.TkToolHelper;

import com.dalbera.lib.app.LibApplication;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UploadClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart sClickPart;

    /**
     * Fragment that owns the button; ClickRunnable and the login path read its activity.
     */
    public final TkArchiveUserUploadFragment fragment;

    static {
        initJoinPoint();
    }

    public UploadClickListener(TkArchiveUserUploadFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory;
        // Static part for onClick(View v); the Factory goes into a local so the signature can be
        // built from it in the same expression.
        sClickPart = (factory = new Factory("TkArchiveUserUploadFragment.java", UploadClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.fragment.user.TkArchiveUserUploadFragment$2",
                "android.view.View", "v", "", "void"), 66);
    }

    /**
     * Original body of onClick, run when the click advice proceeds.
     */
    public static final void handleClick(UploadClickListener listener, View v, JoinPoint joinPoint) throws Throwable {
        // When logged in the upload starts at once; otherwise the user is sent to login instead.
        if (LibApplication.instance.isLoggedIn()) {
            // run is called directly, not posted, so U2 starts on the calling thread before
            // handleClick returns.
            new ClickRunnable(listener).run();
        } else {
            TkToolHelper.gotoLogin(TkArchiveUserUploadFragment.getHostActivityForClick(listener.fragment));
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(sClickPart, this, this, v);
            TaskExecutor aspect = TaskExecutor.aspectOf();
            Object[] args = {this, v, joinPoint};
            // Unlike the fragment's actions, no annotation is passed; the advice gets only the
            // linked proceeding join point.
            aspect.aroundOnClick(new ClickJob(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from handleClick pass out unchanged although onClick declares
            // none.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
