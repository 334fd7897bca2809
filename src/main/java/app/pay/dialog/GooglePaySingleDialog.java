/*
 * Configurable single-button dialog: chained setters store an icon, a message, a button text and a
 * listener, and onViewReady applies whatever was set before the view was built. Its button gets a
 * GooglePaySingleClickListener, which dismisses the dialog and then forwards the click to the
 * stored listener.
 */
package app.pay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.plugin.lib.pay.R;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.DialogSingleHolder;

public class GooglePaySingleDialog extends BaseAlertDialog<DialogSingleHolder> {

    private int iconRes;
    private String message;
    private View.OnClickListener clickListener;
    private int buttonTextRes;

    public GooglePaySingleDialog(Context context) {
        super(context);
    }

    /**
     * Static accessor so the click listener can read the private listener field.
     */
    public static View.OnClickListener getClickListener(GooglePaySingleDialog dialog) {
        return dialog.clickListener;
    }

    public GooglePaySingleDialog setButtonTextRes(int buttonTextRes) {
        this.buttonTextRes = buttonTextRes;
        return this;
    }


    public GooglePaySingleDialog setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }


    public GooglePaySingleDialog setMessageRes(int messageRes) {
        // Resolves the string at once with the dialog's context; a later setMessage overwrites it,
        // so the last call wins.
        this.message = context.getResources().getString(messageRes);
        return this;
    }


    public GooglePaySingleDialog setMessage(String message) {
        this.message = message;
        return this;
    }


    public GooglePaySingleDialog setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }


    @Override
    public void onViewReady(View rootView) {
        // Zero, the unset default, skips the icon and keeps the layout's own image; buttonTextRes
        // follows the same rule.
        if (iconRes > 0) {
            // This one icon gets an 862 by 330 ratio, and the title is hidden.
            if (iconRes == R.drawable.icon_google_pay_system_is_upgrade) {
                binding.iconView.setRatio_x(862);
                binding.iconView.setRatio_y(330);
                binding.titleView.setVisibility(View.GONE);
            }
            binding.iconView.setImageResource(iconRes);
        }
        if (!TextUtils.isEmpty(message)) {
            binding.noticeView.setText(message);
        }
        if (buttonTextRes > 0) {
            binding.buttonView.setText(buttonTextRes);
        }
        binding.buttonView.setOnClickListener(new GooglePaySingleClickListener(this));

    }
}
