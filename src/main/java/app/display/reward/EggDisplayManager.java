/*
 * Shows an egg's detail dialog in the form that matches the given ArchiveScope. A lazily created
 * singleton routes both public entry points to showByType. The in-app scope hands an
 * EggDetailDialog to DialogManager. The VS floating scope hands over the floating2 dialog, which
 * finishes the passed activity on dismissal. Any other scope falls back to a floating dialog shown
 * on the main thread.
 */
package app.display.reward;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.dalbera.archive.tk.bean.quadatia.TkEggBean;

import app.archive.config.ArchiveScope;
import app.tk.archive.dialog.EggDetailDialog;
import app.util.DialogManager;
import tk.peldetra.floating.DlgTkFloatingEggDetail;

/**
 * 彩蛋展示管理器
 * 根据作用域模式展示彩蛋
 */
public class EggDisplayManager {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile EggDisplayManager instance;

    public static final EggDisplayManager getInstance() {
        if (instance == null) {
            synchronized (EggDisplayManager.class) {
                if (instance == null) {
                    instance = new EggDisplayManager();
                }
            }
        }
        return instance;
    }

    private EggDisplayManager() {

    }

    private void showDefault(
            Context context, TkEggBean eggBean
    ) {
        DlgTkFloatingEggDetail dialog = new DlgTkFloatingEggDetail(context);
        dialog.setEggBean(eggBean);
        dialog.showOnMainThread();
    }

    private void showByType(
            Context context, TkEggBean eggBean
            , ArchiveScope source, Activity activity

    ) {
        // Constant-first equals means a null source falls through to the default branch instead of
        // throwing.
        if (ArchiveScope.TYPE_APP.equals(source)) {
            // APP 内
            EggDetailDialog dialog = new EggDetailDialog(context);
            dialog.setEgg(eggBean);
            DialogManager.getInstance().addDialog(context, dialog);
        }
        else if (ArchiveScope.TYPE_VS_FLOAT.equals(source)) {
            // VS 悬浮
            tk.peldetra.floating2.EggDetailDialog dialog = new tk.peldetra.floating2.EggDetailDialog(context);
            dialog.setEgg(eggBean);
            dialog.setOnDismissListener(
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(
                                DialogInterface dialog
                        ) {
                            // activity is null when entered through show, so dismissing then
                            // finishes nothing.
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    }
            );
            DialogManager.getInstance().addDialog(context, dialog);
        }
        else {
            // 默认为 TK 悬浮
            showDefault(context, eggBean);
        }
    }

    /**
     * Same as showWithActivity with no activity, so no activity is finished on dismissal.
     */
    public void show(
            Context context, TkEggBean eggBean
            , ArchiveScope source

    ) {
        showWithActivity(
                context, eggBean
                , source, null
        );
    }

    public void showWithActivity(
            Context context, TkEggBean eggBean
            , ArchiveScope source, Activity activity

    ) {
        showByType(
                context, eggBean
                , source, activity
        );
    }

}
