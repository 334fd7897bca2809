/*
 * Shows loading text in a dialog without its background; text set before loadingText is bound is
 * kept and applied in onViewReady.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.ui.holder.LoadingDialogHolder;

public class MessageDialog extends BaseAlertDialog<LoadingDialogHolder> {

    private CharSequence pendingText;

    public MessageDialog(Context context) {
        super(context);
        dlgBackground = false;
    }

    public void setText(CharSequence text) {
        if (binding.loadingText != null) {
            binding.loadingText.setText(text);
        } else {
            // Kept until onViewReady, which skips it when null or empty.
            pendingText = text;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onViewReady(View view) {
        if (TextUtils.isEmpty(pendingText)) {
            return;
        }
        binding.loadingText.setText(pendingText);
    }
}
