package app.archive.use2;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.OnArchiveActionListener;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.OnArchiveUnZipListener;
import com.dalbera.plugin.vs.activity.VSOpenByCCActivity;

import app.aspect.TaskExecutor;
import app.util.ExecutorManager;
import app.melravik.PendingArchive;
import app.archive.model.ArchiveInfo;
import app.download.task.unzip.UnzipTask;
import app.dialog.archive.DlgArchiveProgress;
import app.ui.helper.DialogManager;
import app.archive2.ArchiveCategory;
import app.archive2.ArchiveFileUtils;
import app.archive2.ArchiveType;
import app.archive.download2.ArchiveHelper;
import app.config7.LightPlayCache;
import app.listener.archive.ArchiveListenerRegistry;
import app.host.util.FileUtils;
import app.host.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public abstract class ArchiveUseBase<T> extends ArchiveHelper<T> {
    private static final String TAG = "a";

    static class CancelClickListener implements View.OnClickListener {

        private UnzipTask task;

        private CancelClickListener(UnzipTask uninstallTask) {
            this.task = uninstallTask;
        }

        @Override public void onClick(View view) {
            try {
                TaskExecutor.getInstance()
                        .aroundOnClick(new CancelClickInvoker(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        static final void onClickBody(CancelClickListener cancelClickListener, View view, JoinPoint joinPoint) {
            cancelClickListener.task.isFinished = true;
            DialogManager.getInstance().dismissAll(cancelClickListener.task.activity);
            cancelClickListener.task.finish();
        }
        private static JoinPoint.StaticPart onClickStaticPart;

        // static join point for the woven onClick advice
        private static void initJoinPoint() {
            Factory factory = new Factory("VSArchiveUseBaseHelper.java", CancelClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.helper.archive.action.use.VSArchiveUseBaseHelper$3", "android.view.View", "v", "", "void"), 161);
        }


        static {
            initJoinPoint();
        }
    }

    public void launchGame(UnzipTask unzipTask) {
        if (unzipTask.actionListener != null) {
            try {
                unzipTask.actionListener.startGame();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        unzipTask.finish();

    }

    public void extractFile(UnzipTask unzipTask) {
        FileOutputStream fileOutputStream = null;
        try {
            File destFile = new File(unzipTask.destName);
            destFile.getParentFile().mkdirs();
            fileOutputStream = new FileOutputStream(destFile);
            byte[] buffer = unzipTask.buffer;
            while (true) {
                int read = unzipTask.inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
                unzipTask.readCount += read;
                fileOutputStream.flush();

            }
            FileUtils.closeQuietly(fileOutputStream);
            onFileExtracted(unzipTask);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(fileOutputStream);
        }
    }

    public void extractEntry(UnzipTask unzipTask) {
        unzipTask.destName = resolveRealPath(unzipTask, unzipTask.getPackageNameOr("jp.garud.ssimulator.shiba"), unzipTask.sourceName);
        extractFile(unzipTask);
    }

    @Override public final void onConfigReady(UnzipTask unzipTask) {
        PackageInfo packageInfo = UIApp.getInstance().getPackageInfo(unzipTask.sourceName);
        if (unzipTask.appTask.isUpdateNeeded(packageInfo)) {
            showInstalledDialog(unzipTask);
        } else if (unzipTask.isSupported()) {
            useOrDownload(unzipTask);
        } else {
            useWhenRunning(unzipTask);
        }
    }

    public final void startUse(Activity activity, String packageName, ArchiveInfo appTask, ArchiveCategory downloadType, ArchiveType mode, OnArchiveActionListener actionListener) {
        UnzipTask unzipTask = new UnzipTask(packageName);
        unzipTask.activity = activity;
        unzipTask.sourceName = packageName;
        unzipTask.downloadType = downloadType;
        unzipTask.useTypeValue = ArchiveType.TYPE_USE;
        unzipTask.appTask = appTask;
        unzipTask.useType = mode;
        unzipTask.mode = LightPlayCache.getInstance().getArchiveType(packageName);
        unzipTask.actionListener = actionListener;
        loadConfig(unzipTask);
    }

    public final void useWhenRunning(UnzipTask unzipTask) {
        if (UIApp.getInstance().isRunning(unzipTask.sourceName)) {
            showRunningDialog(unzipTask, new Runnable() {
                @Override public void run() {
                    if (unzipTask.isUseFromFloating()) {
                        unzipTask.finish();
                        PendingArchive.getInstance().setPendingArchive(unzipTask.appTask);
                        VSOpenByCCActivity.launchFromOutside(unzipTask.activity, unzipTask.sourceName, "type_from_floating_use_archive");
                    } else {
                        UIApp.getInstance().killProcessByPackage(unzipTask.sourceName);
                        useOrDownload(unzipTask);
                    }
                }
            });
        } else {
            useOrDownload(unzipTask);
        }
    }

    public void prepareUse(UnzipTask unzipTask) {
        unzipTask.unzipListener = new UnzipListener(unzipTask);
        showUseDialogAndExtract(unzipTask);
    }

    public abstract void showRunningDialog(UnzipTask unzipTask, Runnable runnable);

    private class UnzipListener implements OnArchiveUnZipListener {
        UnzipTask task;

        private UnzipListener(UnzipTask unzipTask) {
            this.task = unzipTask;
        }

        @Override public void onUnZipFail() {
            runOnMain(new UseFailTask(this));
            task.isError = true;
            task.finish();
        }

        @Override public void onUnZipSuccess() {
            runOnMain(new UseSuccessTask(this));
        }

        private class UseSuccessTask implements Runnable {
            private UnzipListener listener;

            private UseSuccessTask(UnzipListener unzipListener) {
                this.listener = unzipListener;
            }

            @Override public void run() {
                ToastUtils.getInstance().showShortToast(R.string.toast_archive_use_success);
                DialogManager.getInstance().dismissAll(listener.task.activity);
                listener.task.isStopped = true;
                onUseSuccess(listener.task);
            }
        }

        private class UseFailTask implements Runnable {
            private UnzipListener listener;

            private UseFailTask(UnzipListener unzipListener) {
                this.listener = unzipListener;
            }

            @Override public void run() {
                ToastUtils.getInstance().showShortToast(R.string.toast_archive_use_fail);
                DialogManager.getInstance().dismissAll(listener.task.activity);
            }
        }
    }

    public final void useOrDownload(UnzipTask unzipTask) {
        if (ArchiveFileUtils.getArchiveFile(unzipTask.appTask).exists()) {
            onArchiveReady(unzipTask);
        } else {
            ToastUtils.getInstance().showShortToast(R.string.toast_archive_not_exists);
            ArchiveListenerRegistry.getInstance().onArchiveDownSuccessById(unzipTask.appTask.getCacheKey());
            unzipTask.finish();
        }
    }

    public abstract void onArchiveReady(UnzipTask unzipTask);

    public abstract void onUseSuccess(UnzipTask unzipTask);

    public abstract void showInstalledDialog(UnzipTask unzipTask);

    public void showUseDialogAndExtract(final UnzipTask unzipTask) {
        unzipTask.unzipProgress = new DlgArchiveProgress(unzipTask.activity);
        unzipTask.unzipProgress.setUseYhTheme(unzipTask.isModeTwo());
        unzipTask.unzipProgress.setUseTkTheme(unzipTask.isModeOne());
        unzipTask.unzipProgress.setTitle(unzipTask.activity.getResources().getString(R.string.dlg_vs_archive_use_title));
        unzipTask.unzipProgress.setMessage(unzipTask.activity.getResources().getString(R.string.dlg_vs_archive_use_notice));
        unzipTask.unzipProgress.setPositiveListener(new CancelClickListener(unzipTask));
        showDialog(unzipTask.activity, unzipTask.unzipProgress);
        unzipTask.isExtApp = UIApp.getInstance().isExtApp(unzipTask.sourceName);
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override public void run() {
                File archiveFile = ArchiveFileUtils.getArchiveFile(unzipTask.appTask);
                FileInputStream fileInputStream = null;
                ByteArrayOutputStream byteArrayOutputStream = null;
                ZipInputStream zipInputStream = null;
                try {
                    unzipTask.readCount = 0;
                    fileInputStream = new FileInputStream(archiveFile);
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    unzipTask.buffer = new byte[8192];
                    while (true) {
                        int read = fileInputStream.read(unzipTask.buffer);
                        if (read == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(unzipTask.buffer, 0, read);
                    }
                    fileInputStream.close();
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    byteArrayOutputStream.close();
                    decryptArchive(unzipTask, byteArray);
                    // the first four bytes are an int header, the zip data follows
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArray);
                    byteArrayInputStream.skip(4);
                    unzipTask.readBytes = ByteBuffer.wrap(byteArray).getInt();
                    pollProgress(unzipTask);
                    onHeaderRead(unzipTask);
                    zipInputStream = new ZipInputStream(byteArrayInputStream);
                    unzipTask.inputStream = zipInputStream;
                    for (ZipEntry nextEntry = zipInputStream.getNextEntry(); nextEntry != null; nextEntry = zipInputStream.getNextEntry()) {
                        String name = nextEntry.getName();
                        if (name.contains("/il2cpp/")) {
                            continue;
                        }
                        if (unzipTask.isFinished) {
                            return;
                        }
                        unzipTask.destFile = new File(name);
                        unzipTask.destName = name;
                        extractEntry(unzipTask);
                    }
                    unzipTask.isStopped = true;
                    if (unzipTask.unzipListener != null) {
                        unzipTask.unzipListener.onUnZipSuccess();
                    }
                } catch (Exception e) {
                    if (unzipTask.unzipListener != null) {
                        unzipTask.unzipListener.onUnZipFail();
                    }
                    e.printStackTrace();
                } finally {
                    FileUtils.closeQuietly(fileInputStream);
                    FileUtils.closeQuietly(byteArrayOutputStream);
                    FileUtils.closeQuietly(zipInputStream);
                }
            }
        });
    }

    public void onFileExtracted(UnzipTask unzipTask) {}

    public void onHeaderRead(UnzipTask unzipTask) {}

    // rethrows a checked throwable from the click advice unchanged
    @SuppressWarnings("unchecked")
    static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
