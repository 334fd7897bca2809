/*
 * Extends the Binder stub with empty bodies for all three callbacks, so subclasses override only
 * the ones they need. Because it is a Stub, an instance can be passed across processes as an
 * IBinder.
 */
package com.dalbera.plugin.virtual_space.ui.interfaces.archive;

public class SimpleOnArchiveActionListener extends OnArchiveActionListener.Stub {
    /**
     * 上传存档成功
     */
    @Override
    public void uploadSuccess() throws android.os.RemoteException {

    }

    /**
     * 启动游戏
     */
    @Override
    public void startGame() throws android.os.RemoteException {

    }

    /**
     * 下载存档成功
     */
    @Override
    public void onDownloadSuc() throws android.os.RemoteException {

    }
}
