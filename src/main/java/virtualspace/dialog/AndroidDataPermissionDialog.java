/*
 * Shows a permission notice that cannot be cancelled by back press or outside touch, with a cancel
 * button and an apply button, and reports the user's choice to an optional
 * AndroidDataPermissionListener. setPlainText and setArchive decide which notice onViewBound
 * renders: either a spannable text with a tappable help link, or HTML text from one of two
 * strings. The two buttons get a CancelClickListener and a SureClickListener. Each reads the
 * listener through the static getListener, calls onCancel or onConfirm when the listener is set,
 * and then dismisses the dialog.
 */
package virtualspace.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.device.DeviceChecks;
import app.ui.span.PressableSpan;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

public class AndroidDataPermissionDialog extends BaseAlertDialog {

    private AndroidDataPermissionListener listener;
    private boolean plainText;
    private boolean archive;

    public AndroidDataPermissionDialog(Context context) {
        super(context);
    }

    /**
     * Static accessor so the click listener classes can reach the private listener field; returns
     * null when setListener was never called.
     */
    public static AndroidDataPermissionListener getListener(AndroidDataPermissionDialog dialog) {
        return dialog.listener;
    }

    /**
     * Returns this so it can be chained after the constructor; the two setters below return
     * nothing.
     */
    public AndroidDataPermissionDialog setListener(AndroidDataPermissionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * plainText and archive are read only in onViewBound, so they must be set before the view is
     * bound to affect the shown text.
     */
    public void setPlainText(boolean plainText) {
        this.plainText = plainText;
    }

    public void setArchive(boolean archive) {
        this.archive = archive;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_android_data_permission;
    }

    @Override
    public void onViewBound(View view) {
        // With both flags false, the only way out of the dialog in this code is one of the two
        // buttons, and both of their handlers dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView textView = view.findViewById(R.id.dlg_vs_android_data_permission_notice);
        // The spannable branch runs only when isT() is true and plainText is false; otherwise
        // archive picks between two HTML strings. For example, isT() false with archive true shows
        // the archive notice as HTML.
        if (DeviceChecks.isT() && !plainText) {
            buildNoticeText(textView, archive);
        } else if (archive) {
            textView.setText(Html.fromHtml(context.getString(R.string.dlg_vs_android_data_permission_notice_archive)));
        } else {
            textView.setText(Html.fromHtml(context.getString(R.string.playmods_250_dlg_vs_android_data_permission_notice)));
        }
        setButtonWithListener(R.id.dlg_vs_two_btn_cancel, context.getString(R.string.playmods_dlg_cancel), new CancelClickListener(this));
        setButtonWithListener(R.id.dlg_vs_two_btn_sure, context.getString(R.string.playmods_250_dlg_vs_android_data_permission_apply), new SureClickListener(this));
    }

    private void buildNoticeText(TextView textView, boolean archive) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The opening text comes from one of two HTML strings chosen by archive; the link and the
        // usage text are appended after it in that order.
        builder.append((archive) ? Html.fromHtml(context.getResources().getString(R.string.dlg_vs_android_data_permission_notice_archive_create_13)) : Html.fromHtml(context.getResources().getString(R.string.dlg_vs_android_data_permission_notice_create_13)));
        // clickable link that opens the help subject
        SpannableString spannableString = new SpannableString("如何创建？");
        spannableString.setSpan(new PressableSpan() {
            @Override
            public void onClick(View widget) {
                // The cast requires the dialog's context to be an Activity; any other Context
                // makes this cast throw ClassCastException on tap.
                UIApp.getInstance().gotoSubject((Activity) context, "1026341");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.common_text_red));
                ds.setUnderlineText(true);
            }
        }, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spannableString);
        builder.append(context.getResources().getString(R.string.dlg_vs_android_data_permission_notice_use_13));
        // LinkMovementMethod routes touches on the text to the clickable spans inside it.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHintTextColor(context.getResources().getColor(android.R.color.transparent));
        textView.setText(builder);
    }


    public interface AndroidDataPermissionListener {
        void onConfirm();

        void onCancel();
    }
}
