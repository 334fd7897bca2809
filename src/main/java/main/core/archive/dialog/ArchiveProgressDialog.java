package main.core.archive.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.archive.R;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.ArchiveProgressDialogHolder;

/**
 * A progress dialog the user cannot cancel by the usual means. Its bar takes the look of the
 * archive's rule flavour (normal, tk or yh).
 */
public class ArchiveProgressDialog extends BaseAlertDialog<ArchiveProgressDialogHolder> {

    private String titleText;
    private String messageText;
    private boolean useYhTheme;
    private boolean useTkTheme;

    public ArchiveProgressDialog(Context context) {
        super(context);
        this.setCancelable(false);
    }

    public void setUseTkTheme(boolean useTkTheme) {
        this.useTkTheme = useTkTheme;
    }

    public void setUseYhTheme(boolean useYhTheme) {
        this.useYhTheme = useYhTheme;
    }

    public void setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            // Until the layout is bound, the text is stored and applied later in onViewReady. An
            // empty title or message is ignored.
            if (this.binding.rootLayout == null) {
                this.messageText = message;
            } else {
                this.binding.noticeText.setText(message);
            }
        }
    }

    public void updateProgress(long progress, long max) {
        if (this.binding.progressBar != null) {
            this.binding.progressBar.updateProgress(progress, max);
        }
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            if (this.binding.rootLayout == null) {
                this.titleText = title;
            } else {
                this.binding.titleText.setText(title);
            }
        }
    }

    @Override
    public void onViewReady(View view) {
        this.setCancelClickById(R.id.dlg_archive_progress_close);
        // The callers set the two flags from the task's rule flavour; the yh look is checked first.
        if (useYhTheme) {
            this.binding.progressBar.applyYhTheme();
        } else if (useTkTheme) {
            this.binding.progressBar.applyTkTheme();
        } else {
            this.binding.progressBar.applyNormalTheme();
        }
        // Applies any title and message that were set before the view existed.
        this.setTitle(titleText);
        this.setMessage(messageText);
    }

}
