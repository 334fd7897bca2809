/*
 * Presenter for a paged list of maps in a floating window. loadData requests one page and hands
 * each reply to the base list presenter's handlers. Item clicks are routed through
 * StatisticAspect's around advice, which receives a join point for the call and the method's
 * StatisticMethod annotation. The advice proceeds through MapItemClickInvoker into showMapDialog,
 * which opens a detail dialog for TkMapBean items. The join point static part is built once in the
 * static initializer, and the annotation is looked up on the first click and then cached.
 */
package app.tk.floating.presenter.map;

import android.view.View;

import com.dalbera.lib.widget.recycler.CustomRecyclerView;

import app.archive.floating.map.MapItemFactory;
import app.aspect.StatisticAspect;
import app.callback4.ViewHolderBinder;
import app.catalog.request.MapListRequest;
import app.presenter.loading.ResourceListPresenter;
import callback.CallbackDispatcher;
import gameplugin.floating.ui.FloatingBottomAdapter;
import tk.peldetra.floating.DlgTkFloatingMapDetail;

import com.dalbera.archive.tk.bean.map.TkMapBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.EntityResponseBean;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TkFloatingMapPresenter extends ResourceListPresenter<TkMapBean> implements ViewHolderBinder<BaseBean> {

    @Override
    public FloatingBottomAdapter createAdapter() {
        MapItemFactory itemFactory = new MapItemFactory();
        // The presenter is registered as the item click listener of the adapter it returns.
        itemFactory.setItemClickListener(this);
        return itemFactory;
    }

    @Override
    public void configureRecycler(CustomRecyclerView recyclerView) {
        super.configureRecycler(recyclerView);
        // Runs after the base setup, so this divider height overrides whatever the base
        // configured.
        recyclerView.setDividerHeight(0.0F);
    }

    @Override
    public void loadData(int nextPage) {
        MapListRequest request = new MapListRequest();
        request.withPage(nextPage);
        // The accepted reply (onSuccess) fills the list, an error (onFailure) shows the error
        // state, and onFinish ends the load either way.
        request.withCallback(new CallbackDispatcher<ArrayDataBean<TkMapBean>>() {
            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<TkMapBean>> response) {
                TkFloatingMapPresenter.this.onLoadError(response);
            }

            @Override
            public void onFinish(EntityResponseBean<ArrayDataBean<TkMapBean>> response) {
                TkFloatingMapPresenter.this.onLoadFinished(response);
            }

            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<TkMapBean>> response) {
                TkFloatingMapPresenter.this.onDataLoaded(response);
            }
        });
        // The callback is attached before execute, so every reply reaches this presenter's load
        // handlers.
        request.execute();
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "\u60ac\u6d6e\u7a97\u5730\u56fe\uff08\u70b9\u51fb\u67e5\u770b\uff09")
    public void onItemClick(View view, int position, BaseBean baseBean) {
        // The statistic aspect wraps the real click handling, which runs in showMapDialog
        try {
            // The join point records this presenter as both this and target, with the position
            // boxed by intObject.
            JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this, this, new Object[]{view, org.aspectj.runtime.internal.Conversions.intObject(position), baseBean});
            StatisticAspect aspect = StatisticAspect.aspectOf();
            // The order must stay presenter, view, position, bean, join point, because
            // MapItemClickInvoker reads these exact indexes.
            Object[] closureArgs = {this, view, org.aspectj.runtime.internal.Conversions.intObject(position), baseBean, joinPoint};
            // Links the closure and the join point into the ProceedingJoinPoint that the advice
            // proceeds through.
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = new MapItemClickInvoker(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = onItemClickAnnotation;
            // The annotation is read by reflection only while the static cache is empty, so
            // normally just on the first click.
            if (annotation == null) {
                annotation = TkFloatingMapPresenter.class.getDeclaredMethod("onItemClick", View.class, int.class, BaseBean.class)
                        .getAnnotation(StatisticMethod.class);
                onItemClickAnnotation = annotation;
            }
            // The real handling runs only if aroundStatistic proceeds; if it does not,
            // showMapDialog is never called.
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable thrown) {
            // Any throwable, including checked ones, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    private static JoinPoint.StaticPart onItemClickStaticPart;
    private static Annotation onItemClickAnnotation;

    static {
        // Runs when the class loads, so onItemClickStaticPart is set before any click can use it.
        initJoinPoints();
    }

    public static final void showMapDialog(TkFloatingMapPresenter presenter, View view, int position, BaseBean baseBean, JoinPoint joinPoint) {
        // A bean of any other type opens nothing.
        if (baseBean instanceof TkMapBean) {
            DlgTkFloatingMapDetail dlgTkFloatingMapDetail = new DlgTkFloatingMapDetail(presenter.context);
            dlgTkFloatingMapDetail.setMapBean((TkMapBean) baseBean);
            dlgTkFloatingMapDetail.show();
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TkFloatingMapPresenter.java", TkFloatingMapPresenter.class);
        // The signature strings name onItemClick with its parameter types and names, and must
        // agree with the method as declared.
        onItemClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.garnorio.tools.tk.floating.presenter.map.TkFloatingMapPresenter", "android.view.View:int:com.dalbera.lib.bean.BaseBean", "view:position:baseBean", "", "void"), 40);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so checked throwables pass through a method
        // that declares none. The RuntimeException return type only lets callers write throw,
        // since this line always throws.
        throw (T) thrown;
    }

}
