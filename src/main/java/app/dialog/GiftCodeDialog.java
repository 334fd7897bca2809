/*
 * Shows a gift code with its validity period and copies the code on confirm. The date line reads
 * "<expiry label> <start> <to label> <end>", with both times formatted as yyyy-MM-dd from epoch
 * milliseconds. setGiftCode must be called before the view is built.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.dalbera.android.bean.giftcode.GiftCodeBean;
import com.dalbera.lib.R;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ColorUtils;
import app.dialog2.BaseAlertDialog;
import app.ui.holder.GetGiftCodeDialogBinding;
import app.util.BrowserLauncher;
import app.util.ToastUtils;

public class GiftCodeDialog extends BaseAlertDialog<GetGiftCodeDialogBinding> {
    private GiftCodeBean giftCode;

    public GiftCodeDialog setGiftCode(GiftCodeBean giftCode) {
        this.giftCode = giftCode;
        return this;
    }

    public GiftCodeDialog(Context context) {
        super(context);
    }

    @Override
    public void onViewReady(View view) {
        // The code is inserted into a formatted string resource rather than shown on its own.
        binding.code.setText(StringUtils.getString(R.string.playmods_260_txt_code, giftCode.code));
        String startDate = TimeUtils.millis2String(giftCode.startTime, "yyyy-MM-dd");
        String endDate = TimeUtils.millis2String(giftCode.endTime, "yyyy-MM-dd");
        String dateString = StringUtils.getString(R.string.playmods_260_txt_expiry_date) + " "
                + startDate
                + " " + StringUtils.getString(R.string.playmods_260_txt_expiry_date_to)
                + " " + endDate;
        binding.expiryDate.setText(dateString);

        binding.buttons.dlgTwoBtnCancel.setTextColor(ColorUtils.getColor(net.pro.playmods.R.color.color_text));
        // Only the confirm label is replaced; the cancel button keeps its text and gets a new
        // color.
        binding.buttons.dlgTwoBtnSure.setText(StringUtils.getString(R.string.playmods_260_txt_copy_code));
        setCancelClick(binding.buttons.dlgTwoBtnCancel);
        setConfirmClick(binding.buttons.dlgTwoBtnSure);
    }

    @Override
    public void onConfirmClick(View v) throws NoSuchMethodException {
        // The base confirm handling runs first; then the code is copied through
        // BrowserLauncher.copyText and a toast confirms it.
        super.onConfirmClick(v);
        BrowserLauncher.getInstance().copyText(giftCode.code);
        ToastUtils.getInstance().showShortToastRes(R.string.playmods_260_txt_copy_gift_code);
    }
}
