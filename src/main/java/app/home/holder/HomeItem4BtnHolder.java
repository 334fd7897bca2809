/*
 * Binds a row of shortcut buttons from a section's home4btnList and gives each button an
 * Item4BtnClickListener that knows its index. A click first runs F, H, J or L. Each of these
 * builds an AspectJ join point, wraps it in a closure and passes it, with that method's cached
 * @StatisticMethod annotation, to StatisticAspect.aroundStatistic. The listener then opens the
 * AdBean at the button's index. Static join point parts are made once during class initialization,
 * and the static accessors give the listener the context and bound data.
 */
package app.home.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.aspect.StatisticAspect;
import app.recycler.list.BaseNewHolder;
import app.util.ImageLoader;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.R;
import com.dalbera.lib.annotation.StatisticMethod;

import app.ui.holder.HomeFourButtonHolder;
import app.ui.holder.HomeHeaderItemHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class HomeItem4BtnHolder extends BaseNewHolder<GameDiscoverItemBean, HomeFourButtonHolder> {
    /**
     * Annotation cache, one slot each for F, H, J and L, filled on each method's first call.
     */
    private static Annotation ajc$anno$0;
    private static Annotation ajc$anno$1;
    private static Annotation ajc$anno$2;
    private static Annotation ajc$anno$3;
    /**
     * Static parts for clickBtn0 to clickBtn3, set by initJoinPoints and used in the same order by
     * F, H, J and L.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    public HomeItem4BtnHolder(HomeFourButtonHolder holder, RecyclerView.Adapter adapter) {
        super(holder, adapter);
    }

    public HomeItem4BtnHolder(View root, RecyclerView.Adapter adapter) {
        super(root, adapter);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HomeItem4BtnHolder.java", HomeItem4BtnHolder.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "clickBtn0", "com.dalbera.android.adapter.home.HomeItem4BtnHolder", "", "", "", "void"), 63);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "clickBtn1", "com.dalbera.android.adapter.home.HomeItem4BtnHolder", "", "", "", "void"), 68);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "clickBtn2", "com.dalbera.android.adapter.home.HomeItem4BtnHolder", "", "", "", "void"), 73);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "clickBtn3", "com.dalbera.android.adapter.home.HomeItem4BtnHolder", "", "", "", "void"), 78);
    }

    /**
     * Bodies that the closures call when the statistic advice proceeds; each gets its join point.
     */
    public static final void clickBtn0_aroundBody0(JoinPoint joinPoint) {
    }

    public static final void clickBtn1_aroundBody2(JoinPoint joinPoint) {
    }

    public static final void clickBtn2_aroundBody4(JoinPoint joinPoint) {
    }

    public static final void clickBtn3_aroundBody6(JoinPoint joinPoint) {
    }

    // The annotation is read once by reflection and then cached
    @StatisticMethod(eventId = "Home", eventKey = "Home", eventValue = "\u9996\u9875_\u56fe\u68071")
    public static void F() throws Throwable {
        // this and target are null because the method is static, and the join point carries no
        // arguments.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] state = {joinPoint};
        // The closure keeps the join point at state[0], where ClickBtn0Action reads it.
        ProceedingJoinPoint proceedingJoinPoint = new ClickBtn0Action(state).linkClosureAndJoinPoint(65536);
        Annotation annotation = ajc$anno$0;
        if (annotation == null) {
            // The string must equal the method's name; after a rename getDeclaredMethod throws
            // NoSuchMethodException, which leaves F through its throws Throwable.
            annotation = HomeItem4BtnHolder.class.getDeclaredMethod("F").getAnnotation(StatisticMethod.class);
            ajc$anno$0 = annotation;
        }
        aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    @StatisticMethod(eventId = "Home", eventKey = "Home", eventValue = "\u9996\u9875_\u56fe\u68072")
    public static void H() throws Throwable {
        // Same steps as F, with the second static part, ClickBtn1Action and the ajc$anno$1 slot.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] state = {joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new ClickBtn1Action(state).linkClosureAndJoinPoint(65536);
        Annotation annotation = ajc$anno$1;
        if (annotation == null) {
            annotation = HomeItem4BtnHolder.class.getDeclaredMethod("H").getAnnotation(StatisticMethod.class);
            ajc$anno$1 = annotation;
        }
        aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    @StatisticMethod(eventId = "Home", eventKey = "Home", eventValue = "\u9996\u9875_\u56fe\u68073")
    public static void J() throws Throwable {
        // Same steps as F, with the third static part, InvokeClickBtn2Advice and the ajc$anno$2
        // slot; the name lookup must stay "J".
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] state = {joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new InvokeClickBtn2Advice(state).linkClosureAndJoinPoint(65536);
        Annotation annotation = ajc$anno$2;
        if (annotation == null) {
            annotation = HomeItem4BtnHolder.class.getDeclaredMethod("J").getAnnotation(StatisticMethod.class);
            ajc$anno$2 = annotation;
        }
        aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    @StatisticMethod(eventId = "Home", eventKey = "Home", eventValue = "\u9996\u9875_\u56fe\u68074")
    public static void L() throws Throwable {
        // Same steps as F, with the fourth static part, InvokeClickBtn3Advice and the ajc$anno$3
        // slot; the name lookup must stay "L".
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] state = {joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new InvokeClickBtn3Advice(state).linkClosureAndJoinPoint(65536);
        Annotation annotation = ajc$anno$3;
        if (annotation == null) {
            annotation = HomeItem4BtnHolder.class.getDeclaredMethod("L").getAnnotation(StatisticMethod.class);
            ajc$anno$3 = annotation;
        }
        aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    public static Context getContext(HomeItem4BtnHolder holder) {
        return holder.context;
    }

    /**
     * getBean, getBeanAlt and getItem all return the same bound data; Item4BtnClickListener uses
     * them for its null checks and for the lookup.
     */
    public static Object getBean(HomeItem4BtnHolder holder) {
        return holder.data;
    }

    public static Object getBeanAlt(HomeItem4BtnHolder holder) {
        return holder.data;
    }

    public static Object getItem(HomeItem4BtnHolder holder) {
        return holder.data;
    }

    @Override
    public void onBindData(GameDiscoverItemBean data) {
        super.onBindData(data);
        int childCount = this.binding.contentLayout.getChildCount();
        // Shows the first min(children, entries) buttons: with 4 children and 3 entries, children
        // 0 to 2 get an icon and name and child 3 is hidden below; home4btnList must be non-null
        // here.
        int min = Math.min(childCount, data.home4btnList.size());
        for (int i = 0; i < min; i++) {
            AdBean adBean = data.home4btnList.get(i);
            View childAt = this.binding.contentLayout.getChildAt(i);
            childAt.setVisibility(View.VISIBLE);
            // A new HomeHeaderItemHolder is attached on every bind to reach the child's icon and
            // name views.
            HomeHeaderItemHolder homeHeaderItemHolder = new HomeHeaderItemHolder();
            homeHeaderItemHolder.attach(childAt);
            new ImageLoader.ImageRequestBuilder().context(this.context).model(adBean.icon).placeholder(R.drawable.icon_btn_default).imageView(homeHeaderItemHolder.iconView).load();
            homeHeaderItemHolder.nameView.setText(adBean.name);
        }
        // INVISIBLE, unlike GONE, keeps hidden slots taking space, so the shown buttons keep their
        // positions.
        while (min < childCount) {
            // A child hidden here is made visible again by the loop above on a later bind with a longer list.
            this.binding.contentLayout.getChildAt(min).setVisibility(View.INVISIBLE);
            min++;
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        int childCount = this.binding.contentLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each listener gets a fixed index, so child i maps to list entry i at click time.
            this.binding.contentLayout.getChildAt(i).setOnClickListener(new Item4BtnClickListener(this, i));
        }
    }

    static {
        // Class initialization fills the static parts before F, H, J or L can build a join point.
        initJoinPoints();
    }
}
