/*
 * Hosts the game search screen: an action bar search box over one frame that holds a recommend
 * fragment and a result pager, which are swapped by show and hide. initData must run before any
 * search, since it creates both children and registers this fragment as the search listener and
 * with DeletedCommentBroadcaster; onDestroy undoes that registration. B4 and D1 pass a keyword
 * through StatisticAspect's around advice, which calls back through a closure into doSearch.
 * doSearch records the text in history, shows or hides the result pager and hands it the keyword.
 */
package app.game.search.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.MenuItem;

import com.dalbera.lib.R;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.setting.FragmentInfoBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.game.cache.DeletedCommentBroadcaster;
import app.ui.search.GameSearchResultFragment;
import app.storage.dao.SearchHistoryDao;
import game.search.SearchView;
import app.aspect.StatisticAspect;
import app.util.InputMethodHelper;
import app.activity.launch.ActivityLauncher;
import app.base.ui.TitleFragment;

import java.lang.annotation.Annotation;

public class GameSearchFragment extends TitleFragment<GameSearchResultFragment> implements SearchView {

    /**
     * Static join point part used by D1, built once when the class loads and reused for every
     * call.
     */
    private static JoinPoint.StaticPart searchClickPart;

    /**
     * Cached StatisticMethod annotation of D1, looked up by reflection on the first call and null
     * until then.
     */
    private static Annotation searchClickAnnotation;

    /**
     * Static join point part used by B4.
     */
    private static JoinPoint.StaticPart hotKeywordClickPart;

    /**
     * Cached annotation of B4, filled lazily like the one for D1.
     */
    private static Annotation hotKeywordClickAnnotation;

    private GameSearchRecommendFragment recommendFragment;

    private GameSearchResultPagerFragment resultFragment;

    static {
        // Runs at class load, so both static parts exist before B4 or D1 can build a join point
        // from them.
        initJoinPoints();
    }

    // Join points of the two methods tracked by the statistics aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("GameSearchFragment.java", GameSearchFragment.class);
        searchClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSearchClick", "com.dalbera.android.fragment.game.search.GameSearchFragment",
                "java.lang.String", "text", "", "void"), 71);
        hotKeywordClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSearchHotKeywordClick", "com.dalbera.android.fragment.game.search.GameSearchFragment",
                "java.lang.String", "keyword", "", "void"), 77);
    }

    /**
     * Body the statistics aspect runs for D1 through SearchClickInvoker; the join point is only
     * carried along.
     */
    public static final void invokeOnSearchClick(GameSearchFragment fragment, String text, JoinPoint joinPoint) {
        fragment.doSearch(text);
    }

    /**
     * Body run for B4 through SearchHotKeywordInvoker; both this method and the one above lead to
     * doSearch with the same text.
     */
    public static final void invokeOnHotKeywordClick(GameSearchFragment fragment, String text, JoinPoint joinPoint) {
        fragment.doSearch(text);
    }

    public static void openSearch(Context context) {
        ActivityLauncher.startWithTitle(context, GameSearchFragment.class, ActivityLauncher.getString(R.string.playmods_text_search));
    }

    @Override
    @StatisticMethod(eventId = "Search",
            eventKey = "Search", eventValue = "搜索页_热词")
    public void B4(String text) throws NoSuchMethodException {
        // The search runs inside the statistics aspect; the annotation is looked up once by name.
        try {
            // Builds a join point with this as both the this and the target object, and the
            // keyword as its only argument.
            JoinPoint joinPoint = Factory.makeJP(hotKeywordClickPart, this, this, text);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            // Order matters: SearchHotKeywordInvoker reads index 0 as the fragment, 1 as the text
            // and 2 as the join point.
            Object[] args = {this, text, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new SearchHotKeywordInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = hotKeywordClickAnnotation;
            if (annotation == null) {
                // getDeclaredMethod throws NoSuchMethodException if no B4(String) is declared
                // here; that and anything the aspect throws land in the catch below.
                annotation = GameSearchFragment.class.getDeclaredMethod("B4", String.class).getAnnotation(StatisticMethod.class);
                hotKeywordClickAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // rethrow passes the original Throwable up unwrapped, checked exceptions included.
            throw rethrow(throwable);
        }
    }

    @Override
    @StatisticMethod(eventId = "Search",
            eventKey = "Search", eventValue = "搜索页_搜索")
    public void D1(String text) {
        try {
            JoinPoint joinPoint = Factory.makeJP(searchClickPart, this, this, text);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] args = {this, text, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new SearchClickInvoker(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = searchClickAnnotation;
            if (annotation == null) {
                annotation = GameSearchFragment.class.getDeclaredMethod("D1", String.class).getAnnotation(StatisticMethod.class);
                searchClickAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onTextSubmit(String text) {
        // Saves the submitted text to search history under the "game" category, using the host
        // activity.
        SearchHistoryDao.insertHistory(activity, text, "game");
    }

    /**
     * Empty or null text hides the result pager. Any other text hides the keyboard, saves the text
     * to history and shows the pager. showKeyword runs in both cases, so the pager always gets the
     * current text, "" included. Relies on initData having created resultFragment.
     */
    public void doSearch(String text) {
        actionBar.setSearchText(text);
        if (TextUtils.isEmpty(text)) {
            hideChildFragment(resultFragment);
        } else {
            InputMethodHelper.getInstance().hideKeyboardForActivity(activity);
            onTextSubmit(text);
            showChildFragment(resultFragment);
            resultFragment.markVisible();
        }
        resultFragment.showKeyword(text);
    }

    @Override
    public void initData() {
        super.initData();
        actionBar.setSearchHintColor(activity.getResources().getColor(R.color.color_text_gray_light));
        rootView.setBackgroundResource(net.pro.playmods.R.color.color_common_white);
        recommendFragment = new GameSearchRecommendFragment();
        recommendFragment.setCallback(this);
        recommendFragment.markVisible();
        // Both children share R.id.layout_frame, so only show and hide decide which one is seen.
        addChildFragments(new FragmentInfoBean(R.id.layout_frame, recommendFragment));
        resultFragment = new GameSearchResultPagerFragment();
        addChildFragments(new FragmentInfoBean(R.id.layout_frame, resultFragment, true));
        actionBar.setOnSearchListener(this);
        // Paired with the remove in onDestroy, so the registration lasts as long as the fragment
        // does.
        DeletedCommentBroadcaster.getInstance().add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeletedCommentBroadcaster.getInstance().remove(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item runs a search with the text now in the box and reports the event as
        // handled.
        doSearch(actionBar.getSearchText());
        return true;
    }

    @Override
    public boolean isLazyLoad() {
        // While the result pager is showing, this clears the search text, hides the pager and
        // returns true; otherwise the base class decides.
        if(resultFragment != null && !resultFragment.isHidden()) {
            doSearch("");
            return true;
        }
        return super.isLazyLoad();
    }

    @Override
    public int getContentLayoutId() {
        return net.pro.playmods.R.layout.actionbar_search_layout;
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_search;
    }

    @Override
    public String getPageName() {
        return "GameSearchFragment";
    }

    /**
     * Casting to the unchecked type parameter lets any Throwable leave without wrapping. The
     * RuntimeException return type only lets callers write throw rethrow(...); the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
