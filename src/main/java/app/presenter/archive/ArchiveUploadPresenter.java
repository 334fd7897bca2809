/*
 * Lists the user's archives for uploading and reuses the inherited download and use flow with its
 * own statistic events. The list comes from ArchiveListCache rather than a paged request, through
 * archiveListener, which is registered in bindView. Each successful reply is shown and also copied
 * into archives, which U2 later hands to ArchiveFileScanner for upload. G3 and u5 are overridden,
 * and the inherited gotoDownload and startDownload call them virtually, so the subclass closures
 * and annotations apply.
 */
package app.presenter.archive;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.archive.config.ArchiveScope;
import app.archive.config.ArchiveType;
import app.archive.toca.ArchiveFileScanner;
import app.aspect.StatisticAspect;
import archive.helper.action.ArchiveListCache;
import callback.CallbackDispatcher;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

/**
 * 存档上传列表
 */
public class ArchiveUploadPresenter extends ArchiveDownPresenter {

    /**
     * These hide nothing inherited, because the parent's fields are private. This class keeps its
     * own static parts and its own cached annotations.
     */
    private static JoinPoint.StaticPart useStaticPart;
    private static Annotation useAnnotation;
    private static JoinPoint.StaticPart uploadStaticPart;
    private static Annotation uploadAnnotation;
    private static JoinPoint.StaticPart downloadStaticPart;
    private static Annotation downloadAnnotation;

    /**
     * Copy of the most recent successful list, replaced whole on each reply; it is the input to
     * the upload.
     */
    private List<ArchiveBean> archives = new ArrayList<>();
    public CallbackDispatcher<ArrayDataBean<ArchiveBean>> archiveListener = new CallbackDispatcher<ArrayDataBean<ArchiveBean>>() {
        @Override
        public void onFailure(EntityResponseBean<ArrayDataBean<ArchiveBean>> responseBean) {
            onLoadError(responseBean);
        }
        @Override
        public void onFinish(EntityResponseBean<ArrayDataBean<ArchiveBean>> response) {
            onLoadFinished(response);
        }
        @Override
        public void onSuccess(EntityResponseBean<ArrayDataBean<ArchiveBean>> response) {
            // onDataLoaded runs first, so the overridden version resets page before the list is
            // copied.
            onDataLoaded(response);
            archives.clear();
            archives.addAll(response.data.list);
        }
    };

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TkFloatingUserArchiveUploadPresenter.java", ArchiveUploadPresenter.class);
        uploadStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "gotoUpload",
                "com.garnorio.tools.tk.floating.presenter.archive.TkFloatingUserArchiveUploadPresenter",
                "android.content.Context", "context", "", "void"), 67);
        downloadStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "gotoDownload",
                "com.garnorio.tools.tk.floating.presenter.archive.TkFloatingUserArchiveUploadPresenter",
                "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 92);
        useStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "gotoUse",
                "com.garnorio.tools.tk.floating.presenter.archive.TkFloatingUserArchiveUploadPresenter",
                "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 98);
    }

    public static final void invokeArchiveDownload(ArchiveUploadPresenter presenter, Context context, ArchiveBean bean, JoinPoint joinPoint) {
        presenter.startDownload(context, bean);
    }

    /**
     * Uploads the archives list as it stands when U2's closure runs; an empty list is passed on as
     * is. Its UploadCallback ignores every result.
     */
    public static final void invokeUploadArchives(ArchiveUploadPresenter presenter, Context context, JoinPoint joinPoint) {
        ArchiveFileScanner.getInstance()
                .startUpload(context, "com.tocaboca.tocalifeworld", presenter.archives, ArchiveScope.TYPE_FLOATING, ArchiveType.TYPE_UPLOAD,
                new UploadCallback(presenter));
    }

    /**
     * Called by UseArchiveAspect.run; the inherited gotoDownload then calls this class's G3.
     */
    public static final void invokeGotoDownload(ArchiveUploadPresenter presenter, Context context, ArchiveBean bean, JoinPoint joinPoint) throws NoSuchMethodException {
        presenter.gotoDownload(context, bean);
    }

    @Override
    public void bindView(View v) {
        super.bindView(v);
        // Ties archiveListener to this context; onDestroy removes it for the same context.
        ArchiveListCache.getInstance().registerForActivity(context, "com.tocaboca.tocalifeworld", archiveListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArchiveListCache.getInstance().removeForActivity(context);
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<ArchiveBean>> response) {
        // Resets the inherited page field to 1 before delegating, so every cache delivery is
        // handled as page 1.
        page = 1;
        super.onDataLoaded(response);
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗（上传游戏存档）")
    public void U2(Context context) throws NoSuchMethodException {
        // Wraps this, context and the join point in an UploadAspect closure; the state has three
        // entries, not four.
        try {
            JoinPoint joinPoint = Factory.makeJP(uploadStaticPart, this, this, context);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, context, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new UploadAspect(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = uploadAnnotation;
            if (annotation == null) {
                // Looked up on this class, so the subclass's upload annotation is the one cached.
                annotation = ArchiveUploadPresenter.class.getDeclaredMethod("U2", Context.class).getAnnotation(StatisticMethod.class);
                uploadAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗我的存档（下载存档）") // 统计
    public void G3(Context context, ArchiveBean bean) throws NoSuchMethodException {
        try {
            // Same pattern as the parent's G3, but the DownloadArchiveAspect closure leads to
            // invokeArchiveDownload.
            JoinPoint joinPoint = Factory.makeJP(downloadStaticPart, this, this, context, bean);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, context, bean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new DownloadArchiveAspect(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = downloadAnnotation;
            if (annotation == null) {
                annotation = ArchiveUploadPresenter.class.getDeclaredMethod("G3", Context.class, ArchiveBean.class)
                        .getAnnotation(StatisticMethod.class);
                downloadAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗我的存档（下载存档）") // 统计
    public void u5(Context context, ArchiveBean bean) {
        try {
            JoinPoint joinPoint = Factory.makeJP(useStaticPart, this, this, context, bean);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, context, bean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new UseArchiveAspect(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = useAnnotation;
            if (annotation == null) {
                annotation = ArchiveUploadPresenter.class.getDeclaredMethod("u5", Context.class, ArchiveBean.class)
                        .getAnnotation(StatisticMethod.class);
                useAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void loadData(int page) {
        // Ignores the page argument; results reach archiveListener through the cache registration
        // made in bindView.
        ArchiveListCache.getInstance().loadArchives("com.tocaboca.tocalifeworld", false);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
