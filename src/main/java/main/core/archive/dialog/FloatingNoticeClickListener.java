/*
 * Click listener for the dlg_floating_notice_3 view of a FloatingNoticeDialog, with its handling
 * routed through AspectJ around advice. onClick builds a join point from the static part prepared
 * at class load and hands a FloatingNoticeClickCall to TaskExecutor.aroundOnClick. If that advice
 * proceeds, onClickAdvice runs, but it does nothing, so any effect of the click comes from the
 * executor alone.
 */
package main.core.archive.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class FloatingNoticeClickListener implements View.OnClickListener {
    public final FloatingNoticeDialog dialog;
    /**
     * Built once by the static initializer and shared by every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initPointcut();
    }

    public FloatingNoticeClickListener(FloatingNoticeDialog dialog) {
        this.dialog = dialog;
    }

    private static void initPointcut() {
        Factory factory = new Factory("DlgFloatingNotice.java", FloatingNoticeClickListener.class);
        String className = "com.dalbera.archive.dialog.DlgFloatingNotice$1";
        String methodName = "onClick";
        String params = "android.view.View";
        String exceptionTypes = "";
        String returnType = "void";
        Signature signature = factory.makeMethodSig("1", methodName, className, params, "v", exceptionTypes, returnType);
        clickJoinPoint = factory.makeSJP("method-execution", signature, 46);
    }

    public static final void onClickAdvice(FloatingNoticeClickListener listener, View view, JoinPoint jp) {
        // 点击不做处理
    }


    @Override
    public void onClick(View view) {
        try {
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, view);
            TaskExecutor executor = TaskExecutor.aspectOf();
            Object[] args = new Object[]{this, view, jp};
            ProceedingJoinPoint adviceObj = new FloatingNoticeClickCall(args).linkClosureAndJoinPoint(69648);
            executor.aroundOnClick(adviceObj);
        } catch (Throwable t) {
            // Any Throwable, checked ones included, is rethrown as is through the unchecked
            // generic cast, without being wrapped.
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
