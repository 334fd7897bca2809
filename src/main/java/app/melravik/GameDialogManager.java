/*
 * Shows a cookbook detail dialog for an id, fetching the FloatingBook through
 * CookbookDetailRequest on first use and serving later calls from a cache keyed by the returned
 * book's id. The dialog's callback opens the goods detail dialog for a selected object through
 * ArchiveDialogManager in silent mode, so that nested dialog does not finish the host activity.
 * Dismissing the cookbook dialog itself does finish the activity, as does a failed fetch.
 */
package app.melravik;

import android.app.Activity;
import android.content.DialogInterface;

import com.dalbera.lib.bean.EntityResponseBean;

import app.floating.dialog.FoodsDetailDialog;
import app.floating.model.FloatingBook;
import app.floating.model.FloatingObject;
import app.virtual.floating.callback.DataCallback;
import app.virtual.floating.request.CookbookDetailRequest;
import app.host.util.ToastUtils;
import app.ui.helper.DialogManager;
import callback.CallbackDispatcher;

import java.util.HashMap;

public class GameDialogManager {
    private static volatile GameDialogManager instance;

    /**
     * Filled on successful fetches and never cleared; a fresh request and a cache hit both end in
     * showDialog with the same book data.
     */
    private HashMap<String, FloatingBook> cache = new HashMap<>();

    private GameDialogManager() {
    }

    public static final GameDialogManager getInstance() {
        if (instance == null) {
            synchronized (GameDialogManager.class) {
                if (instance == null) {
                    instance = new GameDialogManager();
                }
            }
        }
        return instance;
    }

    private void showDialog(final Activity activity, FloatingBook data) {
        FoodsDetailDialog dialog = new FoodsDetailDialog(activity);
        dialog.setBookData(data);
        dialog.setCallback(new DataCallback() {
            @Override
            public void onResult(FloatingObject data) {
                // Uses the selected object's id, which either hits ArchiveDialogManager's own
                // cache and shows at once or starts a separate goods request.
                ArchiveDialogManager.getInstance().load(activity, data.id, true);
            }
        });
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
        FloatingBook bean = cache.get(id);
        if (bean == null) {
            CookbookDetailRequest request = new CookbookDetailRequest();
            request.withContext(activity);
            request.withCallback(new CallbackDispatcher<FloatingBook>() {
                @Override
                public void onFailure(EntityResponseBean<FloatingBook> msg) {
                    // The toast text is the message carried by the failed response.
                    ToastUtils.getInstance().showShortToast(msg.msg);
                    if (activity != null) {
                        activity.finish();
                    }
                }

                @Override
                public void onSuccess(EntityResponseBean<FloatingBook> msg) {
                    FloatingBook data = msg.data;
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
