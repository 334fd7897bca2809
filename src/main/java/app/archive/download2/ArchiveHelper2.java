/*
 * Opens edit and share dialogs for a saved archive and sends the matching server request once the
 * user confirms. openEdit and openShare build an UnzipTask from their arguments, tag it TYPE_EDIT
 * or TYPE_SHARE, and pass it to loadConfig, which runs the parent's setup and then opens the
 * matching dialog. A confirmed name leads to uploadArchive, and a confirmed title and description
 * lead to uploadShare. Each builds a request whose callback marks the task finished and shows a
 * toast. The task's isFinished flag is the state they share: once set, it stops further share
 * dialogs and further requests for that task.
 */
package app.archive.download2;

import android.app.Activity;
import android.content.pm.PackageInfo;

import app.archive.model.ArchiveInfo;
import app.archive2.ArchiveCategory;
import app.archive2.ArchiveType;
import app.archive2.ArchiveUploadDispatcher;
import app.bridge2.ArchiveBridge;
import app.config7.LightPlayCache;
import app.dialog.archive.DlgArchiveEdit;
import app.dialog.archive.DlgArchiveShare;
import app.download.task.unzip.UnzipTask;
import app.host.util.ToastUtils;
import app.space.request.archive.ArchiveUpdateRequest;
import app.space.request.archive.UserArchiveSaveRequest;
import app.ui.helper.DialogManager;
import callback.CallbackDispatcher;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.OnArchiveActionListener;

public class ArchiveHelper2 extends ArchiveHelper {
    /**
     * Single instance, handed out by getInstance. It is volatile so that a thread which sees it
     * non-null also sees it fully constructed.
     */
    private static volatile ArchiveHelper2 instance;

    /**
     * Shows the rename dialog. Unlike startShare, this method does not check isFinished;
     * uploadArchive makes that check itself.
     */
    private void startEdit(final UnzipTask task) {
        DlgArchiveEdit dlgArchiveEdit = new DlgArchiveEdit(task.activity);
        dlgArchiveEdit.setArchiveData(task);
        // The positive button finishes the task through EditClickListener. Only the name callback
        // starts the upload.
        dlgArchiveEdit.setPositiveListener(new EditClickListener(this, task));
        dlgArchiveEdit.setCallback(new DlgArchiveEdit.ArchiveNameCallback() {
            @Override
            public void onNameConfirmed(String name) {
                uploadArchive(task, name);
            }
        });

        showDialog(task.activity, dlgArchiveEdit);
    }

    private void startShare(final UnzipTask task) {
        // A task that an earlier response has already finished gets no share dialog.
        if (task.isFinished) return;
        DlgArchiveShare dlgArchiveShare = new DlgArchiveShare(task.activity);
        dlgArchiveShare.setArchiveData(task);
        dlgArchiveShare.setPositiveListener(new ShareClickListener(this, task));
        dlgArchiveShare.setCallback(new DlgArchiveShare.ArchiveShareCallback() {
            @Override
            public void onShareConfirmed(String title, String description) {
                uploadShare(task, title, description);
            }
        });
        showDialog(task.activity, dlgArchiveShare);
    }

    /**
     * Double-checked locking. The check outside the lock skips locking after the first call. The
     * check inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static final ArchiveHelper2 getInstance() {
        if (instance == null) {
            synchronized (ArchiveHelper2.class) {
                if (instance == null) {
                    instance = new ArchiveHelper2();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private ArchiveHelper2() {
    }

    @Override
    public void loadConfig(UnzipTask task) {
        // The parent's setup runs before any dialog opens. A useTypeValue other than TYPE_SHARE or
        // TYPE_EDIT opens nothing.
        super.loadConfig(task);

        ArchiveType typeValue = task.useTypeValue;

        if (ArchiveType.TYPE_SHARE == typeValue) {
            startShare(task);
        } else if (ArchiveType.TYPE_EDIT == typeValue) {
            startEdit(task);
        }
    }

    /**
     * openEdit and openShare fill the same fields and differ only in useTypeValue, which
     * loadConfig reads to choose the dialog. The caller's type argument is stored separately, in
     * useType.
     */
    public void openEdit(Activity activity, String sourceName, ArchiveInfo info, ArchiveCategory category, ArchiveType type, OnArchiveActionListener actionListener) {
        UnzipTask task = new UnzipTask(sourceName);
        task.activity = activity;
        task.sourceName = sourceName;
        task.downloadType = category;
        task.useTypeValue = ArchiveType.TYPE_EDIT;
        task.appTask = info;
        task.useType = type;
        // The archive mode is looked up in the cache by the package name given as sourceName.
        task.mode = LightPlayCache.getInstance().getArchiveType(sourceName);

        task.actionListener = actionListener;
        loadConfig(task);
    }

    public void openShare(Activity activity, String sourceName, ArchiveInfo info, ArchiveCategory category, ArchiveType type, OnArchiveActionListener actionListener) {
        UnzipTask task = new UnzipTask(sourceName);
        task.activity = activity;
        task.sourceName = sourceName;
        task.downloadType = category;
        task.useTypeValue = ArchiveType.TYPE_SHARE;
        task.appTask = info;
        task.useType = type;
        task.mode = LightPlayCache.getInstance().getArchiveType(sourceName);

        task.actionListener = actionListener;
        loadConfig(task);
    }

    /**
     * Sends the share request for an existing archive. Its id and tag are read from task.appTask,
     * so appTask must be non-null here. The title and description come from the share dialog.
     */
    public void uploadShare(final UnzipTask task, String title, String description) {
        if (task.isFinished) return;
        ArchiveInfo archiveInfo = task.appTask;
        ArchiveUpdateRequest request = new ArchiveUpdateRequest();
        request.withCallback(new CallbackDispatcher<String>() {
            @Override
            public void onFailure(EntityResponseBean<String> bean) {
                super.onFailure(bean);
                // Marking the task finished makes later calls to startShare, uploadShare or
                // uploadArchive with this task return at once.
                task.isFinished = true;
                ToastUtils.getInstance().showShortToast(bean.msg);
            }

            @Override
            public void onSuccess(EntityResponseBean<String> bean) {
                // The success path finishes the task and fires the success dispatch; the failure
                // path only marks it finished and toasts.
                super.onSuccess(bean);
                task.isFinished = true;
                task.finish();
                ToastUtils.getInstance().showShortToast(bean.msg);
                ArchiveUploadDispatcher.getInstance().uploadSuccess(task.sourceName, task.isModeTwo());
            }
        });
        request.setArchiveId(archiveInfo.getId());
        request.setArchiveName(title);
        // The tag is sent in its string form; for example, a tag of 3 is sent as "3".
        request.setArchiveTag(String.valueOf(archiveInfo.archiveTag));
        request.setDescription(description);

        // The endpoint path must be set before execute sends the request.
        request.setPath("v4.archiveShare.share");
        request.execute();
    }

    /**
     * Saves the archive under the name chosen in the edit dialog. Version, slot, share, package
     * and file fields are filled from the task before execute.
     */
    public void uploadArchive(final UnzipTask task, String title) {
        if (task.isFinished) return;
        UserArchiveSaveRequest request = new UserArchiveSaveRequest();
        request.withCallback(new CallbackDispatcher<String>() {
            @Override
            public void onFailure(EntityResponseBean<String> bean) {
                task.isFinished = true;
                // Code 10105 is the only error code whose server message is shown; any other
                // code gets the fixed upload-failure text.
                if (bean.code == 10105) {
                    ToastUtils.getInstance().showShortToast(bean.msg);
                } else {
                    ToastUtils.getInstance().showShortToast(R.string.toast_archive_upload_fail);
                }
            }

            @Override
            public void onFinish(EntityResponseBean<String> bean) {
                // Closes the dialogs held for the task's activity and finishes the task.
                DialogManager.getInstance().dismissAll(task.activity);
                task.finish();
            }

            // This success path toasts the success text and fires the upload-success refresh and
            // dispatch, so callers listening for success are triggered from here.
            @Override
            public void onSuccess(EntityResponseBean<String> bean) {
                task.isFinished = true;
                ToastUtils.getInstance().showShortToast(R.string.toast_archive_upload_suc);
                ArchiveBridge.getInstance().refreshArchiveUpload(task.sourceName, task.isModeTwo());
                ArchiveUploadDispatcher.getInstance().uploadSuccess(task.sourceName, task.isModeTwo());
            }
        });

        // Prefer the installed package's version, then the task's recorded one, then a default
        try {
            PackageInfo packageInfo = UIApp.getInstance().getPackageInfo(task.sourceName);
            request.setVersionCode(packageInfo.versionCode);
            request.setVersionName(packageInfo.versionName);
        } catch (Exception e) {
            try {
                // Any exception here, including a null unzipState or sakuraMap, drops to the fixed
                // version 1 / "1.0".
                request.setVersionCode(task.unzipState.sakuraMap.versionCode);
                request.setVersionName(task.unzipState.sakuraMap.versionName);
            } catch (Exception rex) {
                request.setVersionCode(1);
                request.setVersionName("1.0");
            }
        }
        int buildingSlot = task.jzIndex;
        int humanSlot = task.rwIndex;

        // Mode one forces both slots to 0. Any mode other than one or two forces both to -1. Only
        // mode two keeps the task's jzIndex and rwIndex.
        if (task.isModeOne()) {
            buildingSlot = humanSlot = 0;
        } else if (!task.isModeTwo()) {
            buildingSlot = humanSlot = -1;
        }

        // A slot counts when it is 0 or more. Mode one sends "both". Mode two with jzIndex 2 and
        // rwIndex -1 sends "building". When both slots are -1, no archive type is set.
        if (buildingSlot > -1 && humanSlot > -1) {
            request.setArchiveType("both");
        } else if (buildingSlot > -1) {
            request.setArchiveType("building");
        } else if (humanSlot > -1) {
            request.setArchiveType("human");
        }

        ArchiveInfo appTask = task.appTask;
        // When an archive is being replaced, its shareId is submitted. A new archive submits an
        // empty id and passes isReady to shareAfterAdd.
        if (task.appTask != null) {
            request.submit(appTask.shareId);
        } else {
            request.submit("");
            request.shareAfterAdd(task.isReady);
        }

        // The share description is sent only when the task is marked ready to share.
        if (task.isReady) {
            request.setDescription(task.shareDesc);

        }

        request.setShare(task.isReady);
        // Mode two always reports one fixed package name; every other mode reports the task's own
        // package.
        if (task.isModeTwo()) {
            request.setPackageName("jp.garud.ssimulator.shiba");
        } else {
            request.setPackageName(task.sourceName);
        }

        request.setArchiveUrl(task.appTask.archiveUrl);
        request.setArchiveSize(task.appTask.archiveSize);
        // The slot numbers sent here are the ones chosen from the mode above, including -1.
        request.setHumanSlot(humanSlot);
        request.setBuildingSlot(buildingSlot);
        request.setArchiveName(title);

        request.execute();

    }

}
