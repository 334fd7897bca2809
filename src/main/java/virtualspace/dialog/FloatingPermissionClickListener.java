/*
 * Routes the floating-permission button's click through TaskExecutor's around-click advice by
 * handing it a FloatingPermissionInvoker closure. When the advice runs that closure, applyClick
 * dismisses the owning dialog. The static join-point description is built once in the static
 * initializer, so it exists before any click asks Factory.makeJP for it.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

/**
 * 悬浮窗权限弹框按钮的点击，经由点击切面执行
 */
public class FloatingPermissionClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart;

    public final ExtFloatingPermissionDialog owner;

    public FloatingPermissionClickListener(ExtFloatingPermissionDialog owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            // The order listener, view, join point must match the casts in
            // FloatingPermissionInvoker.run, which reads slots 0, 1 and 2.
            FloatingPermissionInvoker invoker=new FloatingPermissionInvoker(new Object[]{this,view, Factory.makeJP(staticPart,
                    this, this, view)});
            TaskExecutor.aspectOf().aroundOnClick(invoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            //切面通知可能抛出受检异常
            throw sneakyThrow(throwable);
        }
    }

    public static final void applyClick(FloatingPermissionClickListener floatingPermissionClickListener, View view, JoinPoint joinPoint) {
        floatingPermissionClickListener.owner.dismiss();
    }

    /**
     * Uses unchecked generic casting: at the throw site T is inferred as an unchecked type, so any
     * checked Throwable from the advice leaves onClick unwrapped and undeclared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("DlgVSExtFloatingPermission.java", FloatingPermissionClickListener.class);
        // Modifier "1" is Java's public flag. The signature describes a public void onClick taking
        // one View parameter named v.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgVSExtFloatingPermission$1", "android.view.View", "v", "", "void"), 33);
    }
}
