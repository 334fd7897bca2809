/*
 * Shows one discover module as a titled horizontal list of compilations, and sends title and item
 * clicks through the statistics aspect before acting. A title click reaches MoreClickListener,
 * then dispatchClickMore and J. J packs this holder into a ClickMoreCall and gives it to
 * StatisticAspect.aroundStatistic, and proceeding that closure runs clickMoreBody. Item clicks
 * follow the same path through ItemClickCall to onItemClickBody. Both paths share static
 * join-point parts built at class load and StatisticMethod annotations cached on first use.
 */
package app.discover.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.aspect.StatisticAspect;
import app.game.topic.GameTopicDetailFragment;
import app.game.topic.GameTopicListFragment;
import app.recycler.list.BaseNewHolder;
import app.recycler.list.BaseRecyclerFragment;
import app.statistics.DiscoverStatistics;
import app.ui.holder.TopicLayoutHolder;
import app.util.Dimens;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.android.bean.game.topic.CompilationsItem;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import net.pro.playmods.R;

/**
 * description : 游戏发现专辑模块
 */

public class GameDiscoverTopicHolder extends BaseRecyclerFragment<GameDiscoverItemBean, CompilationsItem, TopicLayoutHolder> {
    static {
        // Builds both static join-point parts on class load, before any instance exists, so J and
        // onItemClick can pass them to Factory.makeJP.
        initJoinPoints();
    }

    public GameDiscoverTopicHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // Title clicks go through MoreClickListener, which leads to dispatchClickMore on this
        // holder.
        this.binding.titleView.setOnClickListener(new MoreClickListener(this));
        this.binding.recyclerHelper.recyclerView.setPaddingRelative(Dimens.dp13, 0, 0, 0);
        this.binding.recyclerHelper.recyclerView.setDividerWidth(9.0f);
        this.binding.recyclerHelper.recyclerView.setVerticalDrawable(null);
        this.binding.recyclerHelper.recyclerView.addHeaderView(
                this.inflater.inflate(R.layout.layout_margin_view, null)
        );
    }

    // <editor-fold defaultstate="collapsed" desc="跳转到更多">
    public static void dispatchClickMore(GameDiscoverTopicHolder gameDiscoverTopicHolder) throws Throwable {
        // Static entry point that lets MoreClickListener reach the private J.
        gameDiscoverTopicHolder.J();
    }

    // The name "J" is looked up reflectively below, so it must not change.
    @StatisticMethod(eventId = "Discover", eventKey = "Discover", eventValue = "发现_模块_更多")
    private void J() throws Throwable {
        // The closure carries this holder and the join point, so the aspect can run clickMoreBody
        // by proceeding, after it has read the StatisticMethod annotation passed with it.
        JoinPoint joinPoint = Factory.makeJP(clickMorePoint, this, this);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] args = new Object[]{this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new ClickMoreCall(args).linkClosureAndJoinPoint(69648);
        Annotation annotation = GameDiscoverTopicHolder.clickMoreAnnotation;
        // The annotation is read by reflection only on the first click and then kept in a static
        // field for later clicks.
        if (annotation == null) {
            annotation = GameDiscoverTopicHolder.class.getDeclaredMethod("J").getAnnotation(StatisticMethod.class);
            GameDiscoverTopicHolder.clickMoreAnnotation = annotation;
        }
        aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    public static final void clickMoreBody(GameDiscoverTopicHolder gameDiscoverTopicHolder, JoinPoint joinPoint) {
        // Opens the topic list with the title text currently shown, which onBindData set from
        // data.name.
        GameTopicListFragment.start(gameDiscoverTopicHolder.context, gameDiscoverTopicHolder.binding.titleView.getText().toString());
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="点击具体专辑item">

    /**
     * 具体 点击项的业务逻辑
     * click 点击进入时的统计点
     */
    @StatisticMethod(eventId = "Discover", eventKey = "Discover", eventValue = "发现_模块_显示内容")
    @Override
    public void onItemClick(View view, int position, CompilationsItem item) {
        // Same wrapping as J, but the closure also carries the view, the boxed position and the
        // item, in the order ItemClickCall unpacks them.
        try {
            JoinPoint joinPoint = Factory.makeJP(itemClickPoint, this, this, new Object[]{view, Conversions.intObject(position), item});
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] args = new Object[]{this, view, Conversions.intObject(position), item, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ItemClickCall(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = GameDiscoverTopicHolder.itemClickAnnotation;
            if (annotation == null) {
                // These parameter types must match the method exactly, including Integer.TYPE for
                // the int position, or getDeclaredMethod throws NoSuchMethodException.
                annotation = GameDiscoverTopicHolder.class.getDeclaredMethod("onItemClick", View.class, Integer.TYPE, CompilationsItem.class).getAnnotation(StatisticMethod.class);
                GameDiscoverTopicHolder.itemClickAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // The aspect may throw any Throwable, which is rethrown unchecked because onItemClick
            // cannot declare it.
            throw sneakyThrow(throwable);
        }
    }

    public static final void onItemClickBody(GameDiscoverTopicHolder gameDiscoverTopicHolder, View view, int position, CompilationsItem compilationsItem, JoinPoint joinPoint) {
        // The flag is set on the item before the detail page opens, so the page receives the item
        // already marked as coming from discover.
        compilationsItem.isFromDiscover = true;
        GameTopicDetailFragment.open(gameDiscoverTopicHolder.context, compilationsItem);
        // The click statistic is keyed by the module name from the bound row data, not by the
        // clicked item.
        DiscoverStatistics.statisticDiscoverClick(new StatisticBean(gameDiscoverTopicHolder.data.name));
    }
    // </editor-fold>

    private static void initJoinPoints() {
        // Both static parts describe method executions by string signatures; they are only
        // metadata carried into each join point.
        Factory factory = new Factory("GameDiscoverTopicHolder.java", GameDiscoverTopicHolder.class);
        clickMorePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "clickMore", "com.dalbera.android.adapter.game.discover.GameDiscoverTopicHolder", "", "", "", "void"), 42);
        itemClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.dalbera.android.adapter.game.discover.GameDiscoverTopicHolder", "android.view.View:int:com.dalbera.android.bean.game.topic.CompilationsItem", "view:position:compilationsItem", "", "void"), 68);
    }

    @Override
    public void onBindData(GameDiscoverItemBean data) {
        super.onBindData(data);
        this.binding.titleView.setText(data.name);
        // Clearing before refilling matters because a recycled holder would otherwise append the
        // previous row's compilations; the inner adapter is then fully refreshed.
        this.children.clear();
        this.children.addAll(data.getCompilationsList());
        this.adapter2.notifyDataSetChanged();
    }

    @Override
    public int getChildLayoutId(Context context, int viewType) {
        return R.layout.fragment_game_discover_topic_item_layout;
    }

    @Override
    public BaseNewHolder createChildHolder(View view, int viewType) {
        // Every child holder shares adapter2, the adapter of the inner list.
        return new CompilationItemHolder(view, this.adapter2);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the original Throwable, checked or not, escape without
        // wrapping; the return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Cached annotations and static join-point parts; the parts are set in initJoinPoints, and the
     * annotations are filled lazily by J and onItemClick.
     */
    private static Annotation clickMoreAnnotation;
    private static JoinPoint.StaticPart clickMorePoint;
    private static Annotation itemClickAnnotation;
    private static JoinPoint.StaticPart itemClickPoint;
}
