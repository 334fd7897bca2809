/*
 * Two-button tip dialog whose text depends on tipType: gotItButton is the confirm button and
 * continuePayButton the cancel one, both handled by the base class.
 */
package app.pay.dialog;

import android.content.Context;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.lib.pay.R;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.RepayDialogBinding;

public class RepayTipDialog extends BaseAlertDialog<RepayDialogBinding> {

    /**
     * Fixed at construction and read once in onViewReady.
     */
    private int tipType;
    public static final int TYPE_TIP_ONE = 1;
    public static final int TYPE_TIP_TWO = 0;

    public RepayTipDialog(Context context, int tipType) {
        super(context);
        this.tipType=tipType;
    }

    @Override
    public void onViewReady(View rootView) {
        setConfirmClick(binding.gotItButton);
        setCancelClick(binding.continuePayButton);
        // Only 1 picks the first text; 0 and any other value fall through to the second.
        if (tipType==TYPE_TIP_ONE) {
            binding.descText.setText(LibApplication.instance.getString(R.string.playmods_260_tips_repay_1));
        }else{
            binding.descText.setText(LibApplication.instance.getString(R.string.playmods_260_tips_repay_2));
        }
    }
}
