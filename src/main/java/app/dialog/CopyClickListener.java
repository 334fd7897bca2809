/*
 * Click handler for the website line in WebsiteNoticeDialog. copyWebsite copies the configured
 * website string through BrowserLauncher.copyText. onClick builds a join point from the shared
 * static part, wraps itself, the view and that join point in a DialogClickJoinPoint closure, and
 * hands it to the aspect's aroundOnClick.
 */
package app.dialog;

import android.view.View;

import app.aspect.TaskExecutor;
import app.config3.ConfigManager;
import app.util.BrowserLauncher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the website text; the real work is in copyWebsite, reached through the aspect.
 */
public class CopyClickListener implements View.OnClickListener {

    /**
     * Built once when the class loads; every click reuses it.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    public final WebsiteNoticeDialog dialog;

    static {
        initStaticParts();
    }

    public CopyClickListener(WebsiteNoticeDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("DlgNoticeWebsite.java", CopyClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.dlg.DlgNoticeWebsite$1", "android.view.View", "v", "", "void"),
                39);
    }

    public static final void copyWebsite(CopyClickListener listener, View view, JoinPoint joinPoint) {
        // The website is read at click time, so the copy reflects the configuration at that moment
        // rather than when the dialog opened.
        BrowserLauncher.getInstance().copyText(ConfigManager.getInstance().getWebsite());
    }

    // Routes the click through the aspect, which then runs copyWebsite
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = {this, view, joinPoint};
            executor.aroundOnClick(new DialogClickJoinPoint(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The erased cast lets any caught throwable pass through unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
