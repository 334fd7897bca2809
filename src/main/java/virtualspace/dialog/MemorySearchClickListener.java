/*
 * Handles the memory-search dialog's background-loading control by passing a
 * MemorySearchClickInvoker closure to TaskExecutor's around-click advice. When the advice runs the
 * closure, applyClick dismisses the owning dialog and then hides its loading icon. The static
 * join-point description is created in the static initializer, so Factory.makeJP has it on the
 * first click.
 */
package virtualspace.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

/**
 * 内存搜索弹框后台加载按钮的点击，经由点击切面执行
 */
public class MemorySearchClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart;

    public final InstallMemorySearchDialog owner;

    public MemorySearchClickListener(InstallMemorySearchDialog owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            // The slot order listener, view, join point must match the casts in
            // MemorySearchClickInvoker.run.
            MemorySearchClickInvoker invoker=new MemorySearchClickInvoker(new Object[]{this,view, Factory.makeJP(staticPart,
                    this, this, view)});
            TaskExecutor.aspectOf().aroundOnClick(invoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            //切面通知可能抛出受检异常
            throw sneakyThrow(throwable);
        }
    }

    public static final void applyClick(MemorySearchClickListener memorySearchClickListener, View view, JoinPoint joinPoint) {
        memorySearchClickListener.owner.dismiss();
        // The icon field was set during binding, which must have happened for this click to
        // arrive, so the accessor does not return null here.
        InstallMemorySearchDialog.getLoadingIcon(memorySearchClickListener.owner).setVisibility(View.GONE);
    }

    /**
     * Rethrows any checked throwable from the advice as if unchecked, because T is inferred as an
     * unchecked type at the throw site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("DlgInstallMemorySearch.java", MemorySearchClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.dialog.DlgInstallMemorySearch$1", "android.view.View", "v", "", "void"), 49);
    }
}
