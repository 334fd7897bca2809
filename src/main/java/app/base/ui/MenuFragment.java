/*
 * Adds a search and download menu to a titled fragment and logs an analytics event before opening
 * each screen. onOptionsItemSelected sends the download item ids to b9 and the search ids to Y8;
 * e9 is public but not called from here. Each of the three entry points builds an AspectJ join
 * point from a static part made once at class load. It reads its own @StatisticMethod annotation
 * by reflection once, caches it, and hands both to a helper that logs the event and opens the
 * screen. The three helpers differ only in their event and the screen they open.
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
import app.util.Logger2;

import java.lang.annotation.Annotation;

public abstract class MenuFragment<Presenter extends BasePresenter> extends TitleFragment<Presenter> {
    static {
        initPointcuts();
    }

    /**
     * One static part and one cached annotation per entry point; the annotations stay null until
     * that entry point first runs.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart newGameManagerPoint;
    private static Annotation newGameManagerAnnotation;
    private static org.aspectj.lang.JoinPoint.StaticPart gameSearchPoint;
    private static Annotation gameSearchAnnotation;
    private static org.aspectj.lang.JoinPoint.StaticPart spaceSearchPoint;
    private static Annotation spaceSearchAnnotation;

    private static void initPointcuts() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("MenuFragment.java", MenuFragment.class);
        newGameManagerPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "startNewGameManagerActivity",
                        "com.dalbera.lib.fragment.MenuFragment",
                        "",
                        "",
                        "",
                        "void"
                ),
                46
        );
        gameSearchPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "startGameSearchActivity",
                        "com.dalbera.lib.fragment.MenuFragment",
                        "",
                        "",
                        "",
                        "void"
                ),
                52
        );
        spaceSearchPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "startSpaceGameSearchActivity",
                        "com.dalbera.lib.fragment.MenuFragment",
                        "",
                        "",
                        "",
                        "void"
                ),
                58
        );
    }

    /**
     * Inflates menu_tag_detail only while the title is visible; otherwise 0 is returned.
     */
    @Override
    public int getMenuId() {
        return hasSearchMenu() ? R.menu.menu_tag_detail : 0;
    }

    public boolean hasSearchMenu() {
        return isTitleVisible();
    }

    @StatisticMethod(eventId = "TopBar", eventKey = "TopBar", eventValue = "顶栏_搜索")
    public void Y8() {
        // Any Throwable, including a checked NoSuchMethodException from the reflective lookup, is
        // rethrown unchecked through sneakyThrow, so Y8 needs no throws clause.
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(gameSearchPoint, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = (org.aspectj.lang.ProceedingJoinPoint) joinPoint;
            Annotation annotation;
            // The annotation is found once by method name and cached in a static field; later
            // calls reuse it.
            if (gameSearchAnnotation == null) {
                annotation = MenuFragment.class.getDeclaredMethod("Y8", new Class[0]).getAnnotation(StatisticMethod.class);
                gameSearchAnnotation = annotation;
            } else {
                annotation = gameSearchAnnotation;
            }
            statisticAndStartGameSearch(this, joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the event value from the annotation, extended by the first StatisticBean argument
     * whose value array is non-empty. With no key, value[0] is appended; with a key, the key is
     * used as a format over all the values, so key "%s-%s" with values {"a","b"} adds "a-b". The
     * loop stops at the first StatisticBean even when its array is empty.
     */
    private static final Object statisticAndStartGameSearch(MenuFragment menuFragment, org.aspectj.lang.JoinPoint sourceJoinPoint, StatisticAspect statisticAspect, org.aspectj.lang.ProceedingJoinPoint joinPoint, StatisticMethod annotation) {
        String id = annotation.eventId();
        String key = annotation.eventKey();
        String value = annotation.eventValue();
        Object[] args = joinPoint.getArgs();
        if (args != null) {
            int count = args.length;

            for(int i = 0; i < count; ++i) {
                Object o = args[i];
                if (o instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean)o;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            value = value + bean.value[0];
                        } else {
                            value = value + String.format(bean.key, (Object[])bean.value);
                        }
                    }
                    break;
                }
            }
        }

        // The event is logged under the StatisticAspect tag and sent to analytics before the
        // screen opens, so if either call throws, the screen does not open.
        String strEvent = "id = " + id + ",key = " + key + ",value = " + value;
        Logger2.infoChunked("StatisticAspect", strEvent);
        AnalyticsUtil.logEventWithValue(id, key, value);
        doStartGameSearch(menuFragment, joinPoint);
        return null;
    }

    /**
     * Opens game search on the fragment's activity.
     */
    private static final void doStartGameSearch(MenuFragment fragment, org.aspectj.lang.JoinPoint jp) {
        LibApplication.instance.openGameSearch(fragment.activity);
    }

    @StatisticMethod(eventId = "TopBar", eventKey = "TopBar", eventValue = "顶栏_下载")
    public void b9() {
        // Same flow as Y8, with its own cached static part and annotation, ending in the download
        // manager.
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(newGameManagerPoint, this, this);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = (org.aspectj.lang.ProceedingJoinPoint) joinPoint;
            Annotation annotation;
            if (newGameManagerAnnotation == null) {
                annotation = MenuFragment.class.getDeclaredMethod("b9", new Class[0]).getAnnotation(StatisticMethod.class);
                newGameManagerAnnotation = annotation;
            } else {
                annotation = newGameManagerAnnotation;
            }
            statisticAndStartNewGameManager(this, joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same value-building rules as statisticAndStartGameSearch; only the screen opened at the end
     * differs.
     */
    private static final Object statisticAndStartNewGameManager(MenuFragment menuFragment, org.aspectj.lang.JoinPoint sourceJoinPoint, StatisticAspect statisticAspect, org.aspectj.lang.ProceedingJoinPoint joinPoint, StatisticMethod annotation) {
        String id = annotation.eventId();
        String key = annotation.eventKey();
        String value = annotation.eventValue();
        Object[] args = joinPoint.getArgs();
        if (args != null) {
            int count = args.length;

            for (int i = 0; i < count; ++i) {
                Object o = args[i];
                if (o instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) o;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            value = value + bean.value[0];
                        } else {
                            value = value + String.format(bean.key, (Object[]) bean.value);
                        }
                    }
                    break;
                }
            }
        }

        String strEvent = "id = " + id + ",key = " + key + ",value = " + value;
        Logger2.infoChunked("StatisticAspect", strEvent);
        AnalyticsUtil.logEventWithValue(id, key, value);
        doStartNewGameManager(menuFragment, joinPoint);
        return null;
    }

    private static final void doStartNewGameManager(MenuFragment fragment, org.aspectj.lang.JoinPoint jp) {
        LibApplication.instance.openDownloadManager(fragment.activity);
    }

    @StatisticMethod(eventId = "skspace", eventKey = "sklist", eventValue = "顶部搜索")
    public void e9() throws NoSuchMethodException {
        // Unlike Y8 and b9, this method declares NoSuchMethodException instead of wrapping it, and
        // other throwables propagate unchanged. It opens the same game search screen as Y8.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(spaceSearchPoint, this, this);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = (org.aspectj.lang.ProceedingJoinPoint) joinPoint;
        Annotation annotation;
        if (spaceSearchAnnotation == null) {
            annotation = MenuFragment.class.getDeclaredMethod("e9", new Class[0]).getAnnotation(StatisticMethod.class);
            spaceSearchAnnotation = annotation;
        } else {
            annotation = spaceSearchAnnotation;
        }
        statisticAndStartSpaceSearch(this, joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Same value-building rules as the other helpers; the event comes from e9's own annotation.
     */
    private static final Object statisticAndStartSpaceSearch(MenuFragment menuFragment, org.aspectj.lang.JoinPoint sourceJoinPoint, StatisticAspect statisticAspect, org.aspectj.lang.ProceedingJoinPoint joinPoint, StatisticMethod annotation) {
        String id = annotation.eventId();
        String key = annotation.eventKey();
        String value = annotation.eventValue();
        Object[] args = joinPoint.getArgs();
        if (args != null) {
            int count = args.length;

            for(int i = 0; i < count; ++i) {
                Object o = args[i];
                if (o instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean)o;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            value = value + bean.value[0];
                        } else {
                            value = value + String.format(bean.key, (Object[])bean.value);
                        }
                    }
                    break;
                }
            }
        }

        String strEvent = "id = " + id + ",key = " + key + ",value = " + value;
        Logger2.infoChunked("StatisticAspect", strEvent);
        AnalyticsUtil.logEventWithValue(id, key, value);
        doStartSpaceSearch(menuFragment, joinPoint);
        return null;
    }

    private static final void doStartSpaceSearch(MenuFragment fragment, org.aspectj.lang.JoinPoint jp) {
        LibApplication.instance.openGameSearch(fragment.activity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Three ids lead to the download manager and two to search, covering the menu's variants.
        // Returning true marks the item as handled; any other id goes to the superclass.
        if (R.id.menu_down == id || R.id.menu_tag_detail_down == id || R.id.menu_tag_detail_has_top_down == id) {
            b9();
            return true;
        } else if (R.id.menu_tag_detail_search == id || R.id.menu_tag_detail_has_top_search == id) {
            Y8();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
