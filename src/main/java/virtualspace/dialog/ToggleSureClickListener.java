/*
 * Handles the notice dialog's ignore checkbox by passing a ToggleSureClickAction closure to
 * TaskExecutor's around-click advice. When the closure runs, applyClick flips the checkbox's
 * selected state and then forwards the same view to the owning dialog's sureListener, if one is
 * set. The static join-point description is built once in the static initializer, before any click
 * needs it.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

/**
 * 不再提示选择框的点击，经由点击切面执行
 */
public class ToggleSureClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart;

    public final NoticeDialog owner;

    public ToggleSureClickListener(NoticeDialog owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            // The slot order listener, view, join point must match the casts the closure's run
            // makes.
            ToggleSureClickAction invoker=new ToggleSureClickAction(new Object[]{this,view, Factory.makeJP(staticPart,
                    this, this, view)});
            TaskExecutor.aspectOf().aroundOnClick(invoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            //切面通知可能抛出受检异常
            throw sneakyThrow(throwable);
        }
    }

    public static final void applyClick(ToggleSureClickListener toggleSureClickListener, View view, JoinPoint joinPoint) {
        // Flips the state before calling the listener, so the listener sees the new state. For
        // example, an unselected checkbox becomes selected, and the listener then reads
        // isSelected() as true.
        view.setSelected(!view.isSelected());
        if(NoticeDialog.getSureListener(toggleSureClickListener.owner) != null){
            NoticeDialog.getSureListener(toggleSureClickListener.owner).onClick(view);
        }
    }

    /**
     * Lets a checked throwable from the advice escape onClick unwrapped, since T is inferred as an
     * unchecked type at the throw site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("DlgVSNotice.java", ToggleSureClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSNotice$1", "android.view.View", "v", "", "void"), 137);
    }
}
