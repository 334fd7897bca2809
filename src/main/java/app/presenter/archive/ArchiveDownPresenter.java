/*
 * Shows the user's archive list in a floating panel and drives downloading and using entries.
 * gotoDownload shows a notice dialog for a complete archive and otherwise calls G3. G3 and u5 each
 * wrap their work in an AroundClosure and pass it, with their StatisticMethod annotation, to
 * StatisticAspect.aroundStatistic. When G3's closure runs it reaches startDownload, whose success
 * listener later calls u5, and u5's closure calls gotoDownload again. Holders reported through
 * onArchiveResult are kept by primary key so a finished download can refresh its item text.
 */
package app.presenter.archive;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.EntityResponseBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.archive.aidl.OnArchiveActionListener2;
import app.archive.floating.dialog.UseNoticeDialog;
import app.archive.floating.item.ArchiveFloatingDelegate;
import app.archive.holder.ArchiveBaseItemHolder;
import app.archive.toca.ArchiveRecorder;
import app.archive.config.ArchiveScope;
import app.archive.config.ArchiveType;
import app.aspect.StatisticAspect;
import app.callback4.ItemClickListener;
import app.dialog2.BaseAlertDialog;
import app.presenter.loading.ResourceListPresenter;
import app.tk.helper.TkToolHelper;
import archive.callback.ArchiveActionCallback;
import archive.callback.ArchiveDownCallback;
import archive.callback.ArchiveListCallback;
import archive.helper.action.ArchiveFiles;
import archive.helper.action.ArchiveItemDispatcher;
import archive.request.MyArchiveListRequest;
import callback.CallbackDispatcher;
import gameplugin.floating.ui.FloatingBottomAdapter;

import java.lang.annotation.Annotation;
import java.util.HashMap;

/**
 * Archive 下载管理
 */
public class ArchiveDownPresenter extends ResourceListPresenter<ArchiveBean>
        implements ArchiveActionCallback, ArchiveDownCallback, ArchiveListCallback {

    /**
     * The static parts are built once by initJoinPoints in the static initializer. The annotation
     * fields stay null until G3 or u5 first reads them by reflection.
     */
    private static JoinPoint.StaticPart downloadStaticPart;
    private static Annotation downloadAnnotation;
    private static JoinPoint.StaticPart useStaticPart;
    private static Annotation useAnnotation;

    /**
     * 记录下载过的项目
     */
    private HashMap<String, ArchiveBaseItemHolder> downloadTasks = new HashMap<>();

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TkFloatingUserArchiveDownPresenter.java", ArchiveDownPresenter.class);
        downloadStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "gotoDownload",
                "com.garnorio.tools.tk.floating.presenter.archive.TkFloatingUserArchiveDownPresenter",
                "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 130);
        useStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "gotoUse", "com.garnorio.tools.tk.floating.presenter.archive.TkFloatingUserArchiveDownPresenter",
                "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 167);
    }

    /**
     * Called by DownloadAspect.run with the unpacked closure state; the join point is passed along
     * but not read.
     */
    public static final void invokeDownloadStatic(ArchiveDownPresenter presenter, Context context, ArchiveBean bean, JoinPoint joinPoint) {
        presenter.startDownload(context, bean);
    }

    /**
     * Called by GotoDownloadAspect.run from u5's closure, which re-enters gotoDownload with the
     * same context and bean.
     */
    public static final void invokeGotoDownloadStatic(ArchiveDownPresenter presenter, Context context, ArchiveBean bean, JoinPoint joinPoint) throws NoSuchMethodException {
        presenter.gotoDownload(context, bean);
    }

    @Override
    public FloatingBottomAdapter createAdapter() {
        ArchiveFloatingDelegate delegate = new ArchiveFloatingDelegate();
        delegate.setDelegate(this);
        return delegate;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // Registration follows super.bindView and is undone in onDestroy, so the presenter stays
        // in the dispatcher only while its view is bound.
        ArchiveItemDispatcher.getInstance().add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArchiveItemDispatcher.getInstance().remove(this);
    }

    @Override
    public void onArchiveResult(ArchiveBean bean, ArchiveBaseItemHolder holder) {
        // A second result for the same key replaces the earlier holder. Entries are not removed
        // anywhere in this class.
        downloadTasks.put(bean.getPrimaryKey(), holder);
    }


    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗我的下载（点击下载）") // 统计
    public void G3(Context context, ArchiveBean bean) throws NoSuchMethodException {
        // Packs this, context, bean and the join point into a DownloadAspect closure. Any
        // throwable, checked or not, escapes unchanged through rethrow.
        try {
            JoinPoint joinPoint = Factory.makeJP(downloadStaticPart, this, this, context, bean);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, context, bean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new DownloadAspect(state).linkClosureAndJoinPoint(69648);
            // Lazy cache of G3's StatisticMethod. Two threads racing here would both store the
            // same annotation.
            Annotation annotation = downloadAnnotation;
            if (annotation == null) {
                annotation = ArchiveDownPresenter.class.getDeclaredMethod("G3", Context.class, ArchiveBean.class)
                        .getAnnotation(StatisticMethod.class);
                downloadAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * Gives the Runnable inside startDownload's listener access to the inherited context field.
     */
    public static Context getContext(ArchiveDownPresenter presenter) {
        return presenter.context;
    }

    @Override
    public void onArchiveDownSuccessById(String primaryKey) {
        // An unknown key, or a key stored with a null holder, leaves every item untouched.
        ArchiveBaseItemHolder archiveBaseItemHolder = downloadTasks.get(primaryKey);
        if (archiveBaseItemHolder != null) {
            archiveBaseItemHolder.updateActionText();
        }
    }


    @Override
    public void loadData(int page) {
        // Asks for the given page with type 1 and a fixed package name; failure and finish go to
        // the inherited error and finish handlers.
        MyArchiveListRequest request = new MyArchiveListRequest();
        request.withPage(page);
        request.setType(1);
        request.setPackageName("com.tocaboca.tocalifeworld");
        request.withCallback(new CallbackDispatcher<ArrayDataBean<ArchiveBean>>() {
            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<ArchiveBean>> response) {
                ArchiveDownPresenter.this.onLoadError(response);
            }

            @Override
            public void onFinish(EntityResponseBean<ArrayDataBean<ArchiveBean>> response) {
                ArchiveDownPresenter.this.onLoadFinished(response);
            }

            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<ArchiveBean>> response) {
                // An accepted reply is handed to onDataLoaded, not to onLoadSuccess.
                ArchiveDownPresenter.this.onDataLoaded(response);
            }
        });
        request.execute();
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    public void clearItems() {
        items.clear();
        adapter.notifyDataSetChanged();
    }


    /**
     * 下载指定archive
     *
     * @param bean archive实体
     */
    public void startDownload(Context context, final ArchiveBean bean) {
        // Downloads with the presenter's context field, not the context argument. On success, u5
        // is not called inside the listener but is posted through
        // LibApplication.instance.postDelayed with zero delay.
        ArchiveRecorder.getInstance().download(this.context, "com.tocaboca.tocalifeworld", bean, ArchiveScope.TYPE_FLOATING, ArchiveType.TYPE_DOWN, new OnArchiveActionListener2.Stub() {
            @Override
            public void onDownloadSuc() {
                LibApplication.instance.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        u5(getContext(ArchiveDownPresenter.this), bean);
                    }
                }, 0);
            }

            @Override
            public void startGame() {

            }

            @Override
            public void uploadSuccess() {

            }
        });
    }


    /**
     * 使用archive
     *
     * @param bean archive实体
     */
    public void gotoDownload(Context context, final ArchiveBean bean) throws NoSuchMethodException {
        // A complete archive gets the use notice, whose confirm opens the main page; anything else
        // is downloaded through G3. After a download, u5 calls back in here, so an archive that
        // ArchiveFiles now reports complete takes the dialog branch.
        if (ArchiveFiles.isArchiveComplete(bean)) {
            UseNoticeDialog dialog = new UseNoticeDialog(context);
            dialog.setConfirmCallback(new ItemClickListener() {
                @Override
                public void onItemClick(View v, BaseAlertDialog dialog) {
                    TkToolHelper.getInstance().openMainPage();
                }
            });
            dialog.show();
        } else {
            G3(context, bean);
        }
    }

    @Override
    public boolean isInstalled() {
        return true;
    }

    @Override
    public boolean isShared(ArchiveBean bean) {
        return false;
    }

    @Override
    public boolean isUnzipping() {
        return true;
    }

    @Override
    public boolean isDownloading() {
        return false;
    }

    /**
     * These list callbacks are accepted but do nothing here.
     */
    @Override
    public void onArchiveRemoved(ArchiveBean bean) {

    }

    @Override
    public void a1(ArchiveBean bean) {

    }

    @Override
    public void T0(Context context, ArchiveBean bean) {

    }

    @Override
    public void onArchiveSelected(ArchiveBean bean) {

    }

    @Override
    public void refreshList() {

    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗我的下载（点击使用）") // 统计
    public void u5(Context context, ArchiveBean bean) {
        // Works like G3 but uses a GotoDownloadAspect closure and the use annotation, so a running
        // closure ends in gotoDownload.
        try {
            JoinPoint joinPoint = Factory.makeJP(useStaticPart, this, this, context, bean);
            StatisticAspect aspect = StatisticAspect.aspectOf();
            Object[] state = {this, context, bean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new GotoDownloadAspect(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = useAnnotation;
            if (annotation == null) {
                annotation = ArchiveDownPresenter.class.getDeclaredMethod("u5", Context.class, ArchiveBean.class)
                        .getAnnotation(StatisticMethod.class);
                useAnnotation = annotation;
            }
            aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void U2(Context context) throws NoSuchMethodException {

    }

    @Override
    public void clearSelection() {

    }


    @Override
    public void onArchiveItem(ArchiveBean bean) {
        // An empty list is reloaded rather than given a single row. Otherwise the bean goes to the
        // top and only that insertion is announced.
        if (items.isEmpty()) {
            reload();
        } else {
            items.add(0, bean);
            adapter.notifyItemInserted(0);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable leave without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(...), which marks the catch
     * block as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
