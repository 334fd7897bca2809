/*
 * Notice showing the configured website followed by a copy icon. showIfNeeded queues the dialog
 * through DialogManager unless the website_notice setting is already true, and the action button
 * sets that setting, so after that dismissal showIfNeeded queues nothing. As a ManagedWindow it
 * reports its class name and forwards Android dismiss events to the given DismissListener; tapping
 * the website text copies it through CopyClickListener.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.dalbera.lib.R;

import app.analytics.SettingConfigHelper;
import app.config3.ConfigManager;
import app.dialog2.BaseAlertDialog;
import app.text.span2.SpannableImageUtils;
import app.text.span2.SpannableTextUtils;
import app.ui.holder.WebsiteNoticeHolder;
import app.util.Dimens;
import app.util.DialogManager;
import app.window.DismissListener;
import app.window.ManagedWindow;

public class WebsiteNoticeDialog extends BaseAlertDialog<WebsiteNoticeHolder> implements ManagedWindow {

    public static void showIfNeeded(Context activity) {
        if (SettingConfigHelper.getInstance().getConfig().website_notice) {
            return;
        }
        DialogManager.getInstance().addDialog(activity, new WebsiteNoticeDialog(activity));
    }

    @Override
    public void setDismissListener(final DismissListener listener) {
        // Android keeps a single OnDismissListener per dialog, so this replaces any listener set
        // earlier.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                listener.onDismiss();
            }
        });
    }

    @Override
    public String getName() {
        return WebsiteNoticeDialog.class.getSimpleName();
    }

    public WebsiteNoticeDialog(Context context) {
        super(context);
    }

    @Override
    public void onViewReady(View view) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(ConfigManager.getInstance().getWebsite());
        // The 5dp spacer keeps the copy icon from touching the end of the website text.
        SpannableTextUtils.insertSpacer(ssb, Dimens.dp5);
        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_website_copy);
        SpannableImageUtils.insertImage(ssb, drawable);
        binding.contentText.setText(ssb);
        binding.contentText.setOnClickListener(new CopyClickListener(this));
        setCancelClick(binding.actionButton);
    }

    @Override
    public void onCancelClick(View view) {
        // The setting is saved only here, so closing the dialog in any way that skips
        // onCancelClick leaves it false and lets the notice show again.
        super.onCancelClick(view);
        SettingConfigHelper.getInstance().setWebsiteNotice(true);
    }

    @Override
    public void show(Activity activity) {
        showIfAlive(activity);
    }

}
