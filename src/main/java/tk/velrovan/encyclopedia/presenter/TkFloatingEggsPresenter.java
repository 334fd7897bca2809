/*
 * Lists egg beans page by page. loadData fetches twelve at a time through EggListRequest and feeds
 * the response to the base presenter's error, finish and data callbacks. Taps from the adapter
 * made in createAdapter reach onItemClick, which wraps the tap in an AspectJ join point and hands
 * it to StatisticAspect's around advice together with the method's StatisticMethod annotation.
 * EggsClickInvoker then carries the tap on to recordClick, which opens the egg in
 * EggDisplayManager with floating scope.
 */
package tk.velrovan.encyclopedia.presenter;

import android.view.View;

import app.archive.config.ArchiveScope;
import app.archive.floating.encyclopedia.EggItemFactory;
import app.callback4.ViewHolderBinder;
import app.catalog.request.EggListRequest;
import app.display.reward.EggDisplayManager;
import app.presenter.loading.ResourceListPresenter;
import app.aspect.StatisticAspect;
import callback.CallbackDispatcher;
import com.dalbera.archive.tk.bean.quadatia.TkEggBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.EntityResponseBean;
import gameplugin.floating.ui.FloatingBottomAdapter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class TkFloatingEggsPresenter extends ResourceListPresenter<TkEggBean> implements ViewHolderBinder<BaseBean> {

    /**
     * Static description of the onItemClick execution join point, built once in initJoinPoints;
     * each click pairs it with the live arguments through Factory.makeJP.
     */
    private static JoinPoint.StaticPart itemClickStaticPart;
    /**
     * StatisticMethod annotation of onItemClick, null until the first click looks it up by
     * reflection.
     */
    private static Annotation itemClickAnnotation;

    static {
        // Runs once at class load, so itemClickStaticPart exists before any click can use it.
        initJoinPoints();
    }

    /**
     * Entered from EggsClickInvoker.run when the aspect proceeds; it is static, so the presenter
     * arrives as an explicit argument.
     */
    public static final void recordClick(TkFloatingEggsPresenter presenter, View view, int position, BaseBean bean, JoinPoint joinPoint) {
        // A null bean or a bean of another type fails the instanceof check, and the click opens
        // nothing.
        if (bean instanceof TkEggBean) {
            EggDisplayManager.getInstance().show(presenter.context, (TkEggBean) bean, ArchiveScope.TYPE_FLOATING);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TkFloatingQuadatiaEggsPresenter.java", TkFloatingEggsPresenter.class);
        // Describes the signature as strings: the name onItemClick, parameter types and names
        // joined by colons, no exceptions, and a void return.
        itemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick",
                        "com.garnorio.tools.tk.floating.presenter.quadatia.TkFloatingQuadatiaEggsPresenter",
                        "android.view.View:int:com.dalbera.lib.bean.BaseBean", "view:position:baseBean", "", "void"), 35);
    }

    // Routes the click through the statistic aspect, which then runs recordClick.
    @StatisticMethod(
            eventId = "TocaTool",
            eventValue = "悬浮窗物品百科（彩蛋）"
    )
    @Override
    public void onItemClick(View view, int position, BaseBean bean) {
        try {
            // The join point records this as both the executing object and the target, with
            // position boxed by Conversions.intObject.
            JoinPoint joinPoint = Factory.makeJP(itemClickStaticPart, this, this, new Object[]{view, Conversions.intObject(position), bean});
            StatisticAspect aspect = StatisticAspect.aspectOf();
            // This order must match the indexes EggsClickInvoker.run reads (presenter, view, boxed
            // position, bean, join point); a swap fails with ClassCastException when the aspect
            // proceeds.
            Object[] args = {this, view, Conversions.intObject(position), bean, joinPoint};
            // Links the closure to a proceeding join point, so proceeding from the advice runs
            // EggsClickInvoker.run.
            ProceedingJoinPoint proceedingJoinPoint = new EggsClickInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = itemClickAnnotation;
            if (annotation == null) {
                // Looks up onItemClick itself, which carries the annotation.
                annotation = TkFloatingEggsPresenter.class.getDeclaredMethod("onItemClick", View.class, int.class, BaseBean.class)
                        .getAnnotation(StatisticMethod.class);
                // Cached in the static field, so the reflective lookup runs on the first click
                // only.
                itemClickAnnotation = annotation;
            }
            // Whether recordClick runs is decided inside the advice, by whether it proceeds.
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable thrown) {
            // The throw in front only satisfies the compiler; rethrow itself never returns.
            throw rethrow(thrown);
        }
    }

    @Override
    public FloatingBottomAdapter createAdapter() {
        EggItemFactory adapter = new EggItemFactory();
        // Registering this presenter is what sends adapter taps to onItemClick.
        adapter.setItemClickListener(this);
        return adapter;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // After the base binding, the divider height is set to zero and the divider decoration
        // removed, so rows sit with no gap between them.
        recyclerView.setDividerHeight(0.0F);
        recyclerView.removeDividerDecoration();
    }

    @Override
    public void loadData(int page) {
        EggListRequest request = new EggListRequest();
        // The page number goes straight to the request; the size comes from getPageSize, so it is
        // set in one place.
        request.withPage(page);
        request.setPageSize(getPageSize());
        // onFailure goes to onLoadError and onSuccess goes to onDataLoaded.
        request.withCallback(new CallbackDispatcher<ArrayDataBean<TkEggBean>>() {
            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<TkEggBean>> responseBean) {
                onLoadError(responseBean);
            }

            @Override
            public void onFinish(EntityResponseBean<ArrayDataBean<TkEggBean>> responseBean) {
                // onFinish is forwarded on its own to onLoadFinished, separately from the success
                // and failure paths.
                onLoadFinished(responseBean);
            }

            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<TkEggBean>> responseBean) {
                onDataLoaded(responseBean);
            }
        });
        request.execute();
    }

    @Override
    public int getPageSize() {
        // Twelve items per request; loadData reads this value, so changing it changes the size
        // sent.
        return 12;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so checked exceptions such as
        // NoSuchMethodException pass through unwrapped; the cast is erased, and the original
        // throwable is what propagates.
        throw (T) thrown;
    }
}
