package app.tk.main.fragment;

import android.view.View;

import com.dalbera.archive.tk.bean.map.TkMapBean;
import com.dalbera.lib.annotation.StatisticMethod;

import app.aspect.StatisticAspect;
import app.base.ui.RecycleFragment;
import app.catalog.fragment.map.MapListFragment;
import app.contract.map.MapDataLoader;
import app.floating.dialog.MapDetailDialog;
import app.tk.map.adapter.MapListAdapter;
import app.ui.helper.DialogManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

/**
 * 托卡主界面-地图：地图列表，点开看大图
 */
public class MapFragment extends RecycleFragment<MapListFragment, TkMapBean, MapListAdapter> implements MapDataLoader {

    private static JoinPoint.StaticPart itemClickStaticPart;

    private static Annotation itemClickAnnotation;

    static {
        Factory factory = new Factory("MapFragment.java", MapFragment.class);
        itemClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick",
                "app.tk.main.fragment.MapFragment", "android.view.View:int:com.dalbera.archive.tk.bean.map.TkMapBean",
                "view:position:bean", "", "void"), 0);
    }

    @Override
    public void initRecyclerExtras() {
        super.initRecyclerExtras();
        adapter.setItemClickListener(this);
    }

    @Override
    public String getPageName() {
        return "MapFragment";
    }

    /**
     * The click goes through the statistic aspect, which records it and then runs onMarkerClick.
     */
    @StatisticMethod(eventId = "TocaTool", eventValue = "地图（点击查看）")
    @Override
    public void onItemClick(View view, int position, TkMapBean bean) {
        try {
            JoinPoint joinPoint = Factory.makeJP(itemClickStaticPart, this, this, new Object[]{view, Conversions.intObject(position), bean});
            ProceedingJoinPoint proceedingJoinPoint = new MapMarkerClickClosure(new Object[]{this, view, Conversions.intObject(position), bean, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = itemClickAnnotation;
            if (annotation == null) {
                annotation = MapFragment.class.getDeclaredMethod("onItemClick", View.class, int.class, TkMapBean.class).getAnnotation(StatisticMethod.class);
                itemClickAnnotation = annotation;
            }
            StatisticAspect.aspectOf().aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void onMarkerClick(MapFragment fragment, View view, int position, TkMapBean bean, JoinPoint joinPoint) {
        MapDetailDialog dialog = new MapDetailDialog(fragment.activity);
        dialog.setMapName(bean.name);
        dialog.setMapLocation(bean.url);
        DialogManager.getInstance().addDialog(fragment.activity, dialog);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
