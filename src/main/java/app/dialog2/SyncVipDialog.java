/*
 * Shows a two-button sync prompt with fixed colours, whose content can end with a date. The
 * one-argument constructor leaves the content view as laid out. The timestamp constructor makes
 * onViewReady append the formatted date after a prefix string, in a different colour. Confirm only
 * forwards to confirmCallback.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.ui.holder.SyncVipHolder;
import app.util.ViewUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SyncVipDialog extends BaseAlertDialog<SyncVipHolder> {
    private boolean hasDate = false;
    /**
     * Epoch milliseconds, as new Date(long) reads them.
     */
    private long timestamp;

    public SyncVipDialog(Context context) {
        super(context);
    }

    public SyncVipDialog(Context context, long timestamp) {
        super(context);
        hasDate = true;
        this.timestamp = timestamp;
    }

    @Override
    public void onViewReady(View view) {
        setConfirmClick(binding.dualButtons.dlgTwoBtnSure);
        setCancelClick(binding.dualButtons.dlgTwoBtnCancel);
        binding.dualButtons.dlgTwoBtnCancel.setTextColor(LibApplication.instance.getResources().getColor(R.color.color_text));
        binding.dualButtons.dlgTwoBtnCancel.setShapeColor(R.color.color_EEEFF2);
        binding.dualButtons.dlgTwoBtnSure.setShapeColor(R.color.color_5442F6);
        binding.dualButtons.dlgTwoBtnSure.setText(LibApplication.instance.getString(R.string.playmods_260_txt_sync_vip_btn_sync));
        if (hasDate) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // The prefix string is formatted with an empty argument, and the date follows it as
            // its own coloured span.
            ViewUtils.appendSpan(spannableStringBuilder, new ForegroundColorSpan(LibApplication.instance.getResources().getColor(R.color.color_text)),
                    LibApplication.instance.getString(R.string.playmods_260_txt_sync_vip_content_2,
                            ""));
            // Formats in the default time zone, so the day shown can differ from one zone to
            // another.
            @SuppressLint("SimpleDateFormat") DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(timestamp);
            ViewUtils.appendSpan(spannableStringBuilder, new ForegroundColorSpan(LibApplication.instance.getResources().getColor(R.color.color_5442F6)), format.format(date));
            binding.contentView.setText(spannableStringBuilder);
        }
    }


    @Override
    public void onCancelClick(View v) {
        super.onCancelClick(v);
    }

    @Override
    public void onConfirmClick(View v) {
        if (confirmCallback != null) {
            confirmCallback.onItemClick(v, this);
        }
    }
}
