/*
 * Handles the close button of the ad dialog through TaskExecutor's click advice. When the advice
 * proceeds, handleClick only dismisses the dialog and does not open the ad.
 */
package app.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class DismissClickListener implements View.OnClickListener{
    /**
     * Built once in the static block and shared by all instances; makeJP pairs it with each
     * click's listener and view.
     */
    private static JoinPoint.StaticPart joinPoint;

    public final GameDetailAdDialog dialog;

    public DismissClickListener(GameDetailAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v){
        try {
            // The click body runs through the click aspect's around advice
            final JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor.aspectOf().aroundOnClick(new DismissClickInvoker(new Object[]{this, v, clickPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow lets checked exceptions from the advice leave onClick unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints(){
        Factory factory = new Factory("DlgGameDetailAd.java", DismissClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.dlg.DlgGameDetailAd$2", "android.view.View", "v", "", "void"),
                53);
    }

    public static final void handleClick(DismissClickListener thiz, View v, JoinPoint joinPoint){
        // Closing here also triggers any dismiss listener set through setDismissListener.
        thiz.dialog.dismiss();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
