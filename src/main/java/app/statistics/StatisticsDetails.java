/*
 * Records user actions on a game detail screen and its Mods, Tools, Edition, Reviews and Archive
 * sections by writing an event id, key and value to the local log and then to AnalyticsUtil. Each
 * public no-argument method reads its event triple from its own StatisticMethod annotation, builds
 * a JoinPoint from a static part prepared once in the class initializer, and hands both to a
 * private advise method. Every advise method appends text from the first StatisticBean argument it
 * finds, logs, sends the event, calls a per-event hook and returns null. Each annotation is found
 * by reflection on the method's first call and cached in a static field, so the name strings given
 * to getDeclaredMethod must match the method declarations. dispatchTabEvent turns a selected tab
 * title into one or two of these calls.
 */
package app.statistics;

import android.text.TextUtils;

import app.analytics.AnalyticsUtil;
import app.aspect.StatisticAspect;
import app.util.Logger2;

import com.dalbera.lib.R;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

/**
 * All members are static and no instance state exists; the shared state is the StaticPart fields
 * filled during class initialization and the Annotation fields filled lazily on each method's
 * first call.
 */
public class StatisticsDetails {
    /**
     * These are compile-time String constants because StatisticMethod attribute values must be
     * constant expressions. The five tab values are sent under detailsKey by a(), g(), m(), d()
     * and j() respectively.
     */
    public static final String detailsTabClickMods = "详情页_点击_TAB_Mods";
    public static final String detailsTabClickTools = "详情页_点击_TAB_Tools";
    public static final String detailsTabClickEdition = "详情页_点击_TAB_Edition";
    public static final String detailsTabClickReviews = "详情页_点击_TAB_Reviews";
    /**
     * Values sent under detailsKey by p0(), m0(), s0() and v0(), in that order.
     */
    public static final String detailsSeeMoreIntro = "详情页_查看更多简介";
    public static final String detailsSeeArticle = "详情页_查看文章";
    public static final String detailsSeeSimilarGames = "详情页_查看相似游戏";
    public static final String detailsSeeVendorGames = "详情页_查看同厂商游戏";
    /**
     * Values sent under detailsKey by p(), y0(), j0(), E0(), B0(), d0() and g0(), in that order.
     */
    public static final String detailsClickCollect = "详情页_点击收藏";
    public static final String detailsClickShare = "详情页_点击分享";
    public static final String detailsClickReport = "详情页_点击举报";
    public static final String detailsClickRequestUpdate = "详情页_点击请求更新";
    public static final String detailsClickTags = "详情页_点击标签";
    public static final String detailsClickCategory = "详情页_点击分类";
    public static final String detailsClickDeveloper = "详情页_点击开发者";
    /**
     * detailsId is the eventId of every annotated method in this class. detailsKey holds the same
     * text but is used only as an eventKey, so editing one constant does not change the other.
     */
    public static final String detailsId = "Details";
    public static final String detailsKey = "Details";
    /**
     * Sent by a(), the only call dispatchTabEvent makes when the details title is chosen.
     */
    public static final String detailsTabClickDetails = "详情页_点击_TAB_Details";
    /**
     * Mods section: H() sends modsClickTab, B() sends modsClickDetail and E() sends
     * modsSwitchSort, all with modsKey as the key.
     */
    public static final String modsKey = "Mods";
    public static final String modsClickTab = "Mods_点击模组TAB";
    public static final String modsClickDetail = "Mods_点击模组详情";
    public static final String modsClickDetailButton = "Mods_模组详情按钮点击";
    public static final String modsSwitchSort = "Mods_切换最新最热";
    /**
     * Tools section: Z() sends toolsClickTab under toolsKey.
     */
    public static final String toolsKey = "Tools";
    public static final String toolsClickTab = "Tools_点击工具TAB";
    /**
     * Edition section: v() sends editionModuleDetailEvent and y() sends editionVersionTabEvent,
     * both under editionKey.
     */
    public static final String editionKey = "Edition";
    public static final String editionModuleDetailEvent = "Edition_点击模组详情";
    public static final String editionDownloadEvent = "Edition_点击下载";
    public static final String editionVersionTabEvent = "Edition_点击版本TAB";
    /**
     * Reviews section: T() sends reviewsClickTab, K() reviewsPraise, N() reviewsReply, Q()
     * reviewsReport and W() reviewsTranslate, all under reviewsKey.
     */
    public static final String reviewsKey = "Reviews";
    public static final String reviewsClickTab = "Reviews_点击评论TAB";
    public static final String reviewsPraise = "Reviews_点赞评论";
    public static final String reviewsReply = "Reviews_回复评论";
    public static final String reviewsReport = "Reviews_举报评论";
    public static final String reviewsPost = "Reviews_发表评论";
    public static final String reviewsTranslate = "Reviews_翻译评论";
    /**
     * Archive: s() sends archiveClick under archiveKey.
     */
    public static final String archiveKey = "Archive";
    public static final String archiveClick = "Archive_点击存档";
    /**
     * Each StaticPart belongs to exactly one public method, which passes it to Factory.makeJP on
     * every call. All are assigned by initPointcuts from the static initializer, so they are set
     * before any method of this class can run.
     */
    private static JoinPoint.StaticPart detailsTabPoint;
    /**
     * Each Annotation field starts null and caches the StatisticMethod annotation of one public
     * method after its first call, so later calls skip the reflective lookup.
     */
    private static Annotation detailsTabAnnotation;
    /**
     * modsTabPoint serves g(), the Mods tab click under detailsKey, while detailModsTabPoint below
     * serves H(), the Mods click under modsKey; one Mods selection in dispatchTabEvent fires both.
     */
    private static JoinPoint.StaticPart modsTabPoint;
    private static Annotation modsTabAnnotation;
    private static JoinPoint.StaticPart sharePoint;
    private static Annotation shareAnnotation;
    private static JoinPoint.StaticPart reportPoint;
    private static Annotation reportAnnotation;
    private static JoinPoint.StaticPart updatePoint;
    private static Annotation updateAnnotation;
    private static JoinPoint.StaticPart tagsPoint;
    private static Annotation tagsAnnotation;
    private static JoinPoint.StaticPart categoryPoint;
    private static Annotation categoryAnnotation;
    private static JoinPoint.StaticPart developerPoint;
    private static Annotation developerAnnotation;
    private static JoinPoint.StaticPart detailModsTabPoint;
    private static Annotation detailModsTabAnnotation;
    private static JoinPoint.StaticPart modsItemPoint;
    private static Annotation modsItemAnnotation;
    private static JoinPoint.StaticPart modsSortPoint;
    private static Annotation modsSortAnnotation;
    private static JoinPoint.StaticPart detailToolsTabPoint;
    private static Annotation detailToolsTabAnnotation;
    /**
     * toolsTabPoint and toolsTabAnnotation serve m(); detailToolsTabPoint and
     * detailToolsTabAnnotation above serve Z().
     */
    private static JoinPoint.StaticPart toolsTabPoint;
    private static Annotation toolsTabAnnotation;
    /**
     * This pair belongs to y(), even though the names differ: y() reads detailEditionTabPoint and
     * caches into editionDetailAnnotation. editionTabPoint and editionTabAnnotation belong to d().
     */
    private static JoinPoint.StaticPart detailEditionTabPoint;
    private static Annotation editionDetailAnnotation;
    private static JoinPoint.StaticPart editionItemPoint;
    private static Annotation editionItemAnnotation;
    /**
     * clickReviewsTabPoint serves T(); reviewsTabPoint further down serves j(). Both run for one
     * Reviews selection in dispatchTabEvent.
     */
    private static JoinPoint.StaticPart clickReviewsTabPoint;
    private static Annotation clickReviewsTabAnnotation;
    private static JoinPoint.StaticPart reviewReportPoint;
    private static Annotation reviewReportAnnotation;
    private static JoinPoint.StaticPart praisePoint;
    private static Annotation praiseAnnotation;
    private static JoinPoint.StaticPart replyPoint;
    private static Annotation replyAnnotation;
    private static JoinPoint.StaticPart translatePoint;
    private static Annotation translateAnnotation;
    private static JoinPoint.StaticPart archivePoint;
    private static Annotation archiveAnnotation;
    private static JoinPoint.StaticPart editionTabPoint;
    private static Annotation editionTabAnnotation;
    private static JoinPoint.StaticPart reviewsTabPoint;
    private static Annotation reviewsTabAnnotation;
    private static JoinPoint.StaticPart introductionPoint;
    private static Annotation introductionAnnotation;
    private static JoinPoint.StaticPart articlePoint;
    private static Annotation articleAnnotation;
    private static JoinPoint.StaticPart similarGamesPoint;
    private static Annotation similarGamesAnnotation;
    private static JoinPoint.StaticPart vendorGamesPoint;
    private static Annotation vendorGamesAnnotation;
    private static JoinPoint.StaticPart collectPoint;
    private static Annotation collectAnnotation;

    static {
        // Class initialization runs this before any static method here can execute, so every
        // StaticPart read by Factory.makeJP is already built; without it those fields would stay
        // null.
        initPointcuts();
    }

    /**
     * Shared shape of every advise method. It starts from the annotation's id, key and value. It
     * then appends text from the first StatisticBean among the join point's arguments, logs the
     * event locally, sends it to AnalyticsUtil, calls the per-event hook, and returns null.
     */
    private static final Object adviseEditionVersionTab(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        // With no StatisticBean found, these three strings are sent unchanged; for y() that is id
        // detailsId, key editionKey and value editionVersionTabEvent.
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        // The null check lets a join point that carries no argument array go straight to logging
        // with the annotation values.
        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            // Only the first StatisticBean counts: the break stops the scan even when that bean's
            // value array is null or empty, so a later bean is never used.
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    // A null or empty value array leaves eventValue as the annotation text.
                    if (bean.value != null && bean.value.length != 0) {
                        // A null or empty key appends just value[0]: a value of {"42", "7"} turns
                        // eventValue X into X42, and "7" is dropped.
                        if (TextUtils.isEmpty(bean.key)) {
                            eventValue += bean.value[0];
                        } else {
                            // A non-empty key is used as a format pattern, with the value array
                            // spread into its arguments: key "%s-%s" with value {"a", "b"} appends
                            // "a-b". If the pattern needs more arguments than value holds,
                            // String.format throws, and the event is neither logged nor sent.
                            eventValue += String.format(bean.key, bean.value);
                        }
                    }
                    break;
                }
            }
        }

        // The local log line is written before the event is sent, so it appears even if
        // AnalyticsUtil.logEventWithValue throws.
        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        // Sends the same three strings that were just logged.
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        // The hook receives the same join point and runs only after the event has been sent.
        onEditionVersionTab(proceedingJoinPoint);
        // y() discards this result because it returns void.
        return null;
    }

    @StatisticMethod(eventId = detailsId, eventKey = editionKey, eventValue = editionVersionTabEvent)
    public static void y() {
        // Every Throwable from the lookup or the advise call, including the checked
        // NoSuchMethodException, goes through rethrow. y() therefore needs no throws clause, and
        // callers receive the original exception object.
        try {
            // A new JoinPoint is built on each call from the shared static part. The this and
            // target slots are null because the method is static.
            JoinPoint joinPoint = Factory.makeJP(detailEditionTabPoint, null, null);
            // The aspect instance is passed along to the advise method together with the join
            // point.
            StatisticAspect aspect = StatisticAspect.aspectOf();
            // The cast depends on makeJP returning an object that also implements
            // ProceedingJoinPoint; the advise method reads arguments from it.
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = editionDetailAnnotation;
            // On the first call the cache is null and the annotation is looked up by the literal
            // name "y". Renaming y() without this string makes getDeclaredMethod throw
            // NoSuchMethodException. Dropping the annotation stores null, and the advise call then
            // fails at annotation.eventId().
            if (annotation == null) {
                Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("y").getAnnotation(StatisticMethod.class);
                editionDetailAnnotation = annotation2;
                annotation = annotation2;
            }
            adviseEditionVersionTab(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the share event for y0(): id detailsId, key detailsKey, value detailsClickShare,
     * extended by StatisticBean text as in adviseEditionVersionTab.
     */
    private static final Object adviseShare(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    // format is assigned only when the bean has values; otherwise eventValue keeps
                    // the annotation text.
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onShare(proceedingJoinPoint);
        return null;
    }

    /**
     * Share click. Errors are wrapped by rethrow, so y0() declares nothing.
     */
    @StatisticMethod(eventId = detailsId, eventKey = detailsKey, eventValue = detailsClickShare)
    public static void y0() {
        try {
            JoinPoint joinPoint = Factory.makeJP(sharePoint, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = shareAnnotation;
            if (annotation == null) {
                // The first call caches the annotation of the method named "y0" in
                // shareAnnotation; this string has to change with the method name.
                Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("y0").getAnnotation(StatisticMethod.class);
                shareAnnotation = annotation2;
                annotation = annotation2;
            }
            adviseShare(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the report event for j0() with value detailsClickReport, then calls onReportClick.
     */
    private static final Object adviseReportClick(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        // Without a key only value[0] is appended; e.g. value {"7"} makes
                        // detailsClickReport + "7".
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onReportClick(proceedingJoinPoint);

        return null;
    }

    /**
     * Report click. reportPoint and reportAnnotation are used only here.
     */
    @StatisticMethod(eventId = detailsId, eventKey = detailsKey, eventValue = detailsClickReport)
    public static void j0() {
        try {
            JoinPoint joinPoint = Factory.makeJP(reportPoint, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = reportAnnotation;
            if (annotation == null) {
                // The first call caches into reportAnnotation; a missing method named "j0"
                // surfaces through rethrow as NoSuchMethodException.
                Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("j0").getAnnotation(StatisticMethod.class);
                reportAnnotation = annotation2;
                annotation = annotation2;
            }
            adviseReportClick(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the collect event for p() with value detailsClickCollect, then calls onCollect.
     */
    private static final Object adviseCollectClick(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            // bean.key must be a valid format pattern for bean.value; a bad
                            // pattern throws here before anything is logged.
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onCollect(proceedingJoinPoint);

        return null;
    }

    /**
     * Collect click. It goes through collectPoint and collectAnnotation, which no other method
     * uses.
     */
    @StatisticMethod(eventId = detailsId, eventKey = detailsKey, eventValue = detailsClickCollect)
    public static void p() {
        try {
            JoinPoint joinPoint = Factory.makeJP(collectPoint, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = collectAnnotation;
            if (annotation == null) {
                // The first call looks up "p" and caches the result in collectAnnotation.
                Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("p").getAnnotation(StatisticMethod.class);
                collectAnnotation = annotation2;
                annotation = annotation2;
            }
            adviseCollectClick(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the Tools tab event for m(): key detailsKey, value detailsTabClickTools. It is the
     * first of the two events dispatchTabEvent sends for the tools title.
     */
    private static final Object adviseToolsOpen(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onToolsOpen(proceedingJoinPoint);

        return null;
    }

    /**
     * Tools tab click under detailsKey. Z() sends the second, modsKey-style event for the same tab
     * under toolsKey.
     */
    @StatisticMethod(eventId = detailsId, eventKey = detailsKey, eventValue = detailsTabClickTools)
    public static void m() {
        try {
            JoinPoint joinPoint = Factory.makeJP(toolsTabPoint, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = toolsTabAnnotation;
            if (annotation == null) {
                // Caches into toolsTabAnnotation, which is separate from the
                // detailToolsTabAnnotation used by Z().
                Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("m").getAnnotation(StatisticMethod.class);
                toolsTabAnnotation = annotation2;
                annotation = annotation2;
            }
            adviseToolsOpen(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the Reviews tab event for j() with value detailsTabClickReviews under detailsKey.
     */
    private static final Object adviseReviewsOpen(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onReviewsOpen(proceedingJoinPoint);

        return null;
    }

    /**
     * Reviews tab click under detailsKey, called by dispatchTabEvent just before T().
     */
    @StatisticMethod(eventId = detailsId, eventKey = detailsKey, eventValue = detailsTabClickReviews)
    public static void j() {
        try {
            JoinPoint joinPoint = Factory.makeJP(reviewsTabPoint, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = reviewsTabAnnotation;
            if (annotation == null) {
                // Looks up "j" once and stores it in reviewsTabAnnotation; the cache is separate
                // from clickReviewsTabAnnotation used by T().
                Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("j").getAnnotation(StatisticMethod.class);
                reviewsTabAnnotation = annotation2;
                annotation = annotation2;
            }
            adviseReviewsOpen(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the Mods tab event for g(): key detailsKey, value detailsTabClickMods.
     */
    private static final Object adviseModsTabOpen(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onModsTabOpen(proceedingJoinPoint);

        return null;
    }

    /**
     * Mods tab click under detailsKey. dispatchTabEvent calls it first and H() second for the same
     * title.
     */
    @StatisticMethod(eventId = detailsId, eventKey = detailsKey, eventValue = detailsTabClickMods)
    public static void g() {
        try {
            JoinPoint joinPoint = Factory.makeJP(modsTabPoint, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = modsTabAnnotation;
            if (annotation == null) {
                // Caches the annotation of "g" in modsTabAnnotation.
                Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("g").getAnnotation(StatisticMethod.class);
                modsTabAnnotation = annotation2;
                annotation = annotation2;
            }
            adviseModsTabOpen(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the developer event for g0() with value detailsClickDeveloper.
     */
    private static final Object adviseDeveloper(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onDeveloper(proceedingJoinPoint);

        return null;
    }

    /**
     * Developer click. Unlike the try-wrapped methods, g0() declares NoSuchMethodException and
     * lets every exception reach its caller directly, so callers must catch or declare it.
     */
    @StatisticMethod(eventId = detailsId, eventKey = detailsKey, eventValue = detailsClickDeveloper)
    public static void g0() throws NoSuchMethodException {
        // Uses developerPoint, the static part prepared for this method alone.
        JoinPoint joinPoint = Factory.makeJP(developerPoint, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation annotation = developerAnnotation;
        if (annotation == null) {
            // A NoSuchMethodException from this lookup, on the first call only, propagates through
            // the throws clause.
            Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("g0").getAnnotation(StatisticMethod.class);
            developerAnnotation = annotation2;
            annotation = annotation2;
        }
        adviseDeveloper(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Builds the category event for d0() with value detailsClickCategory.
     */
    private static final Object adviseCategory(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onCategory(proceedingJoinPoint);

        return null;
    }

    /**
     * Category click. Declares NoSuchMethodException instead of wrapping errors, like g0().
     */
    @StatisticMethod(eventId = detailsId, eventKey = detailsKey, eventValue = detailsClickCategory)
    public static void d0() throws NoSuchMethodException {
        JoinPoint joinPoint = Factory.makeJP(categoryPoint, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation annotation = categoryAnnotation;
        if (annotation == null) {
            // Caches the annotation of "d0" in categoryAnnotation on the first call.
            Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("d0").getAnnotation(StatisticMethod.class);
            categoryAnnotation = annotation2;
            annotation = annotation2;
        }
        adviseCategory(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Builds the Edition tab event for d(): key detailsKey, value detailsTabClickEdition.
     */
    private static final Object adviseEditionTab(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onEditionTab(proceedingJoinPoint);

        return null;
    }

    /**
     * Edition tab click under detailsKey, followed by y() in dispatchTabEvent.
     */
    @StatisticMethod(eventId = detailsId, eventKey = detailsKey, eventValue = detailsTabClickEdition)
    public static void d() {
        try {
            JoinPoint joinPoint = Factory.makeJP(editionTabPoint, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = editionTabAnnotation;
            if (annotation == null) {
                // Caches the annotation of "d" in editionTabAnnotation, which is distinct from
                // editionDetailAnnotation used by y().
                Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("d").getAnnotation(StatisticMethod.class);
                editionTabAnnotation = annotation2;
                annotation = annotation2;
            }
            adviseEditionTab(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the tag event for B0() with value detailsClickTags.
     */
    private static final Object adviseTags(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onTags(proceedingJoinPoint);

        return null;
    }

    /**
     * Tag click. Exceptions propagate unwrapped and NoSuchMethodException is declared.
     */
    @StatisticMethod(eventId = detailsId, eventKey = detailsKey, eventValue = detailsClickTags)
    public static void B0() throws NoSuchMethodException {
        JoinPoint joinPoint = Factory.makeJP(tagsPoint, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation annotation = tagsAnnotation;
        if (annotation == null) {
            // Caches the annotation of "B0" in tagsAnnotation.
            Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("B0").getAnnotation(StatisticMethod.class);
            tagsAnnotation = annotation2;
            annotation = annotation2;
        }
        adviseTags(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Builds the request-update event for E0() with value detailsClickRequestUpdate.
     */
    private static final Object adviseRequestUpdate(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onRequestUpdate(proceedingJoinPoint);

        return null;
    }

    /**
     * Request-update click. It uses updatePoint and updateAnnotation and declares
     * NoSuchMethodException.
     */
    @StatisticMethod(eventId = detailsId, eventKey = detailsKey, eventValue = detailsClickRequestUpdate)
    public static void E0() throws NoSuchMethodException {
        JoinPoint joinPoint = Factory.makeJP(updatePoint, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation annotation = updateAnnotation;
        if (annotation == null) {
            // Caches the annotation of "E0" in updateAnnotation.
            Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("E0").getAnnotation(StatisticMethod.class);
            updateAnnotation = annotation2;
            annotation = annotation2;
        }
        adviseRequestUpdate(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Builds the Mods item event for B(): key modsKey, value modsClickDetail.
     */
    private static final Object adviseModsItem(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onModsItem(proceedingJoinPoint);

        return null;
    }

    /**
     * Mods item click under modsKey. Errors are wrapped by rethrow.
     */
    @StatisticMethod(eventId = detailsId, eventKey = modsKey, eventValue = modsClickDetail)
    public static void B() {
        try {
            JoinPoint joinPoint = Factory.makeJP(modsItemPoint, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = modsItemAnnotation;
            if (annotation == null) {
                // Caches the annotation of "B" in modsItemAnnotation.
                Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("B").getAnnotation(StatisticMethod.class);
                modsItemAnnotation = annotation2;
                annotation = annotation2;
            }
            adviseModsItem(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the Mods sort event for E(): key modsKey, value modsSwitchSort.
     */
    private static final Object adviseModsSort(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onModsSort(proceedingJoinPoint);

        return null;
    }

    /**
     * Mods sort switch. E() and B() differ in case only from e() or b(), and getDeclaredMethod
     * matches names case-sensitively.
     */
    @StatisticMethod(eventId = detailsId, eventKey = modsKey, eventValue = modsSwitchSort)
    public static void E() throws NoSuchMethodException {
        JoinPoint joinPoint = Factory.makeJP(modsSortPoint, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation annotation = modsSortAnnotation;
        if (annotation == null) {
            // Caches the annotation of "E" in modsSortAnnotation.
            Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("E").getAnnotation(StatisticMethod.class);
            modsSortAnnotation = annotation2;
            annotation = annotation2;
        }
        adviseModsSort(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Builds the Mods tab event for H(): key modsKey, value modsClickTab.
     */
    private static final Object adviseModsTab(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onModsTab(proceedingJoinPoint);

        return null;
    }

    /**
     * Mods tab click under modsKey, the second event dispatchTabEvent sends for the mods title.
     */
    @StatisticMethod(eventId = detailsId, eventKey = modsKey, eventValue = modsClickTab)
    public static void H() {
        try {
            JoinPoint joinPoint = Factory.makeJP(detailModsTabPoint, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = detailModsTabAnnotation;
            if (annotation == null) {
                // Caches the annotation of "H" in detailModsTabAnnotation; H() reads
                // detailModsTabPoint, not modsTabPoint.
                Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("H").getAnnotation(StatisticMethod.class);
                detailModsTabAnnotation = annotation2;
                annotation = annotation2;
            }
            adviseModsTab(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the Tools tab event for Z(): key toolsKey, value toolsClickTab.
     */
    private static final Object adviseToolsTab(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onToolsTab(proceedingJoinPoint);
        return null;
    }

    /**
     * Tools tab click under toolsKey, sent after m() for the same title.
     */
    @StatisticMethod(eventId = detailsId, eventKey = toolsKey, eventValue = toolsClickTab)
    public static void Z() {
        try {
            JoinPoint joinPoint = Factory.makeJP(detailToolsTabPoint, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = detailToolsTabAnnotation;
            if (annotation == null) {
                // Caches the annotation of "Z" in detailToolsTabAnnotation.
                Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("Z").getAnnotation(StatisticMethod.class);
                detailToolsTabAnnotation = annotation2;
                annotation = annotation2;
            }
            adviseToolsTab(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the details tab event for a(): key detailsKey, value detailsTabClickDetails.
     */
    private static final Object adviseDetailsTab(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onDetailsTab(proceedingJoinPoint);
        return null;
    }

    /**
     * Details tab click, the only event dispatchTabEvent sends for the details title.
     */
    @StatisticMethod(eventId = detailsId, eventKey = detailsKey, eventValue = detailsTabClickDetails)
    public static void a() {
        try {
            JoinPoint joinPoint = Factory.makeJP(detailsTabPoint, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = detailsTabAnnotation;
            if (annotation == null) {
                // Caches the annotation of "a" in detailsTabAnnotation.
                Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("a").getAnnotation(StatisticMethod.class);
                detailsTabAnnotation = annotation2;
                annotation = annotation2;
            }
            adviseDetailsTab(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Maps the selected tab title to the matching tab events.
    public static void dispatchTabEvent(StatisticBean bean) {
        // A null bean, a null value array or an empty one returns without sending anything. Only
        // value[0] is read, and bean.key plays no part here.
        if (bean == null || bean.value == null || bean.value.length == 0) {
            return;
        }
        String name = bean.value[0];

        // An empty title also returns before any resource is read.
        if (TextUtils.isEmpty(name)) {
            return;
        }

        // Titles are compared with string resources, so LibApplication.instance must already be
        // set. A match needs the exact text of the resource as resolved for the current
        // configuration.
        String textDetail = LibApplication.instance.getResources().getString(R.string.playmods_text_detail);
        String mods = LibApplication.instance.getResources().getString(R.string.playmods_190_game_detail_tab_mod);
        String tool = LibApplication.instance.getResources().getString(R.string.playmods_text_tool);
        String edition = LibApplication.instance.getResources().getString(R.string.playmods_text_edition);
        String review = LibApplication.instance.getResources().getString(R.string.playmods_text_comment);

        // At most one branch runs, and a title matching no resource sends nothing. If two
        // resources had the same text, the earlier branch in this order would win. Each method
        // called here wraps its errors with rethrow, so no checked exception has to be declared.
        if (textDetail.equals(name)) {
            a();
        } else if (mods.equals(name)) {
            // A mods title sends two events: detailsTabClickMods under detailsKey via g(), then
            // modsClickTab under modsKey via H().
            g();
            H();
        } else if (tool.equals(name)) {
            // A tools title sends detailsTabClickTools via m(), then toolsClickTab via Z().
            m();
            Z();
        } else if (edition.equals(name)) {
            // An edition title sends detailsTabClickEdition via d(), then editionVersionTabEvent
            // via y().
            d();
            y();
        } else if (review.equals(name)) {
            // A review title sends detailsTabClickReviews via j(), then reviewsClickTab via T().
            j();
            T();
        }
    }

    /**
     * Builds the praise event for K(): key reviewsKey, value reviewsPraise.
     */
    private static final Object advisePraise(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onPraise(proceedingJoinPoint);
        return null;
    }

    /**
     * Review praise. Errors are wrapped by rethrow.
     */
    @StatisticMethod(eventId = detailsId, eventKey = reviewsKey, eventValue = reviewsPraise)
    public static void K() {
        try {
            JoinPoint joinPoint = Factory.makeJP(praisePoint, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = praiseAnnotation;
            if (annotation == null) {
                // Caches the annotation of "K" in praiseAnnotation.
                Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("K").getAnnotation(StatisticMethod.class);
                praiseAnnotation = annotation2;
                annotation = annotation2;
            }
            advisePraise(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the reply event for N(): key reviewsKey, value reviewsReply.
     */
    private static final Object adviseReply(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onReply(proceedingJoinPoint);
        return null;
    }

    /**
     * Review reply. Declares NoSuchMethodException and passes every other exception straight to
     * its caller.
     */
    @StatisticMethod(eventId = detailsId, eventKey = reviewsKey, eventValue = reviewsReply)
    public static void N() throws NoSuchMethodException {
        JoinPoint joinPoint = Factory.makeJP(replyPoint, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation annotation = replyAnnotation;
        if (annotation == null) {
            // Caches the annotation of "N" in replyAnnotation.
            Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("N").getAnnotation(StatisticMethod.class);
            replyAnnotation = annotation2;
            annotation = annotation2;
        }
        adviseReply(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Builds the review report event for Q(): key reviewsKey, value reviewsReport. This differs
     * from j0(), which reports under detailsKey.
     */
    private static final Object adviseReviewReport(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onReviewReport(proceedingJoinPoint);
        return null;
    }

    /**
     * Review report click. Errors are wrapped by rethrow.
     */
    @StatisticMethod(eventId = detailsId, eventKey = reviewsKey, eventValue = reviewsReport)
    public static void Q() {
        try {
            JoinPoint joinPoint = Factory.makeJP(reviewReportPoint, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = reviewReportAnnotation;
            if (annotation == null) {
                // Caches the annotation of "Q" in reviewReportAnnotation.
                Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("Q").getAnnotation(StatisticMethod.class);
                reviewReportAnnotation = annotation2;
                annotation = annotation2;
            }
            adviseReviewReport(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the Reviews tab event for T(): key reviewsKey, value reviewsClickTab.
     */
    private static final Object adviseReviewsTab(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onReviewsTab(proceedingJoinPoint);
        return null;
    }

    /**
     * Reviews tab click under reviewsKey, sent after j() for the same title.
     */
    @StatisticMethod(eventId = detailsId, eventKey = reviewsKey, eventValue = reviewsClickTab)
    public static void T() {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickReviewsTabPoint, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = clickReviewsTabAnnotation;
            if (annotation == null) {
                // Caches the annotation of "T" in clickReviewsTabAnnotation.
                Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("T").getAnnotation(StatisticMethod.class);
                clickReviewsTabAnnotation = annotation2;
                annotation = annotation2;
            }
            adviseReviewsTab(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the translate event for W(): key reviewsKey, value reviewsTranslate.
     */
    private static final Object adviseTranslate(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onTranslate(proceedingJoinPoint);
        return null;
    }

    /**
     * Review translate. Declares NoSuchMethodException.
     */
    @StatisticMethod(eventId = detailsId, eventKey = reviewsKey, eventValue = reviewsTranslate)
    public static void W() throws NoSuchMethodException {
        JoinPoint joinPoint = Factory.makeJP(translatePoint, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation annotation = translateAnnotation;
        if (annotation == null) {
            // Caches the annotation of "W" in translateAnnotation.
            Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("W").getAnnotation(StatisticMethod.class);
            translateAnnotation = annotation2;
            annotation = annotation2;
        }
        adviseTranslate(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Builds the archive event for s(): key archiveKey, value archiveClick.
     */
    private static final Object adviseArchive(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onArchive(proceedingJoinPoint);
        return null;
    }

    /**
     * Archive click, the only method using archiveKey. Declares NoSuchMethodException.
     */
    @StatisticMethod(eventId = detailsId, eventKey = archiveKey, eventValue = archiveClick)
    public static void s() throws NoSuchMethodException {
        JoinPoint joinPoint = Factory.makeJP(archivePoint, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation annotation = archiveAnnotation;
        if (annotation == null) {
            // Caches the annotation of "s" in archiveAnnotation.
            Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("s").getAnnotation(StatisticMethod.class);
            archiveAnnotation = annotation2;
            annotation = annotation2;
        }
        adviseArchive(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Builds the see-more-intro event for p0() with value detailsSeeMoreIntro.
     */
    private static final Object adviseIntroduction(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onIntroduction(proceedingJoinPoint);
        return null;
    }

    /**
     * See-more-intro click. Declares NoSuchMethodException.
     */
    @StatisticMethod(eventId = detailsId, eventKey = detailsKey, eventValue = detailsSeeMoreIntro)
    public static void p0() throws NoSuchMethodException {
        JoinPoint joinPoint = Factory.makeJP(introductionPoint, null, null);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
        Annotation annotation = introductionAnnotation;
        if (annotation == null) {
            // Caches the annotation of "p0" in introductionAnnotation.
            Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("p0").getAnnotation(StatisticMethod.class);
            introductionAnnotation = annotation2;
            annotation = annotation2;
        }
        adviseIntroduction(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * Builds the article event for m0() with value detailsSeeArticle.
     */
    private static final Object adviseArticle(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onArticle(proceedingJoinPoint);
        return null;
    }

    /**
     * Article click. Errors are wrapped by rethrow.
     */
    @StatisticMethod(eventId = detailsId, eventKey = detailsKey, eventValue = detailsSeeArticle)
    public static void m0() {
        try {
            JoinPoint joinPoint = Factory.makeJP(articlePoint, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = articleAnnotation;
            if (annotation == null) {
                // Caches the annotation of "m0" in articleAnnotation.
                Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("m0").getAnnotation(StatisticMethod.class);
                articleAnnotation = annotation2;
                annotation = annotation2;
            }
            adviseArticle(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the similar-games event for s0() with value detailsSeeSimilarGames.
     */
    private static final Object adviseSimilarGames(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onSimilarGames(proceedingJoinPoint);
        return null;
    }

    /**
     * Similar-games click. Errors are wrapped by rethrow.
     */
    @StatisticMethod(eventId = detailsId, eventKey = detailsKey, eventValue = detailsSeeSimilarGames)
    public static void s0() {
        try {
            JoinPoint joinPoint = Factory.makeJP(similarGamesPoint, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = similarGamesAnnotation;
            if (annotation == null) {
                // Caches the annotation of "s0" in similarGamesAnnotation.
                Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("s0").getAnnotation(StatisticMethod.class);
                similarGamesAnnotation = annotation2;
                annotation = annotation2;
            }
            adviseSimilarGames(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the Edition item event for v(): key editionKey, value editionModuleDetailEvent.
     */
    private static final Object adviseEditionItem(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onEditionItem(proceedingJoinPoint);
        return null;
    }

    /**
     * Edition item click. Errors are wrapped by rethrow.
     */
    @StatisticMethod(eventId = detailsId, eventKey = editionKey, eventValue = editionModuleDetailEvent)
    public static void v() {
        try {
            JoinPoint joinPoint = Factory.makeJP(editionItemPoint, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = editionItemAnnotation;
            if (annotation == null) {
                // Caches the annotation of "v" in editionItemAnnotation.
                Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("v").getAnnotation(StatisticMethod.class);
                editionItemAnnotation = annotation2;
                annotation = annotation2;
            }
            adviseEditionItem(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the same-vendor event for v0() with value detailsSeeVendorGames.
     */
    private static final Object adviseVendorGames(JoinPoint joinPoint, StatisticAspect aspect, ProceedingJoinPoint proceedingJoinPoint, StatisticMethod annotation) {
        String format;
        String eventId = annotation.eventId();
        String eventKey = annotation.eventKey();
        String eventValue = annotation.eventValue();

        Object[] args = proceedingJoinPoint.getArgs();
        if (args != null) {
            for (Object obj : args) {
                if (obj instanceof StatisticBean) {
                    StatisticBean bean = (StatisticBean) obj;
                    if (bean.value != null && bean.value.length != 0) {
                        if (TextUtils.isEmpty(bean.key)) {
                            format = eventValue + bean.value[0];
                        } else {
                            format = eventValue + String.format(bean.key, bean.value);
                        }
                        eventValue = format;
                    }
                    break;
                }
            }
        }

        Logger2.infoChunked("StatisticAspect", "id = " + eventId + ",key = " + eventKey + ",value = " + eventValue);
        AnalyticsUtil.logEventWithValue(eventId, eventKey, eventValue);

        onVendorGames(proceedingJoinPoint);
        return null;
    }

    /**
     * Same-vendor click. Errors are wrapped by rethrow.
     */
    @StatisticMethod(eventId = detailsId, eventKey = detailsKey, eventValue = detailsSeeVendorGames)
    public static void v0() {
        try {
            JoinPoint joinPoint = Factory.makeJP(vendorGamesPoint, null, null);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = vendorGamesAnnotation;
            if (annotation == null) {
                // Caches the annotation of "v0" in vendorGamesAnnotation.
                Annotation annotation2 = StatisticsDetails.class.getDeclaredMethod("v0").getAnnotation(StatisticMethod.class);
                vendorGamesAnnotation = annotation2;
                annotation = annotation2;
            }
            adviseVendorGames(joinPoint, aspect, proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Creates one method-execution static part per public method and stores it in that method's
     * field. It runs only from the static initializer.
     */
    private static void initPointcuts() {
        // The Factory is created with a source name and this class, and each makeSJP call below
        // derives one static part from it.
        Factory factory = new Factory("StatisticsDetails.java", StatisticsDetails.class);
        // The arguments to makeMethodSig are a modifier string, a method name, a declaring type
        // name, empty parameter types, names and exceptions, and a void return. The recorded names
        // are not the names of the methods here, so the signature of the join point built by a()
        // reports StatisticsClickTabDetails.
        detailsTabPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsClickTabDetails", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 90);
        // Used by g().
        modsTabPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsClickTabMods", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 95);
        sharePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsShare", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 139);
        reportPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsReport", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 143);
        updatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsToUpdate", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 147);
        tagsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsTags", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 151);
        categoryPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsItemCategory", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 155);
        developerPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsItemPublisher", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 159);
        // Used by H(); the nearby entries feed B(), E() and Z() in that order.
        detailModsTabPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsDetailModsTab", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 164);
        modsItemPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsDetailModsItem", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 168);
        modsSortPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsDetailModsNewHotChange", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 172);
        detailToolsTabPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsDetailToolsTab", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 177);
        // Used by m().
        toolsTabPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsClickTabTools", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 100);
        // Used by y(), followed by the static parts for v(), T(), Q(), K(), N(), W() and s().
        detailEditionTabPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsDetailEditionTab", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 182);
        editionItemPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsDetailEditionItem", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 186);
        clickReviewsTabPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsDetailReviewsTab", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 191);
        reviewReportPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsDetailReviewsReport", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 195);
        praisePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsDetailReviewsPraise", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 199);
        replyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsDetailReviewsReply", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 203);
        translatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsDetailReviewsTranslate", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 207);
        archivePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsDetailArchive", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 212);
        // Used by d(), followed by the static parts for j(), p0(), m0(), s0(), v0() and p().
        editionTabPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsClickTabEdition", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 105);
        reviewsTabPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsClickTabReviews", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 110);
        introductionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsSeeIntroduction", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 115);
        articlePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsSeeArticle", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 120);
        similarGamesPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsSeeSimilarGames", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 125);
        vendorGamesPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsSeeVendorGames", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 130);
        collectPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "StatisticsCollect", "com.dalbera.lib.statistics.StatisticsDetails", "", "", "", "void"), 135);
    }

    /**
     * Each on* hook receives the join point after its event has been sent. Every hook body is
     * empty, so the log line and the analytics call are the only effects of an advise method.
     */
    private static final void onArchive(JoinPoint joinPoint) {

    }

    private static final void onArticle(JoinPoint joinPoint) {

    }

    private static final void onCategory(JoinPoint joinPoint) {

    }

    private static final void onCollect(JoinPoint joinPoint) {

    }

    private static final void onDetailsTab(JoinPoint joinPoint) {

    }

    private static final void onDeveloper(JoinPoint joinPoint) {

    }

    private static final void onEditionItem(JoinPoint joinPoint) {

    }

    private static final void onEditionTab(JoinPoint joinPoint) {

    }

    private static final void onEditionVersionTab(JoinPoint joinPoint) {

    }

    private static final void onIntroduction(JoinPoint joinPoint) {

    }

    private static final void onModsItem(JoinPoint joinPoint) {

    }

    private static final void onModsSort(JoinPoint joinPoint) {

    }

    private static final void onModsTab(JoinPoint joinPoint) {

    }

    private static final void onModsTabOpen(JoinPoint joinPoint) {

    }

    private static final void onPraise(JoinPoint joinPoint) {

    }

    private static final void onReply(JoinPoint joinPoint) {

    }

    private static final void onReportClick(JoinPoint joinPoint) {

    }

    private static final void onRequestUpdate(JoinPoint joinPoint) {

    }

    private static final void onReviewReport(JoinPoint joinPoint) {

    }

    private static final void onReviewsOpen(JoinPoint joinPoint) {

    }

    private static final void onReviewsTab(JoinPoint joinPoint) {

    }

    private static final void onShare(JoinPoint joinPoint) {

    }

    private static final void onSimilarGames(JoinPoint joinPoint) {

    }

    private static final void onTags(JoinPoint joinPoint) {

    }

    private static final void onToolsOpen(JoinPoint joinPoint) {

    }

    private static final void onToolsTab(JoinPoint joinPoint) {

    }

    private static final void onTranslate(JoinPoint joinPoint) {

    }

    private static final void onVendorGames(JoinPoint joinPoint) {

    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. T is inferred as
        // RuntimeException at each call site, so no throws clause is needed there, and the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
