/*
 * Handles a tap on one of HomeItem4BtnHolder's buttons. onClick wraps listener, view and join
 * point in an Item4BtnClickAction for TaskExecutor.aroundOnClick. When that closure runs, it calls
 * onClick_aroundBody0. That body fires the statistic method for the button's index, then opens the
 * AdBean at that index in the owner's bound item.
 */
package app.home.holder;

import android.view.View;

import app.aspect.TaskExecutor;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class Item4BtnClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Position of the button in contentLayout, fixed at construction; 0 to 3 select F, H, J or L.
     */
    public final int index;
    public final HomeItem4BtnHolder owner;

    public Item4BtnClickListener(HomeItem4BtnHolder holder, int index) {
        this.owner = holder;
        this.index = index;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("HomeItem4BtnHolder.java", Item4BtnClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.adapter.home.HomeItem4BtnHolder$1", "android.view.View", "v", "", "void"), 40);
    }

    public static final void onClick_aroundBody0(Item4BtnClickListener listener, View view, JoinPoint joinPoint) throws Throwable {
        try {
            // An index outside 0 to 3 fires no statistic method but still reaches the lookup
            // below.
            if (listener.index == 0) {
                HomeItem4BtnHolder.F();
            } else if (listener.index == 1) {
                HomeItem4BtnHolder.H();
            } else if (listener.index == 2) {
                HomeItem4BtnHolder.J();
            } else if (listener.index == 3) {
                HomeItem4BtnHolder.L();
            }
            // The statistic method has already been called, so a tap with no bound item or a null
            // list still makes that call before returning without opening anything.
            if (HomeItem4BtnHolder.getBean(listener.owner) == null) {
                return;
            }
            if (((GameDiscoverItemBean) HomeItem4BtnHolder.getBeanAlt(listener.owner)).home4btnList == null) {
                return;
            }
            // An index past the list's end, such as 3 with three entries, throws
            // IndexOutOfBoundsException, which the catch below prints.
            AdBean.checkAndGoto(HomeItem4BtnHolder.getContext(listener.owner), ((GameDiscoverItemBean) HomeItem4BtnHolder.getItem(listener.owner)).home4btnList.get(listener.index));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            TaskExecutor aspect = TaskExecutor.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundOnClick(new Item4BtnClickAction(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, so onClick needs no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows whatever the advice threw without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoint();
    }
}
