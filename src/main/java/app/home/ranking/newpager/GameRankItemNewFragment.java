/*
 * List fragment for one ranking type and sort order. It shows games and inserts or removes items
 * on rank-game callbacks, and it reports item clicks through StatisticAspect. The host calls
 * setRankingType and setSortType before onCreate, which passes both to the presenter. Each item
 * click builds a join point, wraps the call in GameRankItemClickCall and lets the aspect proceed
 * into dispatchItemClick. dispatchItemClick reaches the inherited onItemClick through
 * superOnItemClick. The StatisticMethod annotation is read by reflection once and then cached in a
 * static field.
 */
package app.home.ranking.newpager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.aspect.StatisticAspect;
import app.recycler.list.BaseNewHolder;
import app.adapter.game.GameInfoHolder;
import app.game.preregister.TorsanorListFragment;
import app.ranking.home.sort.RankingSortPresenter;
import game.ranking.home.RankingItemView;

import app.ui.holder.PullRecycleNestHolder;

import com.dalbera.android.bean.game.ranking.HomeRankingTypeItemBean;
import com.dalbera.android.bean.game.ranking.HomeRankingTypeSortItemBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import net.pro.playmods.R;

import java.lang.annotation.Annotation;

public class GameRankItemNewFragment extends TorsanorListFragment<RankingSortPresenter, PullRecycleNestHolder> implements RankingItemView {
  private static JoinPoint.StaticPart itemClickStaticPart;
  private static Annotation itemClickAnnotation;
  private HomeRankingTypeItemBean rankingType;
  private HomeRankingTypeSortItemBean sortType;

  static {
    initStaticParts();
  }

  private static void initStaticParts() {
    Factory factory = new Factory("GameRankItemNewFragment.java", GameRankItemNewFragment.class);
    itemClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.dalbera.android.fragment.main.ranking._new.GameRankItemNewFragment", "android.view.View:int:com.dalbera.lib.bean.game.GameInfoAndTagBean", "view:position:data", "", "void"), 100);
  }

  /**
   * Static entry that GameRankItemClickCall.run calls when the aspect proceeds; it forwards to the
   * inherited click handling.
   */
  public static final void dispatchItemClick(GameRankItemNewFragment fragment, View view, int position, GameInfoAndTagBean data, JoinPoint joinPoint) {
    fragment.superOnItemClick(view, position, data);
  }

  @Override
  public void onRankGameClick(GameInfoAndTagBean data, int index) {
    // An empty list gets no insertion. If index lies past the end, for example 5 items and index
    // 7, the item is appended at position 5. Otherwise, for example index 2, it is inserted at
    // that slot and the adapter is told about that slot.
    int itemCount = items.size();
    if (itemCount == 0) {
      return;
    }
    if (itemCount < index) {
      items.add(data);
      adapter.notifyItemInserted(itemCount);
    } else {
      items.add(index, data);
      adapter.notifyItemInserted(index);
    }
  }

  @Override
  public void onRankGameShow(GameInfoAndTagBean data) {
    // Removes entries equal to data and notifies the adapter at each removed position.
    for (int i = 0; i < items.size(); i++) {
      GameInfoAndTagBean item = items.get(i);
      if (item != null && item.equals(data)) {
        items.remove(i);
        adapter.notifyItemRemoved(i);
      }
    }
  }

  @Override
  public void onDone() {
    // If the first item is fully visible, the refresh spinner is shown and a refresh is started;
    // in any other scroll position the base onDone runs instead.
    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
      refreshLayout.setRefreshing(true);
      this.onRefresh();
    } else {
      super.onDone();
    }
  }

  // Routes the click through StatisticAspect, which then proceeds to the super implementation.
  @StatisticMethod(eventId = "Rankings", eventKey = "Rankings", eventValue = "列表点击")
  @Override
  public void onItemClick(View view, int position, GameInfoAndTagBean data) {
    try {
      JoinPoint joinPoint = Factory.makeJP(itemClickStaticPart, this, this, new Object[]{view, Conversions.intObject(position), data});
      StatisticAspect aspect = StatisticAspect.aspectOf();
      Object[] state = {this, view, Conversions.intObject(position), data, joinPoint};
      ProceedingJoinPoint proceedingJoinPoint = new GameRankItemClickCall(state).linkClosureAndJoinPoint(69648);
      Annotation annotation = itemClickAnnotation;
      if (annotation == null) {
        annotation = GameRankItemNewFragment.class.getDeclaredMethod("onItemClick", View.class, int.class, GameInfoAndTagBean.class)
            .getAnnotation(StatisticMethod.class);
        itemClickAnnotation = annotation;
      }
      // The aspect decides whether and when the closure runs, so the inherited click handling
      // happens inside aroundStatistic.
      aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public String getPageName() {
    return "GameRankItemNewFragment";
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Relies on setRankingType and setSortType having been called before creation; otherwise the
    // presenter receives the fields' default null.
    presenter.setTypeItem(rankingType);
    presenter.setSortItem(sortType);
  }

  @Override
  public void onRefresh() {
    super.onRefresh();
  }

  @Override
  public boolean isShowIcon() {
    return true;
  }

  public void setRankingType(HomeRankingTypeItemBean rankingType) {
    this.rankingType = rankingType;
  }

  @Override
  public BaseNewHolder createViewHolder(View view, int viewType) {
    // View type 110 is paired with GameInfoHolder here and with the recommend-ad layout in
    // getItemLayout; every other type uses the base defaults.
    if (110 == viewType) {
      return new GameInfoHolder(view, adapter);
    }
    return super.createViewHolder(view, viewType);
  }

  public void reloadList() {
    // The body runs only while firstVisible is set and the root view exists, and it clears
    // firstVisible. It empties the list, hides the bottom loader and asks the presenter for fresh
    // data.
    if (firstVisible && rootView != null) {
      firstVisible = false;
      items.clear();
      adapter.notifyDataSetChanged();
      hasMore = false;
      hideBottomLoading();
      presenter.refreshData();
    }
  }

  @Override
  public int getItemLayout(Context context, int type) {
    if (110 == type) {
      return R.layout.fragment_home_recommend_ad;
    }
    return super.getItemLayout(context, type);
  }

  public void setSortType(HomeRankingTypeSortItemBean sortType) {
    this.sortType = sortType;
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private void superOnItemClick(View view, int position, GameInfoAndTagBean data) {
    // Lets the static dispatchItemClick reach the superclass onItemClick, which the override in
    // this class would otherwise shadow.
    super.onItemClick(view, position, data);
  }
}
