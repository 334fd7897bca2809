/*
 * Controls the floating progress window for one activity and one download. When first asked to
 * show, it creates one DownloadProgressFloating, inflates and attaches it, binds the icon, places
 * it and adds it to the activity's window manager; after that it reuses the same window. Every
 * download callback first passes through isOtherBean, so only events whose URL matches the bound
 * download reach the window. After destroy, the bean is cleared and all later events are dropped.
 */
package app.download.floating;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.app.LibApplication;

import app.download.core.DownloadListener;
import app.download.floating.base.FloatingPositionListener;
import app.download.floating.base.FloatingWindow;
import app.util.Logger2;

import java.util.ArrayList;
import java.util.List;

public class DownloadFloatingPresenter implements DownloadListener {

    private static final String tag = "a";

    /**
     * Owner of the window manager and inflater; every window this presenter creates lives in this
     * activity's window.
     */
    private Activity activity;

    private LayoutInflater inflater;

    private WindowManager windowManager;

    private FloatingWindow currentWindow;

    /**
     * Created lazily by showFloating and then reused; it stays null if no bean was ever shown, and
     * the callbacks check for that.
     */
    private DownloadProgressFloating floating;

    /**
     * Every window created here, so that destroy can remove each one.
     */
    private List<FloatingWindow> windows = new ArrayList<>();

    /**
     * Download this window follows; isOtherBean matches incoming events to it by URL.
     */
    public DownloadFileBean downloadBean;

    public DownloadFloatingPresenter(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        windowManager = activity.getWindowManager();
    }

    private void showFloating() {
        // Setup order matters: setInflater inflates the binding, attach then takes its root view
        // as the layout, and only after that can the icon be bound and getView be measured.
        if (floating == null) {
            floating = new DownloadProgressFloating();
            floating.setActivity(activity);
            floating.setInflater(inflater);
            floating.setWindowManager(windowManager);
            floating.setPositionListener(new FloatingPositionListener() {
                @Override
                public void onPositionChanged(int x, int y) {

                }
            });
            floating.attach();
            floating.bindIcon(downloadBean);
            // Places the window near the right edge at mid-height. Example: with screen 1080x1920
            // and minimum width 120, x = 1080 - 180 = 900 and y = 960 - 120 = 840.
            floating.setPosition(new int[]{
                    LibApplication.instance.screenWidth - (floating.getView().getMinimumWidth() * 3 / 2),
                    (LibApplication.instance.screenHeight / 2) - floating.getView().getMinimumWidth()
            });
            windows.add(floating);
        }
        // Runs on every call, so showing a bean again re-adds or updates the window that already
        // exists.
        showWindow(floating);
        // Resets the display to 0 of 1, which shows 0.0%, until the first real event arrives.
        floating.updateProgress(0, 1);
    }

    /**
     * Shows one window and detaches the windows in hides, skipping the shown window itself, null
     * entries and windows with no attached view. showFloating passes no hides, so there the loop
     * does nothing.
     */
    private void showWindow(FloatingWindow floatingWindow, FloatingWindow... hides) {
        try {
            if (activity != null && activity.isFinishing()) {
                return;
            }
            floatingWindow.setVisibility(View.VISIBLE);
            currentWindow = floatingWindow;
            // 移除当前悬浮框外的其他所有悬浮框
            for (FloatingWindow h : hides) {
                if (floatingWindow.equals(h)) {
                    continue;
                }
                if (h == null) continue;
                View v = h.getView();
                if (v == null || v.getParent() == null) {
                    continue;
                }
                try {
                    h.detach();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Checked again after the detaches, before updateLayout adds the view or updates it.
            if (activity.isFinishing()) {
                return;
            }
            floatingWindow.updateLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true, meaning "ignore", when either bean is null or the incoming URL is empty;
     * otherwise it compares URLs. Example: bound "u1" and incoming "u1" give false, so the event
     * is handled.
     */
    public boolean isOtherBean(DownloadFileBean downloadFileBean) {
        if (downloadFileBean == null) {
            return true;
        }
        if (downloadBean == null) {
            return true;
        }
        if (TextUtils.isEmpty(downloadFileBean.url)) {
            return true;
        }
        return !downloadFileBean.url.equals(downloadBean.url);
    }

    public void destroy() {
        // Clearing the bean makes isOtherBean true for every later event, so the windows get no
        // updates after teardown.
        downloadBean = null;
        for (FloatingWindow w : windows) {
            w.onDestroy();
        }
    }

    public void showForBean(DownloadFileBean downloadFileBean) {
        // The bean is stored before the checks, so it is kept even when nothing is shown because
        // the activity is finishing or the bean is null.
        this.downloadBean = downloadFileBean;
        if (activity.isFinishing()) {
            return;
        }
        if (downloadFileBean == null) {
            return;
        }
        showFloating();
    }

    @Override
    public void onDownloadCanceled(DownloadFileBean downloadFileBean) {
        if (isOtherBean(downloadFileBean)) {
            return;
        }
        if (floating != null) {
            floating.onDownloadCanceled(downloadFileBean);
        }
    }

    @Override
    public void onDownloadEnd(DownloadFileBean downloadFileBean) {
        if (isOtherBean(downloadFileBean)) {
            return;
        }
        if (floating != null) {
            floating.onDownloadEnd(downloadFileBean);
        }
    }

    @Override
    public void onDownloadFailed(DownloadFileBean downloadFileBean) {
        if (isOtherBean(downloadFileBean)) {
            return;
        }
        if (floating != null) {
            floating.onDownloadFailed(downloadFileBean);
        }
    }

    @Override
    public void onDownloadIde(DownloadFileBean downloadFileBean) {
        // Logs the match result next to the bean; isOtherBean is then evaluated again for the
        // check itself.
        Logger2.infoChunked(tag, isOtherBean(downloadFileBean), downloadFileBean);
        if (isOtherBean(downloadFileBean)) {
            return;
        }
        if (floating != null) {
            floating.onDownloadIde(downloadFileBean);
        }
    }

    @Override
    public void onDownloadOpen(DownloadFileBean downloadFileBean) {
        if (isOtherBean(downloadFileBean)) {
            return;
        }
        if (floating != null) {
            floating.onDownloadOpen(downloadFileBean);
        }
    }

    @Override
    public void onDownloadPaused(DownloadFileBean downloadFileBean) {
        if (isOtherBean(downloadFileBean)) {
            return;
        }
        if (floating != null) {
            floating.onDownloadPaused(downloadFileBean);
        }
    }

    @Override
    public void onDownloadProgress(DownloadFileBean downloadFileBean) {
        if (isOtherBean(downloadFileBean)) {
            return;
        }
        if (floating != null) {
            floating.onDownloadProgress(downloadFileBean);
        }
    }

    @Override
    public void onDownloadStart(DownloadFileBean downloadFileBean) {
        if (isOtherBean(downloadFileBean)) {
            return;
        }
        if (floating != null) {
            floating.onDownloadStart(downloadFileBean);
        }
    }

    @Override
    public void onDownloadWait(DownloadFileBean downloadFileBean) {
        if (isOtherBean(downloadFileBean)) {
            return;
        }
        if (floating != null) {
            floating.onDownloadWait(downloadFileBean);
        }
    }

}
