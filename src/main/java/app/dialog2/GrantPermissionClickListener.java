package app.dialog2;

import android.view.View;

import com.dalbera.lib.R;

import app.aspect.TaskExecutor;
import app.util.ToastUtils;
import app.permission2.AppSettings;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for button1 that shows a hint toast and opens the background-start permission request,
 * gated by TaskExecutor.
 */
public class GrantPermissionClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    public final FloatingPermissionDialog dialog;

    static {
        initStaticPart();
    }

    public GrantPermissionClickListener(FloatingPermissionDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticPart() {
        Factory factory;
        // The static part carries the signature and source line that TaskExecutor uses for this
        // click.
        onClickStaticPart = (factory = new Factory("DlgCheckFloatingPermission.java", GrantPermissionClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.dlg.DlgCheckFloatingPermission$1", "android.view.View", "v", "",
                "void"), 51);
    }

    private static final void onClickBody(GrantPermissionClickListener listener, View v, JoinPoint joinPoint) {
        // The toast is shown first so it is still visible when the settings screen opens.
        ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_video_record_open_background_start);
        // Uses the dialog's stored context, which is the one passed to its constructor.
        AppSettings.openAutoPermissionSettings(listener.dialog.context, listener.dialog.context.getPackageName());
    }

    // the click only runs when the aspect lets it through; exceptions are swallowed
    private static final void onClickAround(GrantPermissionClickListener listener, View v, JoinPoint joinPoint, TaskExecutor aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Runs only when the aspect allows this click; any exception is printed and the dialog
        // stays open.
        if (TaskExecutor.isClickAllowed(proceedingJoinPoint.getSignature().toString())) {
            try {
                onClickBody(listener, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The join point is built per click and passed as both the plain and proceeding join
        // point.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, TaskExecutor.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
