/*
 * Claims a gift code for the bean held by a GetCodeClickListener; it is run when the claim button
 * is pressed while logged in. If the gift's game is installed, it sends a GiftReceiveRequest by id
 * and handles the reply in callbacks; otherwise it opens the install dialog. On success it writes
 * the code into the shared bean and asks the fragment to redraw.
 */
package app.giftcode.ui;

import com.dalbera.android.bean.giftcode.GiftCodeBean;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;

import callback.CallbackDispatcher;
import app.host.util.PackageUtils;
import app.dialog.GiftCodeDialog;
import app.dialog.InstallGameDialog;
import app.game.info2.GiftReceiveRequest;
import app.util.DialogManager;
import app.util.ToastUtils;

public class GetCodeTask implements Runnable {
    public final GetCodeClickListener listener;

    public GetCodeTask(GetCodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The install check takes the application object as its context, not the fragment's
        // activity.
        if (PackageUtils.isPackageInstalled(LibApplication.instance, listener.bean.realPackageName)) {
            GiftReceiveRequest request = new GiftReceiveRequest();
            request.setId(listener.bean.id);
            request.withCallback(new CallbackDispatcher<GiftCodeBean>() {
                @Override
                public void onFailure(EntityResponseBean<GiftCodeBean> response) {
                    super.onFailure(response);
                    // Only code 200022 shows the no-code toast; other failures get just the base
                    // handling.
                    if (response.code == 200022){
                        ToastUtils.getInstance().showShortToastRes(R.string.playmods_260_txt_gift_code_get_no);
                    }
                }

                @Override
                public void onSuccess(EntityResponseBean<GiftCodeBean> response) {
                    super.onSuccess(response);
                    // The issued code comes in onSuccess: show it in a dialog, store it on the
                    // bean and redraw, which switches the screen to the copy state.
                    DialogManager.getInstance().addDialogWithContext(new GiftCodeDialog(GiftCodeDetailFragment.getHostActivity(listener.fragment)).setGiftCode(response.data).showOnMainThread());
                    listener.bean.code = response.data.code;
                    listener.fragment.showGiftCode(listener.bean);
                }
            });
            request.execute();
        } else {
            // A missing game sends no request; the install dialog is queued with the bean instead.
            DialogManager.getInstance().addDialogWithContext(new InstallGameDialog(listener.fragment.getActivity()).setGiftCodeBean(listener.bean).showOnMainThread());
        }
    }
}
