/*
 * Shows a goods detail dialog for an id with a fetch-once-then-cache flow, using an
 * ObjectDetailRequest bound to the activity as context. show() is the ordinary entry and finishes
 * the host activity when the dialog is dismissed or the request fails. load() with silent set
 * leaves the activity open, which lets the cookbook dialog open this one on top of itself. Results
 * are cached under the returned goods' getId().
 */
package app.melravik;

import android.app.Activity;
import android.content.DialogInterface;

import com.dalbera.lib.bean.EntityResponseBean;

import app.floating.dialog.GoodsDetailDialog;
import app.floating.model.FloatingGoods;
import app.virtual.floating.request.ObjectDetailRequest;
import app.host.util.ToastUtils;
import app.ui.helper.DialogManager;
import callback.CallbackDispatcher;

import java.util.HashMap;

public class ArchiveDialogManager {
    private static volatile ArchiveDialogManager instance;

    /**
     * Entries are added on each successful fetch and never cleared, so a repeated id skips the
     * network for as long as this singleton lives.
     */
    private HashMap<String, FloatingGoods> cache = new HashMap<>();

    private ArchiveDialogManager() {
    }

    public static final ArchiveDialogManager getInstance() {
        if (instance == null) {
            synchronized (ArchiveDialogManager.class) {
                if (instance == null) {
                    instance = new ArchiveDialogManager();
                }
            }
        }
        return instance;
    }

    // When silent is set, the host activity is left open after the dialog closes or the request fails.
    private void showDialog(final Activity activity, FloatingGoods data, final boolean silent) {
        GoodsDetailDialog goodsDialog = new GoodsDetailDialog(activity);
        goodsDialog.setGoodsData(data);
        // silent is captured when the listener is created, so each dialog's dismiss behaviour is
        // fixed by the call that built it.
        goodsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (silent) {
                    return;
                }
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        goodsDialog.setGoodsData(data);
        DialogManager.getInstance().addDialog(activity, goodsDialog);
    }

    public void show(final Activity activity, String id) {
        load(activity, id, false);
    }

    public void load(final Activity activity, String id, final boolean silent) {
        FloatingGoods bean = cache.get(id);
        if (bean == null) {
            ObjectDetailRequest request = new ObjectDetailRequest();
            request.withContext(activity);
            request.withCallback(new CallbackDispatcher<FloatingGoods>() {
                @Override
                public void onSuccess(EntityResponseBean<FloatingGoods> msg) {
                    FloatingGoods data = msg.data;
                    cache.put(data.getId(), data);
                    showDialog(activity, data, silent);
                }

                @Override
                public void onFailure(EntityResponseBean<FloatingGoods> msg) {
                    // The toast is shown whether or not silent is set; only finishing the activity
                    // depends on the flag.
                    ToastUtils.getInstance().showShortToast(msg.msg);
                    if (silent) {
                        return;
                    }
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
            request.setId(id);
            request.execute();
        } else {
            showDialog(activity, bean, silent);
        }
    }
}
