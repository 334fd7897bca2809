/*
 * Popup menu whose inflated layout wires billing record and help to listeners that dismiss it and
 * open the matching screen, using the context exposed by the static getters.
 */
package app.pay.popup;

import android.content.Context;

import app.dialog2.BasePopupWindow;
import app.ui.holder.PayMoreMenuHolder;

public class PopPayMoreMenu extends BasePopupWindow<PayMoreMenuHolder> {

    public static Context getContext(PopPayMoreMenu popup) {
        return popup.context;
    }

    public static Context getDialogContext(PopPayMoreMenu popup) {
        return popup.context;
    }

    @Override
    public void onInflated() {
        binding.billingRecord.setOnClickListener(new DismissClickListener(this));
        binding.help.setOnClickListener(new SupportClickListener(this));
    }
}
