/*
 * Shows a two-button dialog that closes itself after about three seconds, printing the remaining
 * whole seconds on a text view at each tick. Either button stops the timer so it cannot fire after
 * the dialog is closed.
 */
package app.pay.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.lib.pay.R;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.LoginTipsHolder;

public class CountdownDialog extends BaseAlertDialog<LoginTipsHolder> {
    /**
     * Null when no countdown is running; set by startCountdown and cleared by cancelCountdown.
     */
    private CountDownTimer countDownTimer;
    public CountdownDialog(Context context) {
        super(context);
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void startCountdown() {
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2400 ms remaining shows as "2s".
                long time = millisUntilFinished / 1000;
                binding.shutDownTimeText.setText(time+"s");
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        countDownTimer.start();
    }

    /**
     * Sets up the buttons and starts the countdown.
     */
    @Override
    public void onViewReady(View rootView) {
        setConfirmClick(binding.twoButtons.dlgTwoBtnSure);
        setCancelClick(binding.twoButtons.dlgTwoBtnCancel);
        binding.twoButtons.dlgTwoBtnCancel.setTextColor(LibApplication.instance.getResources().getColor(R.color.color_text));
        binding.twoButtons.dlgTwoBtnCancel.setShapeColor(R.color.color_EEEFF2);
        binding.twoButtons.dlgTwoBtnSure.setShapeColor(R.color.color_5442F6);
        binding.twoButtons.dlgTwoBtnSure.setText(LibApplication.instance.getString(R.string.playmods_190_login_btn));
        startCountdown();
    }

    @Override
    public void onCancelClick(View rootView) {
        super.onCancelClick(rootView);
        // Stops the timer after the base handling so onFinish cannot call dismiss again on a
        // closed dialog.
        cancelCountdown();
    }

    @Override
    public void onConfirmClick(View rootView) throws NoSuchMethodException {
        super.onConfirmClick(rootView);
        cancelCountdown();
    }
}
