/*
 * A ranking list fragment that shows icons, uses its own holder and layout for view type 110, and
 * routes item clicks through StatisticAspect. onItemClick packs its arguments into a join point
 * and an ItemClickInvocation closure. It passes that closure, together with the method's
 * StatisticMethod annotation, to the aspect's aroundStatistic. Running the closure calls
 * dispatchItemClick, which ends in the super onItemClick. onRankItemClick and onRankItemShow
 * insert or remove a given item in the inherited items list and tell the adapter about that one
 * position.
 */
package app.home.ranking.old;

import android.content.Context;
import android.view.View;

import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.adapter.game.GameInfoHolder;
import app.aspect.StatisticAspect;
import app.game.preregister.TorsanorListFragment;
import app.ranking.home.HomeRankingPresenter;
import app.ui.holder.PullRecycleNestHolder;
import app.recycler.list.BaseNewHolder;
import game.ranking.RankingView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import net.pro.playmods.R;

import java.lang.annotation.Annotation;

public class GameRankItemFragment extends TorsanorListFragment<HomeRankingPresenter, PullRecycleNestHolder> implements RankingView {
    /**
     * Built once in the static initializer and shared by every onItemClick call.
     */
    private static JoinPoint.StaticPart onItemClickStaticPart;
    /**
     * Cached StatisticMethod annotation of onItemClick; it stays null until the first click looks
     * it up.
     */
    private static Annotation onItemClickAnnotation;

    static {
        initStaticParts();
    }

    // Join point data for the woven statistic advice on onItemClick.
    private static void initStaticParts() {
        Factory factory = new Factory("GameRankItemFragment.java", GameRankItemFragment.class);
        onItemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.dalbera.android.fragment.main.ranking.old.GameRankItemFragment",
                "android.view.View:int:com.dalbera.lib.bean.game.GameInfoAndTagBean", "view:position:data", "", "void"),
                76);
    }

    /**
     * This is the target of ItemClickInvocation.run. It goes through superOnItemClick because a
     * static method cannot call super directly.
     */
    public static final void dispatchItemClick(GameRankItemFragment fragment, View view, int position, GameInfoAndTagBean data, JoinPoint joinPoint) {
        fragment.superOnItemClick(view, position, data);
    }

    @Override
    public boolean isShowIcon() {
        return true;
    }

    @Override
    public void onRankItemClick(GameInfoAndTagBean data, int position) {
        // Nothing is inserted into an empty list.
        int count = items.size();
        if (count == 0) {
            return;
        }
        // A position past the end appends instead: with 5 items and position 7 the item goes to
        // index 5. A position equal to the size, here 5, takes the else branch and also lands at
        // index 5.
        if (count < position) {
            items.add(data);
            adapter.notifyItemInserted(count);
        } else {
            items.add(position, data);
            adapter.notifyItemInserted(position);
        }
    }

    @Override
    public void onRankItemShow(GameInfoAndTagBean data) {
        for (int i = 0; i < items.size(); i++) {
            GameInfoAndTagBean dataBean = items.get(i);
            // Entries are matched with equals and null entries are skipped; each match is removed
            // and the adapter is told the index it had.
            if (null != dataBean && dataBean.equals(data)) {
                items.remove(i);
                adapter.notifyItemRemoved(i);
            }
        }
    }

    @Override
    @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "列表点击")
    public void onItemClick(View v, int pos, GameInfoAndTagBean item) {
        // The click is passed through StatisticAspect, which then runs the super implementation.
        try {
            // The position is boxed with Conversions.intObject because join point arguments are
            // held as objects.
            JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this, this, new Object[]{v, Conversions.intObject(pos), item});
            StatisticAspect aspect = StatisticAspect.aspectOf();
            // This order must match the indexes that ItemClickInvocation.run reads: fragment,
            // view, boxed position, item, join point.
            Object[] args = {this, v, Conversions.intObject(pos), item, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ItemClickInvocation(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = onItemClickAnnotation;
            if (annotation == null) {
                // The annotation is looked up once by the method name "onItemClick" and cached in a
                // static field for later calls.
                annotation = GameRankItemFragment.class.getDeclaredMethod("onItemClick", View.class, int.class, GameInfoAndTagBean.class)
                        .getAnnotation(StatisticMethod.class);
                onItemClickAnnotation = annotation;
            }
            // The aspect gets the closure to proceed with, so the super click runs only through
            // it.
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows any Throwable, checked ones included, without wrapping; the
            // outer throw is never reached but lets the statement end the block.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String getPageName() {
        return "GameRankItemFragment";
    }

    @Override
    public BaseNewHolder createViewHolder(View itemView, int viewType) {
        // View type 110 gets a GameInfoHolder; every other type falls back to the base list
        // holder.
        if (110 == viewType) {
            return new GameInfoHolder(itemView, adapter);
        } else {
            return super.createViewHolder(itemView, viewType);
        }
    }

    @Override
    public int getItemLayout(Context context, int viewType) {
        // This must agree with createViewHolder on view type 110 so that the holder and the layout
        // match.
        if (110 == viewType) {
            return R.layout.fragment_home_recommend_ad;
        } else {
            return super.getItemLayout(context, viewType);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable leaves the method as it is.
        throw (T) thrown;
    }

    private void superOnItemClick(View view, int position, GameInfoAndTagBean data) {
        super.onItemClick(view, position, data);
    }
}
