package app.ui.recharge;

import android.view.View;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.recharge.RechargeItemBean;

import app.data.DownloadTracker;
import app.aspect.TaskExecutor;

import n1.a.b.c;
import n1.a.c.c.e;

public class RechargeItemClickListener implements View.OnClickListener {

    public final RechargeItemBean bean;
    public final RechargeAreaListHolder holder;

    public RechargeItemClickListener(RechargeAreaListHolder holder, RechargeItemBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        try{
            c joinPoint = e.w(clickPoint, this,this,v);
            TaskExecutor executor = TaskExecutor.getInstance();
            Object[] args = new Object[]{this, v, joinPoint};
            n1.a.b.e methodAdvice = new RechargeClickCall(args).e(69648);
            executor.execute(methodAdvice);
        }catch(Throwable throwable){
            throw rethrow(throwable);
        }
    }

    private static c.b clickPoint;

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        e pointFactory = new e("RechargeAreaListHolder.java", RechargeItemClickListener.class);
        clickPoint = pointFactory.H("method-execution", pointFactory.E("1", "onClick", "com.dalbera.android.adapter.recharge.RechargeAreaListHolder$1", "android.view.View", "v", "", "void"), 54);
    }

    public static final void handleClick(RechargeItemClickListener self, View v, c joinPoint) {
        DownloadTracker.getInstance().track(self.bean);
        AdBean.checkAndGoto(RechargeAreaListHolder.contextOf(self.holder), self.bean);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
