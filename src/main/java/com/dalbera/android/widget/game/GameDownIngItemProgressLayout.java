/*
 * Progress row for one active download. It follows DownloadManager events for a single URL and
 * repaints a progress bar, a speed label and a percentage label from each DownloadFileBean it
 * receives. The views are looked up after inflation, so binding must happen after that.
 * setDownloadFileBean unregisters from the previous URL, paints the new bean at once, then
 * registers for updates tied to the host context. Every event except onDownloadIde funnels into
 * the same repaint in onDownloadWait.
 */
package com.dalbera.android.widget.game;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.android.R;
import com.dalbera.android.network.download.DownloadFileBean;

import app.download.core.DownloadListener;
import app.download.core.DownloadManager;
import app.util.FileUtils;
import app.util.ViewUtils;

public class GameDownIngItemProgressLayout extends ConstraintLayout implements DownloadListener {

    public ProgressBar progressBar;

    public TextView speedText;

    public TextView pointText;

    /**
     * URL this row currently listens to; empty until the first bind.
     */
    public String downloadUrl;

    public GameDownIngItemProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        progressBar = findViewById(R.id.fragment_game_download_item_ing_progress);
        speedText = findViewById(R.id.fragment_game_download_item_ing_speed);
        pointText = findViewById(R.id.fragment_game_download_item_ing_point);
    }

    public void setDownloadFileBean(DownloadFileBean bean) {
        // stop listening to the previously bound download
        if (!TextUtils.isEmpty(downloadUrl)) {
            // Without this, a reused row would keep receiving and showing updates for its old
            // download.
            DownloadManager.getInstance().removeForKey(downloadUrl, this);
        }
        downloadUrl = bean.url;
        // Paints the current state immediately instead of waiting for the first event.
        onDownloadWait(bean);
        // Registration uses the context returned by unwrapContext rather than the view's own
        // context.
        DownloadManager.getInstance().registerForActivity(ViewUtils.unwrapContext(getContext()), bean.url, this);
    }

    @Override
    public void onDownloadEnd(DownloadFileBean download) {
        onDownloadWait(download);
    }

    @Override
    public void onDownloadCanceled(DownloadFileBean download) {
        onDownloadWait(download);
    }

    @Override
    public void onDownloadFailed(DownloadFileBean download) {
        onDownloadWait(download);
    }

    @Override
    public void onDownloadOpen(DownloadFileBean download) {
        onDownloadWait(download);
    }

    @Override
    public void onDownloadPaused(DownloadFileBean download) {
        onDownloadWait(download);
    }

    @Override
    public void onDownloadProgress(DownloadFileBean download) {
        onDownloadWait(download);
    }

    @Override
    public void onDownloadStart(DownloadFileBean download) {
        onDownloadWait(download);
    }

    @Override
    public void onDownloadIde(DownloadFileBean download) {

    }

    @Override
    public void onDownloadWait(DownloadFileBean download) {
        // byte counts are scaled down so they fit the progress bar's int range
        progressBar.setMax((int) (download.getTotalBytes() / 100));
        progressBar.setProgress((int) (download.currentBytes / 100));
        speedText.setText(FileUtils.formatSpeed(download.speed));
        pointText.setText(FileUtils.formatPercent(download.currentBytes, download.getTotalBytes()));
    }
}
