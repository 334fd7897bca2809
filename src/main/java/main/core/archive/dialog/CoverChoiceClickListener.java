/*
 * Click listener for one cover in a CoverChoiceDialog, with its handling routed through AspectJ
 * around advice. onClick builds a join point from a static part created once at class load. It
 * wraps the listener, the view and that join point in a CoverChoiceClickCall and passes it to
 * TaskExecutor.aroundOnClick. If that advice proceeds, the closure calls onClickAdvice, which
 * makes this listener's bean the dialog's selection.
 */
package main.core.archive.dialog;

import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;

import app.ui.holder.ViewBinder;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

public class CoverChoiceClickListener implements View.OnClickListener {
    /**
     * Each listener carries the dialog, every cover holder, and its own bean and holder, so one
     * click can hand all covers back to the dialog and then mark its own.
     */
    public final CoverChoiceDialog dialog;
    public final ArchiveBean bean;
    public final ViewBinder holder;
    public final ViewBinder[] holders;
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initPointcut();
    }

    public CoverChoiceClickListener(CoverChoiceDialog dialog, ViewBinder[] covers, ArchiveBean bean, ViewBinder holder) {
        this.dialog = dialog;
        this.holders = covers;
        this.bean = bean;
        this.holder = holder;
    }

    private static void initPointcut() {
        Factory factory = new Factory("DlgArchiveCoverChoice.java", CoverChoiceClickListener.class);
        String className = "com.dalbera.archive.dialog.DlgArchiveCoverChoice$1";
        String methodName = "onClick";
        String params = "android.view.View";
        String exceptionTypes = "";
        String returnType = "void";
        Signature signature = factory.makeMethodSig("1", methodName, className, params, "v", exceptionTypes, returnType);
        clickJoinPoint = factory.makeSJP("method-execution", signature, 56);
    }

    /**
     * Order matters: addCovers receives the full set before selectedBean and onCoverSelected
     * change, and selectedBean is the value onConfirmClick later stores on the task.
     */
    public static final void onClickAdvice(CoverChoiceClickListener listener, View view, JoinPoint jp) {
        listener.dialog.addCovers(listener.holders);
        listener.dialog.selectedBean = listener.bean;
        listener.dialog.onCoverSelected(listener.holder);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, view);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = new Object[]{this, view, jp};
            ProceedingJoinPoint adviceObj = new CoverChoiceClickCall(args).linkClosureAndJoinPoint(69648);
            executor.aroundOnClick(adviceObj);
        } catch (Throwable t) {
            // The generic cast is unchecked, so any Throwable, checked ones included, escapes as
            // is without being wrapped; the return value is never reached.
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
