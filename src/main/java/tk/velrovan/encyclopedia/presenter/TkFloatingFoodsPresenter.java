/*
 * Lists food beans in a three-column grid. loadData asks CookbookListRequest for a page of twelve,
 * filtered by the current keyword, and passes the response to the base presenter's callbacks.
 * search stores a new keyword and then reloads. Taps reach onItemClick through a GoodsItemFactory
 * adapter and are wrapped in an AspectJ join point for StatisticAspect's around advice.
 * FoodsClickInvoker then carries them to recordClick, which opens the food in FoodsDisplayManager.
 */
package tk.velrovan.encyclopedia.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.archive.config.ArchiveScope;
import app.archive.floating.encyclopedia.GoodsItemFactory;
import app.callback4.ViewHolderBinder;
import app.catalog.request.CookbookListRequest;
import app.display.reward.FoodsDisplayManager;
import app.presenter.loading.ResourceListPresenter;
import app.recycler.list.SpaceItemDecoration;
import app.aspect.StatisticAspect;
import app.util.Dimens;
import callback.CallbackDispatcher;
import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;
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

public class TkFloatingFoodsPresenter extends ResourceListPresenter<TkFoodsBean> implements ViewHolderBinder<BaseBean> {

    /**
     * Column count of the grid; both GridLayoutManager and SpaceItemDecoration read it, so the
     * columns and the spacing stay in step.
     */
    private static final int SPAN_COUNT = 3;
    /**
     * Static description of the onItemClick execution join point, built once at class load and
     * paired with each click's arguments by Factory.makeJP.
     */
    private static JoinPoint.StaticPart itemClickStaticPart;
    /**
     * Null until the first click fetches the StatisticMethod annotation; every later click reuses
     * it.
     */
    private static Annotation itemClickAnnotation;

    static {
        // Runs once when the class loads, before any onItemClick can read itemClickStaticPart.
        initJoinPoints();
    }

    /**
     * Reached from FoodsClickInvoker.run when the aspect proceeds; the presenter is passed
     * explicitly because the method is static.
     */
    public static final void recordClick(TkFloatingFoodsPresenter presenter, View view, int position, BaseBean bean, JoinPoint joinPoint) {
        // Beans that are null or not TkFoodsBean skip the display, so such a tap shows nothing.
        if (bean instanceof TkFoodsBean) {
            FoodsDisplayManager.getInstance().show(presenter.context, (TkFoodsBean) bean, ArchiveScope.TYPE_FLOATING);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TkFloatingQuadatiaFoodsPresenter.java", TkFloatingFoodsPresenter.class);
        // The signature strings give the method name, colon-joined parameter types and names,
        // empty exceptions and a void return.
        itemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick",
                        "com.garnorio.tools.tk.floating.presenter.quadatia.TkFloatingQuadatiaFoodsPresenter",
                        "android.view.View:int:com.dalbera.lib.bean.BaseBean", "view:position:baseBean", "", "void"), 86);
    }

    // Routes the click through the statistic aspect, which then runs recordClick.
    @StatisticMethod(
            eventId = "TocaTool",
            eventValue = "悬浮窗物品百科（食谱）"
    )
    @Override
    public void onItemClick(View view, int position, BaseBean bean) {
        try {
            // Position is boxed with Conversions.intObject because join point arguments are an
            // Object array.
            JoinPoint joinPoint = Factory.makeJP(itemClickStaticPart, this, this, new Object[]{view, Conversions.intObject(position), bean});
            StatisticAspect aspect = StatisticAspect.aspectOf();
            // FoodsClickInvoker.run reads these by index 0 to 4 in exactly this order; reordering
            // breaks its casts.
            Object[] args = {this, view, Conversions.intObject(position), bean, joinPoint};
            // The returned ProceedingJoinPoint is what the advice proceeds through to reach
            // FoodsClickInvoker.run.
            ProceedingJoinPoint proceedingJoinPoint = new FoodsClickInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = itemClickAnnotation;
            if (annotation == null) {
                // Needs the declared onItemClick with this signature. Otherwise the
                // NoSuchMethodException is rethrown to the caller.
                annotation = TkFloatingFoodsPresenter.class.getDeclaredMethod("onItemClick", View.class, int.class, BaseBean.class)
                        .getAnnotation(StatisticMethod.class);
                // Stored statically so later clicks skip reflection.
                itemClickAnnotation = annotation;
            }
            // The advice gets the proceeding join point and the annotation carrying eventId and
            // eventValue.
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only tells the compiler this path ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Filter word sent with every page request; null until search or setKeyword sets it.
     */
    private String keyword;

    public void search(String word) {
        if (TextUtils.isEmpty(word)) {

        }
        // An empty or null word is stored and sent as is; it is set before reload so that a load
        // started by reload uses the new word.
        setKeyword(word);
        reload();
    }

    public void setKeyword(String word) {
        keyword = word;
    }

    @Override
    public FloatingBottomAdapter createAdapter() {
        // Uses the same GoodsItemFactory adapter type as the goods presenter; passing this
        // presenter as listener sends taps to onItemClick.
        GoodsItemFactory adapter = new GoodsItemFactory();
        adapter.setItemClickListener(this);
        return adapter;
    }

    @Override
    public LinearLayoutManager createLayoutManager() {
        // GridLayoutManager extends LinearLayoutManager, so the three-column grid satisfies the
        // base return type.
        return new GridLayoutManager(context, SPAN_COUNT);
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // The grid gets spacing instead of the list divider.
        recyclerView.removeDividerDecoration();
        // Uses the same SPAN_COUNT as the layout manager, with Dimens.dp40 as the spacing value.
        recyclerView.addItemDecoration(new SpaceItemDecoration(SPAN_COUNT, Dimens.dp40));
    }

    @Override
    public void loadData(int page) {
        CookbookListRequest request = new CookbookListRequest();
        request.withPage(page);
        request.setPageSize(getPageSize());
        // onFailure goes to onLoadError and onSuccess goes to onDataLoaded.
        request.withCallback(new CallbackDispatcher<ArrayDataBean<TkFoodsBean>>() {
            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<TkFoodsBean>> responseBean) {
                onLoadError(responseBean);
            }

            @Override
            public void onFinish(EntityResponseBean<ArrayDataBean<TkFoodsBean>> responseBean) {
                // Forwarded separately from the success and failure paths, to onLoadFinished.
                onLoadFinished(responseBean);
            }

            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<TkFoodsBean>> responseBean) {
                onDataLoaded(responseBean);
            }
        });
        // keyword is read when each page is built, so later pages use whatever keyword is set at
        // that moment.
        request.setKeyword(keyword);
        request.execute();
    }

    @Override
    public int getPageSize() {
        // Page size of twelve, which loadData sends with every request.
        return 12;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // With T inferred as RuntimeException, checked throwables escape onItemClick unwrapped and
        // undeclared.
        throw (T) thrown;
    }
}
