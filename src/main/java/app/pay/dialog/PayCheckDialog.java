/*
 * Non-cancelable confirm dialog: back presses and outside taps do not close it, the sure and
 * cancel buttons go through the base class, and the question text opens feedback through
 * PayCheckClickListener.
 */
package app.pay.dialog;

import android.content.Context;
import android.view.View;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.GooglePayCheckHolder;

public class PayCheckDialog extends BaseAlertDialog<GooglePayCheckHolder> {
    public PayCheckDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    /**
     * Lets the click listener read the dialog's context.
     */
    public static Context getDialogContext(PayCheckDialog dialog) {
        return dialog.context;
    }

    @Override
    public void onViewReady(View rootView) {
        setConfirmClick(binding.sureButton);
        setCancelClick(binding.cancelButton);
        binding.questionText.setOnClickListener(new PayCheckClickListener(this));
    }

    @Override
    public void onConfirmClick(View rootView) throws NoSuchMethodException {
        super.onConfirmClick(rootView);
    }
}
