/*
 * A per-row listener for the select icon. Each click logs a stats event, flips the bound AppData's
 * isSelected flag and redraws the clicked image. Like the other listeners here, it sends the click
 * through TaskExecutor.aroundOnClick, whose SelectImageClickInvoker closure calls handleClick.
 */
package app.install.show;

import android.view.View;
import android.widget.ImageView;

import com.dalbera.plugin.virtual_space.ui.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.download.task.AppData;
import app.aspect.TaskExecutor;
import app.ui.stats.StatEvents;

/**
 * @Despription game选中模式切换
 */
public class SelectImageClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart;
    /**
     * Captured at bind time, so a click changes this object rather than whatever the holder shows
     * later.
     */
    public final AppData appData;

    static {
        initStaticPart();
    }

    public SelectImageClickListener(AppData appData) {
        this.appData = appData;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("VSInstallItemShowBase.java", SelectImageClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.adapter.install.VSInstallItemShowBase$3",
                        "android.view.View", "v", "", "void"), 83);
    }

    public static final void handleClick(SelectImageClickListener listener, View v, JoinPoint joinPoint) {
        StatEvents.logSkList("游戏卸载（选择游戏）");
        // Flips isSelected, then redraws the icon from the new value, so icon and flag stay in
        // step.
        listener.appData.isSelected = !listener.appData.isSelected;
        ((ImageView) v).setImageResource(listener.appData.isSelected ? R.drawable.icon_app_sel : R.drawable.icon_app_sel_nor);
    }

    // The click body runs through the click aspect, which invokes handleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            // The order must match the casts in SelectImageClickInvoker.run: listener, view, join
            // point.
            Object[] state = {this, v, joinPoint};
            executor.aroundOnClick(new SelectImageClickInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the original throwable unwrapped, checked ones included.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException where it is called, which lets checked throwables pass
     * without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
