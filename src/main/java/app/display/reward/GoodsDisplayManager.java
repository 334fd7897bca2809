/*
 * Shows a goods item's detail dialog chosen by ArchiveScope, and is also what the food manager
 * calls when a goods item is picked. Both entry points funnel into showByType. The in-app scope
 * hands a DlgTkGoodsDetail to DialogManager, and the VS floating scope hands over a
 * GoodsDetailDialog that may finish an activity on dismissal. Every other scope shows the floating
 * default directly.
 */
package app.display.reward;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

import app.archive.config.ArchiveScope;
import app.tk.archive.dialog.DlgTkGoodsDetail;
import app.util.DialogManager;
import tk.peldetra.floating.DlgTkFloatingGoodsDetail;
import tk.peldetra.floating2.GoodsDetailDialog;

/**
 * 物品展示管理器
 * 根据作用域模式展示物品
 */
public class GoodsDisplayManager {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile GoodsDisplayManager instance;

    public static final GoodsDisplayManager getInstance() {
        if (instance == null) {
            synchronized (GoodsDisplayManager.class) {
                if (instance == null) {
                    instance = new GoodsDisplayManager();
                }
            }
        }
        return instance;
    }

    private GoodsDisplayManager() {

    }

    private void showDefault(
            Context context, TkGoodsBean goodsBean

    ) {
        DlgTkFloatingGoodsDetail dialog = new DlgTkFloatingGoodsDetail(context);
        dialog.setGoodsBean(goodsBean);
        dialog.show();
    }

    private void showByType(
            Context context, TkGoodsBean goodsBean
            , ArchiveScope source, Activity activity, boolean keepActivity

    ) {
        // Constant-first equals sends a null source to the default floating dialog rather than
        // throwing.
        if (ArchiveScope.TYPE_APP.equals(source)) {
            // APP 内
            DlgTkGoodsDetail dialog = new DlgTkGoodsDetail(context);
            dialog.setGoodsBean(goodsBean);
            DialogManager.getInstance().addDialog(context, dialog);
        }
        else if (ArchiveScope.TYPE_VS_FLOAT.equals(source)) {
            // VS 悬浮
            GoodsDetailDialog dialog = new GoodsDetailDialog(context);
            dialog.setOnDismissListener(
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(
                                DialogInterface dialog
                        ) {
                            // Finishes only when an activity was given and keepActivity is false;
                            // show passes null and false, so nothing is finished.
                            if (!keepActivity && activity != null) {
                                activity.finish();
                            }
                        }
                    }
            );
            dialog.setGoods(goodsBean);
            DialogManager.getInstance().addDialog(context, dialog);
        }
        else {
            // 默认为 TK 悬浮
            showDefault(context, goodsBean);
        }
    }

    /**
     * Used by the food manager's goods callback, which never passes an activity.
     */
    public void show(Context context, TkGoodsBean goodsBean, ArchiveScope source) {
        showWithActivity(context, goodsBean, source, null, false);
    }

    /**
     * Pass keepActivity true to keep the given activity alive when the VS floating dialog closes;
     * other scopes ignore both arguments.
     */
    public void showWithActivity(
            Context context, TkGoodsBean goodsBean
            , ArchiveScope source, Activity activity, boolean keepActivity

    ) {
        showByType(context, goodsBean, source, activity, keepActivity);
    }

}
