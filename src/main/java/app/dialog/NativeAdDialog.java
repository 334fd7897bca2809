/*
 * Dialog that places an externally supplied ad view in its container, wires the close button to
 * NativeAdCloseListener and reports dismissal to a ManagedWindow listener.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.dialog2.BaseAlertDialog;
import app.window.DismissListener;
import app.window.ManagedWindow;
import app.ui.holder.NativeAdHolder;

import java.util.Objects;

/**
 * Native Ad的视图由外部指定。这里把该视图加入容器，
 * 并对这张Ad进行关闭事件的绑定。
 */

public class NativeAdDialog extends BaseAlertDialog<NativeAdHolder> implements ManagedWindow {
    private View customView;

    public NativeAdDialog(Context context) {
        super(context);
    }

    /**
     * Returns this for chaining; the view is attached only when onViewReady runs, so it must be
     * set before then.
     */
    public NativeAdDialog setCustomView(View view) {
        this.customView = view;
        return this;
    }

    @Override
    public void setDismissListener(DismissListener dismissListener) {
        // Replaces any dismiss listener set earlier, since an Android dialog holds only one.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissListener.onDismiss();
            }
        });
    }

    @Override
    public String getName() {
        return NativeAdDialog.class.getSimpleName();
    }

    @Override
    public void onViewReady(View root) {
        // With no custom view the container stays empty, but the close button is still wired.
        if (Objects.nonNull(customView)) {
            binding.adContainer.addView(customView);
        }
        binding.closeButton.setOnClickListener(new NativeAdCloseListener(this));
        setCancelableFlag(false);
    }

    @Override
    public void show(Activity activity) {
        showIfAlive(activity);
    }
}
