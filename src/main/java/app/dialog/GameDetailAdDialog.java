/*
 * Shows an ad image as a dialog that cannot be cancelled, and implements ManagedWindow by
 * reporting its simple class name and adapting dismiss callbacks. Tapping anywhere on the content
 * opens the ad through AdClickListener and closes the dialog. The close button only closes it,
 * through DismissClickListener. Both listeners reach the context and the ad through the static
 * getters here.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dalbera.android.bean.ad.AdBean;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.GameDetailAdHolder;
import app.util.ImageLoader.ImageRequestBuilder;
import app.window.DismissListener;
import app.window.ManagedWindow;

public class GameDetailAdDialog extends BaseAlertDialog<GameDetailAdHolder> implements ManagedWindow {

    private AdBean adBean;

    public GameDetailAdDialog setAdBean(AdBean adBean) {
        this.adBean = adBean;
        return this;
    }

    public GameDetailAdDialog(Context context) {
        super(context);
        dlgBackground = false;
    }

    public static Context getHostContext(GameDetailAdDialog dialog) {
        return dialog.context;
    }

    public static AdBean getAdBean(GameDetailAdDialog dialog) {
        return dialog.adBean;
    }

    @Override
    public void setDismissListener(final DismissListener listener) {
        // Adapts the platform dismiss callback to DismissListener. The listener must not be null,
        // because it is called on every dismissal.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss();
            }
        });

    }

    @Override
    public String getName() {
        return GameDetailAdDialog.class.getSimpleName();
    }

    @Override
    public void onViewReady(View view) {
        // setAdBean must be called before the view is built, since the cover is read from adBean
        // here.
        new ImageRequestBuilder()
                .context(context)
                .model(adBean.cover)
                .imageView(binding.cover)
                .load();
        view.setOnClickListener(new AdClickListener(GameDetailAdDialog.this));
        binding.close.setOnClickListener(new DismissClickListener(GameDetailAdDialog.this));
        setCancelableFlag(false);
    }

    @Override
    public void show(Activity activity) {
        showIfAlive(activity);
    }
}
