/*
 * Shows a food's detail dialog chosen by ArchiveScope and chains into goods details. showByType
 * builds a GoodsCallback on each call that reopens the selected goods item through
 * GoodsDisplayManager with the same scope. It then passes that callback to whichever dialog the
 * scope selects: the in-app or VS floating dialog, both handed to DialogManager, or the floating
 * default shown directly. Only the VS floating branch finishes the supplied activity on dismissal.
 * Goods details opened from it go through show and so never finish an activity.
 */
package app.display.reward;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;
import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;

import app.archive.config.ArchiveScope;
import app.callback3.GoodsCallback;
import app.tk.archive.dialog.DlgTkFoodsDetail;
import app.util.DialogManager;
import tk.peldetra.floating.DlgTkFloatingFoodsDetail;
import tk.peldetra.floating2.FoodsDetailDialog;

/**
 * 食物展示管理器
 * 根据作用域模式展示食物
 */
public class FoodsDisplayManager {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile FoodsDisplayManager instance;

    public static final FoodsDisplayManager getInstance() {
        if (instance == null) {
            synchronized (FoodsDisplayManager.class) {
                if (instance == null) {
                    instance = new FoodsDisplayManager();
                }
            }
        }
        return instance;
    }

    private FoodsDisplayManager() {

    }

    private void showDefault(
            Context context, TkFoodsBean foodsBean, GoodsCallback listener

    ) {
        DlgTkFloatingFoodsDetail dialog = new DlgTkFloatingFoodsDetail(context);
        dialog.setFoodsBean(foodsBean);
        dialog.setGoodsListener(listener);
        // Shown directly rather than through DialogManager, unlike the in-app and VS floating
        // branches.
        dialog.show();
    }

    private void showByType(
            final Context context, final TkFoodsBean foodsBean
            , final ArchiveScope source, Activity activity

    ) {
        // Captures context and source, so a goods item picked from this food opens in the same
        // scope the food was shown in.
        GoodsCallback listener = new GoodsCallback() {
            @Override
            public void onSelected(
                    TkGoodsBean goodsBean
            ) {
                GoodsDisplayManager.getInstance().show(context, goodsBean, source);
            }
        };
        if (ArchiveScope.TYPE_APP.equals(source)) {
            // APP 内
            DlgTkFoodsDetail dialog = new DlgTkFoodsDetail(context);
            dialog.setFoodsBean(foodsBean);
            dialog.setGoodsListener(listener);
            DialogManager.getInstance().addDialog(context, dialog);
        }
        else if (ArchiveScope.TYPE_VS_FLOAT.equals(source)) {

            // VS 悬浮
            FoodsDetailDialog dialog = new FoodsDetailDialog(context);
            dialog.setFoods(foodsBean);
            dialog.setListener(listener);
            dialog.setOnDismissListener(
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(
                                DialogInterface dialog
                        ) {
                            // Null when entered through show; goods dialogs opened by the listener
                            // are never given this activity.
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
            showDefault(context, foodsBean, listener);
        }
    }

    /**
     * Same as showWithActivity with no activity, so dismissal never finishes one.
     */
    public void show(Context context, TkFoodsBean foodsBean, ArchiveScope source) {
        showWithActivity(context, foodsBean, source, null);
    }

    public void showWithActivity(
            Context context, TkFoodsBean foodsBean
            , ArchiveScope source, Activity activity

    ) {
        showByType(context, foodsBean, source, activity);
    }

}
