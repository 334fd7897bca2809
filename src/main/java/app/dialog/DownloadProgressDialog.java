/*
 * Progress dialog whose bar and percentage label are driven by updateProgress against a maximum
 * that setMaxProgress must set before the view is ready.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.UploadDialogHolder;

public class DownloadProgressDialog extends BaseAlertDialog<UploadDialogHolder> {

    private float maxProgress;

    public DownloadProgressDialog(Context context) {
        super(context);
    }

    public void setMaxProgress(float max) {
        this.maxProgress = max;
    }

    public void updateProgress(float progress) {
        binding.progressView.setProgress(progress);
        // The percentage is progress × 100 / max with one decimal; 25 of 200 shows "12.5%".
        binding.pointText.setText(String.format("%.1f%%", progress * 100 / maxProgress));
    }

    @Override
    public void onViewReady(View view) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        binding.progressView.setMax(maxProgress);
    }

}
