/*
 * Adds download and search toolbar actions to a refreshable fragment, each logging an analytics
 * event before opening a screen. onOptionsItemSelected maps item ids to b9 for download or Y8 for
 * search. Each builds a join point, loads its StatisticMethod annotation and passes both to a
 * helper that composes the event value, logs it, sends it to AnalyticsUtil and then opens the
 * download manager or game search through LibApplication. Annotations are found by reflection on
 * first use and cached in static fields, while the join point signatures are built once in the
 * static block.
 */
package app.base.ui;

import android.text.TextUtils;
import android.view.MenuItem;

import com.dalbera.lib.R;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;

import app.analytics.AnalyticsUtil;
import app.aspect.StatisticAspect;
import app.ui.page.BasePresenter;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.util.Logger2;
import app.ui.holder.ViewBinder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public abstract class MenuFragment2<Presenter extends BasePresenter, VB extends ViewBinder> extends BaseRefreshBindingFragment<Presenter, VB> {
    @Override
    public int getMenuId() {
        // The menu is inflated only while the fragment's menu is visible; 0 means no menu.
        return this.hasSearchMenu() ? R.menu.menu_tag_detail : 0;
    }

    @Override
    public boolean hasSearchMenu() {
        return this.isMenuVisible();
    }

    @Override
    @StatisticMethod(eventId = "TopBar", eventKey = "TopBar", eventValue = "顶栏_下载")
    public void b9() {
        try {
            JoinPoint joinPoint = Factory.makeJP(downloadJoinPoint, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = downloadAnnotation;
            if (annotation == null) {
                // The first call finds the annotation by method name, so renaming b9 makes
                // getDeclaredMethod throw NoSuchMethodException, which rethrow passes on
                // unchecked.
                annotation = MenuFragment2.class.getDeclaredMethod("b9").getAnnotation(StatisticMethod.class);
                downloadAnnotation = annotation;
            }
            logDownloadStatistic(this, joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves this method without being wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    @StatisticMethod(eventId = "TopBar", eventKey = "TopBar", eventValue = "顶栏_搜索")
    public void Y8() {
        try {
            JoinPoint joinPoint = Factory.makeJP(searchJoinPoint, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = searchAnnotation;
            if (annotation == null) {
                // Same lazy lookup as in b9, keyed on the name Y8.
                annotation = MenuFragment2.class.getDeclaredMethod("Y8").getAnnotation(StatisticMethod.class);
                searchAnnotation = annotation;
            }
            logSearchStatistic(this, joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Three download ids and two search ids are handled here and consumed by returning true;
        // any other id goes to the superclass.
        if (R.id.menu_down == itemId || R.id.menu_tag_detail_down == itemId || R.id.menu_tag_detail_has_top_down == itemId) {
            this.b9();
            return true;
        } else if (R.id.menu_tag_detail_search == itemId || R.id.menu_tag_detail_has_top_search == itemId) {
            this.Y8();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    // Woven statistic advice and join point support
    private static final void startNewGameManagerActivity(MenuFragment2 fragment, JoinPoint joinPoint) {
        LibApplication.instance.openDownloadManager(fragment.activity);
    }

    private static final Object logDownloadStatistic(MenuFragment2 fragment, JoinPoint joinPoint, StatisticAspect statisticAspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();
        // The join points here are made without arguments, so this scan finds no StatisticBean and
        // the annotation's own value is logged unchanged.
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean)arg;
                    String[] value = bean.value;
                    // Only the first StatisticBean counts, and the loop stops at it even when its
                    // value array is empty. With an empty key and value {"a"} the event value
                    // gains "a". With key "%s-%s" and value {"a","b"}, String.format spreads the
                    // array and "a-b" is appended.
                    if (value != null && value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue += bean.value[0];
                        } else {
                            eventValue += String.format(bean.key, bean.value);
                        }
                    }
                    break;
                }
            }
        }
        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);
        // The download manager opens only after the event has been logged and sent.
        MenuFragment2.startNewGameManagerActivity(fragment, proceedingJoinPoint);
        return null;
    }

    private static final void startGameSearchActivity(MenuFragment2 fragment, JoinPoint joinPoint) {
        LibApplication.instance.openGameSearch(fragment.activity);
    }

    /**
     * Builds the event value the same way as logDownloadStatistic but ends by opening game search.
     */
    private static final Object logSearchStatistic(MenuFragment2 fragment, JoinPoint joinPoint, StatisticAspect statisticAspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean)arg;
                    String[] value = bean.value;
                    if (value != null && value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue += bean.value[0];
                        } else {
                            eventValue += String.format(bean.key, bean.value);
                        }
                    }
                    break;
                }
            }
        }
        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);
        MenuFragment2.startGameSearchActivity(fragment, proceedingJoinPoint);
        return null;
    }

    /**
     * Caches for the two annotations, null until the first b9 or Y8 call reads them by reflection.
     */
    private static Annotation downloadAnnotation;
    private static Annotation searchAnnotation;
    static {
        MenuFragment2.initPointcuts();
    }
    /**
     * Declared without initializers so the values that initPointcuts assigns in the static block
     * above are kept.
     */
    private static JoinPoint.StaticPart downloadJoinPoint;
    private static JoinPoint.StaticPart searchJoinPoint;
    private static void initPointcuts() {
        // Both static parts come from one Factory. The signature text they carry is fixed here and
        // does not follow this class's method names.
        Factory factory = new Factory("MenuNewFragment.java", MenuFragment2.class);
        downloadJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startNewGameManagerActivity", "com.dalbera.lib.fragment.MenuNewFragment", "", "", "", "void"), 48);
        searchJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startGameSearchActivity", "com.dalbera.lib.fragment.MenuNewFragment", "", "", "", "void"), 54);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so checked exceptions escape
        // without a throws clause. The RuntimeException return type only lets callers write throw
        // rethrow(e), so the compiler sees that the branch ends.
        throw (T) thrown;
    }
}
