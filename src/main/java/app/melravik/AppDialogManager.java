/*
 * Shows an egg detail dialog over a host activity for a given id. The FloatingEgg is fetched over
 * the network once and then reused from an in-memory cache. show() checks the cache; on a miss it
 * runs an EggDetailRequest whose success stores the result and calls showDialog, while failure
 * toasts the server message and finishes the activity. The activity's lifetime is tied to the
 * dialog, because dismissing the dialog finishes the activity.
 */
package app.melravik;

import android.app.Activity;
import android.content.DialogInterface;

import com.dalbera.lib.bean.EntityResponseBean;

import app.floating.dialog.EggDetailDialog;
import app.floating.model.FloatingEgg;
import app.virtual.floating.request.EggDetailRequest;
import app.host.util.ToastUtils;
import app.ui.helper.DialogManager;
import callback.CallbackDispatcher;

import java.util.HashMap;

public class AppDialogManager {
    private static volatile AppDialogManager instance;

    /**
     * Keyed by the id the response reports (data.id), not the id passed to show(), so a later
     * lookup hits only when the two match. Entries are never removed.
     */
    private HashMap<String, FloatingEgg> cache = new HashMap<>();

    private AppDialogManager() {

    }

    public static final AppDialogManager getInstance() {
        if (instance == null) {
            synchronized (AppDialogManager.class) {
                if (instance == null) {
                    instance = new AppDialogManager();
                }
            }
        }
        return instance;
    }

    private void showDialog(final Activity activity, FloatingEgg data) {
        EggDetailDialog dialog = new EggDetailDialog(activity);
        dialog.setEggData(data);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        DialogManager.getInstance().addDialog(activity, dialog);
    }

    public void show(final Activity activity, String id) {
        // A cache hit shows the dialog synchronously with no request, while a miss shows it only
        // from the request's success callback.
        FloatingEgg bean = cache.get(id);
        if (bean == null) {
            EggDetailRequest request = new EggDetailRequest();
            request.withCallback(new CallbackDispatcher<FloatingEgg>() {
                @Override
                public void onFailure(EntityResponseBean<FloatingEgg> msg) {
                    ToastUtils.getInstance().showShortToast(msg.msg);
                    if (activity != null) {
                        activity.finish();
                    }
                }

                @Override
                public void onSuccess(EntityResponseBean<FloatingEgg> msg) {
                    FloatingEgg data = msg.data;
                    cache.put(data.id, data);
                    showDialog(activity, data);
                }
            });
            request.setId(id);
            request.execute();
        } else {
            showDialog(activity, bean);
        }
    }
}
