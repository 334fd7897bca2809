package app.archive.use2;

import android.app.Activity;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.aspect.TaskExecutor;
import app.download.task.unzip.UnzipTask;
import app.clean.rule.CleanRule;
import virtualspace.dialog.BaseAlertDialog;
import virtualspace.dialog.NoticeDialog;
import app.dialog.archive.DlgArchiveVersionLowNotice;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NormalArchiveUseHelper extends ArchiveUseBase<CleanRule> {
    private static volatile NormalArchiveUseHelper instance;

    
    private NormalArchiveUseHelper() {

    }

    public static final NormalArchiveUseHelper getInstance() {
        if (instance == null) {
            synchronized (NormalArchiveUseHelper.class) {
                if (instance == null) {
                    instance = new NormalArchiveUseHelper();
                }
            }
        }
        return instance;
    }

    public void showNoticeDialog(UnzipTask unzipTask, String title, String content, String contentRed, String cancel, String sure, Runnable cancelListener, Runnable sureListener) {
        Activity activity = unzipTask.activity;
        NoticeDialog normalDialog = new NoticeDialog(activity);
        normalDialog.setTitle(title);
        normalDialog.setContent(content);
        normalDialog.setContentRed(contentRed);
        normalDialog.setCancelText(cancel);
        normalDialog.setSureText(sure);
        normalDialog.setNegativeListener(new ExitClickListener(cancelListener));
        normalDialog.setPositiveListener(new ConfirmClickListener(sureListener, unzipTask));
        showDialog(activity, normalDialog);
    }

    static class ExitClickListener implements View.OnClickListener {
        private Runnable listener;

        private ExitClickListener(Runnable listener) {
            this.listener = listener;
        }

        @Override public void onClick(View view) {
            try {
                TaskExecutor.getInstance()
                        .aroundOnClick(new ExitClickInvoker(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        static final void onClickBody(ExitClickListener exitClickListener, View view, JoinPoint joinPoint) {
            if (exitClickListener.listener != null) {
                exitClickListener.listener.run();
            }
        }
        private static JoinPoint.StaticPart onClickStaticPart;

        private static void initJoinPoint() {
            Factory factory = new Factory("VSNormalArchiveUseHelper.java", ExitClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.helper.archive.action.use.VSNormalArchiveUseHelper$5", "android.view.View", "v", "", "void"), 117);
        }

        static {
            initJoinPoint();
        }
    }

    static class ConfirmClickListener implements View.OnClickListener {
        private Runnable listener;
        private UnzipTask unzipTask;

        private ConfirmClickListener(Runnable listener, UnzipTask unzipTask) {
            this.listener = listener;
            this.unzipTask = unzipTask;
        }

        @Override public void onClick(View view) {
            try {
                TaskExecutor.getInstance()
                        .aroundOnClick(new ConfirmClickInvoker(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        static final void onClickBody(ConfirmClickListener confirmClickListener, View view, JoinPoint joinPoint) {
            if (confirmClickListener.listener != null) {
                confirmClickListener.listener.run();
            }
            confirmClickListener.unzipTask.finish();
        }
        private static JoinPoint.StaticPart onClickStaticPart;

        private static void initJoinPoint() {
            Factory factory = new Factory("VSNormalArchiveUseHelper.java", ConfirmClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.helper.archive.action.use.VSNormalArchiveUseHelper$6", "android.view.View", "view", "", "void"), 124);
        }

        static {
            initJoinPoint();
        }
    }

    @Override public void showRunningDialog(UnzipTask unzipTask, Runnable runnable) {
        showNoticeDialog(unzipTask, getStringRes(R.string.dlg_vs_archive_title), getStringRes(R.string.dlg_vs_archive_notice_game_is_open, UIApp.getInstance()
                .getInstallAppName(unzipTask.sourceName)), getStringRes(R.string.dlg_vs_archive_notice_game_is_open_2), "", getStringRes(R.string.dlg_vs_archive_use_exit_game), new Runnable() {
            @Override public void run() {
                runnable.run();
            }
        }, null);
    }

    @Override public void onArchiveReady(UnzipTask task) {
        Activity activity = task.activity;
        showNoticeDialog(task, getStringRes(R.string.dlg_vs_archive_title), getStringRes(R.string.dlg_vs_archive_use_notice_normal, task.appTask.archiveName), getStringRes(R.string.dlg_vs_archive_notice_game_is_open_2), null, null, new Runnable() {
            @Override public void run() {
                prepareUse(task);
            }
        }, null);
    }

    @Override public void onUseSuccess(UnzipTask unzipTask) {
        showNoticeDialog(unzipTask, getStringRes(R.string.dlg_vs_archive_title), getStringRes(R.string.dlg_vs_archive_use_success), "", null, getStringRes(R.string.dlg_vs_archive_use_start_game), new Runnable() {
            @Override public void run() {
                launchGame(unzipTask);
            }
        }, null);
    }

    static class NormalUseClickListener implements View.OnClickListener {
        private UnzipTask task;

        private NormalUseClickListener(UnzipTask unzipTask) {
            this.task = unzipTask;
        }

        @Override public void onClick(View view) {
            try {
                TaskExecutor.getInstance()
                        .aroundOnClick(new NormalUseClickInvoker(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        static final void onClickBody(NormalUseClickListener normalUseClickListener, View view, JoinPoint joinPoint) {
            normalUseClickListener.task.finish();
        }
        private static JoinPoint.StaticPart onClickStaticPart;

        private static void initJoinPoint() {
            Factory factory = new Factory("VSNormalArchiveUseHelper.java", NormalUseClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.helper.archive.action.use.VSNormalArchiveUseHelper$1", "android.view.View", "v", "", "void"), 39);
        }


        static {
            initJoinPoint();
        }
    }

    @Override public void showInstalledDialog(UnzipTask task) {
        BaseAlertDialog lowNoticeDialog = new DlgArchiveVersionLowNotice(task.activity);
        lowNoticeDialog.setPositiveListener(new NormalUseClickListener(task));
        showDialog(task.activity, lowNoticeDialog);
    }
}
