/*
 * Shows an init notice with one button and relays events to an optional PlaybackListener.
 * onViewBound builds the notice from three strings and makes the middle one a coloured clickable
 * span; tapping it calls onOpen. The button's InitNoticeClickListener calls onCancelled and then
 * dismisses the dialog. Each PlaybackListener method here is a null-checked pass-through, so the
 * dialog works when no listener is set.
 */
package virtualspace.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import app.plugin.download.PlaybackListener;
import app.ui.helper.ContextUtils;
import app.ui.span.ClickSpanMovement;
import app.ui.span.ColorClickSpan;
import app.ui.span.SpanClickListener;
import com.dalbera.plugin.virtual_space.ui.R;

public class InitNoticeDialog extends BaseAlertDialog implements PlaybackListener {

    private PlaybackListener listener;

    public InitNoticeDialog(Context context) {
        super(context);
    }

    /**
     * A null listener is allowed; every callback checks for it.
     */
    public void setListener(PlaybackListener l) {
        listener = l;
    }

    @Override
    public void onOpen() {
        if (listener != null) listener.onOpen();
    }

    @Override
    public void onClose() {
        if (listener != null) listener.onClose();
    }

    @Override
    public void onCancelled() {
        if (listener != null) listener.onCancelled();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_init_notice;
    }

    @Override
    public void onViewBound(View view) {
        TextView cancel = view.findViewById(R.id.dlg_single_red_btn);
        cancel.setText(R.string.dlg_vs_init_sure);
        cancel.setOnClickListener(new InitNoticeClickListener(this));

        TextView notice = view.findViewById(R.id.dlg_vs_init_notice_notice);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The first and third strings come from getAppResources(), while the middle one comes from
        // context.getString.
        String text = getAppResources().getString(R.string.dlg_vs_init_notice_1);
        builder.append(text);
        // start is taken after the first string so the span covers exactly the second string. For
        // example, with a 10-character first string and a 4-character guide, the span runs from 10
        // to 14.
        int start = builder.length();

        String guide = context.getString(R.string.dlg_vs_init_notice_2);
        builder.append(guide);
        int end = builder.length();
        ContextUtils.setSpan(builder, new ColorClickSpan(new SpanClickListener() {
            @Override
            public void onSpanClick() {
                // Goes through the dialog's own onOpen, so the tap is forwarded only when a
                // listener is set.
                InitNoticeDialog.this.onOpen();
            }
        }), start, end);

        String exit = getAppResources().getString(R.string.dlg_vs_init_notice_3);
        // Appended after end was read, so the third string stays outside the clickable range.
        builder.append(exit);

        notice.setText(builder);
        notice.setMovementMethod(ClickSpanMovement.shared());
    }
}
