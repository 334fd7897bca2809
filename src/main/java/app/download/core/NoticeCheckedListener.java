/*
 * Checkbox listener for the download notice. A checked box sets NetworkMonitor's show-notice flag
 * to false, and an unchecked box sets it to true.
 */
package app.download.core;

import android.view.View;

import app.dialog2.ToggleListener;
import app.helper.NetworkMonitor;

public class NoticeCheckedListener implements ToggleListener {

    public final DownloadNoticeRunnable runnable;

    public NoticeCheckedListener(DownloadNoticeRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onToggle(View v, boolean key) {
        NetworkMonitor.getInstance().setShowNotice(!key);
    }
}
