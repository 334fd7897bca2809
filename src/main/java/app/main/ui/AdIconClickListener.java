/*
 * Turns a tap on the interactive ad icon into navigation through its ad bean. onClick builds a
 * join point from the static part prepared once in the class initializer. It hands
 * TaskExecutor.aroundOnClick an AdClickClosure holding this listener, the view and that join
 * point. When the advice runs the closure, handleAdClick copies the bean's url into objValue, sets
 * its type to the okspin name and calls AdBean.checkAndGoto with the fragment's activity.
 */
package app.main.ui;

import android.view.View;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.ad.AdType;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AdIconClickListener implements android.view.View.OnClickListener {

    public final MainFragment mainFragment;

    public final AdBean bean;

    public AdIconClickListener(MainFragment mainFragment, AdBean bean) {
        this.mainFragment = mainFragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(adClickJoinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            executor.aroundOnClick(new AdClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static JoinPoint.StaticPart adClickJoinPoint;

    static {
        initAdClickJoinPoints();
    }

    private static void initAdClickJoinPoints() {
        Factory factory = new Factory("MainFragment.java", AdIconClickListener.class);
        adClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.MainFragment$8", "android.view.View", "v", "", "void"), 347);
    }

    public static final void handleAdClick(AdIconClickListener adIconClickListener, View v, JoinPoint joinPoint) {
        // The bean is changed in place, so the instance that was passed to showAd keeps these
        // values afterwards.
        adIconClickListener.bean.objValue = adIconClickListener.bean.url;
        adIconClickListener.bean.type = AdType.okspin.name();
        AdBean.checkAndGoto(MainFragment.getHostActivity(adIconClickListener.mainFragment), adIconClickListener.bean);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
