/*
 * Floating window that shows a download's icon with a progress ring and a percentage label. Every
 * download callback shows the bean's current and total bytes through updateProgress. bindIcon must
 * run after the binding is inflated, because it loads the icon into the binding's image view.
 */
package app.download.floating;

import android.text.TextUtils;

import com.dalbera.android.network.download.DownloadFileBean;

import app.download.core.DownloadListener;
import app.download.floating.base.FloatingWindow;
import app.ui.holder.FloatingDownToolHolder;
import app.util.ImageLoader;

public class DownloadProgressFloating extends FloatingWindow<FloatingDownToolHolder> implements DownloadListener   {

    public DownloadFileBean currentBean;

    /**
     * Stores the bean even when it is null or has no icon URL; in that case no image load starts.
     */
    public void bindIcon(DownloadFileBean downloadFileBean) {
        this.currentBean = downloadFileBean;
        if (downloadFileBean == null || TextUtils.isEmpty(downloadFileBean.iconUrl)) {
            return;
        }
        new ImageLoader.ImageRequestBuilder()
                .context(activity)
                .model(downloadFileBean.iconUrl)
                .imageView(binding.toolIcon)
                .circleCrop()
                .load();
    }

    /**
     * Sends the raw values to the icon's progress view, then formats a percentage with one
     * decimal. Example: 512 of 2048 gives 25.0%; 3000 of 2048 gives 146.5, which is capped to
     * 100.0%. A zero maximum with positive progress gives infinity, which the cap also turns into
     * 100.0%.
     */
    public void updateProgress(long progress, long maxProgress) {
        binding.toolIcon.setProgress(progress, maxProgress);
        float rateOfProgress = progress * 100f / maxProgress;
        if (rateOfProgress > 100f) {
            rateOfProgress = 100f;
        }
        binding.pointText.setText(String.format("%.1f%%", rateOfProgress));
    }

    @Override
    public void onDownloadCanceled(DownloadFileBean downloadFileBean) {
        // Every state, including end, failure and cancel, only refreshes the numbers; none of them
        // hides the window.
        updateProgress(downloadFileBean.currentBytes, downloadFileBean.getTotalBytes());
    }

    @Override
    public void onDownloadEnd(DownloadFileBean downloadFileBean) {
        updateProgress(downloadFileBean.currentBytes, downloadFileBean.getTotalBytes());
    }

    @Override
    public void onDownloadFailed(DownloadFileBean downloadFileBean) {
        updateProgress(downloadFileBean.currentBytes, downloadFileBean.getTotalBytes());
    }

    @Override
    public void onDownloadIde(DownloadFileBean downloadFileBean) {
        updateProgress(downloadFileBean.currentBytes, downloadFileBean.getTotalBytes());
    }

    @Override
    public void onDownloadOpen(DownloadFileBean downloadFileBean) {
        updateProgress(downloadFileBean.currentBytes, downloadFileBean.getTotalBytes());
    }

    @Override
    public void onDownloadPaused(DownloadFileBean downloadFileBean) {
        updateProgress(downloadFileBean.currentBytes, downloadFileBean.getTotalBytes());
    }

    @Override
    public void onDownloadProgress(DownloadFileBean downloadFileBean) {
        updateProgress(downloadFileBean.currentBytes, downloadFileBean.getTotalBytes());
    }

    @Override
    public void onDownloadStart(DownloadFileBean downloadFileBean) {
        updateProgress(downloadFileBean.currentBytes, downloadFileBean.getTotalBytes());
    }

    @Override
    public void onDownloadWait(DownloadFileBean downloadFileBean) {
        updateProgress(downloadFileBean.currentBytes, downloadFileBean.getTotalBytes());
    }

}
