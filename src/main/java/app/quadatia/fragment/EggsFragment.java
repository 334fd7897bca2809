package app.quadatia.fragment;

import android.view.View;

import com.dalbera.archive.tk.bean.quadatia.TkEggBean;
import com.dalbera.lib.annotation.StatisticMethod;

import app.aspect.StatisticAspect;
import app.base.ui.RecycleFragment;
import app.archive.config.ArchiveScope;
import app.catalog.fragment.list.EggListFragment;
import app.contract.data.EggDataLoader;
import app.display.reward.EggDisplayManager;
import app.tk.encyclopedia.adapter.EggListAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

/**
 * 物品百科-彩蛋：彩蛋列表，点开看详情
 */
public class EggsFragment extends RecycleFragment<EggListFragment, TkEggBean, EggListAdapter> implements EggDataLoader {

    private static JoinPoint.StaticPart itemClickStaticPart;

    private static Annotation itemClickAnnotation;

    static {
        Factory factory = new Factory("EggsFragment.java", EggsFragment.class);
        itemClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick",
                "app.quadatia.fragment.EggsFragment", "android.view.View:int:com.dalbera.archive.tk.bean.quadatia.TkEggBean",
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

    @Override
    public String getPageName() {
        return "EggsFragment";
    }

    /**
     * The click goes through the statistic aspect, which records it and then runs invokeItemClick.
     */
    @StatisticMethod(eventId = "TocaTool", eventValue = "物品百科（彩蛋）")
    @Override
    public void onItemClick(View view, int position, TkEggBean bean) {
        try {
            JoinPoint joinPoint = Factory.makeJP(itemClickStaticPart, this, this, new Object[]{view, Conversions.intObject(position), bean});
            ProceedingJoinPoint proceedingJoinPoint = new EggItemClickInvoker(new Object[]{this, view, Conversions.intObject(position), bean, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = itemClickAnnotation;
            if (annotation == null) {
                annotation = EggsFragment.class.getDeclaredMethod("onItemClick", View.class, int.class, TkEggBean.class).getAnnotation(StatisticMethod.class);
                itemClickAnnotation = annotation;
            }
            StatisticAspect.aspectOf().aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void invokeItemClick(EggsFragment fragment, View view, int position, TkEggBean bean, JoinPoint joinPoint) {
        EggDisplayManager.getInstance().show(fragment.activity, bean, ArchiveScope.TYPE_APP);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
