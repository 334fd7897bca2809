package app.quadatia.fragment;

import android.view.View;

import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;
import com.dalbera.lib.annotation.StatisticMethod;

import app.aspect.StatisticAspect;
import app.base.ui.RecycleFragment;
import app.archive.config.ArchiveScope;
import app.catalog.fragment.list.FoodListFragment;
import app.contract.data.FoodsDataLoader;
import app.display.reward.FoodsDisplayManager;
import app.tk.encyclopedia.adapter.FoodListAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

/**
 * 物品百科-食谱：食谱列表，可按关键字搜索，点开看详情
 */
public class FoodsFragment extends RecycleFragment<FoodListFragment, TkFoodsBean, FoodListAdapter> implements FoodsDataLoader {

    private static JoinPoint.StaticPart itemClickStaticPart;

    private static Annotation itemClickAnnotation;

    static {
        Factory factory = new Factory("FoodsFragment.java", FoodsFragment.class);
        itemClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick",
                "app.quadatia.fragment.FoodsFragment", "android.view.View:int:com.dalbera.archive.tk.bean.quadatia.TkFoodsBean",
                "view:position:bean", "", "void"), 0);
    }

    /**
     * Three entries a row; a grid also makes the adapter hand its clicks to this page.
     */
    @Override
    public boolean isGridLayout() {
        return true;
    }

    @Override
    public int getGridSpan() {
        return 3;
    }

    /**
     * Lists the entries matching the keyword; an empty keyword lists them all.
     */
    public void search(String keyword) {
        presenter.setKeyword(keyword);
        presenter.onRefresh();
    }

    @Override
    public String getPageName() {
        return "FoodsFragment";
    }

    /**
     * The click goes through the statistic aspect, which records it and then runs invokeItemClick.
     */
    @StatisticMethod(eventId = "TocaTool", eventValue = "物品百科（食谱）")
    @Override
    public void onItemClick(View view, int position, TkFoodsBean bean) {
        try {
            JoinPoint joinPoint = Factory.makeJP(itemClickStaticPart, this, this, new Object[]{view, Conversions.intObject(position), bean});
            ProceedingJoinPoint proceedingJoinPoint = new FoodItemClickInvoker(new Object[]{this, view, Conversions.intObject(position), bean, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = itemClickAnnotation;
            if (annotation == null) {
                annotation = FoodsFragment.class.getDeclaredMethod("onItemClick", View.class, int.class, TkFoodsBean.class).getAnnotation(StatisticMethod.class);
                itemClickAnnotation = annotation;
            }
            StatisticAspect.aspectOf().aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void invokeItemClick(FoodsFragment fragment, View view, int position, TkFoodsBean bean, JoinPoint joinPoint) {
        FoodsDisplayManager.getInstance().show(fragment.activity, bean, ArchiveScope.TYPE_APP);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
