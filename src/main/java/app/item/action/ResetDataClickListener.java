/*
 * Click handler for the reset dialog's confirm button. onClick wraps itself, the view and a join
 * point in a ResetDataInvoker for TaskExecutor.aroundOnClick, which leads to performReset.
 * performReset rebuilds the app's virtual config from its open-app config, or from a default one,
 * while keeping two notice-ignore flags from the stored config, then saves it as JSON and shows a
 * success toast.
 */
package app.item.action;

import android.view.View;

import app.aspect.TaskExecutor;
import app.host.util.ToastUtils;
import app.install.preinstall.VirtualAppConfigStore;
import app.network.JsonParser;
import app.rentera.AppConfigDao;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.bean.open.VSOpenAppConfBean;

public class ResetDataClickListener implements View.OnClickListener {

    private static org.aspectj.lang.JoinPoint.StaticPart resetJoinPoint;

    private static void initResetJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AppItemLongClickHelper.java", ResetDataClickListener.class);

        resetJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.helper.app.AppItemLongClickHelper$5", "android.view.View", "view", "", "void"), 137);
    }

    static {
        initResetJoinPoint();
    }

    public static final void performReset(ResetDataClickListener outer, View view, org.aspectj.lang.JoinPoint joinPoint) {

        try {
            VSOpenAppConfBean conf = AppConfigDao.getOpenAppConf(outer.packageName);
            if (conf == null) {
                conf = VSOpenAppConfBean.createDefault();
            }
            // The two ignore flags are copied from the config stored now, so a reset keeps those
            // two notice settings.
            VSOpenAppConfBean confPre = VirtualAppConfigStore.getVirtualAppConfig(outer.packageName);
            conf.back2ccNoticeIgnore = confPre.back2ccNoticeIgnore;
            conf.speedAdjustNoticeIgnore = confPre.speedAdjustNoticeIgnore;
            String sConf = JsonParser.getInstance().toJson(conf, VSOpenAppConfBean.class);
            VirtualAppConfigStore.saveVirtualAppConfig(outer.packageName, sConf, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ToastUtils.getInstance().showShortToast(R.string.toast_reset_success);
    }


    private final String packageName;

    public ResetDataClickListener(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(resetJoinPoint, this, this, view);
            ResetDataInvoker resetDataInvoker = new ResetDataInvoker(new Object[]{this, view, joinPoint});
            // Same dispatch as clear data: the invoker reaches performReset through
            // ResetDataInvoker.run.
            TaskExecutor.getInstance().aroundOnClick(resetDataInvoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Rethrows a checked Throwable as unchecked through the generic cast; it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }

}
