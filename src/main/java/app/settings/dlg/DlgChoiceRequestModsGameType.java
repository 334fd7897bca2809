/*
 * Alert dialog that asks for a game type and reports it as a DualCallback: the local button ends
 * in onFail and the net button in onSucceed. Both paths forward to the listener given through
 * setListener and then dismiss the dialog.
 */
package app.settings.dlg;

import android.content.Context;
import android.view.View;

import app.callback5.DualCallback;
import app.dialog2.BaseAlertDialog;
import app.ui.holder.GameTypeChoiceBinder;

public class DlgChoiceRequestModsGameType extends BaseAlertDialog<GameTypeChoiceBinder> implements DualCallback {

    /**
     * Stays null unless setListener is called, in which case a choice just dismisses the dialog.
     */
    private DualCallback listener;

    public DlgChoiceRequestModsGameType(Context context) {
        super(context);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public DlgChoiceRequestModsGameType setListener(DualCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onSucceed() {
        if (listener != null) {
            listener.onSucceed();
        }
        // Dismissal follows the callback and happens even with no listener; onFail below keeps the
        // same order.
        dismiss();
    }

    @Override
    public void onFail() {
        if (listener != null) {
            listener.onFail();
        }
        dismiss();
    }

    @Override
    public void onViewReady(View view) {
        binding.localType.setOnClickListener(new CancelClickListener(this));
        binding.netType.setOnClickListener(new ConfirmClickListener(this));
    }
}
