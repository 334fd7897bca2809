/*
 * Handles a tap on a recharge entry's button. onClick wraps the work in a RechargeClickCall
 * closure with a join point and passes it to TaskExecutor.aroundOnClick, which decides whether
 * handleClick runs. handleClick reports the click to DownloadTracker first, then hands the
 * holder's context and the bean to AdBean.checkAndGoto.
 */
package app.ui.recharge;

import android.view.View;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.recharge.RechargeItemBean;

import app.support2.DownloadTracker;
import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RechargeItemClickListener implements View.OnClickListener {

    /**
     * Bean and holder are fixed per bind; a rebind creates a new listener rather than updating
     * these.
     */
    public final RechargeItemBean bean;
    public final RechargeAreaListHolder holder;

    public RechargeItemClickListener(RechargeAreaListHolder holder, RechargeItemBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        try{
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this,this,v);
            TaskExecutor executor = TaskExecutor.getInstance();
            Object[] args = new Object[]{this, v, joinPoint};
            org.aspectj.lang.ProceedingJoinPoint methodAdvice = new RechargeClickCall(args).linkClosureAndJoinPoint(69648);
            executor.aroundOnClick(methodAdvice);
        }catch(Throwable throwable){
            throw rethrow(throwable);
        }
    }

    /**
     * Built in the static initializer, so it is ready before the first onClick.
     */
    private static JoinPoint.StaticPart clickPoint;

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory pointFactory = new Factory("RechargeAreaListHolder.java", RechargeItemClickListener.class);
        clickPoint = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.recharge.RechargeAreaListHolder$1", "android.view.View", "v", "", "void"), 54);
    }

    public static final void handleClick(RechargeItemClickListener self, View v, JoinPoint joinPoint) {
        // The reported bean is the one already converted to an outer link in
        // RechargeAreaListHolder.bind.
        DownloadTracker.getInstance().reportRechargeClick(self.bean);
        AdBean.checkAndGoto(RechargeAreaListHolder.contextOf(self.holder), self.bean);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
