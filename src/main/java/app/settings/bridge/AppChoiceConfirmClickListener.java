/*
 * Handles the confirm button on the app choice screen. onClick wraps the click in an
 * AppChoiceConfirmCall closure for TaskExecutor.aroundOnClick, and the closure's run calls
 * invokeSelectApp. That method reads the child list's selected entries and passes one package name
 * to the fragment's onPackageChosen.
 */
package app.settings.bridge;

import android.text.TextUtils;
import android.view.View;

import com.dalbera.lib.bean.setting.AppChoiceItemBean;
import com.dalbera.lib.settings.R;

import app.aspect.TaskExecutor;
import app.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class AppChoiceConfirmClickListener implements View.OnClickListener {
    private final AppChoiceAppFragment fragment;

    public AppChoiceConfirmClickListener(AppChoiceAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // The join point records this listener as both this and target with the clicked view
            // as its one argument; the same objects go into the closure state in the order its run
            // casts them.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            TaskExecutor.getInstance().aroundOnClick(new AppChoiceConfirmCall(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Shared by all instances and set in the static initializer, which runs before any instance
     * exists, so makeJP never sees it unset.
     */
    private static JoinPoint.StaticPart staticPart;

    // Static join point describing this onClick execution
    static {
        Factory factory = new Factory("AppChoiceAppFragment.java", AppChoiceConfirmClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.lib.settings.fragment.AppChoiceAppFragment$1", "android.view.View", "v", "", "void"), 48);
    }

    public static final void invokeSelectApp(AppChoiceConfirmClickListener receiver, View view, JoinPoint joint) {
        if (AppChoiceAppFragment.getListFragment(receiver.fragment) == null) {
            return;
        }
        ConcurrentHashMap<String, AppChoiceItemBean> beans = AppChoiceAppFragment.getListFragment(receiver.fragment).getSelectedBeans();
        // Nothing selected: a toast asks for one app and no result is sent.
        if (beans.isEmpty()) {
            ToastUtils.getInstance().showShortToastRes(R.string.playmods_text_choice_one_app);
            return;
        }
        // Sends the first non-empty key the iterator yields and stops. ConcurrentHashMap iteration
        // order is not selection order, so with several selected apps which one is sent is not
        // fixed; empty keys are skipped, and if every key is empty nothing is sent.
        Iterator<String> iterator = ((AbstractMap<String, AppChoiceItemBean>) beans).keySet().iterator();
        while(iterator.hasNext()) {
            String key = iterator.next();
            if (!TextUtils.isEmpty(key)) {
                receiver.fragment.onPackageChosen(key);
                break;
            }
        }
    }

    /**
     * Rethrows any Throwable unchanged: T is inferred as RuntimeException at the call site, so
     * checked exceptions leave onClick without wrapping, and the caller's throw marks the path as
     * ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
