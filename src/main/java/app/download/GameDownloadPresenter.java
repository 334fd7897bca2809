/*
 * Keeps the rows of a download list in two lists, unfinished and finished, filled from
 * DownloadManager on each refresh and then kept in step by listener callbacks that add, move or
 * drop beans matched by url. Every change ends in refreshDownloadList, which flattens both lists
 * with header rows into one list for pageCallback. Clearing all logs runs on a cached executor
 * thread with deleting set. Resume-all enters through B7, where a permission aspect checks storage
 * permission before ResumeAllPausedTask starts the missing tasks. The presenter registers as
 * listener in onRefresh and unregisters in onDestroy.
 */
package app.download;

import android.app.Activity;
import android.text.TextUtils;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.R;
import com.dalbera.lib.annotation.Permission;
import com.dalbera.lib.bean.EntityResponseBean;

import ad.base.AdType2;
import app.aspect.AspectPermission;
import app.download.core.DownloadHelper;
import app.download.core.DownloadListener;
import app.download.core.DownloadManager;
import app.misc.DownloadReporter;
import app.ui.page.ListPresenter;
import app.util.ExecutorManager;
import download.DownloadView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameDownloadPresenter
    extends ListPresenter<DownloadView, DownloadFileBean>
    implements DownloadListener {


    /**
     * 等待队列
     */
    public static final int VIEW_TYPE_WAIT = 0;

    /**
     * 完成队列
     */
    public static final int VIEW_TYPE_END = 1;

    /**
     * 下载中
     */
    public static final int VIEW_TYPE_DOWNING = 2;
    /**
     * Row type of the header placed before the finished downloads; refreshDownloadList also uses
     * its string form, "3", as that row's url.
     */
    public static final int VIEW_TYPE_HEADER = 3;

    /**
     * Action codes for updateItem: ADD inserts at the head only when no entry has the same url,
     * REMOVE drops the matching entry, and UPDATE copies currentBytes, status and errorMsg into
     * the listed bean, keeping that object.
     */
    private static final int ACTION_ADD = 1;
    private static final int ACTION_REMOVE = 2;

    private static final int ACTION_UPDATE = 3;
    /**
     * Static join point for the resume-all execution, built once by initJoinPoints in the static
     * initializer and passed to Factory.makeJP on every B7 call.
     */
    private static JoinPoint.StaticPart goonDownAllStaticPart;
    private static Annotation goonDownAllAnnotation;
    private final List<DownloadFileBean> downloadingList = new ArrayList<>();
    private final List<DownloadFileBean> downloadedList = new ArrayList<>();
    /**
     * Single reused bean that stands as the downloading section's row; onRefresh sets its view
     * type and url, and the failed and paused callbacks pass it to the view.
     */
    public DownloadFileBean currentTask = new DownloadFileBean();
    /**
     * True while clearAllDownloadLogs is canceling; the cancel, end and wait callbacks then return
     * early so they do not edit the lists being emptied on the worker thread.
     */
    private boolean deleting;
    private boolean clearing;

    static {
        initJoinPoints();
    }

    /**
     * 全部继续下载的方法体，由权限切面校验通过后执行
     */
    public static final void runGoonDownAll(GameDownloadPresenter presenter, JoinPoint joinPoint) {
        ExecutorManager.getInstance().runCached(new ResumeAllPausedTask(presenter));
    }

    /**
     * Walks backward so list.remove(i) shifts only entries already visited. A cancel is reported
     * for each entry, but only entries whose url DownloadManager does not hold get their file
     * deleted, their bean set to canceled with zero bytes, their manager record removed and their
     * row dropped; the others stay listed.
     */
    private void cancelAllIn(List<DownloadFileBean> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            DownloadFileBean fileInfo = list.get(i);
            DownloadReporter.getInstance().onDownloadCancel(fileInfo);
            if (!DownloadManager.getInstance().containsUrl(fileInfo.url)) {
                if (!TextUtils.isEmpty(fileInfo.savePath)) {
                    new File(fileInfo.savePath).delete();
                }
                fileInfo.status = DownloadFileBean.TYPE_DOWN_CANCEL;
                fileInfo.currentBytes = 0;
                DownloadManager.getInstance().removeUrl(fileInfo.url);
                DownloadManager.getInstance().deleteDownload(fileInfo.url);
                list.remove(i);
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        DownloadManager.getInstance().onDownloadCanceled(fileInfo);
                    }
                });
            }
        }
    }

    /**
     * 初始化切面连接点信息
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("GameDownloadPresenter.java", GameDownloadPresenter.class);
        goonDownAllStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "goonDownAll", "com.dalbera.android.presenter.manager.GameDownloadPresenter", "", "", "",
                "void"), 230);
    }

    public List<DownloadFileBean> getDownloadingList() {
        return downloadingList;
    }

    public static Activity activityOfOwner(GameDownloadPresenter presenter) {
        return presenter.activity;
    }

    /**
     * Deleting is set before the worker starts so callbacks fired by the cancels are ignored; the
     * worker cancels both lists, posts hiding the loading indicator and a rebuild to the main
     * thread, then clears deleting.
     */
    public void clearAllDownloadLogs() {
        this.showLoading(R.string.playmods_200_text_del_all_download_log_ing);
        this.deleting = true;
        this.clearing = false;
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                try {
                    GameDownloadPresenter.this.cancelAllIn(downloadingList);
                    GameDownloadPresenter.this.cancelAllIn(downloadedList);
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            GameDownloadPresenter.this.hideLoading();
                            GameDownloadPresenter.this.refreshDownloadList();
                        }
                    });
                    GameDownloadPresenter.this.deleting = false;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
    }

    /**
     * A canceled url may sit in either list, so it is removed from both before the rebuild.
     */
    @Override
    public void onDownloadCanceled(DownloadFileBean fileInfo) {
        if (deleting) {
            return;
        }
        updateItem(downloadingList, fileInfo, ACTION_REMOVE);
        updateItem(downloadedList, fileInfo, ACTION_REMOVE);
        refreshDownloadList();
    }

    /**
     * Moves a finished task: dropped from the unfinished list, marked as an end row, then put at
     * the head of the finished list unless that list already has its url.
     */
    @Override
    public void onDownloadEnd(DownloadFileBean fileInfo) {
        if (deleting) {
            return;
        }
        updateItem(downloadingList, fileInfo, ACTION_REMOVE);
        fileInfo.setViewType(VIEW_TYPE_END);
        updateItem(downloadedList, fileInfo, ACTION_ADD);
        refreshDownloadList();
    }

    /**
     * Passes currentTask, not the incoming bean, to the view; the paused callback does the same.
     */
    @Override
    public void onDownloadFailed(DownloadFileBean fileInfo) {
        view.onDownloadPaused(currentTask);
    }

    @Override
    public void onDownloadIde(DownloadFileBean fileInfo) {
    }

    @Override
    public void onDownloadOpen(DownloadFileBean fileInfo) {
    }

    @Override
    public void onDownloadPaused(DownloadFileBean fileInfo) {
        view.onDownloadPaused(currentTask);
    }

    @Override
    public void onDownloadProgress(DownloadFileBean fileInfo) {
    }

    @Override
    public void onDownloadStart(DownloadFileBean fileInfo) {
    }

    /**
     * Puts a waiting task at the head of the unfinished list. When its url is new there the list
     * is rebuilt; when already present nothing is added and the view instead gets the downloading
     * row key "2".
     */
    @Override
    public void onDownloadWait(DownloadFileBean info) {
        if (deleting) {
            return;
        }
        info.setViewType(VIEW_TYPE_WAIT);
        updateItem(downloadedList, info, ACTION_REMOVE);
        boolean added = updateItem(downloadingList, info, ACTION_ADD);
        if (added) {
            refreshDownloadList();
        }
        else {
            view.onDownloadUrlResolved(String.valueOf(VIEW_TYPE_DOWNING));
        }
    }

    /**
     * 按 url 在列表中查找，找到时按 action 移除或更新，未找到且 action 为添加时插入到头部
     *
     * @param fileInfo 文件信息对象
     *
     * @return 未找到时返回 true
     */
    public boolean updateItem(List<DownloadFileBean> list, DownloadFileBean fileInfo, int action) {
        // Matches by url ignoring case, so every listed bean needs a non-null url. Example: list
        // [a, b] with incoming b and ACTION_UPDATE copies progress into the listed b and returns
        // false; incoming c with ACTION_ADD gives [c, a, b] and returns true.
        DownloadFileBean localInfo;
        for (int i = 0; i < list.size(); i++) {
            localInfo = list.get(i);
            if (localInfo.url.equalsIgnoreCase(fileInfo.url)) {
                if (ACTION_REMOVE == action) {
                    list.remove(localInfo);
                }
                else if (ACTION_UPDATE == action) {
                    localInfo.currentBytes = fileInfo.currentBytes;
                    localInfo.status = fileInfo.status;
                    localInfo.errorMsg = fileInfo.errorMsg;
                }
                return false;
            }
        }
        if (ACTION_ADD == action) {
            list.add(0, fileInfo);
        }
        return true;
    }

    /**
     * Removes only the first finished entry with the fixed package name; returning right after the
     * removal means the iterator never advances past a structural change, which would throw
     * ConcurrentModificationException. Each scanned bean needs a non-null pkgName.
     */
    public void removeModsItem() {
        if (!downloadedList.isEmpty()) {
            DownloadFileBean info;
            Iterator<DownloadFileBean> iterator = downloadedList.iterator();
            while (iterator.hasNext()) {
                info = iterator.next();
                if (info.pkgName.equals("net.pro.playmods")) {
                    downloadedList.remove(info);
                    return;
                }
            }
        }
    }

    public void refreshDownloadList() {
        removeModsItem();
        List<DownloadFileBean> resultList = new ArrayList<>();
        // Row order is currentTask, unfinished tasks, header, finished tasks, with a section left
        // out when its list is empty. Example: 2 unfinished and 3 finished give 7 rows; 0
        // unfinished and 3 finished give 4 rows, header hasDowning false.
        boolean downing = !downloadingList.isEmpty();
        if (downing) {
            resultList.add(currentTask);
            resultList.addAll(downloadingList);
            DownloadFileBean.DOWN_COUNT_ING = downloadingList.size();
        }
        if (!downloadedList.isEmpty()) {
            DownloadFileBean title = new DownloadFileBean();
            title.setViewType(VIEW_TYPE_HEADER);
            title.url = String.valueOf(VIEW_TYPE_HEADER);
            title.hasDowning = downing;
            resultList.add(title);
            resultList.addAll(downloadedList);
            DownloadFileBean.DOWN_COUNT_ED = downloadedList.size();
        }
        // Rebuilt rows go through the success path of the page callback.
        pageCallback.onSuccess(
            new EntityResponseBean.Builder<List<DownloadFileBean>>()
                .setList(resultList)
                .build()
        );
    }

    public void resumeAllPaused() {
        // Same skip rule as ResumeAllPausedTask, run on a cached executor thread but without the
        // permission check that B7 adds.
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                for (DownloadFileBean fileBean : downloadingList) {
                    // Skips urls the manager already holds; like ResumeAllPausedTask, it starts
                    // only those missing.
                    if (DownloadManager.getInstance().containsUrl(fileBean.url)) {
                        continue;
                    }
                    DownloadHelper.getInstance()
                        .startDownloadTask(activity, fileBean, null, null);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Clears before appending, so each refresh lists every task once.
        downloadingList.clear();
        downloadedList.clear();
        downloadingList.addAll(DownloadManager.getInstance().getRunningDownloads());
        downloadedList.addAll(DownloadManager.getInstance().getFinishedDownloads());
        resetPaging();
        // The downloading row is set up before the list build, so that build uses currentTask
        // with its view type and url set.
        currentTask.setViewType(VIEW_TYPE_DOWNING);
        currentTask.url = String.valueOf(VIEW_TYPE_DOWNING);
        currentTask.hasDowning = true;
        refreshDownloadList();
        // Registers for listener callbacks after the first build; onDestroy removes this
        // registration.
        DownloadManager.getInstance().add(this);
    }

    /**
     * 全部继续下载，经权限切面检查存储权限后执行
     */
    @Permission(needStorageOK = true)
    public void B7() throws NoSuchMethodException {
        // Builds the join point and an around closure holding this presenter and the join point,
        // then lets AspectPermission.aroundPermission decide from the Permission annotation
        // whether the closure runs, which ends in runGoonDownAll. The annotation is fetched by
        // reflection only while the static cache is empty.
        try {
            JoinPoint joinPoint = Factory.makeJP(goonDownAllStaticPart, this, this);
            AspectPermission aspect = AspectPermission.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new GoonDownAllInvoker(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = goonDownAllAnnotation;
            if (annotation == null) {
                annotation = GameDownloadPresenter.class.getDeclaredMethod("B7").getAnnotation(Permission.class);
                goonDownAllAnnotation = annotation;
            }
            aspect.aroundPermission(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public AdType2 getAdType() {
        return AdType2.GAME_DOWN;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadManager.getInstance().remove(this);
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown unchanged;
     * the RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
