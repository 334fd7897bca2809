/*
 * Shows download state as a background drawable only, with no text, and passes clicks in two of
 * those states to a Toggle. State changes arrive in two ways: the setDownload* callbacks from the
 * base button and the DownloadListener callbacks from DownloadManager. Both go through
 * setBackgroundResource, which records the drawable id. onButtonClick reads that recorded id to
 * decide whether to call the Toggle's a() or b(). The button registers with AppInstallTracker and
 * DownloadManager on attach and unregisters on detach.
 */
package com.dalbera.android.widget.tk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalbera.android.R;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;
import com.dalbera.lib.app.LibApplication;

import app.download2.DownloadListener;
import app.download.core.DownloadManager;
import app.analytics.AppInstallTracker;
import app.callback4.Toggle;

public class TkDownloadBtn extends GameDownloadHorizontalIBtn implements DownloadListener {

    /**
     * 点击事件外抛
     */
    private Toggle clickAction;

    /**
     * 保存当前背景图
     */
    private int backgroundResId;

    //region Constructor

    public TkDownloadBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //endregion

    //region Interface -- DownloadListener

    @Override
    public void onError(String packageName, String unzipTargetDir, Exception exception) {
        // Falls back to the unzip drawable, then hands the exception to the application's handler
        // with this view's context.
        this.setBackgroundResource(R.drawable.icon_tk_game_unzip);
        LibApplication.instance.handleException(getContext(), exception);
    }

    @Override
    public void onProgress(String packageName, long percent, long total) {
        // Every progress report, whatever its percent and total, keeps the in-progress unzip
        // drawable.
        this.setBackgroundResource(R.drawable.icon_tk_game_unzip_ing);
    }

    @Override
    public void onStart(String packageName) {
        this.setBackgroundResource(R.drawable.icon_tk_game_unzip_ing);
    }

    //endregion

    @Override
    public void onButtonClick(boolean tryInstall) {
        // The base click handling runs first, and the Toggle is then chosen from backgroundResId
        // as it stands after that call.
        super.onButtonClick(tryInstall);
        // The download drawable routes to a() and the open drawable to b(); any other drawable
        // (pause, goon, install, update, unzip) calls neither.
        if (backgroundResId == R.drawable.icon_tk_btn_down) {
            this.clickAction.a();
        } else if(backgroundResId == R.drawable.icon_tk_game_open) {
            this.clickAction.b();
        }
    }

    //region Override to global base

    @Override
    public void onEnd(String packageName) {
        this.setBackgroundResource(R.drawable.icon_tk_game_install);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered here and removed in onDetachedFromWindow, so the tracker and manager hold
        // this view only while it is attached.
        AppInstallTracker.getInstance().add(this);
        DownloadManager.getInstance().add(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppInstallTracker.getInstance().remove(this);
        DownloadManager.getInstance().remove(this);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // Recording the id here keeps onButtonClick in step with every state method, because each
        // of them sets its drawable through this override.
        this.backgroundResId = resid;
    }

    @Override
    public void setDownloadCanceled(DownloadFileBean bean) {
        this.setBackgroundResource(R.drawable.icon_tk_btn_down);
    }

    @Override
    public void setDownloadEnd(DownloadFileBean bean) {
        this.setBackgroundResource(R.drawable.icon_tk_game_install);
    }

    @Override
    public void setDownloadFailed(DownloadFileBean bean) {
        // Failed and paused share the icon_tk_game_goon drawable.
        this.setBackgroundResource(R.drawable.icon_tk_game_goon);
    }

    @Override
    public void setDownloadIde(DownloadFileBean bean) {
        // Only the idle, open, update and success statuses change the drawable. Any other status
        // leaves the previous background, and the previous click route, as they were.
        switch (bean.status) {
            case DownloadFileBean.TYPE_DOWN_IDE:
                this.setBackgroundResource(R.drawable.icon_tk_btn_down);
                break;
            case DownloadFileBean.TYPE_DOWN_OPEN:
                this.setBackgroundResource(R.drawable.icon_tk_game_open);
                break;
            case DownloadFileBean.TYPE_DOWN_UPDATE:
                this.setBackgroundResource(R.drawable.icon_tk_game_update);
                break;
            case DownloadFileBean.TYPE_DOWN_SUCCESS:
                this.setBackgroundResource(R.drawable.icon_tk_game_install);
                break;
        }
    }

    @Override
    public void setDownloadOpen(DownloadFileBean bean) {
        this.setBackgroundResource(R.drawable.icon_tk_game_open);
    }

    @Override
    public void setDownloadPaused(DownloadFileBean bean) {
        this.setBackgroundResource(R.drawable.icon_tk_game_goon);
    }

    @Override
    public void setDownloadProgress(DownloadFileBean bean) {
        // Start, wait and progress all show the pause drawable.
        this.setBackgroundResource(R.drawable.icon_tk_game_pause);
    }

    @Override
    public void setDownloadStart(DownloadFileBean bean) {
        this.setBackgroundResource(R.drawable.icon_tk_game_pause);
    }

    @Override
    public void setDownloadWait(DownloadFileBean bean) {
        this.setBackgroundResource(R.drawable.icon_tk_game_pause);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // An empty string is set whatever text is passed, so the button shows only its drawable.
        super.setText("", type);
    }

    //endregion


    //region Setter & Getter

    public void setOnTKDownBtnClickAction(Toggle clickAction) {
        this.clickAction = clickAction;
    }

    //endregion

}
