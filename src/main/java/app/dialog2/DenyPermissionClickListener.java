package app.dialog2;

import android.app.Activity;
import android.view.View;

import app.aspect.TaskExecutor;
import app.rom.RomPermissionChecker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for button2 that opens the floating-window permission request, gated by TaskExecutor.
 */
public class DenyPermissionClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    public final FloatingPermissionDialog dialog;

    static {
        initStaticPart();
    }

    public DenyPermissionClickListener(FloatingPermissionDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticPart() {
        Factory factory;
        // The static part carries the signature and source line that TaskExecutor uses for this
        // click.
        onClickStaticPart = (factory = new Factory("DlgCheckFloatingPermission.java", DenyPermissionClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.lib.dlg.DlgCheckFloatingPermission$2", "android.view.View", "v", "",
                "void"), 61);
    }

    private static final void onClickBody(DenyPermissionClickListener listener, View v, JoinPoint joinPoint) {
        // The dialog is not dismissed here, so the buttons can be refreshed with
        // updatePermissionButtons after returning.
        RomPermissionChecker.openOverlaySettings((Activity) listener.dialog.context);
    }

    // the click only runs when the aspect lets it through; exceptions are swallowed
    private static final void onClickAround(DenyPermissionClickListener listener, View v, JoinPoint joinPoint, TaskExecutor aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Runs only when the aspect allows this click; any exception is printed and swallowed.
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
        // The join point is built per click and cast for the around handler.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, TaskExecutor.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
