package app.quadatia.fragment;

import android.view.View;

import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;
import com.dalbera.lib.annotation.StatisticMethod;

import app.aspect.StatisticAspect;
import app.base.ui.RecycleFragment;
import app.archive.config.ArchiveScope;
import app.catalog.fragment.list.GoodsListFragment;
import app.contract.data.GoodsDataLoader;
import app.display.reward.GoodsDisplayManager;
import app.tk.encyclopedia.adapter.GoodsListAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

/**
 * 物品百科-物品：物品列表，可按关键字搜索，点开看详情
 */
public class GoodsFragment extends RecycleFragment<GoodsListFragment, TkGoodsBean, GoodsListAdapter> implements GoodsDataLoader {

    private static JoinPoint.StaticPart itemClickStaticPart;

    private static Annotation itemClickAnnotation;

    static {
        Factory factory = new Factory("GoodsFragment.java", GoodsFragment.class);
        itemClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick",
                "app.quadatia.fragment.GoodsFragment", "android.view.View:int:com.dalbera.archive.tk.bean.quadatia.TkGoodsBean",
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
        return "GoodsFragment";
    }

    /**
     * The click goes through the statistic aspect, which records it and then runs invokeItemClick.
     */
    @StatisticMethod(eventId = "TocaTool", eventValue = "物品百科（物品）")
    @Override
    public void onItemClick(View view, int position, TkGoodsBean bean) {
        try {
            JoinPoint joinPoint = Factory.makeJP(itemClickStaticPart, this, this, new Object[]{view, Conversions.intObject(position), bean});
            ProceedingJoinPoint proceedingJoinPoint = new GoodsItemClickInvoker(new Object[]{this, view, Conversions.intObject(position), bean, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = itemClickAnnotation;
            if (annotation == null) {
                annotation = GoodsFragment.class.getDeclaredMethod("onItemClick", View.class, int.class, TkGoodsBean.class).getAnnotation(StatisticMethod.class);
                itemClickAnnotation = annotation;
            }
            StatisticAspect.aspectOf().aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void invokeItemClick(GoodsFragment fragment, View view, int position, TkGoodsBean bean, JoinPoint joinPoint) {
        GoodsDisplayManager.getInstance().show(fragment.activity, bean, ArchiveScope.TYPE_APP);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
