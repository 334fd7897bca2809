/*
 * Click handler for the confirm button of the clear-data dialog. onClick packs itself, the view
 * and an AspectJ join point into a ClearDataInvoker and hands it to TaskExecutor.aroundOnClick,
 * and performClearData does the real work when the invoker runs. That work clears the app data,
 * dismisses dialogs for the listener's context, then either starts a delete archive action or
 * shows a completion toast.
 */
package app.item.action;

import android.content.Context;
import android.view.View;

import app.archive.model.ArchiveInfo;
import app.archive2.ArchiveType;
import app.aspect.TaskExecutor;
import app.config7.LightPlayCache;
import app.host.util.ToastUtils;
import app.ui.helper.DialogManager;
import app.vs.archive.ArchiveActionFragment;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

public class ClearDataClickListener implements View.OnClickListener {


    /**
     * Static description of the onClick execution, built once in the static initializer and reused
     * for every join point made in onClick.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint;

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AppItemLongClickHelper.java", ClearDataClickListener.class);

        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.helper.app.AppItemLongClickHelper$4", "android.view.View", "v", "", "void"), 104);
    }

    static {
        initJoinPoint();
    }

    /**
     * Static so the invoker can call it with the listener passed in; the view and join point are
     * not used here.
     */
    public static final void performClearData(ClearDataClickListener outer, View view, org.aspectj.lang.JoinPoint joinPoint) {

        UIApp.getInstance().clearAppData(outer.packageName, null);
        DialogManager.getInstance().dismissAll(outer.context);
        // Packages that LightPlayCache supports also have their archive deleted, with an empty
        // ArchiveInfo; all others get only the toast.
        if (LightPlayCache.getInstance().isSupported(outer.packageName)) {
            ArchiveActionFragment.startArchiveAction(outer.context, outer.packageName, ArchiveType.TYPE_DELETE, new ArchiveInfo(), new ClearDataArchiveListener(outer));
        } else {
            ToastUtils.getInstance().showLongToast(R.string.playmods_250_toast_app_clear_data_finish);
        }
    }


    private final String packageName;

    private final Context context;


    public ClearDataClickListener(String packageName, Context context) {
        this.packageName = packageName;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, v);
            ClearDataInvoker clearDataInvoker = new ClearDataInvoker(new Object[]{this, v, joinPoint});
            // The click body does not run inline: it is wrapped in an invoker and handed to
            // TaskExecutor, which reaches performClearData through ClearDataInvoker.run.
            TaskExecutor.getInstance().aroundOnClick(clearDataInvoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Throws any Throwable without declaring it by casting to a generic type; it never returns,
     * and the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }
}
