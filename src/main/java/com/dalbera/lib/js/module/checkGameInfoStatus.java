/*
 * Bridges download and install events to the web page and lets the page ask for a game's state.
 * The constructor registers this instance with LibApplication's download listeners and with
 * AppInstallTracker, and onDestroy removes both, so an instance that is never destroyed keeps
 * receiving events. Each download callback chooses a string resource as the label and passes it
 * with the file to evaluateDownStatus, which pushes a DownloadStatusBean through
 * evaluateJavascript. invoke hands parsed game info to updateGameDownloadStatus with this module
 * as the listener.
 */
package com.dalbera.lib.js.module;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.js.BaseModule;
import com.dalbera.lib.js.PlaymodsJsEnum;
import com.dalbera.lib.js.bean.DownloadStatusBean;

import app.download.core.DownloadListener;
import app.plugin.lifecycle.AppInstallListener;
import app.network.JsonParser;
import app.analytics.AppInstallTracker;

public class checkGameInfoStatus extends BaseModule implements DownloadListener, AppInstallListener {

    public checkGameInfoStatus() {
        LibApplication.instance.addDownloadListener(this);
        AppInstallTracker.getInstance().add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LibApplication.instance.removeDownloadListener(this);
        AppInstallTracker.getInstance().remove(this);
    }

    @Override
    public void onDownloadProgress(DownloadFileBean info) {
    }

    @Override
    public void onDownloadWait(DownloadFileBean info) {
        evaluateDownStatus(info, mContext.getString(R.string.playmods_text_pause));
    }

    @Override
    public void onDownloadStart(DownloadFileBean info) {
        evaluateDownStatus(info, mContext.getString(R.string.playmods_text_pause));
    }

    @Override
    public void onDownloadPaused(DownloadFileBean info) {
        evaluateDownStatus(info, mContext.getString(R.string.playmods_text_goon));
    }

    @Override
    public void onDownloadEnd(DownloadFileBean info) {
        evaluateDownStatus(info, mContext.getString(R.string.playmods_text_install));
        LibApplication.instance.updateDownloadStatus(mContext, info,this);
    }

    @Override
    public void onDownloadIde(DownloadFileBean info) {
        // Statuses not listed here send nothing; for example 129 sends playmods_text_open, while
        // 1, 128 and 256 all send playmods_text_install.
        switch (info.status) {
            case 1:
            case 256:
            case 128:
                evaluateDownStatus(info, mContext.getString(R.string.playmods_text_install));
                break;
            case 129:
                evaluateDownStatus(info, mContext.getString(R.string.playmods_text_open));
                break;
            case 130:
                // Status 130 gives playmods_text_install only when the file's package is this
                // app's own; any other package, or a null pkgName, gives playmods_text_update.
                if (mContext.getPackageName().equals(info.pkgName)) {
                    evaluateDownStatus(info, mContext.getString(R.string.playmods_text_install));
                } else {
                    evaluateDownStatus(info, mContext.getString(R.string.playmods_text_update));
                }
                break;
        }
    }

    @Override
    public void onDownloadOpen(DownloadFileBean info) {
        evaluateDownStatus(info, mContext.getString(R.string.playmods_text_open));
    }

    @Override
    public void onDownloadFailed(DownloadFileBean info) {
        evaluateDownStatus(info, mContext.getString(R.string.playmods_text_goon));
    }

    @Override
    public void onDownloadCanceled(DownloadFileBean info) {
        evaluateDownStatus(info, mContext.getString(R.string.playmods_text_down));
        LibApplication.instance.updateDownloadStatus(mContext, info,this);
    }

    /**
     * Copies id, package, raw status and byte counts into a fresh bean with the given label; e.g.
     * currentBytes 512 of 2048 sends progress 512 and total 2048.
     */
    public void evaluateDownStatus(DownloadFileBean info, String content) {
        DownloadStatusBean bean = new DownloadStatusBean();
        bean.id = info.gameId;
        bean.packageName = info.pkgName;
        bean.status = info.status;
        bean.statusStr = content;
        bean.progress = info.currentBytes;
        bean.total = info.getTotalBytes();
        evaluateJavascript(bean);
    }

    @Override
    public void installApp(String packageName) {
        // Install and uninstall send only the package name, with id and label null and the numbers
        // zero, so both payloads look the same.
        DownloadStatusBean bean = new DownloadStatusBean();
        bean.packageName = packageName;
        evaluateJavascript(bean);
    }

    @Override
    public void uninstallApp(String packageName) {
        DownloadStatusBean bean = new DownloadStatusBean();
        bean.packageName = packageName;
        evaluateJavascript(bean);
    }

    @Override
    public PlaymodsJsEnum getName() {
        return PlaymodsJsEnum.checkGameInfoStatus;
    }

    @Override
    public String invoke(String data, boolean isFunction, boolean isCurrentUrl) {
        // Parsing and the status lookup run later on the main thread; a parse error prints a
        // trace, and invoke always returns null at once.
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    GameInfoAndTagBean gameInfo = JsonParser.getInstance().fromJson(data, GameInfoAndTagBean.class);
                    LibApplication.instance.updateGameDownloadStatus(mContext, gameInfo, checkGameInfoStatus.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return null;
    }
}
